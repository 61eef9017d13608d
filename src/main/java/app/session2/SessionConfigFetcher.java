/*
 * A suspend lambda that reports a failed remote-config fetch. l binds the received argument as
 * source on a fresh copy, and invokeSuspend writes it, cast to a String, to the error log.
 */
package app.session2;

import N6.Function2;

import android.util.Log;

import z6.Unit;

public final class SessionConfigFetcher extends G6.SuspendLambda implements Function2 {
    public Object source;

    public SessionConfigFetcher(int i, E6.Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SessionConfigFetcher)this.l(((E6.Continuation)obj2), obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final E6.Continuation l(E6.Continuation continuation, Object object) {
        // Copies always get arity 2, matching the two arguments that invoke receives.
        SessionConfigFetcher fetcher = new SessionConfigFetcher(2, continuation);
        fetcher.source = object;
        return fetcher;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        com.bumptech.glide.c_2.F(object);
        // source must be a String or null; a null source is printed as "null".
        Log.e("SessionConfigFetcher", "Error failing to fetch the remote configs: " + ((String)this.source));
        return Unit.INSTANCE;
    }
}
