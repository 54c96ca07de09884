/*
 * Checks that the OkHttp client built from the factory installed at app start adds the app
 * identity headers and a version-suffixed user agent. It also adds an X-XSRF-TOKEN header copied
 * from the XSRF-TOKEN cookie for the request URL.
 */
package com.alrolio.okhttp

import android.webkit.CookieManager
import android.webkit.WebSettings
import com.alrolio.notifications.utils.sendBiRequest
import com.base69f42494a5748c56264a7f75.app.R
import com.facebook.react.modules.network.OkHttpClientProvider
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetAddress
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CustomOkHttpClientFactoryTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun biRequestsAfterStartCarryTheAppHeadersAndTheXsrfCookie() {
        // The started app set OkHttpClientProvider.factory; the shared client is made from it.
        OkHttpClientProvider.client = null
        MockWebServer().use { server ->
            server.start(InetAddress.getByName("127.0.0.1"), 0)
            val url = server.url("/api").toString()
            val cookies = CookieManager.getInstance()
            // A cookie whose name only ends in XSRF-TOKEN must be ignored, so the header carries
            // tok, not no.
            cookies.setCookie(url, "MY-XSRF-TOKEN=no")
            cookies.setCookie(url, "XSRF-TOKEN=tok")
            // Queues one empty response, sends an empty BI event and waits up to five seconds for
            // the server to see it; the !! fails the test on timeout.
            val send = {
                server.enqueue(MockResponse())
                sendBiRequest(url, JsonObject())
                server.takeRequest(5, TimeUnit.SECONDS)!!
            }

            val request = send()
            assertEquals("Wix", request.getHeader("X-Wix-Mobile-App"))
            assertEquals(context.getString(R.string.mobileAppType), request.getHeader("Mobile_App_Type"))
            assertEquals(context.getString(R.string.mobileBrandedAppId), request.getHeader("Mobile_Branded_App_Id"))
            assertEquals(context.getString(R.string.requestHeaderVersionName) + "/1.0.0",
                request.getHeader("X-Wix-Mobile-App-Version"))
            // OrangeBiCustomUserAgent keeps it in production.
            assertEquals(WebSettings.getDefaultUserAgent(context) + " Wix/1.0.0", request.getHeader("User-Agent"))
            assertEquals("tok", request.getHeader("X-XSRF-TOKEN"))

            // With no cookie for the URL, the header is left out entirely.
            cookies.removeAllCookies(null)
            assertNull(send().getHeader("X-XSRF-TOKEN"))
        }
    }
}
