@file:JvmName("P")

package androidx.work.impl

import android.content.Context

import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.work.Configuration
import androidx.work.impl.constraints.trackers.Trackers
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor

import com.base69f42494a5748c56264a7f75.app.R

@JvmName("createWorkManager")
@JvmOverloads
public fun createWorkManager(context: Context, configuration: Configuration): WorkManagerImpl {
    val taskExecutor = WorkManagerTaskExecutor(configuration.b)
    val applicationContext = context.getApplicationContext()
    // When this resource flag is true, the database lives only in memory and is lost with the
    // process. Otherwise it is stored in the file "androidx.work.workdb".
    val inMemory = context.getResources().getBoolean(R.bool.workmanager_test_configuration)
    val queryExecutor = taskExecutor.a
    val clock = configuration.c
    val db: RoomDatabase.Builder<WorkDatabase>
    if (inMemory) {
        db = RoomDatabase.Builder(applicationContext, WorkDatabase::class.java, null)
        db.j = true
    } else {
        db = Room.databaseBuilder(applicationContext, WorkDatabase::class.java, "androidx.work.workdb")
        db.i = C(applicationContext)
    }
    db.g = queryExecutor
    val migration = d(clock)
    db.d.add(migration)
    db.addMigrations(k.a)
    // Each migration covers one version step, such as 2 to 3 here. A missing step leaves databases
    // from older versions with no path to the current schema.
    db.addMigrations(u(applicationContext, 2, 3))
    db.addMigrations(l.a)
    db.addMigrations(m.a)
    db.addMigrations(u(applicationContext, 5, 6))
    db.addMigrations(n.a)
    db.addMigrations(o.a)
    db.addMigrations(p.a)
    db.addMigrations(Q(applicationContext))
    db.addMigrations(u(applicationContext, 10, 11))
    db.addMigrations(g.a)
    db.addMigrations(h.a)
    db.addMigrations(i.a)
    db.addMigrations(j.a)
    db.l = false
    db.m = true
    val workDatabase = db.build()
    // The trackers, processor and schedulers all share the one task executor and database built
    // above.
    val trackers = Trackers(context.getApplicationContext(), taskExecutor)
    val processor = Processor(
        context.getApplicationContext(),
        configuration,
        taskExecutor,
        workDatabase
    )
    val schedulers = createSchedulers(
        context,
        configuration,
        taskExecutor,
        workDatabase,
        trackers,
        processor
    )
    return WorkManagerImpl(
        context.getApplicationContext(),
        configuration,
        taskExecutor,
        workDatabase,
        schedulers,
        processor,
        trackers
    )
}
