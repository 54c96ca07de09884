/*
 * Handles taps in a popup menu on the C820 scanner screen. The upgrade item builds a confirmation
 * dialog whose buttons go to the upgrade and cancel listeners. The other two items open web pages
 * in a browser. Every Activity lookup goes through the presenter's weak activity reference.
 */
package com.belvomex.capture.socketcam.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.base69f42494a5748c56264a7f75.app.R;

public final class OverflowMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final SocketCamC820Presenter owner;

    public OverflowMenuListener(SocketCamC820Presenter presenter) {
        this.owner = presenter;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.menu_upgrade:

                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this.owner.activityRef.get());
                alertBuilder.setTitle(R.string.popup_title);
                alertBuilder.setMessage(R.string.popup_message);
                alertBuilder.setPositiveButton(R.string.ok, new UpgradeClickListener(this.owner));
                alertBuilder.setNegativeButton(R.string.cancel, new UpgradeCancelListener());
                // The dialog is kept on the presenter so the activity's onDestroy can dismiss it
                // and its window is not leaked.
                this.owner.upgradeDialog = alertBuilder.create();
                this.owner.upgradeDialog.show();
                break;
            case R.id.menu_about:
                Intent browserIntent =
                        new Intent(Intent.ACTION_VIEW, Uri.parse("https://sckt.tech/sdk-aboutsocketcam"));
                this.owner.activityRef.get().startActivity(browserIntent);
                break;
            case R.id.menu_survey:
                browserIntent =
                        new Intent(Intent.ACTION_VIEW, Uri.parse("https://sckt.tech/sdk-feedbacksocketcam"));
                this.owner.activityRef.get().startActivity(browserIntent);
                break;
        }
        // True is returned for every item, including ids not matched above, so the click is always
        // reported as handled.
        return true;
    }
}
