package ly.img.android.pesdk.ui.model.state

import ly.img.android.pesdk.ui.model.data.a as PanelEntry
import ly.img.android.pesdk.ui.model.data.b as TitleEntry

/**
 * The editor's tools, app-wide: the panel class and the title of each tool id.
 */
class UiState {
  companion object a {
    private val panels = HashMap<String, Class<*>>()
    private val titles = HashMap<String, Int>()

    @JvmStatic
    fun a(entry: PanelEntry) {
      panels[entry.toolId] = entry.panelClass
    }

    @JvmStatic
    fun b(entry: TitleEntry) {
      titles[entry.toolId] = entry.titleRes
    }

    @JvmStatic
    fun panelClass(toolId: String): Class<*>? = panels[toolId]

    @JvmStatic
    fun titleRes(toolId: String): Int? = titles[toolId]
  }
}
