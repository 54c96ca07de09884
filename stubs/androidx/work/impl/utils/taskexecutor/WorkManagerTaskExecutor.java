// Stand-in for WorkManager's WorkManagerTaskExecutor (outside code): runs tasks one at a time, in order, on the
// configuration's executor.
package androidx.work.impl.utils.taskexecutor;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Each task is wrapped so that, once it finishes or throws, it hands the next queued task to the
 * wrapped executor; execute starts the chain only when no task is active.
 */
public class WorkManagerTaskExecutor implements TaskExecutor {
    public final Executor serialTaskExecutor;

    public WorkManagerTaskExecutor(Executor backgroundExecutor) {
        serialTaskExecutor = new SerialExecutor(backgroundExecutor);
    }

    static final class SerialExecutor implements Executor {
        private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
        private final Executor executor;
        private Runnable active;

        SerialExecutor(Executor executor) {
            this.executor = executor;
        }

        @Override
        public synchronized void execute(Runnable task) {
            tasks.add(() -> {
                try {
                    task.run();
                } finally {
                    next();
                }
            });
            if (active == null) next();
        }

        private synchronized void next() {
            active = tasks.poll();
            if (active != null) executor.execute(active);
        }
    }
}
