/*
 * Draws a full-width row below the status bar with three controls pushed to the trailing edge,
 * each passing its click to a callback from the caller. The bar keeps no state of its own. The
 * language label depends only on languageZh, so the caller must pass the new value after
 * onToggleLanguage before the label changes.
 */
package settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import cn.obranix.ntfs.R

/** The settings bar: toggle the feature, switch the language (showing the current one), open the access settings. */
@Composable
fun SettingsBar(languageZh: Boolean, onToggleFeature: () -> Unit, onToggleLanguage: () -> Unit, onOpenSettings: () -> Unit) {
    // statusBarsPadding keeps the buttons clear of the status bar when the content is drawn behind
    // it.
    Row(
        Modifier.fillMaxWidth().statusBarsPadding(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        TextButton(onClick = onToggleFeature) { Text(stringResource(R.string.feature)) }
        TextButton(onClick = onToggleLanguage) {
            // When languageZh is true this shows language_zh, and when it is false it shows
            // language_en.
            Text(stringResource(if (languageZh) R.string.language_zh else R.string.language_en))
        }
        IconButton(onClick = onOpenSettings) {
            Icon(Icons.Default.Settings, contentDescription = stringResource(R.string.access_settings))
        }
    }
}
