// Stand-in for the photo editor SDK's ImageSource (outside code): an image in the app's drawables, compared by its id.
package ly.img.android.pesdk.backend.decoder;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageSource implements Parcelable {
    private final int resourceId;

    private ImageSource(int resourceId) {
        this.resourceId = resourceId;
    }

    public static ImageSource create(int resourceId) {
        return new ImageSource(resourceId);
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
