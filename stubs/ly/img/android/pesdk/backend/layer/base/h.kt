// Stand-in for the photo editor SDK's layer base (outside code): a layer of the editor's GL renderer, which does not run here;
// the host calls its hooks, and w() asks the host to render again.
package ly.img.android.pesdk.backend.layer.base

import android.graphics.Canvas
import android.graphics.Rect
import kotlin.properties.ReadOnlyProperty
import ly.img.android.opengl.textures.GlFrameBufferTexture
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.backend.operator.rox.models.a
import ly.img.android.pesdk.utils.J

abstract class h(val stateHandler: StateHandler) {
    var m = false
    var n = false
    var c = true
    var renderRequests = 0
        private set

    inline fun <reified T : Any> stateHandlerResolve() = ReadOnlyProperty<Any?, T> { _, _ -> stateHandler[T::class] }

    abstract fun l(event: J)
    abstract fun m(): Boolean
    abstract fun n(canvas: Canvas)
    abstract fun o(rect: Rect)
    abstract fun x(): Boolean
    abstract fun i(event: J): Boolean
    abstract fun y(requested: a, texture: GlFrameBufferTexture?)

    open fun t(): Boolean = true

    fun w() {
        renderRequests++
    }
}
