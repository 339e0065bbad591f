package button;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.unit.Dp;

/** The elevation of a Compose button, as it follows the button's interactions. */
public interface ButtonElevation {
    /**
     * Implementations run during composition with the caller's composer and changed flags.
     */
    State<Dp> elevation(InteractionSource source, Composer composer, int changed);
}
