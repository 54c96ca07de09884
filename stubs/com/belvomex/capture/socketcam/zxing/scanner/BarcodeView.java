// Stand-in for the SocketCam SDK's camera preview (outside code; a device): keeps its camera settings, formats, torch and preview state.
package com.belvomex.capture.socketcam.zxing.scanner;

import android.content.Context;
import android.view.View;

import java.util.List;

public class BarcodeView extends View {
    public final CameraSettings cameraSettings = new CameraSettings();
    public List<Long> decodeFormats;
    public boolean torchOn;
    public boolean previewActive;

    public BarcodeView(Context context) {
        super(context);
    }

    public CameraSettings getCameraSettings() {
        return cameraSettings;
    }

    public void setTorch(boolean on) {
        torchOn = on;
    }

    public void resume() {
        previewActive = true;
    }

    public void pause() {
        previewActive = false;
    }
}
