// Stand-in for the photo editor SDK's emoticon sticker pack (outside code): a few of its sticker ids.
package ly.img.android.pesdk.assets.sticker.emoticons

import ly.img.android.pesdk.ui.panels.item.AbstractIdItem

object EmoticonStickers {
    @JvmStatic
    fun items(): List<AbstractIdItem> =
        listOf("grin", "laugh", "wink").map { AbstractIdItem("imgly_sticker_emoticons_$it") }
}
