package runtime;

import androidx.compose.runtime.ComposerKt;

/** Compose's composer keys the Java callers read. */
public final class ComposerKeys {
    public static final Object invocation = ComposerKt.getInvocation();

    private ComposerKeys() {
    }
}
