package ly.img.android.pesdk.backend.model.config

import android.os.Parcel
import android.os.Parcelable

/**
 * An editor asset or config, known by its key. The key is parcelled first, before a subclass's own
 * fields.
 */
abstract class AbstractAsset : Parcelable {
    val key: String

    constructor(parcel: Parcel) {
        key = parcel.readString()!!
    }

    constructor(key: String) {
        this.key = key
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
    }

    abstract fun getConfigType(): Class<out AbstractAsset>
}
