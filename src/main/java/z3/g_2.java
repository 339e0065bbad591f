package z3;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/** Adapter: Room's entity adapter, a shared statement that binds one entity (e) before it runs. */
public abstract class g_2 extends SharedSQLiteStatement {
    public g_2(RoomDatabase database) {
        super(database);
    }

    public abstract void e(SupportSQLiteStatement statement, Object item);
}
