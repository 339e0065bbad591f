/*
 * Subclasses Room's database so that what the builder would set up in init() is assigned straight
 * into public fields, which the overridden getters then return. Room's own createOpenHelper call
 * is routed to an abstract overload taking this package's DatabaseConfiguration. unwrapOpenHelper
 * walks a chain of delegating helpers to find one of a wanted class. MigrationContainer exposes
 * Room's migration map as a field and adds migrations one at a time.
 */
package room;

import androidx.room.DelegatingOpenHelper;
import androidx.room.InvalidationTracker;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/** The real RoomDatabase, with what buildDatabase sets up in place of init() in public fields its getters return. */
public abstract class RoomDatabase extends androidx.room.RoomDatabase {
    /**
     * These stay null or false until assigned, and the getters below return them as they are, so
     * getOpenHelper and the executor getters give null before setup.
     */
    public SupportSQLiteOpenHelper openHelper;
    /**
     * Field initializers run after the superclass constructor, so these two read Room's own
     * getters on the partly built object.
     */
    public Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs = getAutoMigrationSpecs();
    public InvalidationTracker invalidationTracker = getInvalidationTracker();
    public List<Callback> callbacks;
    public Executor queryExecutor;
    public Executor transactionExecutor;
    public boolean allowMainThreadQueries;
    public final Map<Class<?>, Object> typeConverters = new HashMap<>();

    public abstract SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration);

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration configuration) {
        // Room calls this overload; the cast means the configuration it passes must be an instance
        // of this package's DatabaseConfiguration, otherwise a ClassCastException is thrown.
        return createOpenHelper((DatabaseConfiguration) configuration);
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        return super.getRequiredTypeConverters();
    }

    @Override
    public SupportSQLiteOpenHelper getOpenHelper() {
        return openHelper;
    }

    @Override
    public Executor getQueryExecutor() {
        return queryExecutor;
    }

    @Override
    public Executor getTransactionExecutor() {
        return transactionExecutor;
    }

    /** The helper of the given class, looked for through the helpers that delegate to others. */
    public <T> T unwrapOpenHelper(Class<T> helperClass, SupportSQLiteOpenHelper helper) {
        // The helper itself is checked first, then the method recurses into each delegate. For A
        // delegating to B delegating to C of the wanted class, the calls visit A, B and C and
        // return C. A chain ending in a helper that neither matches nor delegates gives null, and
        // so does a null helper, since isInstance and instanceof are false for null.
        if (helperClass.isInstance(helper)) {
            return helperClass.cast(helper);
        }
        if (helper instanceof DelegatingOpenHelper) {
            return unwrapOpenHelper(helperClass, ((DelegatingOpenHelper) helper).getDelegate());
        }
        return null;
    }

    /** The real container; migrations is its live map. */
    public static class MigrationContainer extends androidx.room.RoomDatabase.MigrationContainer {
        /**
         * The map is keyed by start version and then by end version, so a migration from 1 to 2 is
         * found at migrations.get(1).get(2).
         */
        public final Map<Integer, Map<Integer, Migration>> migrations = getMigrations();

        public void addMigration(Migration migration) {
            // Hands the single migration to Room's varargs addMigrations.
            addMigrations(migration);
        }
    }
}
