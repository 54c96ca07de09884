// Stand-in for WebRTC's ScreenCapturerAndroid (outside code): records the capture it is asked for; no natives, no frames.
package org.webrtc;

import android.content.Context;
import android.content.Intent;

public class ScreenCapturerAndroid {
    public final Context context;
    public final Intent mediaProjectionData;
    public int width;
    public int height;
    public int framerate;
    public boolean capturing;

    public ScreenCapturerAndroid(Context context, Intent mediaProjectionData) {
        this.context = context;
        this.mediaProjectionData = mediaProjectionData;
    }

    public void startCapture(int width, int height, int framerate) {
        this.width = width;
        this.height = height;
        this.framerate = framerate;
        capturing = true;
    }
}
