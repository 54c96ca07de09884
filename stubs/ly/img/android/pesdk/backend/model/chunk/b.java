// Stand-in for the photo editor SDK's multi-rect (outside code): a rect that can be linked to the next one of its pool.
package ly.img.android.pesdk.backend.model.chunk;

import android.graphics.RectF;

public class b extends RectF {
    b next;

    public static b J(float left, float top, float right, float bottom) {
        b rect = new b();
        rect.set(left, top, right, bottom);
        return rect;
    }

    /** Links the next rect of the chain. */
    public void k(b next) {
        this.next = next;
    }

    /** The width to height ratio. */
    public float y() {
        return width() / height();
    }

    public void f0(float top) {
        this.top = top;
    }

    public void d0(float left) {
        this.left = left;
    }

    public void e0(float right) {
        this.right = right;
    }

    public void W(float bottom) {
        this.bottom = bottom;
    }
}
