/*
 * Holds the installed app's version name, read from the package manager by init; a missing name
 * becomes empty, and reading versionName before init throws.
 */
package com.alrolio

import android.content.Context

object AppInfo {
    lateinit var versionName: String
        private set

    fun init(context: Context) {
        versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
    }
}
