package com.reactlibrary.scanner;

import android.os.Handler;
import android.os.Looper;

import com.budiyev.android.codescanner.ErrorCallback;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

/** RCTScannerView's error callback: sends a failure to JS on the UI thread (errorCode 1: the scanner failed). */
public final class ScannerErrorCallback implements ErrorCallback {
    private final RCTScannerView view;

    public ScannerErrorCallback(RCTScannerView view) {
        this.view = view;
    }

    @Override
    public void onError(Throwable error) {
        WritableMap map = Arguments.createMap();
        map.putBoolean("success", false);
        map.putInt("errorCode", 1);
        new Handler(Looper.getMainLooper()).post(() -> view.sendCodeReadResult(map));
    }
}
