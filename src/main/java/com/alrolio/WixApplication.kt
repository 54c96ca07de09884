/*
 * Application class that starts the native and React Native runtime for the app and connects its
 * notification, sharing, payment-terminal and error-reporting integrations. attachBaseContext
 * installs split support and the terminal delegate. onCreate then loads native libraries, builds
 * both React hosts before the base class's onCreate, configures Sentry, applies style and RTL
 * preferences, and wires notification storage, networking and orientation tracking. Activity
 * results that arrive before a React context exists are queued in pendingResults and replayed by
 * onReactContextInitialized. Push notification, drawer, permission and FCM token callbacks are
 * forwarded to the packages held by engineRNHost.
 */
package com.alrolio

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import cl.json.ShareApplication
import com.base69f42494a5748c56264a7f75.app.R
import com.facebook.react.ReactHost
import com.facebook.react.ReactInstanceEventListener
import com.facebook.react.ReactNativeHost
import com.facebook.react.bridge.ReactContext
import com.facebook.react.modules.network.OkHttpClientProvider
import com.facebook.react.soloader.OpenSourceMergedSoMapping
import com.facebook.soloader.SoLoader
import com.google.android.play.core.splitcompat.SplitCompat
import com.livekit.reactnative.LiveKitReactNative
import com.livekit.reactnative.audio.AudioType
import com.reactnativenavigation.NavigationApplication
import com.reactnativenavigation.react.ReactGateway
import com.reactnativeperflogger.PerfLogger
import com.stripe.stripeterminal.TerminalApplicationDelegate
import com.alrolio.activity.PendingActivityResult
import com.alrolio.nativecomponents.i18n.RtlSettings
import com.alrolio.nativecomponents.interfacestyle.InterfaceStyleManager
import com.alrolio.nativecomponents.utilities.Utilities
import com.alrolio.notifications.AppNotificationsDrawer
import com.alrolio.notifications.AppPushNotification
import com.alrolio.notifications.NotificationEntityMapper
import com.alrolio.notifications.WixNotificationManager
import com.alrolio.notifications.storage.actions.RoomNotificationStorageActions
import com.alrolio.notifications.storage.db.WixNotificationsDB
import com.alrolio.okhttp.CustomOkHttpClientFactory
import com.alrolio.reactnativenotifications.core.AppLaunchHelper
import com.alrolio.reactnativenotifications.core.AppLifecycleFacade
import com.alrolio.reactnativenotifications.core.notification.INotificationsApplication
import com.alrolio.reactnativenotifications.core.notification.IPushNotification
import com.alrolio.reactnativenotifications.core.notificationdrawer.INotificationsDrawerApplication
import com.alrolio.reactnativenotifications.core.notificationdrawer.IPushNotificationsDrawer
import io.sentry.android.core.SentryAndroid
import io.sentry.android.core.SentryLogcatAdapter
import io.sentry.android.core.performance.AppStartMetrics
import org.wonday.orientation.OrientationActivityLifecycle

