/*
 * Runs a kiosk ordering screen: group and item lists fill two RecyclerViews, chosen items become
 * ContentValues rows in cartItems, and each cart change reprices rows through AmountCalculator
 * before recalculateTotals rebuilds the totals and the amounts shown. pay() turns the cart and the
 * payment rows gathered in payments into header, item, payment and order rows, hands them to the
 * store's printOrder, and on a "success" answer fills the result child fragment, sends kitchen
 * rows to the printer and shows that child. The two child fragments share one container and are
 * hidden or shown by switchPaymentView. An idle countdown (scheduleTimeout, tickTimeout,
 * cancelTimeout) re-arms itself only while the paymentHolder panel is gone, and once
 * timeoutSeconds ticks have passed it calls restartOrder, which clears all sale state through
 * resetState. Most methods read binding without a null check, so they need the view that
 * onCreateView builds and onDestroyView releases.
 */
package app.order;

import com.tellevex.unionlite.application.UnionApp;
import app.binding.ApiClient;
import app.binding.CalendarBinding;
import app.binding.MemberBinding;
import app.calc.AmountCalculator;
import app.card.CardHelper;
import app.ui.click.ClickListenerAdapter;
import app.dispatch.CallbackDispatcher;
import app.download.CommonUtil;
import app.download.SaleRecordBuilder;
import app.download.SaleUtils;
import app.download.SalesDataUtils;
import app.download.BaseFragment;
import app.text.StringFormatter;
import binding.LayoutHolder;
import app.zenlelin.KitchenOrderPrinter;
import app.zenlelin.PaymentCallback;
import app.zenlelin.PrinterCommands;
import app.log.DebugLog;
import app.order2.PosOrderStore;
import app.order2.SqlUtils;
import app.payment.OverlayBinding;
import app.payment.ResultDispatcher;
import app.payment.ResultHandler2;
import app.payment.pending.ClickDispatcher;
import app.pos.AppUtils;
import app.query.JsonValues;
import app.query.QueryBuilder;
import app.receipt.KioskPaymentFragment;
import app.receipt.ReceiptFragment;
import app.rollout.PaymentLabels;
import app.rollout.JsonParser;
import app.touch.PaymentMessages;
import app.touch.TouchItemCache;
import app.adapter.MultiRoleDispatcher;
import app.ui.ProductListAdapter;
import app.ui.base.CustomActivity;
import app.ui.base.ScaleTouchListener;
import app.ui.click.ClickHandler;
import app.util.LogUtil;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tellevex.common.util.filter.LayoutFilter;
import com.tellevex.unionlite.activity.ActivityMainT;
import com.tellevex.unionlite.activity.common.ActivityTimeoutAlert;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import app.ui.swipe.SwipeDragCallback;

/**
 * Also serves as the KioskPageFragment that answers getNetPrice with the payable cart amount; its
 * state lives in public fields.
 */
public final class KioskOrderFragment extends androidx.fragment.app.Fragment implements KioskPageFragment {

    /**
     * Adapter over groupList; loadGroups reports removal with the old size before clearing and a
     * full data-set change after refilling.
     */
    public ProductListAdapter itemGroupAdapter;

    /**
     * Cart list adapter; removeItem, changeQuantity and removeUnpaidItems notify it after changing
     * cartItems, so it must be set before any of them runs.
     */
    public ProductListAdapter itemCartAdapter;

    /**
     * Index into groupList whose items refreshItemList shows; resetState puts it back to 0, and it
     * must stay below groupList's size whenever that list is not empty.
     */
    public int selectedGroupIndex;

    /**
     * Sum of QTY over the counted cart rows, rebuilt from zero by recalculateTotals and shown in
     * quantityText.
     */
    public int totalQuantity;

    /**
     * Recomputed line amounts plus the stored TOTAMT of every option in SETITEMS, rebuilt from
     * zero by recalculateTotals.
     */
    public double totalAmount;
    /**
     * ITEMDC and BILLDC of the rows and their options, summed by recalculateTotals.
     */
    public double totalDiscount;
    /**
     * totalAmount less totalDiscount; shown as the screen and cart totals and returned by
     * getNetPrice.
     */
    public double payableAmount;
    /**
     * Stored VATAMT of the rows plus the positive VATAMT of their options.
     */
    public double totalVat;
    /**
     * Amount less ITEMDC, summed only over rows and options whose MM_TAXDIV is "2".
     */
    public double taxableAmount;
    public double unusedAmount;

    /**
     * restartOrder sets it back to false for the next customer.
     */
    public boolean isOrdering;

    /**
     * Ticks counted since the countdown last started; tickTimeout shows timeoutSeconds minus this
     * value and restarts the order when it reaches timeoutSeconds.
     */
    public int timeoutCounter;

    /**
     * Null before onCreateView and after onDestroyView; scheduleTimeout and tickTimeout check for
     * that, the other methods assume the view exists.
     */
    public CalendarBinding binding;

    /**
     * Set in onCreate only when the host is a CustomActivity.
     */
    public CustomActivity parentActivity;

    /**
     * Default shared preferences from onCreate; pricing, the store name, the user ID and the
     * option-count rule are read from it.
     */
    public SharedPreferences prefs;

    /**
     * The host activity's repository, returned by getLang.
     */
    public AppUtils userInfoFragment;

    /**
     * The host activity's database helper: bill numbers, the sale save and the order-number
     * lookups go through it.
     */
    public PosOrderStore dao;

    /**
     * Adapter over itemList, shown three per row.
     */
    public ProductListAdapter itemListAdapter;

    /**
     * Sent as the "scr" extra of the timeout alert and returned by getTitle.
     */
    public final String orderTag = "[키오스크화면-선불]";

    /**
     * Label source pay() asks for the name of each payment code and division.
     */
    public final PaymentLabels paymentNames;

    /**
     * Constant 1: it selects the JsonParser.shown1 flag in showTimeoutAlert and is sent as the
     * alert's "level" extra.
     */
    public final int alertLevel = 1;

    /**
     * Constant "1": changeQuantity's indexed path applies the 1 to 99 rules because of it, so its
     * other branch, with the -1 and -99 stops, is not reached.
     */
    public final String quantityMode = "1";

    /**
     * HashMap payment rows of the current sale; pay appends one per call and takes it back when
     * the save fails, and resetState and resetOrderView empty it.
     */
    public final ArrayList payments = new ArrayList();

    /**
     * Extra keys merged into the next payment row built by pay, which clears them right after.
     */
    public final HashMap extraParams = new HashMap();

    /**
     * Row index of the indexed cart operations; -1 means none, and changeQuantity(delta, -1) then
     * works on selectedItemIndex instead.
     */
    public int lastItemIndex = -1;

    /**
     * Selected cart row; at -1 isNoDiscount and changeQuantity(delta, -1) throw an
     * IndexOutOfBoundsException from the list lookup.
     */
    public int selectedItemIndex = -1;

    /**
     * Cart rows keyed by MM_CODE, MM_SCOST, QTY, TOTAMT, VATAMT, ITEMDC, BILLDC and the tax
     * fields; a LINK value's first letter marks the head (H) or a linked row (L), and the rest is
     * the key they share.
     */
    public final ArrayList cartItems = new ArrayList();

    public final ContentValues optionValues = new ContentValues();

    /**
     * Items of the group at selectedGroupIndex, refilled by refreshItemList.
     */
    public final ArrayList itemList = new ArrayList();

    /**
     * Groups from the touch item cache, refilled by loadGroups.
     */
    public final ArrayList groupList = new ArrayList();

    /**
     * Cleared after every quantity change and by resetState.
     */
    public String lastInputQty = "";

    /**
     * Sale type passed to every row builder in pay; resetOrderView sets it back to "8".
     */
    public String payCodeDefault = "8";

    /**
     * Holds the bill number pay reads from the database before it builds the rows; resetState and
     * resetOrderView clear it.
     */
    public String orderNoPrefix = "";

    /**
     * Stays empty; pay passes it as the customer to buildHeader.
     */
    public final String customerId = "";

    /**
     * Set in onCreate from SaleUtils.formatNow and passed as the last argument of buildHeader.
     */
    public String posCode = "";

    /**
     * Code of the payment being recorded; pay keeps the current value when it is given null.
     */
    public String payCode = "";

    public final String payCodeCard = "P02";

    public final String payCodeCash = "P03";

    /**
     * Header of the last saved sale, kept for the result page and returned by getPaidValues.
     */
    public final ContentValues pendingValues = new ContentValues();

    /**
     * Item rows of the last saved sale, returned by getPaidItems.
     */
    public final ArrayList pendingItems = new ArrayList();

    /**
     * Payment rows of the last saved sale, returned by getPaidGroups.
     */
    public final ArrayList pendingGroups = new ArrayList();

    /**
     * Brand, store, date, POS, shift and bill of the saved sale concatenated in that order, handed
     * to the result child.
     */
    public String receiptKey = "";

    /**
     * Number of ticks before an idle order is restarted; scheduleTimeout posts each tick one
     * second after the last.
     */
    public final int timeoutSeconds = 30;

    /**
     * Bound to the main looper, so each posted tick runs on the UI thread and may touch views.
     */
    public final Handler uiHandler;

    /**
     * Posted by scheduleTimeout and removed by cancelTimeout.
     */
    public final DeferredTask timeoutTask;

    /**
     * Tag of the result child; switchPaymentView compares its type argument against it.
     */
    public final String resultDescriptor = "paymentResult";

    /**
     * Tag of the payment child.
     */
    public final String payAuthDescriptor = "paymentPayAuth";

    /**
     * Created on the first getValue, so the add in onCreate and every later show or hide reach one
     * instance.
     */
    public final kotlin.Lazy orderFragmentLazy;

    public final kotlin.Lazy payAuthFragmentLazy;

    /**
     * Registered while the fragment is constructed, as registerForActivityResult has to be called
     * before the fragment is created.
     */
    public final androidx.activity.result.ActivityResultLauncher timeoutLauncher;

