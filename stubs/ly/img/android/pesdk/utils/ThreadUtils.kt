// Stand-in for the photo editor SDK's ThreadUtils (outside code): named worker threads and the main-thread check.
package ly.img.android.pesdk.utils

import android.os.Looper
import java.util.concurrent.atomic.AtomicBoolean

object ThreadUtils {
    open class NamedThread(name: String) : Thread(name)

    /** A size handed from a worker thread to a waiting one. */
    class SizeResult {
        val done = AtomicBoolean(false)
        var size: Any? = null
    }

    fun isMainThread() = Looper.getMainLooper().thread === Thread.currentThread()
}
