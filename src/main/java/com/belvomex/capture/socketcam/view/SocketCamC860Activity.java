/*
 * Hosts the C860 scanner, built on an external decoder library. onCreate reads an activation id
 * from the app manifest meta-data and activates the decoder. It then enables the engine's
 * symbologies for this device handle and sets plugin display options before picking the rear
 * camera. onStart configures the plugin once and registers the presenter's decode result listener,
 * and onStop hands that listener back to the decoder. An activation failure is reported through
 * the presenter, but setup continues afterwards.
 */
package com.belvomex.capture.socketcam.view;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.base69f42494a5748c56264a7f75.app.R;
import com.honeywell.barcode.ActiveCamera;
import com.honeywell.barcode.DecodeManager;
import com.honeywell.license.ActivationResult;
import com.honeywell.plugins.SwiftPlugin;
import com.belvomex.capture.socketcam.engine.C860Engine;

import decoding.DecoderContext;
import io.sentry.android.core.SentryLogcatAdapter;
import settings.PluginSettings;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public class SocketCamC860Activity extends SocketCamBaseActivity {

    public SocketCamC860Presenter presenter;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SocketCamC860Presenter created = new SocketCamC860Presenter(new WeakReference<>(this));
        // There is no result yet; the listener created next is bound to this presenter and is
        // registered in onStart.
        created.decodeResult = null;
        created.resultListener = new SocketCamC860Presenter.DecodeResultListener(created);
        this.presenter = created;
        setContentView(R.layout.activity_socketcam_c860);
        // bindViews runs after setContentView so it can find the layout's views.
        this.presenter.bindViews(findViewById(android.R.id.content));
        SocketCamC860Presenter current = this.presenter;
        int deviceHandle = this.deviceHandle;
        boolean autoStart = this.autoStart;
        Reference activityRef = current.activityRef;
        current.deviceHandle = deviceHandle;
        current.autoStart = autoStart;
        try {
            // The id comes from the application's manifest meta-data under
            // SWIFT_DECODER_ACTIVATION_ID. The lookup needs GET_META_DATA, or metaData would not
            // be filled.
            current.activationId = (String) ((Context) activityRef.get()).getPackageManager()
                    .getApplicationInfo(((Context) activityRef.get()).getPackageName(), PackageManager.GET_META_DATA).metaData
                    .get("SWIFT_DECODER_ACTIVATION_ID");
        } catch (PackageManager.NameNotFoundException e) {
            SentryLogcatAdapter.b("i", "Unable to get entitlementID");
            // A missing package reports failure but does not return, so the code below still runs.
            current.onActivationFailed();
        }
        Context context = (Context) activityRef.get();
        String activationId = String.valueOf(current.activationId);
        ActivationResult result;
        // An empty id is treated as a blank-id failure without calling the decoder. Any other
        // value is sent for activation, and the returned int is mapped to an ActivationResult.
        if (activationId.length() == 0) {
            result = ActivationResult.FAILED_BLANK_ID;
        } else {
            DecodeManager.e();
            result = ActivationResult.fromInt(DecodeManager.a(context.getApplicationContext()).d(activationId));
        }
        // Any result other than SUCCESS reports failure, and setup continues regardless.
        if (result != ActivationResult.SUCCESS) {
            SentryLogcatAdapter.b("i", "Activation failed");
            current.onActivationFailed();
        }
        current.engine = C860Engine.instance;
        current.decoder = com.honeywell.barcode.c.b(((Context) activityRef.get()).getApplicationContext());
        // Each symbology is enabled in its own call inside its own try, so one rejected value does
        // not stop the rest from being enabled.
        Iterator iterator = current.engine.getSymbologies(deviceHandle).iterator();
        while (iterator.hasNext()) {
            Long symbology = (Long) iterator.next();
            int[] symbologies = new int[]{symbology.intValue()};
            try {
                current.decoder.a(symbologies);
            } catch (Exception e) {
                com.honeywell.misc.a.c(e);
            }
        }
        // Each plugin setting has its own try for the same reason: a failing setter is logged and
        // the following ones still run.
        try {
            current.decoder.c.m = false;
        } catch (Exception e) {
            com.honeywell.misc.a.c(e);
        }
        try {
            current.decoder.c.l = true;
        } catch (Exception e) {
            com.honeywell.misc.a.c(e);
        }
        try {
            current.decoder.c.setAimerColor(-65536);
        } catch (Exception e) {
            com.honeywell.misc.a.c(e);
        }
        try {
            current.decoder.c.setText("");
        } catch (Exception e) {
            com.honeywell.misc.a.c(e);
        }
        try {
            current.decoder.c.setTextColor(-1);
        } catch (Exception e) {
            com.honeywell.misc.a.c(e);
        }
        // The rear camera is chosen last, after all decoder options are set.
        current.decoder.d(ActiveCamera.REAR_FACING);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onStart() {
        super.onStart();
        SocketCamC860Presenter current = this.presenter;
        com.honeywell.barcode.c decoder = current.decoder;
        SocketCamC860Presenter.DecodeResultListener listener = current.resultListener;
        SwiftPlugin plugin = decoder.c;
        try {
            // Plugin setup runs only while no result listeners are registered, so a repeated
            // onStart does not configure the plugin twice.
            if (plugin.getResultListeners().size() == 0) {
                try {
                    if (plugin.getPlugInType() == SwiftPlugin.PLUGIN_TYPE.AR_STOCK) {
                        DecodeManager.a(decoder.b).SetBoundCorrection(1);
                    }
                    SwiftPlugin.PLUGIN_TYPE plugInType = plugin.getPlugInType();
                    // arMode follows the plugin type: true for AR, false for any other type, and
                    // unchanged when no settings object exists.
                    if (plugInType == SwiftPlugin.PLUGIN_TYPE.AR) {
                        PluginSettings settings = DecoderContext.settings;
                        if (settings != null) {
                            settings.arMode = true;
                        }
                    }
                    if (plugin.getPlugInType() != SwiftPlugin.PLUGIN_TYPE.AR) {
                        PluginSettings settings = DecoderContext.settings;
                        if (settings != null) {
                            settings.arMode = false;
                        }
                    }
                    com.honeywell.plugins.a.a(plugin);
                } catch (Exception e) {
                    com.honeywell.misc.a.c(e);
                }
            }
            ArrayList listeners = plugin.a_5;
            // The contains check keeps the same listener from being added again on each onStart.
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        } catch (Exception e) {
            com.honeywell.misc.a.c(e);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        SocketCamC860Presenter current = this.presenter;
        current.decoder.c(current.resultListener);
    }
}
