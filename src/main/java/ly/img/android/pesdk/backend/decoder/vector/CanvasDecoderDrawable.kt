package ly.img.android.pesdk.backend.decoder.vector

import android.graphics.Canvas
import ly.img.android.pesdk.backend.model.ImageSize

/**
 * A drawing that [CanvasDecoder] renders: it draws itself at its own [size], and the decoder
 * scales the canvas. Subclasses need a public (Context, Map), (Context) or no-argument constructor.
 */
abstract class CanvasDecoderDrawable {
    abstract val size: ImageSize?

    abstract fun draw(canvas: Canvas)
}
