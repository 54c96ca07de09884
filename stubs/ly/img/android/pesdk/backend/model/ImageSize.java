// Stand-in for the photo editor SDK's ImageSize (outside code): a width and height.
package ly.img.android.pesdk.backend.model;

public class ImageSize {
    public static final ImageSize ZERO = new ImageSize(0, 0);

    public final int width;
    public final int height;

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
