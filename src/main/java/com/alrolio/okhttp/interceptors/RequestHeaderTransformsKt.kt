/*
 * Defines request header transforms, each a function of a Request and a Context that returns a new
 * Request with one header set. Every header write goes through overrideRequestHeader, which drops
 * existing values first, so applying a transform twice still leaves a single header. Values come
 * from string resources, the installed package's version, the WebView default user agent, or an
 * XSRF cookie from the WebView cookie store. A transform with nothing to set returns the request
 * unchanged.
 */
package com.alrolio.okhttp.interceptors

import android.content.Context
import android.webkit.CookieManager
import android.webkit.WebSettings
import androidx.annotation.StringRes
import com.base69f42494a5748c56264a7f75.app.R
import com.alrolio.AppInfo
import okhttp3.Request
import java.nio.charset.Charset

private const val WIX_HEADER_KEY = "X-Wix-Mobile-App"
private const val WIX_HEADER_VALUE = "Wix"
private const val XSRF_TOKEN = "XSRF-TOKEN"
private const val X_XSRF_TOKEN_KEY = "X-XSRF-TOKEN"
private const val USER_AGENT_KEY = "User-Agent"
private const val MOBILE_APP_TYPE_HEADER_KEY = "Mobile_App_Type"
private const val MOBILE_BRANDED_APP_ID_HEADER_KEY = "Mobile_Branded_App_Id"
private const val X_WIX_MOBILE_APP_VERSION_HEADER_KEY = "X-Wix-Mobile-App-Version"

internal val MobileAppType: RequestHeaderTransform =
        simpleStringResourceHeaderTransform(MOBILE_APP_TYPE_HEADER_KEY, R.string.mobileAppType)

internal val MobileBrandedAppId: RequestHeaderTransform =
        simpleStringResourceHeaderTransform(MOBILE_BRANDED_APP_ID_HEADER_KEY,
                R.string.mobileBrandedAppId)

/**
 * The value joins the resource prefix and the package versionName with a slash: prefix "App" and
 * version "2.3.1" give "App/2.3.1".
 */
internal val RequestHeaderVersionName: RequestHeaderTransform = { request, context ->
  overrideRequestHeader(request,
          X_WIX_MOBILE_APP_VERSION_HEADER_KEY,
          "${context.getString(R.string.requestHeaderVersionName)}/${context.packageManager.getPackageInfo(context.packageName, 0).versionName}")
}

internal val OrangeBiCustomUserAgent: RequestHeaderTransform = { request, context ->
  if ("production" == "development") {
    // Replace the default user-agent with the dev BI user-agent
    overrideRequestHeader(request, USER_AGENT_KEY, context.getString(R.string.requestHeaderDevBiUserAgent))
  } else { // no change for production release
    request
  }
}

/**
 * Encoding to ISO-8859-1 turns characters that charset cannot represent into '?' before the bytes
 * are decoded again, and AppInfo.versionName is appended after the suffix marker.
 */
internal val AddUserAgent: RequestHeaderTransform = { request, context ->
  val defaultUserAgent = WebSettings.getDefaultUserAgent(context)
  overrideRequestHeader(
          request,
          USER_AGENT_KEY,
          "${String(defaultUserAgent.toByteArray(Charset.forName("ISO-8859-1")))} Wix/${AppInfo.versionName}"
  )
}

internal val AddWixHeader: RequestHeaderTransform = { request, _ ->
  overrideRequestHeader(request, WIX_HEADER_KEY, WIX_HEADER_VALUE)
}

/**
 * Cookies are read for the request's full URL; when no XSRF token cookie is found, the request
 * passes through as it was.
 */
internal val AddXSRFFromCookie: RequestHeaderTransform = { request, _ ->
  val cookies = CookieManager.getInstance().getCookie(request.url.toUri().toString())
  CookieUtils.findCookie(cookies, XSRF_TOKEN)?.let {
    overrideRequestHeader(request, X_XSRF_TOKEN_KEY, it)
  } ?: request
}

/**
 * Works on a copy from newBuilder, so the request passed in is left as it was.
 */
private fun overrideRequestHeader(request: Request, name: String, value: String): Request =
        request.newBuilder().apply {
          removeHeader(name) // Remove potential duplicates
          header(name, value)
        }.build()

private fun simpleStringResourceHeaderTransform(headerName: String,
                                                @StringRes
                                                headerValueRes: Int): RequestHeaderTransform {
  // The string resource is resolved on every call, so the value follows the Context's current
  // resources.
  return { request: Request, c: Context -> overrideRequestHeader(request, headerName, c.getString(headerValueRes)) }
}
