// Stand-in for the photo editor SDK's ChunkTransformer (outside code): turns a chunk of a width x height image by an angle about its centre.
package ly.img.android.pesdk.utils;

import android.graphics.Matrix;

import ly.img.android.pesdk.backend.model.chunk.ChunkRect;

public class ChunkTransformer {
    public static void transform(ChunkRect chunk, int width, int height, float angle) {
        Matrix matrix = new Matrix();
        matrix.setRotate(angle, width / 2f, height / 2f);
        matrix.mapRect(chunk);
    }
}
