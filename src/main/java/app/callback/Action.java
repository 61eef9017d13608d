package app.callback;

/** A step run once when a result has been handled (posted, or called directly through run()). */
public interface Action extends Runnable {
}
