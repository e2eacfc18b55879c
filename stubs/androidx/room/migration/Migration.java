package androidx.room.migration;

/** Stand-in: Room's Migration; the app defines none. */
public abstract class Migration {
}
