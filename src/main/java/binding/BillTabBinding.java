package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.tellevex.unionlite.R;

/** View binding for layout bill_tab (written by hand, as the build has no view-binding generator). */
public final class BillTabBinding {
    public final ConstraintLayout root;
    public final SwitchCompat swBillVisible;
    public final SwitchCompat swBillAuto;
    public final SwitchCompat swBillTwo;
    public final SwitchCompat swBillReady;
    public final SwitchCompat swBillReturn;
    public final EditText edtBillBotMsg;
    public final SwitchCompat swEtcBusiness;
    public final SwitchCompat swOrderAuto;
    public final SwitchCompat swOrderReturn;
    public final SwitchCompat swOrderTwo;
    public final Spinner spBillPrintDiv;
    public final TextView tvBotMsgCount;

    public BillTabBinding(ConstraintLayout root, SwitchCompat swBillVisible, SwitchCompat swBillAuto, SwitchCompat swBillTwo, SwitchCompat swBillReady, SwitchCompat swBillReturn, EditText edtBillBotMsg, SwitchCompat swEtcBusiness, SwitchCompat swOrderAuto, SwitchCompat swOrderReturn, SwitchCompat swOrderTwo, Spinner spBillPrintDiv, TextView tvBotMsgCount) {
        this.root = root;
        this.swBillVisible = swBillVisible;
        this.swBillAuto = swBillAuto;
        this.swBillTwo = swBillTwo;
        this.swBillReady = swBillReady;
        this.swBillReturn = swBillReturn;
        this.edtBillBotMsg = edtBillBotMsg;
        this.swEtcBusiness = swEtcBusiness;
        this.swOrderAuto = swOrderAuto;
        this.swOrderReturn = swOrderReturn;
        this.swOrderTwo = swOrderTwo;
        this.spBillPrintDiv = spBillPrintDiv;
        this.tvBotMsgCount = tvBotMsgCount;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static BillTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BillTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static BillTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bill_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BillTabBinding bind(@NonNull View bindingRoot) {
        int id;
        missingId: {
            id = R.id.swBillVisible;
            SwitchCompat swBillVisible = ViewBindings.findChildViewById(bindingRoot, id);
            if (swBillVisible == null) {
                break missingId;
            }
            id = R.id.swBillAuto;
            SwitchCompat swBillAuto = ViewBindings.findChildViewById(bindingRoot, id);
            if (swBillAuto == null) {
                break missingId;
            }
            id = R.id.swBillTwo;
            SwitchCompat swBillTwo = ViewBindings.findChildViewById(bindingRoot, id);
            if (swBillTwo == null) {
                break missingId;
            }
            id = R.id.swBillReady;
            SwitchCompat swBillReady = ViewBindings.findChildViewById(bindingRoot, id);
            if (swBillReady == null) {
                break missingId;
            }
            id = R.id.swBillReturn;
            SwitchCompat swBillReturn = ViewBindings.findChildViewById(bindingRoot, id);
            if (swBillReturn == null) {
                break missingId;
            }
            id = R.id.edtBillBotMsg;
            EditText edtBillBotMsg = ViewBindings.findChildViewById(bindingRoot, id);
            if (edtBillBotMsg == null) {
                break missingId;
            }
            id = R.id.swEtcBusiness;
            SwitchCompat swEtcBusiness = ViewBindings.findChildViewById(bindingRoot, id);
            if (swEtcBusiness == null) {
                break missingId;
            }
            id = R.id.swOrderAuto;
            SwitchCompat swOrderAuto = ViewBindings.findChildViewById(bindingRoot, id);
            if (swOrderAuto == null) {
                break missingId;
            }
            id = R.id.swOrderReturn;
            SwitchCompat swOrderReturn = ViewBindings.findChildViewById(bindingRoot, id);
            if (swOrderReturn == null) {
                break missingId;
            }
            id = R.id.swOrderTwo;
            SwitchCompat swOrderTwo = ViewBindings.findChildViewById(bindingRoot, id);
            if (swOrderTwo == null) {
                break missingId;
            }
            id = R.id.spBillPrintDiv;
            Spinner spBillPrintDiv = ViewBindings.findChildViewById(bindingRoot, id);
            if (spBillPrintDiv == null) {
                break missingId;
            }
            id = R.id.tvBotMsgCount;
            TextView tvBotMsgCount = ViewBindings.findChildViewById(bindingRoot, id);
            if (tvBotMsgCount == null) {
                break missingId;
            }
            return new BillTabBinding((ConstraintLayout) bindingRoot, swBillVisible, swBillAuto, swBillTwo, swBillReady, swBillReturn, edtBillBotMsg, swEtcBusiness, swOrderAuto, swOrderReturn, swOrderTwo, spBillPrintDiv, tvBotMsgCount);
        }
        String missingName = bindingRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
