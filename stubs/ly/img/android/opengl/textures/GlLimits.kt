// Stand-in for the photo editor SDK's GL limits (outside code): the GL maximum texture size, or 4096 where no GL answers.
package ly.img.android.opengl.textures

import android.opengl.GLES20

object GlLimits {
    private val maxTextureSize by lazy {
        IntArray(1).also { GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, it, 0) }[0].takeIf { it > 0 } ?: 4096
    }

    fun maxTextureSize() = maxTextureSize
}
