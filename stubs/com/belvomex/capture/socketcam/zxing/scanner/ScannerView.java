// Stand-in for the SocketCam SDK's scanner view type (outside code): the view a scan session pauses and resumes.
package com.belvomex.capture.socketcam.zxing.scanner;

public interface ScannerView {
    void pause();

    void resume();
}
