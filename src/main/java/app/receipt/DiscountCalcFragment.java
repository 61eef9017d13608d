package app.receipt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.binding.AmountBinding;
import app.download.SaleUtils;
import app.ui.ActionClickListener;
import app.ui.base.CustomActivity;

import com.tellevex.unionlite.R;

/**
 * Item discount popup of the sale pages ("dc_popup"): the selected lines' total (amount) is
 * discounted by a won amount (selectedMode "1", at most the total) or a percent (mode "2", at most
 * 100). The keypad fills numberText; ClickAction applies it to the page that showed the popup
 * (currentPage) or closes it.
 */
public final class DiscountCalcFragment extends Fragment {
    public final String popupTag = "[상품할인]";
    public AmountBinding binding;
    public String numberText = "0";
    public String selectedMode = "1";
    /** The total of the selected lines the discount is taken from. */
    public double amount;
    /** The number of selected lines. */
    public int itemCount;
    /** Set after the popup is filled: the next key replaces the shown value. */
    public boolean shouldResetInput;
    /** The page that shows the popup (OrderPageFragment or FtoFragment). */
    public Fragment currentPage;

    public CustomActivity getParentActivity() {
        return (CustomActivity) requireActivity();
    }

    // The names the keypad listener (ActionClickListener kind 19) reads the same values by.
    public String getNumbertext() {
        return numberText;
    }

    public void setNumbertext(String text) {
        numberText = text;
    }

    public String getDiscountType() {
        return selectedMode;
    }

    public double getTotalAmount() {
        return amount;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.discount_calc, container, false);
        binding = AmountBinding.bind(root);
        int[] digits = {R.id.dccKey0, R.id.dccKey1, R.id.dccKey2, R.id.dccKey3, R.id.dccKey4, R.id.dccKey5, R.id.dccKey6,
                R.id.dccKey7, R.id.dccKey8, R.id.dccKey9, R.id.dccKey00};
        for (int id : digits) {
            View key = root.findViewById(id);
            key.setOnClickListener(new ActionClickListener(this, 19, key));
        }
        int[] keypad = {R.id.dccClear, R.id.dccBack, R.id.dccModeAmount, R.id.dccModePercent, R.id.dccPlus10, R.id.dccPlus50,
                R.id.dccPlus100};
        for (int type = 0; type < keypad.length; type++) {
            root.findViewById(keypad[type]).setOnClickListener(new CalculatorKeyListener(this, type));
        }
        ClickAction close = new ClickAction(this, 0);
        ClickAction apply = new ClickAction(this, 1);
        root.findViewById(R.id.dccClose).setOnClickListener(close::invoke);
        root.findViewById(R.id.dccApply).setOnClickListener(apply::invoke);
        showInput();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /** Fills the popup for the selected lines: their total and count, an empty won entry. */
    public void setAmount(double total, int count) {
        amount = total;
        itemCount = count;
        currentPage = getParentFragment();
        selectedMode = "1";
        numberText = "0";
        shouldResetInput = true;
        showInput();
    }

    /** Clears the entry back to a zero won discount. */
    public static void reset(DiscountCalcFragment fragment) {
        fragment.selectedMode = "1";
        fragment.numberText = "0";
        fragment.shouldResetInput = false;
        fragment.showInput();
    }

    /** Marks the button of the current mode (won or percent). */
    public void refreshTabStyles() {
        if (binding == null) {
            return;
        }
        View root = binding.root;
        root.findViewById(R.id.dccModeAmount).setSelected("1".equals(selectedMode));
        root.findViewById(R.id.dccModePercent).setSelected("2".equals(selectedMode));
    }

    /** A quick-add key: adds to the entry, up to the total (won) or 100 (percent). */
    public void appendDigit(int add) {
        double next = Double.parseDouble(numberText) + add;
        double max = "1".equals(selectedMode) ? amount : 100.0;
        if (next > max) {
            next = max;
        }
        numberText = String.valueOf((long) next);
        showInput();
    }

    private void showInput() {
        if (binding == null) {
            return;
        }
        binding.amountView.setText(numberText);
        double won = "1".equals(selectedMode)
                ? Double.parseDouble(numberText)
                : Math.round(Double.parseDouble(numberText) / 100 * amount);
        binding.amountWonView.setText(SaleUtils.formatNumber(won, "#,##0.##") + " 원");
        binding.inputText.setText(SaleUtils.formatNumber(amount, "#,##0.##") + " 원");
        refreshTabStyles();
    }
}
