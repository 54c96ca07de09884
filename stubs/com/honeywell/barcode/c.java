// Stand-in for Honeywell's SwiftDecoder (outside code; plain, no native decoder or camera): a singleton that records the symbologies, torch and camera it is given.
package com.honeywell.barcode;

import android.content.Context;

import com.honeywell.plugins.SwiftPlugin;

import java.util.ArrayList;
import java.util.List;

public class c {
    public static c instance;
    public final Context b;
    public final SwiftPlugin c = new SwiftPlugin();
    public final List<int[]> enabledSymbologies = new ArrayList<>();
    public ActiveCamera camera;
    public boolean torchOn;

    private c(Context context) {
        b = context;
    }

    public static synchronized c b(Context context) {
        if (instance == null) {
            instance = new c(context);
        }
        return instance;
    }

    /** Enables the given symbologies. */
    public void a(int... symbologies) {
        enabledSymbologies.add(symbologies);
    }

    /** Removes a result listener from the plugin. */
    public void c(ResultListener listener) {
        c.a_5.remove(listener);
    }

    /** Selects the camera. */
    public void d(ActiveCamera activeCamera) {
        camera = activeCamera;
    }

    public void setTorch(boolean on) {
        torchOn = on;
    }
}
