/*
 * Reacts to checked-state changes in one of three ways, chosen by mode. Modes 0 and 1 treat
 * view_widget as an AdminSettingsFragment and show or hide views in its tabBinding7 group. Any
 * other mode treats view_widget as a Chip and forwards the event to that chip's stored listener.
 * Before each read of tabBinding7 the code passes "icTabContent7" to Intrinsics.k when the field
 * is null, and then throws.
 */
package app.home;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.BindingGroup;

import com.google.android.material.chip.Chip;

import O6.Intrinsics;

public final class TabCheckListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Selects the branch in onCheckedChanged and also fixes how view_widget is cast. A mode that
     * does not match the real type of view_widget fails with a ClassCastException on the first
     * change.
     */
    public final int mode;

    /**
     * Holds an AdminSettingsFragment for modes 0 and 1 and a Chip for any other mode.
     */
    public final Object view_widget;

    public TabCheckListener(int mode, Object view_widget) {
        this.mode = mode;
        this.view_widget = view_widget;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (mode) {
            case 0:
                {
                    // The fragment must have tabBinding7 set before the switch is toggled. The
                    // listener reads the field again on each event, so it always acts on the
                    // fragment's current binding.
                    AdminSettingsFragment fragment = (AdminSettingsFragment) view_widget;
                    // Checked shows the views and unchecked uses GONE rather than INVISIBLE, so
                    // hidden views also give up their layout space.
                    if (isChecked) {
                        BindingGroup binding = fragment.tabBinding7;
                        if (binding == null) {
                            Intrinsics.k("icTabContent7");
                            // If Intrinsics.k returns normally, throw null raises a
                            // NullPointerException, so no code below ever runs with a null
                            // binding.
                            throw null;
                        }
                        binding.secondaryView.setVisibility(View.VISIBLE);
                        BindingGroup binding1 = fragment.tabBinding7;
                        if (binding1 == null) {
                            Intrinsics.k("icTabContent7");
                            throw null;
                        }
                        ((SwitchCompat) binding1.optionSwitch).setVisibility(View.VISIBLE);
                    } else {
                        BindingGroup binding = fragment.tabBinding7;
                        if (binding == null) {
                            Intrinsics.k("icTabContent7");
                            throw null;
                        }
                        binding.secondaryView.setVisibility(View.GONE);
                        BindingGroup binding1 = fragment.tabBinding7;
                        if (binding1 == null) {
                            Intrinsics.k("icTabContent7");
                            throw null;
                        }
                        ((SwitchCompat) binding1.optionSwitch).setVisibility(View.GONE);
                    }
                } break;
            // Mode 1 toggles four views of the same group together: titleText, contentView,
            // primaryView and primaryInput.
            case 1:
                {
                    AdminSettingsFragment fragment = (AdminSettingsFragment) view_widget;
                    if (isChecked) {
                        BindingGroup binding = fragment.tabBinding7;
                        if (binding == null) {
                            Intrinsics.k("icTabContent7");
                            throw null;
                        }
                        ((TextView) binding.titleText).setVisibility(View.VISIBLE);
                        BindingGroup binding1 = fragment.tabBinding7;
                        if (binding1 == null) {
                            Intrinsics.k("icTabContent7");
                            throw null;
                        }
                        ((ConstraintLayout) binding1.contentView).setVisibility(View.VISIBLE);
                        BindingGroup binding2 = fragment.tabBinding7;
                        if (binding2 == null) {
                            Intrinsics.k("icTabContent7");
                            throw null;
                        }
                        binding2.primaryView.setVisibility(View.VISIBLE);
                        BindingGroup binding3 = fragment.tabBinding7;
                        if (binding3 == null) {
                            Intrinsics.k("icTabContent7");
                            throw null;
                        }
                        ((EditText) binding3.primaryInput).setVisibility(View.VISIBLE);
                    } else {
                        BindingGroup binding = fragment.tabBinding7;
                        if (binding == null) {
                            Intrinsics.k("icTabContent7");
                            throw null;
                        }
                        ((TextView) binding.titleText).setVisibility(View.GONE);
                        BindingGroup binding1 = fragment.tabBinding7;
                        if (binding1 == null) {
                            Intrinsics.k("icTabContent7");
                            throw null;
                        }
                        ((ConstraintLayout) binding1.contentView).setVisibility(View.GONE);
                        BindingGroup binding2 = fragment.tabBinding7;
                        if (binding2 == null) {
                            Intrinsics.k("icTabContent7");
                            throw null;
                        }
                        binding2.primaryView.setVisibility(View.GONE);
                        BindingGroup binding3 = fragment.tabBinding7;
                        if (binding3 == null) {
                            Intrinsics.k("icTabContent7");
                            throw null;
                        }
                        ((EditText) binding3.primaryInput).setVisibility(View.GONE);
                    }
                } break;
            default:
                {
                    // Any other mode relays the event to the Chip's listener in field w and passes
                    // the original compoundButton and state unchanged. When w is null the event is
                    // dropped.
                    Chip chip = (Chip) view_widget;
                    CompoundButton.OnCheckedChangeListener listener = chip.w;
                    if (listener != null) {
                        listener.onCheckedChanged(compoundButton, isChecked);
                    }
                } break;
        }
    }
}
