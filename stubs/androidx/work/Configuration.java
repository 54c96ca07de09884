// Stand-in for WorkManager's Configuration (outside code): the executor and clock WorkManager runs on.
package androidx.work;

import java.util.concurrent.Executor;

public class Configuration {
    public final Executor b;
    public final Clock c;

    public Configuration(Executor executor, Clock clock) {
        b = executor;
        c = clock;
    }
}
