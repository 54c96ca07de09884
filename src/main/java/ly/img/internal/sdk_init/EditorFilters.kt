/*
 * Each call builds a fresh list of three AbstractIdItems from fixed filter ids.
 */
package ly.img.internal.sdk_init

import ly.img.android.pesdk.ui.panels.item.AbstractIdItem

/** The filters the editor offers. */
object EditorFilters {
    @JvmStatic
    fun items(): List<AbstractIdItem> = listOf("imgly_filter_none", "imgly_lut_bw", "imgly_lut_sepia").map { AbstractIdItem(it) }
}
