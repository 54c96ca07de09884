package ly.img.android.pesdk.ui.model.state

/**
 * State of the editor's menu.
 *
 * @property singleToolId The id of the tool shown alone in single tool mode, else null.
 * @property closeRefusals How often an open tool refused to close.
 */
class UiStateMenu {
  var singleToolId: String? = null

  var closeRefusals = 0
    private set

  /** An open tool refused to close, so it stays open. */
  fun notifyCloseRefused() {
    closeRefusals++
  }
}
