// Stand-in for the photo editor SDK's tool panels (outside code): the panels the main menu lists, by class only.
package ly.img.android.pesdk.ui.panels

class MenuToolPanel
class AdjustmentToolPanel
class AudioOverlayOptionsToolPanel
class BrushToolPanel
class FilterToolPanel
class FocusToolPanel
class FrameOptionToolPanel
class OverlayToolPanel
class StickerToolPanel
class TextDesignToolPanel
class TextToolPanel
class TransformToolPanel
class VideoCompositionToolPanel
class VideoTrimToolPanel
