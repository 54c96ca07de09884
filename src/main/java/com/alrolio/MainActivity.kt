/*
 * Hosts the app's React Native navigation screen and bridges Android system events into it.
 * onCreate sets up the splash screen, window styling, Cast and the auth-tab result launcher.
 * onStart and onNewIntent turn share and notification-settings intents into deep-link strings.
 * Those strings are written back into the activity's intent and also emitted to JavaScript as
 * "navigateTo" events. Emission goes through pendingSharingDeepLink, which is shared by the
 * delayed retry chain, onResume and onReactContextInitialized. Whichever of them first finds a
 * React context emits the link and clears the field, and that stops the others.
 */
package com.alrolio

import android.app.Application
import android.app.Notification
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.activity.result.ActivityResultLauncher
import androidx.browser.auth.AuthTabIntent
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.authbrowser.AuthBrowserModule
import com.base69f42494a5748c56264a7f75.app.R
import com.facebook.react.ReactInstanceEventListener
import com.facebook.react.bridge.ReactContext
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.play.core.splitcompat.SplitCompat
import com.reactnativenavigation.NavigationActivity
import com.alrolio.nativecomponents.utilities.Utilities
import com.alrolio.utilities.logw
import io.sentry.android.core.SentryLogcatAdapter
import java.nio.charset.StandardCharsets
import java.util.UUID
import org.json.JSONObject

/**
 * Registers itself as a React instance listener in onCreate and removes itself in onDestroy, so
 * onReactContextInitialized can flush a pending deep link.
 */
class MainActivity : NavigationActivity(), ReactInstanceEventListener {

    /**
     * Counts retries of setWebContentsDebuggingEnabled. It is never reset, so at most two delayed
     * retries happen over the activity's lifetime, however many times onStart runs.
     */
    private var webViewInitAttemptsCount = 0

    // Store pending deep link if React Context is not ready yet
    private var pendingSharingDeepLink: String? = null

    // Create AuthTab launcher at init time
    private val authTabLauncher: ActivityResultLauncher<Intent>? =
        try {
            // Runs during field initialization, before onCreate, because result launchers must be
            // registered before the activity is started. If the auth-browser classes cannot be
            // loaded, the launcher is null and every auth-browser branch below is skipped.
            registerForActivityResult(AuthTabIntent.AuthenticateUserResultContract()) { result ->
                AuthBrowserModule.handleAuthResult(result)
            }
        } catch (e: NoClassDefFoundError) {
            // authbrowser library is not available
            null
        } catch (e: ClassNotFoundException) {
            // authbrowser library classes not available
            null
        } catch (e: Exception) {
            SentryLogcatAdapter.e("MainActivity", "Failed to create AuthTab launcher", e)
            null
        }

    /**
     * Rebroadcasts each configuration change as an intent with action "onConfigurationChanged" and
     * the new Configuration as an extra, for any receiver listening for that action.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Intent("onConfigurationChanged").apply {
            putExtra("newConfig", newConfig) // call any modules by listening to this event
            sendBroadcast(this)
        }
    }

    /**
     * The order matters here: installSplashScreen has to run before super.onCreate. The
     * layout-based splash needs the content view, which is only set after super.onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        Utilities.saveActivityStartTime()

        val useSplashScreenAPI = shouldUseSplashScreenAPI()

        if (useSplashScreenAPI) {
            val splash = installSplashScreen()
            // Keeps the system splash visible until the navigator reports ready. The condition is
            // re-checked on each frame until it returns false.
            val condition = SplashScreen.KeepOnScreenCondition { !isReady() }

            splash.setKeepOnScreenCondition(condition)
        }

        super.onCreate(savedInstanceState)

        if (useSplashScreenAPI.not()) setContentView(R.layout.splash)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, R.color.appColor)
        val flag = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED
        // SOFT_INPUT_ADJUST_UNSPECIFIED is 0, so the combined mode is simply adjust-resize: the
        // window shrinks when the keyboard opens.
        window.setSoftInputMode(flag or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        guardedInitialiseCastContext()
        (applicationContext as? WixApplication)?.reactHost?.addReactInstanceEventListener(this)

        // Register AuthBrowser launcher only if library is available
        if (isAuthBrowserAvailable()) {
            try {
                // Hands the field-created launcher to the module, which uses it to start auth
                // tabs. Results come back through the callback registered above.
                AuthBrowserModule.authTabLauncher = authTabLauncher!!
            } catch (e: Exception) {
                SentryLogcatAdapter.e("MainActivity", "Failed to register AuthBrowser launcher", e)
            }
        }
    }

    /**
     * Runs on every start, not only the first, so intents already present at launch get handled
     * here. Later intents come through onNewIntent.
     */
    override fun onStart() {
        super.onStart()
        navigateToNotificationSettingsIfNeed()
        handleSharingIntentIfNeeded()
        setupWebView()
    }

