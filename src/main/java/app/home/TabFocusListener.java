/*
 * Moves the text cursor to the end of a field in the fragment's tabBinding2 group when a field
 * gains focus. mode chooses the field: 0 is primaryInput, 1 is contentView, 2 is extraInput and
 * any other value is secondaryInput. The field is read from the binding, not from the view passed
 * in. Losing focus does nothing.
 */
package app.home;

import android.view.View;
import android.widget.EditText;

import app.binding.BindingGroup;

import kotlin.jvm.internal.Intrinsics;

import app.log.DebugLog;

public final class TabFocusListener implements View.OnFocusChangeListener {

    /**
     * Fixed at construction. It decides which tabBinding2 field gets its cursor moved, whatever
     * view raised the event.
     */
    public final int mode;

    public final AdminSettingsFragment fragment;

    public TabFocusListener(AdminSettingsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override public final void onFocusChange(View view, boolean hasFocus) {
        switch (mode) {
            case 0:
                // Only mode 0 logs, and it does so on every focus change, including loss of focus.
                DebugLog.log();
                if (hasFocus) {
                    BindingGroup binding = this.fragment.tabBinding2;
                    if (binding == null) {
                        // tabBinding2 must be set before any field can take focus, or this branch
                        // ends in an exception tagged "icTabContent2".
                        Intrinsics.throwUninitializedPropertyAccessException("icTabContent2");
                        throw null;
                    }
                    EditText editText = (EditText) binding.primaryInput;
                    // Selecting at the text length puts the cursor after the last character. For
                    // "1234" the length is 4, so the cursor lands at index 4 with nothing
                    // selected.
                    editText.setSelection(editText.getText().toString().length());
                }
                return;
            case 1:
                if (hasFocus) {
                    BindingGroup binding = this.fragment.tabBinding2;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("icTabContent2");
                        throw null;
                    }
                    // Here contentView is cast to EditText, so in this binding that field has to
                    // be a text field.
                    EditText editText = (EditText) binding.contentView;
                    editText.setSelection(editText.getText().toString().length());
                }
                return;
            case 2:
                if (hasFocus) {
                    BindingGroup binding = this.fragment.tabBinding2;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("icTabContent2");
                        throw null;
                    }
                    EditText editText = (EditText) binding.extraInput;
                    editText.setSelection(editText.getText().toString().length());
                }
                return;
            default:
                if (hasFocus) {
                    BindingGroup binding = this.fragment.tabBinding2;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("icTabContent2");
                        throw null;
                    }
                    EditText editText = (EditText) binding.secondaryInput;
                    editText.setSelection(editText.getText().toString().length());
                }
                return;
        }
    }
}
