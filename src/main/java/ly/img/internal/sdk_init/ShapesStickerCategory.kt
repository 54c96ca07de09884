/*
 * Builds the shapes category from a fixed id, a name string, a badge image and two stickers. Each
 * sticker id is the prefix plus a name, so badge gives imgly_sticker_shapes_badge.
 */
package ly.img.internal.sdk_init

import com.base69f42494a5748c56264a7f75.app.R
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.ui.panels.item.AbstractIdItem
import ly.img.android.pesdk.ui.panels.item.StickerCategoryItem

/** The editor's second sticker category, shapes. */
object ShapesStickerCategory {
    @JvmStatic
    fun create(): AbstractIdItem = StickerCategoryItem(
        "imgly_sticker_category_shapes",
        R.string.imgly_sticker_category_name_shapes,
        ImageSource.create(R.drawable.imgly_sticker_shapes_badge),
        listOf("badge", "arrow").map { AbstractIdItem("imgly_sticker_shapes_$it") }
    )
}
