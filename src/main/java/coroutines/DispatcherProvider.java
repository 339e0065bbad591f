package coroutines;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The coroutine dispatchers the Java callers name. */
public final class DispatcherProvider {
    public static final CoroutineDispatcher ioDispatcher = Dispatchers.getIO();

    private DispatcherProvider() {
    }
}
