// Stand-in for the photo editor SDK's layer base (outside code): a layer of the editor's GL renderer, which does not run here;
// the host calls its hooks, and requestRender() asks the host to render again.
package ly.img.android.pesdk.backend.layer.base

import android.graphics.Canvas
import android.graphics.Rect
import kotlin.properties.ReadOnlyProperty
import ly.img.android.opengl.textures.GlFrameBufferTexture
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.backend.operator.rox.models.RenderRequest
import ly.img.android.pesdk.utils.TouchEvent

abstract class GlLayer(val stateHandler: StateHandler) {
    var m = false
    var n = false
    var c = true
    var renderRequests = 0
        private set

    inline fun <reified T : Any> stateHandlerResolve() = ReadOnlyProperty<Any?, T> { _, _ -> stateHandler[T::class] }

    abstract fun l(event: TouchEvent)
    abstract fun m(): Boolean
    abstract fun n(canvas: Canvas)
    abstract fun o(rect: Rect)
    abstract fun x(): Boolean
    abstract fun i(event: TouchEvent): Boolean
    abstract fun drawLayer(requested: RenderRequest, texture: GlFrameBufferTexture?)

    open fun t(): Boolean = true

    fun requestRender() {
        renderRequests++
    }
}
