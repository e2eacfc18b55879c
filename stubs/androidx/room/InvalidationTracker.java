/*
 * Unlike Room, this stub ignores the database, shadow tables and view tables given to its
 * constructor. Its internalInit creates triggers for every table at once, where Room creates them
 * only for observed tables. Its tracking LiveData always computes on the ArchTaskExecutor IO
 * executor and ignores inTransaction, where Room uses the database's query or transaction
 * executor.
 */
package androidx.room;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.lifecycle.LiveData;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Stand-in: Room's InvalidationTracker (no shadow or view tables here). Temporary triggers mark a
 * table in a log table when a row of it is written; after each outermost transaction the marks are
 * read and cleared, and the observers of the marked tables are told. createLiveData makes a
 * LiveData that re-runs its query then.
 */
public class InvalidationTracker {
    final String[] tables;
    final Set<Observer> observers = new CopyOnWriteArraySet<>();
    /** Whether internalInit has set up the triggers, which tables have them and whether they must be set up again. */
    public boolean initialized;
    public final ObservedTableTracker observedTableTracker;

    public InvalidationTracker(String... tables) {
        this.tables = tables;
        this.observedTableTracker = new ObservedTableTracker(tables.length);
    }

    public InvalidationTracker(RoomDatabase database, Map<String, String> shadowTables, Map<String, ?> viewTables, String... tables) {
        this(tables);
    }

    public void internalInit(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
        for (int i = 0; i < tables.length; i++) {
            db.execSQL("INSERT OR IGNORE INTO room_table_modification_log VALUES(?, 0)", i);
            for (String operation : new String[]{"UPDATE", "DELETE", "INSERT"}) {
                db.execSQL("CREATE TEMP TRIGGER IF NOT EXISTS `room_table_modification_trigger_" + tables[i] + "_" + operation + "` AFTER " + operation + " ON `" + tables[i]
                        + "` BEGIN UPDATE room_table_modification_log SET invalidated = 1 WHERE table_id = " + i + " AND invalidated = 0; END");
            }
        }
        initialized = true;
        Arrays.fill(observedTableTracker.triggerStates, true);
        observedTableTracker.needsSync = false;
    }

    void refresh(SQLiteDatabase db) {
        Set<String> changed = new HashSet<>();
        db.beginTransactionNonExclusive();
        try {
            try (Cursor cursor = db.rawQuery("SELECT table_id FROM room_table_modification_log WHERE invalidated = ?", new String[]{"1"})) {
                while (cursor.moveToNext()) {
                    changed.add(tables[cursor.getInt(0)]);
                }
            }
            if (!changed.isEmpty()) {
                db.execSQL("UPDATE room_table_modification_log SET invalidated = ? WHERE invalidated = ?", new Object[]{0, 1});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        for (Observer observer : observers) {
            if (!Collections.disjoint(observer.tables, changed)) {
                // Passes the whole changed set, where Room passes each observer only the changed
                // tables it observes.
                observer.onInvalidated(changed);
            }
        }
    }

    public void addObserver(Observer observer) {
        // Accepts any table names, unlike Room's addObserver, which throws
        // IllegalArgumentException for a table it does not know.
        observers.add(observer);
    }

    public void removeObserver(Observer observer) {
        observers.remove(observer);
    }

    public <T> LiveData<T> createLiveData(String[] tableNames, boolean inTransaction, Callable<T> computeFunction) {
        return new TrackingLiveData<>(this, tableNames, computeFunction);
    }

    public abstract static class Observer {
        final Set<String> tables;

        public Observer(String... tables) {
            this.tables = new HashSet<>(Arrays.asList(tables));
        }

        public abstract void onInvalidated(Set<String> tables);
    }

    /** Room's RoomTrackingLiveData: computes on the IO executor while observed, again on each change. */
    static final class TrackingLiveData<T> extends LiveData<T> {
        final InvalidationTracker tracker;
        final Callable<T> computeFunction;
        final AtomicBoolean invalid = new AtomicBoolean(true);
        final AtomicBoolean computing = new AtomicBoolean(false);
        final Observer observer;
        final Runnable refresh = this::refresh;

        TrackingLiveData(InvalidationTracker tracker, String[] tableNames, Callable<T> computeFunction) {
            this.tracker = tracker;
            this.computeFunction = computeFunction;
            this.observer = new Observer(tableNames) {
                @Override
                public void onInvalidated(Set<String> tables) {
                    invalid.set(true);
                    if (hasActiveObservers()) {
                        ArchTaskExecutor.getIOThreadExecutor().execute(refresh);
                    }
                }
            };
        }

        /** One computation at a time, so a slower, older result is never posted after a newer one. */
        void refresh() {
            boolean computed;
            do {
                computed = false;
                if (computing.compareAndSet(false, true)) {
                    try {
                        T value = null;
                        while (invalid.compareAndSet(true, false)) {
                            computed = true;
                            value = computeFunction.call();
                        }
                        if (computed) {
                            postValue(value);
                        }
                    } catch (Exception exception) {
                        throw new RuntimeException("Exception while computing database live data.", exception);
                    } finally {
                        computing.set(false);
                    }
                }
            } while (computed && invalid.get());
        }

        @Override
        protected void onActive() {
            tracker.addObserver(observer);
            invalid.set(true);
            ArchTaskExecutor.getIOThreadExecutor().execute(refresh);
        }

        @Override
        protected void onInactive() {
            tracker.removeObserver(observer);
        }
    }

    /** Room's ObservedTableTracker. */
    public static final class ObservedTableTracker {
        public final boolean[] triggerStates;
        public boolean needsSync;

        ObservedTableTracker(int tableCount) {
            triggerStates = new boolean[tableCount];
        }
    }
}
