/*
 * Exercises the menu of the C820 scan screen: about and survey open their web pages. Upgrade
 * confirms through a dialog, sends a local broadcast and then opens a companion app link. That
 * link is built from the package name and a provider id kept in the socketcam preferences. When no
 * app handles the link, an error dialog is shown instead.
 */
package com.belvomex.capture.socketcam.view

import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper.getMainLooper
import android.widget.PopupMenu
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.base69f42494a5748c56264a7f75.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowPopupMenu

/**
 * Picks an item from the most recently shown popup menu by calling its click listener directly, so
 * the menu must already be open.
 */
fun openMenuItem(id: Int) {
    val popup: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
    shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(id))
}

@RunWith(RobolectricTestRunner::class)
class SocketCamMenuTest {
    private val app = RuntimeEnvironment.getApplication()
    private val sent = mutableListOf<String>()

    @Before
    fun setUp() {
        // Clearing the singleton drops receivers left by earlier tests, so sent holds only this
        // test's broadcasts.
        LocalBroadcastManager.instance = null
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                sent += intent.action!!
            }
        }, IntentFilter("com.belvomex.capture.android.ACTION_SOCKETCAM_UPGRADE_TIME"))
    }

    private fun upgrade(): SocketCamC820Activity {
        val activity = c820(2, true).get()
        activity.presenter.menuButton.performClick()
        openMenuItem(R.id.menu_upgrade)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(app.getString(R.string.popup_title), shadowOf(dialog).title)
        assertEquals(app.getString(R.string.popup_message), shadowOf(dialog).message)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Idling runs the broadcast and the work posted by the confirm button before the caller
        // checks them.
        shadowOf(getMainLooper()).idle()
        return activity
    }

    @Test
    fun aboutAndSurveyOpenTheirPages() {
        val activity = c820(2, true).get()
        for ((id, url) in listOf(R.id.menu_about to "https://sckt.tech/sdk-aboutsocketcam",
                R.id.menu_survey to "https://sckt.tech/sdk-feedbacksocketcam")) {
            activity.presenter.menuButton.performClick()
            openMenuItem(id)
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, started.action)
            assertEquals(url, started.dataString)
        }
    }

    @Test
    fun upgradeHandsOffToTheCompanionWithAKeptProviderId() {
        val activity = upgrade()
        assertEquals(listOf("com.belvomex.capture.android.ACTION_SOCKETCAM_UPGRADE_TIME"), sent)
        val provider = app.getSharedPreferences("socketcam", 0).getString("provider", "")!!
        // The provider id is generated once, stored, and 36 characters long.
        assertEquals(36, provider.length)
        val link = "sktcompanion://entitlements/c860?appId=android:${app.packageName}" +
            "&deviceProviderId=$provider&sdkToken=&sdkVersion=1.8.57"
        assertEquals(link, shadowOf(activity).nextStartedActivity.dataString)
        assertTrue(activity.isFinishing)
        // A second upgrade from a new activity builds the same link, so the stored provider id is
        // reused rather than generated again.
        assertEquals(link, shadowOf(upgrade()).nextStartedActivity.dataString)
    }

    @Test
    fun withoutTheCompanionItsDialogShowsAndTheScreenStays() {
        // With activity checks on, starting an intent that no installed app resolves fails instead
        // of being recorded, so the companion link cannot open.
        shadowOf(app).checkActivities(true)
        val activity = upgrade()
        // The broadcast is still sent before the link is tried.
        assertEquals(1, sent.size)
        val companion = activity.presenter.companionDialog
        assertTrue(companion.isShowing)
        assertEquals(app.getString(R.string.error_companion_version), shadowOf(companion).message)
        assertFalse(activity.isFinishing)
        // Dismissing the error dialog leaves the scan screen open and starts nothing.
        companion.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(getMainLooper()).idle()
        assertFalse(companion.isShowing)
        assertFalse(activity.isFinishing)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
