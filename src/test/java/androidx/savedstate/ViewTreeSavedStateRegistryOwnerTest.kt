/*
 * Checks that setting a view's saved-state registry owner stores it as the tag
 * R.id.view_tree_saved_state_registry_owner, and that setting null clears that tag.
 */
package androidx.savedstate

import android.view.View
import com.base69f42494a5748c56264a7f75.app.R
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ViewTreeSavedStateRegistryOwnerTest {
    @Test
    fun setTagsTheViewWithItsOwner() {
        val view = View(RuntimeEnvironment.getApplication())
        // An owner with no overrides is enough, because assertSame compares identity only.
        val owner = object : SavedStateRegistryOwner {}
        view.setViewTreeSavedStateRegistryOwner(owner)
        assertSame(owner, view.getTag(R.id.view_tree_saved_state_registry_owner))
        view.setViewTreeSavedStateRegistryOwner(null)
        assertNull(view.getTag(R.id.view_tree_saved_state_registry_owner))
    }
}
