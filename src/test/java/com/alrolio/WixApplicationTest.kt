/*
 * Exercises WixApplication and its EngineRN host through Robolectric activities. Activity and
 * permission results that arrive before the React context exists are held and replayed. The SMS
 * and paged contacts modules wait for permission results under their own request codes. The host's
 * packages and settings, the push helpers, the file provider authority and the stored RTL and
 * night mode choices are also checked. Each test reads its outcomes off one recording Promise.
 */
package com.alrolio

import android.Manifest.permission.READ_CONTACTS
import android.Manifest.permission.SEND_SMS
import android.app.Activity
import android.app.UiModeManager
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Bundle
import android.telephony.SmsManager
import com.alrolio.features.demo.FeaturePackage
import com.alrolio.nativecomponents.sendsms.SendSMSModule
import com.alrolio.notifications.AppNotificationsDrawer
import com.alrolio.notifications.AppPushNotification
import com.alrolio.reactnativenotifications.core.AppLaunchHelper
import com.alrolio.reactnativenotifications.core.AppLifecycleFacadeImpl
import com.alrolio.reactnativeuilib.keyboardinput.KeyboardInputPackage
import com.alrolio.wixpagedcontacts.WixPagedContactsModule
import com.base69f42494a5748c56264a7f75.app.R
import com.facebook.hermes.reactexecutor.HermesExecutorFactory
import com.facebook.react.bridge.Promise
import com.facebook.react.runtime.ReactHostImpl
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.reactnative.googlecast.GoogleCastPackage
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** WixApplication's result forwarding, React host, push glue and stored settings (jobs J6, J7, J10, J15). */
@RunWith(RobolectricTestRunner::class)
class WixApplicationTest {
    private val app = RuntimeEnvironment.getApplication() as WixApplication
    private val engine = app.reactNativeHost as EngineRN
    /**
     * Collects each settlement in order: resolved values as strings, reject codes, or the thrown
     * exception.
     */
    private val settled = mutableListOf<Any?>()
    private val promise = object : Promise {
        override fun resolve(value: Any?) { settled += value.toString() }
        override fun reject(code: String, message: String) { settled += code }
        override fun reject(throwable: Throwable) { settled += throwable }
    }

    /**
     * Non-null only once an activity has brought up the React host, so reading it earlier throws.
     */
    private val reactContext get() = app.reactHost.currentReactContext!!

