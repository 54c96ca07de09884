// Stand-in for the SocketCam SDK's scan listener (outside code): told the data of each decoded scan.
package com.belvomex.capture.socketcam.client;

public interface ScanListener {
    void onScanData(String data);
}
