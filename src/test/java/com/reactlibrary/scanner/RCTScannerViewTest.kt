/*
 * Robolectric tests for the React Native barcode scanner view. The view wraps the running app's
 * React context in a themed context and gets id 7, which each expected event carries. Attaching it
 * with the camera permission granted sets up the scanner, and its decode and error callbacks
 * become onCodeReadResult events recorded in reactContext.jsCalls. The activity controller drives
 * pause, resume and destroy to show how preview and initialisation follow the lifecycle.
 */
package com.reactlibrary.scanner

import android.Manifest.permission
import android.os.Looper
import android.view.ViewGroup
import com.alrolio.MainActivity
import com.alrolio.WixApplication
import com.budiyev.android.codescanner.ScanMode
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ThemedReactContext
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RCTScannerViewTest {
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val activity = controller.get()
    private val reactContext = (activity.application as WixApplication).reactHost.currentReactContext as ReactApplicationContext
    private val view = RCTScannerView(ThemedReactContext(reactContext, activity)).apply { id = 7 }

    /**
     * Builds an expected event from alternating keys and values, typed by value: event("success",
     * true, "code", "abc") gives a boolean entry and a string entry.
     */
    private fun event(vararg values: Any) =
        listOf("receiveEvent", 7, "onCodeReadResult", JavaOnlyMap().apply {
            values.toList().chunked(2).forEach { (key, value) ->
                if (value is Boolean) putBoolean(key as String, value) else if (value is Int) putInt(key as String, value)
                else putString(key as String, value as String)
            }
        })

    @Test
    fun attachedWithPermissionScansAndReports() {
        shadowOf(activity.application).grantPermissions(permission.CAMERA)
        activity.setContentView(view)
        // Attach work is posted to the main looper, so it is idled before the scanner is
        // inspected.
        shadowOf(Looper.getMainLooper()).idle()
        val scanner = view.codeScanner
        assertEquals(ScanMode.SINGLE, scanner.scanMode)
        assertTrue(scanner.decodeCallback is ScannerDecodeCallback && scanner.errorCallback is ScannerErrorCallback && scanner.initialized && scanner.previewActive)

        scanner.decodeCallback.onDecoded(Result("abc", null, null, BarcodeFormat.QR_CODE))
        scanner.errorCallback.onError(RuntimeException("camera"))
        // Callbacks post their events, so the looper is idled again before jsCalls is read.
        shadowOf(Looper.getMainLooper()).idle()
        // A decode reports success with the text. A runtime error reports failure with errorCode
        // 1.
        assertEquals(listOf(event("success", true, "code", "abc"), event("success", false, "errorCode", 1)), reactContext.jsCalls)

        view.setScanMode("CONTINUOUS")
        assertEquals(ScanMode.CONTINUOUS, scanner.scanMode)
        controller.pause()
        assertFalse(scanner.previewActive)
        (view.parent as ViewGroup).removeView(view)
        // The view was removed before resume, so resuming leaves the scanner uninitialised.
        controller.resume()
        assertFalse(scanner.initialized)
    }

    @Test
    fun withoutPermissionItIsRequestedOrRefused() {
        view.checkCameraPermission()
        val request = shadowOf(activity).lastRequestedPermission
        // Without the permission, the view requests CAMERA with request code 2.
        assertEquals(2, request.requestCode)
        assertArrayEquals(arrayOf(permission.CAMERA), request.requestedPermissions)

        // Once the activity is destroyed, no request is made and errorCode 4 is reported instead.
        controller.pause().stop().destroy()
        view.checkCameraPermission()
        assertEquals(listOf(event("success", false, "errorCode", 4)), reactContext.jsCalls)
    }
}
