// Stand-in for the photo editor SDK's Feature (outside code): the editor features a state handler can have on.
package ly.img.android

enum class Feature { COMPOSITION, TRIM, AUDIO, TRANSFORM, FILTER, ADJUSTMENTS, FOCUS, STICKER, TEXT, TEXT_DESIGN, OVERLAY, FRAME, BRUSH }
