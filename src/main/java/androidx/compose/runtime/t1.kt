package androidx.compose.runtime

import ly.img.android.pesdk.ui.panels.item.AbstractIdItem

/** The filters the editor offers. */
object t1 {
    @JvmStatic
    fun a(): List<AbstractIdItem> = listOf("imgly_filter_none", "imgly_lut_bw", "imgly_lut_sepia").map { AbstractIdItem(it) }
}
