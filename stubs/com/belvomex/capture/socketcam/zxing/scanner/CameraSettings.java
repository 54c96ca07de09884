// Stand-in for the SocketCam SDK's camera settings (outside code): the camera facing a preview opens.
package com.belvomex.capture.socketcam.zxing.scanner;

public class CameraSettings {
    public int cameraFacing;
}
