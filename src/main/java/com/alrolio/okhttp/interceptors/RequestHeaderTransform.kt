package com.alrolio.okhttp.interceptors

import android.content.Context
import okhttp3.Request

/**
 * Gives the request to send in place of the given one.
 */
typealias RequestHeaderTransform = (Request, Context) -> Request
