/*
 * Tests two continuation-wrapping lambdas using a completion that records each result and a
 * function that records its receiver and continuation and then suspends. The first test starts,
 * resumes and re-invokes the lambda. The second checks the lambda's context and what happens when
 * a failure is given at start. JUnit builds a new instance for each test, so both lists start
 * empty.
 */
package intrinsics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.Dispatchers;

import org.junit.Test;

public class SuspendLambdaTest {
    private final List<Object> completed = new ArrayList<>();
    /**
     * Each run of suspending adds two entries, so the size is twice the number of runs.
     */
    private final List<Object> calls = new ArrayList<>();

    private Continuation<Object> completion(CoroutineContext context) {
        return new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return context;
            }

            @Override
            public void resumeWith(Object result) {
                completed.add(result);
            }
        };
    }

    /**
     * Returning the COROUTINE_SUSPENDED marker means the function has not finished, so completion
     * gets nothing until a later resumeWith.
     */
    private final Function2<Object, Object, Object> suspending = (receiver, continuation) -> {
        calls.add(receiver);
        calls.add(continuation);
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    };

    @Test
    public void suspendedCallResumesWithTheValueAndRefusesAThirdCall() {
        SuspendCallLambda lambda = new SuspendCallLambda(completion(EmptyCoroutineContext.INSTANCE), suspending, "receiver");
        lambda.resumeWith(Unit.INSTANCE);
        // The lambda passes itself as the continuation.
        assertEquals(List.of("receiver", lambda), calls);
        assertEquals(List.of(), completed);

        lambda.resumeWith("value");
        assertEquals(List.of("value"), completed);

        // The size staying at 2 shows the refused call never reran suspending.
        assertThrows(IllegalStateException.class, () -> lambda.invokeSuspend(Unit.INSTANCE));
        assertEquals(2, calls.size());
    }

    @Test
    public void contextLambdaKeepsItsContextAndRethrowsAFailureGivenAtStart() {
        SuspendContextLambda lambda = new SuspendContextLambda(
                completion(EmptyCoroutineContext.INSTANCE), Dispatchers.getUnconfined(), suspending, "receiver");
        // The context given at construction is returned instead of the completion's empty context.
        assertSame(Dispatchers.getUnconfined(), lambda.getContext());

        IllegalArgumentException failure = new IllegalArgumentException("cancelled");
        // The failure is rethrown before suspending runs, as the empty calls list proves.
        assertThrows(IllegalArgumentException.class, () -> lambda.invokeSuspend(ResultKt.createFailure(failure)));
        assertEquals(List.of(), calls);
    }
}
