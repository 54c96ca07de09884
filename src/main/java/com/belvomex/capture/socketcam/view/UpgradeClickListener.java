/*
 * Runs when the user confirms the upgrade dialog. It broadcasts an upgrade event inside the app
 * and builds a query string from the package name, a stored provider id, the stored token and the
 * SDK version. It then opens that query in the companion app and finishes the current activity. If
 * anything in that chain throws, a second dialog offers to upgrade the companion app instead. That
 * dialog is kept on the presenter so the activity can dismiss it on destroy.
 */
package com.belvomex.capture.socketcam.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.base69f42494a5748c56264a7f75.app.R;
import com.belvomex.capture.socketcam.utilities.SocketCamPreferences;

import java.util.UUID;

public final class UpgradeClickListener implements DialogInterface.OnClickListener {
    public final SocketCamC820Presenter owner;

    public UpgradeClickListener(SocketCamC820Presenter presenter) {
        this.owner = presenter;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        LocalBroadcastManager.getInstance(this.owner.activityRef.get())
                .sendBroadcast(new Intent("com.belvomex.capture.android.ACTION_SOCKETCAM_UPGRADE_TIME"));

        try {
            // The app id is the package name with "android:" in front, so the package
            // com.example.app gives appId=android:com.example.app.
            String appId = "android:" + this.owner.activityRef.get().getPackageName();
            StringBuffer sbuff = new StringBuffer("appId=");
            sbuff.append(appId).append("&deviceProviderId=");
            SocketCamPreferences providerStore = new SocketCamPreferences(this.owner.activityRef.get());
            SharedPreferences providerPrefs = providerStore.preferences;
            String providerId;
            if (providerPrefs == null) {
                providerId = "";
            } else {
                providerId = providerPrefs.getString("provider", "");
            }
            // Generate and persist a provider id on first use
            if (providerId.isEmpty()) {
                providerId = UUID.randomUUID().toString();
                // commit writes synchronously, so later reads in this process see the new id. When
                // the preferences object is null, a new UUID is used for this call only and is not
                // stored.
                SharedPreferences savedPrefs = providerStore.preferences;
                if (savedPrefs != null) {
                    SharedPreferences.Editor editor = savedPrefs.edit();
                    editor.putString("provider", providerId);
                    editor.commit();
                }
            }
            sbuff.append(providerId)
                    .append("&sdkToken=");
            SharedPreferences tokenPrefs = new SocketCamPreferences(this.owner.activityRef.get()).preferences;
            // A missing preferences object or token gives an empty sdkToken value.
            sbuff.append(tokenPrefs != null ? tokenPrefs.getString("Token", "") : "")
                    .append("&sdkVersion=")
                    .append("1.8.57");
            String companionInfo = sbuff.toString();

            Intent companionIntent = new Intent(Intent.ACTION_VIEW);
            // The built query is appended after the fixed entitlements path of the companion
            // scheme.
            companionIntent.setData(Uri.parse("sktcompanion://entitlements/c860?" + companionInfo));
            this.owner.activityRef.get().startActivity(companionIntent);
            Activity activity = this.owner.activityRef.get();
            // The activity finishes only after the companion launch returned without throwing.
            activity.finish();
        } catch (Exception e) {
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this.owner.activityRef.get());
            alertBuilder.setTitle(R.string.popup_title);
            alertBuilder.setMessage(R.string.error_companion_version);
            alertBuilder.setPositiveButton(R.string.upgrade, new CompanionUpgradeListener(this.owner));
            alertBuilder.setNegativeButton(R.string.cancel, new CompanionCancelListener());
            this.owner.companionDialog = alertBuilder.create();
            this.owner.companionDialog.show();
        }
        // The confirmation dialog is dismissed on both the success path and the failure path.
        dialog.dismiss();
    }
}
