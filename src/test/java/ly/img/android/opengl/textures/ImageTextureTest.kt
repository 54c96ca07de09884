/*
 * Robolectric tests for ImageTexture loading and tiled rendering. Each texture gets an update
 * callback that appends to updates. For the setup texture, the callback records whether renderLock
 * is held when it fires, so the tests can count updates and check the lock. Loading fits the
 * decoded bitmap within the texture size. Rendering decodes a region into a tile and empties the
 * target when the region lies outside the image.
 */
package ly.img.android.opengl.textures

import android.graphics.RectF
import com.base69f42494a5748c56264a7f75.app.R
import ly.img.android.pesdk.backend.decoder.ImageSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ImageTextureTest {
    private val updates = mutableListOf<Boolean>()
    private lateinit var texture: ImageTexture

    @Before
    fun setUp() {
        ly.img.android.c.a = RuntimeEnvironment.getApplication()
        // The broken-file drawable is 64 x 48.
        texture = ImageTexture(null, 32, 48) { updates += texture.renderLock.isLocked }
    }

    @Test
    fun loadDecodesTheImageWithinTheTextureSizeAndMarksItLoaded() {
        texture.load().join()
        val bitmap = texture.glTexture!!.bitmap!!
        // Fitting the 64 x 48 drawable into 32 x 48 keeps 4:3, so width 32 sets a 0.5 scale and
        // the height becomes 24.
        assertEquals(listOf(32, 24), listOf(bitmap.width, bitmap.height))
        assertTrue(texture.loaded.get())
        // Exactly one update fired, and the lock was already released.
        assertEquals(listOf(false), updates)
    }

    @Test
    fun loadWithoutGlTextureEndsUnloadedAndSilent() {
        // With no GL texture the bitmap has nowhere to go, so nothing is marked loaded and no
        // update fires.
        texture.glTexture = null
        texture.load().join()
        assertFalse(texture.loaded.get())
        assertTrue(updates.isEmpty())
    }

    @Test
    fun renderDecodesTheTileAtItsSampleOrEmptiesTheTargetWhenDecodingFails() {
        val source = ImageTexture(ImageSource.create(R.drawable.imgly_broken_or_missing_file), 64, 48) { updates += false }
        source.render(RectF(0f, 0f, 64f, 48f), 16f).join()
        val tile = source.tileTexture.bitmap!!
        // Rendering the full 64 x 48 region with 16f yields a 16 x 12 tile, a quarter of each
        // side.
        assertEquals(listOf(16, 12), listOf(tile.width, tile.height))
        assertEquals(RectF(0f, 0f, 64f, 48f), RectF(source.targetRect))
        assertEquals(RectF(0f, 0f, 64f, 48f), source.targetRect.bounds)
        assertTrue(source.targetRect.isValid)

        // A region wholly outside the image cannot be decoded: the target empties, the earlier
        // tile bitmap stays and an update still fires, making two.
        source.render(RectF(100f, 100f, 164f, 148f), 16f).join()
        assertTrue(source.targetRect.isEmpty)
        assertEquals(tile, source.tileTexture.bitmap)
        assertEquals(2, updates.size)
    }
}
