/*
 * Sets up the React Native host for a navigation-based app. It reads the JavaScript entry module
 * name from a string resource, turns developer support off and runs scripts on Hermes. Every call
 * to getPackages builds the package list from three parts: a fixed list, a Google Cast package
 * added only when Google Play services report success, and packages loaded from installed dynamic
 * feature modules. If loading those modules fails, the error is logged and the host starts with
 * the other packages. A few package instances are kept in fields, so each list reuses them, and
 * one of them also receives forwarded permission results.
 */
package com.alrolio

import cl.json.RNSharePackage

import com.ReactNativeBlobUtil.ReactNativeBlobUtilPackage
import com.airbnb.android.react.lottie.LottiePackage
import com.authbrowser.AuthBrowserPackage
import com.base69f42494a5748c56264a7f75.app.R
import com.brentvatne.react.ReactVideoPackage
import com.dylanvann.fastimage.FastImageViewPackage
import com.emeraldsanto.encryptedstorage.RNEncryptedStoragePackage
import com.facebook.hermes.reactexecutor.HermesExecutorFactory
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.JavaScriptExecutorFactory
import com.facebook.react.shell.MainReactPackage
import com.facebook.reactnative.androidsdk.FBSDKPackage
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.recaptchaenterprisereactnative.RecaptchaEnterpriseReactNativePackage
import com.horcrux.svg.SvgPackage
import com.learnium.RNDeviceInfo.RNDeviceInfo
import com.levelasquez.androidopensettings.AndroidOpenSettingsPackage
import com.mkuczera.RNReactNativeHapticFeedbackPackage
import com.mrousavy.mmkv.MmkvPackage
import com.oblador.keychain.KeychainPackage
import com.reactcommunity.rndatetimepicker.RNDateTimePickerPackage
import com.reactlibrary.RNImageRounderPackage
import com.reactnative.googlecast.GoogleCastPackage
import com.reactnativecommunity.asyncstorage.AsyncStoragePackage
import com.reactnativecommunity.blurview.BlurViewPackage
import com.reactnativecommunity.cameraroll.CameraRollPackage
import com.reactnativecommunity.clipboard.ClipboardPackage
import com.reactnativecommunity.cookies.CookieManagerPackage
import com.reactnativecommunity.netinfo.NetInfoPackage
import com.reactnativecommunity.slider.ReactSliderPackage
import com.reactnativecommunity.webview.RNCWebViewPackage
import com.reactnativegooglesignin.RNGoogleSigninPackage
import com.reactnativekeyboardcontroller.KeyboardControllerPackage
import com.reactnativenavigation.NavigationApplication
import com.reactnativenavigation.NavigationPackage
import com.reactnativenavigation.react.NavigationReactNativeHost
import com.reactnativeperflogger.PerfLogger
import com.reactnativeperflogger.PerfLoggerPackage
import com.reactnativesharedstorage.SharedStoragePackage
import com.rnfs.RNFSPackage
import com.rnlineargradient.LinearGradientPackage
import com.rnmaps.maps.MapsPackage
import com.rssignaturecapture.RSSignatureCapturePackage
import com.swmansion.gesturehandler.RNGestureHandlerPackage
import com.swmansion.reanimated.ReanimatedPackage
import com.th3rdwave.safeareacontext.SafeAreaContextPackage
import com.vonovak.AddCalendarEventPackage
import com.alrolio.appinfo.AppInfoPackage
import com.alrolio.nativecomponents.appsettingsutils.AppSettingsUtilsPackage
import com.alrolio.nativecomponents.branded.BrandedAppsPackage
import com.alrolio.nativecomponents.cellulardata.CellularDataPackage
import com.alrolio.nativecomponents.dynamicfeatures.DynamicFeatureInstallerPackage
import com.alrolio.nativecomponents.dynamicfeatures.FeaturePackageRegistry
import com.alrolio.nativecomponents.i18n.WixRTLPackage
import com.alrolio.nativecomponents.interfacestyle.InterfaceStylePackage
import com.alrolio.nativecomponents.restartmanager.RestartAppManagerPackage
import com.alrolio.nativecomponents.rndevicedata.RNDeviceDataPackage
import com.alrolio.nativecomponents.scaleview.react.ScaleViewPackage
import com.alrolio.nativecomponents.sendcall.SendCallPackage
import com.alrolio.nativecomponents.sendsms.SendSMSPackage
import com.alrolio.nativecomponents.shareutils.ShareUtilsPackage
import com.alrolio.nativecomponents.smsreceiver.SMSReceiverPackage
import com.alrolio.nativecomponents.storeReviewManager.StoreReviewPackage
import com.alrolio.nativecomponents.utilities.UtilitiesPackage
import com.alrolio.reactnativenotifications.RNNotificationsPackage
import com.alrolio.reactnativeuilib.dynamicfont.DynamicFontPackage
import com.alrolio.reactnativeuilib.highlighterview.HighlighterViewPackage
import com.alrolio.reactnativeuilib.keyboardinput.KeyboardInputPackage
import com.alrolio.rntextsize.WixRNTextSizePackage
import com.alrolio.social.RNSocialPackage
import com.alrolio.wixpagedcontacts.WixPagedContactsPackage
import com.wixreactnativewebbrowser.WixReactNativeWebBrowserPackage
import com.zmxv.RNSound.SoundPackage
import com.zoontek.rnpermissions.RNPermissionsPackage

