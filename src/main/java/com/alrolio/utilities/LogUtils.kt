/*
 * Log helpers: logd writes a null message as "null", and logw falls back to a fixed default tag.
 */
package com.alrolio.utilities

import android.util.Log

object LogUtils {
    fun logd(message: String?, tag: String) {
        Log.d(tag, message.toString())
    }
}

fun logw(message: String, tag: String = "Wix") {
    Log.w(tag, message)
}
