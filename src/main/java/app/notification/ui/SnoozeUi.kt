/*
 * Renders ongoing notifications as a scrollable list of cards, each with the app icon, title,
 * text, an expandable snooze status line, a snooze button and an expand toggle. NotificationList
 * fills a LazyColumn, NotificationCard wraps NotificationItem in a padded Card, and
 * NotificationItem keeps two separate pieces of state: one for whether the detail line is expanded
 * and one for whether the snooze menu is open. The snoozeAction callback, taking uid, key and
 * duration, is passed down unchanged from the list to each row's button content. SnoozeMenu builds
 * one menu entry per durationOptions entry and reports the chosen duration in milliseconds
 * together with its label resource id.
 */
package app.notification.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Card
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Snooze
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap

import app.notification.components.IconHeader

import cn.obranix.ntfs.R
import cn.obranix.ntfs.data.bean.OngoingNotification

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The menu is controlled from outside, since it only reads expanded; it closes through
 * onDismissRequest, which each item calls right after reporting its choice.
 */
@Composable
@JvmName("SnoozeMenu")
fun SnoozeMenu(
    expanded: Boolean = false,
    offset: DpOffset = DpOffset.Zero,
    onDismissRequest: () -> Unit,
    onClick: (duration: Long, durationText: Int) -> Unit
) {
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismissRequest,
        offset = offset
    ) {
        // Each map entry destructures into label resource id and milliseconds, so the entries
        // appear in the map's insertion order, from the longest duration down to one minute.
        durationOptions.forEach { (durationText, duration) ->
            SnoozeMenuItem(
                durationText = stringResource(durationText),
                onClick = {
                    onClick(duration, durationText)
                    onDismissRequest()
                }
            )
        }
    }
}

/**
 * The Long suffix comes before any product can pass Int range: 30 days is 2,592,000,000 ms, above
 * Int.MAX_VALUE of 2,147,483,647. The top entry is twelve 30-day months, 31,104,000,000 ms, not a
 * calendar year. Because it is a map, two entries with the same resource id would merge into one
 * menu item.
 */
@JvmField
val durationOptions = mapOf(
    R.string.days_360 to 30 * 24 * 60 * 60 * 1000L * 12,
    R.string.days_30 to 30 * 24 * 60 * 60 * 1000L,        // 30天
    R.string.days_15 to 15 * 24 * 60 * 60 * 1000L,        // 15天
    R.string.days_7 to 7 * 24 * 60 * 60 * 1000L,         // 7天
    R.string.days_1 to 1 * 24 * 60 * 60 * 1000L,         // 1天
    R.string.hour_8 to 8 * 60 * 60 * 1000L,             // 8小时
    R.string.hour_1 to 1 * 60 * 60 * 1000L,             // 1小时
    R.string.min_30 to 30 * 60 * 1000L,                 // 30分钟
    R.string.min_1 to 1 * 60 * 1000L                    // 1分钟
)

/**
 * The two states are kept apart so that opening the snooze menu does not affect the detail line,
 * and the reverse.
 */
