package ly.img.internal.sdk_init

import ly.img.android.pesdk.ui.panels.item.p

/** The fonts the text tool offers. */
object EditorFonts {
    @JvmStatic
    fun items(): List<p> = listOf(p("DEFAULT", "System", null), p("imgly_font_sans", "Sans", null))
}
