/*
 * Keeps the app's Android notification channels in step with either a built-in list or a list sent
 * from the React Native side, and reports their state back. An in-memory map of ChannelSpec
 * objects mirrors the system channels, while a private SharedPreferences file holds each channel's
 * version and a use_dynamic_channels flag. In static mode createChannels uses the stored versions
 * to find new or changed specs, deletes their old system channels and creates them again. A
 * non-empty createChannelsDynamically call replaces the system channels with its input and sets
 * the flag, which turns static creation off. Lookups create a missing channel on demand.
 */
package com.alrolio.notifications.channels

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build

import androidx.core.app.NotificationManagerCompat
import androidx.core.content.edit

import com.base69f42494a5748c56264a7f75.app.R
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableNativeMap
import com.alrolio.notifications.utils.getSoundUri
import com.alrolio.notifications.utils.getWixNotificationChannels
import com.alrolio.notifications.utils.logNotification
import com.alrolio.utilities.SingletonHolder

class NotificationChannelManager(val context: Context) : ChannelManager {
    private val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(context)
    /**
     * Entries built here or read from the system are keyed by system channel id; static specs from
     * init use their own key(), so lookups try both forms.
     */
    private val channelsByKey: MutableMap<String, ChannelSpec> = mutableMapOf()
    /**
     * Stores one Int version per plain channel id plus the use_dynamic_channels Boolean; clearAll
     * wipes both.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences("notification_channels", Context.MODE_PRIVATE)

    init {
        // Dynamic mode rebuilds specs from the channels the system already holds, recovering id
        // and sound from each system id, since no version is kept; static mode loads the built-in
        // list from the utilities helper.
        if (isUseDynamicChannels) {
            channelsByKey.putAll(notificationManager.notificationChannels.associate {
                it.id to DefaultChannelSpec(
                    id = ChannelSpec.extractIdFromSystemChannelId(it.id),
                    name = it.name as String,
                    version = null,
                    description = it.description,
                    sound = ChannelSpec.extractSoundFromSystemChannelId(it.id)
                )
            })
        } else {
            channelsByKey.putAll(getWixNotificationChannels().map { it.key() to it })
        }
    }

    /**
     * For example order_updates becomes order updates.
     */
    private fun convertIdToName(id: String): String = id.replace("_", " ")

    private fun createChannelOnTheFly(id: String, name: String, sound: String?): ChannelSpec {
        val channelSpec = DefaultChannelSpec(
            id = id,
            name = name,
            version = null,
            description = null,
            sound = sound
        )

        val systemChannel = createSystemChannel(channelSpec)
        notificationManager.createNotificationChannel(systemChannel)
        logNotification("createChannelOnTheFly: created channel ${systemChannel.id}")
        // Registering under the system id lets the next getByIdAndSound call find it instead of
        // creating it again.
        channelsByKey[channelSpec.systemChannelId] = channelSpec
        return channelSpec
    }

    private fun createSystemChannel(channel: ChannelSpec, importance: Int = NotificationManager.IMPORTANCE_DEFAULT): NotificationChannel {
        logNotification("createSystemChannel: $channel")
        val systemChannel = NotificationChannel(channel.systemChannelId, getChanelName(channel), importance)
        systemChannel.description = channel.description

        val soundUri = getSoundUri(context, channel.sound)
        if (soundUri != Uri.EMPTY) {
            val att = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build()
            systemChannel.setSound(soundUri, att)
        }

        // Saving here means every channel built through this method records its version, which
        // getUncreatedChannels reads later.
        saveVersionForChannel(channel)

        return systemChannel
    }

    private fun getChanelName(channel: ChannelSpec): String {
        // In dynamic mode the sound field acts as a channel type: transaction and chat add a
        // localized suffix to the name, while general or any other value keeps the name as is.
        if (!isUseDynamicChannels) return channel.name
        val type = channel.sound
        if (type != null) {
            when (type) {
                "general" -> return channel.name
                "transaction" -> return channel.name + " " + context.getString(R.string.notification_channel_type_transaction)
                "chat" -> return channel.name + " " + context.getString(R.string.notification_channel_type_chat)
            }
        }
        return channel.name
    }

    private fun getUncreatedChannels(): List<ChannelSpec> {
        // No stored entries at all means nothing was created yet, so every spec counts as new.
        if (prefs.all.isEmpty()) return channelsByKey.values.toList()

        return channelsByKey.values.filter { channel ->
            val prefsVersion = prefs.getInt(channel.id, 0)

            if (prefsVersion == 0) {
                logNotification("getUncreatedChannels: First time in new notification versions policy")
            } else {
                logNotification("getUncreatedChannels: found notification version $prefsVersion for channel:$channel")
            }

            // With a stored 2 and a spec version of 3 the channel is returned; a spec with a null
            // version never equals the Int, so it is returned on every call.
            prefsVersion != channel.version
        }
    }

