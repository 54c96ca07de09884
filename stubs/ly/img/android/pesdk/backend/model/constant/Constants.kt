// Stand-in for the photo editor SDK's setting constants (outside code): the values the app's settings pass.
package ly.img.android.pesdk.backend.model.constant

enum class RevertStrategy { NONE, PRIMITIVE }

enum class ImageExportFormat(val exportFormat: String) { JPEG("image/jpeg") }

enum class OutputMode { EXPORT_ALWAYS }

enum class OutputType { USER_URI }
