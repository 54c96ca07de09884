/*
 * Keeps the sticker panel's configuration as ImglySettings setting objects: the sticker lists, the
 * option list, the quick option bar and the color palette, each read through a getter that calls g
 * on its setting object. The defaults are built in the property initializers. Within this class
 * only r() changes them: after super.r(), it strips video sticker options when the product is not
 * VESDK. Instances are created either with no arguments or from a Parcel through CREATOR.
 */
package ly.img.android.pesdk.ui.model.state

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable

import com.base69f42494a5748c56264a7f75.app.R

import ly.img.android.IMGLYProduct
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.config.c
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.ui.panels.item.AbstractIdItem
import ly.img.android.pesdk.ui.panels.item.ButtonOption
import ly.img.android.pesdk.ui.panels.item.ColorItem
import ly.img.android.pesdk.ui.panels.item.ColorPickerItem
import ly.img.android.pesdk.ui.panels.item.HistoryOption
import ly.img.android.pesdk.ui.panels.item.LayoutOption
import ly.img.android.pesdk.ui.panels.item.SeparatorOption
import ly.img.android.pesdk.ui.panels.item.StickerOption
import ly.img.android.pesdk.ui.panels.item.ToggleOption
import ly.img.android.pesdk.ui.panels.item.VideoStickerOption
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList
import ly.img.android.pesdk.utils.DataSourceArrayList

/**
 * Settings model class to configure the sticker panel.
 *
 * @property stickerListsValue The list of sticker lists shown in the panel.
 */
