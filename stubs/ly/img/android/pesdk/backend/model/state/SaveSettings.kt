// Stand-in for the photo editor SDK's SaveSettings (outside code): where and how an editor writes its result.
package ly.img.android.pesdk.backend.model.state

import android.net.Uri
import kotlin.reflect.KProperty
import ly.img.android.pesdk.backend.model.constant.OutputMode
import ly.img.android.pesdk.backend.model.constant.OutputType
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings

open class SaveSettings : ImglySettings(null) {
    val p = c<String?>(null, String::class.java, RevertStrategy.NONE, false, arrayOf(), null, null, null, null, null)
    val q = c<String?>(null, String::class.java, RevertStrategy.NONE, false, arrayOf(), null, null, null, null, null)
    val t = c<Uri?>(null, Uri::class.java, RevertStrategy.NONE, false, arrayOf(), null, null, null, null, null)
    val u = c<OutputMode?>(null, OutputMode::class.java, RevertStrategy.NONE, false, arrayOf(), null, null, null, null, null)
    val v = c<String?>(null, String::class.java, RevertStrategy.NONE, false, arrayOf(), null, null, null, null, null)
    val w = c<OutputType?>(null, OutputType::class.java, RevertStrategy.NONE, false, arrayOf(), null, null, null, null, null)

    companion object {
        /** Export folder, name prefix, output URI, output mode, export format, output type. */
        @JvmField
        val y: Array<KProperty<*>> =
            arrayOf<KProperty<*>>(SaveSettings::p, SaveSettings::q, SaveSettings::t, SaveSettings::u, SaveSettings::v, SaveSettings::w)
    }
}
