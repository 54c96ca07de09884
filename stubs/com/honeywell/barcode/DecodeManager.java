// Stand-in for Honeywell's decode manager and its licence activation (outside code): activation always refuses; the bound correction is recorded.
package com.honeywell.barcode;

import android.content.Context;

import com.honeywell.license.ActivationResult;

public class DecodeManager {
    public static DecodeManager instance;
    public int boundCorrection;

    /** Prepares the decoder library: nothing to load here. */
    public static void e() {
    }

    public static synchronized DecodeManager a(Context context) {
        if (instance == null) {
            instance = new DecodeManager();
        }
        return instance;
    }

    /** Activates with the given id; no licence server is here, so it always refuses. */
    public int d(String activationId) {
        return ActivationResult.FAILED_REFUSED.ordinal();
    }

    public void SetBoundCorrection(int correction) {
        boundCorrection = correction;
    }
}
