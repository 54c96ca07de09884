// Stand-in for the photo editor SDK's Kotlin helpers (outside code): loads a class, so a missing module fails here.
package ly.img.android.pesdk.kotlin_extension

import kotlin.reflect.KClass

object e {
    fun b(type: KClass<*>): Class<*> = Class.forName(type.java.name, true, type.java.classLoader)
}
