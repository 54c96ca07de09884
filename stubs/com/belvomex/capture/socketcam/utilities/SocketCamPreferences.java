// Stand-in for the SocketCam SDK's preference store (outside code): its own private SharedPreferences file.
package com.belvomex.capture.socketcam.utilities;

import android.content.Context;
import android.content.SharedPreferences;

public class SocketCamPreferences {
    public final SharedPreferences preferences;

    public SocketCamPreferences(Context context) {
        preferences = context.getSharedPreferences("socketcam", Context.MODE_PRIVATE);
    }
}
