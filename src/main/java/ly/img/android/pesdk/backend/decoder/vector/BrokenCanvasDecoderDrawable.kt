package ly.img.android.pesdk.backend.decoder.vector

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import ly.img.android.pesdk.backend.model.ImageSize

/**
 * Drawn in place of a drawing that could not be created: a plain grey square.
 */
class BrokenCanvasDecoderDrawable(context: Context?) : CanvasDecoderDrawable() {
    override val size = ImageSize(256, 256)

    override fun draw(canvas: Canvas) {
        canvas.drawColor(Color.GRAY)
    }
}
