/*
 * Reacts to edits in many text fields, and kind chooses both the type that target is cast to and
 * the reaction. Only onTextChanged acts; beforeTextChanged and afterTextChanged do nothing for any
 * kind. Kind 0 shows installment options once the card amount reaches 50000, kinds 2 and 6 count a
 * memo's UTF-8 bytes against 50 and 100 byte limits, and kind 7 counts characters. Kinds 1, 3, 4,
 * 5 and 8 show or hide a control and refresh a save or search button. Kind 9, kind 10 and any
 * other kind filter an item list through a new ContentValuesFilter on every keystroke.
 */
package app.payment;

import kotlin.text.StringsKt;
import kotlin.text.Charsets;

import app.binding.BindingGroup;
import app.binding.CashReceiptBinding;
import app.binding.FilterLayoutBinding;
import app.binding.ShapeAppearanceBuilder;
import app.customer.CustomerRegisterFragment;
import app.home.AdminSettingsFragment;
import app.binding.ActivityTimeoutBinding;
import app.openprice.FragTableSetting;
import app.order.FtoFragment;
import app.order.ItemFragment;
import app.order.OrderPageFragment;
import app.packet.ReplyFrame;
import app.pos.AppUtils;
import app.receipt.SalesReceiptFragment;
import app.receipt.ZoneFragment;
import app.ui.ContentValuesFilter;
import app.ui.ItemListAdapter2;
import com.tellevex.unionlite.application.UnionApp;
import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellevex.unionlite.R;
import com.tellevex.unionlite.activity.ActivityCardAuth;
import com.tellevex.unionlite.activity.ActivityItemGroupRegistration;
import com.tellevex.unionlite.activity.ActivityMemoLite;
import com.tellevex.unionlite.activity.ActivityOptionManage;

import kotlin.jvm.internal.Intrinsics;

public final class TextChangeListener implements TextWatcher {
    public final int kind;
    /**
     * Typed as Object; each branch casts it to the class its kind expects, and a wrong pairing
     * throws ClassCastException on the first edit.
     */
    public final Object target;

    public TextChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private final void beforeCardAmountChanged(int start, int before, int count, CharSequence charSequence) {
    }

    private final void beforeGroupNameChanged(int start, int before, int count, CharSequence charSequence) {
    }

    private final void beforeMemoChanged(int start, int before, int count, CharSequence charSequence) {
    }

    private final void beforeOptionSearchChanged(int start, int before, int count, CharSequence charSequence) {
    }

    private final void beforeReceiptSearchChanged(int start, int before, int count, CharSequence charSequence) {
    }

    private final void beforeZoneSearchChanged(int start, int before, int count, CharSequence charSequence) {
    }

    private final void beforeCustomerMemoChanged(int start, int before, int count, CharSequence charSequence) {
    }

    private final void beforeSettingsMemoChanged(int start, int before, int count, CharSequence charSequence) {
    }

    private final void beforeTableSearchChanged(int start, int before, int count, CharSequence charSequence) {
    }

    private final void beforeSubItemFilterChanged(int start, int before, int count, CharSequence charSequence) {
    }

    private final void beforeOrderFilterChanged(int start, int before, int count, CharSequence charSequence) {
    }

    private final void beforeItemFilterChanged(int start, int before, int count, CharSequence charSequence) {
    }

    private final void afterCardAmountChanged(Editable editable) {
    }

    private final void afterGroupNameChanged(Editable editable) {
    }

    private final void afterMemoChanged(Editable editable) {
    }

    private final void afterOptionSearchChanged(Editable editable) {
    }

    private final void afterReceiptSearchChanged(Editable editable) {
    }

    private final void afterZoneSearchChanged(Editable editable) {
    }

    private final void afterCustomerMemoChanged(Editable editable) {
    }

    private final void afterSettingsMemoChanged(Editable editable) {
    }

