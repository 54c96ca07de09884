// Stand-in for the code-scanner library's CodeScanner (outside code): keeps the scanner's state as its
// callers drive it, under the member names they use; no camera opens, so no frame is decoded.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.view.SurfaceHolder;

public class CodeScanner {
    /** Guards the callbacks and the decoder. */
    public final Object initializeLock = new Object();
    /** The preview surface's holder, and the callback that follows that surface. */
    public final SurfaceHolder surfaceHolder;
    public final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override public void surfaceCreated(SurfaceHolder holder) {}
        @Override public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {}
        @Override public void surfaceDestroyed(SurfaceHolder holder) { stopPreviewInternal(true); }
    };
    public volatile ScanMode scanMode = ScanMode.SINGLE;
    public volatile DecodeCallback decodeCallback;
    public volatile ErrorCallback errorCallback;
    public volatile DecoderWrapper decoderWrapper;
    /** Initialised: the decoder is ready. */
    public volatile boolean initialized;
    /** The preview runs. */
    public volatile boolean previewActive;
    private volatile boolean flashEnabled;

    public CodeScanner(Context context, CodeScannerView view) {
        surfaceHolder = view.surfaceView.getHolder();
    }

    public void setFlashEnabled(boolean enabled) {
        flashEnabled = enabled;
    }

    /** Starts the preview, readying the decoder first. */
    public void startPreview() {
        synchronized (initializeLock) {
            if (!initialized) {
                decoderWrapper = new DecoderWrapper(new Decoder(decodeCallback));
                initialized = true;
            }
            surfaceHolder.addCallback(surfaceCallback);
            previewActive = true;
        }
    }

    /** Stops the preview; internal when the scanner stops it itself, as when its surface goes. */
    public void stopPreviewInternal(boolean internal) {
        previewActive = false;
    }

    /** Releases the decoder. */
    public void releaseResources() {
        synchronized (initializeLock) {
            previewActive = false;
            initialized = false;
            decoderWrapper = null;
        }
    }

    public static final class DecoderWrapper {
        public final Decoder decoder;

        DecoderWrapper(Decoder decoder) {
            this.decoder = decoder;
        }
    }

    public static final class Decoder {
        public volatile DecodeCallback callback;

        Decoder(DecodeCallback callback) {
            this.callback = callback;
        }
    }
}
