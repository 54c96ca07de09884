// Stand-in for AndroidX Browser's AuthTabIntent (outside code): its contract starts the given intent and reads
// the redirect URI from the result.
package androidx.browser.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

class AuthTabIntent {
    class AuthResult(val resultCode: Int, val resultUri: Uri?)

    class AuthenticateUserResultContract : ActivityResultContract<Intent, AuthResult>() {
        override fun createIntent(context: Context, input: Intent) = input

        override fun parseResult(resultCode: Int, intent: Intent?) =
            AuthResult(resultCode, intent?.data.takeIf { resultCode == Activity.RESULT_OK })
    }
}
