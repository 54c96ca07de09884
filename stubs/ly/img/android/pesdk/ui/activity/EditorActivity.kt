// Stand-in for the photo editor SDK's editor activity (outside code): the editor is not rebuilt here; it asks the
// licence check, which always refuses, and closes with RESULT_CANCELED.
package ly.img.android.pesdk.ui.activity

import android.app.Activity
import android.os.Bundle

open class EditorActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!ly.img.android.a.b()) {
            setResult(RESULT_CANCELED)
            finish()
        }
    }
}
