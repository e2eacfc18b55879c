package androidx.room.migration;

/** Stand-in: Room's AutoMigrationSpec; the app defines none. */
public interface AutoMigrationSpec {
}
