// Stand-in for Honeywell's error reporter (outside code): logs the exception.
package com.honeywell.misc;

import android.util.Log;

public class a {
    public static void c(Exception e) {
        Log.w("SwiftDecoder", e);
    }
}
