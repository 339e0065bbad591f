package app.notification.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Holder for the button related Compose lambda instances.
 */
public final class ButtonPreviews {
    /**
     * Both lambdas are created once, when this class loads, and shared. The first is invoked with
     * a Button's RowScope receiver. The second composes the access request with an action that
     * does nothing.
     */
    public static final ButtonPreviews INSTANCE = new ButtonPreviews();
    /**
     * Lambda for the access button content.
     */
    public static Function3<RowScope, Composer, Integer, Unit> accessButtonLambda = (Function3<RowScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(1851228752,
            false, AccessButtonLambda.INSTANCE);
    /**
     * Lambda showing the access request with a no-op action.
     */
    public static Function2<Composer, Integer, Unit> accessRequestLambda = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-721298196,
            false, AccessRequestPreviewLambda.INSTANCE);
}
