package com.belvomex.capture.socketcam.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/** Sends the user to the app store to install or update the companion app, then closes the screen. */
public final class CompanionUpgradeListener implements DialogInterface.OnClickListener {
    public final SocketCamC820Presenter owner;

    public CompanionUpgradeListener(SocketCamC820Presenter presenter) {
        this.owner = presenter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Activity activity = owner.activityRef.get();
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/search?q=sktcompanion")));
        activity.finish();
    }
}
