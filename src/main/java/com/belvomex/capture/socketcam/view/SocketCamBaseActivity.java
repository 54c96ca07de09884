package com.belvomex.capture.socketcam.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/** Base of the SocketCam screens: reads the device handle and auto-start flag from the launch extras. */
public abstract class SocketCamBaseActivity extends Activity {
    public static final String EXTRA_DEVICE_HANDLE = "deviceHandle";
    public static final String EXTRA_AUTO_START = "autoStart";

    public int deviceHandle;

    public boolean autoStart;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        deviceHandle = intent.getIntExtra(EXTRA_DEVICE_HANDLE, 0);
        autoStart = intent.getBooleanExtra(EXTRA_AUTO_START, false);
    }
}
