/*
 * Checks that a new StateHandler fills the UI configs with the SDK's filter, font, frame and
 * overlay lists, one audio category and the two default sticker categories. It also checks that
 * the main menu tool is registered with MenuToolPanel and the editor title. Lists are compared by
 * id, so order matters but item identity does not.
 */
package ly.img.internal.sdk_init

import com.base69f42494a5748c56264a7f75.app.R
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.soundstripe.panels.items.SoundstripeAudioCategoryItem
import ly.img.android.pesdk.ui.model.state.*
import ly.img.android.pesdk.ui.panels.MenuToolPanel
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SdkInitializerTest {
    @Test
    fun aNewStateHandlerGetsTheSdkListsAndTheMainMenuTool() {
        val handler = StateHandler()
        assertEquals(EditorFilters.items().map { it.id }, handler[UiConfigFilter::class].filterList.map { it.id })
        assertEquals(EditorFonts.items().map { it.id }, handler[UiConfigText::class].getFontList().map { it.id })
        assertEquals(EditorFrames.items().map { it.id }, handler[UiConfigFrame::class].frameLists.map { it.id })
        assertEquals(EditorOverlays.items().map { it.id }, handler[UiConfigOverlay::class].overlayList.map { it.id })
        // Exactly one audio category, of the bundled audio item type.
        assertTrue(handler[UiConfigAudio::class].audioTrackLists.single() is SoundstripeAudioCategoryItem)
        assertEquals(listOf("imgly_sticker_category_emoticons", "imgly_sticker_category_shapes"),
            handler[UiConfigSticker::class].stickerListsValue.map { it.id })
        assertEquals(MenuToolPanel::class.java, UiState.panelClass("imgly_tool_mainmenu"))
        assertEquals(R.string.pesdk_editor_title_name, UiState.titleRes("imgly_tool_mainmenu"))
    }
}
