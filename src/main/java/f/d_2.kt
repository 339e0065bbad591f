@file:JvmName("d_2")

package f

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

/** stringResource as it reads the composition locals, for Java callers that hold the composer. */
@OptIn(InternalComposeApi::class)
@JvmName("l0")
fun stringResource(id: Int, composer: Composer): String {
    // Read like stringResource does, so a configuration change recomposes the caller.
    composer.consume(LocalConfiguration)
    return composer.consume(LocalContext).resources.getString(id)
}

/** DpOffset(x.dp, y.dp). */
@JvmName("d")
fun dpOffset(x: Float, y: Float): DpOffset = DpOffset(x.dp, y.dp)
