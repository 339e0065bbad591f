/*
 * Declares the app's Room database for the OngoingNotification table, its manual migrations from
 * version 1 to version 3, and a process-wide singleton. Companion.buildDatabase does by hand what
 * Room's builder does. It registers the migrations and AppDatabaseCallback, picks a journal mode,
 * loads AppDatabase_Impl by reflection and opens its helper. It then checks that the configured
 * auto-migration specs and type converters match what the implementation requires, and wires the
 * executors. getInstance calls it at most once and caches the result in the volatile instance
 * field.
 */
package cn.obranix.ntfs.data;

import android.app.ActivityManager;
import android.content.Context;

import androidx.room.migration.Migration;

import app.ongoing.data.OngoingNotificationDao;

import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

import androidx.arch.core.executor.ArchTaskExecutor;

import kotlin.jvm.internal.Intrinsics;

import androidx.room.AutoClosingRoomOpenHelper;
import androidx.room.SQLiteCopyOpenHelper;
import room.DatabaseConfiguration;
import room.RoomDatabase;
import androidx.room.TransactionExecutor;

public abstract class AppDatabase extends RoomDatabase {

    /**
     * Written only inside getInstance's synchronized block; volatile so that a thread which sees
     * it non-null also sees the fully built database.
     */
    public static volatile AppDatabase instance;
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            // Clears all rows but keeps the version-1 table layout.
            db.execSQL("DELETE FROM OngoingNotification");
        }
    };
    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            // Rebuilding the table discards every stored row; the new schema must match
            // createAllTables and onValidateSchema in AppDatabase_Impl, or the schema check there
            // reports a mismatch.
            db.execSQL("DROP TABLE OngoingNotification");
            // id and uid together form the primary key, so the same id may appear once for each
            // uid.
            db.execSQL("CREATE TABLE OngoingNotification (id INTEGER NOT NULL, "
                    + "uid TEXT NOT NULL, "
                    + "`key` TEXT NOT NULL, "
                    + "title TEXT, "
                    + "text TEXT,"
                    + "pkg TEXT NOT NULL,"
                    + "label TEXT default null,"
                    + "channel_id TEXT NOT NULL,"
                    + "is_snoozed INTEGER NOT NULL default 0,"
                    + "snooze_at INTEGER,"
                    + "snooze_duration_ms INTEGER NOT NULL default 0,"
                    + "record_at INTEGER,"
                    + "update_at INTEGER, "
                    + " PRIMARY KEY(id,uid))");
        }
    };
    public static final Companion companion = new Companion(null);

    public abstract OngoingNotificationDao ongoingNotificationDao();

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public final AppDatabase buildDatabase(Context context) {
            RoomDatabase.MigrationContainer migrationContainer = new RoomDatabase.MigrationContainer();
            AppDatabaseCallback callback = new AppDatabaseCallback();
            // This list goes into the configuration and is later copied into database.callbacks.
            ArrayList callbacks = new ArrayList<>();
            callbacks.add(callback);
            Migration[] firstMigrations = new Migration[1];
            Migration migration1To2 = AppDatabase.MIGRATION_1_2;
            int i = 0;
            firstMigrations[0] = migration1To2;
            HashSet migrationVersions = new HashSet<>();
            // Records the start and end versions of each manual migration; for these two
            // migrations the set ends up as {1, 2, 3}.
            for (int j = 0; j < 1; j++) {
                Migration migration = firstMigrations[j];
                migrationVersions.add(migration.startVersion);
                migrationVersions.add(migration.endVersion);
            }
            migrationContainer.addMigrations(firstMigrations);
            Migration[] secondMigrations = {AppDatabase.MIGRATION_2_3};
            // i is still 0 here, so this loop covers the single migration in secondMigrations.
            for (; i < 1; i++) {
                Migration migration = secondMigrations[i];
                migrationVersions.add(migration.startVersion);
                migrationVersions.add(migration.endVersion);
            }
            migrationContainer.addMigrations(secondMigrations);
            // The same IO executor serves as both the query executor and the transaction executor,
            // as lines further down read them back from the configuration.
            Executor ioExecutor = ArchTaskExecutor.getIOThreadExecutor();
            FrameworkSQLiteOpenHelperFactory openHelperFactory = new FrameworkSQLiteOpenHelperFactory();
            ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
            // write-ahead logging (3) unless the device is low on RAM
            int journalMode = activityManager == null || activityManager.isLowRamDevice() ? 2 : 3;
            // app-db is the database name that createOpenHelper passes on to the framework helper.
            DatabaseConfiguration configuration = new DatabaseConfiguration(context, "app-db", openHelperFactory,
                    migrationContainer, callbacks, false, journalMode, ioExecutor, ioExecutor, null, true, false,
                    null, null, null, null, null, null);
            // Example: package cn.obranix.ntfs.data and canonical name
            // cn.obranix.ntfs.data.AppDatabase give AppDatabase_Impl. For a nested class, dots
            // become underscores, as in Outer_Inner_Impl.
            String packageName = AppDatabase.class.getPackage().getName();
            String canonicalName = AppDatabase.class.getCanonicalName();
            String implName = (!packageName.isEmpty() ? canonicalName.substring(packageName.length() + 1) : canonicalName).replace('.', '_')
                    + "_Impl";
            Object implInstance;
            try {
                // Loading with initialize set to true runs the class's static setup; newInstance
                // needs an accessible no-argument constructor, and each reflection failure becomes
                // a RuntimeException naming the class.
                implInstance = Class.forName(packageName.isEmpty() ? implName : packageName + "." + implName, true, AppDatabase.class.getClassLoader())
                        .newInstance();
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(new StringBuilder("cannot find implementation for ")
                        .append(AppDatabase.class.getCanonicalName()).append(". ").append(implName).append(" does not exist")
                        .toString());
            } catch (IllegalAccessException e) {
                throw new RuntimeException(new StringBuilder("Cannot access the constructor")
                        .append(AppDatabase.class.getCanonicalName()).toString());
            } catch (InstantiationException e) {
                throw new RuntimeException(new StringBuilder("Failed to create an instance of ")
                        .append(AppDatabase.class.getCanonicalName()).toString());
            }
            RoomDatabase database = (RoomDatabase) implInstance;
            // createOpenHelper, in AppDatabase_Impl, wraps a RoomOpenHelper in a framework helper
            // and throws if the configuration has no context.
            database.openHelper = database.createOpenHelper(configuration);
            Set requiredSpecs = database.getRequiredAutoMigrationSpecs();
            BitSet usedSpecs = new BitSet();
            Iterator iterator = requiredSpecs.iterator();
            while (true) {
                boolean hasNext = iterator.hasNext();
                int foundIndex = -1;
                if (!hasNext) {
                    break;
                }
                Class specClass = (Class) iterator.next();
                // Searches the configured specs from last to first, so the highest-index instance
                // of a matching class wins; the BitSet marks which configured specs were claimed.
                for (int k = configuration.autoMigrationSpecs.size() - 1; k >= 0; k--) {
                    if (specClass.isAssignableFrom(configuration.autoMigrationSpecs.get(k).getClass())) {
                        usedSpecs.set(k);
                        foundIndex = k;
                        break;
                    }
                }
                // A required spec class with no configured instance stops the build.
                if (foundIndex < 0) {
                    throw new IllegalArgumentException(new StringBuilder("A required auto migration spec (")
                            .append(specClass.getCanonicalName()).append(") is missing in the database configuration.")
                            .toString());
                }
                database.autoMigrationSpecs.put(specClass, configuration.autoMigrationSpecs.get(foundIndex));
            }
            // A configured spec that no required class claimed is rejected as well, so the
            // configured and required sets must match; AppDatabase_Impl requires none, so any
            // configured spec fails here.
            for (int k = configuration.autoMigrationSpecs.size() - 1; k >= 0; k--) {
                if (!usedSpecs.get(k)) {
                    throw new IllegalArgumentException("Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder.");
                }
            }
            for (Migration migration : database.getAutoMigrations(database.autoMigrationSpecs)) {
                // Manual migrations take precedence: an auto migration is added only when no
                // migration from the same start version is registered, and AppDatabase_Impl
                // supplies no auto migrations.
                if (!Collections.unmodifiableMap(configuration.migrationContainer.migrations).containsKey(migration.startVersion)) {
                    configuration.migrationContainer.addMigration(migration);
                }
            }
            SQLiteCopyOpenHelper copyOpenHelper = database.unwrapOpenHelper(SQLiteCopyOpenHelper.class, database.openHelper);
            // Present only when the helper chain contains a copy helper, which then receives the
            // configuration.
            if (copyOpenHelper != null) {
                copyOpenHelper.setDatabaseConfiguration(configuration);
            }
            if (database.unwrapOpenHelper(AutoClosingRoomOpenHelper.class, database.openHelper) != null) {
                // no auto-closing helper is configured, so this path is never taken
                Objects.requireNonNull(database.invalidationTracker);
                throw null;
            }
            // True only for journal mode 3, the write-ahead value chosen above when the device is
            // not low on RAM.
            boolean writeAheadLogging = configuration.journalMode == 3;
            database.openHelper.setWriteAheadLoggingEnabled(writeAheadLogging);
            database.callbacks = configuration.callbacks;
            database.queryExecutor = configuration.queryExecutor;
            database.transactionExecutor = new TransactionExecutor(configuration.transactionExecutor);
            // Main-thread queries are disallowed; clearAllTables, for one, calls
            // assertNotMainThread before touching the database.
            database.allowMainThreadQueries = false;
            Map requiredConverters = database.getRequiredTypeConverters();
            BitSet usedConverters = new BitSet();
            // For each DAO, every required converter class must match a configured converter,
            // found by the same last-to-first search as the specs; AppDatabase_Impl lists no
            // converters for its DAO, so the inner loop does nothing.
            for (Map.Entry entry : (Set<Map.Entry>) requiredConverters.entrySet()) {
                Class daoClass = (Class) entry.getKey();
                for (Class converterClass : (List<Class>) entry.getValue()) {
                    int index = configuration.typeConverters.size() - 1;
                    while (true) {
                        if (index < 0) {
                            index = -1;
                            break;
                        }
                        if (converterClass.isAssignableFrom(configuration.typeConverters.get(index).getClass())) {
                            usedConverters.set(index);
                            break;
                        }
                        index--;
                    }
                    if (index < 0) {
                        throw new IllegalArgumentException("A required type converter (" + converterClass + ") for "
                                + daoClass.getCanonicalName() + " is missing in the database configuration.");
                    }
                    database.typeConverters.put(converterClass, configuration.typeConverters.get(index));
                }
            }
            // Example: with one configured converter and none required, bit 0 stays clear and the
            // build fails with the unexpected-converter error.
            for (int k = configuration.typeConverters.size() - 1; k >= 0; k--) {
                if (!usedConverters.get(k)) {
                    Object converter = configuration.typeConverters.get(k);
                    throw new IllegalArgumentException("Unexpected type converter " + converter
                            + ". Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder.");
                }
            }
            return (AppDatabase) database;
        }

        /**
         * The context is used only by the call that builds the database; later calls return the
         * cached instance whatever context they pass.
         */
        public final AppDatabase getInstance(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            AppDatabase result = AppDatabase.instance;
            // Double-checked locking: the unsynchronized read avoids locking once the database is
            // built, and the second read inside the lock stops two threads from both building it.
            if (result == null) {
                synchronized (this) {
                    result = AppDatabase.instance;
                    if (result == null) {
                        result = AppDatabase.instance = AppDatabase.companion.buildDatabase(context);
                    }
                }
            }
            return result;
        }
    }


}
