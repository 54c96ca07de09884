// Stand-in for the photo editor SDK's ImageSource (outside code): an image in the app's drawables, compared by its id,
// decoded whole, scaled, or a region of it.
package ly.img.android.pesdk.backend.decoder;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.EditorContext;
import ly.img.android.pesdk.backend.model.ImageSize;
import ly.img.android.pesdk.backend.model.chunk.ChunkRect;

public class ImageSource implements Parcelable {
    private final int resourceId;

    private ImageSource(int resourceId) {
        this.resourceId = resourceId;
    }

    public static ImageSource create(int resourceId) {
        return new ImageSource(resourceId);
    }

    public ImageSize getSize() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(EditorContext.getResources(), resourceId, options);
        return new ImageSize(Math.max(options.outWidth, 0), Math.max(options.outHeight, 0));
    }

    /** The whole image, scaled down to fit into (or to fill) the bounds; null for empty bounds. */
    public Bitmap getBitmap(int width, int height, boolean fitInside) {
        Bitmap image = decode();
        if (image == null || width <= 0 || height <= 0) return null;
        float widthScale = (float) width / image.getWidth();
        float heightScale = (float) height / image.getHeight();
        float scale = Math.min(1f, fitInside ? Math.min(widthScale, heightScale) : Math.max(widthScale, heightScale));
        return Bitmap.createScaledBitmap(image, Math.max(Math.round(image.getWidth() * scale), 1), Math.max(Math.round(image.getHeight() * scale), 1), true);
    }

    /** The chunk of the image, every sample-th pixel; null when the chunk lies outside the image. */
    public Bitmap getBitmap(ChunkRect chunk, int sample) {
        return region(chunk, 1f, Math.max(sample, 1));
    }

    /** The part of the image, drawn over bounds, that lies in region, at the region's size; null when none does. */
    public Bitmap getBitmap(RectF bounds, RectF region) {
        RectF part = new RectF();
        if (bounds.isEmpty() || !part.setIntersect(bounds, region)) return null;
        ImageSize size = getSize();
        float scale = size.width / bounds.width();
        part.offset(-bounds.left, -bounds.top);
        return region(part, scale, scale);
    }

    private Bitmap region(RectF part, float scale, float sample) {
        Bitmap image = decode();
        Rect rect = new Rect(Math.round(part.left * scale), Math.round(part.top * scale), Math.round(part.right * scale), Math.round(part.bottom * scale));
        if (image == null || !rect.intersect(0, 0, image.getWidth(), image.getHeight()) || rect.isEmpty()) return null;
        Bitmap cut = Bitmap.createBitmap(image, rect.left, rect.top, rect.width(), rect.height());
        return Bitmap.createScaledBitmap(cut, Math.max(Math.round(rect.width() / sample), 1), Math.max(Math.round(rect.height() / sample), 1), true);
    }

    private Bitmap decode() {
        return BitmapFactory.decodeResource(EditorContext.getResources(), resourceId);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ImageSource && ((ImageSource) other).resourceId == resourceId;
    }

    @Override
    public int hashCode() {
        return resourceId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resourceId);
    }

    public static final Creator<ImageSource> CREATOR = new Creator<ImageSource>() {
        @Override
        public ImageSource createFromParcel(Parcel source) {
            return new ImageSource(source.readInt());
        }

        @Override
        public ImageSource[] newArray(int size) {
            return new ImageSource[size];
        }
    };
}
