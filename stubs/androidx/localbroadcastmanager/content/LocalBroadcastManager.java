// Stand-in for AndroidX LocalBroadcastManager (outside code): keeps the process's receivers and delivers each sent intent to those whose filter matches.
package androidx.localbroadcastmanager.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class LocalBroadcastManager {
    public static LocalBroadcastManager instance;
    private final Context context;
    private final Map<BroadcastReceiver, IntentFilter> receivers = new ConcurrentHashMap<>();

    private LocalBroadcastManager(Context context) {
        this.context = context;
    }

    public static synchronized LocalBroadcastManager getInstance(Context context) {
        if (instance == null) {
            instance = new LocalBroadcastManager(context.getApplicationContext());
        }
        return instance;
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        // Registering again replaces the receiver's filter; AndroidX keeps each one.
        receivers.put(receiver, filter);
    }

    /** True when a receiver took the intent. */
    public boolean sendBroadcast(Intent intent) {
        boolean delivered = false;
        for (Map.Entry<BroadcastReceiver, IntentFilter> entry : receivers.entrySet()) {
            if (entry.getValue().match(null, intent, false, "LocalBroadcastManager") >= 0) {
                // Delivers at once, on the calling thread; AndroidX posts to the main thread.
                entry.getKey().onReceive(context, intent);
                delivered = true;
            }
        }
        return delivered;
    }
}
