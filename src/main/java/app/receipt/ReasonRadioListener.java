/*
 * Reacts to two radio groups of the receipt screen, picked by the integer given at construction.
 * For action 0, the receipt-type group, it logs personal or company and then, for any checked id,
 * empties the input and refreshes the submit button, so a change of type discards whatever was
 * typed. Any other action serves the cancel-reason group and only logs the chosen reason.
 */
package app.receipt;

import android.widget.RadioGroup;

import com.tellevex.unionlite.R;

import app.binding.NameBinding;
import app.util.LogUtil;
import kotlin.jvm.internal.Intrinsics;

public final class ReasonRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final int action;
    public final ReceiptService fragment;

    public ReasonRadioListener(ReceiptService cashReceiptFragment2, int i) {
        this.action = i;
        this.fragment = cashReceiptFragment2;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Only 0 is special; every other value selects the cancel-reason branch.
        switch (this.action) {
            case 0:
                ReceiptService cashReceiptFragment2 = this.fragment;
                if (i == R.id.personalRadio) {
                    StringBuilder sb = new StringBuilder();
                    LogUtil.appendAndLog(sb, cashReceiptFragment2.logPrefix, " 개인(소득공제) 클릭", cashReceiptFragment2.getParentActivity());
                } else if (i == R.id.companyRadio) {
                    StringBuilder sb2 = new StringBuilder();
                    LogUtil.appendAndLog(sb2, cashReceiptFragment2.logPrefix, " 사업자(지출증빙) 클릭", cashReceiptFragment2.getParentActivity());
                }
                // The clear runs even when the checked id matches neither radio, e.g. -1 when the
                // group's selection is cleared.
                NameBinding nameBinding = cashReceiptFragment2.binding;
                Intrinsics.checkNotNull(nameBinding);
                nameBinding.input.setText("");
                cashReceiptFragment2.updateSubmitButton();
                return;
            default:
                ReceiptService cashReceiptFragment22 = this.fragment;
                if (i == R.id.cancel0Radio) {
                    StringBuilder sb3 = new StringBuilder();
                    LogUtil.appendAndLog(sb3, cashReceiptFragment22.logPrefix, " 거래취소 클릭", cashReceiptFragment22.getParentActivity());
                    return;
                } else if (i == R.id.cancel1Radio) {
                    StringBuilder sb4 = new StringBuilder();
                    LogUtil.appendAndLog(sb4, cashReceiptFragment22.logPrefix, " 오류발급취소 클릭", cashReceiptFragment22.getParentActivity());
                    return;
                } else if (i != R.id.cancel2Radio) {
                    return;
                } else {
                    StringBuilder sb5 = new StringBuilder();
                    LogUtil.appendAndLog(sb5, cashReceiptFragment22.logPrefix, " 기타 클릭", cashReceiptFragment22.getParentActivity());
                    return;
                }
        }
    }
}
