// Stand-in for Room's Migration (outside code): one version step; plain, as no SQLite runs here.
package androidx.room.migration;

public class Migration {
    public final int startVersion;
    public final int endVersion;

    public Migration(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }
}
