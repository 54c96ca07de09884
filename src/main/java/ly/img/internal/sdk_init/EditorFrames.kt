/*
 * Each call builds a fresh list of three AbstractIdItems from fixed frame ids.
 */
package ly.img.internal.sdk_init

import ly.img.android.pesdk.ui.panels.item.AbstractIdItem

/** The frames the editor offers. */
object EditorFrames {
    @JvmStatic
    fun items(): List<AbstractIdItem> = listOf("imgly_frame_none", "imgly_frame_dia", "imgly_frame_lowpoly").map { AbstractIdItem(it) }
}
