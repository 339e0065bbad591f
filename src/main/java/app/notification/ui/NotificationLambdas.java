package app.notification.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Holder for the Compose lambda instances of the notification UI.
 */
public final class NotificationLambdas {
    /**
     * Each instance is built once, when this class is first loaded, and held in a static field, so
     * every composition that reads a field gets the same lambda object. The double casts only
     * narrow the raw Function types to the typed signatures callers expect. Generics are erased,
     * so the arguments are not checked at runtime.
     */
    public static final NotificationLambdas INSTANCE = new NotificationLambdas();
    /**
     * The LazyColumn's leading spacer.
     */
    public static Function3<LazyItemScope, Composer, Integer, Unit> leadingSpacerLambda = (Function3<LazyItemScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(-2141567061,
            false, LeadingSpacerLambda.INSTANCE);
    /**
     * The LazyColumn's trailing spacer.
     */
    public static Function3<LazyItemScope, Composer, Integer, Unit> trailingSpacerLambda = (Function3<LazyItemScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(-93299341,
            false, TrailingSpacerLambda.INSTANCE);
    /**
     * Lambda displaying a sample notification.
     */
    public static Function2<Composer, Integer, Unit> sampleNotificationLambda = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-372053589,
            false, SampleNotificationLambda.INSTANCE);
    /**
     * Lambda displaying a collapsed snooze menu.
     */
    public static Function2<Composer, Integer, Unit> snoozeMenuLambda = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-373510606,
            false, SnoozeMenuPreviewLambda.INSTANCE);
    /**
     * Lambda displaying the assistant button with an empty action.
     */
    public static Function2<Composer, Integer, Unit> assistantButtonLambda = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-956811946,
            false, AssistantButtonPreviewLambda.INSTANCE);
}
