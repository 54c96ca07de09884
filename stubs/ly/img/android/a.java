// Stand-in for the photo editor SDK's licence holder (outside code): keeps the licence text the app loads; its
// check stands in for the licence server and always refuses.
package ly.img.android;

public class a {
    /** The licence text, as the app read it. */
    public static String e;

    /** Whether the editor may run: never, whatever e holds. */
    public static boolean b() {
        return false;
    }
}
