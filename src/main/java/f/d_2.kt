@file:JvmName("d_2")

package f

import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

/** stringResource for Java callers that hold the composer: the one helpers.UiHelpers has. */
@JvmName("l0")
fun stringResource(id: Int, composer: Composer): String = helpers.stringResource(id, composer)

/** DpOffset(x.dp, y.dp). */
@JvmName("d")
fun dpOffset(x: Float, y: Float): DpOffset = DpOffset(x.dp, y.dp)
