// Stand-in for the photo editor SDK's TransformSettings (outside code): the image area that layers are drawn over.
package ly.img.android.pesdk.backend.model.state

import android.graphics.Matrix
import android.graphics.RectF
import android.os.Parcel
import kotlin.reflect.KProperty
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings

class TransformSettings @JvmOverloads constructor(parcel: Parcel? = null) : ImglySettings(parcel) {
    val x = c(RectF(), RectF::class.java, RevertStrategy.PRIMITIVE, true, arrayOf(), null, null, null, null, null)

    /** The image area under the transformation, as a new rect. */
    fun h0(transformation: Matrix?): MultiRect {
        val rect = RectF(x.g(this, A[0]))
        transformation?.mapRect(rect)
        return MultiRect.obtain(rect.left, rect.top, rect.right, rect.bottom)
    }

    companion object {
        @JvmField
        val A: Array<KProperty<*>> = arrayOf(TransformSettings::x)
    }
}
