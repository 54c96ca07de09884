/*
 * Drives SocketCamC860Activity for device handle 4 against a test C860Engine, with the static
 * singletons reset before each test. It checks how the presenter configures the decoder and its
 * plugin. It also checks that the result listener stays registered only between start and stop,
 * and that AR mode and bound correction follow the plugin type. A decoded string must reach the
 * engine before the screen finishes.
 */
package com.belvomex.capture.socketcam.view

import android.content.Context
import android.content.Intent
import com.base69f42494a5748c56264a7f75.app.R
import com.belvomex.capture.socketcam.engine.C860Engine
import com.honeywell.barcode.ActiveCamera
import com.honeywell.barcode.DecodeManager
import com.honeywell.barcode.c
import com.honeywell.plugins.SwiftPlugin
import com.honeywell.plugins.a
import decoding.DecoderContext
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import settings.PluginSettings

@RunWith(RobolectricTestRunner::class)
class SocketCamC860ActivityTest {
    private val engine = C860Engine()
    private val settings = PluginSettings()
    private lateinit var plugin: SwiftPlugin

    @Before
    fun setUp() {
        C860Engine.instance = engine
        engine.symbologies[4] = listOf(5L, 9L)
        // Static objects from earlier tests are reset so that each activity builds its decoder
        // setup from scratch.
        c.instance = null
        DecodeManager.instance = null
        a.registered.clear()
        // AR mode starts on so that the test can see setup turn it off for the default plugin
        // type.
        settings.arMode = true
        DecoderContext.settings = settings
        plugin = c.b(RuntimeEnvironment.getApplication()).c
    }

    private fun c860() = Robolectric.buildActivity(SocketCamC860Activity::class.java,
        Intent().putExtra(SocketCamBaseActivity.EXTRA_DEVICE_HANDLE, 4)).setup()

    @Test
    fun decoderSetupAndListenerOnStartAndStop() {
        val controller = c860()
        val presenter = controller.get().presenter
        val app = RuntimeEnvironment.getApplication()
        // The activity reports a failed activation with a toast and still goes on to configure the
        // decoder.
        assertEquals(app.getString(R.string.socketcam_activation_failed), ShadowToast.getTextOfLatestToast())
        val decoder = presenter.decoder
        // Each symbology code from the engine, 5 and 9, becomes its own one-element int array.
        assertEquals(2, decoder.enabledSymbologies.size)
        assertArrayEquals(intArrayOf(5), decoder.enabledSymbologies[0])
        assertArrayEquals(intArrayOf(9), decoder.enabledSymbologies[1])
        assertTrue(!plugin.m && plugin.l)
        assertEquals(0xFFFF0000.toInt(), plugin.aimerColor)
        assertEquals("", plugin.text)
        assertEquals(-1, plugin.textColor)
        assertEquals(ActiveCamera.REAR_FACING, decoder.camera)
        assertEquals(listOf(presenter.resultListener), plugin.a_5)
        assertEquals(listOf(plugin), a.registered)
        assertFalse(settings.arMode)

        // A second onStart while started must not add the listener twice.
        controller.get().onStart()
        assertEquals(1, plugin.a_5.size)
        assertEquals(1, a.registered.size)
        controller.pause().stop()
        assertTrue(plugin.a_5.isEmpty())
        // After stop has removed the listener, a new start adds it back.
        controller.restart().start()
        assertEquals(listOf(presenter.resultListener), plugin.a_5)
        assertEquals(2, a.registered.size)
    }

    @Test
    fun arPluginTypes() {
        settings.arMode = false
        // With plugin type AR, setup turns AR mode on and leaves bound correction at 0. With
        // AR_STOCK, it turns AR mode off and gives 1.
        plugin.plugInType = SwiftPlugin.PLUGIN_TYPE.AR
        c860()
        assertTrue(settings.arMode)
        assertEquals(0, DecodeManager.a(null).boundCorrection)
        plugin.a_5.clear()
        plugin.plugInType = SwiftPlugin.PLUGIN_TYPE.AR_STOCK
        c860()
        assertFalse(settings.arMode)
        assertEquals(1, DecodeManager.a(null).boundCorrection)
    }

    @Test
    fun decodeResultReachesPresenterAndEngine() {
        val activity = c860().get()
        // The result is checked right after the call, without idling the main looper.
        plugin.onDecoded("ABC-123")
        assertEquals("ABC-123", activity.presenter.decodeResult)
        assertEquals("ABC-123", engine.decodedData[4])
        assertTrue(activity.isFinishing)
        assertSame(activity, activity.presenter.activityRef.get())
    }
}
