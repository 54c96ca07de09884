// Stand-in for the photo editor SDK's rect pool (outside code): the rects linked from its head are released together.
package ly.img.android.pesdk.backend.model.chunk

class e private constructor() {
    private val first = b.J(0f, 0f, 0f, 0f)

    /** The last rect linked into the pool. */
    @JvmField
    var c: b = first

    fun recycle() {
        var rect: b? = first
        while (rect != null) {
            val next = rect.next
            rect.next = null
            rect.setEmpty()
            rect = next
        }
        c = first
    }

    companion object d {
        fun a() = e()
    }
}
