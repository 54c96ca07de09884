// Stand-in for the photo editor SDK's image texture (outside code): the GL textures of an image source, filled on worker threads,
// the whole image by ImageLoadTask or one tile of it by ChunkRenderTask.
package ly.img.android.opengl.textures

import android.graphics.RectF
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantLock
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.chunk.ChunkRect

class ImageTexture(val imageSource: ImageSource?, val width: Int, val height: Int, val updateListener: UpdateListener) {
    fun interface UpdateListener {
        fun notifyUpdate()
    }

    var glTexture: GlImageTexture? = GlImageTexture(GlImageTexture.a.a)
    val tileTexture = GlImageTexture(GlImageTexture.a.a)
    val targetRect = ChunkRect()
    val loaded = AtomicBoolean(false)
    val renderLock = ReentrantLock()
    val sourceRect = RectF()
    val sampleScales = floatArrayOf(1f)
    var angle = 0f

    fun load(): Thread = ImageLoadTask("ImageLoadTask", this).apply { start() }

    /** Renders the part [source] of the image, shown at [sampleScale] pixels across. */
    fun render(source: RectF, sampleScale: Float): Thread {
        sourceRect.set(source)
        sampleScales[0] = sampleScale
        return ChunkRenderTask("ChunkRenderTask", this).apply { start() }
    }
}
