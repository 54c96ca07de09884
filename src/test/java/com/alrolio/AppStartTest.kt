/*
 * The first test checks the app-wide setup done when the application starts, then opens
 * MainActivity and checks the React context, status bar and splash. The second test turns on the
 * splash screen API through manifest metadata. It checks that the first frame is held back until
 * the activity has started and resumed.
 */
package com.alrolio

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import com.alrolio.nativecomponents.utilities.Utilities
import com.alrolio.notifications.WixNotificationManager
import com.alrolio.okhttp.CustomOkHttpClientFactory
import com.base69f42494a5748c56264a7f75.app.R
import com.facebook.react.modules.network.OkHttpClientProvider
import com.facebook.react.soloader.OpenSourceMergedSoMapping
import com.facebook.soloader.SoLoader
import io.sentry.android.core.SentryAndroid
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.wonday.orientation.OrientationActivityLifecycle

/** The start: WixApplication boots from the manifest and MainActivity opens; prints the screen and what JS was sent. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun appBootsAndMainActivityOpens() {
        val app = RuntimeEnvironment.getApplication() as WixApplication
        // SoLoader must use React Native's merged library mapping.
        assertSame(OpenSourceMergedSoMapping.INSTANCE, SoLoader.externalSoMapping)
        // The application registers itself for React instance events.
        assertTrue(app in app.reactNativeHost.reactInstanceManager.reactInstanceEventListeners)
        assertTrue(OkHttpClientProvider.factory is CustomOkHttpClientFactory)
        assertEquals("Android-Prod-WixOneApp", SentryAndroid.options!!.environment)
        assertNotNull(WixNotificationManager.getInstance().storage)
        assertNotNull(OrientationActivityLifecycle.instance)
        assertEquals("1.0.0", AppInfo.versionName)
        // The start-up timestamps must be in order: completion is recorded no earlier than start.
        assertTrue(Utilities.appOnCreateCompletionTime >= Utilities.appStartTime)
        // No React context exists until an activity is set up.
        assertNull(app.reactHost.currentReactContext)

        // setup drives the activity through create, start and resume and makes it visible, which
        // creates the React context.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val reactContext = app.reactHost.currentReactContext!!
        assertSame(activity, reactContext.currentActivity)
        // The status bar takes the app colour resource.
        assertEquals(app.getColor(R.color.appColor), activity.window.statusBarColor)
        val content: ViewGroup = activity.findViewById(android.R.id.content)!!
        // The splash view is the first child of the content view.
        assertEquals(R.id.splash, content.getChildAt(0).id)

        println("WixApplication started; Sentry environment ${SentryAndroid.options!!.environment}")
        println("MainActivity resumed; React context created: ${reactContext.javaClass.simpleName}")
        println("Screen:")
        dump(content, "  ")
        // An empty list prints as "nothing yet".
        println("Sent to JS: ${reactContext.jsCalls.ifEmpty { "nothing yet" }}")
    }

    @Test
    fun splashApiKeepsTheSplashUntilTheNavigatorIsReady() {
        val app = RuntimeEnvironment.getApplication()
        // The flag is written into the installed package's metadata before the activity is built,
        // so it is already present at create.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData!!
            .putInt("com.alrolio.usesplashscreenapi", 1)
        // Only create has run, so no child has been added to the content view yet.
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        val content: ViewGroup = controller.get().findViewById(android.R.id.content)!!
        assertEquals(0, content.childCount)
        // dispatchOnPreDraw returns true when a pre-draw listener cancels the draw, and that is
        // how the first frame is held back.
        assertTrue("first frame held back", content.viewTreeObserver.dispatchOnPreDraw())
        controller.start().resume()
        // After start and resume, drawing is no longer cancelled.
        assertFalse(content.viewTreeObserver.dispatchOnPreDraw())
    }

    private fun dump(view: View, indent: String) {
        // A view without an id prints no id part.
        val id = if (view.id == View.NO_ID) "" else " id/" + view.resources.getResourceEntryName(view.id)
        // %08X prints the ARGB colour as eight hex digits; for example, opaque white prints as
        // FFFFFFFF.
        val color = (view.background as? ColorDrawable)?.let { " background #%08X".format(it.color) } ?: ""
        println("$indent${view.javaClass.simpleName}$id ${view.width}x${view.height}$color")
        // Recurses into children, indenting each level by two more spaces.
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), "$indent  ")
    }
}
