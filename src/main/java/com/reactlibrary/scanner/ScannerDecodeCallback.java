package com.reactlibrary.scanner;

import android.os.Handler;
import android.os.Looper;

import com.budiyev.android.codescanner.DecodeCallback;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.google.zxing.Result;

/** RCTScannerView's decode callback: sends the code to JS on the UI thread, as the decoder calls from its own. */
public final class ScannerDecodeCallback implements DecodeCallback {
    private final RCTScannerView view;

    public ScannerDecodeCallback(RCTScannerView view) {
        this.view = view;
    }

    @Override
    public void onDecoded(Result result) {
        WritableMap map = Arguments.createMap();
        map.putBoolean("success", true);
        map.putString("code", result.getText());
        new Handler(Looper.getMainLooper()).post(() -> view.sendCodeReadResult(map));
    }
}
