package androidx.compose.ui.graphics.drawscope

import ly.img.android.pesdk.ui.panels.item.AbstractIdItem

/** The overlays the editor offers. */
object e {
    @JvmStatic
    fun a(): List<AbstractIdItem> = listOf("imgly_overlay_none", "imgly_overlay_golden", "imgly_overlay_rain").map { AbstractIdItem(it) }
}
