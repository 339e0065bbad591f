package d0;

import androidx.compose.runtime.State;

public interface a0_2 {
    /**
     * Implementations run during composition with the caller's composer and changed flags.
     */
    State<androidx.compose.ui.unit.Dp> a(androidx.compose.foundation.interaction.InteractionSource source, androidx.compose.runtime.Composer composer, int changed);
}