class WixApplication : NavigationApplication(), INotificationsApplication, INotificationsDrawerApplication, ShareApplication, ReactInstanceEventListener, com.alrolio.reactnativenotifications.fcm.INotificationsFcmApplication {
    private val WIX_ONE_APP_PROJECT_DSN = "https://YOUR_SENTRY_KEY@sentry.io/YOUR_PROJECT_ID"
    /**
     * Queue of activity results received while there is no React context; filled by
     * onActivityResult and emptied, in arrival order, by onReactContextInitialized.
     */
    private val pendingResults = mutableListOf<PendingActivityResult>()
    private lateinit var perfLogger: PerfLogger
    private lateinit var engineRNHost: EngineRN
    private lateinit var engineReactHost: ReactHost
    /**
     * Volatile so that a token written by onNewFCMToken on one thread is seen by readers on other
     * threads; it stays empty until the first token arrives.
     */
    @Volatile
    var fcmToken: String = ""
        private set

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Split install runs here and again in onCreate, so split code is already available during
        // the Stripe delegate setup that follows.
        SplitCompat.install(this)
        initStripeTerminalDelegate()
    }

    private fun initStripeTerminalDelegate() {
        // A failure in the terminal delegate is logged and swallowed, so application startup
        // continues without it.
        try {
            TerminalApplicationDelegate.onCreate(this)
        } catch (e: Exception) {
            SentryLogcatAdapter.e("WixApplication", "Failed to initialize TerminalApplicationDelegate", e)
        }
    }

    private fun setupLiveKitIfAvailable() {

            LiveKitReactNative.setup(this, AudioType.CommunicationAudioType())

    }

    companion object {
        /**
         * Runs once, when the class is first loaded, which is before attachBaseContext or
         * onCreate; this gives the earliest start timestamp that Utilities can record.
         */
        init {
            // Record the app start time as soon as the application class is loaded
            Utilities.saveAppStartTime()
        }
    }

    /**
     * Builds the Sentry environment name from resources: with isInternal true and mobileAppType
     * "Foo" it returns "Android-Dev-Foo", and with a blank type it returns "Android-Dev".
     */
    private fun calculateSentryEnvironment(): String {
        var envName = if (resources.getBoolean(R.bool.isInternal)) "Dev" else "Prod"
        var appType = getString(R.string.mobileAppType)

        envName = "Android-$envName"

        return if (!appType.isBlank()) "$envName-$appType" else envName
    }

    private fun checkAndSetRTLSettings() {
        // Nothing is written when hasRTL is false, so any RTL flags stored earlier in React
        // Native's I18nUtil preferences stay unchanged; otherwise allowRTL and forceRTL both get
        // the same isRTL value.
        if (RtlSettings.hasRTL(baseContext)) {
            val isRTL = RtlSettings.isRTL(baseContext)
            // allow RTL
            with(baseContext.getSharedPreferences("com.facebook.react.modules.i18nmanager.I18nUtil", Context.MODE_PRIVATE).edit()) {
                putBoolean("RCTI18nUtil_allowRTL", isRTL)
                apply()
            }

            // force RTL
            with(baseContext.getSharedPreferences("com.facebook.react.modules.i18nmanager.I18nUtil", Context.MODE_PRIVATE).edit()) {
                putBoolean("RCTI18nUtil_forceRTL", isRTL)
                apply()
            }
        }
    }

    override fun onCreate() {
        // Mark the start of Application.onCreate for Sentry's app start metrics
        val uptimeMillis = SystemClock.uptimeMillis()
        val appStartMetrics = AppStartMetrics.getInstance()
        val onCreateSpan = appStartMetrics.applicationOnCreate
        // A start time of 0 means no one has marked the span yet, so both the start time and the
        // lifecycle callbacks are set only once.
        if (onCreateSpan.startUptimeMs == 0L) {
            onCreateSpan.setStartedAt(uptimeMillis)
            appStartMetrics.registerLifecycleCallbacks(this)
        }
        System.loadLibrary("c++_shared")
        // Use the merged native library mapping before initializing SoLoader
        synchronized(SoLoader::class.java) {
            SoLoader.externalSoMapping = OpenSourceMergedSoMapping.INSTANCE
        }
        SoLoader.init(this, 0)
        SplitCompat.install(this)
        perfLogger = PerfLogger()
        // Both hosts are built before super.onCreate because the reactHost and reactNativeHost
        // getters read these lateinit fields; reading them earlier would throw
        // UninitializedPropertyAccessException.
        engineRNHost = EngineRN(this, perfLogger)
        engineReactHost = engineRNHost.toReactHost(this, null)
        super.onCreate()
        StartupInitializer.init(this)
        // Sentry starts after the base onCreate and StartupInitializer, so errors raised before
        // this point are not reported through this configuration.
        SentryAndroid.init(this) { options ->
            options.dsn = WIX_ONE_APP_PROJECT_DSN
            options.environment = calculateSentryEnvironment()
        }

        codeCacheDir.setReadOnly()

        InterfaceStyleManager.loadAndApplyStyleOverride(baseContext)
        checkAndSetRTLSettings()
        // The listener is registered on the legacy instance manager and on the new ReactHost, so
        // onReactContextInitialized can be called from either engine.
        reactNativeHost.reactInstanceManager.apply {

            reactInstanceEventListeners.add(this@WixApplication)

        }
        engineReactHost.addReactInstanceEventListener(this)
        val wixNotificationsLocalStorageActions =
                RoomNotificationStorageActions(WixNotificationsDB.getInstance(baseContext).wixNotificationsDAO(), NotificationEntityMapper())
        WixNotificationManager.getInstance().initialize(baseContext, wixNotificationsLocalStorageActions)
        // Every OkHttp client that React Native creates from here on comes from the custom
        // factory, which is built with the base context.
        OkHttpClientProvider.factory = CustomOkHttpClientFactory(baseContext)
        (OrientationActivityLifecycle.instance
                ?: OrientationActivityLifecycle().also { OrientationActivityLifecycle.instance = it })
                .run {
                    registerActivityLifecycleCallbacks(this)
                }


        Utilities.saveAppOnCreateCompletionTime()
        // Closes Sentry's application-start span that was opened at the top of onCreate.
        AppStartMetrics.onApplicationPostCreate(this)
    }

    /**
     * Ignores the default facade and launch helper it is given and builds the notification with
     * the shared AppLifecycleFacadeImpl and a new JsIOHelper.
     */
    override fun getPushNotification(
            context: Context,
            bundle: Bundle,
            defaultFacade: AppLifecycleFacade,
            defaultAppLaunchHelper: AppLaunchHelper
    ): IPushNotification =
            AppPushNotification(context, bundle, com.alrolio.reactnativenotifications.core.AppLifecycleFacadeImpl.INSTANCE, com.alrolio.reactnativenotifications.core.JsIOHelper())

    override fun getPushNotificationsDrawer(context: Context, defaultAppLaunchHelper: AppLaunchHelper): IPushNotificationsDrawer {
        AppLaunchHelper()
        return AppNotificationsDrawer(context)
    }

    override val reactHost: ReactHost
        get() = engineReactHost

    override val reactNativeHost: ReactNativeHost
        get() = engineRNHost

    /**
     * Content-provider authority for shared files, for example "com.example.app.provider" for
     * package "com.example.app".
     */
    override fun getFileProviderAuthority(): String = applicationContext.packageName + ".provider"

    override fun onReactContextInitialized(context: ReactContext) {
        // Module bundles are loaded before the queued results are replayed, and the queue is
        // cleared afterwards so that no result is delivered twice.
        ModuleBundleLoader.loadModuleBundles(context, reactHost)

        for (pendingResult in pendingResults) {
            handleActivityResult(pendingResult.requestCode, pendingResult.resultCode, pendingResult.data)
        }
        pendingResults.clear()
    }

    /*
     * Results that arrive before the React context exists are kept until it is initialized.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Readiness is checked only against the legacy instance manager's context, not against
        // engineReactHost.
        if (currentReactContext != null) {
            handleActivityResult(requestCode, resultCode, data)
        } else {
            pendingResults.add(PendingActivityResult(requestCode, resultCode, data))
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Each permission result goes to the contacts package, then the SMS package (which is not
        // given the request code), then the host itself.
        engineRNHost.pagedContactsPackage.onRequestPermissionsResult(requestCode, permissions, grantResults)
        engineRNHost.smsPackage.onRequestPermissionsResult(permissions, grantResults)
        engineRNHost.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun createReactGateway(): ReactGateway {
        val reactGateway = AppReactGateway(reactHost)
        // The activity checker wraps the new gateway and is handed to the app-info package before
        // the gateway is returned to the navigation base class.
        engineRNHost.appInfoPackage.setActivitiesExistChecker(ActivitiesExistChecker(reactGateway))
        return reactGateway
    }

    override fun onNewFCMToken(token: String) {
        fcmToken = token
    }

    private val currentReactContext: ReactContext?
        get() = reactNativeHost.reactInstanceManager.currentReactContext

    /**
     * Activity results, live or replayed, are delivered only to the SMS package.
     */
    private fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        engineRNHost.smsPackage.onActivityResult(requestCode, resultCode, data)
    }
}
