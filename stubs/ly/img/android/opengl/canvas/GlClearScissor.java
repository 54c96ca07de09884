// Stand-in for the photo editor SDK's GL scissor (outside code): keeps the clip rect and whether it is on; no GL renderer runs here.
package ly.img.android.opengl.canvas;

import android.graphics.RectF;

public class GlClearScissor {
    public final RectF rect = new RectF();
    public boolean enabled;

    /** Clips to the part of the layer rect that lies in the region. */
    public void setClipRect(RectF layerRect, RectF region) {
        if (!rect.setIntersect(layerRect, region)) rect.setEmpty();
    }

    public void enable() {
        enabled = true;
    }

    public void disable() {
        enabled = false;
    }
}
