// Stand-in for the photo editor SDK's AssetConfig (outside code): the assets, such as fonts, an editor is given.
package ly.img.android.pesdk.backend.model.state

import ly.img.android.pesdk.backend.model.config.a
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings

open class AssetConfig : ImglySettings(null) {
    val assets = ArrayList<a>()

    fun A(asset: a) {
        assets.add(asset)
    }
}
