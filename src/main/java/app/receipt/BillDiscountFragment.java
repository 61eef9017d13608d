package app.receipt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.binding.AmountBinding;
import app.core.AmountRounder;
import app.download.SaleUtils;
import app.ui.base.CustomActivity;

import com.tellevex.unionlite.R;
import com.tellevex.unionlite.activity.ActivityPaymentScreen;

/**
 * Bill discount panel of the payment screen ("billDc"). The keypad fills numbertext; in mode "1"
 * it is the discount in won, in mode "2" a percent of the amount still due. amount holds the
 * discount that PaymentActionHandler applies.
 */
public final class BillDiscountFragment extends Fragment {
    public final String discountLabel = "[결제할인]";
    public final String billDcKey = "billDc";
    public AmountBinding binding;
    public String numbertext = "0";
    public double amount;
    public String selectedMode = "1";

    public CustomActivity getParentActivity() {
        return (CustomActivity) requireActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.bill_discount, container, false);
        binding = AmountBinding.bind(root);
        int[] digits = {R.id.bdcKey0, R.id.bdcKey1, R.id.bdcKey2, R.id.bdcKey3, R.id.bdcKey4, R.id.bdcKey5, R.id.bdcKey6,
                R.id.bdcKey7, R.id.bdcKey8, R.id.bdcKey9, R.id.bdcKey00};
        for (int id : digits) {
            TextView key = root.findViewById(id);
            key.setOnClickListener(v -> appendDigit(key.getText().toString()));
        }
        int[] keypad = {R.id.bdcClear, R.id.bdcBack, R.id.bdcModeAmount, R.id.bdcModePercent, R.id.bdcPlus10, R.id.bdcPlus50,
                R.id.bdcPlus100};
        for (int mode = 0; mode < keypad.length; mode++) {
            root.findViewById(keypad[mode]).setOnClickListener(new KeypadClickListener(this, mode));
        }
        PaymentActionHandler close = new PaymentActionHandler(this, 0);
        PaymentActionHandler apply = new PaymentActionHandler(this, 1);
        root.findViewById(R.id.bdcClose).setOnClickListener(close::invoke);
        root.findViewById(R.id.bdcApply).setOnClickListener(apply::invoke);
        resetInput(this);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /** Clears the input back to a zero amount discount. */
    public static void resetInput(BillDiscountFragment fragment) {
        fragment.selectedMode = "1";
        fragment.numbertext = "0";
        fragment.amount = 0.0;
        if (fragment.binding != null) {
            fragment.binding.inputText.setText(fragment.numbertext);
            fragment.binding.amountText.setText("0 원");
            fragment.refreshModeButtons();
        }
    }

    /** The amount a percent discount is taken from: what is still due on the payment screen. */
    public double baseAmount() {
        return ((ActivityPaymentScreen) getParentActivity()).remainingAmount;
    }

    public void refreshModeButtons() {
        View root = binding.root;
        root.findViewById(R.id.bdcModeAmount).setSelected("1".equals(selectedMode));
        root.findViewById(R.id.bdcModePercent).setSelected("2".equals(selectedMode));
    }

    /**
     * A typed key: a lone "0" is replaced, and "00" is dropped once the text reaches 7 characters
     * (won) or 2 (percent). A percent above 100 keeps the old text; a won amount is kept up to
     * what is due (as the shared keypad handler does).
     */
    public void appendDigit(String key) {
        String old = numbertext;
        int max = "1".equals(selectedMode) ? 7 : 2;
        if (old.equals("0")) {
            if (key.equals("00")) {
                return;
            }
            numbertext = key;
        } else if (old.length() >= max) {
            if (key.equals("00")) {
                return;
            }
            numbertext = old + key;
        } else {
            numbertext = old + key;
        }
        if ("2".equals(selectedMode) && Double.parseDouble(numbertext) > 100.0) {
            numbertext = old;
        } else if ("1".equals(selectedMode) && Double.parseDouble(numbertext) > baseAmount()) {
            numbertext = String.valueOf((long) baseAmount());
        }
        showAmount();
    }

    /** A quick-add key: adds to the typed value (won up to what is due, or percent up to 100). */
    public void inputDigit(int add) {
        double next = Double.parseDouble(numbertext) + add;
        if ("2".equals(selectedMode) && next > 100.0) {
            next = 100.0;
        } else if ("1".equals(selectedMode) && next > baseAmount()) {
            next = baseAmount();
        }
        numbertext = String.valueOf((long) next);
        showAmount();
    }

    private void showAmount() {
        binding.inputText.setText(numbertext);
        if ("1".equals(selectedMode)) {
            amount = Double.parseDouble(numbertext);
        } else {
            amount = AmountRounder.round(Double.parseDouble(numbertext) / 100 * baseAmount());
        }
        binding.amountText.setText(SaleUtils.formatNumber(amount, "#,##0.##") + " 원");
    }

    // The names the shared keypad handler (ActionClickListener) uses: the mode ("1" won, "2"
    // percent), the discount, and whether the next key starts a new value.
    private boolean resetOnNextKey;

    public String getDiscountType() {
        return selectedMode;
    }

    public void setDiscountType(String mode) {
        this.selectedMode = mode;
    }

    public double getDiscountAmount() {
        return amount;
    }

    public void setDiscountAmount(double value) {
        this.amount = value;
    }

    public boolean getShouldResetInput() {
        return resetOnNextKey;
    }

    public void setShouldResetInput(boolean reset) {
        this.resetOnNextKey = reset;
    }
}
