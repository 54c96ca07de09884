/*
 * Robolectric tests of the editor's menu configuration, as built by a StateHandler for a product
 * and a set of enabled features. tools strips the imgly_tool_ prefix from the main menu's tool
 * ids, so lists compare by short name. The tests cover how product and features pick and order the
 * default tools, and when one eligible tool turns on single-tool mode. They also cover which quick
 * and sticker options are dropped outside the video editor.
 */
package ly.img.android.pesdk.ui.model.state

import ly.img.android.Feature
import ly.img.android.Feature.*
import ly.img.android.IMGLYProduct
import ly.img.android.IMGLYProduct.PESDK
import ly.img.android.IMGLYProduct.VESDK
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.config.c
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.ui.panels.item.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UiConfigTest {
    /**
     * The default photo tools in menu order. The video product puts its own tools ahead of these.
     */
    private val photoTools =
        listOf("transform", "filter", "adjustment", "focus", "sticker_selection", "text", "text_design", "overlay", "frame", "brush")

    private fun handler(product: IMGLYProduct, vararg features: Feature) = StateHandler(product, features.toSet())

    /**
     * Every feature is enabled unless a list is given.
     */
    private fun tools(product: IMGLYProduct, vararg features: Feature = Feature.values()) =
        handler(product, *features)[UiConfigMainMenu::class].toolList.map { it.id.removePrefix("imgly_tool_") }

    @Test
    fun defaultToolsFollowTheProductAndTheFeaturesInTheirOrder() {
        assertEquals(photoTools, tools(PESDK))
        assertEquals(listOf("composition", "audio_overlay_options") + photoTools, tools(VESDK))
        // Without COMPOSITION, the video editor shows trim in its place.
        assertEquals(listOf("trim", "audio_overlay_options") + photoTools, tools(VESDK, *(Feature.values().toSet() - COMPOSITION).toTypedArray()))
        // Features given out of order still come back in the menu's own order.
        assertEquals(listOf("filter", "text", "brush"), tools(PESDK, BRUSH, TEXT, FILTER))
    }

    @Test
    fun oneEligibleToolAloneIsSingleToolMode() {
        // With only TRANSFORM enabled, one tool remains, so the menu runs it alone and the menu
        // state names it.
        val transformOnly = handler(PESDK, TRANSFORM)
        assertTrue(transformOnly[UiConfigMainMenu::class].isSingleToolMode())
        assertEquals("imgly_tool_transform", transformOnly[UiStateMenu::class].singleToolId)
        val stickerOnly = handler(PESDK, STICKER)
        val menu = stickerOnly[UiConfigMainMenu::class]
        assertFalse(menu.isSingleToolMode())
        assertNull(stickerOnly[UiStateMenu::class].singleToolId)
        // A list that is already set is kept when the settings are bound again.
        menu.toolList.set(listOf(ToolItem("imgly_tool_filter", 0, ImageSource.create(0))))
        menu.r()
        assertEquals("imgly_tool_filter", menu.toolList.single().id)
        assertEquals("imgly_tool_filter", stickerOnly[UiStateMenu::class].singleToolId)
        // Switching the setting off ends single-tool mode even with one tool in the list.
        menu.singleToolUseSetting.h(menu, UiConfigMainMenu::toolList, false)
        assertFalse(menu.isSingleToolMode())
    }

    @Test
    fun quickOptionsLoseMuteAndPlayOutsideTheVideoEditor() {
        fun quickOptions(product: IMGLYProduct) =
            handler(product)[UiConfigMainMenu::class].quickOptionsList.map { if (it is SpaceOption) "SpaceOption${it.width}" else "${it.id}" }
        // The photo editor puts 48-wide spaces where the video editor has ids 3 and 2, so the
        // layout is kept.
        assertEquals(listOf("4", "SpaceOption48", "SpaceOption-1", "SpaceOption48", "SpaceOption-1", "0", "1"), quickOptions(PESDK))
        assertEquals(listOf("4", "3", "SpaceOption-1", "2", "SpaceOption-1", "0", "1"), quickOptions(VESDK))
    }

    @Test
    fun stickerOptionsLoseTheVideoOptionsOutsideTheVideoEditor() {
        fun options(config: UiConfigSticker) = config.optionListSetting.g(config, UiConfigSticker::stickerListsValue)
        val photo = handler(PESDK)[UiConfigSticker::class]
        photo.r()
        // The photo list drops ids 2 and 1, which the video list has after 15, and keeps 15
        // disabled.
        assertEquals(listOf(16, 14, 13, 15, 12, 10, 11), options(photo).map { (it as OptionItem).id })
        assertFalse((options(photo)[3] as LayoutOption).enabled)
        assertEquals(listOf(16, 14, 13, 15, 2, 1, 12, 10, 11), options(handler(VESDK)[UiConfigSticker::class]).map { (it as OptionItem).id })
        val quick = photo.quickOptionListSetting.g(photo, UiConfigSticker::stickerListsValue)
        assertEquals(listOf("ButtonOption0", "ButtonOption7", "SeparatorOption-1", "ButtonOption3", "ToggleOption6",
            "SeparatorOption-1", "HistoryOption9", "HistoryOption8"), quick.map { it.javaClass.simpleName + (it as OptionItem).id })
        val colours = photo.stickerColorListSetting.g(photo, UiConfigSticker::stickerListsValue)
        // 17 colour entries, and the first is a picker.
        assertTrue(colours.size == 17 && colours[0] is ColorPickerItem)
        assertEquals(c(0xff7d7d7d.toInt()), (colours[3] as ColorItem).color)
    }
}
