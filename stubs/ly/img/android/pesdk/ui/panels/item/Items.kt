// Stand-in for the photo editor SDK's list items (outside code): the id items (tools, sticker categories, fonts)
// and the option items (buttons, toggles, spacers) of the editor's lists.
package ly.img.android.pesdk.ui.panels.item

import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.config.c

open class AbstractIdItem(val id: String)

/** A tool of the main menu. */
class ToolItem(id: String, val titleRes: Int, val icon: ImageSource) : AbstractIdItem(id)

/** A sticker category and its stickers. */
class StickerCategoryItem(id: String, val titleRes: Int, val icon: ImageSource, val stickers: List<*>) : AbstractIdItem(id)

/** The entry that adds the user's own sticker. */
class AddPersonalStickerItem(id: String, val titleRes: Int, val icon: ImageSource) : AbstractIdItem(id)

/** A font. */
class FontItem(id: String, val name: String, val font: Any?) : AbstractIdItem(id)

/** An option, known by its id; spacers and separators have -1. */
open class OptionItem(val id: Int)

/** A button. */
open class ButtonOption(id: Int, val titleRes: Int, val icon: ImageSource) : OptionItem(id)

/** A button that shows a state, whether it is active. */
open class ToggleOption(id: Int, titleRes: Int, icon: ImageSource) : ButtonOption(id, titleRes, icon) {
    var active = false
}

/** An undo or redo button. */
class HistoryOption(id: Int, iconRes: Int) : ToggleOption(id, 0, ImageSource.create(iconRes))

/** A space of a fixed width in dp; FLEXIBLE takes the free space. */
class SpaceOption(val width: Int) : OptionItem(-1) {
    companion object {
        const val FLEXIBLE = -1

        /** Adds the groups to the list with a flexible space between each two. */
        fun addGroups(list: MutableList<OptionItem>, groups: List<List<OptionItem>>) {
            groups.forEachIndexed { index, group ->
                if (index > 0) list.add(SpaceOption(FLEXIBLE))
                list.addAll(group)
            }
        }
    }
}

/** A separator. */
class SeparatorOption : OptionItem(-1)

/** An option of the sticker options list. */
class StickerOption(id: Int) : OptionItem(id)

/** A video-only option of the sticker options list. */
class VideoStickerOption(id: Int) : OptionItem(id)

/** An option with its own layout that can be switched off. */
class LayoutOption(id: Int, titleRes: Int, icon: ImageSource, val layoutRes: Int) : ButtonOption(id, titleRes, icon) {
    var enabled = true
}

/** The entry that picks a custom colour. */
class ColorPickerItem

/** A colour with its title. */
class ColorItem(val titleRes: Int, val color: c)
