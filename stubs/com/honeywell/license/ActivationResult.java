// Stand-in for Honeywell's activation result (outside code): every code but SUCCESS's is a failure.
package com.honeywell.license;

public enum ActivationResult {
    SUCCESS,
    FAILED_BLANK_ID,
    FAILED_REFUSED;

    public static ActivationResult fromInt(int code) {
        return code >= 0 && code < values().length ? values()[code] : FAILED_REFUSED;
    }
}
