/*
 * Presenter for the C820 screen. It holds the bound scanner view, the menu button, the
 * CaptureClient and the scan callback, plus the two dialogs created by the menu and upgrade flow,
 * which the activity reads back on destroy. Cancel, camera-switch and torch requests from the base
 * presenter are carried out on the scanner view or on the client's engine.
 */
package com.belvomex.capture.socketcam.view;

import android.app.AlertDialog;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

import com.base69f42494a5748c56264a7f75.app.R;
import com.belvomex.capture.socketcam.client.CaptureClient;

import java.lang.ref.WeakReference;

public final class SocketCamC820Presenter extends SocketCamPresenter {

    public AlertDialog upgradeDialog;

    public SocketCamC820View scannerView;

    public CaptureClient client;

    public ImageButton menuButton;

    public AlertDialog companionDialog;

    public C820ScanCallback scanCallback;

    public SocketCamC820Presenter(WeakReference reference) {
        super(reference);
    }

    @Override
    public final void onScanCanceled() {
        if (client != null) {
            Log.d("c", "onDataScanCanceled");
            if (client.engine != null) {
                client.engine.cancelScan(client.deviceHandle);
            }
        }
    }

    @Override
    public final void switchCamera() {
        // The view is paused before the facing changes and resumed after, so the new setting takes
        // effect on resume. The facing comes from the old flag: false gives 1 and the flag becomes
        // true, and the next call gives 0 and sets the flag back to false.
        scannerView.pause();
        scannerView.getCameraSettings().cameraFacing = !cameraSwitched ? 1 : 0;
        scannerView.barcodeView.resume();
        cameraSwitched = !cameraSwitched;
    }

    @Override
    public final String getTitle() {
        return activityRef.get().getString(R.string.socketcam_c820);
    }

    @Override
    public final void bindViews(View parentView) {
        super.bindViews(parentView);

        scannerView = parentView.findViewById(R.id.barcode_scanner);
        menuButton = parentView.findViewById(R.id.btn_menu);
        menuButton.setOnClickListener(
                new MenuButtonClickListener(this, 1));

        // On API levels below Q (29) the menu button is hidden, so the overflow menu is not
        // offered there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            menuButton.setVisibility(View.GONE);
        }
    }

    @Override
    public final void setTorchEnabled(boolean enabled) {
        if (enabled) {
            scannerView.barcodeView.setTorch(true);
        } else {
            scannerView.barcodeView.setTorch(false);
        }
    }
}
