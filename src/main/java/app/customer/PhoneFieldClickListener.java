/*
 * Handles three buttons beside the customer search phone field, chosen by the index given at
 * construction. Index 0 moves focus to the field, 1 clears it, and any other index deletes its
 * last character. Each branch reads the owner fragment's binding, which must be non-null when the
 * click arrives, or checkNotNull throws.
 */
package app.customer;

import app.ui.base.CustomActivity;


import android.view.View;
import android.widget.EditText;

import app.binding.CustomerSearchBinding;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneFieldClickListener implements View.OnClickListener {
    /**
     * 0 is focus, 1 is clear-all, and every other value is backspace.
     */
    public final int index;

    public final CustomerSearchFragment owner;

    public PhoneFieldClickListener(CustomerSearchFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }
    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0: {
                CustomerSearchBinding searchBinding = owner.binding;
                Intrinsics.checkNotNull(searchBinding);
                // Focus only: the text is not changed and no log line is written, unlike the other
                // two branches.
                searchBinding.editPhone.requestFocus();
            }
            break;
            case 1: {
                CustomerSearchFragment fragment = owner;
                CustomActivity activity = fragment.getParentActivity();
                activity.logAlert(fragment.screenLabel + " 전체삭제 클릭");
                CustomerSearchBinding searchBinding = fragment.binding;
                Intrinsics.checkNotNull(searchBinding);

                searchBinding.editPhone.setText("");
            }
            break;
            default: {
                CustomerSearchFragment fragment = owner;
                CustomActivity activity = fragment.getParentActivity();
                activity.logAlert(fragment.screenLabel + " 백스페이스 클릭");
                CustomerSearchBinding searchBinding = fragment.binding;
                Intrinsics.checkNotNull(searchBinding);
                // Backspace drops the last character when more than one is present, e.g. "0101"
                // becomes "010". With one character, or none, the field is set to "", so an empty
                // field never reaches substring.
                if (searchBinding.editPhone.getText().toString().length() > 1) {
                    searchBinding = fragment.binding;
                    Intrinsics.checkNotNull(searchBinding);
                    CustomerSearchBinding textBinding = fragment.binding;
                    Intrinsics.checkNotNull(textBinding);
                    String text = textBinding.editPhone.getText().toString();
                    textBinding = fragment.binding;
                    Intrinsics.checkNotNull(textBinding);
                    // The end index is the current length minus one. That is at least 1 here,
                    // because this branch runs only for lengths above 1.
                    String trimmed = text.substring(0, textBinding.editPhone.getText().toString().length() - 1);
                    Intrinsics.checkNotNullExpressionValue(trimmed, "substring(...)");
                    searchBinding.editPhone.setText(trimmed);
                } else {
                    searchBinding = fragment.binding;
                    Intrinsics.checkNotNull(searchBinding);
                    searchBinding.editPhone.setText("");
                }
            } break;
        }
    }
}
