package app.notification.ui

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import cn.obranix.ntfs.R

/** The content of the screen's floating action button. */
object ActionBarLambdas {
    /** The refresh icon. */
    @JvmField
    val fabContent: @Composable () -> Unit = { Icon(Icons.Default.Refresh, contentDescription = stringResource(R.string.refresh)) }
}
