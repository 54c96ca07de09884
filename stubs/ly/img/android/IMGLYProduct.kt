// Stand-in for the photo editor SDK's product enum (outside code): the photo editor or the video editor.
package ly.img.android

enum class IMGLYProduct { PESDK, VESDK }
