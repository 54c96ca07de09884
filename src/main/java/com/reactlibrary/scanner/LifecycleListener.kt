package com.reactlibrary.scanner

import com.facebook.react.bridge.LifecycleEventListener

/** Runs the scanner view's camera with the host: resumes it through the permission check, stops it on pause and releases it on destroy. */
class LifecycleListener(private val view: RCTScannerView) : LifecycleEventListener {
    override fun onHostResume() = view.checkCameraPermission()

    override fun onHostPause() = view.codeScanner.stopPreviewInternal(false)

    override fun onHostDestroy() = view.codeScanner.releaseResources()
}
