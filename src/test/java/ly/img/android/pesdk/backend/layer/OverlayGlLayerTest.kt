/*
 * Robolectric tests for OverlayGlLayer, with GLES20 uniform calls recorded by ShadowUniforms.
 * Setup builds a StateHandler, gives its TransformSettings a 1000 x 500 rect at (100, 50) and
 * builds the layer on the handler's OverlaySettings. The layer's lazily created parts are read
 * back by reflection. Comparing layer.renderRequests across draws shows when the layer asks for
 * its image again.
 */
package ly.img.android.pesdk.backend.layer

import android.graphics.RectF
import ly.img.android.opengl.canvas.GlLayerRect
import ly.img.android.opengl.programs.GlProgramLayerDraw
import ly.img.android.opengl.textures.GlFrameBufferTexture
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.model.config.OverlayConfig
import ly.img.android.pesdk.backend.model.constant.BlendMode
import ly.img.android.pesdk.backend.model.state.OverlaySettings
import ly.img.android.pesdk.backend.model.state.TransformSettings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.backend.operator.rox.models.RenderRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowUniforms::class])
class OverlayGlLayerTest {
    private lateinit var settings: OverlaySettings
    private lateinit var layer: OverlayGlLayer
    private val background = GlFrameBufferTexture()
    private val region = MultiRect.obtain(0f, 0f, 400f, 400f)

    @Before
    fun setUp() {
        ly.img.android.c.a = RuntimeEnvironment.getApplication()
        val handler = StateHandler()
        // The rect spans 100..1100 by 50..550, which is 1000 x 500.
        handler[TransformSettings::class].apply { x.h(this, TransformSettings.A[0], RectF(100f, 50f, 1100f, 550f)) }
        settings = handler[OverlaySettings::class]
        layer = OverlayGlLayer(handler, settings)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> part(name: String) =
        (OverlayGlLayer::class.java.getDeclaredField("$name\$delegate").apply { isAccessible = true }.get(layer) as Lazy<T>).value

    /**
     * Selects a config keyed "star" with the given drawable and normal blending.
     */
    private fun choose(image: Int) = settings.x.h(settings, OverlaySettings.A[0], OverlayConfig("star", image, BlendMode.NORMAL))

    @Test
    fun drawsNothingWhileTheOverlayIsNone() {
        assertFalse(layer.x())
        // With no overlay, drawing makes no request and leaves the background's unit at -1.
        layer.drawLayer(RenderRequest(region, null, true, 400, 400), background)
        assertEquals(listOf(0, -1), listOf(layer.renderRequests, background.unit))
    }

    @Test
    fun previewFitsTheImageFromTheTopLeftCornerLoadsItOnceAndSendsOpacityAndBlendMode() {
        choose(android.R.drawable.star_big_on)
        settings.y.h(settings, OverlaySettings.A[1], BlendMode.SCREEN)
        settings.z.h(settings, OverlaySettings.A[2], 0.4f)
        assertTrue(layer.x())
        val size = ImageSource.create(android.R.drawable.star_big_on).size
        // Drawing twice in preview shows the image is requested only once.
        repeat(2) { layer.drawLayer(RenderRequest(region, null, true, 400, 400), background) }
        // A square image over the 1000 x 500 rect keeps its width and reaches below the rect.
        assertEquals(1, size.width / size.height)
        // A square image as wide as the 1000 rect is 1000 tall, so from the top-left (100, 50) it
        // ends at y 1050.
        assertEquals(RectF(100f, 50f, 1100f, 1050f), part<GlLayerRect>("layerRect").quad)
        assertEquals(1, layer.renderRequests)
        val program = part<GlProgramLayerDraw>("programLayerDraw")
        // The recorded uniforms hold 0.4 and the SCREEN ordinal at the program's own locations.
        assertEquals(0.4f, ShadowUniforms.values[program.alphaLocation])
        assertEquals(BlendMode.SCREEN.ordinal, ShadowUniforms.values[program.blendModeLocation])

        // After layer.t() the next draw requests again, so the count reaches 2.
        layer.t()
        layer.drawLayer(RenderRequest(region, null, true, 400, 400), background)
        assertEquals(2, layer.renderRequests)
    }

    @Test
    fun exportLoadsTheTileOnEveryDrawOverTheRegion() {
        choose(android.R.drawable.star_big_on)
        // With the false flag, each draw requests again and the quad is the render region itself.
        repeat(2) { layer.drawLayer(RenderRequest(region, null, false, 400, 400), background) }
        assertEquals(2, layer.renderRequests)
        assertEquals(RectF(region), part<GlLayerRect>("layerRect").quad)
    }
}
