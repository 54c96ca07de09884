// Stand-in for the photo editor SDK's GL image texture (outside code): keeps the bitmap it is given until it is bound; no GL upload runs here.
package ly.img.android.opengl.textures

import android.graphics.Bitmap

class GlImageTexture(val filter: a) {
    enum class a { a }

    var bitmap: Bitmap? = null
        private set
    var location = -1
        private set
    var unit = -1
        private set

    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
    }

    fun bind(location: Int, unit: Int) {
        this.location = location
        this.unit = unit
    }
}
