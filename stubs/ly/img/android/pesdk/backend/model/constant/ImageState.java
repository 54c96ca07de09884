// Stand-in for the photo editor SDK's ImageState (outside code): the state an image is decoded for.
package ly.img.android.pesdk.backend.model.constant;

public class ImageState {
}
