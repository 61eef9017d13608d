/*
 * A text watcher serving one of two inputs of a PhoneAuthFragment, chosen by the type passed at
 * construction. Type 0 watches the number field and any other value watches the store-name field.
 * Only onTextChanged does any work, because the before and after hooks forward to private methods
 * with empty bodies. For type 0 the auth button is enabled and tinted once the text reaches ten
 * characters, and disabled and tinted differently below that. For other types the fragment
 * refreshes its input tint for "STORE_NAME".
 */
package app.receipt;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatButton;

import app.ui.base.CustomActivity;
import binding.AuthLayoutBinding;
import calendar.range.CalendarMonthRange;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import compat.ColorCompat;
import app.binding.BindingGroup;

public final class AmountInputWatcher implements TextWatcher {

    /**
     * Selects the watched field and is fixed for the watcher's lifetime: 0 means the number input
     * and anything else means the store name.
     */
    public final int type;
    public final PhoneAuthFragment fragment;

    public AmountInputWatcher(PhoneAuthFragment phoneAuthFragment, int i) {
        this.type = i;
        this.fragment = phoneAuthFragment;
    }

    private final void afterNumberChanged(Editable editable) {

    }

    private final void beforeNumberChanged(int start, int count, int after, CharSequence charSequence) {

    }

    private final void beforeStoreNameChanged(int start, int count, int after, CharSequence charSequence) {

    }

    private final void afterStoreNameChanged(Editable editable) {

    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.type) {
            case 0:
                afterNumberChanged(editable);
                return;
            default:
                afterStoreNameChanged(editable);
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        switch (this.type) {
            case 0:
                beforeNumberChanged(start, count, after, charSequence);
                return;
            default:
                beforeStoreNameChanged(start, count, after, charSequence);
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.type) {
            case 0:
                // String.valueOf turns a null sequence into the text "null", so no
                // NullPointerException can come from a null argument here.
                int length = String.valueOf(charSequence).length();
                PhoneAuthFragment phoneAuthFragment = this.fragment;
                // Counts every character, digits or not: "0101234567" (10 characters) enables the
                // button and "010123456" (9) disables it.
                if (length >= 10) {
                    CalendarMonthRange calendarMonthRange = phoneAuthFragment.binding;
                    // The binding is checked before each use, so a call after the fragment's
                    // binding is cleared throws NullPointerException instead of updating a view.
                    Intrinsics.checkNotNull(calendarMonthRange);
                    ((AuthLayoutBinding) calendarMonthRange.selectedStartDate).authButton.setEnabled(true);
                    CalendarMonthRange tintRange = phoneAuthFragment.binding;
                    Intrinsics.checkNotNull(tintRange);
                    ((AuthLayoutBinding) tintRange.selectedStartDate).authButton.setBackgroundTintList(ContextCompat.getColorStateList((CustomActivity) phoneAuthFragment.requireActivity(), 2131100621));
                    return;
                }
                CalendarMonthRange calendarMonthRange = phoneAuthFragment.binding;
                Intrinsics.checkNotNull(calendarMonthRange);
                ((AuthLayoutBinding) calendarMonthRange.selectedStartDate).authButton.setEnabled(false);
                CalendarMonthRange tintRange = phoneAuthFragment.binding;
                Intrinsics.checkNotNull(tintRange);
                ((AuthLayoutBinding) tintRange.selectedStartDate).authButton.setBackgroundTintList(ContextCompat.getColorStateList((CustomActivity) phoneAuthFragment.requireActivity(), 2131099842));
                return;
            default:
                // Every non-zero type lands here, whatever the text.
                this.fragment.updateInputTint("STORE_NAME");
                return;
        }
    }
}
