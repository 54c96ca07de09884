package ly.img.android.pesdk.ui.model.state

import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.ui.panels.item.AbstractIdItem
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList

/**
 * Settings model class for the overlay panel.
 *
 * @property overlayList The overlays shown in the panel.
 */
class UiConfigOverlay : ImglySettings(null) {
  val overlayList = DataSourceIdItemList<AbstractIdItem>()
}
