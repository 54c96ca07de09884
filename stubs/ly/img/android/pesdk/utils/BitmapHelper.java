// Stand-in for the photo editor SDK's BitmapHelper (outside code): decodes resources, with a placeholder for what can't be decoded.
package ly.img.android.pesdk.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

public class BitmapHelper {
    /** A one-pixel placeholder for an image that can't be decoded. */
    public static final Bitmap brokenBitmap = Bitmap.createBitmap(new int[]{Color.MAGENTA}, 1, 1, Bitmap.Config.ARGB_8888);

    public static Bitmap decodeResource(Resources resources, int id) {
        Bitmap bitmap = BitmapFactory.decodeResource(resources, id);
        return bitmap != null ? bitmap : brokenBitmap;
    }
}
