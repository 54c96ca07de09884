// Stand-in for the photo editor SDK's TrimSpriteSlider (outside code): the trim slider view, whose controls can be
// switched off, with its theme flags.
package ly.img.android.pesdk_mobile_ui_sprite_duration.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View

open class TrimSpriteSlider(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    var controlsEnabled = true
    val themeReader = ThemeReader()

    class ThemeReader {
        val flags = HashMap<Int, Boolean>()

        fun d(index: Int, value: Boolean) {
            flags[index] = value
        }
    }
}
