package com.alrolio.notifications.storage.db

import android.content.Context

/**
 * The app's notifications database, one per process, opened on the application context.
 */
class WixNotificationsDB private constructor(val context: Context) {
    private val dao = WixNotificationsDAO()

    fun wixNotificationsDAO() = dao

    companion object {
        @Volatile
        private var instance: WixNotificationsDB? = null

        fun getInstance(ctx: Context): WixNotificationsDB = instance ?: synchronized(this) {
            instance ?: WixNotificationsDB(ctx.applicationContext).also { instance = it }
        }
    }
}
