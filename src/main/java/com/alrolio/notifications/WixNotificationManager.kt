package com.alrolio.notifications

import android.content.Context
import com.alrolio.notifications.storage.actions.RoomNotificationStorageActions

/**
 * The app's notification manager, one per process, with the context and storage it is initialised with.
 */
class WixNotificationManager private constructor() {
    var context: Context? = null
        private set
    var storage: RoomNotificationStorageActions? = null
        private set

    fun initialize(ctx: Context, storage: RoomNotificationStorageActions) {
        context = ctx
        this.storage = storage
    }

    companion object {
        private val instance = WixNotificationManager()

        fun getInstance() = instance
    }
}
