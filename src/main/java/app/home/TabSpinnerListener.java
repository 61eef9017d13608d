/*
 * Handles item selection for spinners on the first settings tab of an AdminSettingsFragment, and
 * mode chooses which spinner's rules apply. Mode 0 may reset vanDivSpinner to its first item. It
 * then shows or hides the extra/sub and option fields from the selected position and records that
 * position in cardCompanyAdapter. Other modes record the position in vanAdapter and show the van
 * input fields at position 11 and the van option spinner in the main binding at position 4. Each
 * binding or adapter field is checked for null before use, and Intrinsics.k is called with its key
 * when one is missing.
 */
package app.home;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatButton;

import app.binding.IcTabContent1Binding;
import app.binding.MainBinding;

import app.spinner.SpinnerLiteAdapter;

import O6.Intrinsics;

public final class TabSpinnerListener implements AdapterView.OnItemSelectedListener {

    /**
     * 0 selects the first set of rules in onItemSelected. Any other value selects the van rules.
     */
    public final int mode;

    public final AdminSettingsFragment fragment;

    public TabSpinnerListener(AdminSettingsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        switch (mode) {
            case 0:
                {
                    AdminSettingsFragment fragment = this.fragment;
                    // The van spinner is reset unless both selections match the stored settings
                    resetCheck: {
                        if (position != 0) {
                            IcTabContent1Binding binding = fragment.tabBinding1;
                            if (binding == null) {
                                Intrinsics.k("icTabContent1");
                                throw null;
                            }
                            int selectedItemPosition = ((Spinner) binding.vanDivSpinner).getSelectedItemPosition();
                            if (selectedItemPosition == fragment.prefs.getInt("vandiv", 0)) {
                                if (position == 0) {
                                    break resetCheck;
                                }
                                if (position == fragment.prefs.getInt("companyvandiv", 0)) {
                                    break resetCheck;
                                }
                            }
                        }
                        IcTabContent1Binding binding3 = fragment.tabBinding1;
                        if (binding3 == null) {
                            Intrinsics.k("icTabContent1");
                            throw null;
                        }
                        ((Spinner) binding3.vanDivSpinner).setSelection(0);
                    }
                    // Positions 0, 1, 4 and 8 hide the extra and sub label/input pairs, and every
                    // other position shows all four views. Position 3, for example, shows them.
                    if (position == 0 || position == 1 || position == 4 || position == 8) {
                        IcTabContent1Binding binding4 = fragment.tabBinding1;
                        if (binding4 == null) {
                            Intrinsics.k("icTabContent1");
                            throw null;
                        }
                        binding4.extraLabel.setVisibility(View.GONE);
                        IcTabContent1Binding binding5 = fragment.tabBinding1;
                        if (binding5 == null) {
                            Intrinsics.k("icTabContent1");
                            throw null;
                        }
                        ((EditText) binding5.extraInput).setVisibility(View.GONE);
                        IcTabContent1Binding binding6 = fragment.tabBinding1;
                        if (binding6 == null) {
                            Intrinsics.k("icTabContent1");
                            throw null;
                        }
                        binding6.subLabel.setVisibility(View.GONE);
                        IcTabContent1Binding binding7 = fragment.tabBinding1;
                        if (binding7 == null) {
                            Intrinsics.k("icTabContent1");
                            throw null;
                        }
                        ((EditText) binding7.subInput).setVisibility(View.GONE);
                    } else {
                        IcTabContent1Binding binding8 = fragment.tabBinding1;
                        if (binding8 == null) {
                            Intrinsics.k("icTabContent1");
                            throw null;
                        }
                        binding8.subLabel.setVisibility(View.VISIBLE);
                        IcTabContent1Binding binding9 = fragment.tabBinding1;
                        if (binding9 == null) {
                            Intrinsics.k("icTabContent1");
                            throw null;
                        }
                        ((EditText) binding9.subInput).setVisibility(View.VISIBLE);
                        IcTabContent1Binding binding10 = fragment.tabBinding1;
                        if (binding10 == null) {
                            Intrinsics.k("icTabContent1");
                            throw null;
                        }
                        binding10.extraLabel.setVisibility(View.VISIBLE);
                        IcTabContent1Binding binding11 = fragment.tabBinding1;
                        if (binding11 == null) {
                            Intrinsics.k("icTabContent1");
                            throw null;
                        }
                        ((EditText) binding11.extraInput).setVisibility(View.VISIBLE);
                    }
                    // Only position 6 shows the option label, input, button label and button.
                    // Every other position hides all four.
                    if (position == 6) {
                        IcTabContent1Binding binding12 = fragment.tabBinding1;
                        if (binding12 == null) {
                            Intrinsics.k("icTabContent1");
                            throw null;
                        }
                        binding12.optionLabel.setVisibility(View.VISIBLE);
                        IcTabContent1Binding binding13 = fragment.tabBinding1;
                        if (binding13 == null) {
                            Intrinsics.k("icTabContent1");
                            throw null;
                        }
                        ((EditText) binding13.optionInput).setVisibility(View.VISIBLE);
                        IcTabContent1Binding binding14 = fragment.tabBinding1;
                        if (binding14 == null) {
                            Intrinsics.k("icTabContent1");
                            throw null;
                        }
                        binding14.optionButtonLabel.setVisibility(View.VISIBLE);
                        IcTabContent1Binding binding15 = fragment.tabBinding1;
                        if (binding15 == null) {
                            Intrinsics.k("icTabContent1");
                            throw null;
                        }
                        ((AppCompatButton) binding15.optionButton).setVisibility(View.VISIBLE);
                    } else {
                        IcTabContent1Binding binding16 = fragment.tabBinding1;
                        if (binding16 == null) {
                            Intrinsics.k("icTabContent1");
                            throw null;
                        }
                        binding16.optionLabel.setVisibility(View.GONE);
                        IcTabContent1Binding binding17 = fragment.tabBinding1;
                        if (binding17 == null) {
                            Intrinsics.k("icTabContent1");
                            throw null;
                        }
                        ((EditText) binding17.optionInput).setVisibility(View.GONE);
                        IcTabContent1Binding binding18 = fragment.tabBinding1;
                        if (binding18 == null) {
                            Intrinsics.k("icTabContent1");
                            throw null;
                        }
                        binding18.optionButtonLabel.setVisibility(View.GONE);
                        IcTabContent1Binding binding19 = fragment.tabBinding1;
                        if (binding19 == null) {
                            Intrinsics.k("icTabContent1");
                            throw null;
                        }
                        ((AppCompatButton) binding19.optionButton).setVisibility(View.GONE);
                    }
                    SpinnerLiteAdapter spinnerLiteAdapter = fragment.cardCompanyAdapter;
                    if (spinnerLiteAdapter == null) {
                        Intrinsics.k("van_div_spinner_adapter");
                        throw null;
                    }
                    // The adapter's selectedPosition is set before notifyDataSetChanged, so the
                    // views it rebuilds already see the new value.
                    spinnerLiteAdapter.selectedPosition = position;
                    spinnerLiteAdapter.notifyDataSetChanged();
                } break;
            default:
                {
                    // These rules need both tabBinding1 and the fragment's main binding to be set.
                    AdminSettingsFragment fragment = this.fragment;
                    SpinnerLiteAdapter spinnerLiteAdapter2 = fragment.vanAdapter;
                    if (spinnerLiteAdapter2 == null) {
                        Intrinsics.k("van_spinner_adapter");
                        throw null;
                    }
                    spinnerLiteAdapter2.selectedPosition = position;
                    spinnerLiteAdapter2.notifyDataSetChanged();
                    // Only position 11 shows the van label and input pairs, and every other
                    // position hides them.
                    if (position == 11) {
                        IcTabContent1Binding binding20 = fragment.tabBinding1;
                        if (binding20 == null) {
                            Intrinsics.k("icTabContent1");
                            throw null;
                        }
                        binding20.vanLabel.setVisibility(View.VISIBLE);
                        IcTabContent1Binding binding21 = fragment.tabBinding1;
                        if (binding21 == null) {
                            Intrinsics.k("icTabContent1");
                            throw null;
                        }
                        ((EditText) binding21.vanInput).setVisibility(View.VISIBLE);
                        IcTabContent1Binding binding22 = fragment.tabBinding1;
                        if (binding22 == null) {
                            Intrinsics.k("icTabContent1");
                            throw null;
                        }
                        binding22.vanSubLabel.setVisibility(View.VISIBLE);
                        IcTabContent1Binding binding23 = fragment.tabBinding1;
                        if (binding23 == null) {
                            Intrinsics.k("icTabContent1");
                            throw null;
                        }
                        ((EditText) binding23.vanSubInput).setVisibility(View.VISIBLE);
                    } else {
                        IcTabContent1Binding binding24 = fragment.tabBinding1;
                        if (binding24 == null) {
                            Intrinsics.k("icTabContent1");
                            throw null;
                        }
                        binding24.vanLabel.setVisibility(View.GONE);
                        IcTabContent1Binding binding25 = fragment.tabBinding1;
                        if (binding25 == null) {
                            Intrinsics.k("icTabContent1");
                            throw null;
                        }
                        ((EditText) binding25.vanInput).setVisibility(View.GONE);
                        IcTabContent1Binding binding26 = fragment.tabBinding1;
                        if (binding26 == null) {
                            Intrinsics.k("icTabContent1");
                            throw null;
                        }
                        binding26.vanSubLabel.setVisibility(View.GONE);
                        IcTabContent1Binding binding27 = fragment.tabBinding1;
                        if (binding27 == null) {
                            Intrinsics.k("icTabContent1");
                            throw null;
                        }
                        ((EditText) binding27.vanSubInput).setVisibility(View.GONE);
                    }
                    // Position 4 shows the label and spinner of vanOptionBinding. That group sits
                    // in the main binding, not in tabBinding1.
                    if (position == 4) {
                        MainBinding binding28 = fragment.binding;
                        Intrinsics.b(binding28);
                        binding28.vanOptionBinding.label.setVisibility(View.VISIBLE);
                        MainBinding binding29 = fragment.binding;
                        Intrinsics.b(binding29);
                        ((Spinner) binding29.vanOptionBinding.spinner).setVisibility(View.VISIBLE);
                    } else {
                        MainBinding binding30 = fragment.binding;
                        Intrinsics.b(binding30);
                        binding30.vanOptionBinding.label.setVisibility(View.GONE);
                        MainBinding binding31 = fragment.binding;
                        Intrinsics.b(binding31);
                        ((Spinner) binding31.vanOptionBinding.spinner).setVisibility(View.GONE);
                    }
                } break;
        }
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView adapterView) {
        // Reads mode and nothing more, so clearing the selection leaves every view and adapter
        // position as it was.
        int i = mode;
    }
}
