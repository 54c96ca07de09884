/*
 * Describes one overlay asset, made of an image source, an opacity and a blend mode, and carries
 * these values through a Parcel. NONE is the shared no-overlay value, and equality depends only on
 * the image source.
 */
package ly.img.android.pesdk.backend.model.config

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.base69f42494a5748c56264a7f75.app.R
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.constant.BlendMode

/**
 * Config for a overlay image.
 */
class OverlayConfig : AbstractAsset {
  val imageSource: ImageSource
  /**
   * Both constructors replace the initial 0.5, using the parcelled value or 1 for resource
   * configs.
   */
  var opacity: Float = 0.5f
  var blendMode: BlendMode = BlendMode.NORMAL

  /**
   * Reads the fields in the same order that writeToParcel writes them: base fields, image source,
   * opacity, then blend mode ordinal.
   */
  internal constructor(parcel: Parcel) : super(parcel) {
    this.imageSource = parcel.readParcelable<Parcelable>(ImageSource::class.java.classLoader)!!
        as ImageSource
    this.opacity = parcel.readFloat()
    // The stored ordinal indexes BlendMode.values(), so reordering the enum changes the mode of
    // configs that were already parcelled.
    this.blendMode = BlendMode.values()[parcel.readInt()]

  }
  /**
   * A null key throws from the !! before the base constructor runs.
   */
  internal constructor(key: String?, @DrawableRes ressourceId: Int,
                       defaultBlendMode: BlendMode) : super(key!!) {
    imageSource = ImageSource.create(ressourceId)
    this.blendMode = defaultBlendMode
    opacity = 1f
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    super.writeToParcel(dest, flags)
    dest.writeParcelable(imageSource, flags)
    dest.writeFloat(opacity)
    dest.writeInt(blendMode.ordinal)
  }

  /**
   * Opacity, blend mode and key are ignored, so configs that share an image source are equal and
   * hash alike.
   */
  override fun equals(other: Any?): Boolean {
    return this === other ||
        other != null && OverlayConfig::class.java == other.javaClass && imageSource == (other as OverlayConfig).imageSource
  }

  override fun hashCode(): Int {
    return imageSource.hashCode()
  }

  override fun getConfigType(): Class<out AbstractAsset> {
    return OverlayConfig::class.java
  }

  companion object {

    /**
     * Sentinel for no overlay, using the missing-file drawable as its image.
     */
    @JvmField
    val NONE = OverlayConfig("imgly_overlay_none",
        R.drawable.imgly_broken_or_missing_file, BlendMode.NORMAL)

    @JvmField
    val CREATOR: Parcelable.Creator<OverlayConfig> = object : Parcelable.Creator<OverlayConfig> {
      override fun createFromParcel(source: Parcel): OverlayConfig {
        return OverlayConfig(source)
      }

      override fun newArray(size: Int): Array<OverlayConfig?> {
        return arrayOfNulls(size)
      }
    }
  }
}
