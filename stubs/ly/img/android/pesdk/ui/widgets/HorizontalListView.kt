// Stand-in for the photo editor SDK's HorizontalListView (outside code): a view that shows an adapter's items and
// redraws when one changes.
package ly.img.android.pesdk.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter

open class HorizontalListView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    var adapter: DataSourceListAdapter? = null
        set(value) {
            field = value
            value?.onItemChanged = { invalidate() }
            invalidate()
        }
}
