/*
 * Start-up work that fills AppInfo's version name from the application.
 */
package com.alrolio

import android.app.Application

object StartupInitializer {
    fun init(app: Application) {
        AppInfo.init(app)
    }
}