    private val isUseDynamicChannels: Boolean
        get() {
            // Read from prefs on each access, so a change made by createChannelsDynamically or
            // clearAll takes effect on this same instance.
            return prefs.getBoolean("use_dynamic_channels", false)
        }

    private fun removeOldChannels(uncreatedChannels: List<ChannelSpec>) {
        if (notificationManager.notificationChannels.isNotEmpty()) {
            val allSystemChannels = notificationManager.notificationChannels.map { it.id }
            logNotification("Removing old channels, already has ${allSystemChannels.joinToString("\n")}")
            val uncreatedChannelIds = uncreatedChannels.map { it.id }

            // The platform keeps a channel's sound and importance once created, so system channels
            // for new or changed specs are deleted first to let the recreated ones take the new
            // settings.
            val systemChannelsToRemove = allSystemChannels.filter {
                ChannelSpec.extractIdFromSystemChannelId(it) in uncreatedChannelIds
            }

            logNotification("Removing old channels, new/updated channels are ${systemChannelsToRemove.joinToString("\n")}")

            systemChannelsToRemove.forEach {
                logNotification("Removing [sys] old channel $it")
                notificationManager.deleteNotificationChannel(it)
            }
        }
    }

    @Suppress("ApplySharedPref")
    @SuppressLint("ApplySharedPref")
    fun clearAll() {
        notificationManager.notificationChannels.forEach {
            notificationManager.deleteNotificationChannel(it.id)
        }
        channelsByKey.clear()
        // commit writes synchronously; clearing also drops use_dynamic_channels, so later calls
        // behave as static mode.
        prefs.edit().clear().commit()
    }

    override fun createChannels() {
        // After a dynamic list has been applied, the built-in list is no longer created.
        if (!isUseDynamicChannels) {
            logNotification("createChannels: creating channels")
            val uncreatedChannels = getUncreatedChannels()

            // Must run before the creation below, otherwise the fresh channels would be deleted.
            removeOldChannels(uncreatedChannels)

            uncreatedChannels
                .map { channelSpec -> createSystemChannel(channelSpec) }
                .forEach { systemChannel ->
                    notificationManager.createNotificationChannel(systemChannel)
                    logNotification("createChannels: created channel ${systemChannel.id}")
                }
        }
    }

    override fun createChannelsDynamically(input: ReadableArray) {
        val channelList = mutableListOf<DefaultChannelSpec>()
        val addedIds = mutableListOf<String>()
        for (i in 0 until input.size()) {
            val channel = input.getMap(i) ?: continue
            val id = channel.getString("id")
            // Entries with no id or a repeated id are skipped; the first occurrence wins.
            if (id != null && !addedIds.contains(id)) {
                val customName = channel.getString("name")
                val channelName = if (!customName.isNullOrEmpty()) {
                    channel.getString("name") as String
                } else {
                    convertIdToName(id)
                }

                channelList.add(
                    DefaultChannelSpec(
                        id = id,
                        name = channelName,
                        version = null,
                        description = channel.getString("description"),
                        sound = "general"
                    )
                )
                addedIds.add(id)
            }
        }
        // An empty or unusable input returns before anything is deleted and before the flag is
        // set.
        if (channelList.size == 0) {
            logNotification("createChannelsDynamically: input is empty")
            return
        }

        val systemChannelIds = notificationManager.notificationChannels.map { it.id }

        // System channels whose plain id is not in the input are deleted.
        val systemChannelsToRemove = systemChannelIds.filter {
            ChannelSpec.extractIdFromSystemChannelId(it) !in addedIds
        }
        var importance = NotificationManager.IMPORTANCE_DEFAULT
        systemChannelsToRemove.forEach {
            // The flag is set only at the end of this method, so this runs only when moving from
            // static mode: the importance of the old general channel, which the user may have
            // changed, is carried over to the channels created below.
            if (!isUseDynamicChannels && it.contains("notificationchannelid_general")) {
                importance = notificationManager.getNotificationChannel(it)?.importance!!
            }
            notificationManager.deleteNotificationChannel(it)
            logNotification("createChannelsDynamically: delete [sys] old channel $it")
            // Both key forms are removed, because entries may be keyed by system id or by plain
            // id.
            channelsByKey.remove(it)
            channelsByKey.remove(ChannelSpec.extractIdFromSystemChannelId(it))
        }

        channelList.forEach { channelSpec ->
            val filterByKey = channelsByKey.filter { it.value.id == channelSpec.id }
            if (filterByKey.isEmpty()) {
                val systemChannel = createSystemChannel(channelSpec, importance)
                notificationManager.createNotificationChannel(systemChannel)
                channelsByKey[channelSpec.systemChannelId] = channelSpec
            } else {
                // Creating a channel with an existing system id again updates its name and
                // description.
                filterByKey.forEach {
                    it.value.name = channelSpec.name
                    it.value.description = channelSpec.description
                    val systemChannel = createSystemChannel(it.value)
                    notificationManager.createNotificationChannel(systemChannel)
                }
            }
        }

        // Written with apply, so the flag reaches disk asynchronously.
        prefs.edit(commit = false) {
            putBoolean("use_dynamic_channels", true)
        }
    }

