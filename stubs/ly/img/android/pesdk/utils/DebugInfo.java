// Stand-in for the photo editor SDK's DebugInfo (outside code): the thread and memory, for log lines.
package ly.img.android.pesdk.utils;

public class DebugInfo {
    public static String describe() {
        Runtime runtime = Runtime.getRuntime();
        return "thread " + Thread.currentThread().getName() + ", memory " + (runtime.totalMemory() - runtime.freeMemory()) / 1024 + " of " + runtime.maxMemory() / 1024 + " KiB";
    }
}
