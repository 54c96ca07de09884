// Stand-in for the photo editor SDK's LayerListSettings (outside code): the settings a panel's history records.
package ly.img.android.pesdk.backend.model.state

import ly.img.android.pesdk.backend.model.state.manager.ImglySettings

open class LayerListSettings : ImglySettings(null)
