/*
 * Notification storage actions built on the given DAO and the mapper between notifications and
 * entities.
 */
package com.alrolio.notifications.storage.actions

import com.alrolio.notifications.NotificationEntityMapper
import com.alrolio.notifications.storage.db.WixNotificationsDAO

class RoomNotificationStorageActions(val dao: WixNotificationsDAO, val mapper: NotificationEntityMapper)
