/*
 * Draws an overlay image over the rendered picture with OpenGL, mixing it with the background
 * texture in a shader that uses the settings' opacity and blend mode. drawLayer builds a quad that
 * covers the transformed image rect while keeping the overlay's aspect ratio. It loads the overlay
 * bitmap into a texture through loadBitmap, clips to the image area with a scissor, binds both
 * textures and draws. Preview draws reuse the loaded texture until t() clears bitmapApplied, while
 * final renders reload a cropped bitmap for every region.
 */
package ly.img.android.pesdk.backend.layer

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.opengl.GLES20
import com.base69f42494a5748c56264a7f75.app.R
import ly.img.android.opengl.canvas.GlClearScissor
import ly.img.android.opengl.canvas.GlLayerRect
import ly.img.android.opengl.programs.GlProgramLayerDraw
import ly.img.android.opengl.textures.GlFrameBufferTexture
import ly.img.android.opengl.textures.GlImageTexture
import ly.img.android.pesdk.backend.layer.base.GlLayer
import ly.img.android.pesdk.backend.layer.base.GlLayerBase
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.model.chunk.RectPool
import ly.img.android.pesdk.backend.model.config.OverlayConfig
import ly.img.android.pesdk.backend.model.constant.BlendMode
import ly.img.android.pesdk.backend.model.state.OverlaySettings
import ly.img.android.pesdk.backend.model.state.TransformSettings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.backend.operator.rox.models.RenderRequest
import ly.img.android.pesdk.utils.BitmapHelper
import ly.img.android.pesdk.utils.TouchEvent

/**
 * This layer renders a overlay image.
 */
@SuppressLint("ViewConstructor")
class OverlayGlLayer(stateHandler: StateHandler, settings: OverlaySettings) : GlLayer(stateHandler) {
  private val overlaySettings: OverlaySettings
  private val transformSettings: TransformSettings by stateHandlerResolve<TransformSettings>()
  private val scissor: GlClearScissor by GlLayerBase.a { GlClearScissor() }
  private val layerRect: GlLayerRect by GlLayerBase.a { GlLayerRect() }
  private val overlayTexture: GlImageTexture by GlLayerBase.a { GlImageTexture(GlImageTexture.a.a) }
  private val programLayerDraw: GlProgramLayerDraw by GlLayerBase.a { GlProgramLayerDraw() }
  /**
   * Set by loadBitmap once the texture holds a bitmap, and cleared in t() so the next preview draw
   * loads it again.
   */
  private var bitmapApplied = false

  init {
    this.m = true
    this.n = true
    this.overlaySettings = settings
    this.c = false
  }

  override fun l(event: TouchEvent) {

  }

  override fun m(): Boolean {
    return false
  }

  override fun n(canvas: Canvas) {}

  override fun o(rect: Rect) {
  }

  /**
   * Clears bitmapApplied after the base call, which forces the next preview draw to reload the
   * overlay bitmap.
   */
  override fun t(): Boolean {
    super.t()
    this.bitmapApplied = false
    return true
  }

  /**
   * True only while the selected overlay does not equal NONE. Equality compares image sources, so
   * a config sharing NONE's image also counts as no overlay.
   */
  override fun x(): Boolean = OverlayConfig.NONE != overlaySettings.getOverlayConfig()

  override fun i(event: TouchEvent): Boolean {
    return false
  }

