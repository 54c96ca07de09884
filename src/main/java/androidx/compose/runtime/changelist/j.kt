package androidx.compose.runtime.changelist

import ly.img.android.pesdk.ui.panels.item.p

/** The fonts the text tool offers. */
object j {
    @JvmStatic
    fun a(): List<p> = listOf(p("DEFAULT", "System", null), p("imgly_font_sans", "Sans", null))
}