open class UiConfigSticker @JvmOverloads constructor(parcel: Parcel? = null) :
  ImglySettings(parcel) {

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<UiConfigSticker> = object : Parcelable.Creator<UiConfigSticker> {
      override fun createFromParcel(source: Parcel): UiConfigSticker = UiConfigSticker(source)

      override fun newArray(size: Int): Array<UiConfigSticker?> = arrayOfNulls(size)
    }
  }

  /**
   * Starts empty; nothing in this class adds sticker lists to it.
   */
  val stickerListsSetting = ImglySettings.c(
    DataSourceIdItemList<AbstractIdItem>(), DataSourceIdItemList::class.java, RevertStrategy.PRIMITIVE, true,
    arrayOf<String>(), null, null, null, null, null
  )

  val stickerListsValue: DataSourceIdItemList<AbstractIdItem>
    get() = stickerListsSetting.g(this, UiConfigSticker::stickerListsValue)

  /**
   * The defaults are option ids 16, 14, 13, the remove-background option 15, video options 2 and
   * 1, then 12, 10 and 11, in that order.
   */
  val optionListSetting = ImglySettings.c(
    DataSourceArrayList<Any>().apply {
      add(StickerOption(16))
      add(StickerOption(14))
      add(StickerOption(13))
      // The remove-background entry is the only LayoutOption here. Its enabled flag is set to
      // false right after construction, so it starts disabled, and nothing in this class turns it
      // on.
      add(
        LayoutOption(
          15,
          R.string.pesdk_sticker_button_remove_bg,
          ImageSource.create(R.drawable.imgly_icon_option_bgremoval),
          R.layout.imgly_list_item_activatable_option
        ).also { it.enabled = false }
      )
      // Outside VESDK, r() removes both VideoStickerOption entries.
      add(VideoStickerOption(2))
      add(VideoStickerOption(1))
      add(StickerOption(12))
      add(StickerOption(10))
      add(StickerOption(11))
    },
    DataSourceArrayList::class.java, RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null, null
  )

  private val optionList: DataSourceArrayList<Any>
    get() = optionListSetting.g(this, UiConfigSticker::optionList)

  /**
   * Default quick options: add 0, delete 7, flip 3, bring to front 6, undo 9 and redo 8, with
   * SeparatorOption entries between the groups.
   */
  val quickOptionListSetting = ImglySettings.c(
    DataSourceArrayList<Any>().apply {
      add(ButtonOption(0, R.string.pesdk_sticker_button_add, ImageSource.create(R.drawable.imgly_icon_add)))
      add(ButtonOption(7, R.string.pesdk_sticker_button_delete, ImageSource.create(R.drawable.imgly_icon_delete)))
      add(SeparatorOption())
      add(ButtonOption(3,
          R.string.pesdk_sticker_button_flipH,
          ImageSource.create(R.drawable.imgly_icon_horizontal_flip)))
      // Bring to front is the only ToggleOption in this list; the other actions are ButtonOption
      // or HistoryOption entries.
      add(ToggleOption(6,
          R.string.pesdk_sticker_button_bringToFront,
          ImageSource.create(R.drawable.imgly_icon_to_front)))
      add(SeparatorOption())

      // Undo redo
      add(HistoryOption(9, R.drawable.imgly_icon_undo))
      add(HistoryOption(8, R.drawable.imgly_icon_redo))
    },
    DataSourceArrayList::class.java, RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null, null
  )

  private val quickOptionList: DataSourceArrayList<Any>
    get() = quickOptionListSetting.g(this, UiConfigSticker::quickOptionList)

  /**
   * The palette starts with a ColorPickerItem, followed by 16 named ColorItem entries running from
   * transparent to aquamarine, each wrapped by c.
   */
  val stickerColorListSetting = ImglySettings.c(
    DataSourceArrayList<Any>().apply {
      add(ColorPickerItem())
      add(ColorItem(R.string.pesdk_common_title_transparentColor, c(Color.TRANSPARENT)))
      add(ColorItem(R.string.pesdk_common_title_whiteColor, c(Color.WHITE)))
      // 0xff7d7d7d is larger than Int.MAX_VALUE, so Kotlin types the literal as Long. toInt()
      // keeps the low 32 bits, which gives the same ARGB bit pattern as a negative Int. The same
      // applies to every hex color below.
      add(ColorItem(R.string.pesdk_common_title_grayColor, c(0xff7d7d7d.toInt())))
      add(ColorItem(R.string.pesdk_common_title_blackColor, c(Color.BLACK)))
      add(ColorItem(R.string.pesdk_common_title_lightBlueColor, c(0xff66ccff.toInt())))
      add(ColorItem(R.string.pesdk_common_title_blueColor, c(0xff6686ff.toInt())))
      add(ColorItem(R.string.pesdk_common_title_purpleColor, c(0xff8666ff.toInt())))
      add(ColorItem(R.string.pesdk_common_title_orchidColor, c(0xffbd67e3.toInt())))
      add(ColorItem(R.string.pesdk_common_title_pinkColor, c(0xffff65cb.toInt())))
      add(ColorItem(R.string.pesdk_common_title_redColor, c(0xffe75050.toInt())))
      add(ColorItem(R.string.pesdk_common_title_orangeColor, c(0xfff28855.toInt())))
      add(ColorItem(R.string.pesdk_common_title_goldColor, c(0xfffecc66.toInt())))
      add(ColorItem(R.string.pesdk_common_title_yellowColor, c(0xfffff763.toInt())))
      add(ColorItem(R.string.pesdk_common_title_oliveColor, c(0xffcbff65.toInt())))
      add(ColorItem(R.string.pesdk_common_title_greenColor, c(0xff9cef96.toInt())))
      add(ColorItem(R.string.pesdk_common_title_aquamarinColor, c(0xff54ffea.toInt())))
    },
    DataSourceArrayList::class.java, RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null, null
  )

  private val stickerColorList: DataSourceArrayList<Any>
    get() = stickerColorListSetting.g(this, UiConfigSticker::stickerColorList)

  /**
   * Outside VESDK every VideoStickerOption is dropped, and the rest keep their relative order. A
   * repeated call finds nothing more to remove.
   */
  final override fun r() {
    super.r()
    if (getProduct() != IMGLYProduct.VESDK) {
      // The type check keeps entries of every other type, including the LayoutOption. For the
      // default list, this leaves seven entries: 16, 14, 13, 15, 12, 10 and 11.
      optionList.removeAll { it is VideoStickerOption }
    }
  }
}
