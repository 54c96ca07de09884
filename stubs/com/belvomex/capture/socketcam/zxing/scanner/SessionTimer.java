// Stand-in for the SocketCam SDK's session timer (outside code): keeps whether it runs; it can be started again after cancel.
package com.belvomex.capture.socketcam.zxing.scanner;

public class SessionTimer {
    public boolean running;

    public void start() {
        running = true;
    }

    public void cancel() {
        running = false;
    }
}
