/*
 * Loads the whole image of an ImageTexture on a named thread, falling back to the broken-file
 * drawable, and hands the bitmap to glTexture before setting loaded and notifying updateListener.
 */
package ly.img.android.opengl.textures

import com.base69f42494a5748c56264a7f75.app.R
import kotlin.math.min
import ly.img.android.EditorContext
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.utils.BitmapHelper
import ly.img.android.pesdk.utils.ThreadUtils

internal class ImageLoadTask(name: String, private val texture: ImageTexture) :
    ThreadUtils.NamedThread(name) {
    override fun run() {
        val drawable = texture.imageSource
            ?: ImageSource.create(R.drawable.imgly_broken_or_missing_file)
        // Each side is capped at two thirds of the GL maximum texture size, so 4096 gives 2730,
        // and a null result falls back to decoding the broken-file resource.
        val bitmap = drawable.getBitmap(
            min(texture.width, (GlLimits.maxTextureSize() / 1.5).toInt()),
            min(texture.height, (GlLimits.maxTextureSize() / 1.5).toInt()),
            true
        ) ?: BitmapHelper.decodeResource(
            EditorContext.getResources(), R.drawable.imgly_broken_or_missing_file
        )
        // Without glTexture the task ends without setting loaded or notifying.
        val glTexture = texture.glTexture ?: return
        glTexture.setBitmap(bitmap)
        texture.loaded.set(true)
        texture.updateListener.notifyUpdate()
    }
}
