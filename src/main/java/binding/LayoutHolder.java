package binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import v4.ButtonHolder;

/**
 * View holder shared by two layouts, told apart by kind: 22 the sales settings screen (root
 * ScrollView, the close-time panel as buttons, the close-time row as layout), 23 the kiosk
 * payment panel (root and its two payment options).
 */
public final class LayoutHolder {
    public final View root;
    public final Object firstOption;
    public final Object secondOption;
    public final ButtonHolder buttons;
    public final ConstraintLayout layout;
    public final int kind;

    public LayoutHolder(View root, Object firstOption, Object secondOption, int kind) {
        this.root = root;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.buttons = firstOption instanceof ButtonHolder ? (ButtonHolder) firstOption : null;
        this.layout = secondOption instanceof ConstraintLayout ? (ConstraintLayout) secondOption : null;
        this.kind = kind;
    }
}
