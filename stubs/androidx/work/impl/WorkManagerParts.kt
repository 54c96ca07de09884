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
class C(context: Context) : SupportSQLiteOpenHelper.Factory

/** The database callback that would prune finished work by the clock when the database opens. */
class d(clock: Clock) : RoomDatabase.Callback()

/** A version step after which the work is to be rescheduled. */
class u(context: Context, startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion)

/** The version step that moves the old preference keys into the database. */
class Q(context: Context) : Migration(9, 10)

object k { @JvmField val a = Migration(1, 2) }
object l { @JvmField val a = Migration(3, 4) }
object m { @JvmField val a = Migration(4, 5) }
object n { @JvmField val a = Migration(6, 7) }
object o { @JvmField val a = Migration(7, 8) }
object p { @JvmField val a = Migration(8, 9) }
object g { @JvmField val a = Migration(11, 12) }
object h { @JvmField val a = Migration(12, 13) }
object i { @JvmField val a = Migration(13, 14) }
object j { @JvmField val a = Migration(14, 15) }
