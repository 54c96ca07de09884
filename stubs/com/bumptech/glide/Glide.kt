// Stand-in for Glide (outside code): loads an image from a path, a file:/content: URI or an http(s) URL, then scales and circle-crops it.
package com.bumptech.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Future

object Glide {
    internal val client by lazy { OkHttpClient() }

    fun with(context: Context) = RequestManager(context)
}

class RequestManager(private val context: Context) {
    fun asBitmap() = RequestBuilder(context)
}

class RequestBuilder(private val context: Context) {
    private var model: String? = null
    private var circle = false

    fun load(model: String?) = apply { this.model = model }

    fun circleCrop() = apply { circle = true }

    /** Loads on a worker thread; a failed load surfaces from get(). */
    fun submit(width: Int, height: Int): Future<Bitmap> = CompletableFuture.supplyAsync {
        // Each submit loads and decodes anew; Glide first checks its memory and disk caches.
        val source = open(model ?: throw IOException("no model")).use { BitmapFactory.decodeStream(it) }
            ?: throw IOException("cannot decode $model")
        // Without circleCrop this stretches to exactly width by height; Glide keeps the aspect
        // ratio.
        if (circle) circleCrop(source, minOf(width, height)) else Bitmap.createScaledBitmap(source, width, height, true)
    }

    private fun open(model: String): InputStream {
        if (model.startsWith("http://") || model.startsWith("https://")) {
            val response = Glide.client.newCall(Request.Builder().url(model).build()).execute()
            if (!response.isSuccessful) {
                response.close()
                throw IOException("HTTP ${response.code} for $model")
            }
            return response.body!!.byteStream()
        }
        val uri = Uri.parse(model)
        return context.contentResolver.openInputStream(if (uri.scheme == null) Uri.fromFile(File(model)) else uri)
            ?: throw IOException("cannot open $model")
    }

    /** Scales the image so that it covers size x size, centred, and keeps the pixels inside the circle. */
    private fun circleCrop(source: Bitmap, size: Int): Bitmap {
        val scale = size.toFloat() / minOf(source.width, source.height)
        val left = (source.width * scale - size) / 2
        val top = (source.height * scale - size) / 2
        val radius = size / 2f
        val pixels = IntArray(size * size)
        for (y in 0 until size) for (x in 0 until size) {
            val dx = x + 0.5f - radius
            val dy = y + 0.5f - radius
            if (dx * dx + dy * dy <= radius * radius) {
                val sx = ((x + left) / scale).toInt().coerceIn(0, source.width - 1)
                val sy = ((y + top) / scale).toInt().coerceIn(0, source.height - 1)
                // Nearest source pixel, no edge smoothing; Glide's CircleCrop draws anti-aliased.
                pixels[y * size + x] = source.getPixel(sx, sy)
            }
        }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
    }
}
