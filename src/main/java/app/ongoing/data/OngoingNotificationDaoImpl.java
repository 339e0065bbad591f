/*
 * Reads and writes rows of the OngoingNotification table through Room. The constructor prepares an
 * insert adapter, a delete adapter and four reusable SQL statements tied to the given database.
 * Each method binds its arguments, runs its SQL and, for reads, maps rows back to
 * OngoingNotification by looking up thirteen columns by name and passing the three timestamp
 * columns through DateConvert. The suspending writes go through CoroutinesRoom.execute inside a
 * transaction they open and end themselves. countByUid and getUpdatedBefore query synchronously on
 * the caller's thread, and observeAll returns a Flow that re-runs its query when the table
 * changes.
 */
package app.ongoing.data;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.room.CoroutinesRoom;

import cn.obranix.ntfs.data.bean.DateConvert;
import cn.obranix.ntfs.data.bean.OngoingNotification;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import room.EntityAdapter;

/**
 * Every write method here opens and ends its own transaction. The two blocking reads open none.
 */
public final class OngoingNotificationDaoImpl implements OngoingNotificationDao {

    public final RoomDatabase database;

    /**
     * Writes a whole entity with INSERT OR REPLACE, so a row whose key clashes with the entity's
     * is replaced instead of causing a constraint error.
     */
    public final EntityAdapter insertAdapter;

    /**
     * Deletes by both id and uid, so a row is removed only when both columns match the entity
     * passed in.
     */
    public final EntityAdapter deleteAdapter;

    /**
     * Every bind and every read below uses this one converter, so timestamps are stored and read
     * back through the same conversion.
     */
    public final DateConvert dateConverter = new DateConvert();

    /**
     * The four shared statements are compiled from their createQuery text and reused. Each method
     * that uses one acquires it, binds every placeholder, runs it and releases it.
     */
    public final SharedSQLiteStatement deleteByUidStatement;

    public final SharedSQLiteStatement updateSnoozeStatement;

    public final SharedSQLiteStatement updateSnoozedStatement;

    public final SharedSQLiteStatement updateSnoozeDurationStatement;

