package com.alrolio.nativecomponents.utilities

/**
 * Start-up times in milliseconds since the epoch, for UtilitiesPackage to report.
 */
object Utilities {
    var appStartTime = 0L
        private set
    var appOnCreateCompletionTime = 0L
        private set
    var activityStartTime = 0L
        private set

    fun saveAppStartTime() {
        appStartTime = System.currentTimeMillis()
    }

    fun saveAppOnCreateCompletionTime() {
        appOnCreateCompletionTime = System.currentTimeMillis()
    }

    fun saveActivityStartTime() {
        activityStartTime = System.currentTimeMillis()
    }
}