    @Test
    fun resultsBeforeTheContextWaitThenReplayOnceAndADeniedSmsOpensMessaging() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        val activity = controller.get()
        activity.startActivityForResult(Intent(Intent.ACTION_SENDTO), SendSMSModule.REQUEST_CODE)
        // This SMS-code result is delivered while the activity is only created and no React
        // context exists yet, so the application has to hold it.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        // With a split named demo listed, starting the activity makes the host load that split's
        // bundle and no other.
        app.applicationInfo.splitNames = arrayOf("demo")
        controller.start().resume()
        assertEquals(listOf("assets://demo.android.bundle"), (app.reactHost as ReactHostImpl).loadedBundles)
        val sms = reactContext.getNativeModule(SendSMSModule::class.java)!!
        sms.send("555", "hi", promise)
        // A denied SEND_SMS makes the module fall back to the messaging app, using an smsto:
        // intent for the same number.
        activity.onRequestPermissionsResult(SendSMSModule.REQUEST_CODE, arrayOf(SEND_SMS), intArrayOf(PERMISSION_DENIED))
        val smsIntent = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals("smsto:555", smsIntent.dataString)
        // Calling this again must not replay the early result once more. settled stays empty
        // because only the messaging screen's result settles the pending send.
        app.onReactContextInitialized(reactContext)
        assertEquals(emptyList<Any>(), settled)
        // The messaging app's result resolves the send with true.
        shadowOf(activity).receiveResult(smsIntent, Activity.RESULT_OK, null)
        assertEquals(listOf("true"), settled)
    }

    @Test
    fun smsWaitsForThePermissionThenSends() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val sms = reactContext.getNativeModule(SendSMSModule::class.java)!!
        val sent = shadowOf(app.getSystemService(SmsManager::class.java))
        sms.send("555", "hi", promise)
        assertArrayEquals(arrayOf(SEND_SMS), shadowOf(activity).lastRequestedPermission.requestedPermissions)
        // A result for request code 1 is not the module's, so it leaves the pending send
        // untouched.
        activity.onRequestPermissionsResult(1, arrayOf(READ_CONTACTS), intArrayOf(PERMISSION_GRANTED))
        assertEquals(emptyList<Any>(), settled)
        activity.onRequestPermissionsResult(SendSMSModule.REQUEST_CODE, arrayOf(SEND_SMS), intArrayOf(PERMISSION_GRANTED))
        assertEquals(listOf("555", "hi"), sent.lastSentTextMessageParams.run { listOf(destinationAddress, text) })
        // Once the permission is held, send goes straight to SmsManager without another request.
        shadowOf(app).grantPermissions(SEND_SMS)
        sms.send("556", "again", promise)
        assertEquals(listOf("556", "again"), sent.lastSentTextMessageParams.run { listOf(destinationAddress, text) })
        assertEquals(listOf("true", "true"), settled)
    }

    @Test
    fun permissionResultsReachTheWaitingContactsRead() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val contacts = reactContext.getNativeModule(WixPagedContactsModule::class.java)!!
        contacts.getContacts(0, 20, promise)
        activity.onRequestPermissionsResult(1, arrayOf(READ_CONTACTS), intArrayOf(PERMISSION_GRANTED))
        // Only the module's own request code counts: code 1 is ignored, and the denial under
        // REQUEST_CODE rejects with E_PERMISSION.
        activity.onRequestPermissionsResult(WixPagedContactsModule.REQUEST_CODE, arrayOf(READ_CONTACTS), intArrayOf(PERMISSION_DENIED))
        shadowOf(app).grantPermissions(READ_CONTACTS)
        contacts.getContacts(0, 20, promise)
        // The second read, made with the permission granted, resolves with an empty list, shown as
        // [].
        assertEquals(listOf("E_PERMISSION", "[]"), settled)
    }

    @Test
    fun reactHostHoldsTheAppsPackagesAndSettings() {
        val manager = engine.reactInstanceManager
        // The identity checks (===) show that the host registers the very package objects EngineRN
        // exposes, not new ones.
        for (own in listOf(engine.appInfoPackage, engine.smsPackage, engine.pagedContactsPackage, engine.stripePackage)) {
            assertTrue(manager.packages.any { it === own })
        }
        assertEquals(app.getString(R.string.javascript_root), manager.jsMainModuleName)
        assertFalse(manager.useDeveloperSupport)
        assertTrue(manager.javaScriptExecutorFactory is HermesExecutorFactory)
        // In the default setup, KeyboardInputPackage is the last package.
        assertTrue(manager.packages.last() is KeyboardInputPackage)
    }

    @Test
    fun castAndFeaturePackagesComeLast() {
        // A successful availability result brings in GoogleCastPackage. The finally block restores
        // SERVICE_MISSING so that other tests see the default package list.
        GoogleApiAvailability.getInstance().result = ConnectionResult.SUCCESS
        try {
            // config.en adds nothing, while demo adds FeaturePackage after the cast package.
            app.applicationInfo.splitNames = arrayOf("config.en", "demo")
            val packages = engine.getPackages().takeLast(3).map { it.javaClass }
            assertEquals(listOf(KeyboardInputPackage::class.java, GoogleCastPackage::class.java, FeaturePackage::class.java), packages)
            // A split with no matching package adds nothing, so the cast package stays last.
            app.applicationInfo.splitNames = arrayOf("missing")
            assertTrue(engine.getPackages().last() is GoogleCastPackage)
        } finally {
            GoogleApiAvailability.getInstance().result = ConnectionResult.SERVICE_MISSING
        }
    }

    @Test
    fun pushGlueTokenProviderAndGateway() {
        assertTrue(app.getPushNotification(app, Bundle(), AppLifecycleFacadeImpl.INSTANCE, AppLaunchHelper()) is AppPushNotification)
        assertTrue(app.getPushNotificationsDrawer(app, AppLaunchHelper()) is AppNotificationsDrawer)
        app.onNewFCMToken("t")
        assertEquals("t", app.fcmToken)
        assertEquals("${app.packageName}.provider", app.getFileProviderAuthority())
        // The checker tracks live activities: none before the first setup, one after it, and none
        // again once that activity is destroyed.
        val checker = engine.appInfoPackage.activitiesChecker!!
        assertFalse(checker.activitiesExist())
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(checker.activitiesExist())
        controller.pause().stop().destroy()
        assertFalse(checker.activitiesExist())
    }

    @Test
    fun storedRtlAndStyleChoicesAreAppliedAtStart() {
        val i18n = app.getSharedPreferences("com.facebook.react.modules.i18nmanager.I18nUtil", 0)
        // The key is absent at first, so the forceRTL flag checked below can only come from the
        // onCreate call.
        assertFalse(i18n.contains("RCTI18nUtil_forceRTL"))
        app.getSharedPreferences("rtl_settings", 0).edit().putBoolean("isRTL", true).commit()
        app.getSharedPreferences("interface_style", 0).edit().putString("style", "dark").commit()
        // onCreate reads the stored isRTL and style values and applies them to React Native's
        // I18nUtil preferences and to the night mode.
        app.onCreate()
        assertTrue(i18n.getBoolean("RCTI18nUtil_allowRTL", false) && i18n.getBoolean("RCTI18nUtil_forceRTL", false))
        assertEquals(UiModeManager.MODE_NIGHT_YES, shadowOf(app.getSystemService(UiModeManager::class.java)).applicationNightMode)
    }
}
