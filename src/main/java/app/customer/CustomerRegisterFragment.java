/*
 * Builds the customer form in onCreateView. The CashReceiptBinding panel is inflated into the
 * keypad container and hidden. Its point-entry views are hidden and its phone keys shown. All the
 * form views are then wrapped in a ReplyFrame, whose generic field names stand for form views by
 * constructor position. onViewCreated fills the grade spinner and wires every button to a handler
 * kind. It also sets the "010" prefix and reads the next customer code. binding is cleared in
 * onDestroyView, so code that touches the views has to run while the view exists.
 */
package app.customer;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.tellevex.unionlite.R;
import com.tellevex.unionlite.application.UnionApp;

import java.util.ArrayList;
import java.util.Arrays;

import app.binding.CashReceiptBinding;
import app.download.SalesDataUtils;
import app.order2.PosOrderStore;
import app.packet.ReplyFrame;
import app.payment.TextChangeListener;
import app.pos.AppUtils;
import app.query.QueryBuilder;
import app.ui.ActionClickListener;
import app.ui.SpinnerAdapter;
import app.ui.base.CustomActivity;

/**
 * New-customer and edit-customer form, shown in the payment screen (mode 0) and in ActivityCustomer
 * (mode 1, as "customer_add" and "customer_edit"). Its views are held in a ReplyFrame; the phone
 * entry panel in headerField is a CashReceiptBinding. The buttons run CustomerFormLambda and
 * CustomerKeypadClickListener; the save goes out through CustomerSaveCallback.
 */
public final class CustomerRegisterFragment extends Fragment {

