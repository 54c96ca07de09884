// Stand-in for AndroidX's ActivityResultLauncher (outside code): starts a registered request.
package androidx.activity.result

abstract class ActivityResultLauncher<I> {
    abstract fun launch(input: I)

    abstract fun unregister()
}
