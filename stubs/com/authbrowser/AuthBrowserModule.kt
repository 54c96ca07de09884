// Stand-in for the auth browser module (outside code): holds the activity's Auth Tab launcher and hands each
// redirect URI, from the Auth Tab result or from a new intent, to the waiting sign-in callback.
package com.authbrowser

import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.browser.auth.AuthTabIntent

object AuthBrowserModule {
    var authTabLauncher: ActivityResultLauncher<Intent>? = null
    var authUrlCallback: ((Uri) -> Unit)? = null

    fun handleAuthResult(result: AuthTabIntent.AuthResult) {
        result.resultUri?.let { authUrlCallback?.invoke(it) }
    }
}
