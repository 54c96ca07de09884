// Stand-in for AndroidX's ContextCompat (outside code): hands on to the platform.
package androidx.core.content;

import android.content.Context;
import android.os.Process;

public class ContextCompat {
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
