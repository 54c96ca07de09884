// Stand-in for the photo editor SDK's ChunkPool (outside code): hands out chunk rects and takes all of them back at once.
package ly.img.android.pesdk.backend.model.chunk;

import java.util.ArrayList;
import java.util.List;

public class ChunkPool {
    private final List<ChunkRect> obtained = new ArrayList<>();

    public static ChunkPool obtain() {
        return new ChunkPool();
    }

    ChunkRect add(ChunkRect rect) {
        obtained.add(rect);
        return rect;
    }

    public void recycle() {
        for (ChunkRect rect : obtained) rect.recycle();
        obtained.clear();
    }
}
