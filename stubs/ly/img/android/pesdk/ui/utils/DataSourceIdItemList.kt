// Stand-in for the photo editor SDK's DataSourceIdItemList (outside code): a settings list of id items.
package ly.img.android.pesdk.ui.utils

import ly.img.android.pesdk.utils.DataSourceArrayList

open class DataSourceIdItemList<T> : DataSourceArrayList<T>() {
    /** Replaces all items with the given ones. */
    fun set(items: List<T>) {
        clear()
        addAll(items)
    }
}
