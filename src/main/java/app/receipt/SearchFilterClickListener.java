/*
 * Click handler for the search and period filter of a SalesReceiptFragment, writing the chosen
 * period straight into the fragment's fields; the constructor's mode picks the button.
 */
package app.receipt;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.FilterLayoutBinding;
import kotlin.jvm.internal.Intrinsics;
import app.binding.SalesReceiptBinding;

public final class SearchFilterClickListener implements View.OnClickListener {
    public final SalesReceiptFragment fragment;

    public final int mode;

    public SearchFilterClickListener(SalesReceiptFragment fragment, int mode) {
        this.mode = mode;

        this.fragment = fragment;
    }


    @Override
    public final void onClick(View view) {
        switch (mode) {
            // Mode 0 clears the search text and reloads the receipt list at once.
            case 0: {
                FilterLayoutBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.searchInput.setText("");
                fragment.reloadReceiptList();
                return;
            }
            case 1:
                fragment.getParentActivity().logAlert("[검색조건필터] 당일 클릭");
                // Each period button stores its type code in periodDefault and passes that value
                // to highlightPeriodTab, so the highlighted tab matches the stored period.
                fragment.periodDefault=fragment.typeCode1;
                SalesReceiptFragment.highlightPeriodTab(fragment, fragment.periodDefault);
                return;
            case 2:
                fragment.getParentActivity().logAlert("[검색조건필터] 1주일 클릭");
                // The one-week and one-month buttons also set endDate to openDate before they
                // change the period.
                fragment.endDate=fragment.openDate;
                fragment.periodDefault=fragment.typeCode2;
                SalesReceiptFragment.highlightPeriodTab(fragment, fragment.periodDefault);
                return;
            case 3:
                fragment.getParentActivity().logAlert("[검색조건필터] 1개월 클릭");
                fragment.endDate=fragment.openDate;
                fragment.periodDefault=fragment.typeCode3;
                SalesReceiptFragment.highlightPeriodTab(fragment, fragment.periodDefault);
                return;
            default: {
                fragment.getParentActivity().logAlert("[검색조건필터] 기간설정 클릭");
                FilterLayoutBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                // The custom-range button reveals the period panel with its apply button disabled
                // first.
                binding.filterLayout.applyButton.setEnabled(false);
                binding.filterLayout.periodLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