import io.invertase.firebase.app.ReactNativeFirebaseAppPackage
import io.sentry.android.core.SentryLogcatAdapter
import io.sentry.react.RNSentryPackage

import org.linusu.RNGetRandomValuesPackage
import org.pgsqlite.SQLitePluginPackage
import org.reactnative.maskedview.RNCMaskedViewPackage
import org.wonday.orientation.OrientationPackage
import org.wonday.pdf.RNPDFPackage

import wix.com.mediamanager.react_module.RNMediaManagerPackage

/**
 * The perfLogger is used only to build PerfLoggerPackage whenever the package list is assembled.
 */
class EngineRN(navigationApplication: NavigationApplication, private val perfLogger: PerfLogger) :
    NavigationReactNativeHost(navigationApplication) {

    /**
     * Unlike most entries, these packages live in public fields, so every getPackages call
     * registers the same instance and outside code can reach it.
     */
    val appInfoPackage: AppInfoPackage = AppInfoPackage()
    val smsPackage: SendSMSPackage = SendSMSPackage()
    val pagedContactsPackage: WixPagedContactsPackage = WixPagedContactsPackage()
    /**
     * stripePackage is an EmptyPackage. It is the last entry of the fixed list and also the only
     * receiver of onRequestPermissionsResult.
     */
    val stripePackage: EmptyPackage = EmptyPackage()

    /**
     * The name is read from the application's resources on each call, not stored.
     */
    override fun getJSMainModuleName() = application.resources.getString(R.string.javascript_root)

    /**
     * Returning false keeps React Native's developer tools, such as the dev server and the in-app
     * dev menu, off for this host.
     */
    override fun getUseDeveloperSupport() = false

    /**
     * Selects Hermes as the JavaScript engine and creates a new factory on each call.
     */
    override fun getJavaScriptExecutorFactory(): JavaScriptExecutorFactory {
        return HermesExecutorFactory()
    }

    /**
     * The list is rebuilt on every call, and apart from the four field-held packages each entry is
     * a new instance, including each of the many separate EmptyPackage entries. The order is kept:
     * the fixed list comes first with MainReactPackage at its head, then the three UI-library
     * packages, then Cast, then the dynamic features. Both getters run again on each call, so Play
     * services are re-checked and the features reloaded. For example, with Play services
     * unavailable and no features installed, the result is the fixed list plus the three
     * UI-library packages.
     */
    override fun getPackages(): List<ReactPackage> = listOf<ReactPackage>(
            MainReactPackage(),
            WixRTLPackage(),
            NavigationPackage(),
            BrandedAppsPackage(),
            RNGoogleSigninPackage(),
            RNImageRounderPackage(),
            RNDeviceInfo(),
            RNSocialPackage(),
            WixReactNativeWebBrowserPackage(),
            RNSharePackage(),
            ShareUtilsPackage(),
            RNNotificationsPackage(application),
            LinearGradientPackage(),
            RNCWebViewPackage(),
            RNFSPackage(),
            LottiePackage(),
            AppSettingsUtilsPackage(),
            ScaleViewPackage(),
            SoundPackage(),
            RNGestureHandlerPackage(),
            StoreReviewPackage(),
            smsPackage,
            FBSDKPackage(),
            ReactVideoPackage(),
            RNSentryPackage(),
            RestartAppManagerPackage(),
            EmptyPackage(),
            AddCalendarEventPackage(),
            EmptyPackage(),
            EmptyPackage(),
            RNMediaManagerPackage(),
            UtilitiesPackage(),
            WixRNTextSizePackage(),
            RNDeviceDataPackage(),
            SvgPackage(),
            SQLitePluginPackage(),
            AsyncStoragePackage(),
            MmkvPackage(),
            NetInfoPackage(),
            ReactSliderPackage(),
            pagedContactsPackage,
            AndroidOpenSettingsPackage(),
            RNReactNativeHapticFeedbackPackage(),
            CameraRollPackage(),
            EmptyPackage(),
            RNDateTimePickerPackage(),
            ReactNativeFirebaseAppPackage(),
            EmptyPackage(),
            EmptyPackage(),
            ClipboardPackage(),
            EmptyPackage(),
            EmptyPackage(),
            PerfLoggerPackage(perfLogger),
            SendCallPackage(),
            appInfoPackage,
            CellularDataPackage(),
            CookieManagerPackage(),
            FastImageViewPackage(),
            MapsPackage(),
            SharedStoragePackage(),
            EmptyPackage(),
            OrientationPackage(),
            EmptyPackage(),
            EmptyPackage(),
            EmptyPackage(),
            EmptyPackage(),
            RSSignatureCapturePackage(),
            EmptyPackage(),
            RNEncryptedStoragePackage(),
            EmptyPackage(),
            EmptyPackage(),
            RNGetRandomValuesPackage(),
            EmptyPackage(),
            EmptyPackage(),
            InterfaceStylePackage(),
            ReanimatedPackage(),
            EmptyPackage(),
            RNPermissionsPackage(),
            RNPDFPackage(),
            ReactNativeBlobUtilPackage(),
            EmptyPackage(),
            EmptyPackage(),
            BlurViewPackage(),
            KeychainPackage(),
            RecaptchaEnterpriseReactNativePackage(),
            EmptyPackage(),
            KeyboardControllerPackage(),
            EmptyPackage(),
            EmptyPackage(),
            EmptyPackage(),
            EmptyPackage(),
            RNCMaskedViewPackage(),
            SMSReceiverPackage(),
            DynamicFeatureInstallerPackage(),
            SafeAreaContextPackage(),
            AuthBrowserPackage(),
            EmptyPackage(),
            stripePackage) +
            listOf(DynamicFontPackage(),
                    HighlighterViewPackage(),
                    KeyboardInputPackage(application)) +
            possibleGoogleCastPackage +
            dynamicFeaturePackages



    /**
     * This value is computed on each access rather than cached, so availability reflects the
     * moment the list is built.
     */
    private val possibleGoogleCastPackage: List<ReactPackage>
        get() {
            // Any status other than SUCCESS yields no Cast package, including one that asks for a
            // Play services update.
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(application) == ConnectionResult.SUCCESS) {
                return listOf(GoogleCastPackage())
            } else {
                return emptyList<ReactPackage>()
            }
        }

    /**
     * Created lazily on the first access in dynamicFeaturePackages and then reused for later
     * package lists.
     */
    private val packageRegistry: FeaturePackageRegistry by lazy { FeaturePackageRegistry(application) }

    private val dynamicFeaturePackages: List<ReactPackage>
        get() {
            // Only Exception is caught, so an Error still propagates. packageRegistry is first
            // touched here, so a failure in its construction is caught as well, and the lazy
            // initializer runs again on the next access.
            return try {
                packageRegistry.loadAllInstalledFeaturePackages()
            } catch (e: Exception) {
                // The failure is logged under the tag EngineRN through Sentry's logcat adapter,
                // and the host then continues with an empty feature list.
                SentryLogcatAdapter.e("EngineRN", "Failed to load dynamic feature packages", e)
                listOf()
            }
        }

    /**
     * Permission results go only to stripePackage, and the other packages get nothing from this
     * method. The results arrive only if the hosting code calls this method.
     */
    fun onRequestPermissionsResult(requestCode: Int,
                                   permissions: Array<String>,
                                   grantResults: IntArray) {
        stripePackage.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
