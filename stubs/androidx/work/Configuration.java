// Stand-in for WorkManager's Configuration (outside code): the executor and clock WorkManager runs on.
package androidx.work;

import java.util.concurrent.Executor;

public class Configuration {
    public final Executor taskExecutor;
    public final Clock clock;

    public Configuration(Executor executor, Clock clock) {
        taskExecutor = executor;
        this.clock = clock;
    }
}
