package v4;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** View binding of the birth-date picker (layout dialog_date_picker): its three wheels and the confirm button. */
public final class ButtonHolder {
    public final ConstraintLayout root;
    public final TextView actionButton;
    public final RecyclerView dayWheel;
    public final RecyclerView monthWheel;
    public final RecyclerView yearWheel;

    public ButtonHolder(ConstraintLayout root, TextView actionButton, RecyclerView dayWheel, RecyclerView monthWheel, RecyclerView yearWheel) {
        this.root = root;
        this.actionButton = actionButton;
        this.dayWheel = dayWheel;
        this.monthWheel = monthWheel;
        this.yearWheel = yearWheel;
    }
}
