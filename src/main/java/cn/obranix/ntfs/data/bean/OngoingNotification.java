/*
 * Immutable record of one stored ongoing notification. NtfsService creates one for each new uid,
 * and later changes go through the DAO's update calls, not through this object.
 */
package cn.obranix.ntfs.data.bean;

import java.util.Date;

/**
 * One row of the OngoingNotification table: an ongoing notification as it was recorded, keyed by
 * (id, uid), with its snooze state.
 */
public final class OngoingNotification {
    /**
     * The posted notification's id as the platform gave it, widened to long.
     */
    private final long id;
    /**
     * Built from the key, title and text by NtfsService.buildUid, so an unchanged notification
     * always maps to the same row.
     */
    private final String uid;
    private final String key;
    /**
     * Title and text may be null when the notification carries none.
     */
    private final String title;
    private final String text;
    private final String pkg;
    /**
     * Null when the package manager cannot find the package.
     */
    private final String label;
    private final String channelId;
    private final boolean isSnoozed;
    /**
     * Null, with a duration of 0, when the row is first recorded.
     */
    private final Date snoozeAt;
    private final long snoozeDurationMs;
    /**
     * Both dates hold the same recording time when the row is first inserted.
     */
    private final Date recordAt;
    private final Date updateAt;

    public OngoingNotification(long id, String uid, String key, String title, String text, String pkg, String label,
            String channelId, boolean isSnoozed, Date snoozeAt, long snoozeDurationMs, Date recordAt, Date updateAt) {
        this.id = id;
        this.uid = uid;
        this.key = key;
        this.title = title;
        this.text = text;
        this.pkg = pkg;
        this.label = label;
        this.channelId = channelId;
        this.isSnoozed = isSnoozed;
        this.snoozeAt = snoozeAt;
        this.snoozeDurationMs = snoozeDurationMs;
        this.recordAt = recordAt;
        this.updateAt = updateAt;
    }

    public long getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getPkg() {
        return pkg;
    }

    public String getLabel() {
        return label;
    }

    public String getChannelId() {
        return channelId;
    }

    public boolean isSnoozed() {
        return isSnoozed;
    }

    public Date getSnoozeAt() {
        return snoozeAt;
    }

    public long getSnoozeDurationMs() {
        return snoozeDurationMs;
    }

    public Date getRecordAt() {
        return recordAt;
    }

    public Date getUpdateAt() {
        return updateAt;
    }
}