    /**
     * On API 28 and above, a process whose name differs from the package name (a secondary
     * process) gets its own WebView data directory. If setting the suffix throws, a random UUID
     * suffix is tried instead.
     */
    private fun setupWebView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = Application.getProcessName()
            if (packageName != Application.getProcessName()) {
                try {
                    WebView.setDataDirectorySuffix(processName)
                } catch (e: RuntimeException) {
                    logw("Thrown exception in WebView.setDataDirectorySuffix(\"$processName\")")
                    WebView.setDataDirectorySuffix(UUID.randomUUID().toString())
                }
            }
        }

        setWebContentsDebuggingEnabled()
    }

    /**
     * Reads the manifest meta-data flag. Only the value 1 selects the AndroidX splash API. A
     * missing key reads as 0 through getInt and falls back to the layout splash.
     */
    private fun shouldUseSplashScreenAPI(): Boolean {
        val ai: ApplicationInfo =
            packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
        return ai.metaData.getInt("com.alrolio.usesplashscreenapi") == 1
    }

    private fun navigateToNotificationSettingsIfNeed() {
        // Removing the category makes this run once per intent, even though onStart runs on every
        // return to the foreground.
        if (intent.hasCategory(Notification.INTENT_CATEGORY_NOTIFICATION_PREFERENCES)) {
            intent.removeCategory(Notification.INTENT_CATEGORY_NOTIFICATION_PREFERENCES)
            setInitialDeepLink("notification-settings")
            emitNavigateToDeepLink("notification-settings")
        }
    }

    /**
     * Skips Cast setup on devices without Google Play services. A failed getSharedInstance is only
     * logged, so startup continues.
     */
    private fun guardedInitialiseCastContext() {
        // Initialize Google Cast Context only if GMS is available
        if (isGooglePlayServicesAvailable()) {
            try {
                CastContext.getSharedInstance()
            } catch (e: Exception) {
                logw("Failed to CastContext.getSharedInstance")
            }
        }
    }

    private fun isGooglePlayServicesAvailable(): Boolean {
        val availability = GoogleApiAvailability.getInstance()
        val resultCode = availability.isGooglePlayServicesAvailable(application)
        return resultCode == ConnectionResult.SUCCESS
    }

    private fun isAuthBrowserAvailable(): Boolean {
        // Check if AuthBrowser launcher was successfully created
        return authTabLauncher != null
    }

    /**
     * Called when the React instance becomes ready. Clearing the field before emitting makes every
     * scheduled retry's equality check fail, so the link is sent once.
     */
    override fun onReactContextInitialized(reactContext: ReactContext) {
        // If there's a pending sharing deep link, emit it now that React Context is ready
        pendingSharingDeepLink?.let { deepLink ->
            pendingSharingDeepLink = null
            reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                ?.emit("navigateTo", deepLink)
        }
    }

    /**
     * Handles only ACTION_SEND or ACTION_VIEW intents with a non-empty image/, video/ or
     * application/ MIME type. Anything else returns without touching the intent.
     */
    private fun handleSharingIntentIfNeeded() {
        val intent = intent
        val action = intent.action

        // Check if this is a share intent (SEND or VIEW action with shareable MIME type)
        if (action != android.content.Intent.ACTION_SEND &&
            action != android.content.Intent.ACTION_VIEW) {
            return
        }

        val mimeType = intent.type
        if (mimeType.isNullOrEmpty()) {
            return
        }

        // Check if MIME type is shareable (image, video, pdf, or any application)
        val isShareable = mimeType.startsWith("image/") ||
                mimeType.startsWith("video/") ||
                mimeType == "application/pdf" ||
                mimeType.startsWith("application/")

        if (!isShareable) {
            return
        }

        try {
            // Build sharing data JSON
            val data = JSONObject()

            // Extract URI (for ACTION_VIEW, use data directly; for ACTION_SEND, use EXTRA_STREAM)
            val uriString = when {
                // A data URI wins for either action. SEND falls back to EXTRA_STREAM. VIEW without
                // data yields null and the method returns.
                intent.data != null -> intent.data?.toString()
                action == android.content.Intent.ACTION_SEND -> {
                    intent.getParcelableExtra<android.net.Uri>("android.intent.extra.STREAM")?.toString()
                }
                else -> null
            }

            if (uriString == null) {
                return
            }

            data.put("uri", uriString)

            // Extract MIME type
            data.put("mimeType", mimeType)

            // Extract action type
            val actionType = when (action) {
                android.content.Intent.ACTION_SEND -> "SHARE"
                android.content.Intent.ACTION_VIEW -> "VIEW"
                else -> "SHARE" // Default to SHARE
            }
            data.put("action", actionType)

            // Extract extras (optional)
            val extras = intent.extras
            if (extras != null) {
                val extrasJson = JSONObject()
                // Only String, Number and Boolean extras are copied. If none qualify, the "extras"
                // key is left out entirely.
                for (key in extras.keySet()) {
                    val value = extras.get(key)
                    when (value) {
                        is String -> extrasJson.put(key, value)
                        is Number -> extrasJson.put(key, value)
                        is Boolean -> extrasJson.put(key, value)
                        else -> {
                            // Skip complex objects, only include primitives
                        }
                    }
                }
                if (extrasJson.length() > 0) {
                    data.put("extras", extrasJson)
                }
            }

            // Encode to base64
            val base64Data = Base64.encodeToString(
                data.toString().toByteArray(StandardCharsets.UTF_8),
                Base64.NO_WRAP
            )

            // Build deep link URL
            // Format: core/sharing?data=base64string (for SEND) or core/open-media?data=base64string (for VIEW)
            val deepLinkPath = when (action) {
                android.content.Intent.ACTION_VIEW -> "core/open-media"
                else -> "core/sharing"
            }
            val deepLinkUrl = "$deepLinkPath?data=$base64Data"

            // Set initial deep link
            setInitialDeepLink(deepLinkUrl)

            // Emit navigateTo event to React Native
            emitNavigateToDeepLink(deepLinkUrl)

        } catch (e: Exception) {
            SentryLogcatAdapter.c("MainActivity", "Error handling sharing intent", e)
            // Don't crash on error
        }
    }

    /**
     * Writing the field first means a newer link replaces an older one. Older scheduled attempts
     * then see a mismatch and stop.
     */
    private fun emitNavigateToDeepLink(deepLink: String) {
        // Store as pending if React Context is not ready yet
        pendingSharingDeepLink = deepLink

        Handler(Looper.getMainLooper()).postDelayed({
            if (pendingSharingDeepLink == deepLink) {
                retryEmitNavigateToDeepLink(deepLink, 0)
            }
        }, 100)
    }

    /**
     * Looks up the current React context through reflection, and any failure counts as "not
     * ready". Timing: attempt 0 runs about 100 ms after emitNavigateToDeepLink, then attempts
     * 1..50 follow every 200 ms. That makes 51 attempts over roughly 10.1 s before giving up and
     * clearing the pending link.
     */
    private fun retryEmitNavigateToDeepLink(deepLink: String, retryCount: Int) {
        // Get React Context from WixApplication using reflection
        val app = applicationContext as? WixApplication
        val reactContext = try {
            val reactHost = app?.reactHost
            val method = reactHost?.javaClass?.getMethod("getCurrentReactContext")
            method?.invoke(app?.reactHost) as? com.facebook.react.bridge.ReactContext
        } catch (e: Exception) {
            null
        }

        if (reactContext != null) {
            // Context is ready, emit the event
            try {
                reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                    ?.emit("navigateTo", deepLink)
            } catch (e: Exception) {
                SentryLogcatAdapter.c("MainActivity", "Error emitting navigateTo event", e)
            }
            // Clear pending deep link if it was set
            if (pendingSharingDeepLink == deepLink) {
                pendingSharingDeepLink = null
            }
        } else if (retryCount < 50) {
            // Context not ready yet, retry after delay
            Handler(Looper.getMainLooper()).postDelayed({
                if (pendingSharingDeepLink == deepLink) {
                    retryEmitNavigateToDeepLink(deepLink, retryCount + 1)
                }
            }, 200) // Wait 200ms before retrying
        } else {
            SentryLogcatAdapter.b("MainActivity", "Failed to emit navigateTo event after 50 retries: $deepLink")
            // Clear pending deep link if it was set
            if (pendingSharingDeepLink == deepLink) {
                pendingSharingDeepLink = null
            }
        }
    }

    /**
     * Rewrites the activity's own intent so navigation code reading the launch intent sees the
     * deep link as a VIEW URI. In onNewIntent this also changes the data that the auth callback
     * below receives.
     */
    private fun setInitialDeepLink(deepLinkUrl: String) {
        intent.apply {
            action = android.content.Intent.ACTION_VIEW
            data = Uri.parse(deepLinkUrl)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Permission results are passed to the application class as well as to the superclass.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        (applicationContext as? WixApplication)?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        
        // Retry emitting pending sharing deep link when activity resumes
        pendingSharingDeepLink?.let { deepLink ->
            retryEmitNavigateToDeepLink(deepLink, 0)
        }
    }

    override fun onStop() {
        super.onStop()
        // Writes in-memory WebView cookies to persistent storage whenever the activity leaves the
        // foreground.
        CookieManager.getInstance().flush()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        (applicationContext as? WixApplication)?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Disables WebView remote debugging. If the call throws, it retries on the current looper
     * after 100 ms. Attempt counts 0 and 1 reschedule; the third failure is reported instead of
     * retried.
     */
    private fun setWebContentsDebuggingEnabled() {
        try {
            WebView.setWebContentsDebuggingEnabled(false)
        } catch (e: RuntimeException) {
            if (webViewInitAttemptsCount < 2) {
                webViewInitAttemptsCount++
                Handler(Looper.myLooper()!!).postDelayed(
                    { setWebContentsDebuggingEnabled() },
                    100L
                )
            } else {
                SentryLogcatAdapter.c("MainActivity", "error while WebView.setWebContentsDebuggingEnabled", e)
            }
        }
    }

    /**
     * Detaches the React listener and unregisters the auth-tab launcher so neither keeps referring
     * to this destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        (applicationContext as? WixApplication)?.reactHost?.removeReactInstanceEventListener(this)
        // Unregister AuthBrowser launcher
        authTabLauncher?.unregister()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The new intent must replace getIntent() before handleSharingIntentIfNeeded, because that
        // method reads and rewrites the activity's current intent.
        setIntent(intent)
        handleSharingIntentIfNeeded()
        
        // Handle AuthBrowser auth URL callback
        if (isAuthBrowserAvailable()) {
            intent.data?.let { uri ->
                try {
                    // Forwards the returning redirect URI to the auth-browser module if it has a
                    // callback waiting. Errors are logged rather than rethrown.
                    AuthBrowserModule.authUrlCallback?.invoke(uri)
                } catch (e: Exception) {
                    SentryLogcatAdapter.e("MainActivity", "Failed to handle auth URL", e)
                }
            }
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        // Lets this activity load code and resources from installed split APKs.
        SplitCompat.installActivity(this)
    }

    /**
     * Drives the splash keep-on-screen condition installed in onCreate.
     */
    private fun isReady(): Boolean = navigator.isReady()
}
