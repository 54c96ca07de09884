// Stand-in for the photo editor SDK's LoadSettings (outside code): the image an editor opens.
package ly.img.android.pesdk.backend.model.state

import android.net.Uri
import kotlin.reflect.KProperty
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings

open class LoadSettings : ImglySettings(null) {
    val r = c<Uri?>(null, Uri::class.java, RevertStrategy.NONE, false, arrayOf(), null, null, null, null, null)

    companion object {
        @JvmField
        val t: Array<KProperty<*>> = arrayOf<KProperty<*>>(LoadSettings::r)
    }
}
