// Stand-in for the photo editor SDK's setting constants (outside code): the values the app's settings pass.
package ly.img.android.pesdk.backend.model.constant

enum class RevertStrategy { NONE, PRIMITIVE }
