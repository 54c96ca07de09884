// Stand-in for the photo editor SDK's settings list (outside code): the settings an editor starts with, made and
// bound on request for its product; it travels in the editor's Intent.
package ly.img.android.pesdk

import android.os.Parcel
import android.os.Parcelable
import kotlin.reflect.KClass
import ly.img.android.IMGLYProduct
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler

class SettingsList(val product: IMGLYProduct) : Parcelable {
    /** A flag of the list that the app turns off; nothing here reads it. */
    var d = true
    private val handler = StateHandler(product)
    private val settings = LinkedHashMap<Class<*>, ImglySettings>()

    @Suppress("UNCHECKED_CAST")
    fun getSettingsModel(type: Class<*>): ImglySettings = settings.getOrPut(type) { handler[type.kotlin as KClass<Any>] as ImglySettings }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(product.name)
        dest.writeInt(if (d) 1 else 0)
        dest.writeInt(settings.size)
        for (value in settings.values) dest.writeParcelable(value, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SettingsList> {
            @Suppress("DEPRECATION")
            override fun createFromParcel(source: Parcel) = SettingsList(IMGLYProduct.valueOf(source.readString()!!)).apply {
                d = source.readInt() == 1
                repeat(source.readInt()) {
                    val value = source.readParcelable<ImglySettings>(javaClass.classLoader)!!
                    settings[value.javaClass] = value
                }
            }

            override fun newArray(size: Int) = arrayOfNulls<SettingsList>(size)
        }
    }
}
