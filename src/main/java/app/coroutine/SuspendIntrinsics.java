/*
 * Exposes the shared COROUTINE_SUSPENDED marker through a static accessor, returning the same enum
 * instance on every call.
 */
package app.coroutine;

public abstract class SuspendIntrinsics extends CoroutineIntrinsicsBase {
    public static final Object getCoroutineSuspended() {
        return SuspendState.COROUTINE_SUSPENDED;
    }
}
