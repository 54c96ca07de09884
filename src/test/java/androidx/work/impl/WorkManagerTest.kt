/*
 * Tests createWorkManager under Robolectric. The first test checks the work database builder's
 * settings and that the context and configuration pass straight through. The second checks that a
 * boolean resource switches the database to memory.
 */
package androidx.work.impl

import android.content.ContextWrapper
import android.content.res.Resources
import androidx.work.Clock
import androidx.work.Configuration
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.base69f42494a5748c56264a7f75.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WorkManagerTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The executor runs each task on the calling thread and the clock is fixed at 0, so nothing
     * depends on timing.
     */
    private val configuration = Configuration({ it.run() }, Clock { 0L })

    @Test
    fun createWorkManagerJoinsItsParts() {
        val workManager = createWorkManager(app, configuration)
        // The builder is read back from the database to inspect how it was configured.
        val builder = workManager.workDatabase.builder
        assertEquals("androidx.work.workdb", builder.name)
        assertTrue(builder.openHelperFactory is WorkDatabaseOpenHelperFactory && builder.callbacks.single() is CleanupCallback)
        assertSame((workManager.taskExecutor as WorkManagerTaskExecutor).serialTaskExecutor, builder.queryExecutor)
        // Expects 14 migrations, each one version forward: (1,2), (2,3) and so on up to (14,15).
        assertEquals((1..14).map { it to it + 1 }, builder.migrations.map { it.startVersion to it.endVersion })
        // Missing migrations are not fatal, and a downgrade may drop the database.
        assertFalse(builder.requireMigration)
        assertTrue(builder.allowDestructiveMigrationOnDowngrade)
        assertSame(app, workManager.context)
        assertSame(configuration, workManager.configuration)
        // Exactly one scheduler is expected.
        assertEquals(1, workManager.schedulers.size)
    }

    @Test
    fun testConfigurationKeepsTheDatabaseInMemory() {
        // Only the resources change: getBoolean answers true for the test-configuration flag and
        // defers to the real resources for every other id.
        val context = object : ContextWrapper(app) {
            override fun getResources() = object : Resources(app.assets, app.resources.displayMetrics, app.resources.configuration) {
                override fun getBoolean(id: Int) = id == R.bool.workmanager_test_configuration || super.getBoolean(id)
            }
        }
        val builder = createWorkManager(context, configuration).workDatabase.builder
        // With the flag on, the builder has no name, no open-helper factory, and allows queries on
        // the main thread.
        assertNull(builder.name)
        assertNull(builder.openHelperFactory)
        assertTrue(builder.allowMainThreadQueries)
    }
}
