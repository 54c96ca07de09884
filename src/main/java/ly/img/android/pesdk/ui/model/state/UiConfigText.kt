package ly.img.android.pesdk.ui.model.state

import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.ui.panels.item.AbstractIdItem
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList

/**
 * Settings model class for the text panel.
 */
class UiConfigText : ImglySettings(null) {
  private val fontList = DataSourceIdItemList<AbstractIdItem>()

  /** The fonts offered for text. */
  fun getFontList(): DataSourceIdItemList<AbstractIdItem> = fontList
}
