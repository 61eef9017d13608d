package app.callback;

/** Receives the result of an asynchronous step (a Boolean, a code, a row set ... per caller). */
public interface ResultCallback {
    void onResult(Object result);
}
