/*
 * Builds the network module's OkHttp client with a single interceptor. That interceptor runs the
 * header transforms over each outgoing request before letting the chain proceed.
 */
package com.alrolio.okhttp

import android.content.Context
import com.alrolio.okhttp.interceptors.AddUserAgent
import com.alrolio.okhttp.interceptors.AddWixHeader
import com.alrolio.okhttp.interceptors.AddXSRFFromCookie
import com.alrolio.okhttp.interceptors.MobileAppType
import com.alrolio.okhttp.interceptors.MobileBrandedAppId
import com.alrolio.okhttp.interceptors.OrangeBiCustomUserAgent
import com.alrolio.okhttp.interceptors.RequestHeaderVersionName
import com.facebook.react.modules.network.OkHttpClientFactory
import com.facebook.react.modules.network.OkHttpClientProvider
import okhttp3.OkHttpClient

/**
 * React Native's usual client, with the app's headers on every request. OrangeBiCustomUserAgent
 * comes after AddUserAgent, so that it can replace the user agent.
 */
class CustomOkHttpClientFactory(private val context: Context) : OkHttpClientFactory {
    /**
     * The transforms run in list order, and each one receives the request the previous one
     * returned. Reordering the list can change the outcome wherever two transforms touch the same
     * header.
     */
    private val transforms = listOf(AddWixHeader, MobileAppType, MobileBrandedAppId, RequestHeaderVersionName,
            AddUserAgent, OrangeBiCustomUserAgent, AddXSRFFromCookie)

    /**
     * Runs for each new client. The fold starts from the chain's own request, so an empty list
     * would send it unchanged. An exception from any transform propagates out of the interceptor
     * and fails that call.
     */
    override fun createNewNetworkModuleClient(): OkHttpClient =
            OkHttpClientProvider.createClientBuilder()
                    .addInterceptor { chain ->
                        chain.proceed(transforms.fold(chain.request()) { request, transform -> transform(request, context) })
                    }
                    .build()
}
