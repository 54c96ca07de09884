// Stand-in for the photo editor SDK's render request (outside code): the region to render, its transformation and size,
// and whether the whole image is rendered as a preview or one tile of an export.
package ly.img.android.pesdk.backend.operator.rox.models;

import android.graphics.Matrix;

import ly.img.android.pesdk.backend.model.chunk.MultiRect;

public class RenderRequest {
    public final MultiRect region;
    public final Matrix transformation;
    public final boolean preview;
    public final int width;
    public final int height;

    public RenderRequest(MultiRect region, Matrix transformation, boolean preview, int width, int height) {
        this.region = region;
        this.transformation = transformation;
        this.preview = preview;
        this.width = width;
        this.height = height;
    }
}
