/*
 * Each call builds a fresh list of three AbstractIdItems from fixed overlay ids.
 */
package ly.img.internal.sdk_init

import ly.img.android.pesdk.ui.panels.item.AbstractIdItem

/** The overlays the editor offers. */
object EditorOverlays {
    @JvmStatic
    fun items(): List<AbstractIdItem> = listOf("imgly_overlay_none", "imgly_overlay_golden", "imgly_overlay_rain").map { AbstractIdItem(it) }
}
