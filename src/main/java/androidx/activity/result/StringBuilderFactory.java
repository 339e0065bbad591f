package androidx.activity.result;

/** Adapter: a StringBuilder that starts with the given text. */
public final class StringBuilderFactory {
    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }
}
