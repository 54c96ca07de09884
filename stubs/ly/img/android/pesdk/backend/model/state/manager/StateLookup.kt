// Stand-in for the photo editor SDK's state lookup (outside code): hands out the editor's states and settings by class.
package ly.img.android.pesdk.backend.model.state.manager

import kotlin.reflect.KClass

interface StateLookup {
    operator fun <T : Any> get(type: KClass<T>): T
}
