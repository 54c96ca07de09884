/*
 * Keeps the sprite duration tool's quick action bar items as a parcelable settings state. The
 * default list is built once from three groups passed to SpaceOption.addGroups: an empty group, a
 * play/pause toggle, and the undo and redo history options, each tagged with an option id from
 * SpriteDurationToolPanel. That panel reads the list when it attaches and matches those ids when
 * an item is clicked. CREATOR lets Android rebuild the state from a Parcel through the same
 * constructor, whose parcel defaults to null when the state is built directly.
 */
package ly.img.android.pesdk_mobile_ui_sprite_duration.model.state

import android.os.Parcel
import android.os.Parcelable

import com.base69f42494a5748c56264a7f75.app.R

import kotlin.jvm.JvmField
import kotlin.jvm.JvmOverloads

import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.ui.panels.item.HistoryOption
import ly.img.android.pesdk.ui.panels.item.OptionItem
import ly.img.android.pesdk.ui.panels.item.SpaceOption
import ly.img.android.pesdk.ui.panels.item.ToggleOption
import ly.img.android.pesdk.utils.DataSourceArrayList
import ly.img.android.pesdk_mobile_ui_sprite_duration.panels.SpriteDurationToolPanel

/**
 * State class to store sprite duration related configuration.
 */
open class UiConfigSpriteDuration @JvmOverloads constructor(parcel: Parcel? = null) :
    ImglySettings(parcel) {
    // -- CUSTOM SETTINGS ------------------------------------------------------------------------

    /**
     * The item list to configure the quick action bar.
     */
    val quickOptionListTrimView by ImglySettings.c<DataSourceArrayList<OptionItem>>(
        DataSourceArrayList<OptionItem>().also { list ->
            SpaceOption.addGroups(
                list,
                listOf(
                    emptyList(),
                    listOf(
                        ToggleOption(
                            SpriteDurationToolPanel.OPTION_PLAY_PAUSE,
                            R.string.pesdk_editor_title_name,
                            ImageSource.create(R.drawable.imgly_icon_play_pause_option)
                        )
                    ),
                    listOf(
                        HistoryOption(SpriteDurationToolPanel.OPTION_UNDO, R.drawable.imgly_icon_undo),
                        HistoryOption(SpriteDurationToolPanel.OPTION_REDO, R.drawable.imgly_icon_redo)
                    )
                )
            )
        },
        DataSourceArrayList::class.java,
        RevertStrategy.PRIMITIVE,
        true,
        arrayOf(),
        null,
        null,
        null,
        null,
        null
    )

    // -- SYSTEM METHODS -------------------------------------------------------------------------

    final override fun t(): Boolean = false

    // -- STATIC FIELDS --------------------------------------------------------------------------
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UiConfigSpriteDuration> =
            object : Parcelable.Creator<UiConfigSpriteDuration> {
                // Hands the parcel to ImglySettings through the primary constructor, the same path
                // that is used with a null parcel.
                override fun createFromParcel(source: Parcel): UiConfigSpriteDuration =
                    UiConfigSpriteDuration(source)

                // Returns an array of the requested size with every slot null, as the Creator
                // contract expects.
                override fun newArray(size: Int): Array<UiConfigSpriteDuration?> = arrayOfNulls(size)
            }
    }
}
