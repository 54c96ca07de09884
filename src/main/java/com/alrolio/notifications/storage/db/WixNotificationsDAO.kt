package com.alrolio.notifications.storage.db

/**
 * Access to the stored notifications. Nothing in the app stores one yet, so it has no queries.
 */
class WixNotificationsDAO
