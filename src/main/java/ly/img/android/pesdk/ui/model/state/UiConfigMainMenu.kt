/*
 * Keeps the main menu's configuration as ImglySettings setting objects: the tool list, the quick
 * options bar, a single-tool flag, a close-dialog flag and an initial tool id, each read through a
 * getter that calls g on its setting object. Instances are created either empty or from a Parcel
 * through CREATOR. When r() runs, it calls super.r() first. It then swaps out video-only quick
 * options for non-VESDK products and fills an empty tool list from the features that k accepts and
 * whose panel classes load. Last, it writes the single tool id, or null, into the UiStateMenu
 * obtained from j.
 */
package ly.img.android.pesdk.ui.model.state

import android.os.Parcel
import android.os.Parcelable

import com.base69f42494a5748c56264a7f75.app.R

import io.sentry.android.core.SentryLogcatAdapter

import ly.img.android.Feature
import ly.img.android.IMGLYProduct
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.kotlin_extension.e
import ly.img.android.pesdk.ui.panels.AdjustmentToolPanel
import ly.img.android.pesdk.ui.panels.AudioOverlayOptionsToolPanel
import ly.img.android.pesdk.ui.panels.BrushToolPanel
import ly.img.android.pesdk.ui.panels.FilterToolPanel
import ly.img.android.pesdk.ui.panels.FocusToolPanel
import ly.img.android.pesdk.ui.panels.FrameOptionToolPanel
import ly.img.android.pesdk.ui.panels.OverlayToolPanel
import ly.img.android.pesdk.ui.panels.StickerToolPanel
import ly.img.android.pesdk.ui.panels.TextDesignToolPanel
import ly.img.android.pesdk.ui.panels.TextToolPanel
import ly.img.android.pesdk.ui.panels.TransformToolPanel
import ly.img.android.pesdk.ui.panels.VideoCompositionToolPanel
import ly.img.android.pesdk.ui.panels.VideoTrimToolPanel
import ly.img.android.pesdk.ui.panels.item.HistoryOption
import ly.img.android.pesdk.ui.panels.item.OptionItem
import ly.img.android.pesdk.ui.panels.item.SpaceOption
import ly.img.android.pesdk.ui.panels.item.ToggleOption
import ly.img.android.pesdk.ui.panels.item.ToolItem
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList
import ly.img.android.pesdk.utils.DataSourceArrayList

/**
 * Settings model class for the main menu.
 *
 * @property singleToolIds The tool ids that can be opened in single tool mode.
 * @property toolList The items displayed in the menu.
 * @property quickOptionsList The options of the quick options bar.
 */
open class UiConfigMainMenu @JvmOverloads constructor(parcel: Parcel? = null) : ImglySettings(parcel), Parcelable {

