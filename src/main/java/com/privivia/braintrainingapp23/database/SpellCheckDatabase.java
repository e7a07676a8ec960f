package com.privivia.braintrainingapp23.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import dao.SpellCheckDao;

public abstract class SpellCheckDatabase extends RoomDatabase {

    public abstract SpellCheckDao spellCheckDao();

    /**
     * Volatile, so an instance stored by one thread is visible to others reading it without the
     * lock.
     */
    private static volatile SpellCheckDatabase INSTANCE;

    public static final SpellCheckDatabase.Companion Companion = new SpellCheckDatabase.Companion();

    // Lets callers write SpellCheckDatabase.getDatabase(context), as with a Kotlin companion.
    public static final SpellCheckDatabase getDatabase(Context context) {
        return Companion.getDatabase(context);
    }

    public static final SpellCheckDatabase getInstance() {
        return INSTANCE;
    }


    /**
     * Replaces the shared instance. Later getDatabase calls return it without building a new one.
     */
    public static final void setInstance(SpellCheckDatabase  instance) {
        INSTANCE = instance;
    }


    public static final class Companion {
        private Companion() {
        }

        // Returns the shared database, building it on first use.
        public final SpellCheckDatabase getDatabase(Context context) {
            SpellCheckDatabase database = SpellCheckDatabase.getInstance();
            if (database == null) {
                synchronized (this){
                    // Read again under the lock, so a thread that waited takes the one built first.
                    database = SpellCheckDatabase.getInstance();
                    if (database == null) {
                        // The application context keeps the shared database from holding an
                        // activity. "spell_check" is the database file name.
                        database = Room.databaseBuilder(context.getApplicationContext(),
                                SpellCheckDatabase.class,
                                "spell_check").build();
                        SpellCheckDatabase.setInstance(database);
                    }
                }
            }

            return database;
        }
    }
}
