// Stand-in for the photo editor SDK's AssetConfig (outside code): the assets, such as fonts, an editor is given.
package ly.img.android.pesdk.backend.model.state

import ly.img.android.pesdk.backend.model.config.AbstractAsset
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings

open class AssetConfig : ImglySettings(null) {
    val assets = ArrayList<AbstractAsset>()

    fun addAsset(asset: AbstractAsset) {
        assets.add(asset)
    }
}
