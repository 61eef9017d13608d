package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The type DispatchClickListener casts its owner to for a day cell of the sales calendar (DispatchClickListener code 7); ConstraintItemHolder is one. */
public abstract class CalendarDayHolder extends RecyclerView.ViewHolder {

    public CalendarDayHolder(View itemView) {
        super(itemView);
    }
}
