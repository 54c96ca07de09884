// Stand-in for AndroidX's ComponentActivity (outside code): each result launcher starts its activity for a
// request code of its own and hands that result back through its contract.
package androidx.activity

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract

open class ComponentActivity : Activity() {
    private val resultHandlers = HashMap<Int, (Int, Intent?) -> Unit>()
    private var nextRequestCode = 0x10000

    fun <I, O> registerForActivityResult(contract: ActivityResultContract<I, O>, callback: ActivityResultCallback<O>): ActivityResultLauncher<I> {
        val requestCode = nextRequestCode++
        resultHandlers[requestCode] = { resultCode, data -> callback.onActivityResult(contract.parseResult(resultCode, data)) }
        return object : ActivityResultLauncher<I>() {
            override fun launch(input: I) = startActivityForResult(contract.createIntent(this@ComponentActivity, input), requestCode)

            override fun unregister() {
                resultHandlers.remove(requestCode)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        resultHandlers[requestCode]?.invoke(resultCode, data) ?: super.onActivityResult(requestCode, resultCode, data)
    }
}
