/*
 * Holds one process-wide notification DAO that is built lazily. The first read of dao runs
 * DaoInitializer, which uses the static context to get the app database from AppDatabase and wraps
 * its DAO in DelegatingOngoingNotificationDao. context must be assigned before that first read.
 */
package app.ongoing.data;

import android.app.Application;

import cn.obranix.ntfs.data.AppDatabase;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;

public final class DatabaseHolder {
    public static final DatabaseHolder INSTANCE = null;

    public static Application context;

    /**
     * Kotlin's lazy with no mode argument is synchronized, so concurrent first reads build only
     * one wrapper. If the initializer throws, the value stays unset and the next read tries again.
     */
    public static final Lazy dao = LazyKt.lazy(DatabaseHolder.DaoInitializer.INSTANCE);

    /**
     * Builds the DAO from the app database of {@link DatabaseHolder#context}, which must be set first.
     */
    public static final class DaoInitializer extends Lambda implements Function0 {
        public static final DatabaseHolder.DaoInitializer INSTANCE = new DatabaseHolder.DaoInitializer();

        public DaoInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            AppDatabase.Companion companion = AppDatabase.companion;
            Application context = DatabaseHolder.context;
            // With no context set, invoke never returns a DAO: it throws.
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            OngoingNotificationDao dao = companion.getInstance(context).ongoingNotificationDao();
            return new DelegatingOngoingNotificationDao(dao);
        }
    }
}
