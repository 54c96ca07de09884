/*
 * Checks NotificationChannelManager against the system channel list and its notification_channels
 * preferences. In static mode it creates three channels whose system ids add #v and a version to a
 * base id. It records that version under the base id, so a channel is recreated only when its
 * stored version differs. Dynamic mode replaces those channels with ones described by JavaScript
 * maps.
 */
package com.alrolio.notifications.channels

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.NotificationManager.*
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.JavaOnlyMap
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NotificationChannelManagerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val system = context.getSystemService(NotificationManager::class.java)!!
    private val prefs = context.getSharedPreferences("notification_channels", 0)
    /**
     * The base id notificationchannelid_chat plus #v80720, the version that createChannels stores
     * for it.
     */
    private val chat = "notificationchannelid_chat#v80720"

    private fun ids() = system.notificationChannels.map { it.id }.toSet()

    private fun entry(vararg pairs: Pair<String, String>) = JavaOnlyMap().apply { pairs.forEach { putString(it.first, it.second) } }

    @Test
    fun staticModeCreatesTheThreeChannelsOnce() {
        val manager = NotificationChannelManager(context)
        manager.createChannels()

        assertEquals(listOf("general", "chat", "transaction").map { "notificationchannelid_$it#v80720" }.toSet(), ids())
        assertEquals("android.resource://${context.packageName}/raw/chat", system.getNotificationChannel(chat).sound.toString())
        assertEquals(80720, prefs.getInt("notificationchannelid_transaction", 0))

        system.deleteNotificationChannel(chat)
        // The stored version still matches, so the deleted channel is not brought back.
        manager.createChannels()
        assertFalse(chat in ids())
    }

    @Test
    fun aChangedVersionReplacesOnlyThatChannel() {
        // Only chat has an older stored version. general and transaction are recorded as current,
        // so they are not created even though the system lacks them.
        system.createNotificationChannel(NotificationChannel("notificationchannelid_chat#v80000", "old", 3))
        prefs.edit().putInt("notificationchannelid_chat", 80000).putInt("notificationchannelid_general", 80720)
            .putInt("notificationchannelid_transaction", 80720).commit()

        NotificationChannelManager(context).createChannels()

        assertEquals(setOf(chat), ids())
        assertEquals(80720, prefs.getInt("notificationchannelid_chat", 0))
    }

    @Test
    fun dynamicChannelsReplaceTheStaticOnesKeepTheGeneralImportanceAndRoundTrip() {
        val manager = NotificationChannelManager(context)
        manager.createChannels()
        system.getNotificationChannel("notificationchannelid_general#v80720").importance = IMPORTANCE_LOW
        // A list whose only map has no id changes nothing, and the three static channels remain.
        manager.createChannelsDynamically(JavaOnlyArray.of(JavaOnlyMap()))
        assertEquals(3, ids().size)

        // order_updates, given without a sound, becomes order_updates#general. Its name has the
        // underscore turned into a space, and it takes the LOW importance set on the static
        // general channel. The chat entry keeps its versioned id and gets the given description,
        // while the static general and transaction channels are removed.
        manager.createChannelsDynamically(JavaOnlyArray.of(entry("id" to "order_updates"),
            entry("id" to "notificationchannelid_chat", "name" to "Chats", "description" to "talks")))

        assertEquals(setOf("order_updates#general", chat), ids())
        val created = system.getNotificationChannel("order_updates#general")
        assertEquals("order updates", created.name)
        assertEquals(IMPORTANCE_LOW, created.importance)
        assertEquals("talks", system.getNotificationChannel(chat).description)
        assertTrue(prefs.getBoolean("use_dynamic_channels", false))

        // A new manager rebuilds its specs from the system ids; each id must round-trip to be reported.
        val dynamic = NotificationChannelManager(context)
        // An unknown id is created on demand as x_y#chat with the name x y (Chat), and asking
        // again returns the same spec object.
        val spec = dynamic.getByIdAndSound("x_y", "chat")!!
        assertEquals("x y (Chat)", system.getNotificationChannel(spec.systemChannelId).name)
        assertSame(spec, dynamic.getByIdAndSound("x_y", "chat"))
        // In dynamic mode the permission map is keyed by system ids, including the versioned chat
        // id.
        val permissions = dynamic.getChannelsDetailedPermission()
        assertTrue(permissions.hasKey(chat) && permissions.hasKey("order_updates#general"))
        val entry = permissions.getMap("x_y#chat")
        assertTrue(entry.getBoolean("isAllowed") && entry.getBoolean("sound") && !entry.getBoolean("alert"))
    }

    @Test
    fun blockedChannelsLockScreenAndClearAll() {
        val manager = NotificationChannelManager(context)
        manager.createChannels()
        // Registers order_updates with the general sound while the manager is in static mode.
        manager.getByIdAndSound("order_updates", "general")
        system.getNotificationChannel(chat).importance = IMPORTANCE_NONE
        system.getNotificationChannel("notificationchannelid_transaction#v80720").lockscreenVisibility = Notification.VISIBILITY_SECRET
        // A channel whose lock screen visibility was never set follows the system setting.
        val lockScreen = manager.getChannelsDetailedPermission().let { p -> listOf("general", "transaction").map { p.getMap("notificationchannelid_$it").getBoolean("lockScreen") } }
        assertEquals(listOf(true, false), lockScreen)

        // Importance NONE counts as blocked. The order_updates entry from above is not reported as
        // blocked.
        assertTrue(manager.isChannelBlocked("notificationchannelid_chat", "chat"))
        assertFalse(manager.isChannelBlocked("notificationchannelid_general", "general"))
        assertFalse(manager.isChannelBlocked("order_updates", "general"))
        // In static mode, permission entries are keyed by the base ids without the version suffix.
        assertFalse(manager.getChannelsDetailedPermission().getMap("notificationchannelid_chat").getBoolean("isAllowed"))

        // clearAll removes every system channel and every stored preference, version records
        // included.
        manager.clearAll()
        assertTrue(ids().isEmpty() && prefs.all.isEmpty())
    }
}
