/*
 * Fills in SocketCamPresenter's hooks for the C860 device. Cancel tells the engine about this
 * device, while the camera switch and the torch go to decoder. DecodeResultListener sends each
 * decoded string on through deliverScan, which hands it to the engine and closes the screen.
 */
package com.belvomex.capture.socketcam.view;

import android.widget.Toast;

import com.base69f42494a5748c56264a7f75.app.R;
import com.honeywell.barcode.ActiveCamera;
import com.honeywell.barcode.ResultListener;

import java.lang.ref.WeakReference;

/** Presenter for the C860 decoder: torch and camera go through the Honeywell decoder. */
public final class SocketCamC860Presenter extends SocketCamPresenter {

    /**
     * The last decoded string, set just before it is delivered; null until the first result.
     */
    public String decodeResult;

    public DecodeResultListener resultListener;

    public String activationId;

    /**
     * Must be set before switchCamera or setTorchEnabled runs, since both call it directly.
     */
    public com.honeywell.barcode.c decoder;

    public SocketCamC860Presenter(WeakReference<? extends android.app.Activity> reference) {
        super(reference);
    }

    /** May run before the decoder exists, and more than once. */
    public void onActivationFailed() {
        Toast.makeText(activityRef.get(), R.string.socketcam_activation_failed, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onScanCanceled() {
        // With no engine attached, the cancel reaches no engine; bindViews' cancel button still
        // finishes the activity.
        if (engine != null) {
            engine.cancelScan(deviceHandle);
        }
    }

    @Override
    public void switchCamera() {
        // Flips on each press. Because cameraSwitched starts false, the first press picks the
        // front camera, the second the rear, and so on.
        cameraSwitched = !cameraSwitched;
        decoder.d(cameraSwitched ? ActiveCamera.FRONT_FACING : ActiveCamera.REAR_FACING);
    }

    @Override
    public String getTitle() {
        return activityRef.get().getString(R.string.socketcam_c860);
    }

    @Override
    public void setTorchEnabled(boolean enabled) {
        decoder.setTorch(enabled);
    }

    /** Hears the decoder: keeps the result and hands it to the engine. */
    public static final class DecodeResultListener implements ResultListener {
        public final SocketCamC860Presenter owner;

        public DecodeResultListener(SocketCamC860Presenter presenter) {
            this.owner = presenter;
        }

        @Override
        public void onResult(String data) {
            // Kept on the presenter before delivery; deliverScan then passes the same string to
            // the engine and finishes the activity.
            owner.decodeResult = data;
            owner.deliverScan(data);
        }
    }
}
