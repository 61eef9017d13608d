package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;

public final class TitleSubtitleBinding {
    /** The row's text as the floor selector reads it (the title view). */
    public TextView textView;
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Both views are TextViews, so swapping the two constructor arguments still compiles.
     */
    public TitleSubtitleBinding(@NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.textView = titleText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
