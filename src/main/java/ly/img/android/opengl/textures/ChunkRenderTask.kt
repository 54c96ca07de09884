/*
 * Renders one tile of an ImageTexture on its own named thread. run holds the texture's renderLock
 * while it decodes the source region at a reduced sample. On success it stores the bitmap in
 * tileTexture and copies texSource into targetRect; on failure it empties targetRect. The pool is
 * recycled and updateListener notified only after the lock is released.
 */
package ly.img.android.opengl.textures

import com.base69f42494a5748c56264a7f75.app.R
import kotlin.math.max
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.chunk.ChunkPool
import ly.img.android.pesdk.backend.model.chunk.ChunkRect
import ly.img.android.pesdk.utils.ChunkTransformer
import ly.img.android.pesdk.utils.ThreadUtils

internal class ChunkRenderTask(name: String, private val texture: ImageTexture) : ThreadUtils.NamedThread(name) {
    override fun run() {
        val chunkPool = ChunkPool.obtain()
        val lock = texture.renderLock
        val sourceRect = texture.sourceRect
        lock.lock()

        try {
            val drawable = texture.imageSource
                ?: ImageSource.create(
                    R.drawable.imgly_broken_or_missing_file
                )

            // Example: a sourceRect 2000 wide with sampleScales[0] of 500 gives 4, while a width
            // of 300 gives 0.6, which truncates to 0 and is raised to 1.
            val scale = sourceRect.width() / texture.sampleScales[0]
            val sample = max(scale.toInt(), 1)
            val texSource = ChunkRect.obtain(chunkPool, sourceRect)
            val w = texture.width
            val h = texture.height
            val glRect = ChunkRect.obtain(chunkPool)
            glRect.set(0f, 0f, w.toFloat(), h.toFloat())
            // texSource keeps sourceRect's coordinates, takes the full texture size as bounds and
            // has no matrix, and it is what targetRect receives on success.
            texSource.isValid = true
            texSource.bounds.set(glRect)
            texSource.setMatrix(null)
            val chunkRect = ChunkRect.obtain(chunkPool, texSource)
            ChunkTransformer.transform(chunkRect, w, h, -texture.angle)
            val bitmap = drawable.getBitmap(chunkRect, sample)
            val targetRect = texture.targetRect
            val success = bitmap != null
            if (success) {
                texture.tileTexture.setBitmap(bitmap)
                targetRect.copyFrom(texSource)
            }

            if (!success) {
                targetRect.setEmpty()
            }

        } finally {
            lock.unlock()
        }

        chunkPool.recycle()
        texture.updateListener.notifyUpdate()
    }
}
