// Stand-in for the SocketCam SDK's capture client (outside code): holds the scan state, records what it is asked and hands decoded data to its listener.
package com.belvomex.capture.socketcam.client;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.belvomex.capture.socketcam.engine.EngineBase;
import com.belvomex.capture.socketcam.zxing.scanner.ScanSession;
import com.belvomex.capture.socketcam.zxing.scanner.ScannerView;

public class CaptureClient extends ScanSession {
    public int deviceHandle;
    public boolean autoStart;
    public EngineBase engine;
    public boolean enabled;
    public String statusMessage;
    public ScanListener listener;
    public Intent intent;
    public Bundle extras;
    public boolean scanStarted;
    public boolean scanPrepared;

    public CaptureClient(Activity activity, ScannerView view) {
        decoderView = view;
    }

    public void initFromIntent(Intent intent, Bundle extras) {
        this.intent = intent;
        this.extras = extras;
    }

    public void startScan() {
        scanStarted = true;
        timer.start();
    }

    public void prepareScan() {
        scanPrepared = true;
    }

    /** Called by the decoder with each decoded barcode; the listener hears it on the main thread. */
    public void onDecoded(String data) {
        handler.post(() -> {
            if (enabled && !destroyed && listener != null) {
                listener.onScanData(data);
            }
        });
    }
}
