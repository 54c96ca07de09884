package ly.img.android.pesdk_mobile_ui_sprite_duration.panels

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View

import androidx.annotation.Keep

import com.base69f42494a5748c56264a7f75.app.R

import ly.img.android.pesdk.backend.model.state.HistoryState
import ly.img.android.pesdk.backend.model.state.LayerListSettings
import ly.img.android.pesdk.backend.model.state.VideoState
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter
import ly.img.android.pesdk.ui.model.state.UiStateMenu
import ly.img.android.pesdk.ui.panels.AbstractToolPanel
import ly.img.android.pesdk.ui.panels.item.ToggleOption
import ly.img.android.pesdk.ui.panels.item.OptionItem
import ly.img.android.pesdk.ui.widgets.HorizontalListView
import ly.img.android.pesdk.utils.x
import ly.img.android.pesdk_mobile_ui_sprite_duration.model.state.UiConfigSpriteDuration
import ly.img.android.pesdk_mobile_ui_sprite_duration.widgets.TrimSpriteSlider

@Keep
open class SpriteDurationToolPanel @Keep constructor(stateHandler: StateHandler) : AbstractToolPanel(stateHandler) {

    private val videoState: VideoState = stateHandler[VideoState::class]
    private val uiConfig: UiConfigSpriteDuration = stateHandler[UiConfigSpriteDuration::class]

    private var trimView: TrimSpriteSlider? = null

    /**
     * One adapter per panel instance. onAttached hands it the option list again on every attach.
     */
    private var quickListAdapter = DataSourceListAdapter()
    /**
     * Open so subclasses can offer different quick options. By default the list comes from
     * UiConfigSpriteDuration.
     */
    open fun createQuickOptionList(): ArrayList<OptionItem> {
        return uiConfig.quickOptionListTrimView
    }

    /*
    * Remember if the initial player state was running, so if we exit, we can restore it.
    *
    * In case the state was running, we pause the playing while the panel is visible.
    */
    var videoWasInitiallyPlayed: Boolean = false

    // =============================================================================================
    // Panel Lifecycle
    // =============================================================================================

    override fun createExitAnimator(panelView: View): Animator {
        // Fades out and slides down by the panel's own height. A 200 px tall panel moves from 0 to
        // 200 px while alpha goes from 1 to 0.
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(panelView, "alpha", 1f, 0f),
            ObjectAnimator.ofFloat(panelView, "translationY", 0f, panelView.height.toFloat())
        )
        animatorSet.addListener(x(panelView))
        // Uses the same 300 ms as the show animation, which runs these values in reverse.
        animatorSet.duration = 300
        return animatorSet
    }

    override fun createShowAnimator(panelView: View): Animator {
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(panelView, "alpha", 0f, 1f),
            ObjectAnimator.ofFloat(panelView, "translationY", panelView.height.toFloat(), 0f)
        )
        animatorSet.addListener(x(panelView))
        animatorSet.duration = 300
        return animatorSet
    }

    override fun onAttached(context: Context, panelView: View) {
        super.onAttached(context, panelView)
        // The result of isPlaying() must be read before pause() is called, so onDetached acts on the
        // state from before the panel attached.
        videoWasInitiallyPlayed = videoState.isPlaying()
        videoState.pause()

        panelView.findViewById<HorizontalListView>(R.id.quickOptionList)?.let { list ->
            quickListAdapter.setItems(createQuickOptionList())
            // Setting the callback again on a later attach replaces the earlier one.
            quickListAdapter.onItemClick = { item -> onQuickOptionSelected(item) }
            list.adapter = quickListAdapter
        }
    }

    @Suppress("NOTHING_TO_INLINE")
    private inline fun onQuickOptionSelected(usItem: Any) {
        // Items that are not OptionItem become null here and match no branch, so they are ignored.
        val item = usItem as? OptionItem
        when (item?.id) {
            OPTION_PLAY_PAUSE -> {
                if (videoState.isPlaying()) {
                    videoState.pause()
                } else {
                    videoState.play()
                }
                // Read after the toggle, so the slider follows the new state.
                trimView?.controlsEnabled = !videoState.isPlaying()
            }
            OPTION_UNDO -> undoLocalState()
            OPTION_REDO -> redoLocalState()
        }
    }

    override fun preAttach(context: Context?, view: View) {
        super.preAttach(context, view)
        // Stays null when the layout has no trimSlider, which is why every use goes through ?.
        trimView = view.findViewById<TrimSpriteSlider>(R.id.trimSlider)?.apply {
            themeReader.d(1, true)
        }
    }

    override fun onDetached() {
        // Resume playback if it was running when the panel was attached
        if (videoWasInitiallyPlayed) videoState.play()
    }

    override fun onDetachPrevented(isCancel: Boolean?) {
        super.onDetachPrevented(isCancel)
        stateHandler[UiStateMenu::class].notifyCloseRefused()
    }

    // =============================================================================================
    // Panel specific
    // =============================================================================================

    fun onSettingsChangedEvents() {
        saveLocalState()
    }

    fun onPlayStateChanged() {
        // Same rule as the play/pause option: controls are enabled only while isPlaying() is false.
        trimView?.controlsEnabled = !videoState.isPlaying()
    }

    open fun onMenuChanged(historyState: HistoryState) {
        // Only ToggleOption items are updated. A toggle whose id matches no known option is set to
        // true.
        quickListAdapter.data.items?.forEach {
            if (it is ToggleOption) {
                val optionValue: Boolean = when (it.id) {
                    OPTION_PLAY_PAUSE -> videoState.isPlaying()
                    OPTION_UNDO -> historyState.canUndo(historyLevel)
                    OPTION_REDO -> historyState.canRedo(historyLevel)
                    else -> true
                }

                it.active = optionValue
                quickListAdapter.notifyItemChanged(it)
            }
        }
    }

    companion object {
        private val LAYOUT = R.layout.imgly_panel_tool_sprite_duration

        /**
         * The identifier of this tool.
         */
        const val TOOL_ID = "imgly_tool_sprite_duration"

        /**
         * The identifier of the quick option to toggle between play and pause.
         */
        const val OPTION_PLAY_PAUSE = 0

        /**
         * The identifier of the quick option which undoes the last change.
         */
        const val OPTION_UNDO = 1

        /**
         * The identifier of the quick option which redoes the last undone change.
         */
        const val OPTION_REDO = 2
    }

    override fun getLayoutResource(): Int = LAYOUT

    /**
     * The undo and redo checks in onMenuChanged use this same level.
     */
    override fun getHistoryLevel() = -2

    /**
     * Only LayerListSettings changes are recorded for this panel's undo and redo.
     */
    override fun getHistorySettings(): Array<Class<LayerListSettings>> {
        return arrayOf(LayerListSettings::class.java)
    }
}
