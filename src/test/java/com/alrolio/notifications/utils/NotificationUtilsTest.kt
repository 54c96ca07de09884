/*
 * Tests the notification helper functions. They cover the default sound URI, HTML stripping and
 * null-safe JSON reads. They also cover the icon loader, which scales and circle-crops an image
 * taken from a file path or a URL. The last test checks the BI request that posts JSON through
 * React Native's shared OkHttp client.
 */
package com.alrolio.notifications.utils

import android.graphics.Bitmap
import android.graphics.Color
import com.facebook.react.modules.network.OkHttpClientFactory
import com.facebook.react.modules.network.OkHttpClientProvider
import com.google.gson.JsonObject
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class NotificationUtilsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun helpers() {
        // A null sound name falls back to the general sound in raw resources.
        assertEquals("android.resource://${context.packageName}/raw/general", getSoundUri(context, null).toString())
        assertEquals("x", "<b>x</b>".html().toString())
        val json = JsonObject().apply { addProperty("n", 5L); addProperty("s", "t") }
        assertEquals(5L, json.safeGetLong("n"))
        assertEquals(7L, json.safeGetLong("m", 7))
        assertEquals("t", json.safeGetString("s"))
        assertEquals("", json.safeGetString("m"))
        assertEquals(0, logNotification("hi"))
    }

    @Test
    fun iconIsLoadedScaledAndCircleCropped() {
        // Red, green and blue thirds: a centred square crop shows only green.
        val colors = IntArray(300) { intArrayOf(Color.RED, Color.GREEN, Color.BLUE)[it % 30 / 10] }
        // Pixel i falls in band i % 30 / 10 of the 30 by 10 image: for example, index 45 is column
        // 15, band 1, green. The bitmap is then stored as the PNG icon source.
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(colors, 30, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        val file = File.createTempFile("icon", ".png").apply { writeBytes(png) }
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody(Buffer().write(png)))
            // Port 0 lets the server take any free port on the loopback address.
            server.start(InetAddress.getByName("127.0.0.1"), 0)
            // The same PNG is loaded once from the local file and once over HTTP, so the single
            // queued response serves the one download.
            for (icon in listOf(file.path, server.url("/icon.png").toString())) {
                val bitmap = downloadIconBitmap(icon, context)!!
                // The 10 by 10 green centre is scaled to 256 by 256. Pixel (1, 128) lies inside
                // the circle, and the corner (0, 0) lies outside it.
                assertEquals(256 to 256, bitmap.width to bitmap.height)
                assertEquals(Color.GREEN, bitmap.getPixel(1, 128))
                assertEquals(Color.TRANSPARENT, bitmap.getPixel(0, 0))
            }
        }
        // An empty source gives null.
        assertNull(downloadIconBitmap("", context))
    }

    @Test
    fun biRequestIsPostedThroughTheSharedClient() {
        val made = OkHttpClient()
        // Clearing the cached client makes the provider build a new one from this factory, so the
        // request goes through made.
        OkHttpClientProvider.client = null
        OkHttpClientProvider.factory = OkHttpClientFactory { made }
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("ok"))
            server.start(InetAddress.getByName("127.0.0.1"), 0)
            sendBiRequest(server.url("/bi").toString(), JsonObject().apply { addProperty("evid", 1) })
            val request = server.takeRequest(5, TimeUnit.SECONDS)!!
            assertEquals("POST", request.method)
            assertEquals("""{"evid":1}""", request.body.readUtf8())
            assertEquals("application/json; charset=utf-8", request.getHeader("Content-Type"))
            // The response is closed, so its connection goes back to the pool.
            val deadline = System.currentTimeMillis() + 5_000
            // Polls for up to five seconds, since the connection may reach the pool after the
            // server has already seen the request.
            while (made.connectionPool.idleConnectionCount() == 0 && System.currentTimeMillis() < deadline) Thread.sleep(10)
            assertEquals(1, made.connectionPool.idleConnectionCount())
        }
        // The provider keeps the client it built, so later callers share it.
        assertSame(made, OkHttpClientProvider.client)
    }
}