  companion object {

    /**
     * Used both in singleToolIds and in the transform ToolItem added by r(), so the default
     * transform entry is one that single tool mode accepts.
     */
    const val TRANSFORM_TOOL_ID = "imgly_tool_transform"

    /**
     * Standard Parcelable.Creator: createFromParcel passes the Parcel to the constructor, and
     * newArray returns an array of the requested size filled with nulls.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<UiConfigMainMenu> = object : Parcelable.Creator<UiConfigMainMenu> {
      override fun createFromParcel(source: Parcel): UiConfigMainMenu = UiConfigMainMenu(source)

      override fun newArray(size: Int): Array<UiConfigMainMenu?> = arrayOfNulls(size)
    }
  }

  /**
   * Defaults to null; within this class its value is read only by the debug log at the end of r().
   */
  val initialToolSetting = ImglySettings.c<String?>(
    null, String::class.java, RevertStrategy.NONE, true, arrayOf<String>(), null, null, null, null, null
  )

  private val initialToolValue: String?
    get() = initialToolSetting.g(this, UiConfigMainMenu::initialToolValue)

  /**
   * Starts as an empty DataSourceIdItemList; r() appends defaults only while it is still empty, so
   * entries already present when r() runs are kept and nothing is added to them.
   */
  val toolListSetting = ImglySettings.c(
    DataSourceIdItemList<ToolItem>(), DataSourceIdItemList::class.java, RevertStrategy.NONE, true, arrayOf<String>(),
    null, null, null, null, null
  )

  val toolList: DataSourceIdItemList<ToolItem>
    get() = toolListSetting.g(this, UiConfigMainMenu::toolList)

  /**
   * Defaults to true; when it is false, isSingleToolMode() returns false whatever the tool list
   * holds.
   */
  val singleToolUseSetting = ImglySettings.c(
    true, Boolean::class.javaObjectType, RevertStrategy.NONE, true, arrayOf<String>(), null, null, null, null, null
  )

  private val singleToolUse: Boolean
    get() = singleToolUseSetting.g(this, UiConfigMainMenu::singleToolUse)

  val showConfirmCloseDialogSetting = ImglySettings.c(
    true, Boolean::class.javaObjectType, RevertStrategy.NONE, true, arrayOf<String>(), null, null, null, null, null
  )

  private val showConfirmCloseDialog: Boolean
    get() = showConfirmCloseDialogSetting.g(this, UiConfigMainMenu::showConfirmCloseDialog)

  /**
   * A one-entry tool list turns on single tool mode only for these ids; sticker, text, text
   * design, frame and audio are absent. For example, a list holding only the filter tool yields
   * singleToolId "imgly_tool_filter", while one holding only the text tool yields null.
   */
  val singleToolIds = setOf(
    "imgly_tool_composition",
    "imgly_tool_trim",
    TRANSFORM_TOOL_ID,
    "imgly_tool_filter",
    "imgly_tool_adjustment",
    "imgly_tool_focus",
    "imgly_tool_overlay",
    "imgly_tool_brush"
  )

  /**
   * SpaceOption.addGroups builds the list from three groups: the remove-background and mute
   * toggles (ids 4 and 3), the play/pause toggle (id 2), and the undo and redo history options
   * (ids 0 and 1). Ids 3 and 2 are the ones r() replaces for non-VESDK products.
   */
  val quickOptionsSetting = ImglySettings.c(
    DataSourceArrayList<OptionItem>().also {
      SpaceOption.addGroups(
        it,
        listOf(
          listOf(
            ToggleOption(4, R.string.pesdk_common_remove_bg, ImageSource.create(R.drawable.imgly_icon_bgremoval)),
            ToggleOption(3, R.string.pesdk_editor_title_name, ImageSource.create(R.drawable.imgly_icon_mute_unmute))
          ),
          listOf(
            ToggleOption(
              2,
              R.string.pesdk_editor_title_name,
              ImageSource.create(R.drawable.imgly_icon_play_pause_option)
            )
          ),
          listOf(
            HistoryOption(0, R.drawable.imgly_icon_undo),
            HistoryOption(
              1,
              R.drawable.imgly_icon_redo
            )
          )
        )
      )
    },
    DataSourceArrayList::class.java, RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null, null
  )

  val quickOptionsList: DataSourceArrayList<OptionItem>
    get() = quickOptionsSetting.g(this, UiConfigMainMenu::quickOptionsList)

  /**
   * True only when single tool use is on, toolList has exactly one entry, and that entry's id is in
   * singleToolIds. The size check runs first, so single() never throws, and an empty list gives
   * false.
   */
  fun isSingleToolMode(): Boolean {
    return singleToolUse && toolList.size == 1 && toolList.single().id in singleToolIds
  }

  /**
   * super.r() runs first, and the single tool id is computed only after the tool list has been
   * filled, so it reflects any defaults added here.
   */
  final override fun r() {
    super.r()

    if (getProduct() != IMGLYProduct.VESDK) {
      // Outside of VESDK the mute and play/pause toggles are replaced
      val size = quickOptionsList.size
      // Entries are replaced at the same index rather than removed, so the size read before the
      // loop stays valid and the other options keep their positions; for example, the play/pause
      // toggle's slot becomes SpaceOption(48).
      for (index in 0 until size) {
        val id = quickOptionsList[index].id
        if (id == 3 || id == 2) {
          quickOptionsList[index] = SpaceOption(48)
        }
      }
    }

    // Defaults are added only while toolList is empty. The order of the add calls below sets the
    // order of entries in toolList: the VESDK video tools first, then transform through brush.
    if (toolList.isEmpty()) {
      if (getProduct() == IMGLYProduct.VESDK) {
        // A panel whose module is missing fails with NoClassDefFoundError and is skipped
        val compositionVisible = k(Feature.COMPOSITION) && try {
          e.b(VideoCompositionToolPanel::class)
          toolList.add(
            ToolItem(
              "imgly_tool_composition",
              ly.img.android.pesdk.ui.video_composition.R.string.vesdk_video_composition_title_name,
              ImageSource.create(R.drawable.imgly_icon_tool_video_composition)
            )
          )
          true
        } catch (e: NoClassDefFoundError) {
          false
        }
        // Trim acts as a fallback. It is added only when composition was not added, either because
        // k rejected composition or because its panel class failed to load.
        if (k(Feature.TRIM) && !compositionVisible) {
          try {
            e.b(VideoTrimToolPanel::class)
            toolList.add(
              ToolItem(
                "imgly_tool_trim",
                R.string.vesdk_video_trim_title_name,
                ImageSource.create(R.drawable.imgly_icon_tool_trim)
              )
            )
          } catch (e: NoClassDefFoundError) {
          }
        }
        // Audio does not depend on the composition or trim choice and can appear alongside either
        // one.
        if (k(Feature.AUDIO)) {
          try {
            e.b(AudioOverlayOptionsToolPanel::class)
            toolList.add(
              ToolItem(
                "imgly_tool_audio_overlay_options",
                ly.img.android.pesdk.ui.audio_composition.R.string.vesdk_audio_composition_title_name,
                ImageSource.create(R.drawable.imgly_icon_tool_audio)
              )
            )
          } catch (e: NoClassDefFoundError) {
          }
        }
      }
      // From here on, entries are added for every product, VESDK included. Each one follows the
      // same steps: a k check, then e.b on the panel class, then an add that is skipped when
      // NoClassDefFoundError is thrown.
      if (k(Feature.TRANSFORM)) {
        try {
          e.b(TransformToolPanel::class)
          toolList.add(
            ToolItem(
              TRANSFORM_TOOL_ID,
              R.string.pesdk_transform_title_name,
              ImageSource.create(R.drawable.imgly_icon_tool_transform)
            )
          )
        } catch (e: NoClassDefFoundError) {
        }
      }
      if (k(Feature.FILTER)) {
        try {
          e.b(FilterToolPanel::class)
          toolList.add(
            ToolItem(
              "imgly_tool_filter",
              R.string.pesdk_filter_title_name,
              ImageSource.create(R.drawable.imgly_icon_tool_filters)
            )
          )
        } catch (e: NoClassDefFoundError) {
        }
      }
      if (k(Feature.ADJUSTMENTS)) {
        try {
          e.b(AdjustmentToolPanel::class)
          toolList.add(
            ToolItem(
              "imgly_tool_adjustment",
              R.string.pesdk_adjustments_title_name,
              ImageSource.create(R.drawable.imgly_icon_tool_adjust)
            )
          )
        } catch (e: NoClassDefFoundError) {
        }
      }
      if (k(Feature.FOCUS)) {
        try {
          e.b(FocusToolPanel::class)
          toolList.add(
            ToolItem(
              "imgly_tool_focus",
              R.string.pesdk_focus_title_name,
              ImageSource.create(R.drawable.imgly_icon_tool_focus)
            )
          )
        } catch (e: NoClassDefFoundError) {
        }
      }
      // The sticker id is not in singleToolIds, so a tool list left holding only this entry does
      // not enter single tool mode.
      if (k(Feature.STICKER)) {
        try {
          e.b(StickerToolPanel::class)
          toolList.add(
            ToolItem(
              "imgly_tool_sticker_selection",
              R.string.pesdk_sticker_title_name,
              ImageSource.create(R.drawable.imgly_icon_tool_sticker)
            )
          )
        } catch (e: NoClassDefFoundError) {
        }
      }
      if (k(Feature.TEXT)) {
        try {
          e.b(TextToolPanel::class)
          toolList.add(
            ToolItem(
              "imgly_tool_text",
              R.string.pesdk_text_title_name,
              ImageSource.create(R.drawable.imgly_icon_tool_text)
            )
          )
        } catch (e: NoClassDefFoundError) {
        }
      }
      if (k(Feature.TEXT_DESIGN)) {
        try {
          e.b(TextDesignToolPanel::class)
          toolList.add(
            ToolItem(
              "imgly_tool_text_design",
              R.string.pesdk_textDesign_title_name,
              ImageSource.create(R.drawable.imgly_icon_tool_text_design)
            )
          )
        } catch (e: NoClassDefFoundError) {
        }
      }
      if (k(Feature.OVERLAY)) {
        try {
          e.b(OverlayToolPanel::class)
          toolList.add(
            ToolItem(
              "imgly_tool_overlay",
              R.string.pesdk_overlay_title_name,
              ImageSource.create(R.drawable.imgly_icon_tool_overlay)
            )
          )
        } catch (e: NoClassDefFoundError) {
        }
      }
      if (k(Feature.FRAME)) {
        try {
          e.b(FrameOptionToolPanel::class)
          toolList.add(
            ToolItem(
              "imgly_tool_frame",
              R.string.pesdk_frame_title_name,
              ImageSource.create(R.drawable.imgly_icon_tool_frame)
            )
          )
        } catch (e: NoClassDefFoundError) {
        }
      }
      // Brush is the last default. Like transform, filter, adjustment, focus and overlay, its id
      // is listed in singleToolIds.
      if (k(Feature.BRUSH)) {
        try {
          e.b(BrushToolPanel::class)
          toolList.add(
            ToolItem(
              "imgly_tool_brush",
              R.string.pesdk_brush_title_name,
              ImageSource.create(R.drawable.imgly_icon_tool_brush)
            )
          )
        } catch (e: NoClassDefFoundError) {
        }
      }
    }

    // singleToolId gets the single tool's id, or null outside single tool mode, so an earlier value is
    // always overwritten.
    val menuState = j(UiStateMenu::class) as UiStateMenu
    menuState.singleToolId = if (isSingleToolMode()) { toolList.single().id } else { null }
    if (initialToolValue != null) SentryLogcatAdapter.d("IMG.LY", "Initial tool is ignored while in single tool mode")
  }

  /**
   * Fixed at false and declared final, so subclasses cannot change the result.
   */
  final override fun t() = false
}
