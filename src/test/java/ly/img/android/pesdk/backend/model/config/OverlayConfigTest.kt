/*
 * Checks that OverlayConfig keeps its key, opacity and blend mode through a Parcel round trip.
 * Equality and hash depend on the image source alone, so configs with different keys, opacities
 * and blend modes but the same source are equal.
 */
package ly.img.android.pesdk.backend.model.config

import android.os.Parcel
import com.base69f42494a5748c56264a7f75.app.R
import ly.img.android.pesdk.backend.model.constant.BlendMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OverlayConfigTest {
    private fun roundTrip(config: OverlayConfig): OverlayConfig {
        val parcel = Parcel.obtain()
        config.writeToParcel(parcel, 0)
        // Rewinding to 0 is needed before reading, or the creator would start at the end of the
        // written data.
        parcel.setDataPosition(0)
        return OverlayConfig.CREATOR.createFromParcel(parcel)
    }

    @Test
    fun parcelKeepsKeySourceOpacityAndBlendModeAndEqualityFollowsTheSourceOnly() {
        val none = roundTrip(OverlayConfig.NONE)
        assertEquals(OverlayConfig.NONE, none)
        assertEquals(OverlayConfig.NONE.hashCode(), none.hashCode())
        assertEquals(listOf("imgly_overlay_none", 1f, BlendMode.NORMAL), listOf(none.key, none.opacity, none.blendMode))

        val sameImage = OverlayConfig("dimmed", R.drawable.imgly_broken_or_missing_file, BlendMode.MULTIPLY).apply { opacity = 0.3f }
        val copy = roundTrip(sameImage)
        assertEquals(listOf("dimmed", 0.3f, BlendMode.MULTIPLY), listOf(copy.key, copy.opacity, copy.blendMode))
        // The copy equals NONE despite its different key, opacity and blend mode, because the two
        // share an image source.
        assertEquals(OverlayConfig.NONE, copy)
        assertNotEquals(OverlayConfig.NONE, OverlayConfig("other", android.R.drawable.star_big_on, BlendMode.NORMAL))
    }
}
