/*
 * Handles the kiosk order screen's button clicks. Each instance serves one button, and kind
 * chooses which action runs against the shared KioskOrderFragment. Kinds 0 and 1 start an order
 * with different default pay codes. Kind 2 builds and shows the cart panel, kinds 3 and 4 leave
 * it, and kind 5 asks before clearing the cart. Any other kind hands the cart and its totals to
 * the payment fragment. Paths that touch views need fragment.binding to be non-null, or
 * checkNotNull throws partway through.
 */
package app.order;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.ui.base.CustomActivity;
import binding.KioskOrderBinding;
import app.binding.MemberBinding;
import app.query.JsonValues;
import app.receipt.KioskPaymentFragment;
import app.ui.ProductListAdapter;
import app.ui.SalesDetailAdapter;
import views.PanelBinding;
import calendar.range.CalendarMonthRange;
import widgets.MinQuantityBinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tellevex.common.util.filter.LayoutFilter;

import java.text.NumberFormat;
import java.util.ArrayList;

public final class ClickHandlers extends Lambda implements Function1 {

    /**
     * Selects the branch in invoke. Values 0 to 5 each have their own action, and every other
     * value falls through to the payment path.
     */
    public final int kind;

    public final KioskOrderFragment fragment;

    /**
     * super(1) gives the lambda an arity of one argument, matching Function1.
     */
    public ClickHandlers(KioskOrderFragment fragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be the clicked View. A null throws from checkNotNullParameter, and a
        // non-View throws ClassCastException, before any action runs.
        Intrinsics.checkNotNullParameter((View) obj, "it");
        switch (kind) {
            case 0: {
                KioskOrderFragment fragment = this.fragment;
                fragment.log("매장 이용 클릭");
                fragment.beginOrder();
                // Set after beginOrder, so this value is what payCodeDefault holds afterwards.
                // Case 1 differs only in storing "9".
                fragment.payCodeDefault = "8";
                KioskOrderBinding binding = fragment.binding;
                // Both order-type buttons hide the discount panel. A null binding throws here,
                // after beginOrder has already run.
                Intrinsics.checkNotNull(binding);
                (binding.discountLayout).container.setVisibility(View.GONE);
                break;
            }
            case 1: {
                KioskOrderFragment fragment = this.fragment;
                fragment.log("포장 이용 클릭");
                fragment.beginOrder();
                fragment.payCodeDefault = "9";
                KioskOrderBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                (binding.discountLayout).container.setVisibility(View.GONE);
                break;
            }
            case 2: {
                KioskOrderFragment fragment = this.fragment;
                fragment.log("장바구니 보기 클릭");
                // Resetting timeoutCounter to zero restarts the idle count on each interaction,
                // here and in the following cases.
                fragment.timeoutCounter = 0;
                fragment.getParentActivity();
                LayoutFilter filter = new LayoutFilter(1);
                ArrayList cartItems = fragment.cartItems;
                CustomActivity activity = fragment.getParentActivity();
                Intrinsics.checkNotNullParameter(cartItems, "dataList");
                // The new adapter holds the fragment's cartItems reference itself, not a copy, so
                // the cart panel and the fragment share one list.
                ProductListAdapter adapter = new ProductListAdapter(0);
                adapter.items = cartItems;
                adapter.activity = activity;
                adapter.listener = fragment;
                // the cart rows size their views with the activity and report their buttons to the
                // kiosk under the adapter's own names
                adapter.uiHelper = activity;
                adapter.selectedTracker = fragment;
                adapter.setHasStableIds(true);
                // Stored on the fragment, so each click on this button replaces the adapter from
                // the previous click.
                fragment.itemCartAdapter = adapter;
                KioskOrderBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                RecyclerView cartList = (binding.memberBinding).cartList;
                cartList.setHasFixedSize(true);
                cartList.setLayoutManager(filter);
                ProductListAdapter cartAdapter = fragment.itemCartAdapter;
                if (cartAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("itemCartListADapter");
                    throw null;
                }
                cartList.setAdapter(cartAdapter);
                cartList.setItemAnimator(null);
                KioskOrderBinding totalBinding = fragment.binding;
                Intrinsics.checkNotNull(totalBinding);
                TextView totalText = (totalBinding.memberBinding).totalText;
                // The total becomes text, is stripped of commas, parsed back and formatted with
                // the activity's numberFormat pattern. For example, 15000.0 becomes "15000.0",
                // parses to 15000.0 and is printed through the pattern. If parsing throws, 0 is
                // formatted instead.
                String amountText = String.valueOf(fragment.totalAmount);
                CustomActivity formatActivity = fragment.getParentActivity();
                Intrinsics.checkNotNullParameter(amountText, "data");
                String pattern = formatActivity.numberFormat;
                NumberFormat format = JsonValues.decimalFormat(pattern, "pattern", pattern);
                String formatted;
                try {
                    formatted = format.format(Double.parseDouble(amountText.toString().replace(",", "")));
                } catch (Exception ignored) {
                    formatted = format.format(0L);
                }
                Intrinsics.checkNotNull(formatted);
                totalText.setText(formatted);
                // The panel is shown only after its list and total text are filled in.
                KioskOrderBinding rootBinding = fragment.binding;
                Intrinsics.checkNotNull(rootBinding);
                (rootBinding.memberBinding).root.setVisibility(View.VISIBLE);
                break;
            }
            case 3: {
                KioskOrderFragment fragment = this.fragment;
                fragment.log("장바구니 보기 닫기 클릭");
                fragment.timeoutCounter = 0;
                fragment.refreshCartSummary();
                fragment.closeCartView();
                break;
            }
            // Only hides the member panel. Unlike case 3, it neither refreshes the summary nor
            // calls closeCartView.
            case 4: {
                KioskOrderFragment fragment = this.fragment;
                fragment.log("상품추가 클릭");
                fragment.timeoutCounter = 0;
                KioskOrderBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                (binding.memberBinding).root.setVisibility(View.GONE);
                break;
            }
            case 5: {
                KioskOrderFragment fragment = this.fragment;
                fragment.log("전체삭제 클릭");
                fragment.timeoutCounter = 0;
                // With an empty cart this button does nothing beyond logging and resetting the
                // timeout. Otherwise a confirmation alert is shown under code 1133; nothing is
                // cleared in this handler.
                if (!fragment.cartItems.isEmpty()) {
                    fragment.showTimeoutAlert("전체삭제를 진행하고\n주문화면으로 돌아가겠습니까?", 1133);
                }
                break;
            }
            default: {
                KioskOrderFragment fragment = this.fragment;
                fragment.log("*주문완료 클릭");
                // The payment path pauses the timer instead of resetting timeoutCounter.
                fragment.pauseTimer();
                // Both VAN preference values must be non-zero. A missing key reads as 0, so a
                // device lacking either setting gets the 9999 alert and never reaches payment.
                if (fragment.getPrefs().getInt("companyvandiv", 0) == 0 || fragment.getPrefs().getInt("vandiv", 0) == 0) {
                    fragment.log("*VAN 설정이 안되어있습니다.");
                    fragment.showTimeoutAlert("VAN 설정이 안되어있습니다.", 9999);
                } else {
                    // The payment view is switched in first. Then the fragment from
                    // getPayAuthFragment gets its amounts, resetPayment, the item list and total
                    // text, and startPayment runs last.
                    fragment.switchPaymentView(fragment.payAuthTag, true);
                    KioskPaymentFragment paymentFragment = fragment.getPayAuthFragment();
                    ArrayList cartItems = fragment.cartItems;
                    // Subtracting 0.0 twice leaves totalAmount unchanged. Supply is payableAmount
                    // minus totalVat, so 11000 and 1000 give 10000. The total still comes from
                    // totalAmount, so the two sources can differ.
                    double total = fragment.totalAmount - 0.0 - 0.0;
                    double supply = fragment.payableAmount - fragment.totalVat;
                    double vat = fragment.totalVat;
                    paymentFragment.getClass();
                    Intrinsics.checkNotNullParameter(cartItems, "itemList");
                    paymentFragment.totalAmount = total;
                    paymentFragment.supplyAmount = supply;
                    paymentFragment.vatAmount = vat;
                    paymentFragment.resetPayment();
                    paymentFragment.getParentActivity();
                    LayoutFilter filter = new LayoutFilter(1);
                    CustomActivity activity = paymentFragment.getParentActivity();
                    // Shows the same cartItems reference on the payment screen, through a
                    // SalesDetailAdapter styled by the parent activity.
                    SalesDetailAdapter adapter = new SalesDetailAdapter(2);
                    adapter.dataList = cartItems;
                    adapter.styler = activity;
                    adapter.setHasStableIds(true);
                    CalendarMonthRange binding = paymentFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    RecyclerView itemList = (RecyclerView) binding.mainView;
                    itemList.setHasFixedSize(true);
                    itemList.setLayoutManager(filter);
                    itemList.setAdapter(adapter);
                    itemList.setItemAnimator(null);
                    CalendarMonthRange totalBinding = paymentFragment.binding;
                    Intrinsics.checkNotNull(totalBinding);
                    // The total is cast to int before formatting, so any fraction is dropped:
                    // 15000.9 is shown as 15000.
                    String amountText = String.valueOf((int) paymentFragment.totalAmount);
                    CustomActivity formatActivity = paymentFragment.getParentActivity();
                    Intrinsics.checkNotNullParameter(amountText, "data");
                    String pattern = formatActivity.numberFormat;
                    NumberFormat format = JsonValues.decimalFormat(pattern, "pattern", pattern);
                    String formatted;
                    try {
                        formatted = format.format(Double.parseDouble(amountText.toString().replace(",", "")));
                    } catch (Exception ignored) {
                        formatted = format.format(0L);
                    }
                    Intrinsics.checkNotNull(formatted);
                    ((TextView) totalBinding.textView).setText(formatted);
                    paymentFragment.startPayment();
                }
                break;
            }
        }
        // Every kind returns Unit.INSTANCE, because the click produces no value.
        return Unit.INSTANCE;
    }
}
