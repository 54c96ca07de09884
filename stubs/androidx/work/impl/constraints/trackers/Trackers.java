// Stand-in for WorkManager's constraint Trackers (outside code): plain; it tracks nothing here.
package androidx.work.impl.constraints.trackers;

import android.content.Context;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public class Trackers {
    public Trackers(Context context, TaskExecutor taskExecutor) {
    }
}
