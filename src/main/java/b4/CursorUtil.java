package b4;

import android.database.Cursor;

/** Adapter: Room's CursorUtil under the short name the DAO uses. */
public final class CursorUtil {
    public static int a(Cursor cursor, String name) {
        return androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
