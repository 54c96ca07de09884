/*
 * Drives SocketCamC820Activity through its lifecycle, with a test C820Engine installed as the
 * shared instance. The intent's device handle and auto start flag shape the scan client. The
 * engine's symbologies for that handle become the barcode view's formats. Pause, resume, state
 * saving, the camera and torch buttons, cancel and a decoded result are each checked against the
 * client, the view and the engine.
 */
package com.belvomex.capture.socketcam.view

import android.content.Intent
import android.os.Bundle
import android.os.Looper.getMainLooper
import android.view.View
import com.base69f42494a5748c56264a7f75.app.R
import com.belvomex.capture.socketcam.engine.C820Engine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Builds the activity for a device handle and runs it through to resumed; SocketCamMenuTest uses
 * it too.
 */
fun c820(handle: Int, autoStart: Boolean): ActivityController<SocketCamC820Activity> =
    Robolectric.buildActivity(
        SocketCamC820Activity::class.java,
        Intent().putExtra(SocketCamBaseActivity.EXTRA_DEVICE_HANDLE, handle)
            .putExtra(SocketCamBaseActivity.EXTRA_AUTO_START, autoStart),
    ).setup()

@RunWith(RobolectricTestRunner::class)
class SocketCamC820ActivityTest {
    private val engine = C820Engine()

    @Before
    fun setUp() {
        C820Engine.instance = engine
        // Formats are looked up by device handle, so they must be set before the activity for
        // handle 7 is built.
        engine.symbologies[7] = listOf(3L, 11L)
    }

    @Test
    fun setupAndLifecycle() {
        val controller = c820(7, true)
        val presenter = controller.get().presenter
        val client = presenter.client
        assertEquals(7, client.deviceHandle)
        assertTrue(client.autoStart && client.scanStarted && !client.scanPrepared)
        assertSame(engine, client.engine)
        assertTrue(client.enabled)
        assertEquals("", client.statusMessage)
        assertSame(presenter.scanCallback, client.listener)
        val barcodeView = presenter.scannerView.barcodeView
        assertEquals(listOf(3L, 11L), barcodeView.decodeFormats)
        assertFalse(barcodeView.torchOn)

        controller.pause()
        assertFalse(client.timer.running || barcodeView.previewActive)
        controller.resume()
        assertTrue(client.timer.running && barcodeView.previewActive)
        val state = Bundle()
        controller.saveInstanceState(state)
        // The default -2 comes back only if nothing was saved under the key.
        assertEquals(client.orientationLock, state.getInt("SAVED_ORIENTATION_LOCK", -2))

        presenter.menuButton.performClick()
        // Runs the tasks queued by the menu click before openMenuItem looks up the latest popup.
        shadowOf(getMainLooper()).idle()
        openMenuItem(R.id.menu_upgrade)
        val dialog = presenter.upgradeDialog
        assertTrue(dialog.isShowing)
        // This decode waits on the main looper. Idling after destroy would deliver it, so the
        // empty decodedData shows it was dropped.
        client.onDecoded("late")
        controller.pause().stop().destroy()
        shadowOf(getMainLooper()).idle()
        assertTrue(client.destroyed)
        // Destroying the activity also dismisses the open upgrade dialog.
        assertFalse(dialog.isShowing)
        assertTrue(engine.decodedData.isEmpty())
    }

    @Test
    fun withoutAutoStartTheScanIsOnlyPrepared() {
        val client = c820(7, false).get().presenter.client
        assertTrue(client.scanPrepared && !client.scanStarted)
    }

    @Test
    fun controls() {
        val activity = c820(7, true).get()
        val settings = activity.presenter.scannerView.getCameraSettings()
        val barcodeView = activity.presenter.scannerView.barcodeView
        val click = { id: Int -> activity.findViewById<View>(id)!!.performClick() }
        click(R.id.socketcam_switch_camera)
        // Each switch flips cameraFacing between 0 and 1 and keeps the preview running.
        assertEquals(1, settings.cameraFacing)
        assertTrue(barcodeView.previewActive)
        click(R.id.socketcam_switch_camera)
        assertEquals(0, settings.cameraFacing)
        click(R.id.socketcam_torch)
        assertTrue(barcodeView.torchOn)
        click(R.id.socketcam_torch)
        assertFalse(barcodeView.torchOn)
        click(R.id.socketcam_cancel)
        // Cancel reports the device handle to the engine and closes the screen.
        assertEquals(listOf(7), engine.canceledScans)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun decodedScanReachesTheEngineAndCloses() {
        val activity = c820(7, true).get()
        activity.presenter.client.onDecoded("4006381333931")
        // The decoded data is delivered through the main looper, so the looper has to be idled
        // before checking.
        shadowOf(getMainLooper()).idle()
        assertEquals("4006381333931", engine.decodedData[7])
        assertTrue(activity.isFinishing)
    }
}
