/*
 * Holds one Gson instance for the process, created when the object is first used.
 */
package com.alrolio.utilities

import com.google.gson.Gson

object GsonProvider {
    val gson: Gson = Gson()
}
