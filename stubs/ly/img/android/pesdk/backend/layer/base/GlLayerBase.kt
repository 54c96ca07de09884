// Stand-in for the photo editor SDK's GL layer base (outside code): GL objects of a layer are made on first use, on the GL thread.
package ly.img.android.pesdk.backend.layer.base

object GlLayerBase {
    fun <T> a(init: () -> T): Lazy<T> = lazy(init)
}