  /**
   * Draws the overlay texture blended onto the given background texture.
   */
  override fun drawLayer(requested: RenderRequest, texture: GlFrameBufferTexture?) {
    // Every rect obtained below is appended to this pool's chain, so the single recycle on each
    // exit path frees them all together.
    val chunkPool = RectPool.obtain()
    val overlayConfig = overlaySettings.getOverlayConfig()

    if (OverlayConfig.NONE == overlayConfig) {
      chunkPool.recycle()
      return
    }

    val drawLayerRect = transformSettings.h0(requested.transformation)
    chunkPool.last.setNext(drawLayerRect)
    chunkPool.last = drawLayerRect
    // Fit the layer rect to the ratio of the overlay image.
    val bitmapSize = overlayConfig.imageSource.size
    val w = bitmapSize.width
    val h = bitmapSize.height

    var requestRatioedPQuadVertices = MultiRect.obtain(0f, 0f, 0f, 0f)
    var scale: Float
    // Picks a cover fit: the side where the overlay is relatively smaller is matched exactly and
    // the other side overflows. Example: a 1000x500 overlay on a 400x400 rect has ratio 2, which
    // is not below 1, so scale = 500/400 = 1.25 and the quad is 800x400 from the rect's top-left
    // corner.
    if (w.toFloat() / h < drawLayerRect.aspectRatio()) {
      scale = w / drawLayerRect.width()
    } else {
      scale = h / drawLayerRect.height()
    }

    requestRatioedPQuadVertices.setTop(drawLayerRect.top)
    requestRatioedPQuadVertices.setLeft(drawLayerRect.left)
    requestRatioedPQuadVertices.setRight((w / scale) + drawLayerRect.left)
    requestRatioedPQuadVertices.setBottom((h / scale) + drawLayerRect.top)
    chunkPool.last.setNext(requestRatioedPQuadVertices)
    chunkPool.last = requestRatioedPQuadVertices
    val sourceRect = requested.region
    // Update the tile texture to the current source tile.
    if (!requested.preview) {
      loadBitmap(this, requested, requestRatioedPQuadVertices)
      requestRatioedPQuadVertices = sourceRect
    } else {
      if (!bitmapApplied) {
        loadBitmap(this, requested, requestRatioedPQuadVertices)
      }
    }

    // Draw a scissor test around the content picture area.
    scissor.setClipRect(drawLayerRect, sourceRect)
    // Clipping to the transformed image rect keeps the overflowing part of the fitted quad from
    // being drawn outside the picture.
    scissor.enable()
    // Update the rect shape of the layer triangles to draw a texture.
    layerRect.setVertexQuad(requestRatioedPQuadVertices, null, sourceRect)
    layerRect.setTextureQuad(requestRatioedPQuadVertices, null, sourceRect)
    // Bind the overlay program.

    val program = programLayerDraw
    layerRect.enable(program)


    // Uniform locations are looked up once and cached on the program, with -1 marking a location
    // not yet resolved.
    if (program.imageLocation == -1) {
      program.imageLocation = program.getUniform("u_image")
    }
    // The overlay uses texture unit 1 and the background uses unit 0, so the two samplers never
    // share a unit.
    overlayTexture.bind(program.imageLocation, GLES20.GL_TEXTURE1)

    // Set the opacity and blend mode uniforms of the overlay program.
    val alpha = overlaySettings.getOpacity()
    if (program.alphaLocation == -1) {
      program.alphaLocation = program.getUniform("u_alpha")
    }
    GLES20.glUniform1f(program.alphaLocation, alpha)

    // Without a blend mode value the shader receives 0; otherwise it receives the enum ordinal, so
    // the shader's mode numbering follows BlendMode's declaration order.
    val blendMode = overlaySettings.y.g(overlaySettings, OverlaySettings.A[1]) as BlendMode?
    if (blendMode == null) {
      if (program.blendModeLocation == -1) {
        program.blendModeLocation = program.getUniform("u_blendmode")
      }
      GLES20.glUniform1i(program.blendModeLocation, 0)
    } else {
      if (program.blendModeLocation == -1) {
        program.blendModeLocation = program.getUniform("u_blendmode")
      }
      GLES20.glUniform1i(program.blendModeLocation, blendMode.ordinal)
    }
    if (program.backgroundImageLocation == -1) {
      program.backgroundImageLocation = program.getUniform("u_backgroundImage")
    }
    // The background texture must be non-null here, because a null throws from the !! before
    // anything is drawn.
    texture!!.bind(program.backgroundImageLocation, GLES20.GL_TEXTURE0)

    // Draw the overlay texture into the content picture quad.
    GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
    layerRect.disable()
    scissor.disable()

    scissor.disable()

    // Recycle the allocated objects and free memory.
    chunkPool.recycle()
  }

  companion object {

    /**
     * Loads the overlay image for the given request into the overlay texture.
     */
    private fun loadBitmap(layer: OverlayGlLayer, request: RenderRequest,
                           renderChunk: MultiRect) {
      val overlayConfig = layer.overlaySettings.getOverlayConfig()
      if (overlayConfig != OverlayConfig.NONE) {
        var tileBitmap: Bitmap?
        val overlayTexture: GlImageTexture = layer.overlayTexture

        // Previews fetch the whole image at the request size, falling back first to the decoded
        // missing-file drawable and then to a copy of BitmapHelper.brokenBitmap. Final renders
        // fetch only the part of the fitted quad inside the request region, and fall back to
        // brokenBitmap directly.
        if (request.preview) {
          tileBitmap = overlayConfig.imageSource.getBitmap(request.width, request.height, false)
          if (tileBitmap == null) {
            // Fall back to the broken or missing file image.
            tileBitmap = BitmapFactory.decodeResource(ly.img.android.c.d(), R.drawable.imgly_broken_or_missing_file)
            if (tileBitmap == null) {
              tileBitmap = BitmapHelper.brokenBitmap.copy(Bitmap.Config.ARGB_8888, false)
            }
          }
        } else {
          tileBitmap = overlayConfig.imageSource.getBitmap(renderChunk, request.region)
          if (tileBitmap == null) {
            tileBitmap = BitmapHelper.brokenBitmap
          }
        }

        overlayTexture.setBitmap(tileBitmap!!)

        // Marks the texture as loaded and asks for another render so that the new bitmap appears.
        layer.bitmapApplied = true
        layer.requestRender()
      }
    }
  }

}
