/*
 * Puts a camera code scanner inside a React Native view. It inflates a layout that holds the
 * scanner view and sets up a CodeScanner with decode and error callbacks. Results reach JavaScript
 * as onCodeReadResult events aimed at this view's id. On attach, the view registers a lifecycle
 * listener and checks camera permission, and it starts the preview only if permission is already
 * granted. On detach, it removes the listener, then stops and releases an initialized scanner.
 */
package com.reactlibrary.scanner

import android.Manifest.permission
import android.content.pm.PackageManager
import android.view.View
import android.widget.FrameLayout

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.base69f42494a5748c56264a7f75.app.R
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.CodeScannerView
import com.budiyev.android.codescanner.ScanMode
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.events.RCTEventEmitter

import java.util.Objects

class RCTScannerView : FrameLayout {

    @JvmField
    val codeScanner: CodeScanner
    @JvmField
    val reactContext: ReactContext
    @JvmField
    val lifecycleListener: LifecycleListener

    @JvmField
    var torchOn = false
    @JvmField
    var scanMode = ScanMode.SINGLE

    constructor(context: ThemedReactContext) : super(context) {
        reactContext = context
        lifecycleListener = LifecycleListener(this)

        View.inflate(context, R.layout.scanner_view, this)
        val scannerView = findViewById<CodeScannerView>(R.id.svScanner)
        // This reads the fields' initial values, so the flash starts off and the scan mode starts
        // as SINGLE.
        codeScanner = CodeScanner(context, scannerView).apply {
            setFlashEnabled(torchOn)
            scanMode = Objects.requireNonNull(this@RCTScannerView.scanMode)
            val decodeCallback = ScannerDecodeCallback(this@RCTScannerView)
            // Also hand the callback to the running decoder, if there is one
            synchronized(initializeLock) {
                // Taking initializeLock keeps the initialized check and the decoder lookup from
                // interleaving with other code that holds the same lock.
                this.decodeCallback = decodeCallback
                if (initialized) {
                    val wrapper = decoderWrapper
                    if (wrapper != null) {
                        wrapper.decoder.callback = decodeCallback
                    }
                }
            }
            errorCallback = ScannerErrorCallback(this@RCTScannerView)
        }
    }

    private fun getEventEmitter() = reactContext.getJSModule(RCTEventEmitter::class.java)

    /**
     * The event targets this view's id, so only the matching JavaScript component receives it.
     */
    fun sendCodeReadResult(map: WritableMap) {
        getEventEmitter()
                .receiveEvent(id, "onCodeReadResult", map)
    }

    /**
     * Starts the preview if permission is held. Otherwise it requests permission when an activity
     * exists and no rationale is due; if neither holds, it sends success false with errorCode 4.
     * Example: after a single denial the rationale check returns true, so no request is made and
     * the failure map is sent.
     */
    fun checkCameraPermission() {
        val hasPermission = ContextCompat.checkSelfPermission(context, permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED
        val currentActivity = reactContext.currentActivity
        // This is false when there is no current activity, which leads to the failure branch.
        val shouldRequestPermission = currentActivity != null &&
                !ActivityCompat.shouldShowRequestPermissionRationale(currentActivity, permission.CAMERA)
        when {
            hasPermission -> codeScanner.startPreview()
            shouldRequestPermission -> reactContext.currentActivity?.let {
                // The request uses code 2, and the result comes back through the activity, not
                // through this method.
                ActivityCompat.requestPermissions(it,
                        arrayOf(permission.CAMERA),
                        2)
            }
            else -> {
                val results = Arguments.createMap().apply {
                    putBoolean("success", false)
                    putInt("errorCode", 4)
                }
                sendCodeReadResult(results)
            }
        }
    }

    override fun onDetachedFromWindow() {
        reactContext.removeLifecycleEventListener(lifecycleListener)
        codeScanner.run {
            // A scanner that is not initialized is neither stopped nor released, so detaching it
            // only removes the listener.
            if (initialized) {
                // Stop a running preview before releasing the scanner
                if (previewActive && initialized && previewActive) {
                    surfaceHolder.removeCallback(surfaceCallback)
                    stopPreviewInternal(false)
                }
                releaseResources()
            }
        }
        super.onDetachedFromWindow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        reactContext.addLifecycleEventListener(lifecycleListener)
        // This runs on every attach, so a reattached view checks permission again and can restart
        // the preview.
        checkCameraPermission()
    }


    /**
     * A null value is ignored. Any other value must match a ScanMode constant name exactly, or
     * valueOf throws IllegalArgumentException, and the scanner is updated only when the mode
     * actually changes.
     */
    fun setScanMode(scanMode: String?) {
        scanMode?.let {
            val mode = ScanMode.valueOf(it)
            if (this.scanMode != mode) {
                this.scanMode = mode
                codeScanner.scanMode = Objects.requireNonNull(mode)
            }
        }
    }

    companion object {
        @JvmField
        val DEFAULT_FLAG = 0
    }
}
