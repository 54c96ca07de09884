// Stand-in for the photo editor SDK's context holder (outside code): the app context the editor reads its resources from.
package ly.img.android;

import android.content.Context;
import android.content.res.Resources;

public class c {
    /** The context the editor was initialised with. */
    public static Context a;
    /** Whether the host set the context itself; nothing here does. */
    public static boolean c;

    public static Resources d() {
        return a.getResources();
    }
}
