// Stand-in for AndroidX's ActivityResultCallback (outside code): receives a parsed result.
package androidx.activity.result

fun interface ActivityResultCallback<O> {
    fun onActivityResult(result: O)
}
