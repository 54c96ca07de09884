package com.alrolio.notifications

/**
 * Maps notifications to stored entities and back; no notification is stored yet, so it maps none.
 */
class NotificationEntityMapper
