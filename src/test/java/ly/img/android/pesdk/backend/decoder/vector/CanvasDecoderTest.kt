/*
 * Robolectric tests for CanvasDecoder, run with native graphics so that pixel values are real. The
 * decoder turns a CanvasDecoderDrawable class into bitmaps. HalfRed and its subclasses differ only
 * in which constructor exists, and each records in made which one ran, so the tests can see the
 * order in which the decoder tries constructors. Slices are asked for by ChunkRect with a sample
 * factor, and whole images by target size.
 */
package ly.img.android.pesdk.backend.decoder.vector

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import ly.img.android.pesdk.backend.model.ImageSize
import ly.img.android.pesdk.backend.model.chunk.ChunkRect
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** 1000 x 500, its right half red. */
open class HalfRed(val made: String) : CanvasDecoderDrawable() {
    /**
     * Used when the class is built from a Context alone, and marks the instance as "context".
     */
    constructor(context: Context) : this("context")
    /**
     * A 2:1 size, so fitting into a square halves the height.
     */
    override val size: ImageSize? = ImageSize(1000, 500)
    override fun draw(canvas: Canvas) {
        // Clipping to the right half before filling leaves the left half untouched.
        canvas.clipRect(500, 0, 1000, 500)
        canvas.drawColor(Color.RED)
    }
}

class WithMetadata(context: Context, metadata: Map<String, String>?) : HalfRed("map")
class WithoutContext : HalfRed("none")
/**
 * Has the map constructor but throws while being built.
 */
class Failing(context: Context, metadata: Map<String, String>?) : HalfRed("map") {
    init { error("no drawing") }
}
/**
 * Abstract, so it cannot be instantiated by any constructor.
 */
abstract class Abstract : HalfRed("abstract")

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CanvasDecoderTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        ly.img.android.c.a = context
    }

    private fun decoder(type: Class<out CanvasDecoderDrawable>) = CanvasDecoder(context, type)

    @Test
    fun drawsSlicesAndWholeImagesAtTheirSample() {
        val decoder = decoder(HalfRed::class.java)
        // Sample 2 halves the 1000 x 250 slice to 500 x 125.
        val half = decoder.getBitmap(ChunkRect.obtain().apply { set(0f, 0f, 1000f, 250f) }, 2)!!
        assertEquals(listOf(500, 125), listOf(half.width, half.height))
        // Fitting 1000 x 500 into 400 x 400 with the 2:1 ratio kept gives 400 x 200.
        val whole = decoder.getBitmap(400, 400, true, null)!!
        assertEquals(listOf(400, 200), listOf(whole.width, whole.height))
        // The slice starting at x = 500 is all red, at any sample.
        val right = decoder.getBitmap(ChunkRect.obtain().apply { set(500f, 0f, 1000f, 500f) }, 2)!!
        assertEquals(Color.RED, right.getPixel(0, 0))
    }

    @Test
    fun decodesTheSizeOnAWorkerWhenAskedOnTheMainThread() {
        // Robolectric runs tests on the main thread, so this exercises the off-main path.
        val size = decoder(HalfRed::class.java).decodeSize()
        assertEquals(listOf(1000, 500), listOf(size.width, size.height))
    }

    @Test
    fun triesTheMapThenTheContextThenTheBareConstructorElseTheBrokenDrawable() {
        assertEquals("map", (decoder(WithMetadata::class.java).drawInstance.value as HalfRed).made)
        assertEquals("context", (decoder(HalfRed::class.java).drawInstance.value as HalfRed).made)
        assertEquals("none", (decoder(WithoutContext::class.java).drawInstance.value as HalfRed).made)
        // A throwing constructor and an abstract class both end in BrokenCanvasDecoderDrawable
        // rather than an exception.
        assertTrue(decoder(Failing::class.java).drawInstance.value is BrokenCanvasDecoderDrawable)
        assertTrue(decoder(Abstract::class.java).drawInstance.value is BrokenCanvasDecoderDrawable)
    }

    @Test
    fun invalidateMakesANewDrawing() {
        val decoder = decoder(HalfRed::class.java)
        val first = decoder.drawInstance.value
        // After invalidate, the next read builds a fresh instance.
        decoder.invalidate()
        assertNotSame(first, decoder.drawInstance.value)
    }
}