    /**
     * The SharedSQLiteStatement objects built here compile their SQL only when acquired, so
     * constructing this DAO runs no query.
     */
    public OngoingNotificationDaoImpl(final RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new EntityAdapter(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `OngoingNotification` (`id`,`uid`,`key`,`title`,`text`,`pkg`,`label`,`channel_id`,`is_snoozed`,`snooze_at`,`snooze_duration_ms`,`record_at`,`update_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Object item) {
                final OngoingNotification entity = (OngoingNotification) item;
                // Placeholder numbers follow the column list in createQuery, from 1 for id to 13
                // for update_at. Adding or reordering a column means renumbering every bind after
                // it, and the read mapping in observeAll and getUpdatedBefore as well.
                statement.bindLong(1, entity.getId());
                if (entity.getUid() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getUid());
                }
                if (entity.getKey() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getKey());
                }
                if (entity.getTitle() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getTitle());
                }
                if (entity.getText() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getText());
                }
                if (entity.getPkg() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getPkg());
                }
                if (entity.getLabel() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getLabel());
                }
                if (entity.getChannelId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getChannelId());
                }
                // Booleans are stored as 1 or 0. The readers treat any nonzero value as true.
                final int _tmp = entity.isSnoozed() ? 1 : 0;
                statement.bindLong(9, _tmp);
                // Whenever dateToLong yields null, the column receives SQL NULL instead of a
                // number. record_at and update_at below follow the same rule.
                final Long _tmp_1 = dateConverter.dateToLong(entity.getSnoozeAt());
                if (_tmp_1 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, _tmp_1);
                }
                // snooze_duration_ms comes from a primitive long, so this column is never bound as
                // NULL.
                statement.bindLong(11, entity.getSnoozeDurationMs());
                final Long _tmp_2 = dateConverter.dateToLong(entity.getRecordAt());
                if (_tmp_2 == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, _tmp_2);
                }
                final Long _tmp_3 = dateConverter.dateToLong(entity.getUpdateAt());
                if (_tmp_3 == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, _tmp_3);
                }
            }
        };
        this.deleteAdapter = new EntityAdapter(__db) {
            @Override
            public String createQuery() {
                // With a null uid the second placeholder is NULL, and uid = NULL is never true in
                // SQL, so such an entity deletes no row and adds 0 to the total.
                return "DELETE FROM `OngoingNotification` WHERE `id` = ? AND `uid` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Object item) {
                final OngoingNotification entity = (OngoingNotification) item;
                statement.bindLong(1, entity.getId());
                if (entity.getUid() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getUid());
                }
            }
        };
        this.deleteByUidStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // A null uid binds NULL here too and matches nothing, so the delete then reports 0
                // rows.
                final String _query = "delete from OngoingNotification where uid = ?";
                return _query;
            }
        };
        this.updateSnoozeStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Sets all four snooze-related columns in one statement. id, uid, the text fields
                // and record_at keep their stored values.
                final String _query = "UPDATE OngoingNotification SET snooze_duration_ms= ?,snooze_at= ?,update_at= ?,is_snoozed= ? WHERE uid =?";
                return _query;
            }
        };
        this.updateSnoozedStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Changes only is_snoozed and update_at, leaving snooze_at and snooze_duration_ms
                // as they were stored.
                final String _query = "UPDATE OngoingNotification SET is_snoozed= ?,update_at= ? WHERE uid =?";
                return _query;
            }
        };
        this.updateSnoozeDurationStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Replaces the flag, the duration and the update time but leaves snooze_at
                // unchanged. Use updateSnooze when snooze_at must change as well.
                final String _query = "UPDATE OngoingNotification SET is_snoozed= ?,snooze_duration_ms= ?,update_at= ? WHERE uid =?";
                return _query;
            }
        };
    }

    @Override
    public Flow<List<OngoingNotification>> observeAll() {
        // Snoozed rows (is_snoozed 1) sort before unsnoozed ones (0). There is no second sort key,
        // so rows with the same flag come back in no guaranteed order.
        final String _sql = "select * from OngoingNotification order by is_snoozed desc";
        // This query object is acquired once and reused for every re-run of the Flow, so it cannot
        // be released at the end of a single call.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // createFlow re-runs call whenever the OngoingNotification table is invalidated and emits
        // each new list. The false argument means each run is not wrapped in a transaction.
        return CoroutinesRoom.createFlow(database, false, new String[] {"OngoingNotification"}, new Callable<List<OngoingNotification>>() {
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public List<OngoingNotification> call() throws Exception {
                // false tells DBUtil.query not to copy the cursor first, and null passes no
                // cancellation signal.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Columns are looked up by name on each run. A column missing from the result
                    // throws here instead of reading the wrong index.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                    final int _cursorIndexOfPkg = CursorUtil.getColumnIndexOrThrow(_cursor, "pkg");
                    final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
                    final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
                    final int _cursorIndexOfIsSnoozed = CursorUtil.getColumnIndexOrThrow(_cursor, "is_snoozed");
                    final int _cursorIndexOfSnoozeAt = CursorUtil.getColumnIndexOrThrow(_cursor, "snooze_at");
                    final int _cursorIndexOfSnoozeDurationMs = CursorUtil.getColumnIndexOrThrow(_cursor, "snooze_duration_ms");
                    final int _cursorIndexOfRecordAt = CursorUtil.getColumnIndexOrThrow(_cursor, "record_at");
                    final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "update_at");
                    // The list is presized to the row count so it does not grow while rows are
                    // added. An empty table yields an empty list, never null.
                    final List<OngoingNotification> _result = new ArrayList<OngoingNotification>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final OngoingNotification _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpUid;
                        if (_cursor.isNull(_cursorIndexOfUid)) {
                            _tmpUid = null;
                        } else {
                            _tmpUid = _cursor.getString(_cursorIndexOfUid);
                        }
                        final String _tmpKey;
                        if (_cursor.isNull(_cursorIndexOfKey)) {
                            _tmpKey = null;
                        } else {
                            _tmpKey = _cursor.getString(_cursorIndexOfKey);
                        }
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpText;
                        if (_cursor.isNull(_cursorIndexOfText)) {
                            _tmpText = null;
                        } else {
                            _tmpText = _cursor.getString(_cursorIndexOfText);
                        }
                        final String _tmpPkg;
                        if (_cursor.isNull(_cursorIndexOfPkg)) {
                            _tmpPkg = null;
                        } else {
                            _tmpPkg = _cursor.getString(_cursorIndexOfPkg);
                        }
                        final String _tmpLabel;
                        if (_cursor.isNull(_cursorIndexOfLabel)) {
                            _tmpLabel = null;
                        } else {
                            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                        }
                        final String _tmpChannelId;
                        if (_cursor.isNull(_cursorIndexOfChannelId)) {
                            _tmpChannelId = null;
                        } else {
                            _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
                        }
                        final boolean _tmpIsSnoozed;
                        final int _tmp;
                        // is_snoozed is read as an int and compared with 0. For example, a stored
                        // 1 gives true and a stored 0 gives false.
                        _tmp = _cursor.getInt(_cursorIndexOfIsSnoozed);
                        _tmpIsSnoozed = _tmp != 0;
                        final Date _tmpSnoozeAt;
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfSnoozeAt)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfSnoozeAt);
                        }
                        // A NULL snooze_at reaches longToDate as null, and whatever it returns for
                        // null becomes the entity's snoozeAt.
                        _tmpSnoozeAt = dateConverter.longToDate(_tmp_1);
                        final long _tmpSnoozeDurationMs;
                        _tmpSnoozeDurationMs = _cursor.getLong(_cursorIndexOfSnoozeDurationMs);
                        final Date _tmpRecordAt;
                        final Long _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfRecordAt)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getLong(_cursorIndexOfRecordAt);
                        }
                        _tmpRecordAt = dateConverter.longToDate(_tmp_2);
                        final Date _tmpUpdateAt;
                        final Long _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getLong(_cursorIndexOfUpdateAt);
                        }
                        _tmpUpdateAt = dateConverter.longToDate(_tmp_3);
                        // Constructor arguments follow the same thirteen-column order as the
                        // insert, with id first and updateAt last.
                        _item = new OngoingNotification(_tmpId,_tmpUid,_tmpKey,_tmpTitle,_tmpText,_tmpPkg,_tmpLabel,_tmpChannelId,_tmpIsSnoozed,_tmpSnoozeAt,_tmpSnoozeDurationMs,_tmpRecordAt,_tmpUpdateAt);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed on every run, even when mapping throws. The shared
                    // query object stays acquired for the next run.
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public Object insert(final OngoingNotification info,
                         final Continuation<? super Long> _cont) {
        // The entity is bound and executed between the assertNotMainThread/beginTransaction calls and
        // setTransactionSuccessful, and endTransaction runs in the finally block even if the bind or
        // the execution throws.
        return CoroutinesRoom.execute(database, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    final SupportSQLiteStatement _stmt = insertAdapter.acquire();
                    final Long _result;
                    try {
                        insertAdapter.bind(_stmt, info);
                        // executeInsert returns the inserted row's id as a long, which is boxed
                        // into the Long that the suspended caller resumes with.
                        _result = _stmt.executeInsert();
                    } finally {
                        // release runs even when binding or execution throws, so a failed insert still reaches it
                        // before endTransaction.
                        insertAdapter.release(_stmt);
                    }
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                }
            }
        }, _cont);
    }

    @Override
    public Object deleteAll(final List<OngoingNotification> infos,
                            final Continuation<? super Integer> _cont) {
        return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // Counts only the rows actually deleted, so an entity with no matching row adds 0.
                // An empty list commits an empty transaction and returns 0.
                int _total = 0;
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    final SupportSQLiteStatement _stmt = deleteAdapter.acquire();
                    try {
                        // One compiled statement is rebound for each entity, so no new statement
                        // is built per row.
                        for (OngoingNotification info : infos) {
                            deleteAdapter.bind(_stmt, info);
                            // For example, deleting three entities of which only two still have a
                            // row gives _total 2.
                            _total += _stmt.executeUpdateDelete();
                        }
                    } finally {
                        deleteAdapter.release(_stmt);
                    }
                    // setTransactionSuccessful is reached only after every delete has succeeded. If any delete
                    // throws, it is skipped, but endTransaction still runs.
                    database.setTransactionSuccessful();
                    return _total;
                } finally {
                    database.endTransaction();
                }
            }
        }, _cont);
    }

    @Override
    public Object updateSnoozeDuration(final String uid, final boolean isSnooze,
                                       final long snoozeDuration, final Date date,
                                       final Continuation<? super Integer> _cont) {
        // CoroutinesRoom.execute is given true to mark this as transactional work, and the
        // suspended caller receives the Integer that call returns.
        return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // The arguments are bound before assertNotMainThread and beginTransaction are called. The
                // placeholder order is is_snoozed, snooze_duration_ms, update_at, and uid.
                final SupportSQLiteStatement _stmt = updateSnoozeDurationStatement.acquire();
                // Every placeholder is rebound on each call, so values left on the reused
                // statement by an earlier call cannot carry over.
                int _argIndex = 1;
                final int _tmp = isSnooze ? 1 : 0;
                _stmt.bindLong(_argIndex, _tmp);
                _argIndex = 2;
                _stmt.bindLong(_argIndex, snoozeDuration);
                _argIndex = 3;
                final Long _tmp_1 = dateConverter.dateToLong(date);
                if (_tmp_1 == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindLong(_argIndex, _tmp_1);
                }
                _argIndex = 4;
                // A null uid makes WHERE uid = NULL, which matches no row, so the update returns
                // 0.
                if (uid == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, uid);
                }
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    // The result is the number of rows changed. It is 0 when no row has the uid
                    // and can exceed 1 if several rows share it.
                    final Integer _result = _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    // endTransaction runs before release, in the finally block, so both happen whether or
                    // not the update throws.
                    database.endTransaction();
                    updateSnoozeDurationStatement.release(_stmt);
                }
            }
        }, _cont);
    }

    @Override
    public Object updateSnoozed(final String uid, final boolean isSnooze, final Date date,
                                final Continuation<? super Integer> _cont) {
        return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // This statement has three placeholders, bound in the order is_snoozed, update_at,
                // uid.
                final SupportSQLiteStatement _stmt = updateSnoozedStatement.acquire();
                int _argIndex = 1;
                final int _tmp = isSnooze ? 1 : 0;
                _stmt.bindLong(_argIndex, _tmp);
                _argIndex = 2;
                // date is written to update_at only; snooze_at is not touched by this method.
                final Long _tmp_1 = dateConverter.dateToLong(date);
                if (_tmp_1 == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindLong(_argIndex, _tmp_1);
                }
                _argIndex = 3;
                if (uid == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, uid);
                }
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    // For example, two rows sharing the uid give 2 and an unknown uid gives 0.
                    final Integer _result = _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                    updateSnoozedStatement.release(_stmt);
                }
            }
        }, _cont);
    }

    @Override
    public Object updateSnooze(final String uid, final boolean isSnooze,
                               final long snoozeDuration, final Date snoozeAt, final Date updateAt,
                               final Continuation<? super Integer> _cont) {
        return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // The parameter mapping is: snoozeDuration to snooze_duration_ms, snoozeAt to
                // snooze_at, updateAt to update_at, isSnooze to is_snoozed, and uid to the WHERE
                // clause.
                final SupportSQLiteStatement _stmt = updateSnoozeStatement.acquire();
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, snoozeDuration);
                _argIndex = 2;
                final Long _tmp = dateConverter.dateToLong(snoozeAt);
                if (_tmp == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindLong(_argIndex, _tmp);
                }
                _argIndex = 3;
                // updateAt, not snoozeAt, is written to update_at, so swapping the two Date arguments
                // changes which column each one lands in.
                final Long _tmp_1 = dateConverter.dateToLong(updateAt);
                if (_tmp_1 == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindLong(_argIndex, _tmp_1);
                }
                _argIndex = 4;
                // Here the flag is bound fourth, after the dates, whereas updateSnoozeDuration and
                // updateSnoozed bind it first. Each method's order follows its own SQL string, not
                // a common pattern.
                final int _tmp_2 = isSnooze ? 1 : 0;
                _stmt.bindLong(_argIndex, _tmp_2);
                _argIndex = 5;
                if (uid == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, uid);
                }
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    // Returns the changed-row count in the same way as the other update methods.
                    final Integer _result = _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                    updateSnoozeStatement.release(_stmt);
                }
            }
        }, _cont);
    }

    @Override
    public Object deleteByUid(final String uid, final Continuation<? super Integer> _cont) {
        return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // Removes every row with this uid whatever its id, unlike deleteAll, which also
                // requires id to match.
                final SupportSQLiteStatement _stmt = deleteByUidStatement.acquire();
                int _argIndex = 1;
                if (uid == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, uid);
                }
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    // For example, three rows sharing the uid give 3, and a uid with no rows gives
                    // 0.
                    final Integer _result = _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                    deleteByUidStatement.release(_stmt);
                }
            }
        }, _cont);
    }

    @Override
    public int countByUid(final String uid) {
        // count(uid) skips NULL uids, which could never match uid = ? anyway, so the result is the
        // number of rows holding this uid.
        final String _sql = "select count(uid) from OngoingNotification where uid = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, uid);
        // This is a blocking read on the calling thread, and Room first checks that it is not
        // running inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _result;
            // An aggregate query always yields one row, so the else branch is only a fallback that
            // returns 0.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            // The pooled query object is returned only after the cursor is closed and must not be
            // used after this line.
            _statement.release();
        }
    }

    @Override
    public List<OngoingNotification> getUpdatedBefore(final long date) {
        // The comparison is strict, so a row whose update_at equals date is not returned, and a
        // NULL update_at never matches.
        final String _sql = "select * from OngoingNotification WHERE update_at < ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // date is compared with the raw stored number, so it must be in the same units that
        // DateConvert.dateToLong writes to update_at.
        _statement.bindLong(_argIndex, date);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
            final int _cursorIndexOfPkg = CursorUtil.getColumnIndexOrThrow(_cursor, "pkg");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
            final int _cursorIndexOfIsSnoozed = CursorUtil.getColumnIndexOrThrow(_cursor, "is_snoozed");
            final int _cursorIndexOfSnoozeAt = CursorUtil.getColumnIndexOrThrow(_cursor, "snooze_at");
            final int _cursorIndexOfSnoozeDurationMs = CursorUtil.getColumnIndexOrThrow(_cursor, "snooze_duration_ms");
            final int _cursorIndexOfRecordAt = CursorUtil.getColumnIndexOrThrow(_cursor, "record_at");
            final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "update_at");
            // Rows are mapped exactly as in observeAll, so a change to one mapping has to be
            // repeated in the other.
            final List<OngoingNotification> _result = new ArrayList<OngoingNotification>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final OngoingNotification _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpUid;
                if (_cursor.isNull(_cursorIndexOfUid)) {
                    _tmpUid = null;
                } else {
                    _tmpUid = _cursor.getString(_cursorIndexOfUid);
                }
                final String _tmpKey;
                if (_cursor.isNull(_cursorIndexOfKey)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_cursorIndexOfKey);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpText;
                if (_cursor.isNull(_cursorIndexOfText)) {
                    _tmpText = null;
                } else {
                    _tmpText = _cursor.getString(_cursorIndexOfText);
                }
                final String _tmpPkg;
                if (_cursor.isNull(_cursorIndexOfPkg)) {
                    _tmpPkg = null;
                } else {
                    _tmpPkg = _cursor.getString(_cursorIndexOfPkg);
                }
                final String _tmpLabel;
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                final String _tmpChannelId;
                if (_cursor.isNull(_cursorIndexOfChannelId)) {
                    _tmpChannelId = null;
                } else {
                    _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
                }
                final boolean _tmpIsSnoozed;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsSnoozed);
                _tmpIsSnoozed = _tmp != 0;
                final Date _tmpSnoozeAt;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfSnoozeAt)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfSnoozeAt);
                }
                _tmpSnoozeAt = dateConverter.longToDate(_tmp_1);
                final long _tmpSnoozeDurationMs;
                _tmpSnoozeDurationMs = _cursor.getLong(_cursorIndexOfSnoozeDurationMs);
                final Date _tmpRecordAt;
                final Long _tmp_2;
                if (_cursor.isNull(_cursorIndexOfRecordAt)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getLong(_cursorIndexOfRecordAt);
                }
                _tmpRecordAt = dateConverter.longToDate(_tmp_2);
                final Date _tmpUpdateAt;
                final Long _tmp_3;
                if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getLong(_cursorIndexOfUpdateAt);
                }
                _tmpUpdateAt = dateConverter.longToDate(_tmp_3);
                _item = new OngoingNotification(_tmpId,_tmpUid,_tmpKey,_tmpTitle,_tmpText,_tmpPkg,_tmpLabel,_tmpChannelId,_tmpIsSnoozed,_tmpSnoozeAt,_tmpSnoozeDurationMs,_tmpRecordAt,_tmpUpdateAt);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Unlike in observeAll, the query object is released right away, because this query
            // runs only once.
            _cursor.close();
            _statement.release();
        }
    }
}
