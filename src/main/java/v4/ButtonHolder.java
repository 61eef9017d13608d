package v4;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder shared by three layouts: the birth-date picker (layout dialog_date_picker: three
 * wheels and the confirm button), the sales close-time panel (icon, hour spinner, label) and the
 * pending-payment list (count, empty text, list). Each constructor fills its layout's fields.
 */
public final class ButtonHolder {
    public final ConstraintLayout root;
    public final TextView actionButton;
    public final RecyclerView dayWheel;
    public final RecyclerView monthWheel;
    public final RecyclerView yearWheel;
    public final ImageView icon;
    public final AppCompatSpinner spinner;
    public final TextView label;
    public final TextView countText;
    public final TextView emptyText;
    public final RecyclerView recyclerView;

    public ButtonHolder(ConstraintLayout root, TextView actionButton, RecyclerView dayWheel, RecyclerView monthWheel, RecyclerView yearWheel) {
        this.root = root;
        this.actionButton = actionButton;
        this.dayWheel = dayWheel;
        this.monthWheel = monthWheel;
        this.yearWheel = yearWheel;
        this.icon = null;
        this.spinner = null;
        this.label = null;
        this.countText = null;
        this.emptyText = null;
        this.recyclerView = null;
    }

    /** The sales close-time panel (SalesSettingFragment). */
    public ButtonHolder(ConstraintLayout root, ImageView icon, AppCompatSpinner spinner, TextView label) {
        this.root = root;
        this.actionButton = null;
        this.dayWheel = null;
        this.monthWheel = null;
        this.yearWheel = null;
        this.icon = icon;
        this.spinner = spinner;
        this.label = label;
        this.countText = null;
        this.emptyText = null;
        this.recyclerView = null;
    }

    /** The pending-payment list (PendingPaymentFragment), views in the order it looks them up; the last is its refresh button. */
    public ButtonHolder(ConstraintLayout root, TextView countText, TextView emptyText, RecyclerView recyclerView, TextView actionButton) {
        this.root = root;
        this.actionButton = actionButton;
        this.dayWheel = null;
        this.monthWheel = null;
        this.yearWheel = null;
        this.icon = null;
        this.spinner = null;
        this.label = null;
        this.countText = countText;
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
    }
}
