package app.ui;

import app.binding.TitleSubtitleBinding;
import s0.l0_2;

public final class NumberItemHolder extends l0_2 {
    public final TitleSubtitleBinding binding;

    public NumberItemHolder(TitleSubtitleBinding titleSubtitleBinding) {
        // The binding's title view doubles as the row root passed up.
        super(titleSubtitleBinding.titleText);
        this.binding = titleSubtitleBinding;
    }
}
