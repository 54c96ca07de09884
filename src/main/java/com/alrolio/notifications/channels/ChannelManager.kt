/*
 * The contract for the app's notification channels. Channels are created up front or from a JS
 * array, and they are looked up or checked for blocking by id and sound.
 */
package com.alrolio.notifications.channels

import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap

interface ChannelManager {
    fun createChannels()

    fun createChannelsDynamically(input: ReadableArray)

    fun getByIdAndSound(id: String, sound: String): ChannelSpec?

    fun getChannelsDetailedPermission(): ReadableMap

    fun isChannelBlocked(channelId: String, sound: String?): Boolean
}
