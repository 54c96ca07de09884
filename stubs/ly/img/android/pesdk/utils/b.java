// Stand-in for the photo editor SDK's placeholder holder under its shortened name (outside code): BitmapHelper's placeholder.
package ly.img.android.pesdk.utils;

import android.graphics.Bitmap;

public class b {
    public static final Bitmap a = BitmapHelper.brokenBitmap;
}
