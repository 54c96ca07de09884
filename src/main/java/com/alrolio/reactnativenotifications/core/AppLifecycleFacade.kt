package com.alrolio.reactnativenotifications.core

/**
 * The app's lifecycle as the notifications see it.
 */
interface AppLifecycleFacade
