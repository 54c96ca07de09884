package com.alrolio.nativecomponents.interfacestyle

import android.app.UiModeManager
import android.content.Context
import android.os.Build

/**
 * Applies the light or dark style the user chose in the app, stored as "light" or "dark" under "style" in
 * the "interface_style" preferences. Without a stored choice the system's style stays.
 */
object InterfaceStyleManager {
    fun loadAndApplyStyleOverride(ctx: Context) {
        val mode = when (ctx.getSharedPreferences("interface_style", Context.MODE_PRIVATE).getString("style", null)) {
            "light" -> UiModeManager.MODE_NIGHT_NO
            "dark" -> UiModeManager.MODE_NIGHT_YES
            else -> return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ctx.getSystemService(UiModeManager::class.java)?.setApplicationNightMode(mode)
        }
    }
}
