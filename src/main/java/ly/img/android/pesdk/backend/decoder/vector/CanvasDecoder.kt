/*
 * Renders a CanvasDecoderDrawable subclass, chosen by class and built reflectively, into ARGB_8888
 * bitmaps for a whole image or a slice of it. Every getBitmap variant ends in drawAsBitmap, which
 * sizes the bitmap from the slice or the decoded size divided by the sample and draws through
 * drawInstance. drawInstance falls back to brokenDrawable when no usable constructor exists.
 * decodeSize reads the size from the same instance and moves the work off the main thread when
 * called there.
 */
package ly.img.android.pesdk.backend.decoder.vector

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.Keep
import com.base69f42494a5748c56264a7f75.app.R
import io.sentry.android.core.SentryLogcatAdapter
import java.lang.ref.WeakReference
import kotlin.concurrent.thread
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.roundToInt
import ly.img.android.EditorContext
import ly.img.android.pesdk.backend.decoder.Decoder
import ly.img.android.pesdk.backend.model.ImageSize
import ly.img.android.pesdk.backend.model.chunk.ChunkRect
import ly.img.android.pesdk.backend.model.constant.ImageState
import ly.img.android.pesdk.utils.BitmapHelper
import ly.img.android.pesdk.utils.DebugInfo
import ly.img.android.pesdk.utils.SingletonReference
import ly.img.android.pesdk.utils.ThreadUtils

/**
 * A [Decoder] that renders a [CanvasDecoderDrawable] into bitmaps.
 */
