package app.ui.click;

import android.view.View;

/** Hands a click on to the listener it wraps (the app's click functions are set through it). */
public final class ClickListenerAdapter implements View.OnClickListener {
    public final View.OnClickListener listener;
    /** Set again by TaskRunner kind 4 once a click has been handled. */
    public boolean ready = true;

    public ClickListenerAdapter(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
    }
}
