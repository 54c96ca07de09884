package com.alrolio

import com.reactnativenavigation.react.ReactGateway

/**
 * Answers whether the gateway's navigation activities exist: one of them is attached to its React host.
 */
class ActivitiesExistChecker(private val gateway: ReactGateway) {
    fun activitiesExist(): Boolean = gateway.reactHost.currentReactContext?.currentActivity != null
}