@Keep
open class CanvasDecoder(
    context: Context,
    private var drawClass: Class<out CanvasDecoderDrawable>,
    private var metadata: Map<String, String>? = null
) : Decoder() {
    /**
     * Held weakly, so the context can be collected, after which the constructors receive null from
     * get().
     */
    private val contextValue = WeakReference(context)
    private val brokenDrawable: CanvasDecoderDrawable

    // Tries the (Context, Map) constructor, then (Context), then the no-argument one.
    internal val drawInstance = SingletonReference<CanvasDecoderDrawable> {
        // An exception other than NoSuchMethodException, such as one thrown inside a constructor,
        // is logged and yields brokenDrawable without trying the no-argument constructor.
        try {
            try {
                // MutableMap::class.java is java.util.Map, so this matches a constructor taking
                // (Context, Map).
                val constructor =
                    drawClass.getConstructor(Context::class.java, MutableMap::class.java)
                return@SingletonReference constructor.newInstance(
                    contextValue.get(),
                    metadata
                )
            } catch (e: NoSuchMethodException) {
                try {
                    val constructor = drawClass.getConstructor(Context::class.java)
                    return@SingletonReference constructor.newInstance(contextValue.get())
                } catch (ignore: NoSuchMethodException) {
                }
            }

        } catch (e: Exception) {
            SentryLogcatAdapter.c(
                "FATAL EXCEPTION",
                "Can't create CanvasDecoder.Drawable instance, because",
                e
            )
            return@SingletonReference brokenDrawable
        }

        // Reached only when neither constructor with a Context exists; an InstantiationException
        // is logged and brokenDrawable is returned below.
        try {
            return@SingletonReference drawClass.newInstance()
        } catch (e: InstantiationException) {
            SentryLogcatAdapter.c(
                "FATAL EXCEPTION", "\n" + """
     Can't create new ${drawClass.name}(context),
     because you need a constructor with the context parameter only OR without any parameter.
     If you have this constructor this could be a proguard issue.
  """.trimIndent(), e
            )
        }

        brokenDrawable
    }

    override fun getBitmap(
        boundsWidth: Int,
        boundsHeight: Int,
        fitIntoBounds: Boolean,
        state: ImageState?
    ): Bitmap? {
        val sample = calculateExactSample(boundsWidth, boundsHeight, true)
        return drawAsBitmap(null, sample)
    }

    override fun getBitmap(bounds: RectF, region: RectF): Bitmap? {
        // sliceRect comes from the ChunkRect pool, so it is recycled once the bitmap is drawn.
        val sliceRect = calculateImageSlice(bounds, region)
        val sample = calculateExactSample(bounds.width(), bounds.height(), true)
        val bitmap = drawAsBitmap(sliceRect, sample)
        sliceRect.recycle()
        return bitmap
    }

    override fun getBitmap(slice: ChunkRect, sampleSize: Int): Bitmap? {
        return drawAsBitmap(slice, sampleSize.toFloat())
    }

    private fun drawAsBitmap(slice: ChunkRect?, sampleSize: Float): Bitmap {
        val bitmap: Bitmap
        val canvas: Canvas
        if (slice != null) {
            // Example: a slice 1000 wide at sample 2.5 gives a 400-pixel-wide bitmap, and any side
            // that rounds to 0 becomes 1.
            bitmap = Bitmap.createBitmap(
                max((slice.width() / sampleSize).roundToInt(), 1),
                max((slice.height() / sampleSize).roundToInt(), 1),
                Bitmap.Config.ARGB_8888
            )
            canvas = Canvas(bitmap)
            // The translation is set before the scale, so slice.left and slice.top are subtracted
            // in bitmap pixels, that is divided by sampleSize as the drawing coordinates are.
            canvas.translate(-slice.left / sampleSize, -slice.top / sampleSize)
        } else {
            bitmap = Bitmap.createBitmap(
                max((size.width / sampleSize).roundToInt(), 1),
                max((size.height / sampleSize).roundToInt(), 1),
                Bitmap.Config.ARGB_8888
            )
            canvas = Canvas(bitmap)
        }
        // save and restore wrap the scale so it does not outlast the draw even if draw throws, and
        // setBitmap(null) then detaches the canvas from the returned bitmap.
        canvas.save()
        val scale = 1 / sampleSize
        try {
            canvas.scale(scale, scale)
            drawInstance.value?.draw(canvas)
        } finally {
            canvas.restore()
        }
        canvas.setBitmap(null)
        return bitmap
    }

    /**
     * region is made relative to the top-left corner of bounds and then scaled by the same sample
     * that getBitmap(bounds, region) passes to drawAsBitmap; bounds left 100 and region left 150
     * give 50 before scaling. The caller owns the pooled rect and must recycle it.
     */
    fun calculateImageSlice(bounds: RectF, region: RectF): ChunkRect {
        val sample = calculateExactSample(bounds.width(), bounds.height(), true)
        val rect = ChunkRect.obtain()
        rect.set(region)
        rect.offset(-bounds.left, -bounds.top)
        rect.scale(sample)
        return rect
    }

    override fun decodeSize(): ImageSize {
        // On the main thread the size is decoded on a worker thread and awaited.
        if (ThreadUtils.isMainThread()) {
            SentryLogcatAdapter.b(
                "CanvasDrawable",
                "DecodeSize in mainThread not allowed\n" + DebugInfo.describe()
            )
            try {
                val decodeSizeResult = ThreadUtils.SizeResult()
                val done = decodeSizeResult.done

                done.set(false)
                // The loop polls every millisecond until done is set, and a null size fails the
                // cast and, like any other exception, returns ImageSize.ZERO.
                thread(block = DecodeSizeTask(decodeSizeResult, this))
                while (!done.get()) {
                    Thread.sleep(1)
                }

                val size = decodeSizeResult.size
                decodeSizeResult.size = null
                return size as ImageSize

            } catch (e: Exception) {
                e.printStackTrace()
                return ImageSize.ZERO
            }
        }

        val size = drawInstance.value?.size
        return size ?: ImageSize.ZERO
    }

    override fun getDrawable(): Drawable {
        SentryLogcatAdapter.d("IMGLY", "getDrawable is not implemented for CanvasDecoder.")
        // BitmapFactory can return null for the resource, so the fallback is an immutable
        // ARGB_8888 copy of brokenBitmap.
        return BitmapDrawable(
            EditorContext.getResources(),
            BitmapFactory.decodeResource(
                EditorContext.getResources(),
                R.drawable.imgly_broken_or_missing_file
            ) ?: BitmapHelper.brokenBitmap.copy(Bitmap.Config.ARGB_8888, false)
        )
    }

    open fun invalidate() {
        drawInstance.forceDestroy()
        invalidateSize()
    }

    override val isVector: Boolean
        get() = true

    companion object {
        /**
         * Evaluated once when the companion is first used, so EditorContext resources must be
         * available then; density 2 gives ceil(16384 * 2 * 2) = 65536.
         */
        private val density =
            EditorContext.getResources().displayMetrics.density
        private val maxCacheSize = ceil(
            (16384 * density).toDouble() * density
        ).toInt()
    }

    init {
        // brokenDrawable is created once per decoder from the constructor's context and is what
        // drawInstance yields whenever construction fails.
        brokenDrawable = BrokenCanvasDecoderDrawable(context)
    }
}
