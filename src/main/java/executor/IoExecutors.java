package executor;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

/** Adapter: the IO executor Room's builder uses by default. */
public final class IoExecutors {
    public static final Executor ioExecutor = ArchTaskExecutor.getIOThreadExecutor();
}
