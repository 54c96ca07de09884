// Stand-in for AndroidX SQLite's SupportSQLiteOpenHelper (outside code): only the factory type is named here.
package androidx.sqlite.db;

public interface SupportSQLiteOpenHelper {
    interface Factory {
    }
}
