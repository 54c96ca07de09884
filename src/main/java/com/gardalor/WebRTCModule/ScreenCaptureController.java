package com.gardalor.WebRTCModule;

import android.content.Context;
import android.content.Intent;

import org.webrtc.ScreenCapturerAndroid;

/** The capture behind a screen track: a WebRTC screen capturer at the given size. */
public class ScreenCaptureController {
    static final int FRAMERATE = 30;

    final Context context;
    final int width;
    final int height;
    final Intent mediaProjectionData;
    ScreenCapturerAndroid videoCapturer;

    public ScreenCaptureController(Context context, int width, int height, Intent mediaProjectionData) {
        this.context = context;
        this.width = width;
        this.height = height;
        this.mediaProjectionData = mediaProjectionData;
    }

    /** Null when there is no projection data, that is, no consent to capture the screen. */
    ScreenCapturerAndroid startCapture() {
        if (mediaProjectionData == null) {
            return null;
        }
        videoCapturer = new ScreenCapturerAndroid(context, mediaProjectionData);
        videoCapturer.startCapture(width, height, FRAMERATE);
        return videoCapturer;
    }
}
