package ly.img.android.pesdk.backend.model.config

/**
 * A colour, as an ARGB value; two colours with the same value are equal.
 */
data class c(val color: Int)
