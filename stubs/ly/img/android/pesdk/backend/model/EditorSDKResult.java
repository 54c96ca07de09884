// Stand-in for the photo editor SDK's EditorSDKResult (outside code): reads an editor's result Intent.
package ly.img.android.pesdk.backend.model;

import android.content.Intent;
import android.net.Uri;

public class EditorSDKResult {
    /** The extras an editor's result Intent carries: the edited image and the image it was given. */
    public static final String RESULT_URI = "RESULT_URI", SOURCE_URI = "SOURCE_URI";

    private final Intent intent;

    public EditorSDKResult(Intent intent) {
        this.intent = intent;
    }

    public Uri getResultUri() {
        return intent.getParcelableExtra(RESULT_URI);
    }

    public Uri getSourceUri() {
        return intent.getParcelableExtra(SOURCE_URI);
    }
}
