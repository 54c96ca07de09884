package com.belvomex.capture.socketcam.view;

import com.belvomex.capture.socketcam.client.ScanListener;

/** Hears the C820 capture client: decoded data goes to the engine and the screen closes. */
public final class C820ScanCallback implements ScanListener {
    public final SocketCamC820Presenter owner;

    public C820ScanCallback(SocketCamC820Presenter presenter) {
        this.owner = presenter;
    }

    @Override
    public final void onScanData(String data) {
        owner.deliverScan(data);
    }
}