    /**
     * Everything here runs at construction: the child-fragment Lazy values and the activity-result
     * launcher have to exist before onCreate uses them.
     */
    public KioskOrderFragment() {
        // Payment names come from the application instance; pay() picks one per payment code and
        // division.
        paymentNames = UnionApp.getInstance().getClang();
        new ArrayList<>();
        uiHandler = new Handler(Looper.getMainLooper());
        timeoutTask = new DeferredTask(1, this);
        // Factory kind 1 builds the payment child (KioskPaymentFragment) and kind 0 the result
        // child, each created once on first access.
        ChildFragmentFactory orderFactory = new ChildFragmentFactory(this, 1);
        orderFragmentLazy = kotlin.LazyKt.lazy(orderFactory);
        ChildFragmentFactory payAuthFactory = new ChildFragmentFactory(this, 0);
        payAuthFragmentLazy = kotlin.LazyKt.lazy(payAuthFactory);
        // Results of the alerts opened by showTimeoutAlert come back through ResultDispatcher kind
        // 7 with this fragment.
        timeoutLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new app.customer.ResultDispatcher(7, this));
    }

    // Calls pay() with defaults for the arguments whose bit is set in the mask
    public static void payWithDefaults(KioskOrderFragment fragment, String payamt, int vatAmount, String van,
            int netAmount, String payCode, int mask) {
        // Mask bits 2, 4 and 8 replace vatAmount, van and netAmount with 0, an empty string and 0;
        // no bit touches payamt or payCode, and payDiv is always -1. Example: mask 6 gives
        // pay(payamt, 0, "", netAmount, -1, payCode).
        fragment.pay(payamt, (mask & 2) != 0 ? 0 : vatAmount, (mask & 4) != 0 ? "" : van,
                (mask & 8) != 0 ? 0 : netAmount, -1, payCode);
    }

    /**
     * Gives a view click, haptic feedback and a press animation: the click runs onClick through
     * ClickDispatcher kind 7, and the touch listener scales the view using two decelerating
     * interpolators.
     */
    public static void setFeedbackClickListener(KioskOrderFragment fragment, View view, kotlin.jvm.functions.Function1 onClick) {
        view.setClickable(true);
        view.setHapticFeedbackEnabled(true);

        DecelerateInterpolator interpolator = new DecelerateInterpolator();
        DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();

        view.setOnClickListener(new ClickDispatcher(7, onClick));

        view.setOnTouchListener(
                new ScaleTouchListener(true, 0.96f, 0.85f, 80L, interpolator, decelerateInterpolator, 8));
    }

    /**
     * Plain variant: the click goes through ClickDispatcher kind 6 wrapped in a
     * ClickListenerAdapter, with no haptic setting and no touch animation.
     */
    public static void setSimpleClickListener(View v, kotlin.jvm.functions.Function1 onclick) {
        ClickDispatcher dispatcher = new ClickDispatcher(6, onclick);
        v.setOnClickListener(new ClickListenerAdapter(dispatcher));
    }

    /**
     * Reads the preferences, takes the host CustomActivity, adds both child fragments on a first
     * start and copies the activity's repository and database helper; the host has to be a
     * CustomActivity, since with any other host parentActivity stays null when the last two lines
     * read it.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        System.currentTimeMillis();
        DebugLog.debug();
        DebugLog.debug();
        SharedPreferences preferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(requireContext());
        prefs = preferences;
        androidx.fragment.app.FragmentActivity hostActivity = getActivity();
        CustomActivity activity;
        if (hostActivity instanceof CustomActivity) {
            activity = (CustomActivity) hostActivity;
        } else {
            activity = null;
        }

        if (activity != null) {
            this.parentActivity = activity;
            // posCode is set only when the host activity was found.
            this.posCode = SaleUtils.formatNow(SaleUtils.INSTANCE, null, 3);
        }

        // On recreation the FragmentManager restores both children by itself, so they are added
        // only on a first start; adding them again would place second copies in the container.
        if (bundle == null) {
            androidx.fragment.app.FragmentManager manager = getChildFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
            // Both children go into the same container and start hidden; switchPaymentView later
            // shows one of them at a time.
            transaction.add(2131363072, this.getOrderFragment(), resultDescriptor);
            transaction.hide(this.getOrderFragment());
            transaction.add(2131363072, this.getPayAuthFragment(), payAuthDescriptor);
            transaction.hide(this.getPayAuthFragment());
            transaction.commit();
        }
        this.userInfoFragment = this.getParentActivity().repository;
        this.dao = this.getParentActivity().dbHelper;
    }

    /**
     * Inflates the screen and resolves every required view by ID; views it only needs to exist are
     * checked and dropped, and the rest go into CalendarBinding, MemberBinding and LayoutHolder.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131558443, container, false);

        // Resolve the required views; a missing one throws with its resource name
        View parent = view;
        int missingId;
        // The labelled block lets every failed lookup break to one throw: missingId is set before
        // each lookup so the throw names the ID that failed, and parent is the view whose
        // resources turn that ID into a name.
        lookup: {
            missingId = 2131362256;
            TextView textTimeOut = (TextView) SwipeDragCallback.findDescendantView(view, 2131362256);
            if (textTimeOut == null) {
                break lookup;
            }
            missingId = 2131362267;
            TextView textBrandName = (TextView) SwipeDragCallback.findDescendantView(view, 2131362267);
            if (textBrandName == null) {
                break lookup;
            }
            missingId = 2131363934;
            ImageView imageHome = (ImageView) SwipeDragCallback.findDescendantView(view, 2131363934);
            if (imageHome == null) {
                break lookup;
            }
            missingId = 2131363942;
            View memberLayout = SwipeDragCallback.findDescendantView(view, 2131363942);
            if (memberLayout == null) {
                break lookup;
            }

            // From here the lookups search inside memberLayout, the cart panel, rather than the
            // whole screen.
            parent = memberLayout;
            missingId = 2131363072;
            FrameLayout contentLayout = (FrameLayout) SwipeDragCallback.findDescendantView(memberLayout, 2131363072);
            if (contentLayout == null) {
                break lookup;
            }
            missingId = 2131363923;
            if ((ImageView) SwipeDragCallback.findDescendantView(memberLayout, 2131363923) == null) {
                break lookup;
            }
            missingId = 2131363924;
            ImageView imgMember = (ImageView) SwipeDragCallback.findDescendantView(memberLayout, 2131363924);
            if (imgMember == null) {
                break lookup;
            }
            missingId = 2131363925;
            TextView textCustomerName = (TextView) SwipeDragCallback.findDescendantView(memberLayout, 2131363925);
            if (textCustomerName == null) {
                break lookup;
            }
            missingId = 2131363926;
            TextView textCustomerId = (TextView) SwipeDragCallback.findDescendantView(memberLayout, 2131363926);
            if (textCustomerId == null) {
                break lookup;
            }
            missingId = 2131363927;
            if (SwipeDragCallback.findDescendantView(memberLayout, 2131363927) == null) {
                break lookup;
            }
            missingId = 2131363928;
            if (SwipeDragCallback.findDescendantView(memberLayout, 2131363928) == null) {
                break lookup;
            }
            missingId = 2131363929;
            RecyclerView recyclerCart = (RecyclerView) SwipeDragCallback.findDescendantView(memberLayout, 2131363929);
            if (recyclerCart == null) {
                break lookup;
            }
            missingId = 2131363930;
            if ((TextView) SwipeDragCallback.findDescendantView(memberLayout, 2131363930) == null) {
                break lookup;
            }
            missingId = 2131363931;
            TextView textCartTotal = (TextView) SwipeDragCallback.findDescendantView(memberLayout, 2131363931);
            if (textCartTotal == null) {
                break lookup;
            }
            missingId = 2131363932;
            if ((TextView) SwipeDragCallback.findDescendantView(memberLayout, 2131363932) == null) {
                break lookup;
            }
            missingId = 2131363933;
            if ((TextView) SwipeDragCallback.findDescendantView(memberLayout, 2131363933) == null) {
                break lookup;
            }
            missingId = 2131363935;
            TextView textCartTimeout = (TextView) SwipeDragCallback.findDescendantView(memberLayout, 2131363935);
            if (textCartTimeout == null) {
                break lookup;
            }
            missingId = 2131363947;
            if ((ImageView) SwipeDragCallback.findDescendantView(memberLayout, 2131363947) == null) {
                break lookup;
            }
            missingId = 2131363948;
            ConstraintLayout selectionLayout = (ConstraintLayout) SwipeDragCallback.findDescendantView(memberLayout, 2131363948);
            if (selectionLayout == null) {
                break lookup;
            }
            missingId = 2131363949;
            if ((TextView) SwipeDragCallback.findDescendantView(memberLayout, 2131363949) == null) {
                break lookup;
            }
            missingId = 2131363966;
            if ((TextView) SwipeDragCallback.findDescendantView(memberLayout, 2131363966) == null) {
                break lookup;
            }
            // memberLayout has to be a ConstraintLayout; this cast throws ClassCastException
            // otherwise.
            ConstraintLayout memberRoot = (ConstraintLayout) memberLayout;
            MemberBinding bindingMember = new MemberBinding();
            bindingMember.root = memberRoot;
            bindingMember.contentLayout = contentLayout;
            bindingMember.imgMember = imgMember;
            bindingMember.textCustomerName = textCustomerName;
            bindingMember.textCustomerId = textCustomerId;
            bindingMember.recyclerCart = recyclerCart;
            bindingMember.textCartTotal = textCartTotal;
            bindingMember.textCartTimeout = textCartTimeout;
            bindingMember.selectionLayout = selectionLayout;
            // The cart list and total under the names the cart button (ClickHandlers 2) reads.
            bindingMember.cartList = recyclerCart;
            bindingMember.totalText = textCartTotal;

            // Back to the whole screen for the group and product lists.
            parent = view;
            missingId = 2131363943;
            RecyclerView recyclerGroup = (RecyclerView) SwipeDragCallback.findDescendantView(view, 2131363943);
            if (recyclerGroup == null) {
                break lookup;
            }
            missingId = 2131363944;
            RecyclerView recyclerProduct = (RecyclerView) SwipeDragCallback.findDescendantView(view, 2131363944);
            if (recyclerProduct == null) {
                break lookup;
            }
            missingId = 2131363946;
            View paymentLayout = SwipeDragCallback.findDescendantView(view, 2131363946);
            if (paymentLayout == null) {
                break lookup;
            }

            // Payment-panel views are searched under paymentLayout; the two option layouts kept
            // here get the first two click handlers in onViewCreated.
            parent = paymentLayout;
            missingId = 2131363936;
            if ((TextView) SwipeDragCallback.findDescendantView(paymentLayout, 2131363936) == null) {
                break lookup;
            }
            missingId = 2131363937;
            if ((TextView) SwipeDragCallback.findDescendantView(paymentLayout, 2131363937) == null) {
                break lookup;
            }
            missingId = 2131363938;
            if ((TextView) SwipeDragCallback.findDescendantView(paymentLayout, 2131363938) == null) {
                break lookup;
            }
            missingId = 2131363939;
            if ((TextView) SwipeDragCallback.findDescendantView(paymentLayout, 2131363939) == null) {
                break lookup;
            }
            missingId = 2131363940;
            if ((TextView) SwipeDragCallback.findDescendantView(paymentLayout, 2131363940) == null) {
                break lookup;
            }
            missingId = 2131363941;
            if ((TextView) SwipeDragCallback.findDescendantView(paymentLayout, 2131363941) == null) {
                break lookup;
            }
            missingId = 2131363945;
            if ((ConstraintLayout) SwipeDragCallback.findDescendantView(paymentLayout, 2131363945) == null) {
                break lookup;
            }
            missingId = 2131363947;
            if ((ImageView) SwipeDragCallback.findDescendantView(paymentLayout, 2131363947) == null) {
                break lookup;
            }
            missingId = 2131363948;
            if ((ConstraintLayout) SwipeDragCallback.findDescendantView(paymentLayout, 2131363948) == null) {
                break lookup;
            }
            missingId = 2131363949;
            if ((TextView) SwipeDragCallback.findDescendantView(paymentLayout, 2131363949) == null) {
                break lookup;
            }
            missingId = 2131363950;
            ConstraintLayout firstOption = (ConstraintLayout) SwipeDragCallback.findDescendantView(paymentLayout, 2131363950);
            if (firstOption == null) {
                break lookup;
            }
            missingId = 2131363951;
            if ((ImageView) SwipeDragCallback.findDescendantView(paymentLayout, 2131363951) == null) {
                break lookup;
            }
            missingId = 2131363952;
            if (SwipeDragCallback.findDescendantView(paymentLayout, 2131363952) == null) {
                break lookup;
            }
            missingId = 2131363953;
            if ((TextView) SwipeDragCallback.findDescendantView(paymentLayout, 2131363953) == null) {
                break lookup;
            }
            missingId = 2131363954;
            if ((TextView) SwipeDragCallback.findDescendantView(paymentLayout, 2131363954) == null) {
                break lookup;
            }
            missingId = 2131363955;
            ConstraintLayout secondOption = (ConstraintLayout) SwipeDragCallback.findDescendantView(paymentLayout, 2131363955);
            if (secondOption == null) {
                break lookup;
            }
            missingId = 2131363956;
            if ((ImageView) SwipeDragCallback.findDescendantView(paymentLayout, 2131363956) == null) {
                break lookup;
            }
            missingId = 2131363957;
            if (SwipeDragCallback.findDescendantView(paymentLayout, 2131363957) == null) {
                break lookup;
            }
            missingId = 2131363958;
            if ((TextView) SwipeDragCallback.findDescendantView(paymentLayout, 2131363958) == null) {
                break lookup;
            }
            missingId = 2131363959;
            if ((TextView) SwipeDragCallback.findDescendantView(paymentLayout, 2131363959) == null) {
                break lookup;
            }
            missingId = 2131363960;
            if ((ImageView) SwipeDragCallback.findDescendantView(paymentLayout, 2131363960) == null) {
                break lookup;
            }
            missingId = 2131363961;
            if ((ImageView) SwipeDragCallback.findDescendantView(paymentLayout, 2131363961) == null) {
                break lookup;
            }
            missingId = 2131363967;
            if ((ImageView) SwipeDragCallback.findDescendantView(paymentLayout, 2131363967) == null) {
                break lookup;
            }
            ConstraintLayout paymentRoot = (ConstraintLayout) paymentLayout;
            // The fragment later reads three fields of this holder: root for the panel's
            // visibility, firstOption and secondOption for their clicks.
            LayoutHolder holderPayment = new LayoutHolder(paymentRoot, firstOption, secondOption, 23);

            parent = view;
            missingId = 2131363962;
            TextView textQuantity = (TextView) SwipeDragCallback.findDescendantView(view, 2131363962);
            if (textQuantity == null) {
                break lookup;
            }
            missingId = 2131363963;
            TextView textTotal = (TextView) SwipeDragCallback.findDescendantView(view, 2131363963);
            if (textTotal == null) {
                break lookup;
            }
            missingId = 2131363964;
            if ((TextView) SwipeDragCallback.findDescendantView(view, 2131363964) == null) {
                break lookup;
            }
            missingId = 2131363965;
            ConstraintLayout cartLayout = (ConstraintLayout) SwipeDragCallback.findDescendantView(view, 2131363965);
            if (cartLayout == null) {
                break lookup;
            }
            // The inflated root is what the method returns, so this cast requires the layout's
            // root to be a ConstraintLayout.
            ConstraintLayout constraintLayoutTouch = (ConstraintLayout) view;
            CalendarBinding newBinding = new CalendarBinding();
            newBinding.timeoutText = textTimeOut;
            newBinding.storeNameText = textBrandName;
            newBinding.homeButton = imageHome;
            // cartBinding and memberBinding point to one MemberBinding, so a change through either
            // name reaches the same views.
            newBinding.cartBinding = bindingMember;
            newBinding.groupRecycler = recyclerGroup;
            newBinding.itemRecycler = recyclerProduct;
            newBinding.paymentHolder = holderPayment;
            newBinding.quantityText = textQuantity;
            newBinding.totalText = textTotal;
            newBinding.cartButton = cartLayout;
            newBinding.memberBinding = bindingMember;
            newBinding.discountLayout = new widgets.MinQuantityBinding(paymentRoot, paymentRoot);
            this.binding = newBinding;
            return constraintLayoutTouch;
        }
        // Reached only through a break; getResourceName turns the numeric ID into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(missingId)));
    }

    /**
     * Stops the countdown before the views go, then detaches the three list adapters so none stays
     * attached to a destroyed RecyclerView.
     */
    @Override
    public final void onDestroyView() {
        this.cancelTimeout();
        CalendarBinding val1 = this.binding;
        if (val1 != null) {
            val1.itemRecycler.setAdapter(null);
            val1.groupRecycler.setAdapter(null);
            (val1.cartBinding).recyclerCart.setAdapter(null);
        }

        super.onDestroyView();
        // Cleared after super, so later scheduleTimeout and tickTimeout calls see null and stop.
        this.binding = null;
    }

    /**
     * Hiding stops the countdown; showing again restarts it from zero only when the paymentHolder
     * panel is GONE (8 is View.GONE), the state in which tickTimeout keeps re-arming itself.
     */
    @Override
    public final void onHiddenChanged(boolean isHidden) {
        if (isHidden) {
            this.getParentActivity().logAlert("*KioskpageFragment onHiddenChanged: 시간초 정지");
            this.cancelTimeout();
        } else {
            CalendarBinding val2 = this.binding;
            // binding is read without a null check, so the view has to exist when the fragment is
            // shown.
            View paymentRoot = (ConstraintLayout) ((LayoutHolder) val2.paymentHolder).root;
            if (paymentRoot.getVisibility() == 8) {
                this.getParentActivity().logAlert("*KioskpageFragment onHiddenChanged: 시간초 재실행");
                this.timeoutCounter = 0;
                this.tickTimeout();
            }
        }
    }

    /**
     * Fills the store name, sets up both lists, loads groups and items, and wires the click
     * handlers.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        this.log("오픈");
        System.currentTimeMillis();
        DebugLog.debug();
        DebugLog.debug();
        DebugLog.detail();

        CalendarBinding viewBinding = this.binding;
        // MS_NAME from the default preferences, empty when unset.
        String storeName = getPrefs().getString("MS_NAME", "");
        viewBinding.storeNameText.setText(storeName);
        GridLayoutManager glmTouch = new GridLayoutManager(this.getParentActivity(), 3);
        ArrayList items = this.itemList;
        CustomActivity activity = this.getParentActivity();
        ProductListAdapter itemAdapter = new ProductListAdapter(1);
        itemAdapter.items = items;
        itemAdapter.uiHelper = activity;
        itemAdapter.selectedTracker = this;
        // Only the item adapter asks for stable IDs.
        itemAdapter.setHasStableIds(true);
        this.itemListAdapter = itemAdapter;
        RecyclerView itemRecycler = this.binding.itemRecycler;
        itemRecycler.setHasFixedSize(true);
        itemRecycler.setLayoutManager(glmTouch);
        itemRecycler.setAdapter(this.itemListAdapter);
        // Item animators are off on both lists, so the range notifications in refreshItemList and
        // loadGroups redraw without animation.
        itemRecycler.setItemAnimator(null);

        this.getParentActivity();
        LayoutFilter llmTouchGroup = new LayoutFilter(0);
        ArrayList groups = this.groupList;
        CustomActivity groupActivity = this.getParentActivity();
        ProductListAdapter groupAdapter = new ProductListAdapter(2);
        groupAdapter.items = groups;
        groupAdapter.uiHelper = groupActivity;
        groupAdapter.selectedTracker = this;
        this.itemGroupAdapter = groupAdapter;
        RecyclerView groupRecycler = this.binding.groupRecycler;
        groupRecycler.setHasFixedSize(true);
        groupRecycler.setLayoutManager(llmTouchGroup);
        groupRecycler.setAdapter(this.itemGroupAdapter);
        groupRecycler.setItemAnimator(null);
        // loadGroups uses itemGroupAdapter and ends in refreshItemList, which uses
        // itemListAdapter, so it has to run after both adapters are set.
        this.loadGroups();

        // Home uses a ClickHandler of kind 14 without the feedback wrapper.
        ClickHandler onclick = new ClickHandler(14, this);
        this.binding.homeButton.setOnClickListener(onclick);
        // ClickHandlers kinds 0 to 6 get one view each: 0 and 1 the two panel options, 2 the cart
        // button, 3 the member image, 4 and 5 the customer name and ID texts, 6 the selection
        // layout; only 2, 4 and 5 use the plain listener.
        setFeedbackClickListener(this, (ConstraintLayout) ((LayoutHolder) this.binding.paymentHolder).firstOption, new ClickHandlers(this, 0));
        setFeedbackClickListener(this, (ConstraintLayout) ((LayoutHolder) this.binding.paymentHolder).secondOption, new ClickHandlers(this, 1));
        setSimpleClickListener(this.binding.cartButton, new ClickHandlers(this, 2));
        setFeedbackClickListener(this, (this.binding.cartBinding).imgMember, new ClickHandlers(this, 3));
        setSimpleClickListener((this.binding.cartBinding).textCustomerName, new ClickHandlers(this, 4));
        setSimpleClickListener((this.binding.cartBinding).textCustomerId, new ClickHandlers(this, 5));
        setFeedbackClickListener(this, (this.binding.cartBinding).selectionLayout, new ClickHandlers(this, 6));
    }

    /**
     * Adds qty of an item to the cart: a matching plain row has its quantity raised, otherwise a
     * copy of item becomes a new row; either way the row's amounts come from AmountCalculator and
     * the cart button is shown. recalculateTotals is not called here.
     */
    public final void addToCart(ContentValues item, int qty) {
        item.toString();

        DebugLog.debug();
        DebugLog.debug();

        ArrayList list = this.cartItems;

        // Index of the first matching row; stays -1 when none matches or the cart is empty.
        int lastIndex = -1;
        if (!list.isEmpty()) {
            Iterator itr = list.iterator();
            int idx = 0;

            while (itr.hasNext()) {
                ContentValues existTemp = (ContentValues) itr.next();
                // A row merges only when neither it nor the new item is linked (LINK missing or
                // empty), it has no OLDQTY, MEMO or SERVICE, and price, code, EXT1, EXT2 and tax
                // division are equal; Objects.equals treats two missing values as equal, so two
                // items both lacking EXT1 still match.
                if ((!existTemp.containsKey("LINK") || Objects.equals(existTemp.get("LINK"), ""))
                        && !existTemp.containsKey("OLDQTY")
                        && Objects.equals(existTemp.get("MM_SCOST"), item.get("MM_SCOST"))
                        && (!item.containsKey("LINK") || Objects.equals(item.get("LINK"), ""))
                        && (!existTemp.containsKey("MEMO") || Objects.equals(existTemp.get("MEMO"), ""))
                        && (!existTemp.containsKey("SERVICE") || Objects.equals(existTemp.get("SERVICE"), ""))
                        && Objects.equals(existTemp.get("MM_CODE"), item.get("MM_CODE"))
                        && Objects.equals(existTemp.get("EXT1"), item.get("EXT1"))
                        && Objects.equals(existTemp.get("EXT2"), item.get("EXT2"))
                        && Objects.equals(existTemp.get("MM_TAXDIV"), item.get("MM_TAXDIV"))) {
                    lastIndex = idx;
                    break;
                }

                ++idx;
            }
        }

        if (lastIndex != -1) {
            // QTY has to hold an integer string; the new quantity is the old one plus qty, e.g.
            // "2" plus 3 gives 5, and the row is repriced for that whole quantity.
            int resultQty = Integer.parseInt(((ContentValues) list.get(lastIndex)).get("QTY").toString()) + qty;
            String unitPrice = ((ContentValues) list.get(lastIndex)).get("MM_SCOST").toString();
            String quantity = String.valueOf(resultQty);
            String vatRate = ((ContentValues) list.get(lastIndex)).get("MM_VATRATE").toString();
            String taxableYn = ((ContentValues) list.get(lastIndex)).get("MM_TRGYN").toString();
            String taxDiv = ((ContentValues) list.get(lastIndex)).get("MM_TAXDIV").toString();

            HashMap calcResult = AmountCalculator.calculate(getPrefs(), unitPrice, quantity, vatRate, taxableYn, taxDiv);
            Double totalAmount = (Double) calcResult.get("totamt");

            ((ContentValues) list.get(lastIndex)).put("QTY", String.valueOf(resultQty));
            ((ContentValues) list.get(lastIndex)).put("TOTAMT", String.valueOf(totalAmount));
            // VATAMT is replaced from the calculator's vatamt, as TOTAMT was just above.
            CommonUtil.copyValue(calcResult, "vatamt", (ContentValues) list.get(lastIndex), "VATAMT");
            this.log("품목선택 : item-" + ((ContentValues) list.get(lastIndex)).get("MM_LNM") + " , totalqty-" + resultQty
                    + " , totamt-" + totalAmount);
        } else {
            // No match: the new row starts as a copy of every key in item.
            ContentValues newEntry = new ContentValues();
            newEntry.putAll(item);
            if (item.containsKey("EXT1")) {
                item.remove("EXT1");
            }

            if (item.containsKey("EXT2")) {
                item.remove("EXT2");
            }

            String unitPrice = item.get("MM_SCOST").toString();
            String quantity = String.valueOf(qty);
            String vatRate = item.get("MM_VATRATE").toString();
            String taxableYn = item.get("MM_TRGYN").toString();
            String taxDiv = item.get("MM_TAXDIV").toString();

            HashMap calcResult = AmountCalculator.calculate(getPrefs(), unitPrice, quantity, vatRate, taxableYn, taxDiv);
            // With a LINKQTY other than "0" the stored quantity is LINKQTY times qty, e.g. LINKQTY
            // "2" and qty 3 store QTY "6"; without one QTY is qty itself.
            if (newEntry.get("LINKQTY") != null && !newEntry.get("LINKQTY").equals("0")) {
                newEntry.put("QTY", String.valueOf(Integer.parseInt(newEntry.get("LINKQTY").toString()) * qty));
            } else {
                newEntry.put("QTY", String.valueOf(qty));
            }

            // A new row starts with no item discount; the nested expression below writes BILLDC,
            // TOTAMT and VATAMT, the amounts taken from calcResult's totamt and vatamt.
            newEntry.put("ITEMDC", "0");
            newEntry.put("VATAMT", LogUtil.putThenGet(newEntry, "TOTAMT",
                    LogUtil.putThenGet(newEntry, "BILLDC", "0", calcResult, "totamt"), calcResult, "vatamt"));
            list.add(newEntry);
            Object itemName = newEntry.get("MM_LNM");
            Object totalQty = newEntry.get("QTY");
            Object totalAmount = calcResult.get("totamt");
            Object categoryId = newEntry.get("MM_CATID");
            this.log("품목선택 : item-" + itemName + ", totalqty-" + totalQty + ", totamt-" + totalAmount + ", mm_catid-" + categoryId);
        }

        CalendarBinding viewBinding = this.binding;
        // The cart button appears as soon as the cart holds a row.
        viewBinding.cartButton.setVisibility(View.VISIBLE);
    }

    /**
     * Records one payment and saves the whole sale: builds the payment row, appends it to
     * payments, builds and saves the sale rows, and on success prepares the result child, starts
     * kitchen printing and shows the result; on failure the row is taken back and the store's
     * answer is shown as an alert.
     */
    public final void pay(String amount, int vatAmount, String van, int netAmount, int payDiv, String payCode) {
        DebugLog.debug();
        // A null payCode keeps the code already set, so a caller can set payCode first and pass
        // null.
        if (payCode != null) {
            this.payCode = payCode;
        }

        HashMap payData = new HashMap();
        String code = this.payCode;
        PaymentLabels labels = this.paymentNames;
        String payName;
        // The payment name depends on the code; only P03 also looks at payDiv, and its default
        // case, which the -1 from completePayment and payWithDefaults reaches, asks CardHelper to
        // name the division from the label list.
        switch (code) {
            case "P01":
                payName = labels.payNameP01();
                break;
            case "P02":
                payName = labels.payNameP02();
                break;
            case "P03":
                switch (String.valueOf(payDiv)) {
                    case "1":
                        payName = labels.payDivOneName();
                        break;
                    case "2":
                        payName = labels.payDivTwoName();
                        break;
                    case "3":
                        payName = labels.payDivThreeName();
                        break;
                    case "4":
                        payName = labels.payDivFourName();
                        break;
                    case "5":
                        payName = labels.payDivFiveName();
                        break;
                    case "6":
                        payName = labels.payDivSixName();
                        break;
                    case "7":
                        payName = labels.payDivSevenName();
                        break;
                    case "8":
                        payName = "LINEPAY";
                        break;
                    case "9":
                        payName = labels.payDivNineName();
                        break;
                    default:
                        payName = CardHelper.payDivName(String.valueOf(payDiv), labels.payDivNames());
                        break;
                }
                break;
            case "P08":
                payName = labels.payNameP08();
                break;
            default:
                payName = labels.defaultPayName();
                break;
        }

        // Keys queued in extraParams go into this payment only: they are copied and then cleared,
        // and the fixed keys put after them win on a shared name.
        HashMap rawData = this.extraParams;
        payData.putAll(rawData);
        rawData.clear();
        payData.put("PAYCD", this.payCode);
        payData.put("PAYNM", payName);
        payData.put("RECVAMT", amount);
        payData.put("PAYAMT", amount);
        payData.put("VATAMT", vatAmount);
        payData.put("NETAMT", netAmount);
        payData.put("VAN", van);
        // PAYDIV is stored only for a real division; -1 leaves the key out.
        if (payDiv != -1) {
            payData.put("PAYDIV", payDiv);
        }

        if (Objects.equals(this.payCode, "P01")) {
            payData.put("EXTNM", "N");
        }

        ArrayList payList = this.payments;
        payList.add(payData);
        payData.toString();

        DebugLog.debug();
        DebugLog.debug();

        // The last row is the one just added; its PAYAMT is rewritten as a double string, e.g.
        // "12000" becomes "12000.0", and CHGAMT gets the string of -1 * 0.0, which is "-0.0".
        int size = payList.size();
        Integer one = 1;
        String lastPayAmount = String.valueOf(((HashMap) payList.get(size - 1)).get("PAYAMT"));
        ((Map) payList.get(payList.size() - 1)).put("PAYAMT", String.valueOf(Double.parseDouble(lastPayAmount) + 0.0));
        ((Map) payList.get(payList.size() - 1)).put("CHGAMT", String.valueOf(-1 * 0.0));

        // The same sale type is passed to every builder call below.
        String saleType = this.payCodeDefault;
        SharedPreferences preferences = this.getPrefs();
        ArrayList cart = this.cartItems;
        // The sale's bill: the next number of the open day and shift ('00001' first), as the payment screen takes it
        this.orderNoPrefix = this.getDao().selectString(QueryBuilder.nextBillNumberQuery(preferences));
        // Item and payment rows both carry the bill number just read, so they have to be built
        // after that lookup.
        ArrayList itemRows = SaleRecordBuilder.buildItemRows(preferences, cart, this.orderNoPrefix, "", saleType, "1");
        itemRows.toString();
        DebugLog.debug();

        ArrayList payRows = SaleRecordBuilder.buildPaymentRows(this.getPrefs(), payList, this.orderNoPrefix, "", "1", saleType, "1");
        payRows.toString();
        DebugLog.debug();

        SharedPreferences headerPrefs = this.getPrefs();
        String billCount = String.valueOf(1);
        String pos = this.posCode;
        // The header is built from the finished item and payment rows, with one bill, the empty
        // customerId and posCode.
        ContentValues header = SaleRecordBuilder.buildHeader(headerPrefs, itemRows, payRows, billCount, "", saleType, "1", "", "", this.customerId, pos);
        header.toString();
        DebugLog.debug();

        // Order rows take the sale type with a leading "0", e.g. "8" becomes "08".
        ArrayList orderRows = BaseFragment.buildOrderRows(cart, "0".concat(saleType), this.orderNoPrefix, 1, "", null, 192);
        orderRows.toString();
        DebugLog.debug();

        PosOrderStore store = this.getDao();
        String userId = this.getPrefs().getString("userid", "SYS");
        // printOrder receives header, items, payments and order rows with the user ID from the
        // preferences ("SYS" when unset); any answer other than "success" counts as failure and
        // becomes the alert text.
        String result = store.printOrder(header, itemRows, payRows, orderRows, userId, this.getPrefs(), "");

        if (Objects.equals(result, "success")) {
            // the sale is saved: Home's and the Sales tab's figures are read again
            if (this.getParentActivity() instanceof ActivityMainT) new OverlayBinding((ActivityMainT) this.getParentActivity(), 4).run();
            // These six header fields form receiptKey below, joined in this order with no
            // separator.
            String brand = SalesDataUtils.getString(header, "TH_BRAND");
            String storeCode = SalesDataUtils.getString(header, "TH_STORE");
            String saleDate = SalesDataUtils.getString(header, "TH_DATE");
            String posNo = SalesDataUtils.getString(header, "TH_POS");
            String shift = SalesDataUtils.getString(header, "TH_SHIFT");
            String bill = SalesDataUtils.getString(header, "TH_BILL");
            // Both sequence queries use the first order time from the header; the allSelectNoSeq
            // row is only logged, while the selectNoSeq row's NO_INDEX becomes the order number.
            ContentValues allNoSeq = this.getDao().selectRow(QueryBuilder.noSeqQuery(
                    SalesDataUtils.parseTime(SalesDataUtils.getString(header, "TH_FIRSTORDERTIME")), "allSelectNoSeq", ""), null);
            SalesDataUtils.getString(header, "TH_FIRSTORDERTIME");
            allNoSeq.toString();
            DebugLog.debug();

            ContentValues noSeq = this.getDao().selectRow(QueryBuilder.noSeqQuery(
                    SalesDataUtils.parseTime(SalesDataUtils.getString(header, "TH_FIRSTORDERTIME")), "selectNoSeq", ""), null);
            SalesDataUtils.getString(header, "TH_FIRSTORDERTIME");
            noSeq.toString();
            DebugLog.debug();

            String orderNo = noSeq.get("NO_INDEX").toString();
            // NO_INDEX has to parse as an integer; it is stored in the header as TH_ORDER and
            // shown on the result page.
            header.put("TH_ORDER", Integer.valueOf(Integer.parseInt(orderNo)));
            String firstOrderTime = SaleUtils.toFirstOrderTime(SalesDataUtils.getString(header, "TH_FIRSTORDERTIME"));

            // The saved sale stays available to the result page through getPaidValues,
            // getPaidItems and getPaidGroups until resetState clears it.
            this.pendingValues.putAll(header);
            this.pendingItems.addAll(itemRows);
            this.pendingGroups.addAll(payRows);
            this.receiptKey = brand + storeCode + saleDate + posNo + shift + bill;
            DebugLog.debug();
            PaymentMessages.initialized2 = true;

            ReceiptFragment fragment = this.getOrderFragment();
            String key = this.receiptKey;

            // The result child is reset for this sale: marked unfinished, its item list emptied
            // and refilled below, and the header merged into its values.
            fragment.finished = false;
            ArrayList items = fragment.items;
            items.clear();
            fragment.values.putAll(header);

            // A sale amount whose whole part is 0 is shown as 0.0; otherwise the header value is
            // used, e.g. "0.4" shows 0 and "1500" shows 1,500.
            double saleAmount = (int) Double.parseDouble(header.get("TH_SALEAMT").toString()) != 0
                    ? JsonValues.getDouble(header, "TH_SALEAMT") : 0.0;
            ApiClient fragmentBinding = fragment.binding;
            Double amountValue = saleAmount;
            // #,##0.## groups thousands and keeps at most two decimals, e.g. 12500.0 becomes
            // "12,500" and 1234.5 becomes "1,234.5"; a value that cannot be parsed falls back to
            // "0".
            NumberFormat formatter = new DecimalFormat("#,##0.##");
            String formatted;
            try {
                formatted = formatter.format(Double.parseDouble(amountValue.toString().replace(",", "")));
            } catch (Exception e) {
                formatted = formatter.format(0L);
            }

            String amountText = formatted.concat("원");
            fragmentBinding.amountText.setText(amountText);

            ApiClient orderBinding = fragment.binding;
            orderBinding.orderNoText.setText(orderNo);

            items.addAll(itemRows);

            // The result child gets the receipt key, its flag is raised and any pending result
            // cleared before printing starts.
            fragment.receiptText = key;
            fragment.flag = true;
            fragment.pendingResult = null;

            // resultListener is what the print path reports to: 1 when there is nothing to print,
            // 2 when no printer is set up or printing throws.
            PaymentCallback resultListener = new PaymentCallback(fragment, header, itemRows, payRows, 3);

            SharedPreferences fragmentPrefs = fragment.sharedPreferences;
            // Kitchen rows are looked up through the result child's own preferences and database,
            // by brand (a default code when unset), store, the store's open date, order number and
            // first order time.
            String brandCode = SqlUtils.getPrefString(fragmentPrefs, "sharedPreferences", "brand", "99999999");
            String storeId = fragmentPrefs.getString("store", "");
            String kitchenQuery = QueryBuilder.kitchenOrderQuery(brandCode, storeId,
                    StringFormatter.getStoreValue(fragmentPrefs, storeId, "opendate", ""), orderNo, firstOrderTime);

            PosOrderStore salesDatabase = fragment.salesDatabase;
            ArrayList kitchenRows = salesDatabase.selectList(kitchenQuery, null);
            kitchenRows.toString();
            DebugLog.debug();

            // Without kitchen rows the result listener is told 1 directly.
            if (kitchenRows.isEmpty()) {
                DebugLog.debug();
                resultListener.onResult(one);
            } else {
                CallbackDispatcher printer = new CallbackDispatcher(fragment, 12, resultListener);
                try {
                    if (kitchenRows.isEmpty()) {
                        DebugLog.debug();
                        printer.onResult(one);
                    } else if (salesDatabase.selectRows(QueryBuilder.getPrinterQuery(fragmentPrefs), null).isEmpty()) {
                        DebugLog.debug();
                        printer.onResult(2);
                    } else {
                        // With printers, a loading overlay is shown and KitchenOrderPrinter prints
                        // the rows; its outcome reaches printer through ResultHandler2 and
                        // ResultDispatcher kind 7.
                        ResultDispatcher authResult = new ResultDispatcher(7, printer);
                        fragment.parentActivity.showLoading(fragment.parentActivity, fragment.messages.printingText());
                        PrinterCommands.initPrinter();
                        MultiRoleDispatcher dispatcher = new MultiRoleDispatcher(11);
                        new KitchenOrderPrinter(fragment.parentActivity).printOrders(kitchenRows, false,
                                new ResultHandler2(dispatcher, fragment, authResult, 12));
                    }
                } catch (Exception e) {
                    e.toString();
                    DebugLog.debug();
                    // An exception anywhere in this path also reports 2.
                    printer.onResult(2);
                }
            }

            // The result child is shown whether or not there were kitchen rows to print.
            this.switchPaymentView(this.resultDescriptor, true);
        } else {
            // Failure takes the just-added payment row back out, so a retry does not leave a
            // duplicate in payments.
            payList.remove(payList.size() - 1);
            CustomActivity.showAlert(this.getParentActivity(), 1000, result, 2000L, true, 16);
        }
    }

    /**
     * True when the selected cart row has neither a positive ITEMDC nor a positive BILLDC; e.g.
     * ITEMDC "500" gives false. selectedItemIndex has to point at a row: -1 throws
     * IndexOutOfBoundsException, which adjustSelectedQuantity catches.
     */
    public final boolean isNoDiscount() {
        DebugLog.debug();
        ArrayList list = this.cartItems;
        double discount;
        if (((ContentValues) list.get(this.selectedItemIndex)).containsKey("ITEMDC")
                && ((ContentValues) list.get(this.selectedItemIndex)).getAsDouble("ITEMDC") > 0.0) {
            Number itemDiscount = ((ContentValues) list.get(this.selectedItemIndex)).getAsDouble("ITEMDC");
            discount = itemDiscount.doubleValue() + 0.0;
        } else {
            discount = 0.0;
        }

        if (((ContentValues) list.get(this.selectedItemIndex)).containsKey("BILLDC")
                && ((ContentValues) list.get(this.selectedItemIndex)).getAsDouble("BILLDC") > 0.0) {
            Number billDiscount = ((ContentValues) list.get(this.selectedItemIndex)).getAsDouble("BILLDC");
            discount += billDiscount.doubleValue();
        }

        if (discount > 0.0) {
            return false;
        }
        DebugLog.debug();
        return true;
    }

    /**
     * Opens the timeout alert activity only while its shown flag is unset: alertLevel is the
     * constant 1, so only JsonParser.shown1 is checked and set, and this method never clears it.
     */
    public final void showTimeoutAlert(String msg, int resultCode) {
        switch (alertLevel) {
            case 1:
                if (JsonParser.shown1) {
                    return;
                }
                JsonParser.shown1 = true;
                break;
            case 2:
                if (JsonParser.shown2) {
                    return;
                }
                JsonParser.shown2 = true;
                break;
            case 3:
                if (JsonParser.shown3) {
                    return;
                }
                JsonParser.shown3 = true;
                break;
            case 4:
                if (JsonParser.shown4) {
                    return;
                }
                JsonParser.shown4 = true;
                break;
            case 5:
                if (JsonParser.shown5) {
                    return;
                }
                JsonParser.shown5 = true;
                break;
            default:
                if (JsonParser.shown6) {
                    return;
                }
                JsonParser.shown6 = true;
                break;
        }

        this.log("customTimeoutAlert 오픈 : ");
        // The alert gets this fragment's tag, the screen tag, the message and resultCode, which is
        // also sent as requestCode; its result returns through timeoutLauncher.
        Intent val4 = new Intent(this.getParentActivity(), ActivityTimeoutAlert.class);
        val4.putExtra("tag", getTag());
        val4.putExtra("scr", orderTag);
        val4.putExtra("time", 10000L);
        val4.putExtra("msg", msg);
        val4.putExtra("resultCode", resultCode);
        val4.putExtra("confirm", true);
        val4.putExtra("level", alertLevel);
        val4.putExtra("requestCode", resultCode);
        timeoutLauncher.launch(val4);
    }

    /**
     * Removes the cart row at idx: a linked row takes every row sharing its link key with it, a
     * row with OLDQTY is kept but loses its discounts and is sent to zero through changeQuantity,
     * and the totals are rebuilt; an idx below zero or past the end changes no row.
     */
    public final void removeItem(int idx) {
        this.lastItemIndex = idx;
        DebugLog.debug();
        if (this.lastItemIndex >= 0) {
            ArrayList list = this.cartItems;
            if (list.size() > this.lastItemIndex) {
                DebugLog.debug();
                if (((ContentValues) list.get(this.lastItemIndex)).containsKey("LINK")
                        && !((ContentValues) list.get(this.lastItemIndex)).get("LINK").equals("")) {
                    DebugLog.debug();
                    // The link key is LINK without its first letter; the letter tells the head row
                    // (H) from its linked rows, e.g. "H7" and "L7" share key "7".
                    String linkKey = ((ContentValues) list.get(this.lastItemIndex)).get("LINK").toString()
                            .substring(1, ((ContentValues) list.get(this.lastItemIndex)).get("LINK").toString().length());
                    String removedItemName = "";

                    // Walking from the end keeps the lower indices valid while rows are removed.
                    for (int i = list.size() - 1; -1 < i; --i) {
                        if (((ContentValues) list.get(i)).get("LINK") != null && !((ContentValues) list.get(i)).get("LINK").equals("")) {
                            String linkVal = ((ContentValues) list.get(i)).get("LINK").toString()
                                    .substring(1, ((ContentValues) list.get(i)).get("LINK").toString().length());
                            if (linkVal.equals(linkKey)) {
                                // Reaching the head row moves lastItemIndex to it, so the removal
                                // notification that follows uses the head's position.
                                if (JsonValues.substringOf((ContentValues) list.get(i), "LINK", 0, 1, "substring(...)").equals("H")) {
                                    this.lastItemIndex = i;
                                }

                                if (!((ContentValues) list.get(i)).containsKey("OLDQTY")) {
                                    Object qty = ((ContentValues) list.get(this.lastItemIndex)).get("QTY");
                                    Object itemName = ((ContentValues) list.get(this.lastItemIndex)).get("MM_LNM");
                                    removedItemName = removedItemName + "(" + qty + ")" + itemName + "\n";
                                    list.remove(i);
                                    this.itemCartAdapter.notifyItemRemoved(this.lastItemIndex);
                                } else {
                                    ((ContentValues) list.get(i)).remove("ITEMDC");
                                    ((ContentValues) list.get(i)).remove("BILLDC");
                                    // Passing minus the row's quantity aims at zero;
                                    // changeQuantity also sets lastItemIndex to i.
                                    this.changeQuantity(-JsonValues.getInt((ContentValues) list.get(i), "QTY"), i);
                                }
                            }
                        }
                    }
                } else {
                    DebugLog.debug();
                    // An unlinked row is removed outright unless it has OLDQTY; then it stays,
                    // with its discounts dropped and its quantity sent to zero.
                    if (!((ContentValues) list.get(this.lastItemIndex)).containsKey("OLDQTY")) {
                        DebugLog.debug();
                        list.remove(this.lastItemIndex);
                        this.itemCartAdapter.notifyItemRemoved(this.lastItemIndex);
                    } else {
                        DebugLog.debug();
                        ((ContentValues) list.get(this.lastItemIndex)).remove("ITEMDC");
                        ((ContentValues) list.get(this.lastItemIndex)).remove("BILLDC");
                        this.changeQuantity(-JsonValues.getInt((ContentValues) list.get(this.lastItemIndex), "QTY"), this.lastItemIndex);
                    }

                    DebugLog.debug();
                    if (this.lastItemIndex > list.size() - 1) {
                        DebugLog.debug();
                        this.lastItemIndex = -1;
                    }
                }

                DebugLog.debug();
                // The index is cleared and the whole list refreshed, since a removal shifts every
                // row after it.
                this.lastItemIndex = -1;
                this.itemCartAdapter.notifyItemRangeChanged(0, list.size());
                // An emptied cart shows total 0 and raises the alert with code 1134 instead of
                // recalculating.
                if (!list.isEmpty()) {
                    this.recalculateTotals();
                } else {
                    CalendarBinding val10 = this.binding;
                    (val10.cartBinding).textCartTotal.setText("0");
                    this.showTimeoutAlert("장바구니에 담긴 상품이 없습니다.\n주문화면으로 돌아갑니다.", 1134);
                }
            }
        }
    }

    /**
     * All screen logging goes to the parent activity's logAlert.
     */
    public final void log(String text) {
        this.getParentActivity().logAlert(text);
    }

    /**
     * Clears every per-sale value: totals, payments, queued extras, cart, selections, bill number
     * and the saved sale kept for the result page; the group selection goes back to the first
     * group. Views are not touched.
     */
    public final void resetState() {
        this.totalQuantity = 0;
        this.totalAmount = 0.0;
        this.totalDiscount = 0.0;
        this.payableAmount = 0.0;
        this.orderNoPrefix = "";
        this.payments.clear();
        this.extraParams.clear();
        this.payCode = "";
        this.totalVat = 0.0;
        this.taxableAmount = 0.0;
        this.unusedAmount = 0.0;
        this.lastInputQty = "";
        this.cartItems.clear();
        this.selectedItemIndex = -1;
        this.lastItemIndex = -1;
        this.selectedGroupIndex = 0;
        this.receiptKey = "";
        this.pendingValues.clear();
        this.pendingItems.clear();
        this.pendingGroups.clear();
    }

    /**
     * Starts over for the next customer: the activity's session and isOrdering are reset, all sale
     * state is cleared, the order view is rebuilt with an empty cart and the result child is
     * hidden.
     */
    public final void restartOrder() {
        this.getParentActivity().resetSession();
        this.isOrdering = false;
        this.resetState();
        this.showOrderView();
        androidx.fragment.app.FragmentManager manager = getChildFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
        transaction.hide(this.getOrderFragment());
        // commitAllowingStateLoss lets this run after the host has saved its state, as when the
        // idle countdown fires in the background, without throwing; the hide is then not kept if
        // the host is recreated.
        transaction.commitAllowingStateLoss();
    }

    public final PosOrderStore getDao() {
        return this.dao;
    }

    /**
     * Replaces itemList with the items of the group at selectedGroupIndex; with no groups the list
     * stays empty.
     */
    public final void refreshItemList() {
        ProductListAdapter adapter = this.itemListAdapter;
        ArrayList list = this.itemList;
        // Removal is reported with the old size before clearing, insertion with the new size after
        // filling; e.g. 12 old items and 8 new give a removal of 12 and an insertion of 8.
        adapter.notifyItemRangeRemoved(0, list.size());
        list.clear();
        ArrayList groups = this.groupList;
        if (!groups.isEmpty()) {
            // selectedGroupIndex has to be below the group count; clearCart and loadGroups leave
            // the stored index as it is.
            Object group = groups.get(selectedGroupIndex);
            list.addAll(TouchItemCache.itemsForGroup((ContentValues) group));
            this.itemListAdapter.notifyItemRangeInserted(0, list.size());
            list.size();
            DebugLog.debug();
        }
    }

    public final CustomActivity getParentActivity() {
        return this.parentActivity;
    }

    /**
     * The two children: the result page (ReceiptFragment, tag resultDescriptor) is built by
     * payAuthFragmentLazy (kind 0) and the payment page (KioskPaymentFragment, tag
     * payAuthDescriptor) by orderFragmentLazy (kind 1).
     */
    public final ReceiptFragment getOrderFragment() {
        return (ReceiptFragment) payAuthFragmentLazy.getValue();
    }

    public final KioskPaymentFragment getPayAuthFragment() {
        return (KioskPaymentFragment) orderFragmentLazy.getValue();
    }

    public final SharedPreferences getPrefs() {
        return this.prefs;
    }

    /**
     * Changes a cart row's quantity by delta and reprices it. index -1 targets selectedItemIndex;
     * any other index targets that row through lastItemIndex and also handles linked rows.
     * Reaching zero removes a row without OLDQTY through removeItem, and each path that changes a
     * row ends in recalculateTotals.
     */
    public final void changeQuantity(int delta, int index) {
        DebugLog.debug();
        ArrayList list = this.cartItems;
        if (index == -1) {
            DebugLog.debug();
            DebugLog.debug();
            String qty;
            // A row without QTY is treated as quantity 1.
            if (((ContentValues) list.get(this.selectedItemIndex)).get("QTY") != null) {
                DebugLog.debug();
                qty = ((ContentValues) list.get(this.selectedItemIndex)).get("QTY").toString();
            } else {
                qty = "1";
            }

            DebugLog.debug();
            // An increase is refused when the quantity is exactly "99".
            if (delta > 0 && Objects.equals(qty, "99")) {
                DebugLog.debug();
                return;
            }

            // Zero removes the row unless it has OLDQTY; an OLDQTY row goes on below and is stored
            // with quantity 0. Example: QTY "1" and delta -1 remove a plain row.
            if (Integer.parseInt(qty) + delta == 0) {
                DebugLog.debug();
                if (!((ContentValues) list.get(this.selectedItemIndex)).containsKey("OLDQTY")) {
                    DebugLog.debug();
                    this.removeItem(this.selectedItemIndex);
                    return;
                }
            } else if (delta < 0 && Objects.equals(qty, "0")) {
                DebugLog.debug();
                return;
            }

            String newQty = String.valueOf(Integer.parseInt(qty) + delta);
            DebugLog.debug();
            String unitPrice = ((ContentValues) list.get(this.selectedItemIndex)).get("MM_SCOST").toString();
            String vatRate = ((ContentValues) list.get(this.selectedItemIndex)).get("MM_VATRATE").toString();
            String taxableYn = ((ContentValues) list.get(this.selectedItemIndex)).get("MM_TRGYN").toString();
            String taxDiv = ((ContentValues) list.get(this.selectedItemIndex)).get("MM_TAXDIV").toString();
            // The row is repriced for the whole new quantity, not by adding the amount of the
            // delta.
            HashMap calcResult = AmountCalculator.calculate(this.getPrefs(), unitPrice, newQty, vatRate, taxableYn, taxDiv);
            ((ContentValues) list.get(this.selectedItemIndex)).put("QTY", newQty);
            CommonUtil.copyValue(calcResult, "totamt", (ContentValues) list.get(this.selectedItemIndex), "TOTAMT");
            CommonUtil.copyValue(calcResult, "vatamt", (ContentValues) list.get(this.selectedItemIndex), "VATAMT");
            // A row whose LINK converts to a positive number and that carries SETITEMS also
            // reprices its options at the new quantity.
            if (((ContentValues) list.get(this.selectedItemIndex)).containsKey("LINK")
                    && JsonValues.toInt((ContentValues) list.get(this.selectedItemIndex), "LINK") > 0
                    && ((ContentValues) list.get(this.selectedItemIndex)).containsKey("SETITEMS")) {
                Object setItems = ((ContentValues) list.get(this.selectedItemIndex)).get("SETITEMS");
                // SETITEMS is a JSON array of option rows; each is repriced and the array is
                // written back with the new QTY, TOTAMT and VATAMT.
                ArrayList setList = SalesDataUtils.toContentValuesList(JsonParser.parse(setItems.toString()).getAsJsonArray());
                if (setList.size() > 0) {
                    Iterator iterator = setList.iterator();
                    int setTotal = 0;
                    int setVat = 0;
                    while (iterator.hasNext()) {
                        ContentValues setItem = (ContentValues) iterator.next();
                        String setCost = setItem.get("MM_SCOST").toString();
                        String setVatRate = setItem.get("MM_VATRATE").toString();
                        String setTaxableYn = setItem.get("MM_TRGYN").toString();
                        String setTaxDiv = setItem.get("MM_TAXDIV").toString();
                        HashMap setCalc = AmountCalculator.calculate(this.getPrefs(), setCost, newQty, setVatRate, setTaxableYn, setTaxDiv);
                        setItem.put("VATAMT", LogUtil.putThenGet(setItem, "TOTAMT",
                                LogUtil.putThenGet(setItem, "QTY", newQty, setCalc, "totamt"), setCalc, "vatamt"));
                        // SETTOTAMT and SETVATAMT sum the option amounts with each truncated to an
                        // int, e.g. 1500.7 and 800.2 give 2300.
                        setTotal += (int) Double.parseDouble(String.valueOf(setCalc.get("totamt")));
                        setVat += (int) Double.parseDouble(String.valueOf(setCalc.get("vatamt")));
                    }

                    ((ContentValues) list.get(this.selectedItemIndex)).put("SETTOTAMT", Integer.valueOf(setTotal));
                    ((ContentValues) list.get(this.selectedItemIndex)).put("SETVATAMT", Integer.valueOf(setVat));
                    ((ContentValues) list.get(this.selectedItemIndex)).put("SETITEMS", SalesDataUtils.toJsonArray(setList).toString());
                }
            }

            this.itemCartAdapter.notifyItemChanged(this.selectedItemIndex);
            this.lastInputQty = "";
            DebugLog.debug();
            this.recalculateTotals();
        } else {
            // The indexed path keeps the index in lastItemIndex; an index below zero or past the
            // end changes nothing.
            this.lastItemIndex = index;
            if (index >= 0) {
                int size = list.size();
                int current = this.lastItemIndex;
                if (size > current) {
                    if (((ContentValues) list.get(current)).containsKey("LINK")
                            && !((ContentValues) list.get(this.lastItemIndex)).get("LINK").equals("")) {
                        DebugLog.debug();
                        String qty;
                        if (((ContentValues) list.get(this.lastItemIndex)).get("QTY") != null) {
                            qty = ((ContentValues) list.get(this.lastItemIndex)).get("QTY").toString();
                        } else {
                            qty = "1";
                        }

                        // quantityMode is the constant "1", so the 1 to 99 rules apply here and
                        // the else branch is not reached.
                        if (Objects.equals(this.quantityMode, "1")) {
                            if (delta > 0 && Objects.equals(qty, "99")) {
                                return;
                            }

                            if (Integer.parseInt(qty) + delta == 0) {
                                if (!((ContentValues) list.get(this.lastItemIndex)).containsKey("OLDQTY")) {
                                    this.removeItem(this.lastItemIndex);
                                    return;
                                }
                            } else if (delta < 0 && Objects.equals(qty, "0")) {
                                return;
                            }
                        } else {
                            if (delta > 0 && Integer.parseInt(qty) == -1) {
                                return;
                            }

                            if (delta < 0 && Integer.parseInt(qty) == -99) {
                                return;
                            }
                        }

                        String linkType = JsonValues.substringOf((ContentValues) list.get(this.lastItemIndex), "LINK", 0, 1, "substring(...)");
                        String linkKey = ((ContentValues) list.get(this.lastItemIndex)).get("LINK").toString()
                                .substring(1, ((ContentValues) list.get(this.lastItemIndex)).get("LINK").toString().length());
                        // Linked option rows (L) cannot be changed on their own; they follow their
                        // head below.
                        if (linkType.equals("L")) {
                            return;
                        }

                        String newQty = String.valueOf(Integer.parseInt(qty) + delta);
                        String unitPrice = ((ContentValues) list.get(this.lastItemIndex)).get("MM_SCOST").toString();
                        String vatRate = ((ContentValues) list.get(this.lastItemIndex)).get("MM_VATRATE").toString();
                        String taxableYn = ((ContentValues) list.get(this.lastItemIndex)).get("MM_TRGYN").toString();
                        String taxDiv = ((ContentValues) list.get(this.lastItemIndex)).get("MM_TAXDIV").toString();
                        HashMap calcResult = AmountCalculator.calculate(this.getPrefs(), unitPrice, newQty, vatRate, taxableYn, taxDiv);
                        ((ContentValues) list.get(this.lastItemIndex)).put("QTY", newQty);
                        CommonUtil.copyValue(calcResult, "totamt", (ContentValues) list.get(this.lastItemIndex), "TOTAMT");
                        CommonUtil.copyValue(calcResult, "vatamt", (ContentValues) list.get(this.lastItemIndex), "VATAMT");
                        // The options chosen for the head (SETITEMS) take its new quantity, and the line its options' amounts
                        // (SETTOTAMT, SETVATAMT), as the selected row's change reprices them.
                        ContentValues head = (ContentValues) list.get(this.lastItemIndex);
                        if (head.containsKey("SETITEMS")) {
                            ArrayList setList = SalesDataUtils.toContentValuesList(JsonParser.parse(head.get("SETITEMS").toString()).getAsJsonArray());
                            int setTotal = 0;
                            int setVat = 0;
                            for (Object option : setList) {
                                ContentValues setItem = (ContentValues) option;
                                HashMap setCalc = AmountCalculator.calculate(this.getPrefs(), setItem.get("MM_SCOST").toString(), newQty,
                                        setItem.get("MM_VATRATE").toString(), setItem.get("MM_TRGYN").toString(), setItem.get("MM_TAXDIV").toString());
                                setItem.put("VATAMT", LogUtil.putThenGet(setItem, "TOTAMT",
                                        LogUtil.putThenGet(setItem, "QTY", newQty, setCalc, "totamt"), setCalc, "vatamt"));
                                setTotal += (int) Double.parseDouble(String.valueOf(setCalc.get("totamt")));
                                setVat += (int) Double.parseDouble(String.valueOf(setCalc.get("vatamt")));
                            }
                            head.put("SETTOTAMT", Integer.valueOf(setTotal));
                            head.put("SETVATAMT", Integer.valueOf(setVat));
                            head.put("SETITEMS", SalesDataUtils.toJsonArray(setList).toString());
                        }

                        // Linked option rows directly following the head item share its link key
                        int linkedIndex = this.lastItemIndex + 1;
                        int listSize = list.size();
                        for (; linkedIndex < listSize && (((ContentValues) list.get(linkedIndex)).containsKey("LINK")
                                && !JsonValues.valueEquals((ContentValues) list.get(linkedIndex), "LINK", "")); linkedIndex++) {
                            String linkedKey = ((ContentValues) list.get(linkedIndex)).get("LINK").toString()
                                    .substring(1, ((ContentValues) list.get(linkedIndex)).get("LINK").toString().length());
                            if (!linkedKey.equals(linkKey)) {
                                break;
                            }

                            String linkedQty = ((ContentValues) list.get(linkedIndex)).get("QTY").toString();
                            String linkQty = ((ContentValues) list.get(linkedIndex)).get("LINKQTY").toString();
                            ContentValues linked = (ContentValues) list.get(linkedIndex);
                            int parsedQty = Integer.parseInt(linkedQty);
                            linked.put("QTY", String.valueOf(Integer.parseInt(linkQty) * delta + parsedQty));
                            String linkedCost = ((ContentValues) list.get(linkedIndex)).get("MM_SCOST").toString();
                            String linkedNewQty = ((ContentValues) list.get(linkedIndex)).get("QTY").toString();
                            String linkedVatRate = ((ContentValues) list.get(linkedIndex)).get("MM_VATRATE").toString();
                            String linkedTaxableYn = ((ContentValues) list.get(linkedIndex)).get("MM_TRGYN").toString();
                            String linkedTaxDiv = ((ContentValues) list.get(linkedIndex)).get("MM_TAXDIV").toString();
                            HashMap linkedCalc = AmountCalculator.calculate(this.getPrefs(), linkedCost, linkedNewQty, linkedVatRate, linkedTaxableYn, linkedTaxDiv);
                            CommonUtil.copyValue(linkedCalc, "totamt", (ContentValues) list.get(linkedIndex), "TOTAMT");
                            ((ContentValues) list.get(linkedIndex)).put("VATAMT", String.valueOf(linkedCalc.get("vatamt")));
                        }

                        // Several rows may have changed, so the whole list is refreshed and
                        // lastItemIndex is cleared.
                        this.itemCartAdapter.notifyDataSetChanged();
                        this.lastInputQty = "";
                        this.lastItemIndex = -1;
                        this.itemCartAdapter.notifyItemRangeChanged(0, list.size());
                        this.recalculateTotals();
                        return;
                    }

                    // Unlinked row: the same bounds and repricing as the selected-row path,
                    // without option handling; lastItemIndex keeps the index afterwards.
                    DebugLog.debug();
                    String qty;
                    if (((ContentValues) list.get(this.lastItemIndex)).get("QTY") != null) {
                        DebugLog.debug();
                        qty = ((ContentValues) list.get(this.lastItemIndex)).get("QTY").toString();
                    } else {
                        qty = "1";
                    }

                    DebugLog.debug();
                    if (Objects.equals(this.quantityMode, "1")) {
                        DebugLog.debug();
                        if (delta > 0 && Objects.equals(qty, "99")) {
                            DebugLog.debug();
                            return;
                        }

                        if (Integer.parseInt(qty) + delta == 0) {
                            DebugLog.debug();
                            if (!((ContentValues) list.get(this.lastItemIndex)).containsKey("OLDQTY")) {
                                DebugLog.debug();
                                this.removeItem(this.lastItemIndex);
                                return;
                            }
                        } else if (delta < 0 && Objects.equals(qty, "0")) {
                            DebugLog.debug();
                            return;
                        }
                    } else {
                        DebugLog.debug();
                        if (delta > 0 && Integer.parseInt(qty) == -1) {
                            DebugLog.debug();
                            return;
                        }

                        if (delta < 0 && Integer.parseInt(qty) == -99) {
                            DebugLog.debug();
                            return;
                        }
                    }

                    DebugLog.debug();
                    String newQty = String.valueOf(Integer.parseInt(qty) + delta);
                    String unitPrice = ((ContentValues) list.get(this.lastItemIndex)).get("MM_SCOST").toString();
                    String vatRate = ((ContentValues) list.get(this.lastItemIndex)).get("MM_VATRATE").toString();
                    String taxableYn = ((ContentValues) list.get(this.lastItemIndex)).get("MM_TRGYN").toString();
                    String taxDiv = ((ContentValues) list.get(this.lastItemIndex)).get("MM_TAXDIV").toString();
                    HashMap calcResult = AmountCalculator.calculate(this.getPrefs(), unitPrice, newQty, vatRate, taxableYn, taxDiv);
                    ((ContentValues) list.get(this.lastItemIndex)).put("QTY", newQty);
                    CommonUtil.copyValue(calcResult, "totamt", (ContentValues) list.get(this.lastItemIndex), "TOTAMT");
                    CommonUtil.copyValue(calcResult, "vatamt", (ContentValues) list.get(this.lastItemIndex), "VATAMT");
                    // Only the changed row is redrawn; the totals follow.
                    this.itemCartAdapter.notifyItemChanged(this.lastItemIndex);
                    this.lastInputQty = "";
                    DebugLog.debug();
                    this.recalculateTotals();
                }
            }
        }
    }

    /**
     * Prepares a new payment round: counter, sale type, bill number, payments, queued extras and
     * payment code are reset and the paymentHolder panel is shown, which stops tickTimeout from
     * re-arming. The cart is kept.
     */
    public final void resetOrderView() {
        this.timeoutCounter = 0;
        this.payCodeDefault = "8";
        this.orderNoPrefix = "";
        this.payments.clear();
        this.extraParams.clear();
        this.payCode = "";

        CalendarBinding viewBinding = this.binding;
        ((ConstraintLayout) ((LayoutHolder) viewBinding.paymentHolder).root).setVisibility(View.VISIBLE);
    }

    /**
     * Empties the cart, reloads groups and items, hides the cart panel and shows the paymentHolder
     * panel.
     */
    public final void showOrderView() {
        CustomActivity.setScreenName(this.getParentActivity(), "키오스크 주문화면");

        this.clearCart();
        CalendarBinding viewBinding = this.binding;
        (viewBinding.cartBinding).root.setVisibility(View.GONE);
        viewBinding = this.binding;
        ((ConstraintLayout) ((LayoutHolder) viewBinding.paymentHolder).root).setVisibility(View.VISIBLE);
    }

    /**
     * Clears the cart in two passes: rows with OLDQTY go to removeItem (heads and unlinked rows,
     * linked rows being handled with their head), the others are collected and removed together
     * after the loop; totals are then rebuilt and the order view shown. Any exception is logged
     * and the rest skipped.
     */
    public final void removeUnpaidItems() {
        try {
            ArrayList list = new ArrayList();
            ArrayList cart = this.cartItems;
            int size = cart.size();

            for (int i = 0; i < cart.size(); ++i) {
                if (((ContentValues) cart.get(i)).containsKey("OLDQTY")) {
                    if (((ContentValues) cart.get(i)).containsKey("LINK")
                            && !Objects.equals(((ContentValues) cart.get(i)).get("LINK"), "")) {
                        String linkType = ((ContentValues) cart.get(i)).get("LINK").toString().substring(0, 1);
                        if (linkType.equals("H")) {
                            this.removeItem(i);
                        }
                    } else {
                        this.removeItem(i);
                    }
                } else {
                    list.add(cart.get(i));
                }
            }

            if (!list.isEmpty()) {
                // Removing by set after the loop keeps the loop's indices from shifting;
                // notifyItemRangeRemoved reports the first list.size() positions.
                cart.removeAll(kotlin.collections.CollectionsKt.toSet(list));
                this.itemCartAdapter.notifyItemRangeRemoved(0, list.size());
            }

            this.recalculateTotals();
            // showOrderView also empties the cart and reloads both lists.
            this.showOrderView();
        } catch (Exception e) {
            e.toString();
            DebugLog.debug();
        }
    }

    /**
     * Changes the selected row's quantity only when it carries no discount; any exception, such as
     * no row being selected, is logged and dropped.
     */
    public final void adjustSelectedQuantity(int delta) {
        try {
            DebugLog.debug();
            if (this.isNoDiscount()) {
                DebugLog.debug();
                this.changeQuantity(delta, -1);
            }
        } catch (Exception e) {
            e.toString();
            DebugLog.debug();
        }
    }

    /**
     * Re-arms the countdown one second ahead; removing first keeps at most one tick pending. Does
     * nothing once the view is gone.
     */
    public final void scheduleTimeout() {
        if (this.binding == null) {
            return;
        }

        uiHandler.removeCallbacks(timeoutTask);
        uiHandler.postDelayed(timeoutTask, 1000L);
    }

    /**
     * Stops the countdown and resets its counter, so the next start counts from the full time.
     */
    public final void cancelTimeout() {
        this.timeoutCounter = 0;
        this.uiHandler.removeCallbacks(timeoutTask);
    }

    /**
     * Shows or hides the child named by type: showing one child hides the other, and the cart
     * panel's content area is shown or hidden with it; an unknown type does nothing.
     */
    public final void switchPaymentView(String type, boolean show) {
        androidx.fragment.app.FragmentManager manager;
        androidx.fragment.app.FragmentTransaction transaction;
        if (type.equals(resultDescriptor)) {
            if (show) {
                CalendarBinding viewBinding = this.binding;
                (viewBinding.cartBinding).contentLayout.setVisibility(View.VISIBLE);
                manager = getChildFragmentManager();
                transaction = manager.beginTransaction();
                transaction.hide(this.getPayAuthFragment());
                transaction.show(this.getOrderFragment());
                transaction.commit();
                // commit only schedules the transaction, so onShown runs before the child is
                // actually shown.
                this.getOrderFragment().onShown();
            } else {
                CalendarBinding viewBinding = this.binding;
                (viewBinding.cartBinding).contentLayout.setVisibility(View.GONE);
                manager = getChildFragmentManager();
                transaction = manager.beginTransaction();
                transaction.hide(this.getPayAuthFragment());
                transaction.hide(this.getOrderFragment());
                transaction.commit();
            }
        } else if (type.equals(this.payAuthDescriptor)) {
            if (show) {
                CalendarBinding viewBinding = this.binding;
                (viewBinding.cartBinding).contentLayout.setVisibility(View.VISIBLE);
                manager = getChildFragmentManager();
                transaction = manager.beginTransaction();
                /* Library internals (AndroidX Fragment: BackStackRecord hide/show and commitInternal, R8-inlined), kind payAuthDescriptor shown: written below as the public FragmentTransaction calls; kept for reading, not compiled.
                transaction.i(this.getOrderFragment());
                transaction.l(this.getPayAuthFragment());
                transaction.d(false);
                */
                transaction.hide(this.getOrderFragment());
                transaction.show(this.getPayAuthFragment());
                transaction.commit();
            } else {
                CalendarBinding viewBinding = this.binding;
                (viewBinding.cartBinding).contentLayout.setVisibility(View.GONE);
                /* Library internals (AndroidX Fragment: getChildFragmentManager, new BackStackRecord, hide and commitInternal, R8-inlined), kind payAuthDescriptor hidden: written below as the public FragmentTransaction calls; kept for reading, not compiled.
                manager = n();
                transaction = new c0.a_2(manager);
                transaction.i(this.getOrderFragment());
                transaction.i(this.getPayAuthFragment());
                transaction.d(false);
                */
                manager = getChildFragmentManager();
                transaction = manager.beginTransaction();
                transaction.hide(this.getOrderFragment());
                transaction.hide(this.getPayAuthFragment());
                transaction.commit();
            }
        }
    }

    /**
     * Rebuilds groupList from the cached item data, then refreshes the items of the selected
     * group.
     */
    public final void loadGroups() {
        ArrayList list = TouchItemCache.groupsOf(TouchItemCache.itemData);
        ProductListAdapter adapter = this.itemGroupAdapter;
        ArrayList range = this.groupList;
        // Removal is reported with the old size before clearing; the refill is reported as a full
        // data-set change.
        adapter.notifyItemRangeRemoved(0, range.size());
        range.clear();
        range.addAll(list);
        this.itemGroupAdapter.notifyDataSetChanged();
        range.size();
        DebugLog.debug();
        this.refreshItemList();
    }

    /**
     * Hides the cart button, empties the cart and reloads groups and items; totals are not
     * recalculated here.
     */
    public final void clearCart() {
        DebugLog.debug();
        CalendarBinding viewBinding = this.binding;
        viewBinding.cartButton.setVisibility(View.GONE);
        this.cartItems.clear();
        this.loadGroups();
    }

    /**
     * Rebuilds the quantity, amount, discount, VAT and taxable totals from every cart row, shows
     * the payable amount and quantity, and shows the cart button only when the cart is not empty.
     */
    public final void recalculateTotals() {
        this.totalQuantity = 0;
        this.totalAmount = 0.0;
        this.totalDiscount = 0.0;
        this.payableAmount = 0.0;
        this.totalVat = 0.0;
        this.taxableAmount = 0.0;

        ArrayList list = this.cartItems;
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            ContentValues values = (ContentValues) iterator.next();
            // Rows with a SERVICE value add nothing to any total.
            if (values.containsKey("SERVICE") && !values.get("SERVICE").equals("")) {
                continue;
            }

            // With sumofoptioncontyn "N", the default, linked option rows (L) are left out of the
            // quantity count, though their amounts still count.
            String sumOfOption = this.getPrefs().getString("sumofoptioncontyn", "N");
            if (sumOfOption.equals("N") && values.containsKey("LINK") && !JsonValues.valueEquals(values, "LINK", "")
                    && JsonValues.substringOf(values, "LINK", 0, 1, "substring(...)").equals("L")) {
                values.toString();
                DebugLog.debug();
            } else {
                this.totalQuantity += Integer.parseInt(values.get("QTY").toString());
            }

            String unitPrice = values.get("MM_SCOST").toString();
            String quantity = values.get("QTY").toString();
            String vatRate = values.get("MM_VATRATE").toString();
            String taxableYn = values.get("MM_TRGYN").toString();
            String taxDiv = values.get("MM_TAXDIV").toString();

            // The line amount is recomputed from price and quantity rather than read from TOTAMT,
            // while the VAT below is read from the stored VATAMT.
            HashMap calcResult = AmountCalculator.calculate(this.getPrefs(), unitPrice, quantity, vatRate, taxableYn, taxDiv);
            this.totalAmount += Double.parseDouble(String.valueOf(calcResult.get("totamt")));
            // ITEMDC and BILLDC each add to totalDiscount when present and not empty.
            if (values.get("ITEMDC") != null && !Objects.equals(values.get("ITEMDC"), "")) {
                this.totalDiscount = JsonValues.addDouble(values, "ITEMDC", this.totalDiscount);
                Double.parseDouble(values.get("ITEMDC").toString());
            }

            if (values.get("BILLDC") != null && !Objects.equals(values.get("BILLDC"), "")) {
                this.totalDiscount = JsonValues.addDouble(values, "BILLDC", this.totalDiscount);
                Double.parseDouble(values.get("BILLDC").toString());
            }

            // A missing or non-numeric VATAMT is logged and skipped.
            try {
                this.totalVat += Double.parseDouble(values.get("VATAMT").toString());
            } catch (Exception e) {
                e.toString();
                DebugLog.debug();
            }

            try {
                values.getAsString("MM_TAXDIV");
                calcResult.toString();
                DebugLog.debug();
                // Only tax division "2" adds to taxableAmount, as amount less ITEMDC; a row
                // without ITEMDC throws here, is logged and adds nothing.
                if (Objects.equals(values.getAsString("MM_TAXDIV"), "2")) {
                    this.taxableAmount += Double.parseDouble(String.valueOf(calcResult.get("totamt")))
                            - Double.parseDouble(values.get("ITEMDC").toString());
                }
            } catch (Exception e) {
                e.toString();
                DebugLog.debug();
            }

            // Set menus carry their component rows as JSON in SETITEMS
            try {
                // Option amounts add the stored TOTAMT of each SETITEMS entry; a parse failure
                // skips the rest of that row's options.
                if (!values.containsKey("SETITEMS")) {
                    continue;
                }
                Object setItems = values.get("SETITEMS");
                ArrayList setList = SalesDataUtils.toContentValuesList(JsonParser.parse(setItems.toString()).getAsJsonArray());
                if (setList.isEmpty()) {
                    continue;
                }
                Iterator setIterator = setList.iterator();
                while (setIterator.hasNext()) {
                    ContentValues setItem = (ContentValues) setIterator.next();
                    this.totalAmount += Double.parseDouble(setItem.get("TOTAMT").toString());
                    if (setItem.get("ITEMDC") != null && !Objects.equals(setItem.get("ITEMDC"), "")) {
                        this.totalDiscount += Double.parseDouble(setItem.get("ITEMDC").toString());
                        Double.parseDouble(setItem.get("ITEMDC").toString());
                    }

                    if (setItem.get("BILLDC") != null && !Objects.equals(setItem.get("BILLDC"), "")) {
                        this.totalDiscount += Double.parseDouble(setItem.get("BILLDC").toString());
                        Double.parseDouble(setItem.get("BILLDC").toString());
                    }

                    // Option VAT counts only when it is positive.
                    if (setItem.containsKey("VATAMT") && Double.parseDouble(setItem.get("VATAMT").toString()) > 0.0) {
                        this.totalVat += Double.parseDouble(setItem.get("VATAMT").toString());
                    }

                    try {
                        setItem.getAsString("MM_TAXDIV");
                        calcResult.toString();
                        DebugLog.debug();
                        if (Objects.equals(setItem.getAsString("MM_TAXDIV"), "2")) {
                            this.taxableAmount += Double.parseDouble(setItem.get("TOTAMT").toString())
                                    - Double.parseDouble(setItem.get("ITEMDC").toString());
                        }
                    } catch (Exception e) {
                        e.toString();
                        DebugLog.debug();
                    }
                }
            } catch (Exception e) {
                e.toString();
                DebugLog.debug();
            }
        }

        if (list.isEmpty()) {
            CalendarBinding viewBinding = this.binding;
            viewBinding.cartButton.setVisibility(View.GONE);
        } else {
            CalendarBinding viewBinding = this.binding;
            viewBinding.cartButton.setVisibility(View.VISIBLE);
        }

        // Example: rows of 3000 and 2000 with ITEMDC 500 on the first give totalAmount 5000,
        // totalDiscount 500 and payableAmount 4500.
        this.payableAmount = this.totalAmount - this.totalDiscount;
        CalendarBinding viewBinding = this.binding;
        // The same formatted amount goes to the screen total and the cart panel total, using the
        // activity's number format.
        String payable = SaleUtils.formatAmount(String.valueOf(this.payableAmount), this.getParentActivity().numberFormat);
        viewBinding.totalText.setText(payable);
        viewBinding = this.binding;
        (viewBinding.cartBinding).textCartTotal
                .setText(SaleUtils.formatAmount(String.valueOf(this.payableAmount), this.getParentActivity().numberFormat));
        viewBinding = this.binding;
        String quantityText = String.valueOf(this.totalQuantity);
        viewBinding.quantityText.setText(quantityText);
    }

    /**
     * One countdown tick: with no view it stops; once timeoutCounter has reached timeoutSeconds it
     * restarts the order; otherwise it shows the remaining count, advances the counter and re-arms
     * only while the paymentHolder panel is GONE.
     */
    public final void tickTimeout() {
        CalendarBinding b = this.binding;
        if (b == null) {
            this.cancelTimeout();
            return;
        }
        int counter = timeoutCounter;
        int limit = timeoutSeconds;
        // The restart comes on the tick that finds 30: counter 0 shows 30 and counter 29 shows 1,
        // so 31 ticks pass from a fresh start.
        if (counter >= limit) {
            timeoutCounter = 0;
            this.getParentActivity().logAlert("*시간초과 키오스크-주문화면 돌아가기");
            this.restartOrder();
            this.cancelTimeout();
            return;
        }
        String remain = String.valueOf(limit - counter);
        TextView timeout = b.timeoutText;
        timeout.setText(remain);
        (b.cartBinding).textCartTimeout.setText(timeout.getText());
        ++timeoutCounter;
        DebugLog.debug();
        // Once the panel is visible again (showOrderView, resetOrderView) the countdown stops
        // re-arming itself.
        if (((ConstraintLayout) ((LayoutHolder) b.paymentHolder).root).getVisibility() == 8) {
            this.scheduleTimeout();
        }
    }

    /** The paid order's header (pendingValues), as the receipt countdown reads it. */
    public ContentValues getPaidValues() {
        return pendingValues;
    }

    /** The paid order's item rows (pendingItems). */
    @SuppressWarnings("unchecked")
    public ArrayList<ContentValues> getPaidItems() {
        return pendingItems;
    }

    /** The paid order's payment rows (pendingGroups). */
    @SuppressWarnings("unchecked")
    public ArrayList<ContentValues> getPaidGroups() {
        return pendingGroups;
    }

    /** The local database (dao). */
    public PosOrderStore getOrderDao() {
        return dao;
    }

    /** The UI messages (userInfoFragment, the activity's repository). */
    public AppUtils getLang() {
        return userInfoFragment;
    }

    /** Changes the quantity of the cart row at lastItemIndex by delta (the cart card's -1/+1 buttons). */
    public final void incrementQuantity(int delta) {
        // With lastItemIndex at -1, changeQuantity treats this as a change to selectedItemIndex
        // instead.
        changeQuantity(delta, this.lastItemIndex);
    }

    // Names the kiosk's click handlers use.
    public final String payAuthTag = payAuthDescriptor;
    public final String paymentResultTag = resultDescriptor;

    /** Stops the idle timeout (cancelTimeout). */
    public final void pauseTimer() {
        cancelTimeout();
    }

    /** Recomputes the cart totals (recalculateTotals). */
    public final void refreshCartSummary() {
        recalculateTotals();
    }

    /** Hides the cart view over the menu. */
    public final void closeCartView() {
        (this.binding.cartBinding).root.setVisibility(View.GONE);
    }

    /** The payment child's approved payment: pay() with no payment division (-1). */
    public final void completePayment(String amount, int vatAmount, String van, int netAmount, String payCode) {
        // With payDiv -1 no PAYDIV key is stored, and a P03 payment is named through CardHelper in
        // the default case.
        pay(amount, vatAmount, van, netAmount, -1, payCode);
    }

    // The names the kiosk's alert results (app.customer.ResultDispatcher kind 7) use.
    // The names the activity-result handler (app.customer.ResultDispatcher) uses for the members above.

    /** The screen's log tag (orderTag). */
    public final String getTitle() {
        return orderTag;
    }

    public final void logAction(String text) {
        log(text);
    }

    /** An alert was closed without a choice: the idle countdown goes on. */
    public final void handleCanceled() {
        // The counter is not reset, so the countdown resumes from where it stood.
        scheduleTimeout();
    }

    /** "Clear all" was confirmed: the cart is emptied and the order starts over. */
    public final void reloadOrders() {
        restartOrder();
    }

    /** Kiosk mode ends: the idle countdown stops. */
    public final void finishKioskMode() {
        cancelTimeout();
    }

    /** Kiosk mode ends: the cart and the sale state are cleared. */
    public final void resetOrderScreen() {
        // Only the state is cleared; the lists and panels keep what they show until showOrderView
        // or restartOrder runs.
        resetState();
    }

    /** An option item chosen in the option screen goes into the cart (addToCart). */
    public final void addOrderItem(ContentValues item, int qty) {
        addToCart(item, qty);
    }

    /** The cart totals after the cart changed (recalculateTotals). */
    public final void refreshOrderList() {
        recalculateTotals();
    }

    /** The items of the selected group again (refreshItemList). */
    public final void refreshMenu() {
        refreshItemList();
    }

    /** The amount the payment child charges: the cart total less its discounts (payableAmount). */
    @Override
    public final double getNetPrice() {
        // Current only after recalculateTotals has run; resetState sets it to 0.0.
        return payableAmount;
    }

    /**
     * Dine-in or takeout was chosen: the order starts and the idle countdown runs from the full
     * time (it keeps ticking once the choice panel is hidden). isOrdering stays as it is: it marks a
     * paid order being saved (ReceiptFragment.sendSalesData) until the next order starts.
     */
    public final void beginOrder() {
        this.timeoutCounter = 0;
        // scheduleTimeout does nothing once the view is gone.
        this.scheduleTimeout();
    }

    /** Before the option screen (ActivityKioskItemOption) opens: the customer is active, so the idle countdown starts over. */
    public final void prepareOptionScreen() {
        // The counter is reset without posting a tick, so a running countdown shows the full time
        // on its next tick.
        this.timeoutCounter = 0;
    }

    /** Opens the option screen; its results (1127 option item, 1128 refresh) go to ResultDispatcher kind 7 as the alerts' do. */
    public final androidx.activity.result.ActivityResultLauncher optionLauncher =
            registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new app.customer.ResultDispatcher(7, this));

    /** The sale's save answered or failed (ReceiptFragment.sendSalesData, ResultDispatcher kind 18): its loading overlay closes and the next customer starts a new order. */
    public final void resetOrder() {
        // The overlay is dismissed before restartOrder rebuilds the screen.
        getParentActivity().dismissOverlay();
        restartOrder();
    }
}
