// Stand-in for WorkManager's internals (outside code): plain parts that createWorkManager joins; the database
// opens no SQLite, the migrations and callback change nothing, and nothing is scheduled or run.
package androidx.work.impl

import android.content.Context

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.work.Clock
import androidx.work.Configuration
import androidx.work.impl.constraints.trackers.Trackers
import androidx.work.impl.utils.taskexecutor.TaskExecutor

class WorkDatabase : RoomDatabase()

class WorkManagerImpl(
    val context: Context,
    val configuration: Configuration,
    val taskExecutor: TaskExecutor,
    val workDatabase: WorkDatabase,
    val schedulers: List<Scheduler>,
    val processor: Processor,
    val trackers: Trackers
)

class Processor(context: Context, configuration: Configuration, taskExecutor: TaskExecutor, workDatabase: WorkDatabase)

class Scheduler

fun createSchedulers(
    context: Context,
    configuration: Configuration,
    taskExecutor: TaskExecutor,
    workDatabase: WorkDatabase,
    trackers: Trackers,
    processor: Processor
): List<Scheduler> = listOf(Scheduler())

/** The open-helper factory for the database file. */
class WorkDatabaseOpenHelperFactory(context: Context) : SupportSQLiteOpenHelper.Factory

/** The database callback that would prune finished work by the clock when the database opens. */
class CleanupCallback(clock: Clock) : RoomDatabase.Callback()

/** A version step after which the work is to be rescheduled. */
class RescheduleMigration(context: Context, startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion)

/** The version step that moves the old preference keys into the database. */
class WorkMigration9To10(context: Context) : Migration(9, 10)

object Migration_1_2 : Migration(1, 2)
object Migration_3_4 : Migration(3, 4)
object Migration_4_5 : Migration(4, 5)
object Migration_6_7 : Migration(6, 7)
object Migration_7_8 : Migration(7, 8)
object Migration_8_9 : Migration(8, 9)
object Migration_11_12 : Migration(11, 12)
object Migration_12_13 : Migration(12, 13)
object Migration_13_14 : Migration(13, 14)
object Migration_14_15 : Migration(14, 15)
