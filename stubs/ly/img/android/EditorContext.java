// Stand-in for the photo editor SDK's EditorContext (outside code): the editor's resources, from the context in c.
package ly.img.android;

import android.content.res.Resources;

public class EditorContext {
    public static Resources getResources() {
        return c.d();
    }
}
