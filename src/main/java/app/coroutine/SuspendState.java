/*
 * Enumerates three suspension states; allValues builds a fresh array of them, in declaration
 * order, on every call.
 */
package app.coroutine;

public enum SuspendState {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED;

    SuspendState() {
    }

    public static final SuspendState[] allValues() {
        return new SuspendState[]{COROUTINE_SUSPENDED, UNDECIDED, RESUMED};
    }
}