    private final void afterTableSearchChanged(Editable editable) {
    }

    private final void afterSubItemFilterChanged(Editable editable) {
    }

    private final void afterOrderFilterChanged(Editable editable) {
    }

    private final void afterItemFilterChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // Does nothing for any kind; all reactions live in onTextChanged.
        int kind = this.kind;
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // Also takes no action for any kind.
        int kind = this.kind;
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.kind) {
            case 0:
                // Any text that is not a plain integer after this call makes parseInt throw; such
                // text is treated as 0.
                int amount;
                try {
                    // Example: "49,999" parses to 49999 and hides installments, while "50,000"
                    // meets the inclusive 50000 threshold; digits beyond the int range also throw
                    // and so count as 0.
                    amount = Integer.parseInt(String.valueOf(charSequence).replace(",", ""));
                } catch (NumberFormatException e) {
                    amount = 0;
                }
                if (amount >= 50000) {
                    int defaultValue = ActivityCardAuth.DEFAULT_VALUE;
                    ((ActivityCardAuth) this.target).setInstallmentVisible(0);
                    return;
                } else {
                    int defaultValue = ActivityCardAuth.DEFAULT_VALUE;
                    ((ActivityCardAuth) this.target).setInstallmentVisible(8);
                    return;
                }
            case 1:
                int defaultMode = ActivityItemGroupRegistration.DEFAULT_MODE;
                // Starts as 8 (View.GONE) and becomes 0 (View.VISIBLE) when the field has any text
                // at all, even only spaces.
                int visibility = 8;
                if (String.valueOf(charSequence).length() != 0) {
                    visibility = 0;
                }
                ((ActivityItemGroupRegistration) this.target).getBinding().g.setVisibility(visibility);
                return;
            case 2:
                // charSequence is the whole field text after the edit, so every call recounts from
                // the start.
                String memo = String.valueOf(charSequence);
                int defaultState = ActivityMemoLite.DEFAULT_STATE;
                ActivityMemoLite activityMemoLite = (ActivityMemoLite) this.target;
                activityMemoLite.getClass();
                // Keep only the characters that fit within 50 bytes
                StringBuilder sb = new StringBuilder();
                int length = memo.length();
                int byteCount = 0;
                // byteCount keeps rising past the limit, so once one character overflows, no later
                // character is kept even if it is smaller. For example, 16 Hangul syllables use 48
                // bytes, "a" and "b" bring the count to 50, and a following "c" is dropped.
                for (int index = 0; index < length; index++) {
                    char ch = memo.charAt(index);
                    byte[] bytes = String.valueOf(ch).getBytes(Charsets.UTF_8);
                    Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                    byteCount += bytes.length;
                    if (byteCount <= 50) {
                        sb.append(ch);
                    }
                }
                // The shortened text drives only the counter and the button label; the field's own
                // text is not replaced here.
                String limitedMemo = sb.toString();
                Intrinsics.checkNotNullExpressionValue(limitedMemo, "toString(...)");
                byte[] memoBytes = limitedMemo.getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(memoBytes, "getBytes(...)");
                int memoByteLength = memoBytes.length;
                activityMemoLite.getBinding().j.setText("(" + memoByteLength + "/50byte)");
                TextView textView = activityMemoLite.getBinding().c;
                // Because of the trim, a memo of only spaces still gets the empty-memo button
                // text.
                int trimmedLength = StringsKt.trim((CharSequence) limitedMemo).toString().length();
                AppUtils appUtils = activityMemoLite.repository;
                textView.setText(trimmedLength == 0 ? appUtils.getEmptyMemoButtonText() : appUtils.getMemoButtonText());
                return;
            case 3:
                // Empty text hides l with View.GONE, freeing its space; updateSaveButton runs
                // after either case.
                if (String.valueOf(charSequence).length() == 0) {
                    int defaultCode = ActivityOptionManage.defaultCode;
                    ((ActivityOptionManage) this.target).getBinding().l.setVisibility(View.GONE);
                } else {
                    int defaultCode = ActivityOptionManage.defaultCode;
                    ((ActivityOptionManage) this.target).getBinding().l.setVisibility(View.VISIBLE);
                }
                ((ActivityOptionManage) this.target).updateSaveButton();
                return;
            case 4:
                // A non-empty keyword shows j, enables button E and tints it btn_purple_1; empty
                // text reverses all three and uses the shead_color tint.
                int keywordLength = String.valueOf(charSequence).length();
                SalesReceiptFragment salesReceiptFragment = (SalesReceiptFragment) this.target;
                if (keywordLength > 0) {
                    FilterLayoutBinding filterLayoutBinding = salesReceiptFragment.binding;
                    Intrinsics.checkNotNull(filterLayoutBinding);
                    filterLayoutBinding.j.setVisibility(View.VISIBLE);
                    FilterLayoutBinding enabledBinding = salesReceiptFragment.binding;
                    Intrinsics.checkNotNull(enabledBinding);
                    enabledBinding.E.setEnabled(true);
                    FilterLayoutBinding tintBinding = salesReceiptFragment.binding;
                    Intrinsics.checkNotNull(tintBinding);
                    UnionApp app = UnionApp.instance;
                    tintBinding.E.setBackgroundTintList(ColorStateList.valueOf(UnionApp.context().getColor(R.color.btn_purple_1)));
                    return;
                }
                FilterLayoutBinding hiddenBinding = salesReceiptFragment.binding;
                Intrinsics.checkNotNull(hiddenBinding);
                // INVISIBLE keeps j's layout space, unlike the GONE used for the clear controls of
                // the other kinds.
                hiddenBinding.j.setVisibility(View.INVISIBLE);
                FilterLayoutBinding disabledBinding = salesReceiptFragment.binding;
                Intrinsics.checkNotNull(disabledBinding);
                disabledBinding.E.setEnabled(false);
                FilterLayoutBinding greyBinding = salesReceiptFragment.binding;
                Intrinsics.checkNotNull(greyBinding);
                UnionApp unionApp = UnionApp.instance;
                greyBinding.E.setBackgroundTintList(ColorStateList.valueOf(UnionApp.context().getColor(R.color.shead_color)));
                if (!String.valueOf(charSequence).equals("")) return;
                // Emptying the box after a search has run clears searchKeyword, reloads the list
                // and hides the keyboard once; with no earlier keyword the branch only restyles
                // the controls.
                if (salesReceiptFragment.searchKeyword.length() > 0) {
                    salesReceiptFragment.searchKeyword = "";
                    salesReceiptFragment.reloadReceiptList();
                    salesReceiptFragment.getParentActivity().hideKeyboard();
                    return;
                }
                return;
            case 5:
                // Same show-or-hide pattern as kind 3, applied to view i of the zone fragment's
                // binding.
                if (String.valueOf(charSequence).length() == 0) {
                    BindingGroup bindingGroup = ((ZoneFragment) this.target).binding;
                    Intrinsics.checkNotNull(bindingGroup);
                    ((ImageView) bindingGroup.i).setVisibility(View.GONE);
                } else {
                    BindingGroup bindingGroup = ((ZoneFragment) this.target).binding;
                    Intrinsics.checkNotNull(bindingGroup);
                    ((ImageView) bindingGroup.i).setVisibility(View.VISIBLE);
                }
                ((ZoneFragment) this.target).updateSaveButton();
                return;
            case 6:
                // Same byte trimming as kind 2, but with a 100-byte limit and no button label. For
                // example, 33 Hangul syllables make 99 bytes, and a 34th would reach 102, so it is
                // left out.
                String customerMemo = String.valueOf(charSequence);
                CustomerRegisterFragment customerRegisterFragment = (CustomerRegisterFragment) this.target;
                customerRegisterFragment.getClass();
                // Keep only the characters that fit within 100 bytes
                StringBuilder customerBuilder = new StringBuilder();
                int customerLength = customerMemo.length();
                int customerByteCount = 0;
                for (int position = 0; position < customerLength; position++) {
                    char letter = customerMemo.charAt(position);
                    byte[] letterBytes = String.valueOf(letter).getBytes(Charsets.UTF_8);
                    Intrinsics.checkNotNullExpressionValue(letterBytes, "getBytes(...)");
                    customerByteCount += letterBytes.length;
                    if (customerByteCount <= 100) {
                        customerBuilder.append(letter);
                    }
                }
                String limitedCustomerMemo = customerBuilder.toString();
                Intrinsics.checkNotNullExpressionValue(limitedCustomerMemo, "toString(...)");
                byte[] customerBytes = limitedCustomerMemo.getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(customerBytes, "getBytes(...)");
                int customerByteLength = customerBytes.length;
                ReplyFrame replyFrame = customerRegisterFragment.binding;
                Intrinsics.checkNotNull(replyFrame);
                ((TextView) replyFrame.r).setText("(" + customerByteLength + "/100byte)");
                return;
            case 7:
                // An unset tabBinding4 throws the uninitialized-property exception. This counter
                // counts UTF-16 characters, not bytes, and cuts nothing, so 12 characters format
                // memo_length with 12 and "/50".
                ShapeAppearanceBuilder shapeAppearanceBuilder = ((AdminSettingsFragment) this.target).tabBinding4;
                if (shapeAppearanceBuilder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("icTabContent4");
                    throw null;
                }
                ((TextView) shapeAppearanceBuilder.l).setText(((AdminSettingsFragment) this.target).getString(R.string.memo_length, String.valueOf(charSequence).length(), "/50"));
                return;
            case 8:
                // Same show-or-hide pattern as kinds 3 and 5, applied to a view reached through
                // the table-setting binding.
                if (String.valueOf(charSequence).length() == 0) {
                    CashReceiptBinding cashReceiptBinding = ((FragTableSetting) this.target).binding;
                    Intrinsics.checkNotNull(cashReceiptBinding);
                    ((ImageView) ((ActivityTimeoutBinding) cashReceiptBinding.q).s).setVisibility(View.GONE);
                } else {
                    CashReceiptBinding cashReceiptBinding = ((FragTableSetting) this.target).binding;
                    Intrinsics.checkNotNull(cashReceiptBinding);
                    ((ImageView) ((ActivityTimeoutBinding) cashReceiptBinding.q).s).setVisibility(View.VISIBLE);
                }
                ((FragTableSetting) this.target).updateSaveButton();
                return;
            case 9:
                // Throws the uninitialized-property exception if subItemListAdapter has not been
                // set; otherwise it is filtered by a new ContentValuesFilter built with 1 as its
                // second argument.
                ItemFragment itemFragment = (ItemFragment) this.target;
                ItemListAdapter2 itemListAdapter2 = itemFragment.subItemListAdapter;
                if (itemListAdapter2 != null) {
                    new ContentValuesFilter(itemListAdapter2, 1).filter(String.valueOf(charSequence));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("subItemListAdapter");
                    throw null;
                }
            case 10:
                // Filters the order page's item adapter with a filter built fresh for each edit,
                // using 2 as its second argument.
                new ContentValuesFilter(((OrderPageFragment) this.target).getItemListAdapter(), 2).filter(String.valueOf(charSequence));
                return;
            default:
                // Any kind not matched above, 11 and up or negative, casts target to FtoFragment
                // and filters its sub-list adapter, with 0 as the filter's second argument.
                ItemListAdapter2 itemSubListAdapter = ((FtoFragment) this.target).getItemSubListAdapter();
                new ContentValuesFilter(itemSubListAdapter, 0).filter(String.valueOf(charSequence));
                return;
        }
    }
}
