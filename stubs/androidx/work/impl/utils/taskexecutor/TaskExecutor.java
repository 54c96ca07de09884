// Stand-in for WorkManager's TaskExecutor (outside code): the type WorkManager's parts take their executor as.
package androidx.work.impl.utils.taskexecutor;

public interface TaskExecutor {
}
