package com.alrolio.okhttp.interceptors

object CookieUtils {
    /**
     * Finds the value of the cookie [name] in a "a=1; b=2" cookie string, or null.
     */
    fun findCookie(cookies: String?, name: String): String? =
        cookies?.split(";")
            ?.map { it.trim().split("=", limit = 2) }
            ?.firstOrNull { it.size == 2 && it[0] == name }
            ?.get(1)
}
