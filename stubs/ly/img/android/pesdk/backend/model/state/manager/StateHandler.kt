// Stand-in for the photo editor SDK's StateHandler (outside code): creates each state and settings object once, on
// first request, binding settings to its product and features; the app's SDK initialiser fills its lists.
package ly.img.android.pesdk.backend.model.state.manager

import java.util.EnumSet
import kotlin.reflect.KClass
import ly.img.android.Feature
import ly.img.android.IMGLYProduct

class StateHandler @JvmOverloads constructor(
    val product: IMGLYProduct = IMGLYProduct.PESDK,
    val features: Set<Feature> = EnumSet.allOf(Feature::class.java)
) : StateLookup {
    private val instances = HashMap<KClass<*>, Any>()

    init {
        // The app holds its initialiser; it is found by name, so an app without one still gets a handler.
        try {
            Class.forName("ly.img.internal.sdk_init.SdkInitializer")
                .getMethod("populateDataSourceLists", StateLookup::class.java).invoke(null, this)
        } catch (e: ClassNotFoundException) {
        }
    }

    /** Not computeIfAbsent: a settings object may ask for another while it is being bound. */
    @Suppress("UNCHECKED_CAST")
    override operator fun <T : Any> get(type: KClass<T>): T {
        instances[type]?.let { return it as T }
        val created = type.java.getDeclaredConstructor().newInstance()
        instances[type] = created
        (created as? ImglySettings)?.bind(this)
        return created
    }
}
