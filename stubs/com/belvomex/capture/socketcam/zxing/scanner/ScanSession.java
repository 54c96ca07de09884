// Stand-in for the SocketCam SDK's scan session (outside code): holds the session state that the screens drive.
package com.belvomex.capture.socketcam.zxing.scanner;

import android.os.Handler;
import android.os.Looper;

public class ScanSession {
    public boolean destroyed;
    public final SessionTimer timer = new SessionTimer();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public ScannerView decoderView;
    public int orientationLock = -1;

    public void resume() {
        decoderView.resume();
        timer.start();
    }
}
