/*
 * Fills editor UI config lists with bundled asset items and registers the main menu panel.
 * populateDataSourceLists looks up each config state from the given StateLookup and sets its list,
 * one region at a time. Each region has its own try, so a NoClassDefFoundError from a class
 * missing at runtime skips only that region while the later ones still run. As a Kotlin object,
 * its init block runs once on first access, so the first call to populateDataSourceLists also
 * registers the panel.
 */
package ly.img.internal.sdk_init

import com.base69f42494a5748c56264a7f75.app.R

import kotlin.jvm.JvmStatic

import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.assets.sticker.emoticons.EmoticonStickers
import ly.img.android.pesdk.backend.model.state.manager.StateLookup
import ly.img.android.pesdk.soundstripe.panels.items.SoundstripeAudioCategoryItem
import ly.img.android.pesdk.ui.model.state.UiConfigAudio
import ly.img.android.pesdk.ui.model.state.UiConfigFilter
import ly.img.android.pesdk.ui.model.state.UiConfigFrame
import ly.img.android.pesdk.ui.model.state.UiConfigOverlay
import ly.img.android.pesdk.ui.model.state.UiConfigSticker
import ly.img.android.pesdk.ui.model.state.UiConfigText
import ly.img.android.pesdk.ui.model.data.PanelEntry
import ly.img.android.pesdk.ui.model.data.TitleEntry
import ly.img.android.pesdk.ui.model.state.UiState
import ly.img.android.pesdk.ui.panels.MenuToolPanel
import ly.img.android.pesdk.ui.panels.item.AbstractIdItem
import ly.img.android.pesdk.ui.panels.item.StickerCategoryItem
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList

object SdkInitializer {
    /**
     * Lets Java code call this as a static method on SdkInitializer without going through the
     * object instance.
     */
    @JvmStatic
    fun populateDataSourceLists(stateHandler: StateLookup) {
        // region Filter
        try {
            val filter = stateHandler[UiConfigFilter::class]
            // The items go into the config's existing list through set, and the property itself is
            // not reassigned.
            filter.filterList.set(EditorFilters.items())
        } catch (e: NoClassDefFoundError) {
        }
        // endregion

        // region Text
        try {
            val text = stateHandler[UiConfigText::class]
            text.getFontList().set(EditorFonts.items())
        } catch (e: NoClassDefFoundError) {
        }
        // endregion

        // region Frame
        try {
            val frame = stateHandler[UiConfigFrame::class]
            val frameList = frame.r.g(frame, UiConfigFrame.u[0])
            frameList.set(EditorFrames.items())
        } catch (e: NoClassDefFoundError) {
        }
        // endregion

        // region Overlay
        try {
            val overlay = stateHandler[UiConfigOverlay::class]
            overlay.overlayList.set(EditorOverlays.items())
        } catch (e: NoClassDefFoundError) {
        }
        // endregion

        // region Audio
        try {
            val audio = stateHandler[UiConfigAudio::class]
            // The audio lists are set to an array that holds a single category item.
            audio.setAudioTrackLists(arrayOf<AbstractIdItem>(SoundstripeAudioCategoryItem()))
        } catch (e: NoClassDefFoundError) {
        }
        // endregion

        // region Sticker
        try {
            val sticker = stateHandler[UiConfigSticker::class]
            // This list is built here and handed to the sticker config once, after both categories
            // have been tried.
            val list: DataSourceIdItemList<AbstractIdItem> = DataSourceIdItemList<AbstractIdItem>()
            // If the emoticon classes are missing, only this category is dropped, and the shapes
            // category is still tried.
            try {
                list.add(
                    StickerCategoryItem(
                        "imgly_sticker_category_emoticons",
                        R.string.imgly_sticker_category_name_emoticons,
                        ImageSource.create(R.drawable.imgly_sticker_emoticons_grin),
                        EmoticonStickers.items()
                    )
                )
            } catch (ignored: NoClassDefFoundError) {
            }
            try {
                list.add(ShapesStickerCategory.create())
            } catch (ignored: NoClassDefFoundError) {
            }
            // This runs even when both adds failed, so the sticker list can end up set to an empty
            // list.
            sticker.stickerListsValue.set(list)
        } catch (e: NoClassDefFoundError) {
        }
        // endregion
    }

    init {
        // The panel is registered under the same id string as the title below.
        UiState.addPanel(PanelEntry(MenuToolPanel::class.java, "imgly_tool_mainmenu"))
        UiState.addTitle(TitleEntry("imgly_tool_mainmenu", R.string.pesdk_editor_title_name))
    }
}
