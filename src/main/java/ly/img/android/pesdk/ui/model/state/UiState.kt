package ly.img.android.pesdk.ui.model.state

import ly.img.android.pesdk.ui.model.data.PanelEntry
import ly.img.android.pesdk.ui.model.data.TitleEntry

/**
 * The editor's tools, app-wide: the panel class and the title of each tool id.
 */
class UiState {
  companion object {
    private val panels = HashMap<String, Class<*>>()
    private val titles = HashMap<String, Int>()

    @JvmStatic
    fun addPanel(entry: PanelEntry) {
      panels[entry.toolId] = entry.panelClass
    }

    @JvmStatic
    fun addTitle(entry: TitleEntry) {
      titles[entry.toolId] = entry.titleRes
    }

    @JvmStatic
    fun panelClass(toolId: String): Class<*>? = panels[toolId]

    @JvmStatic
    fun titleRes(toolId: String): Int? = titles[toolId]
  }
}
