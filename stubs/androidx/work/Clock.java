// Stand-in for WorkManager's Clock (outside code).
package androidx.work;

public interface Clock {
    long currentTimeMillis();
}
