package com.belvomex.capture.socketcam.view;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.base69f42494a5748c56264a7f75.app.R;
import com.belvomex.capture.socketcam.engine.EngineBase;

import java.lang.ref.WeakReference;

/**
 * Base presenter of the SocketCam screens. bindViews wires the controls both screens share: the
 * title, the torch toggle, the camera switch and cancel.
 */
public abstract class SocketCamPresenter {

    public final WeakReference<Activity> activityRef;

    public boolean cameraSwitched;

    public int deviceHandle;

    public boolean autoStart;

    public EngineBase engine;

    public SocketCamPresenter(WeakReference<? extends Activity> reference) {
        activityRef = new WeakReference<>(reference.get());
    }

    public abstract void onScanCanceled();

    public abstract void switchCamera();

    public abstract String getTitle();

    public abstract void setTorchEnabled(boolean enabled);

    public void bindViews(View parentView) {
        ((TextView) parentView.findViewById(R.id.socketcam_title)).setText(getTitle());
        ((CompoundButton) parentView.findViewById(R.id.socketcam_torch))
                .setOnCheckedChangeListener((button, checked) -> setTorchEnabled(checked));
        parentView.findViewById(R.id.socketcam_switch_camera).setOnClickListener(view -> switchCamera());
        parentView.findViewById(R.id.socketcam_cancel).setOnClickListener(view -> {
            onScanCanceled();
            activityRef.get().finish();
        });
    }

    /** Hands decoded data to the engine for this device and closes the screen. */
    public void deliverScan(String data) {
        engine.onDecodedData(deviceHandle, data);
        activityRef.get().finish();
    }
}
