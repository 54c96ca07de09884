// Stand-in for the photo editor SDK's BlendMode (outside code): how a layer is blended, sent to the shader by ordinal.
package ly.img.android.pesdk.backend.model.constant;

public enum BlendMode {
    NORMAL, MULTIPLY, SCREEN, OVERLAY
}
