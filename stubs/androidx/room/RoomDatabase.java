// Stand-in for Room's RoomDatabase (outside code): plain; its builder records the settings and build() creates
// the database class by reflection, opening no SQLite.
package androidx.room;

import android.content.Context;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

public abstract class RoomDatabase {
    /** The builder whose settings made this database. */
    public Builder<?> builder;

    public abstract static class Callback {
    }

    public static class Builder<T extends RoomDatabase> {
        public final Context context;
        public final Class<T> klass;
        /** The database file; null keeps the database in memory. */
        public final String name;
        public final List<Callback> callbacks = new ArrayList<>();
        public final List<Migration> migrations = new ArrayList<>();
        public Executor queryExecutor;
        public SupportSQLiteOpenHelper.Factory openHelperFactory;
        /** Queries may run on the main thread. */
        public boolean allowMainThreadQueries;
        /** A missing migration fails instead of rebuilding the database. */
        public boolean requireMigration = true;
        /** A downgrade may rebuild the database. */
        public boolean allowDestructiveMigrationOnDowngrade;

        public Builder(Context context, Class<T> klass, String name) {
            this.context = context;
            this.klass = klass;
            this.name = name;
        }

        public Builder<T> addMigrations(Migration... migrations) {
            this.migrations.addAll(Arrays.asList(migrations));
            return this;
        }

        public T build() {
            try {
                T database = klass.getDeclaredConstructor().newInstance();
                database.builder = this;
                return database;
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create " + klass.getName(), e);
            }
        }
    }
}
