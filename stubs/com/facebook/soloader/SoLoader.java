// Stand-in for SoLoader (outside code): keeps the library mapping it is given and loads no native code.
package com.facebook.soloader;

import android.content.Context;

public class SoLoader {
    public static ExternalSoMapping externalSoMapping;

    public static void init(Context context, int flags) {
    }
}
