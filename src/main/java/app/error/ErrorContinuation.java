/*
 * A job handler that, when invoked, tells the wrapped continuation that its parent was cancelled,
 * passing the cause the continuation computes from this node's job.
 */
package app.error;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.JobCancellingNode;

public final class ErrorContinuation extends JobCancellingNode {
    public final CancellableContinuationImpl continuation;

    public ErrorContinuation(CancellableContinuationImpl continuation) {
        this.continuation = continuation;
    }

    // Hands the cause resolved by the continuation back to it.
    @Override
    public void invoke(Throwable cause) {
        continuation.parentCancelled$kotlinx_coroutines_core(continuation.getContinuationCancellationCause(getJob()));
    }

    /**
     * Untyped entry point for calling the node as a function: it casts to Throwable and returns
     * Unit.
     */
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return kotlin.Unit.INSTANCE;
    }
}
