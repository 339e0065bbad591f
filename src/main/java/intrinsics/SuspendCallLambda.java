package intrinsics;

import androidx.compose.ui.platform.ResultKt;

import coroutines.Continuation;

import continuation.ContinuationImpl;

import functions.SuspendFunction;

import jvm.TypeIntrinsics;

/**
 * Runs a two-argument suspend block with a fixed receiver. label 0 means not started, 1 means the
 * block was invoked, and 2 means finished; any later call throws.
 */
public final class SuspendCallLambda extends ContinuationImpl {
    public int label;
    public final SuspendFunction block;
    public final Object receiver;

    public SuspendCallLambda(Continuation continuation, SuspendFunction suspendFunction, Object obj) {
        super(continuation);
        this.block = suspendFunction;
        this.receiver = obj;
    }

    @Override
    public Object invokeSuspend(Object result) {
        int currentLabel = this.label;
        if (currentLabel == 0) {
            this.label = 1;
            // A failure passed in at start is rethrown before the block runs.
            ResultKt.throwOnFailure(result);
            SuspendFunction suspendFunction = this.block;
            TypeIntrinsics.checkFunctionArity(suspendFunction, 2);
            // May return the suspension marker; the later resume then lands in the label 1 branch
            // and returns its result.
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
