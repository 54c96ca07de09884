// Stand-in for the photo editor SDK's VideoState (outside code): whether the editor's video plays.
package ly.img.android.pesdk.backend.model.state

open class VideoState {
    private var playing = false

    fun isPlaying(): Boolean = playing

    fun pause() {
        playing = false
    }

    fun play() {
        playing = true
    }
}