    /**
     * Null before onCreateView and after onDestroyView; updateButtonVisibility checks this, but
     * showCustInfo does not, so it needs a live view.
     */
    public ReplyFrame binding;
    public final String screenTag = "[회원등록]";
    /**
     * These three are read from UnionApp when the fragment is constructed, so the application must
     * already be set up then.
     */
    public final SharedPreferences prefs = UnionApp.getInstance().getPrefs();
    public final AppUtils repository = UnionApp.getInstance().getStrings();
    public final PosOrderStore dataSource = UnionApp.getInstance().getCache();
    /** "I" registers a new customer, "E" edits the one in values. */
    public String customerKind = "I";
    public ContentValues values = new ContentValues();
    public String customerCode = "";
    /** 0 in the payment screen, 1 while shown in ActivityCustomer. */
    public int mode = 0;
    /** Rows found for the typed phone number (a match means it is already registered). */
    public final ArrayList pendingViews = new ArrayList();
    /**
     * Registration happens in a field initializer because the launcher must be registered before
     * the fragment is started; results go to ResultDispatcher kind 0.
     */
    public final ActivityResultLauncher<Intent> pickerLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultDispatcher(0, this));

    public final CustomActivity getParentActivity() {
        return (CustomActivity) requireActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_customer_register, container, false);
        FrameLayout keypadContainer = root.findViewById(R.id.regKeypadContainer);
        // Attached straight into keypadContainer and hidden; the panel stays hidden until a
        // handler shows it.
        CashReceiptBinding keypad = CashReceiptBinding.inflate(inflater, keypadContainer, true);
        keypad.root.setVisibility(View.GONE);
        // the panel's layout shows the point panel: the phone keypad shows its keys and number instead
        for (View view : new View[]{keypad.amountInput, keypad.minusButton, keypad.reasonSpinner, keypad.pointText,
                keypad.changePointText, keypad.totalPointText, keypad.memoInput, keypad.memoCountText, keypad.reasonEdit,
                keypad.optionLayout, keypad.addButton, keypad.plusButton, keypad.resetButton, keypad.cancelButton}) {
            view.setVisibility(View.GONE);
        }
        for (View view : new View[]{keypad.key1, keypad.key2, keypad.key3, keypad.key4, keypad.key5, keypad.key6,
                keypad.key7, keypad.key8, keypad.key9, keypad.key10, keypad.clearButton, keypad.backspaceButton,
                keypad.phoneInput, keypad.prefixText}) {
            view.setVisibility(View.VISIBLE);
        }
        // The argument order decides what each ReplyFrame field holds. The casts below depend on
        // it: headerField is the keypad panel, codeField the grade spinner, and serialField the
        // phone text.
        binding = new ReplyFrame((ConstraintLayout) root, keypad, root.findViewById(R.id.regTypeSpinner),
                root.findViewById(R.id.regBackText), root.findViewById(R.id.regCopyButton),
                root.findViewById(R.id.regAddr1Text), root.findViewById(R.id.regAddr2Edit),
                root.findViewById(R.id.regAddrSearchButton), root.findViewById(R.id.regBirthText),
                root.findViewById(R.id.regCloseButton), root.findViewById(R.id.regEmailEdit),
                root.findViewById(R.id.regMaleButton), root.findViewById(R.id.regFemaleButton),
                root.findViewById(R.id.regNameEdit), root.findViewById(R.id.regTitleText),
                root.findViewById(R.id.regPhoneText), root.findViewById(R.id.regEditModeText),
                root.findViewById(R.id.regMemoCount), root.findViewById(R.id.regMemoEdit),
                root.findViewById(R.id.regSubmitButton));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        CustomActivity activity = getParentActivity();
        ReplyFrame b = binding;
        CashReceiptBinding keypad = (CashReceiptBinding) b.headerField;
        ((Spinner) b.codeField).setAdapter(new SpinnerAdapter(activity, new ArrayList<>(Arrays.asList("일반", "우수", "VIP"))));
        // Each CustomerFormLambda kind, 0 to 8, is tied to one view; the kind number chooses the
        // action inside the handler.
        activity.setClickListener((View) b.trailerField, new CustomerFormLambda(this, 0));
        activity.setClickListener((View) b.authField, new CustomerFormLambda(this, 1));
        activity.setClickListener((View) b.serialField, new CustomerFormLambda(this, 2));
        activity.setClickListener(keypad.closeButton, new CustomerFormLambda(this, 3));
        activity.setClickListener(keypad.confirmButton, new CustomerFormLambda(this, 4));
        activity.setClickListener((View) b.feeField, new CustomerFormLambda(this, 5));
        activity.setClickListener((View) b.dateField, new CustomerFormLambda(this, 6));
        activity.setClickListener((View) b.amountField, new CustomerFormLambda(this, 7));
        activity.setClickListener((View) b.taxField, new CustomerFormLambda(this, 8));
        // Clear and backspace are keypad kinds 0 and 1; the two form fields below take kinds 2 and
        // 3 of the same handler.
        keypad.clearButton.setOnClickListener(new CustomerKeypadClickListener(this, 0));
        keypad.backspaceButton.setOnClickListener(new CustomerKeypadClickListener(this, 1));
        ((View) b.tranField).setOnClickListener(new CustomerKeypadClickListener(this, 2));
        ((View) b.busiField).setOnClickListener(new CustomerKeypadClickListener(this, 3));
        for (TextView key : new TextView[]{keypad.key1, keypad.key2, keypad.key3, keypad.key4, keypad.key5,
                keypad.key6, keypad.key7, keypad.key8, keypad.key9, keypad.key10}) {
            // Each digit key passes itself to the listener, so one kind-21 handler serves all ten
            // keys.
            key.setOnClickListener(new ActionClickListener(this, 21, key));
        }
        ((TextView) b.payloadField).addTextChangedListener(new TextChangeListener(6, this));
        keypad.prefixText.setText("010");
        // Recomputed each time the view is created; an empty query result means no customer exists
        // yet, so numbering starts at "00001".
        customerCode = dataSource.selectString(QueryBuilder.getNextCustomerCode(prefs));
        if (customerCode.equals("")) {
            customerCode = "00001";
        }
        updateButtonVisibility();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the views lets them be freed; updateButtonVisibility becomes a no-op until the
        // view is created again.
        binding = null;
    }

    /** Shows the back title in the payment screen (mode 0) and the plain title in ActivityCustomer. */
    public final void updateButtonVisibility() {
        if (binding == null) {
            return;
        }
        ((TextView) binding.dateField).setVisibility(mode == 0 ? View.VISIBLE : View.INVISIBLE);
        ((TextView) binding.textField).setVisibility(mode == 0 ? View.GONE : View.VISIBLE);
    }

    /** A checked, unregistered phone number goes into the form for a new customer. */
    public final void showCustInfo(String phone) {
        // Returning to "I" and clearing values detaches the form from any customer loaded for
        // editing before.
        customerKind = "I";
        values.clear();
        ((TextView) binding.serialField).setText(SalesDataUtils.formatPhoneNumber(phone));
    }
}
