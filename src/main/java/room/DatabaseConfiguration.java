/*
 * Builds Room's DatabaseConfiguration from a constructor that takes the journal mode as an int,
 * and keeps that int and the migration container readable as fields. Null type converters become
 * an empty list, and the last argument to Room is always an empty list.
 */
package room;

import android.content.Context;
import android.content.Intent;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.io.File;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/** The real DatabaseConfiguration with the journal mode as an int (3 write-ahead logging, else truncate). */
public class DatabaseConfiguration extends androidx.room.DatabaseConfiguration {
    /**
     * Also passed to Room's constructor, so it must be a Room migration container.
     */
    public final RoomDatabase.MigrationContainer migrationContainer;
    /**
     * The int as given, not the mode derived from it.
     */
    public final int journalMode;

    public DatabaseConfiguration(Context context, String name, SupportSQLiteOpenHelper.Factory sqliteOpenHelperFactory,
            RoomDatabase.MigrationContainer migrationContainer, List<? extends androidx.room.RoomDatabase.Callback> callbacks,
            boolean allowMainThreadQueries, int journalMode, Executor queryExecutor, Executor transactionExecutor,
            Intent multiInstanceInvalidationServiceIntent, boolean requireMigration,
            boolean allowDestructiveMigrationOnDowngrade, Set<Integer> migrationNotRequiredFrom, String copyFromAssetPath,
            File copyFromFile, Callable<InputStream> copyFromInputStream,
            androidx.room.RoomDatabase.PrepackagedDatabaseCallback prepackagedDatabaseCallback, List<Object> typeConverters) {
        // 3 selects write-ahead logging, while 1, 2 or any other value selects truncate, so only
        // the exact value 3 turns it on.
        super(context, name, sqliteOpenHelperFactory, migrationContainer, callbacks, allowMainThreadQueries,
                journalMode == 3 ? androidx.room.RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING
                        : androidx.room.RoomDatabase.JournalMode.TRUNCATE,
                queryExecutor, transactionExecutor, multiInstanceInvalidationServiceIntent, requireMigration,
                allowDestructiveMigrationOnDowngrade, migrationNotRequiredFrom, copyFromAssetPath, copyFromFile,
                copyFromInputStream, prepackagedDatabaseCallback,
                typeConverters != null ? typeConverters : Collections.emptyList(), Collections.emptyList());
        this.migrationContainer = migrationContainer;
        this.journalMode = journalMode;
    }
}
