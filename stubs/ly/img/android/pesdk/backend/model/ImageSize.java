// Stand-in for the photo editor SDK's ImageSize (outside code): a width and height; a and b are the same two values.
package ly.img.android.pesdk.backend.model;

public class ImageSize {
    public static final ImageSize ZERO = new ImageSize(0, 0);

    public final int width;
    public final int height;
    public final int a;
    public final int b;

    public ImageSize(int width, int height) {
        this.width = this.a = width;
        this.height = this.b = height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
