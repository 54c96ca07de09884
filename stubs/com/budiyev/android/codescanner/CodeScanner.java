// Stand-in for the code-scanner library's CodeScanner (outside code): keeps the scanner's state as its
// callers drive it, under the member names they use; no camera opens, so no frame is decoded.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.view.SurfaceHolder;

public class CodeScanner {
    /** Guards the callbacks and the decoder. */
    public final Object a = new Object();
    /** The preview surface's holder, and the callback that follows that surface. */
    public final SurfaceHolder e;
    public final SurfaceHolder.Callback f = new SurfaceHolder.Callback() {
        @Override public void surfaceCreated(SurfaceHolder holder) {}
        @Override public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {}
        @Override public void surfaceDestroyed(SurfaceHolder holder) { j(true); }
    };
    public volatile ScanMode o = ScanMode.SINGLE;
    public volatile DecodeCallback q;
    public volatile ErrorCallback r;
    public volatile DecoderWrapper s;
    /** Initialised: the decoder is ready. */
    public volatile boolean u;
    /** The preview runs. */
    public volatile boolean A;
    private volatile boolean flashEnabled;

    public CodeScanner(Context context, CodeScannerView view) {
        e = view.surfaceView.getHolder();
    }

    public void f(boolean enabled) {
        flashEnabled = enabled;
    }

    /** Starts the preview, readying the decoder first. */
    public void h() {
        synchronized (a) {
            if (!u) {
                s = new DecoderWrapper(new Decoder(q));
                u = true;
            }
            e.addCallback(f);
            A = true;
        }
    }

    /** Stops the preview; internal when the scanner stops it itself, as when its surface goes. */
    public void j(boolean internal) {
        A = false;
    }

    /** Releases the decoder. */
    public void b() {
        synchronized (a) {
            A = false;
            u = false;
            s = null;
        }
    }

    public static final class DecoderWrapper {
        public final Decoder b;

        DecoderWrapper(Decoder b) {
            this.b = b;
        }
    }

    public static final class Decoder {
        public volatile DecodeCallback e;

        Decoder(DecodeCallback e) {
            this.e = e;
        }
    }
}
