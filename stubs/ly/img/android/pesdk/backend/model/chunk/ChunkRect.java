// Stand-in for the photo editor SDK's ChunkRect (outside code): a region of an image, with the bounds and transform it was cut from.
package ly.img.android.pesdk.backend.model.chunk;

import android.graphics.Matrix;
import android.graphics.RectF;

public class ChunkRect extends RectF {
    public boolean isValid;
    public final RectF bounds = new RectF();
    private final Matrix matrix = new Matrix();

    public static ChunkRect obtain() {
        return new ChunkRect();
    }

    public static ChunkRect obtain(ChunkPool pool) {
        return pool.add(new ChunkRect());
    }

    public static ChunkRect obtain(ChunkPool pool, RectF source) {
        ChunkRect rect = obtain(pool);
        rect.set(source);
        if (source instanceof ChunkRect) rect.copyFrom((ChunkRect) source);
        return rect;
    }

    public void setMatrix(Matrix matrix) {
        this.matrix.set(matrix);
    }

    /** Copies the values, not the object, as the source goes back to its pool. */
    public void copyFrom(ChunkRect other) {
        set(other);
        isValid = other.isValid;
        bounds.set(other.bounds);
        matrix.set(other.matrix);
    }

    public void scale(float factor) {
        left *= factor;
        top *= factor;
        right *= factor;
        bottom *= factor;
    }

    public void recycle() {
        setEmpty();
        isValid = false;
        bounds.setEmpty();
        matrix.reset();
    }
}
