package ly.img.android.pesdk.ui.model.state

import kotlin.reflect.KProperty
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.ui.panels.item.AbstractIdItem
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList

/**
 * Settings model class for the frame panel.
 *
 * @property frameLists The frames shown in the panel; u[0] is this property.
 */
class UiConfigFrame : ImglySettings(null) {
  val r = ImglySettings.c(
    DataSourceIdItemList<AbstractIdItem>(), DataSourceIdItemList::class.java, RevertStrategy.PRIMITIVE, true,
    arrayOf<String>(), null, null, null, null, null
  )

  val frameLists by r

  companion object {
    @JvmField
    val u: Array<KProperty<*>> = arrayOf(UiConfigFrame::frameLists)
  }
}
