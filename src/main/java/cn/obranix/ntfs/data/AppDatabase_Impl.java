package cn.obranix.ntfs.data;

import android.content.Context;
import android.database.Cursor;

import app.ongoing.data.OngoingNotificationDao;
import app.ongoing.data.OngoingNotificationDaoImpl;

import schema.TableInfo;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Created on the first ongoingNotificationDao call; volatile so that the unsynchronized
     * fast-path read sees a fully constructed DAO.
     */
    public volatile OngoingNotificationDao daoInstance;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 3 is the schema version, which matches the end version of MIGRATION_2_3.
        final RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // the version-3 table as MIGRATION_2_3 creates it
                db.execSQL("CREATE TABLE IF NOT EXISTS `OngoingNotification` (`id` INTEGER NOT NULL, `uid` TEXT NOT NULL, "
                        + "`key` TEXT NOT NULL, `title` TEXT, `text` TEXT, `pkg` TEXT NOT NULL, `label` TEXT DEFAULT NULL, "
                        + "`channel_id` TEXT NOT NULL, `is_snoozed` INTEGER NOT NULL DEFAULT 0, `snooze_at` INTEGER, "
                        + "`snooze_duration_ms` INTEGER NOT NULL DEFAULT 0, `record_at` INTEGER, `update_at` INTEGER, "
                        + "PRIMARY KEY(`id`, `uid`))");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // The callbacks hear about the destructive migration only after the table is gone.
                db.execSQL("DROP TABLE IF EXISTS `OngoingNotification`");
                if (callbacks != null) {
                    for (Callback callback : callbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (callbacks != null) {
                    for (Callback callback : callbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The handle is stored and the invalidation tracker set up before the callbacks
                // run, so both are ready when the callbacks execute.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (callbacks != null) {
                    for (Callback callback : callbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // last column argument: 1 for the entity's declaration, 2 for what is read from the database
                HashMap<String, TableInfo.TableInfoColumn> _columnsOngoingNotification = new HashMap<>(13);
                // Primary-key positions 1 and 2 put id first and uid second in the composite key;
                // 0 marks a column outside the key.
                _columnsOngoingNotification.put("id", new TableInfo.TableInfoColumn("id", "INTEGER", true, 1, null, 1));
                _columnsOngoingNotification.put("uid", new TableInfo.TableInfoColumn("uid", "TEXT", true, 2, null, 1));
                _columnsOngoingNotification.put("key", new TableInfo.TableInfoColumn("key", "TEXT", true, 0, null, 1));
                _columnsOngoingNotification.put("title", new TableInfo.TableInfoColumn("title", "TEXT", false, 0, null, 1));
                _columnsOngoingNotification.put("text", new TableInfo.TableInfoColumn("text", "TEXT", false, 0, null, 1));
                _columnsOngoingNotification.put("pkg", new TableInfo.TableInfoColumn("pkg", "TEXT", true, 0, null, 1));
                _columnsOngoingNotification.put("label", new TableInfo.TableInfoColumn("label", "TEXT", false, 0, null, 1));
                _columnsOngoingNotification.put("channel_id", new TableInfo.TableInfoColumn("channel_id", "TEXT", true, 0, null, 1));
                _columnsOngoingNotification.put("is_snoozed", new TableInfo.TableInfoColumn("is_snoozed", "INTEGER", true, 0, null, 1));
                _columnsOngoingNotification.put("snooze_at", new TableInfo.TableInfoColumn("snooze_at", "INTEGER", false, 0, null, 1));
                _columnsOngoingNotification.put("snooze_duration_ms", new TableInfo.TableInfoColumn("snooze_duration_ms", "INTEGER", true, 0, null, 1));
                _columnsOngoingNotification.put("record_at", new TableInfo.TableInfoColumn("record_at", "INTEGER", false, 0, null, 1));
                _columnsOngoingNotification.put("update_at", new TableInfo.TableInfoColumn("update_at", "INTEGER", false, 0, null, 1));
                // The expected table has no foreign keys and no indices.
                HashSet<TableInfo.TableInfoForeignKey> _foreignKeysOngoingNotification = new HashSet<>(0);
                HashSet<TableInfo.TableInfoIndex> _indicesOngoingNotification = new HashSet<>(0);
                TableInfo _infoOngoingNotification = new TableInfo("OngoingNotification", _columnsOngoingNotification, _foreignKeysOngoingNotification, _indicesOngoingNotification);

                // Each row of table_info describes one column; pk holds the column's 1-based
                // position in the primary key, or 0.
                Cursor columnCursor = db.query("PRAGMA table_info(`OngoingNotification`)");
                HashMap<String, TableInfo.TableInfoColumn> existingColumns = new HashMap<>();
                try {
                    // A missing table yields no columns, leaving existingColumns empty, so the
                    // comparison with the expected 13 columns fails.
                    if (columnCursor.getColumnCount() > 0) {
                        int nameIndex = columnCursor.getColumnIndex("name");
                        int typeIndex = columnCursor.getColumnIndex("type");
                        int notNullIndex = columnCursor.getColumnIndex("notnull");
                        int primaryKeyIndex = columnCursor.getColumnIndex("pk");
                        int defaultValueIndex = columnCursor.getColumnIndex("dflt_value");
                        while (columnCursor.moveToNext()) {
                            String name = columnCursor.getString(nameIndex);
                            String type = columnCursor.getString(typeIndex);
                            boolean notNull = columnCursor.getInt(notNullIndex) != 0;
                            int primaryKeyPosition = columnCursor.getInt(primaryKeyIndex);
                            String defaultValue = columnCursor.getString(defaultValueIndex);
                            existingColumns.put(name, new TableInfo.TableInfoColumn(name, type, notNull, primaryKeyPosition, defaultValue, 2));
                        }
                    }
                } finally {
                    columnCursor.close();
                }

                HashSet<TableInfo.TableInfoForeignKey> existingForeignKeys = new HashSet<>();
                // foreign_key_list returns one row per column of each key, grouped by id, with seq
                // counting the columns within a key.
                Cursor foreignKeyCursor = db.query("PRAGMA foreign_key_list(`OngoingNotification`)");
                try {
                    int idIndex = foreignKeyCursor.getColumnIndex("id");
                    int seqIndex = foreignKeyCursor.getColumnIndex("seq");
                    int tableIndex = foreignKeyCursor.getColumnIndex("table");
                    int onDeleteIndex = foreignKeyCursor.getColumnIndex("on_delete");
                    int onUpdateIndex = foreignKeyCursor.getColumnIndex("on_update");
                    // readForeignKeyColumns supplies the from/to column pairs that the loop below
                    // gathers for each key by id.
                    List<TableInfo.ForeignKeyColumn> foreignKeyColumns = TableInfo.readForeignKeyColumns(foreignKeyCursor);
                    int count = foreignKeyCursor.getCount();
                    for (int i = 0; i < count; i++) {
                        foreignKeyCursor.moveToPosition(i);
                        // each foreign key starts with its row of sequence 0
                        if (foreignKeyCursor.getInt(seqIndex) == 0) {
                            int id = foreignKeyCursor.getInt(idIndex);
                            ArrayList<String> fromColumns = new ArrayList<>();
                            ArrayList<String> toColumns = new ArrayList<>();
                            // Example: a two-column key with id 0 has rows with seq 0 and seq 1;
                            // only the seq-0 row creates the key, and both pairs with id 0 join
                            // it.
                            for (TableInfo.ForeignKeyColumn column : foreignKeyColumns) {
                                if (column.id == id) {
                                    fromColumns.add(column.from);
                                    toColumns.add(column.to);
                                }
                            }
                            existingForeignKeys.add(new TableInfo.TableInfoForeignKey(foreignKeyCursor.getString(tableIndex),
                                    foreignKeyCursor.getString(onDeleteIndex), foreignKeyCursor.getString(onUpdateIndex),
                                    fromColumns, toColumns));
                        }
                    }
                } finally {
                    foreignKeyCursor.close();
                }

                // the indices stay null when the list can't be read completely
                Cursor indexCursor = db.query("PRAGMA index_list(`OngoingNotification`)");
                HashSet<TableInfo.TableInfoIndex> existingIndices = null;
                try {
                    int nameIndex = indexCursor.getColumnIndex("name");
                    int originIndex = indexCursor.getColumnIndex("origin");
                    int uniqueIndex = indexCursor.getColumnIndex("unique");
                    // Without all three columns the list can't be interpreted, so the indices stay
                    // null.
                    if (nameIndex != -1 && originIndex != -1 && uniqueIndex != -1) {
                        HashSet<TableInfo.TableInfoIndex> indices = new HashSet<>();
                        boolean complete = true;
                        while (indexCursor.moveToNext()) {
                            // Only indices with origin c, made by CREATE INDEX, are compared;
                            // SQLite's automatic indices for primary keys or UNIQUE constraints
                            // have other origins and are skipped.
                            if (!"c".equals(indexCursor.getString(originIndex))) {
                                continue;
                            }
                            // readIndex looks up the columns of the named index; a null result
                            // marks the whole list as incomplete.
                            TableInfo.TableInfoIndex index = TableInfo.readIndex(db, indexCursor.getString(nameIndex),
                                    indexCursor.getInt(uniqueIndex) == 1);
                            if (index == null) {
                                complete = false;
                                break;
                            }
                            indices.add(index);
                        }
                        if (complete) {
                            existingIndices = indices;
                        }
                    }
                } finally {
                    indexCursor.close();
                }

                TableInfo _existingOngoingNotification = new TableInfo("OngoingNotification", existingColumns, existingForeignKeys, existingIndices);
                // A mismatch returns an invalid result whose message prints the expected and found
                // tables side by side.
                if (!_infoOngoingNotification.equals(_existingOngoingNotification)) {
                    return new RoomOpenHelper.ValidationResult(false, "OngoingNotification(cn.obranix.ntfs.data.bean.OngoingNotification).\n"
                            + " Expected:\n" + _infoOngoingNotification + "\n"
                            + " Found:\n" + _existingOngoingNotification);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "f0fe469a4eb6dd82831c0b41405f7098", "b388e11ba2002f978e021bc0e41cdbab");
        Context context = configuration.context;
        String name = configuration.name;
        // The framework helper needs a context; the name comes from buildDatabase as app-db.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        return new FrameworkSQLiteOpenHelper(context, name, openHelper, false);
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap _typeConvertersMap = new HashMap<>();
        // An empty list gives buildDatabase no converter to match, so any converter in the
        // configuration is reported as unexpected.
        _typeConvertersMap.put(OngoingNotificationDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // There are no shadow tables or views, so invalidation covers OngoingNotification alone.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "OngoingNotification");
    }

    @Override
    public List<Migration> getAutoMigrations(
         Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto migrations, so buildDatabase relies only on the two manual migrations.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty, so buildDatabase's spec-matching loop has nothing to look up.
        return new HashSet<>();
    }

    @Override
    public void clearAllTables() {
        // This is blocking work and is refused on the main thread.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // The delete runs in a transaction; endTransaction in the finally block commits it
            // only if setTransactionSuccessful was reached.
            beginTransaction();
            db.execSQL("DELETE FROM `OngoingNotification`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // A FULL checkpoint copies the write-ahead log back into the main database file; the
            // cursor is closed at once because only the side effect matters.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM can't run inside a transaction, so it is skipped while an outer transaction
            // is still open, and the freed space then stays unreclaimed.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public OngoingNotificationDao ongoingNotificationDao() {
        // Double-checked creation keeps one DAO per database and locks on this instance only while
        // the DAO is first built.
        if (daoInstance != null) {
            return daoInstance;
        } else {
            synchronized (this) {
                if (daoInstance == null) {
                    daoInstance = new OngoingNotificationDaoImpl(this);
                }
                return daoInstance;
            }
        }
    }


}
