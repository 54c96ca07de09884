package com.alrolio.notifications.channels

/**
 * A notification channel of the app. Its system channel id is "<id>#<tail>": the tail is
 * "v<version>" when the channel has a version (the version replaces the sound), else its sound,
 * empty for none. Ids may hold "_", so the id is everything before the last "#".
 */
interface ChannelSpec {
    val id: String
    var name: String
    val version: Int?
    var description: String?
    val sound: String?

    val systemChannelId: String
        get() = getSystemChannelId(id, sound, version)

    fun key(): String = id

    companion object {
        private const val SEPARATOR = "#"

        fun getSystemChannelId(id: String, sound: String?, version: Int?): String =
            id + SEPARATOR + (version?.let { "v$it" } ?: sound.orEmpty())

        fun extractIdFromSystemChannelId(systemChannelId: String): String =
            systemChannelId.substringBeforeLast(SEPARATOR)

        /**
         * The tail of the system id, null when empty. For a versioned id it is "v<version>", so
         * that getSystemChannelId(id, tail, null) gives the same system id back.
         */
        fun extractSoundFromSystemChannelId(systemChannelId: String): String? =
            systemChannelId.substringAfterLast(SEPARATOR, "").ifEmpty { null }
    }
}
