/*
 * Serves as the item-selection callback for several unrelated spinners, and kind picks both the
 * type that target is cast to and what a selection does. Kinds 0 and 2 turn an installment label
 * into a two-digit code stored on a card-auth activity, and kind 1 shows or hides six registration
 * fields. Kinds 3 to 5 refresh a save button, reload for a new period or move an adapter
 * highlight, and other kinds clear loading on an ItemFragment. Pairing a kind with a target of the
 * wrong type fails with ClassCastException on the first selection, and clearing a selection does
 * nothing for any kind.
 */
package app.payment;

import app.order.ItemFragment;
import app.payment.pending.SalesDetailFragment;
import app.payment.pending.SalesSettingFragment;
import app.spinner.SpinnerLiteAdapter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.tellevex.unionlite.activity.ActivityCardAuth;
import com.tellevex.unionlite.activity.ActivityItemRegistration;
import com.tellevex.unionlite.activity.ActivityKioskCardAuth;
import com.tellevex.unionlite.activity.ActivityOptionManage;

import kotlin.jvm.internal.Intrinsics;
/* Used only by the closed kind 6 (AppCompat internals); kept for reading, not compiled.
import m.i0_2;
import m.t0_2;
*/

import java.util.List;

public final class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    /**
     * Typed as Object; each branch casts it to the one class its kind expects.
     */
    public final Object target;

    public SpinnerSelectListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private final void nothingSelectedForInstallment(AdapterView<?> adapterView) {
    }

    private final void nothingSelectedForPriceLabels(AdapterView<?> adapterView) {
    }

    private final void nothingSelectedForKioskInstallment(AdapterView<?> adapterView) {
    }

    private final void nothingSelectedForOption(AdapterView<?> adapterView) {
    }

    private final void nothingSelectedForPeriod(AdapterView<?> adapterView) {
    }

    private final void nothingSelectedForSettingDiv(AdapterView<?> adapterView) {
    }

    private final void nothingSelectedForDropDown(AdapterView<?> adapterView) {
    }

    private final void nothingSelectedForItem(AdapterView<?> adapterView) {
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Any kind not matched below, including values of 6 and up, reaches default, casts target
        // to ItemFragment and calls setLoading(false) whatever the position.
        switch (this.kind) {
            case 0:
                // A null adapterView gives the text "null", which matches no label and so ends up
                // as "00"; otherwise the item's string form is matched.
                String label = String.valueOf(adapterView != null ? adapterView.getItemAtPosition(position) : null);
                // Map the installment label to its two-digit month code
                String code;
                // Only the exact labels for 2 to 12 months map to their own code, e.g. "12개월" to
                // "12"; any other label gets "00".
                switch (label) {
                    case "2개월":
                        code = "02";
                        break;
                    case "3개월":
                        code = "03";
                        break;
                    case "4개월":
                        code = "04";
                        break;
                    case "5개월":
                        code = "05";
                        break;
                    case "6개월":
                        code = "06";
                        break;
                    case "7개월":
                        code = "07";
                        break;
                    case "8개월":
                        code = "08";
                        break;
                    case "9개월":
                        code = "09";
                        break;
                    case "10개월":
                        code = "10";
                        break;
                    case "11개월":
                        code = "11";
                        break;
                    case "12개월":
                        code = "12";
                        break;
                    default:
                        code = "00";
                        break;
                }
                ((ActivityCardAuth) this.target).installmentCode = code;
                return;
            case 1:
                int defaultIndex = ActivityItemRegistration.DEFAULT_INDEX;
                ActivityItemRegistration activityItemRegistration = (ActivityItemRegistration) this.target;
                // Six views of the registration form, toggled together as one group.
                List<TextView> labels = java.util.Arrays.asList(activityItemRegistration.getBinding().emailText, activityItemRegistration.getBinding().firstNameEdit, activityItemRegistration.getBinding().phoneText, activityItemRegistration.getBinding().lastNameEdit, activityItemRegistration.getBinding().addressText, activityItemRegistration.getBinding().middleNameEdit);
                // Position 0 hides them with View.GONE (8); every other position shows them with
                // View.VISIBLE (0).
                int visibility = position == 0 ? 8 : 0;
                for (TextView textView : labels) {
                    textView.setVisibility(visibility);
                }
                return;
            case 2:
                // Same label-to-code mapping as kind 0, but the result is stored in allotDefault
                // on the kiosk card-auth activity.
                String kioskLabel = String.valueOf(adapterView != null ? adapterView.getItemAtPosition(position) : null);
                String kioskCode;
                switch (kioskLabel) {
                    case "2개월":
                        kioskCode = "02";
                        break;
                    case "3개월":
                        kioskCode = "03";
                        break;
                    case "4개월":
                        kioskCode = "04";
                        break;
                    case "5개월":
                        kioskCode = "05";
                        break;
                    case "6개월":
                        kioskCode = "06";
                        break;
                    case "7개월":
                        kioskCode = "07";
                        break;
                    case "8개월":
                        kioskCode = "08";
                        break;
                    case "9개월":
                        kioskCode = "09";
                        break;
                    case "10개월":
                        kioskCode = "10";
                        break;
                    case "11개월":
                        kioskCode = "11";
                        break;
                    case "12개월":
                        kioskCode = "12";
                        break;
                    default:
                        kioskCode = "00";
                        break;
                }
                ((ActivityKioskCardAuth) this.target).allotDefault = kioskCode;
                return;
            // The position is ignored; any selection only rechecks the save button.
            case 3:
                ((ActivityOptionManage) this.target).updateSaveButton();
                return;
            case 4:
                // Reloads only when the period actually changes, so a repeated report of the
                // current position triggers no second loadData.
                if (((SalesDetailFragment) this.target).periodType != position) {
                    SalesDetailFragment salesDetailFragment = (SalesDetailFragment) this.target;
                    // Stored before loading, so the next selection compares against the new
                    // period.
                    salesDetailFragment.periodType = position;
                    salesDetailFragment.loadData("");
                    return;
                }
                return;
            case 5:
                // An unset spinnerAdapter throws the uninitialized-property exception, so the
                // fragment must create it before the spinner can report a selection.
                SpinnerLiteAdapter spinnerLiteAdapter = ((SalesSettingFragment) this.target).spinnerAdapter;
                if (spinnerLiteAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("setting_div_spinner_adapter");
                    throw null;
                }
                spinnerLiteAdapter.selectedPosition = position;
                // The position is stored on the adapter first, so the rebind that
                // notifyDataSetChanged triggers can draw from the new selectedPosition.
                spinnerLiteAdapter.notifyDataSetChanged();
                return;
            /* Library internals (AppCompat: ListPopupWindow's package-private DropDownListView, setListSelectionHidden on a selection), kind 6: no app path constructs it (the spinners pass 0-5 and 7); kept for reading, not compiled.
            case 6:
                // -1 is AdapterView.INVALID_POSITION; nothing is changed for it.
                if (position != -1) {
                    i0_2 dropDownList = ((t0_2) this.target).q;
                    if (dropDownList != null) {
                        dropDownList.setListSelectionHidden(false);
                    }
                }
                return;
            */
            default:
                ((ItemFragment) this.target).setLoading(false);
                return;
        }
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView<?> adapterView) {
        // Reads kind but acts for none, so clearing a spinner leaves the stored code, period or
        // highlight as it was.
        int kind = this.kind;
    }
}
