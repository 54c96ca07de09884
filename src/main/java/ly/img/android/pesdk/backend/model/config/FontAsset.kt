/*
 * The parent writes the key first, and this class writes its asset path after it. The Parcel
 * constructor reads them back in that same order, and CREATOR rebuilds instances for Android's
 * parcel framework.
 */
package ly.img.android.pesdk.backend.model.config

import android.os.Parcel
import android.os.Parcelable

/**
 * A font asset: its id and the path of its file in the app's assets.
 */
class FontAsset : AbstractAsset {
    val assetPath: String

    constructor(id: String, assetPath: String) : super(id) {
        this.assetPath = assetPath
    }

    constructor(parcel: Parcel) : super(parcel) {
        // This throws if the parcel holds null at this position.
        assetPath = parcel.readString()!!
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(assetPath)
    }

    override fun describeContents() = 0

    /**
     * This reports FontAsset itself as the config type.
     */
    override fun getConfigType(): Class<out AbstractAsset> = FontAsset::class.java

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FontAsset> {
            override fun createFromParcel(source: Parcel) = FontAsset(source)

            override fun newArray(size: Int) = arrayOfNulls<FontAsset>(size)
        }
    }
}
