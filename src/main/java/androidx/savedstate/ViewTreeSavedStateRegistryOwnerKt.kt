/*
 * Stores a view's SavedStateRegistryOwner as a view tag under a fixed resource id; passing null
 * stores null in its place.
 */
@file:JvmName("ViewTreeSavedStateRegistryOwner")

package androidx.savedstate

import android.view.View

import com.base69f42494a5748c56264a7f75.app.R

@JvmName("set")
fun View.setViewTreeSavedStateRegistryOwner(registryOwner: SavedStateRegistryOwner?) {
    setTag(R.id.view_tree_saved_state_registry_owner, registryOwner)
}
