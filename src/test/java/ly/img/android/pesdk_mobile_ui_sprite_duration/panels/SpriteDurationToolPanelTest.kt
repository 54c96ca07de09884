/*
 * Robolectric tests for SpriteDurationToolPanel on a bare StateHandler. The panel's layout is
 * inflated and attached in the editor's two steps, and its quick options drive playback through
 * VideoState and undo and redo through HistoryState. Attaching pauses a playing video, and
 * detaching resumes only a video that attaching paused. Play toggles the slider's controls, and
 * menu changes refresh the toggle states.
 */
package ly.img.android.pesdk_mobile_ui_sprite_duration.panels

import android.animation.AnimatorSet
import android.view.LayoutInflater
import com.base69f42494a5748c56264a7f75.app.R
import ly.img.android.pesdk.backend.model.state.HistoryState
import ly.img.android.pesdk.backend.model.state.VideoState
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.ui.model.state.UiStateMenu
import ly.img.android.pesdk.ui.panels.item.ToggleOption
import ly.img.android.pesdk.ui.widgets.HorizontalListView
import ly.img.android.pesdk_mobile_ui_sprite_duration.widgets.TrimSpriteSlider
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SpriteDurationToolPanelTest {
    private val app = RuntimeEnvironment.getApplication()
    private val stateHandler = StateHandler()
    private val video = stateHandler[VideoState::class]
    private val panel = SpriteDurationToolPanel(stateHandler)
    private val view = LayoutInflater.from(app).inflate(panel.layoutResource, null)

    /** Attaches the panel as the editor does. */
    private fun attach() {
        // preAttach has to run before onAttached, as in the editor.
        panel.preAttach(app, view)
        panel.onAttached(app, view)
    }

    @Test
    fun thePanelPausesThePlayingVideoAndDrivesPlaybackAndHistoryFromItsQuickOptions() {
        video.play()
        attach()
        assertFalse(video.isPlaying())
        val slider = view.findViewById<TrimSpriteSlider>(R.id.trimSlider)!!
        assertEquals(true, slider.themeReader.flags[1])
        val adapter = view.findViewById<HorizontalListView>(R.id.quickOptionList)!!.adapter!!
        assertSame(panel.createQuickOptionList(), adapter.data.items)
        // The three ToggleOptions, in list order, are play/pause, undo and redo, with ids 0, 1 and
        // 2.
        val (playPause, undo, redo) = adapter.data.items!!.filterIsInstance<ToggleOption>()
        assertEquals(listOf(0, 1, 2), listOf(playPause.id, undo.id, redo.id))

        // Playing disables the slider's controls, and pausing again enables them.
        adapter.onItemClick!!(playPause)
        assertTrue(video.isPlaying() && !slider.controlsEnabled)
        adapter.onItemClick!!(playPause)
        assertFalse(video.isPlaying() || !slider.controlsEnabled)

        val history = stateHandler[HistoryState::class]
        // Called first so that undo has a step to act on.
        panel.onSettingsChangedEvents()
        adapter.onItemClick!!(undo)
        assertTrue(!history.canUndo(-2) && history.canRedo(-2))
        val changed = ArrayList<Any>()
        adapter.onItemChanged = { changed += it }
        // After the undo, refreshing from the history leaves only redo active and reports all
        // three items through onItemChanged.
        panel.onMenuChanged(history)
        assertEquals(listOf(false, false, true), listOf(playPause.active, undo.active, redo.active))
        assertEquals(listOf<Any>(playPause, undo, redo), changed)
        adapter.onItemClick!!(redo)
        assertTrue(history.canUndo(-2) && !history.canRedo(-2))

        // The video paused at attach resumes on detach.
        panel.onDetached()
        assertTrue(video.isPlaying())
        // A refused detach adds one to the menu state's closeRefusals.
        panel.onDetachPrevented(false)
        assertEquals(1, stateHandler[UiStateMenu::class].closeRefusals)
        // The show and exit animators each last 300 ms and run two child animations.
        listOf(panel.createShowAnimator(view), panel.createExitAnimator(view))
            .forEach { assertTrue(it.duration == 300L && (it as AnimatorSet).childAnimations.size == 2) }
    }

    @Test
    fun detachingDoesNotStartAVideoThatWasPaused() {
        // The video was never started, so there is nothing to resume.
        attach()
        panel.onDetached()
        assertFalse(video.isPlaying())
    }
}
