/*
 * Builds a WorkManagerImpl from a context and a configuration. It wraps the configured executor,
 * builds the Room work database, and then creates the trackers, processor and schedulers, which
 * all share that database and executor. A boolean resource chooses between an unnamed in-memory
 * database and a named on-disk file with its own open-helper factory. Migrations form a chain from
 * version 1 up to 15. The database must be built before the processor and schedulers, because both
 * receive it.
 */
@file:JvmName("WorkManagerImplKt")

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
    val taskExecutor = WorkManagerTaskExecutor(configuration.taskExecutor)
    val applicationContext = context.applicationContext
    val inMemory = context.resources.getBoolean(R.bool.workmanager_test_configuration)
    val queryExecutor = taskExecutor.serialTaskExecutor
    val clock = configuration.clock
    val db: RoomDatabase.Builder<WorkDatabase>
    if (inMemory) {
        // A null name gives an in-memory Room database, and only this mode allows queries on the
        // main thread.
        db = RoomDatabase.Builder(applicationContext, WorkDatabase::class.java, null)
        db.allowMainThreadQueries = true
    } else {
        db = Room.databaseBuilder(applicationContext, WorkDatabase::class.java, "androidx.work.workdb")
        db.openHelperFactory = WorkDatabaseOpenHelperFactory(applicationContext)
    }
    // Both branches run queries on the task executor's serial executor, so database work happens
    // one task at a time.
    db.queryExecutor = queryExecutor
    db.callbacks.add(CleanupCallback(clock))
    db.addMigrations(Migration_1_2)
    db.addMigrations(RescheduleMigration(applicationContext, 2, 3))
    db.addMigrations(Migration_3_4)
    db.addMigrations(Migration_4_5)
    db.addMigrations(RescheduleMigration(applicationContext, 5, 6))
    db.addMigrations(Migration_6_7)
    db.addMigrations(Migration_7_8)
    db.addMigrations(Migration_8_9)
    db.addMigrations(WorkMigration9To10(applicationContext))
    db.addMigrations(RescheduleMigration(applicationContext, 10, 11))
    db.addMigrations(Migration_11_12)
    db.addMigrations(Migration_12_13)
    db.addMigrations(Migration_13_14)
    db.addMigrations(Migration_14_15)
    // With requireMigration off, Room recreates the tables instead of throwing when no migration
    // path matches; a downgrade is destructive in the same way.
    db.requireMigration = false
    db.allowDestructiveMigrationOnDowngrade = true
    val workDatabase = db.build()
    val trackers = Trackers(context.applicationContext, taskExecutor)
    val processor = Processor(
        context.applicationContext,
        configuration,
        taskExecutor,
        workDatabase
    )
    // The schedulers get the same database, trackers and processor, so scheduling and execution
    // act on one shared state.
    val schedulers = createSchedulers(
        context,
        configuration,
        taskExecutor,
        workDatabase,
        trackers,
        processor
    )
    return WorkManagerImpl(
        context.applicationContext,
        configuration,
        taskExecutor,
        workDatabase,
        schedulers,
        processor,
        trackers
    )
}
