/*
 * Passes each OngoingNotificationDao call straight to a wrapped DAO and returns the delegate's
 * result untouched. DatabaseHolder hands this wrapper out in place of the database's own DAO.
 */
package app.ongoing.data;

import cn.obranix.ntfs.data.bean.OngoingNotification;

import java.util.Date;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Delegating implementation of OngoingNotificationDao that forwards every call to another DAO.
 */
public final class DelegatingOngoingNotificationDao implements OngoingNotificationDao {

    /**
     * Set only by the constructor and never checked for null, so a null delegate shows up as a
     * NullPointerException on the first forwarded call rather than at construction.
     */
    public final OngoingNotificationDao dao;

    public DelegatingOngoingNotificationDao(OngoingNotificationDao dao) {
        this.dao = dao;
    }

    @Override
    public Flow<List<OngoingNotification>> observeAll() {
        // The Flow is not wrapped or transformed here, so collectors receive the delegate's own
        // Flow object.
        return dao.observeAll();
    }

    @Override
    public Object insert(OngoingNotification info, Continuation<? super Long> $completion) {
        return dao.insert(info, $completion);
    }

    @Override
    public Object deleteAll(List<OngoingNotification> infos, Continuation<? super Integer> $completion) {
        return dao.deleteAll(infos, $completion);
    }

    @Override
    public Object updateSnoozeDuration(String uid, boolean isSnooze,
                                       long snoozeDuration, Date date,
                                       Continuation<? super Integer> $completion) {
        return dao.updateSnoozeDuration(uid, isSnooze, snoozeDuration, date, $completion);
    }

    @Override
    public Object updateSnoozed(String uid, boolean isSnooze,
                                Date date, Continuation<? super Integer> $completion) {
        return dao.updateSnoozed(uid, isSnooze, date, $completion);
    }

    @Override
    public Object updateSnooze(String uid, boolean isSnooze, long snoozeDuration,
                               Date snoozeAt, Date updateAt,
                               Continuation<? super Integer> $completion) {
        return dao.updateSnooze(uid, isSnooze, snoozeDuration, snoozeAt, updateAt, $completion);
    }

    @Override
    public Object deleteByUid(String uid, Continuation<? super Integer> $completion) {
        return dao.deleteByUid(uid, $completion);
    }

    @Override
    public int countByUid(String uid) {
        return dao.countByUid(uid);
    }

    @Override
    public List<OngoingNotification> getUpdatedBefore(long date) {
        return dao.getUpdatedBefore(date);
    }



}
