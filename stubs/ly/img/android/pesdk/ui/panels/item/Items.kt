// Stand-in for the photo editor SDK's list items (outside code): the id items (tools, sticker categories, fonts)
// and the option items (buttons, toggles, spacers) of the editor's lists.
package ly.img.android.pesdk.ui.panels.item

import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.config.c

open class AbstractIdItem(val d: String)

/** A tool of the main menu. */
class S(id: String, val titleRes: Int, val icon: ImageSource) : AbstractIdItem(id)

/** A sticker category and its stickers. */
class C(id: String, val titleRes: Int, val icon: ImageSource, val stickers: List<*>) : AbstractIdItem(id)

/** The entry that adds the user's own sticker. */
class y(id: String, val titleRes: Int, val icon: ImageSource) : AbstractIdItem(id)

/** A font. */
class p(id: String, val name: String, val font: Any?) : AbstractIdItem(id)

/** An option, known by its id d; spacers and separators have -1. */
open class w(val d: Int)

/** A button. */
open class z(id: Int, val titleRes: Int, val icon: ImageSource) : w(id)

/** A button that shows a state, e. */
open class ToggleOption(id: Int, titleRes: Int, icon: ImageSource) : z(id, titleRes, icon) {
    var e = false
}

/** An undo or redo button. */
class t(id: Int, iconRes: Int) : ToggleOption(id, 0, ImageSource.create(iconRes))

/** A space of a fixed width in dp; FLEXIBLE takes the free space. */
class B(val width: Int) : w(-1) {
    companion object a {
        const val FLEXIBLE = -1

        /** Adds the groups to the list with a flexible space between each two. */
        fun a(list: MutableList<w>, groups: List<List<w>>) {
            groups.forEachIndexed { index, group ->
                if (index > 0) list.add(B(FLEXIBLE))
                list.addAll(group)
            }
        }
    }
}

/** A separator. */
class A : w(-1)

/** An option of the sticker options list. */
class E(id: Int) : w(id)

/** A video-only option of the sticker options list. */
class D(id: Int) : w(id)

/** An option with its own layout that can be switched off with g. */
class b(id: Int, titleRes: Int, icon: ImageSource, val layoutRes: Int) : z(id, titleRes, icon) {
    var g = true
}

/** The entry that picks a custom colour. */
class h

/** A colour with its title. */
class g(val titleRes: Int, val color: c)
