// Stand-in for the photo editor SDK's GL layer rect (outside code): keeps the quad it is given and the program it is bound to.
package ly.img.android.opengl.canvas;

import android.graphics.Matrix;
import android.graphics.RectF;

import ly.img.android.opengl.programs.GlProgramLayerDraw;

public class GlLayerRect {
    public final RectF quad = new RectF();
    public final RectF region = new RectF();
    public GlProgramLayerDraw program;

    /** Sets the vertex quad within the region. */
    public void setVertexQuad(RectF quad, Matrix transformation, RectF region) {
        this.quad.set(quad);
        this.region.set(region);
    }

    /** Sets the texture quad within the region. */
    public void setTextureQuad(RectF quad, Matrix transformation, RectF region) {
        setVertexQuad(quad, transformation, region);
    }

    public void enable(GlProgramLayerDraw program) {
        this.program = program;
    }

    public void disable() {
        program = null;
    }
}
