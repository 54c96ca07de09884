package ly.img.android.pesdk.backend.model.config

import android.os.Parcel
import android.os.Parcelable

/**
 * A font asset: its id and the path of its file in the app's assets.
 */
class e : a {
    val assetPath: String

    constructor(id: String, assetPath: String) : super(id) {
        this.assetPath = assetPath
    }

    constructor(parcel: Parcel) : super(parcel) {
        assetPath = parcel.readString()!!
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(assetPath)
    }

    override fun describeContents() = 0

    override fun getConfigType(): Class<out a> = e::class.java

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<e> {
            override fun createFromParcel(source: Parcel) = e(source)

            override fun newArray(size: Int) = arrayOfNulls<e>(size)
        }
    }
}
