package ly.img.android.pesdk.ui.model.state

import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.ui.panels.item.AbstractIdItem
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList

/**
 * Settings model class for the audio panel.
 *
 * @property audioTrackLists The audio categories shown in the panel.
 */
class UiConfigAudio : ImglySettings(null) {
  val audioTrackLists = DataSourceIdItemList<AbstractIdItem>()

  fun setAudioTrackLists(lists: Array<out AbstractIdItem>) {
    audioTrackLists.set(lists.asList())
  }
}
