// Stand-in for the photo editor SDK's multi-rect (outside code): a rect that can be linked to the next one of its pool.
package ly.img.android.pesdk.backend.model.chunk;

import android.graphics.RectF;

public class MultiRect extends RectF {
    MultiRect next;

    public static MultiRect obtain(float left, float top, float right, float bottom) {
        MultiRect rect = new MultiRect();
        rect.set(left, top, right, bottom);
        return rect;
    }

    /** Links the next rect of the chain. */
    public void setNext(MultiRect next) {
        this.next = next;
    }

    /** The width to height ratio. */
    public float aspectRatio() {
        return width() / height();
    }

    public void setTop(float top) {
        this.top = top;
    }

    public void setLeft(float left) {
        this.left = left;
    }

    public void setRight(float right) {
        this.right = right;
    }

    public void setBottom(float bottom) {
        this.bottom = bottom;
    }
}
