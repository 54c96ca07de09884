// Stand-in for the photo editor SDK's rect pool (outside code): the rects linked from its head are released together.
package ly.img.android.pesdk.backend.model.chunk

class RectPool private constructor() {
    private val first = MultiRect.obtain(0f, 0f, 0f, 0f)

    /** The last rect linked into the pool. */
    @JvmField
    var last: MultiRect = first

    fun recycle() {
        var rect: MultiRect? = first
        while (rect != null) {
            val next = rect.next
            rect.next = null
            rect.setEmpty()
            rect = next
        }
        last = first
    }

    companion object {
        fun obtain() = RectPool()
    }
}
