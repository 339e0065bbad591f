/*
 * A Kotlin suspend lambda of two arguments that calls the DAO's suspending updateSnoozeDuration
 * and finishes with Unit. invoke copies the captured values into a fresh instance bound to the
 * given continuation and starts it, so each launch has its own label. invokeSuspend is both the
 * start and the resume point, and label selects which branch runs.
 */
package viewmodel;

import app.ongoing.data.DatabaseHolder;
import app.ongoing.data.OngoingNotificationDao;

import java.util.Date;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The suspend block that records a snooze: the DAO's updateSnoozeDuration with the four values it
 * carries. label 0 means not started, 1 means waiting for the update.
 */
public final class SnoozeTask extends SuspendLambda implements Function2<Object, Continuation<? super Unit>, Object> {
    public int label;
    public final String uid;
    public final boolean isSnooze;
    public final long durationMs;
    public final Date date;

    public SnoozeTask(String uid, boolean isSnooze, long durationMs, Date date, Continuation<? super SnoozeTask> completion) {
        // The arity 2 matches Function2: a receiver scope and the continuation.
        super(2, (Continuation) completion);
        this.uid = uid;
        this.isSnooze = isSnooze;
        this.durationMs = durationMs;
        this.date = date;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new SnoozeTask(uid, isSnooze, durationMs, date, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> completion) {
        return ((SnoozeTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            // label is set before the call. If the DAO suspends and later resumes this object,
            // invokeSuspend then takes the label 1 branch and only checks the result.
            label = 1;
            OngoingNotificationDao dao = (OngoingNotificationDao) DatabaseHolder.dao.getValue();
            result = dao.updateSnoozeDuration(uid, isSnooze, durationMs, date, this);
            // COROUTINE_SUSPENDED means the update has not finished yet. It is returned upward so
            // the caller suspends as well.
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        } else if (label == 1) {
            // throwOnFailure rethrows an exception the DAO resumed with; otherwise the update's
            // result is dropped and Unit is returned.
            ResultKt.throwOnFailure(result);
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
