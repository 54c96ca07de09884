package ly.img.internal.sdk_init

import ly.img.android.pesdk.ui.panels.item.FontItem

/** The fonts the text tool offers. */
object EditorFonts {
    @JvmStatic
    fun items(): List<FontItem> = listOf(FontItem("DEFAULT", "System", null), FontItem("imgly_font_sans", "Sans", null))
}
