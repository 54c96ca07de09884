// Stand-in for Honeywell's decoder plugin (outside code): keeps its settings and result listeners and tells them each decode.
package com.honeywell.plugins;

import com.honeywell.barcode.ResultListener;

import java.util.ArrayList;
import java.util.Collection;

public class SwiftPlugin {
    public enum PLUGIN_TYPE { AR_STOCK, AR, DEFAULT }

    public boolean m;
    public boolean l;
    public final ArrayList<ResultListener> a_5 = new ArrayList<>();
    public PLUGIN_TYPE plugInType = PLUGIN_TYPE.DEFAULT;
    public int aimerColor;
    public String text;
    public int textColor;

    public void setAimerColor(int color) {
        aimerColor = color;
    }

    public void setText(String value) {
        text = value;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public Collection<ResultListener> getResultListeners() {
        return a_5;
    }

    public PLUGIN_TYPE getPlugInType() {
        return plugInType;
    }

    /** Called by the decoder with each decoded barcode. */
    public void onDecoded(String data) {
        for (ResultListener listener : new ArrayList<>(a_5)) {
            listener.onResult(data);
        }
    }
}
