/*
 * Holds one row of NumberListAdapter, keeping the binding whose subtitle text shows the number.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.TitleSubtitleBinding;

public final class NumberItemHolder extends RecyclerView.ViewHolder {
    public final TitleSubtitleBinding binding;

    public NumberItemHolder(TitleSubtitleBinding titleSubtitleBinding) {
        // The title view serves as the row's root view.
        super(titleSubtitleBinding.titleText);
        this.binding = titleSubtitleBinding;
    }
}
