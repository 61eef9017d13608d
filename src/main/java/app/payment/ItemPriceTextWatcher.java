/*
 * Watches text edits on the item registration screen, with the constructor's int choosing the
 * field. The name and cost variants only show or hide a clear button. The sale price variant uses
 * two callbacks: beforeTextChanged records the old text on the activity, and onTextChanged
 * compares the new text against it to decide whether to reparse the field into the activity's
 * whole-number sales cost and rewrite it.
 */
package app.payment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.tellevex.unionlite.R;
import com.tellevex.unionlite.activity.ActivityItemRegistration;

public final class ItemPriceTextWatcher implements TextWatcher {
    /**
     * 0 serves the name field, 1 the sale price field, and any other value the cost field.
     */
    public final int type;
    public final ActivityItemRegistration activity;

    public ItemPriceTextWatcher(ActivityItemRegistration activityItemRegistration, int i) {
        this.type = i;
        this.activity = activityItemRegistration;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // The switch has no cases, so no variant does anything after a change.
        switch (this.type) {
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.type) {
            case 1:
                // Only the sale price variant saves the text as it was before the edit, for the
                // comparison in onTextChanged.
                String edPrcStr = String.valueOf(charSequence);
                this.activity.getClass();
                this.activity.salesCostText = edPrcStr;
                return;
            default:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        ActivityItemRegistration activityItemRegistration = this.activity;
        switch (this.type) {
            case 0:
                if (String.valueOf(charSequence).length() == 0) {
                    int maxScrollY = ActivityItemRegistration.DEFAULT_INDEX;
                    // An empty name removes the clear button from the layout, and any text shows
                    // it again.
                    activityItemRegistration.getBinding().nameClearButton.setVisibility(View.GONE);
                    return;
                } else {
                    int maxScrollY2 = ActivityItemRegistration.DEFAULT_INDEX;
                    activityItemRegistration.getBinding().nameClearButton.setVisibility(View.VISIBLE);
                    return;
                }
            case 1:
                int maxScrollY3 = ActivityItemRegistration.DEFAULT_INDEX;
                // Visibility follows the field's current text; INVISIBLE keeps the button's space,
                // while the name and cost buttons use GONE.
                if (String.valueOf(activityItemRegistration.getBinding().salePriceEdit.getText()).length() == 0) {
                    activityItemRegistration.getBinding().salePriceClearButton.setVisibility(View.INVISIBLE);
                } else {
                    activityItemRegistration.getBinding().salePriceClearButton.setVisibility(View.VISIBLE);
                }
                // Reformats only when the text differs from the saved value, the clear button is
                // focusable and the new text is not empty, so clearing the field leaves it empty.
                if (!String.valueOf(charSequence).equals(activityItemRegistration.salesCostText) && activityItemRegistration.getBinding().salePriceClearButton.isFocusable() && !String.valueOf(charSequence).equals("")) {
                    try {
                        // Parsed as a decimal and truncated, so "1500.7" gives a sales cost of
                        // 1500.
                        activityItemRegistration.salesCost = (int) Double.parseDouble(String.valueOf(activityItemRegistration.getBinding().salePriceEdit.getText()));
                    } catch (Exception e) {
                        // Non-numeric text prints the stack trace and leaves both the field and
                        // the stored cost unchanged.
                        e.printStackTrace();
                        return;
                    }
                    activityItemRegistration.getBinding().salePriceEdit.setText(activityItemRegistration.getString(R.string.label_item_n_pc, String.valueOf(activityItemRegistration.salesCost), ""));
                    // Moves the caret to the end of the rewritten text so typing continues there.
                    activityItemRegistration.getBinding().salePriceEdit.setSelection(String.valueOf(activityItemRegistration.getBinding().salePriceEdit.getText()).length());
                    return;
                }
                return;
            default:
                // Cost field: the same show-or-remove rule as the name field.
                if (String.valueOf(charSequence).length() == 0) {
                    int maxScrollY4 = ActivityItemRegistration.DEFAULT_INDEX;
                    activityItemRegistration.getBinding().costClearButton.setVisibility(View.GONE);
                    return;
                } else {
                    int maxScrollY5 = ActivityItemRegistration.DEFAULT_INDEX;
                    activityItemRegistration.getBinding().costClearButton.setVisibility(View.VISIBLE);
                    return;
                }
        }
    }
}
