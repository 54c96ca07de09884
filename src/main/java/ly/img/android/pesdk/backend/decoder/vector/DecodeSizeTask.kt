package ly.img.android.pesdk.backend.decoder.vector

import ly.img.android.pesdk.utils.ThreadUtils

/**
 * Decodes the size of [decoder] on a worker thread for a thread that waits on [result]'s done flag,
 * which is set even when decoding throws.
 */
class DecodeSizeTask(private val result: ThreadUtils.SizeResult, private val decoder: CanvasDecoder) : () -> Unit {
    override fun invoke() {
        try {
            result.size = decoder.decodeSize()
        } finally {
            result.done.set(true)
        }
    }
}
