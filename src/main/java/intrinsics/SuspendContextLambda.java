/*
 * Runs the same two-step continuation as SuspendCallLambda, except that the coroutine context is
 * passed in explicitly instead of being taken from the completion continuation. label 0 invokes
 * the function with the receiver and this continuation, label 1 returns the resumed result, and
 * later calls throw.
 */
package intrinsics;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.TypeIntrinsics;

public final class SuspendContextLambda extends ContinuationImpl {
    public int label;
    public final Function2 block;
    public final Object receiver;

    public SuspendContextLambda(Continuation continuation, CoroutineContext coroutineContext, Function2 suspendFunction, Object obj) {
        super(continuation, coroutineContext);
        this.block = suspendFunction;
        this.receiver = obj;
    }

    @Override
    public Object invokeSuspend(Object result) {
        int currentLabel = this.label;
        if (currentLabel == 0) {
            this.label = 1;
            // A failed result passed to the first step is rethrown before the function ever runs.
            ResultKt.throwOnFailure(result);
            Function2 suspendFunction = this.block;
            TypeIntrinsics.beforeCheckcastToFunctionOfArity(suspendFunction, 2);
            return suspendFunction.invoke(this.receiver, this);
        }
        if (currentLabel != 1) {
            throw new IllegalStateException("This coroutine had already completed".toString());
        }
        this.label = 2;
        ResultKt.throwOnFailure(result);
        return result;
    }
}
