package app.error;

import UOj.MJFA;
import UOj.wMdi;

public final class ErrorContinuation extends MJFA {
    public final wMdi continuation;

    public ErrorContinuation(wMdi continuation) {
        this.continuation = continuation;
    }

    // Hands the cause resolved by the continuation back to it.
    @Override
    public void ﹳ(Throwable cause) {
        wMdi continuation = this.continuation;
        continuation.ʼʼ(continuation.ᵔ(ﹶ()));
    }

    /**
     * Any argument that is not a Throwable throws ClassCastException before the continuation is
     * reached.
     */
    @Override
    public Object invoke(Object obj) {
        ﹳ((Throwable) obj);
        return yYl.qRUL.ʻ;
    }
}
