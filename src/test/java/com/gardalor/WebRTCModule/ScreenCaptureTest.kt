/*
 * Robolectric tests for the screen-capture path. UserMediaHandler.getDisplayMedia starts an
 * activity for result, and requestCapture hands MainActivity the answer through its shadow. The
 * promise stub appends every resolved value and every rejection message to results, in order.
 * MediaProjectionSettings is a shared singleton, so its service flag is switched on before a
 * capture for the foreground-service branch to run. ScreenCaptureTask is also run directly, once
 * with a listener and a null third argument and once with kind 1.
 */
package com.gardalor.WebRTCModule

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import com.facebook.react.bridge.Promise
import com.alrolio.MainActivity
import com.alrolio.WixApplication
import com.facebook.react.bridge.ReadableMap
import com.sdk.build.Build
import com.sdk.payment.Stripe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class ScreenCaptureTest {
    /**
     * Collects resolved values and rejection messages in call order, so one list can show the
     * outcomes of several captures.
     */
    private val results = mutableListOf<Any?>()
    private val promise = object : Promise {
        override fun resolve(value: Any?) { results += value }
        override fun reject(code: String?, message: String?) { results += message }
        override fun reject(throwable: Throwable) { results += throwable.message }
    }
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    /**
     * Runnable::run runs each runnable it is handed directly on the calling thread.
     */
    private val handler = UserMediaHandler((activity.application as WixApplication).reactHost.currentReactContext!!, Runnable::run)

    /** JS asks for the screen; the system answers MainActivity. */
    private fun requestCapture(resultCode: Int, data: Intent?) {
        handler.getDisplayMedia(promise)
        // Answers the intent the handler just started with the given code and data, as the system
        // would after the user responds.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, resultCode, data)
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp-xxhdpi")
    fun grantedCaptureStartsTheServiceAndResolvesTheStream() {
        // The setting sits on a singleton, so it must be set before the result arrives.
        MediaProjectionSettings.getInstance().serviceEnabled = true
        requestCapture(Activity.RESULT_OK, Intent())

        val channel = activity.getSystemService(NotificationManager::class.java)!!
            .getNotificationChannel("OngoingConferenceChannel")
        assertEquals("Ongoing conference", channel.name)
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, channel.importance)
        assertFalse(channel.shouldShowLights() || channel.shouldVibrate() || channel.canShowBadge())
        assertEquals(MediaProjectionService::class.java.name, shadowOf(activity).nextStartedService.component!!.className)
        val settings = (results.single() as ReadableMap).getMap("track").getMap("settings")
        // The xxhdpi 360 x 800 dp qualifier gives a 1080 x 2400 pixel screen (360 × 3, 800 × 3),
        // and the resolved track reports that size.
        assertEquals(listOf(1080, 2400), listOf(settings.getInt("width"), settings.getInt("height")))
        // Both pending fields are cleared after handling, so the next request starts from nothing.
        assertNull(handler.mediaProjectionData)
        assertNull(handler.pendingPromise)
    }

    @Test
    fun missingTrackOrRefusalRejectsThePromise() {
        // RESULT_OK without data rejects with the null-track message, and RESULT_CANCELED rejects
        // with NotAllowedError, in that order.
        requestCapture(Activity.RESULT_OK, null)
        requestCapture(Activity.RESULT_CANCELED, null)
        assertEquals(listOf("ScreenTrack is null.", "NotAllowedError"), results)
        assertNull(handler.pendingPromise)
    }

    @Test
    fun withoutAnActivityTheServiceIsNotStartedAndTheCaptureStillRuns() {
        MediaProjectionSettings.getInstance().serviceEnabled = true
        handler.mediaProjectionData = Intent()
        handler.pendingPromise = promise
        // With a null third argument no service is started, but the capture still resolves from
        // the pending fields set above.
        ScreenCaptureTask(0, UserMediaHandler.ScreenCaptureResultListener(handler), null).run()
        assertNull(shadowOf(activity).nextStartedService)
        assertEquals("video", ((results.single() as ReadableMap).getMap("track")).getString("kind"))
    }

    @Test
    fun serviceRunsInTheForeground() {
        // startCommand(0, 1) passes flags 0 and start id 1.
        val service = Robolectric.buildService(MediaProjectionService::class.java).create().startCommand(0, 1).get()
        assertEquals("OngoingConferenceChannel", shadowOf(service).lastForegroundNotification.channelId)
    }

    @Test
    fun otherKindsApplyTheBuild() {
        val stripe = Stripe()
        val build = Build()
        // With kind 1 the second argument receives the third, which is checked by identity.
        ScreenCaptureTask(1, stripe, build).run()
        assertSame(build, stripe.build)
    }
}
