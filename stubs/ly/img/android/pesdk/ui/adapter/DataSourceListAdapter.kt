// Stand-in for the photo editor SDK's DataSourceListAdapter (outside code): the items a list view shows, its
// click callback and its item-change notice.
package ly.img.android.pesdk.ui.adapter

class DataSourceListAdapter {
    @JvmField
    val data = Data()

    /** Called with the item the user clicked. */
    var onItemClick: ((Any) -> Unit)? = null

    /** Told of each item whose state changed, so its view is redrawn. */
    var onItemChanged: ((Any) -> Unit)? = null

    fun setItems(list: List<*>) {
        data.items = list
    }

    fun notifyItemChanged(item: Any) {
        onItemChanged?.invoke(item)
    }

    class Data {
        var items: List<*>? = null
    }
}
