// Stand-in for the photo editor SDK's PhotoEditorSaveSettings (outside code): the photo editor's save settings.
package ly.img.android.pesdk.backend.model.state

open class PhotoEditorSaveSettings : SaveSettings()
