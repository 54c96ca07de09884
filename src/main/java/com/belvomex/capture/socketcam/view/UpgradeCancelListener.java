package com.belvomex.capture.socketcam.view;

import android.content.DialogInterface;

/** Cancels the upgrade: only closes the dialog. */
public class UpgradeCancelListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
