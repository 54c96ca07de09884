package androidx.datastore.preferences.protobuf

import ly.img.android.pesdk.ui.panels.item.AbstractIdItem

/** The frames the editor offers. */
object m {
    @JvmStatic
    fun a(): List<AbstractIdItem> = listOf("imgly_frame_none", "imgly_frame_dia", "imgly_frame_lowpoly").map { AbstractIdItem(it) }
}
