/*
 * Collects helpers for push notifications: it downloads a circular 256x256 icon through Glide,
 * maps a sound type string to an android.resource URI for a raw sound, declares three channel
 * specs that share one version number, and reads JSON fields with fallbacks. It also posts a JSON
 * body to a URL asynchronously over React Native's shared OkHttp client, creating and storing that
 * client on first use, and logs the outcome through logNotification.
 */
package com.alrolio.notifications.utils

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build.VERSION_CODES
import android.text.Html
import android.text.Spanned
import androidx.annotation.AnyRes
import com.base69f42494a5748c56264a7f75.app.R
import com.bumptech.glide.Glide
import com.facebook.react.modules.network.OkHttpClientProvider
import com.facebook.react.modules.network.ReactCookieJarContainer
import com.google.gson.JsonObject
import com.alrolio.notifications.channels.ChannelSpec
import com.alrolio.notifications.channels.DefaultChannelSpec
import com.alrolio.utilities.GsonProvider
import com.alrolio.utilities.LogUtils
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.TimeUnit

const val NOTIFICATIONS_VERSION = 80720

/**
 * An empty icon gives null; otherwise submit().get() blocks the calling thread until Glide loads
 * the bitmap or fails.
 */
internal fun downloadIconBitmap(icon: String, context: Context) =
    if (icon.isEmpty()) null else Glide.with(context).asBitmap().load(icon).circleCrop().submit(256, 256).get()

fun getSoundUri(context: Context, type: String?): Uri {
  // Null or unknown types fall back to the general sound, so "promo" yields the same URI as
  // "general".
  return getUriToResource(context, when (type) {
    "general" -> R.raw.general
    "chat" -> R.raw.chat
    "transaction" -> R.raw.transaction
    else -> R.raw.general
  })
}

/**
 * The URI is built from the resource's package, type and entry names rather than its numeric id,
 * giving package/raw/chat for R.raw.chat.
 */
private fun getUriToResource(context: Context, @AnyRes resId: Int): Uri {
    return Uri.parse(
            android.content.ContentResolver.SCHEME_ANDROID_RESOURCE +
                    "://" + context.resources.getResourcePackageName(resId)
                    + '/' + context.resources.getResourceTypeName(resId)
                    + '/' + context.resources.getResourceEntryName(resId)
    )
}

/**
 * Each spec's last argument is a type string that getSoundUri recognises, so each channel maps to
 * its own sound.
 */
fun getWixNotificationChannels(): List<ChannelSpec> = mutableListOf<ChannelSpec>().apply {
  add(DefaultChannelSpec("notificationchannelid_general", "Wix Notifications", NOTIFICATIONS_VERSION, null, "general"))
  add(DefaultChannelSpec("notificationchannelid_chat", "Wix Chat Notifications", NOTIFICATIONS_VERSION, null, "chat"))
  add(DefaultChannelSpec("notificationchannelid_transaction", "Wix Transaction Notifications", NOTIFICATIONS_VERSION, null, "transaction"))
}

/**
 * Html.FROM_HTML_MODE_COMPACT and this fromHtml overload need API 24, so callers on older versions
 * must not reach this extension.
 */
@TargetApi(VERSION_CODES.N)
fun String.html(): Spanned {
  return Html.fromHtml(this, Html.FROM_HTML_MODE_COMPACT)
}

fun logNotification(message: String?): Int {
  LogUtils.logd(message, "WixPushNotification")
  // Always returns 0, so a call can be used where an Int expression is expected.
  return 0
}

fun JsonObject.safeGetLong(key: String, defaultVal: Long = 0): Long {
  // Returns defaultVal only when the key is absent or get yields null; a present value that is not
  // numeric still makes asLong throw.
  return if (this.has(key)) this[key]?.asLong ?: defaultVal else defaultVal
}

fun JsonObject.safeGetString(key: String, defaultVal: String = ""): String {
  return if (this.has(key)) this[key]?.asString ?: defaultVal else defaultVal
}

//region    biRequet
fun sendBiRequest(url: String, jsonBodyFromNotificationProps: JsonObject) {
  // The cast to Any picks Gson's toJson(Object) overload.
  val json = GsonProvider.gson.toJson(jsonBodyFromNotificationProps as Any)
  logNotification("buildBiRequestForNotification: $json, url: $url")
  val body = json.toRequestBody("application/json; charset=utf-8".toMediaType())

  val request = Request
          .Builder()
          .url(url)
          .post(body)
          .build()
  // Reuse React Native's shared client, creating it on first use
  var client = OkHttpClientProvider.client
  if (client == null) {
    // Without a factory, a client is built with zero timeouts, which OkHttp treats as no timeout,
    // and with React Native's cookie jar container.
    client = OkHttpClientProvider.factory?.createNewNetworkModuleClient()
            ?: OkHttpClient.Builder()
                    .connectTimeout(0L, TimeUnit.MILLISECONDS)
                    .readTimeout(0L, TimeUnit.MILLISECONDS)
                    .writeTimeout(0L, TimeUnit.MILLISECONDS)
                    .cookieJar(ReactCookieJarContainer())
                    .build()
    // Storing the client means later calls reuse it instead of building another.
    OkHttpClientProvider.client = client
  }
  // enqueue returns at once and the callbacks run on OkHttp threads, so the caller never learns
  // whether the post succeeded.
  client.newCall(request).enqueue(object : Callback {
    override fun onFailure(call: Call, e: IOException) {
      logNotification("onFailure() called with: call = [$call], e = [$e]")
    }

    override fun onResponse(call: Call, response: Response) {
      logNotification("onResponse() called with: call = [${call}], response = [$response]")
      // Closing releases the connection; the body is never read.
      response.close()
    }
  })
}
//endregion
