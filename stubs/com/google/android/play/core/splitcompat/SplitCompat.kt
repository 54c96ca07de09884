// Stand-in for Play Core's SplitCompat (outside code): no splits are downloaded here, so there is nothing to add.
package com.google.android.play.core.splitcompat

import android.content.Context

object SplitCompat {
    fun install(context: Context) = true

    fun installActivity(context: Context) = true
}
