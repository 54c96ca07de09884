/*
 * Wraps a BarcodeView that it adds as a child in the constructor. It passes camera settings,
 * decode formats, pause and resume straight through to that view.
 */
package com.belvomex.capture.socketcam.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.belvomex.capture.socketcam.engine.C820Engine;
import com.belvomex.capture.socketcam.zxing.scanner.BarcodeView;
import com.belvomex.capture.socketcam.zxing.scanner.CameraSettings;
import com.belvomex.capture.socketcam.zxing.scanner.ScannerView;

/** The C820 scanner view: a camera preview decoding the formats of the device it scans for. */
public class SocketCamC820View extends FrameLayout implements ScannerView {

    /**
     * Created with the view's own context, so it lives exactly as long as this layout.
     */
    public final BarcodeView barcodeView;

    public SocketCamC820View(Context context, AttributeSet attrs) {
        super(context, attrs);
        barcodeView = new BarcodeView(context);
        addView(barcodeView);
    }

    public CameraSettings getCameraSettings() {
        return barcodeView.getCameraSettings();
    }

    /**
     * Replaces the BarcodeView's decode formats with the symbologies C820Engine gives for this
     * device handle.
     */
    public void setupDecoderForDeviceHandle(int deviceHandle) {
        barcodeView.decodeFormats = C820Engine.instance.getSymbologies(deviceHandle);
    }

    /**
     * Forwarded unchanged to the BarcodeView.
     */
    @Override
    public void pause() {
        barcodeView.pause();
    }

    /**
     * Forwarded unchanged to the BarcodeView.
     */
    @Override
    public void resume() {
        barcodeView.resume();
    }
}
