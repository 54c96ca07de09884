/*
 * Runs MainActivity under Robolectric and checks what it hands on to the rest of the app. A
 * configuration change goes out as an application broadcast that carries the new configuration.
 * Sign-in redirects reach AuthBrowserModule.authUrlCallback while the activity lives, whether they
 * come back as the auth launcher's result or as a new intent. A destroyed activity leaves no
 * JavaScript calls on the React host's context.
 */
package com.alrolio

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import com.authbrowser.AuthBrowserModule
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** MainActivity's configuration broadcast, auth browser hand-off and clean-up (jobs J5, J8, J16). */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication() as WixApplication

    @Test
    fun configurationChangeIsBroadcast() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val config = Configuration(activity.resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE }
        activity.onConfigurationChanged(config)
        // last() takes the newest broadcast, so anything sent during setup does not affect the
        // check.
        val broadcast = shadowOf(app).broadcastIntents.last()
        assertEquals("onConfigurationChanged", broadcast.action)
        assertEquals(config, broadcast.getParcelableExtra("newConfig", Configuration::class.java))
    }

    @Test
    fun authRedirectsReachTheCallbackUntilDestroy() {
        val received = mutableListOf<Uri>()
        AuthBrowserModule.authUrlCallback = { received += it }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val signIn = Intent(Intent.ACTION_VIEW, Uri.parse("https://auth.test/sign-in"))
        // authTabLauncher is registered by the activity's setup, and the !! fails the test if it
        // is missing.
        AuthBrowserModule.authTabLauncher!!.launch(signIn)
        val tabResult = Intent().setData(Uri.parse("app://auth?code=tab"))
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, tabResult)
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("app://auth?code=intent")))
        controller.pause().stop().destroy()
        // This result arrives after destroy and must not reach the callback, which is why the
        // expected list holds only the two earlier redirects.
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, tabResult)
        AuthBrowserModule.authUrlCallback = null
        assertEquals(listOf("app://auth?code=tab", "app://auth?code=intent"), received.map { it.toString() })
    }

    @Test
    fun destroyedActivityNoLongerListensToTheReactHost() {
        val share = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.parse("content://x/1"))
        // The share intent's activity is destroyed without ever resuming. The second activity's
        // setup brings up the React context, and its empty jsCalls shows the destroyed one
        // forwarded nothing.
        Robolectric.buildActivity(MainActivity::class.java, share).create().start().stop().destroy()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(emptyList<Any>(), app.reactHost.currentReactContext!!.jsCalls)
    }
}
