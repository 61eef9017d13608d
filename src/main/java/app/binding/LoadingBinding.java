package app.binding;

import android.view.View;

/** The loading view over the order page (shown while items are saved or reloaded). */
public final class LoadingBinding {
    public final View rootView;

    public LoadingBinding(View rootView) {
        this.rootView = rootView;
    }
}
