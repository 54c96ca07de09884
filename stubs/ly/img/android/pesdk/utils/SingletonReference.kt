// Stand-in for the photo editor SDK's SingletonReference (outside code): a value made on first use, until it is destroyed.
package ly.img.android.pesdk.utils

class SingletonReference<T>(private val create: () -> T) {
    private var instance: T? = null

    val value: T?
        @Synchronized get() = instance ?: create().also { instance = it }

    @Synchronized
    fun forceDestroy() {
        instance = null
    }
}
