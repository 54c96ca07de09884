// Stand-in for the photo editor SDK's tool registrations (outside code): a tool's panel class, a tool's title.
package ly.img.android.pesdk.ui.model.data

class PanelEntry(val panelClass: Class<*>, val toolId: String)

class TitleEntry(val toolId: String, val titleRes: Int)
