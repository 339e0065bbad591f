/*
 * Lays out an optional 24 dp icon and caller-supplied content side by side, centred vertically,
 * with an 8 dp gap that appears only when the icon exists.
 */
package app.notification.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.dp

/** A header row: the app icon, when there is one, before the content. */
@Composable
fun IconHeader(icon: ImageBitmap?, content: @Composable () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // A null icon drops both the image and the gap, so the content starts at the row's leading
        // edge.
        if (icon != null) {
            Image(bitmap = icon, contentDescription = null, modifier = Modifier.size(24.dp))
            Spacer(Modifier.width(8.dp))
        }
        content()
    }
}
