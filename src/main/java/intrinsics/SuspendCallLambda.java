/*
 * Continuation that starts a two-argument suspend function with a receiver and itself as the
 * continuation, then finishes when resumed. label drives the steps: 0 invokes the function, 1
 * returns the resumed result, and any later call throws.
 */
package intrinsics;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.TypeIntrinsics;

public final class SuspendCallLambda extends ContinuationImpl {
    public int label;
    public final Function2 block;
    public final Object receiver;

    public SuspendCallLambda(Continuation continuation, Function2 suspendFunction, Object obj) {
        super(continuation);
        this.block = suspendFunction;
        this.receiver = obj;
    }

    @Override
    public Object invokeSuspend(Object result) {
        int currentLabel = this.label;
        if (currentLabel == 0) {
            // label is advanced before the call, so when the function suspends and later resumes
            // this continuation, the next invocation takes the second branch.
            this.label = 1;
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
