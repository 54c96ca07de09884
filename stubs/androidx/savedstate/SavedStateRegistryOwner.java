// Stand-in for AndroidX SavedState's SavedStateRegistryOwner (outside code): the owner a view tree is tagged with; no members are used here.
package androidx.savedstate;

public interface SavedStateRegistryOwner {
}
