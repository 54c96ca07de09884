// Stand-in for the photo editor SDK's Decoder (outside code): decodes an image at a size, with its size cached.
package ly.img.android.pesdk.backend.decoder

import android.graphics.Bitmap
import android.graphics.RectF
import android.graphics.drawable.Drawable
import kotlin.math.max
import kotlin.math.min
import ly.img.android.pesdk.backend.model.ImageSize
import ly.img.android.pesdk.backend.model.chunk.ChunkRect
import ly.img.android.pesdk.backend.model.constant.ImageState

abstract class Decoder {
    @Volatile
    private var cachedSize: ImageSize? = null

    val size: ImageSize
        get() = cachedSize ?: decodeSize().also { cachedSize = it }

    open val isVector: Boolean
        get() = false

    abstract fun getBitmap(boundsWidth: Int, boundsHeight: Int, fitIntoBounds: Boolean, state: ImageState?): Bitmap?
    abstract fun getBitmap(bounds: RectF, region: RectF): Bitmap?
    abstract fun getBitmap(slice: ChunkRect, sampleSize: Int): Bitmap?
    abstract fun decodeSize(): ImageSize
    abstract fun getDrawable(): Drawable

    fun invalidateSize() {
        cachedSize = null
    }

    fun calculateExactSample(boundsWidth: Int, boundsHeight: Int, fitIntoBounds: Boolean) =
        calculateExactSample(boundsWidth.toFloat(), boundsHeight.toFloat(), fitIntoBounds)

    /**
     * How many image pixels make one pixel of the bounds: fitting into them takes the larger
     * ratio, filling them the smaller. Empty bounds or an empty image give 1.
     */
    fun calculateExactSample(boundsWidth: Float, boundsHeight: Float, fitIntoBounds: Boolean): Float {
        val size = size
        if (boundsWidth <= 0 || boundsHeight <= 0 || size.width <= 0 || size.height <= 0) return 1f
        val widthRatio = size.width / boundsWidth
        val heightRatio = size.height / boundsHeight
        return if (fitIntoBounds) max(widthRatio, heightRatio) else min(widthRatio, heightRatio)
    }
}
