package ly.img.android.pesdk.ui.model.state

import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.ui.panels.item.AbstractIdItem
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList

/**
 * Settings model class for the filter panel.
 *
 * @property filterList The filters shown in the panel.
 */
class UiConfigFilter : ImglySettings(null) {
  val filterList = DataSourceIdItemList<AbstractIdItem>()
}
