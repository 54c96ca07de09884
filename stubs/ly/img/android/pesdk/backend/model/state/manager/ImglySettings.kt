// Stand-in for the photo editor SDK's ImglySettings (outside code): settings whose values live in the delegates
// that c(...) makes; bound to a StateHandler for product and features; parcels the delegates' values.
package ly.img.android.pesdk.backend.model.state.manager

import android.os.Parcel
import android.os.Parcelable
import java.lang.reflect.Field
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ly.img.android.Feature
import ly.img.android.IMGLYProduct
import ly.img.android.pesdk.backend.model.constant.RevertStrategy

abstract class ImglySettings(parcel: Parcel?) : Parcelable {
    private var stateHandler: StateHandler? = null

    /**
     * Parcelled values by delegate field name. The delegates are made after this constructor, so each takes its
     * value on its first read.
     */
    private val parcelled: Map<String, Any?>? = parcel?.let { source ->
        (0 until source.readInt()).associate { source.readString()!! to source.readValue(javaClass.classLoader) }
    }

    internal fun bind(handler: StateHandler) {
        stateHandler = handler
        r()
    }

    /** Called once, when the settings are bound to their handler. */
    open fun r() {}

    /** Nothing in this app reads it. */
    open fun t(): Boolean = true

    fun getProduct(): IMGLYProduct = stateHandler!!.product

    fun k(feature: Feature): Boolean = feature in stateHandler!!.features

    @Suppress("UNCHECKED_CAST")
    fun j(type: KClass<*>): Any = stateHandler!![type as KClass<Any>]

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val fields = valueFields()
        dest.writeInt(fields.size)
        for (field in fields) {
            dest.writeString(field.name)
            dest.writeValue((field.get(this) as Value<*>).read(this))
        }
    }

    private fun valueFields(): List<Field> = generateSequence<Class<*>>(javaClass) { it.superclass }
        .flatMap { it.declaredFields.asSequence() }
        .filter { it.type == Value::class.java }
        .onEach { it.isAccessible = true }
        .toList()

    private fun parcelledEntry(value: Value<*>): Map.Entry<String, Any?>? {
        val values = parcelled ?: return null
        val name = valueFields().find { it.get(this) === value }?.name
        return values.entries.find { it.key == name }
    }

    /** One settings value of its owner. */
    class Value<T> internal constructor(private var value: T) {
        private var taken = false

        @Suppress("UNCHECKED_CAST")
        internal fun read(thisRef: Any?): T {
            if (!taken) {
                taken = true
                (thisRef as? ImglySettings)?.parcelledEntry(this)?.let { value = it.value as T }
            }
            return value
        }

        fun g(thisRef: Any?, property: KProperty<*>): T = read(thisRef)

        fun h(thisRef: Any?, property: KProperty<*>, value: T) {
            taken = true
            this.value = value
        }

        operator fun getValue(thisRef: Any?, property: KProperty<*>): T = g(thisRef, property)

        operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = h(thisRef, property, value)
    }

    companion object {
        /** A settings value with its default; the type, revert strategy, flag and events are not used here. */
        @JvmStatic
        fun <T> c(
            default: T, type: Class<*>, revertStrategy: RevertStrategy, flag: Boolean, events: Array<String>,
            a6: Any?, a7: Any?, a8: Any?, a9: Any?, a10: Any?
        ): Value<T> = Value(default)
    }
}