    override fun getByIdAndSound(id: String, sound: String): ChannelSpec? {
        // Builds the system id from id and sound with a null version, the form used by channels
        // made on the fly.
        val systemChannelId = ChannelSpec.getSystemChannelId(id, sound, null)

        // Tries the plain id key first, then the system id; a miss on both creates a channel named
        // from the id.
        if (channelsByKey[id] == null && channelsByKey[systemChannelId] == null) {
            return createChannelOnTheFly(id, convertIdToName(id), sound)
        } else if (channelsByKey[id] != null) {
            return channelsByKey[id]
        } else {
            return channelsByKey[systemChannelId]!!
        }
    }

    override fun getChannelsDetailedPermission(): ReadableMap {
        val channelsDetailedPermission = WritableNativeMap()

        // Channels without a system counterpart get no entry, so the result can hold fewer keys
        // than channelsByKey.
        channelsByKey.forEach { (channelId, channelSpec) ->
            val systemChannel = notificationManager.getNotificationChannel(channelSpec.systemChannelId)
            if (systemChannel !== null) {
                val importance = systemChannel.importance
                val entry = WritableNativeMap()
                // With the platform levels NONE 0, LOW 2, DEFAULT 3 and HIGH 4, a DEFAULT channel
                // reports isAllowed and sound true but alert false; only HIGH or above reports
                // alert.
                entry.putBoolean("isAllowed", importance > NotificationManager.IMPORTANCE_NONE)
                entry.putBoolean("notificationCenter", importance > NotificationManager.IMPORTANCE_NONE)
                entry.putBoolean("badge", importance > NotificationManager.IMPORTANCE_NONE && systemChannel.canShowBadge())
                entry.putBoolean("alert", importance > NotificationManager.IMPORTANCE_DEFAULT)
                // Only SECRET reports false; private, public and the no-override value, under which
                // the system setting applies, report true.
                entry.putBoolean("lockScreen", systemChannel.lockscreenVisibility != Notification.VISIBILITY_SECRET)
                entry.putBoolean("sound", importance > NotificationManager.IMPORTANCE_LOW)
                entry.putBoolean("light", systemChannel.shouldShowLights())
                entry.putBoolean("vibration", systemChannel.shouldVibrate())
                entry.putBoolean("overrideDoNotDisturb", systemChannel.canBypassDnd())

                // hasUserSetSound exists only from Android 11, API 30.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    entry.putBoolean("userSetSound", systemChannel.hasUserSetSound())
                }
                // Each entry is keyed by the map key, which may be a system id rather than the
                // plain id.
                channelsDetailedPermission.putMap(channelId, entry)
            }
        }

        logNotification("getChannelsDetailedPermission: channelsDetailedPermission $channelsDetailedPermission")

        return channelsDetailedPermission
    }

    override fun isChannelBlocked(channelId: String, sound: String?): Boolean {
        val systemChannelId = ChannelSpec.getSystemChannelId(channelId, sound, null)
        val systemChannel = notificationManager.getNotificationChannel(systemChannelId)
        if (systemChannel != null) {
            return systemChannel.importance == NotificationManager.IMPORTANCE_NONE
        } else {
            // If no channel exists under the sound-based id, the id built with no sound and a
            // fixed version is tried.
            val systemChannelDynamicId = ChannelSpec.getSystemChannelId(channelId, null, 80720)
            val systemChannelWithDynamic = notificationManager.getNotificationChannel(systemChannelDynamicId)
            // Returns false when neither channel exists, since a null importance never equals
            // IMPORTANCE_NONE.
            return systemChannelWithDynamic?.importance == NotificationManager.IMPORTANCE_NONE
        }
    }

    private fun saveVersionForChannel(channel: ChannelSpec) {
        // Null versions are never stored, written with apply under the plain id.
        channel.version?.let { version ->
            prefs.edit(commit = false) { putInt(channel.id, version) }
        }
    }

    /**
     * The companion passes the constructor to SingletonHolder as its factory taking a Context.
     */
    companion object : SingletonHolder<NotificationChannelManager, Context>({ context ->
        NotificationChannelManager(context)
    })
}