@Composable
fun NotificationItem(
    notification: OngoingNotification,
    snoozeAction: (uid: String, key: String, snoozeDurationMs: Long) -> Unit
) {
    // rememberSaveable keeps the expanded flag across configuration changes, while the menu flag
    // below uses plain remember and resets to closed.
    val expandedState = rememberSaveable {
        mutableStateOf(false)
    }
    val menuExpanded = remember {
        mutableStateOf(false)
    }
    val context = LocalContext.current
    Surface(color = MaterialTheme.colors.surface) {
        Row(
            modifier = Modifier
                .padding(8.dp)
                .animateContentSize(spring(dampingRatio = 0.5f, stiffness = 200f))
        ) {
            Column(
                modifier = Modifier
                    .padding(8.dp)
                    .weight(1f)
            ) {
                Row {
                    val iconContext = LocalContext.current
                    // Apps that can't be found simply show no icon
                    val appIcon = try {
                        iconContext.packageManager.getApplicationIcon(notification.pkg)
                    } catch (error: Exception) {
                        null
                    }
                    // The drawable is rasterised to a fixed 48 by 48 pixel bitmap whatever its own
                    // size, and a null icon is passed on as null.
                    IconHeader(icon = appIcon?.toBitmap(48, 48)?.asImageBitmap()) {
                        NotificationTitleLambda(notification).invoke(currentComposer, 0)
                    }
                }
                Text(
                    text = notification.text.toString(),
                    style = MaterialTheme.typography.body1
                )
                // The extra line exists only while expanded, and the Row's spring
                // animateContentSize smooths the change in height.
                if (isExpanded(expandedState)) {
                    Spacer(Modifier.height(8.dp))
                    Text(
                        text = if (notification.isSnoozed) {
                            val nowTimeMillis = System.currentTimeMillis()
                            // The date is the current time plus snoozeDurationMs, so it moves on
                            // with every recomposition. For example, a duration of 3,600,000 ms
                            // shows the time one hour from the moment the row is drawn.
                            val date = Date(notification.snoozeDurationMs + nowTimeMillis)
                            // A zero duration shows the plain snoozed text instead of a date.
                            if (notification.snoozeDurationMs == 0L) {
                                stringResource(R.string.snoozed)
                            } else {
                                stringResource(
                                    R.string.reboot_to_un_snoozed,
                                    SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(
                                        date
                                    )
                                )
                            }
                        } else {
                            stringResource(R.string.showing)
                        }
                    )
                }
            }
            IconButton(onClick = SnoozeClickAction(notification, context, menuExpanded) as () -> Unit) {
                // The menu sits inside the button so the dropdown anchors to it. The third
                // argument passed to snoozeAction is the chosen duration in ms, and the resource
                // id goes to the toast.
                NotificationRowContent(notification, menuExpanded, snoozeAction, context).invoke(currentComposer, 0)
            }
            IconButton(onClick = ToggleExpandAction(expandedState) as () -> Unit) {
                ExpandToggleContent(expandedState).invoke(currentComposer, 0)
            }
        }
    }
}

/**
 * Each notification is emitted into the LazyColumn with the same snoozeAction and the context read
 * once here.
 */
@Composable
fun NotificationList(
    notifications: List<OngoingNotification> = emptyList(),
    snoozeAction: (uid: String, key: String, snoozeDurationMs: Long) -> Unit
) {
    val context = LocalContext.current
    Surface(color = MaterialTheme.colors.background) {
        LazyColumn(
            modifier = Modifier.fillMaxWidth()
        ) {
            NotificationListItems(notifications, snoozeAction, 0, context).invoke(this)
        }
    }
}

/**
 * Only the image is clickable, so the padding around the card does not respond to taps.
 */
@Composable
fun AssistantButton(onClick: () -> Unit) {
    Card(
        modifier = Modifier.padding(vertical = 4.dp, horizontal = 8.dp),
        backgroundColor = MaterialTheme.colors.surface
    ) {
        Image(
            painter = painterResource(R.drawable.pic_ntfh),
            contentDescription = "通知助手",
            modifier = Modifier.clickable { onClick() }
        )
    }
}

/**
 * Adds only the card frame, while all state and behaviour stay in NotificationItem.
 */
@Composable
fun NotificationCard(
    notification: OngoingNotification,
    snoozeAction: (uid: String, key: String, snoozeDurationMs: Long) -> Unit
) {
    Card(
        modifier = Modifier.padding(vertical = 4.dp, horizontal = 8.dp),
        backgroundColor = MaterialTheme.colors.surface
    ) {
        NotificationItem(
            notification = notification,
            snoozeAction = snoozeAction
        )
    }
}

/** The expanded flag NotificationItem keeps, read by the Java toggle parts. */
fun isExpanded(state: MutableState<Boolean>): Boolean = state.value

/**
 * The Spacer is given padding rather than a size, so its 8 dp on each side makes the gap between
 * the icon and the label.
 */
@Composable
fun SnoozeMenuItem(durationText: String, onClick: () -> Unit) {
    DropdownMenuItem(
        onClick = onClick
    ) {
        Icon(
            imageVector = Icons.Default.Snooze,
            contentDescription = "Snooze"
        )
        Spacer(
            Modifier.padding(8.dp)
        )
        Text(text = durationText)
    }
}
