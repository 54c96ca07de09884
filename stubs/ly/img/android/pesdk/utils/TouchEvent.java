// Stand-in for the photo editor SDK's touch event (outside code): what a layer is handed on a touch.
package ly.img.android.pesdk.utils;

public class TouchEvent {
}
