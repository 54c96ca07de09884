/*
 * Checks how MainActivity turns incoming intents into a deep link. Shares, opened files and
 * notification-settings launches are covered. The activity's intent is rewritten to carry the link
 * as its data, and the link is emitted to JS once a React context exists. Until then the activity
 * retries, and it gives up after a fixed count.
 */
package com.alrolio

import android.app.Notification
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.util.Base64
import com.facebook.react.bridge.ReactContext
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/** Deep links that MainActivity sends to JS as "navigateTo" (jobs J1-J4). */
@RunWith(RobolectricTestRunner::class)
class MainActivityDeepLinkTest {
    private val app = RuntimeEnvironment.getApplication() as WixApplication
    private val stream = Uri.parse("content://media/external/images/1")

    /**
     * This only builds the activity; each test chooses which lifecycle steps to run.
     */
    private fun launch(intent: Intent) = Robolectric.buildActivity(MainActivity::class.java, intent)

    /**
     * The stream defaults to a content URI; passing null gives a share with no URI.
     */
    private fun share(type: String, uri: Uri? = stream) = Intent(Intent.ACTION_SEND).setType(type).putExtra(Intent.EXTRA_STREAM, uri)

    /** Starts the React context with a first activity, as when the app is already running. */
    private fun runningContext(): ReactContext {
        launch(Intent(Intent.ACTION_MAIN)).setup()
        return app.reactHost.currentReactContext!!
    }

    /**
     * Advances the main looper's virtual clock and runs every posted task that falls due.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * The payload is JSON encoded as base64 without line breaks after "?data=", for example
     * core/sharing?data=… decoding to {uri, mimeType, action}.
     */
    private fun payload(link: String) = JSONObject(String(Base64.decode(link.substringAfter("?data="), Base64.NO_WRAP)))

    /**
     * Turns the JSON object into a map so a whole object can be compared in one assertion.
     */
    private fun JSONObject.toMap() = keys().asSequence().associateWith { get(it) }

    @Test
    fun sharedImageIsSentOnceWhenTheContextExists() {
        val reactContext = runningContext()
        val activity = launch(share("image/png")).setup().get()
        idle(1_000)
        val link = activity.intent.data.toString()
        // The incoming share is rewritten into a VIEW intent whose data is the link.
        assertEquals(Intent.ACTION_VIEW, activity.intent.action)
        assertTrue(link.startsWith("core/sharing?data="))
        assertEquals(mapOf("uri" to "$stream", "mimeType" to "image/png", "action" to "SHARE"), payload(link).toMap())
        // Exactly one emit call is expected, with arguments emit, navigateTo and the link.
        assertEquals(listOf(listOf("emit", "navigateTo", link)), reactContext.jsCalls)
    }

    @Test
    fun openedFileKeepsItsPlainExtras() {
        val reactContext = runningContext()
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(stream, "application/pdf")
            .putExtra("s", "x").putExtra("n", 3).putExtra("b", true).putExtra("skipped", Intent())
        val link = launch(intent).setup().get().intent.data.toString()
        idle(1_000)
        assertTrue(link.startsWith("core/open-media?data="))
        val data = payload(link)
        assertEquals("VIEW", data.getString("action"))
        assertEquals(mapOf("s" to "x", "n" to 3, "b" to true), data.getJSONObject("extras").toMap())
        assertEquals(listOf(listOf("emit", "navigateTo", link)), reactContext.jsCalls)
    }

    @Test
    fun onlyShareableTypesWithAUriAreSent() {
        val reactContext = runningContext()
        // text/plain and an image without a URI should send nothing, while video/mp4 and
        // application/zip are sent.
        for (intent in listOf(share("text/plain"), share("image/png", null), share("video/mp4"), share("application/zip"))) {
            launch(intent).setup()
        }
        idle(1_000)
        // it[2] is the link argument of each recorded emit call.
        assertEquals(listOf("video/mp4", "application/zip"), reactContext.jsCalls.map { payload(it[2] as String).getString("mimeType") })
    }

    @Test
    fun notificationSettingsLaunchIsSentOnce() {
        val reactContext = runningContext()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Notification.INTENT_CATEGORY_NOTIFICATION_PREFERENCES)
        val controller = launch(intent).setup()
        idle(1_000)
        // A full stop-and-restart cycle must not emit the link again.
        controller.pause().stop().restart().start().resume()
        idle(1_000)
        assertEquals("notification-settings", controller.get().intent.data.toString())
        assertEquals(listOf(listOf("emit", "navigateTo", "notification-settings")), reactContext.jsCalls)
    }

    @Test
    fun linkWaitsForTheContextCreatedOnResume() {
        // No context exists yet, so this first launch creates it during setup, and the link waits
        // for it.
        val activity = launch(share("image/png")).setup().get()
        val reactContext = app.reactHost.currentReactContext!!
        idle(1_000)
        assertEquals(listOf(listOf("emit", "navigateTo", activity.intent.data.toString())), reactContext.jsCalls)
    }

    @Test
    fun retriesGiveUpAfterFifty() {
        val controller = launch(share("image/png")).create().start()
        // The give-up should come at 100 + 50 × 200 = 10,100 ms, so 1 ms earlier no give-up is
        // logged.
        idle(100 + 50 * 200 - 1)
        assertFalse(ShadowLog.getLogsForTag("MainActivity").any { "after 50 retries" in it.msg })
        idle(1)
        assertTrue(ShadowLog.getLogsForTag("MainActivity").any { "after 50 retries" in it.msg })
        // Resuming afterwards creates the context, but the abandoned link is never sent.
        controller.resume()
        assertEquals(emptyList<Any>(), app.reactHost.currentReactContext!!.jsCalls)
    }
}
