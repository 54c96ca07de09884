package com.alrolio.nativecomponents.i18n

import android.content.Context

/**
 * The app's own right-to-left choice, stored in its "rtl_settings" preferences.
 */
object RtlSettings {
    private const val KEY_RTL = "isRTL"

    private fun preferences(ctx: Context) = ctx.getSharedPreferences("rtl_settings", Context.MODE_PRIVATE)

    fun hasRTL(ctx: Context): Boolean = preferences(ctx).contains(KEY_RTL)

    fun isRTL(ctx: Context): Boolean = preferences(ctx).getBoolean(KEY_RTL, false)
}
