/*
 * Base for Room shared statements that write one entity at a time.
 */
package room;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/** Room's shared statement for one entity at a time: bind writes the entity's values before the statement runs. */
public abstract class EntityAdapter extends SharedSQLiteStatement {
    public EntityAdapter(RoomDatabase database) {
        super(database);
    }

    /**
     * The item arrives untyped, so subclasses must cast it to their entity before binding.
     */
    public abstract void bind(SupportSQLiteStatement statement, Object item);
}
