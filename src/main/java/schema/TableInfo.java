package schema;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/** A table layout that compares and prints as Room's TableInfo of the same data; Room's private readers. */
public final class TableInfo {
    public final androidx.room.util.TableInfo info;

    /**
     * Each wrapper is unwrapped into the Room object it holds. Columns keep their map keys, and
     * foreign keys and indices are gathered into HashSets.
     */
    public TableInfo(String name, Map<String, TableInfoColumn> columns, Set<TableInfoForeignKey> foreignKeys,
            Set<TableInfoIndex> indices) {
        Map<String, androidx.room.util.TableInfo.Column> realColumns = new HashMap<>();
        for (Map.Entry<String, TableInfoColumn> entry : columns.entrySet()) {
            realColumns.put(entry.getKey(), entry.getValue().column);
        }
        Set<androidx.room.util.TableInfo.ForeignKey> realForeignKeys = new HashSet<>();
        for (TableInfoForeignKey foreignKey : foreignKeys) {
            realForeignKeys.add(foreignKey.foreignKey);
        }
        // A null indices set stays null and is not turned into an empty set, so Room's TableInfo
        // receives exactly the null it was given. A non-null empty set becomes an empty HashSet.
        Set<androidx.room.util.TableInfo.Index> realIndices = null;
        if (indices != null) {
            realIndices = new HashSet<>();
            for (TableInfoIndex index : indices) {
                realIndices.add(index.index);
            }
        }
        info = new androidx.room.util.TableInfo(name, realColumns, realForeignKeys, realIndices);
    }

    /** The foreign key rows of a PRAGMA foreign_key_list cursor, ordered by key id and sequence. */
    public static List<ForeignKeyColumn> readForeignKeyColumns(Cursor cursor) {
        // Column positions are looked up once by name, so the loop reads each row by position.
        int idIndex = cursor.getColumnIndex("id");
        int seqIndex = cursor.getColumnIndex("seq");
        int fromIndex = cursor.getColumnIndex("from");
        int toIndex = cursor.getColumnIndex("to");
        List<ForeignKeyColumn> result = new ArrayList<>();
        // Reading starts from the cursor's current position. The cursor is left at its end and is
        // not closed here, so the caller still owns closing it.
        while (cursor.moveToNext()) {
            result.add(new ForeignKeyColumn(cursor.getInt(idIndex), cursor.getInt(seqIndex), cursor.getString(fromIndex),
                    cursor.getString(toIndex)));
        }
        // Sorting uses ForeignKeyColumn.compareTo. Rows (id 1, seq 0), (id 0, seq 1) and (id 0,
        // seq 0) come out as (0,0), (0,1), (1,0), which keeps each key's columns together in
        // sequence order.
        Collections.sort(result);
        return result;
    }

    /** The columns and orders of one index from PRAGMA index_xinfo, or null if they cannot be read. */
    public static TableInfoIndex readIndex(SupportSQLiteDatabase db, String name, boolean unique) {
        // Backticks quote the index name, so a name that is a keyword or has spaces still parses.
        Cursor cursor = db.query("PRAGMA index_xinfo(`" + name + "`)");
        try {
            int seqnoIndex = cursor.getColumnIndex("seqno");
            int cidIndex = cursor.getColumnIndex("cid");
            int nameIndex = cursor.getColumnIndex("name");
            int descIndex = cursor.getColumnIndex("desc");
            // If the result lacks any of the four columns, the method gives null rather than a
            // partial index; the finally block still closes the cursor.
            if (seqnoIndex == -1 || cidIndex == -1 || nameIndex == -1 || descIndex == -1) {
                return null;
            }
            // The TreeMaps are keyed by seqno and give their values in ascending position, so the
            // two lists line up column for column whatever order the rows come in. For example,
            // rows (seqno 1, b, desc 1) and (seqno 0, a, desc 0) give columns [a, b] and orders
            // [ASC, DESC].
            TreeMap<Integer, String> columns = new TreeMap<>();
            TreeMap<Integer, String> orders = new TreeMap<>();
            while (cursor.moveToNext()) {
                // key columns only; the rowid and other auxiliary columns have cid < 0
                if (cursor.getInt(cidIndex) < 0) {
                    continue;
                }
                int seqno = cursor.getInt(seqnoIndex);
                columns.put(seqno, cursor.getString(nameIndex));
                orders.put(seqno, cursor.getInt(descIndex) > 0 ? "DESC" : "ASC");
            }
            // An index with no key rows gives empty column and order lists, not null.
            return new TableInfoIndex(new androidx.room.util.TableInfo.Index(name, unique,
                    new ArrayList<>(columns.values()), new ArrayList<>(orders.values())));
        } finally {
            cursor.close();
        }
    }

    @Override
    public boolean equals(Object other) {
        // Only another TableInfo wrapper can be equal; a bare Room TableInfo holding the same data
        // is not.
        return other instanceof TableInfo && info.equals(((TableInfo) other).info);
    }

    @Override
    public int hashCode() {
        // Hashes the same wrapped object that equals compares, so equal wrappers hash alike.
        return info.hashCode();
    }

    @Override
    public String toString() {
        return info.toString();
    }

    public static final class TableInfoColumn {
        public final androidx.room.util.TableInfo.Column column;

        public TableInfoColumn(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue,
                int createdFrom) {
            column = new androidx.room.util.TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue,
                    createdFrom);
        }
    }

    public static final class TableInfoForeignKey {
        public final androidx.room.util.TableInfo.ForeignKey foreignKey;

        public TableInfoForeignKey(String referenceTable, String onDelete, String onUpdate, List<String> columnNames,
                List<String> referenceColumnNames) {
            foreignKey = new androidx.room.util.TableInfo.ForeignKey(referenceTable, onDelete, onUpdate, columnNames,
                    referenceColumnNames);
        }
    }

    public static final class TableInfoIndex {
        public final androidx.room.util.TableInfo.Index index;

        public TableInfoIndex(androidx.room.util.TableInfo.Index index) {
            this.index = index;
        }
    }

    /** One row of PRAGMA foreign_key_list. */
    public static final class ForeignKeyColumn implements Comparable<ForeignKeyColumn> {
        public final int id;
        public final int seq;
        public final String from;
        public final String to;

        public ForeignKeyColumn(int id, int seq, String from, String to) {
            this.id = id;
            this.seq = seq;
            this.from = from;
            this.to = to;
        }

        @Override
        public int compareTo(ForeignKeyColumn other) {
            // Orders by id first, then by seq within the same id. Integer.compare cannot overflow
            // the way subtraction could.
            int byId = Integer.compare(id, other.id);
            return byId != 0 ? byId : Integer.compare(seq, other.seq);
        }
    }
}
