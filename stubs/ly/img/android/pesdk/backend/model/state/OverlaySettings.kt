// Stand-in for the photo editor SDK's OverlaySettings (outside code): the chosen overlay, its blend mode and its opacity.
package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import kotlin.reflect.KProperty
import ly.img.android.pesdk.backend.model.config.OverlayConfig
import ly.img.android.pesdk.backend.model.constant.BlendMode
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings

class OverlaySettings @JvmOverloads constructor(parcel: Parcel? = null) : ImglySettings(parcel) {
    val x = c(OverlayConfig.NONE, OverlayConfig::class.java, RevertStrategy.PRIMITIVE, true, arrayOf(), null, null, null, null, null)
    val y = c(BlendMode.NORMAL, BlendMode::class.java, RevertStrategy.PRIMITIVE, true, arrayOf(), null, null, null, null, null)
    val z = c(1f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(), null, null, null, null, null)

    fun getOverlayConfig(): OverlayConfig = x.g(this, A[0])

    fun getOpacity(): Float = z.g(this, A[2])

    companion object {
        @JvmField
        val A: Array<KProperty<*>> = arrayOf(OverlaySettings::x, OverlaySettings::y, OverlaySettings::z)
    }
}
