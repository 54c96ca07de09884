/*
 * Hosts the C820 camera scanner and wires a presenter, its scan callback, the layout views and a
 * CaptureClient that drives scanning. The lifecycle methods reach that client through
 * presenter.client. onDestroy stops the client's timer and queued handler work and dismisses any
 * dialogs the presenter holds. onPause and onResume stop and restart the client, and the
 * orientation lock is saved across recreation.
 */
package com.belvomex.capture.socketcam.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.base69f42494a5748c56264a7f75.app.R;
import com.belvomex.capture.socketcam.client.CaptureClient;
import com.belvomex.capture.socketcam.engine.C820Engine;
import com.belvomex.capture.socketcam.zxing.scanner.ScanSession;

import java.lang.ref.WeakReference;

public class SocketCamC820Activity extends SocketCamBaseActivity {

    public SocketCamC820Presenter presenter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeakReference reference = new WeakReference<>(this);
        SocketCamC820Presenter created = new SocketCamC820Presenter(reference);
        // The callback is created before the client exists and is attached to it further down,
        // once the client is built.
        created.scanCallback = new C820ScanCallback(created);
        presenter = created;
        setContentView(R.layout.activity_socketcam_c820);
        // Views must be bound before the client is constructed, because the client takes
        // presenter.scannerView, which bindViews fills in.
        presenter.bindViews(findViewById(android.R.id.content));
        SocketCamC820Presenter current = presenter;
        // Device handle and auto-start flag come from the base activity and are copied to the
        // presenter and then to the client.
        current.deviceHandle = this.deviceHandle;
        current.autoStart = this.autoStart;
        current.engine = C820Engine.instance;
        Bundle extras = current.activityRef.get().getIntent().getExtras();
        Activity activity = current.activityRef.get();
        CaptureClient client = new CaptureClient(activity, current.scannerView);
        client.deviceHandle = current.deviceHandle;
        client.autoStart = current.autoStart;
        client.engine = current.engine;
        // Intent settings are applied before starting or preparing, so scanning begins with them
        // in place.
        client.initFromIntent(activity.getIntent(), extras);
        client.enabled = true;
        client.statusMessage = "";
        // With auto-start the scan runs at once; otherwise the client only prepares and waits.
        if (client.autoStart) {
            client.startScan();
        } else {
            client.prepareScan();
        }
        current.client = client;
        client.listener = current.scanCallback;
        current.scannerView.setupDecoderForDeviceHandle(current.deviceHandle);
        current.scannerView.barcodeView.setTorch(false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SocketCamC820Presenter current = presenter;
        ScanSession session = current.client;
        if (session != null) {
            // Marking the session destroyed, cancelling its timer and clearing all pending handler
            // messages keeps queued scan work from running after the activity is gone.
            session.destroyed = true;
            session.timer.cancel();
            session.handler.removeCallbacksAndMessages(null);
        }
        // Either dialog may still be showing; dismissing them here keeps their windows from
        // leaking.
        Dialog companionDialog = current.companionDialog;
        if (companionDialog != null) {
            companionDialog.dismiss();
        }
        Dialog upgradeDialog = current.upgradeDialog;
        if (upgradeDialog != null) {
            upgradeDialog.dismiss();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        ScanSession session = presenter.client;
        if (session != null) {
            session.resume();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        ScanSession session = presenter.client;
        if (session != null) {
            session.timer.cancel();
            session.decoderView.pause();
        }
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        ScanSession session = presenter.client;
        if (session != null) {
            // The lock is written only when a session exists, so a restored bundle may lack this
            // key.
            outState.putInt("SAVED_ORIENTATION_LOCK", session.orientationLock);
        }
    }
}
