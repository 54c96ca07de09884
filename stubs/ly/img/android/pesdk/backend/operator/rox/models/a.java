// Stand-in for the photo editor SDK's render request (outside code): the region to render, its transformation and size,
// and whether the whole image is rendered as a preview (e) or one tile of an export.
package ly.img.android.pesdk.backend.operator.rox.models;

import android.graphics.Matrix;

import ly.img.android.pesdk.backend.model.chunk.b;

public class a {
    public final b c;
    public final Matrix d;
    public final boolean e;
    public final int width;
    public final int height;

    public a(b region, Matrix transformation, boolean preview, int width, int height) {
        this.c = region;
        this.d = transformation;
        this.e = preview;
        this.width = width;
        this.height = height;
    }
}
