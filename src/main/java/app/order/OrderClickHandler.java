/*
 * Routes one click on the order screen to one of thirty actions, chosen by the action code fixed
 * at construction: codes 0 to 28 each have a branch, and any other code is the popup's "back to
 * accepted" action. Every branch works on the shared OrderPageFragment, reading its view bindings,
 * cart rows, selections and preferences and then writing them back. The static
 * JsonParser.shown1..shown6 flags, keyed by fragment.currentCount, stop the payment,
 * option-management and memo screens from being launched twice. PaymentMessages.isBusy blocks page
 * switches while it is set. The order-details popup actions read the popup's hidden text fields
 * and schedule an OrderStatusUpdater on the main thread 500 ms later.
 */
package app.order;

import app.rollout.JsonParser;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.content.ContextCompat;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import kotlin.collections.CollectionsKt;
import androidx.recyclerview.widget.RecyclerView;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.database.DatabaseUtils;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import app.batch.ui.PrepaidBatchFragment;
import app.binding.EditItemPositionBinding;
import app.binding.ScreenBinding;
import app.callback.CallbackRunner;
import app.log.DebugLog;
import app.dispatch.CallbackDispatcher;
import app.text.StringFormatter;
import app.util.LogUtil;
import app.order2.PosOrderStore;
import app.order2.SqlUtils;
import app.order2.TableRecord;
import app.query.JsonValues;
import app.receipt.DiscountCalcFragment;
import app.receipt.EnterPriceFragment;
import app.sync.PosSync;
import app.task2.DispatchTask;
import app.touch.PaymentMessages;
import app.touch.TouchItemCache;
import app.ui.base.CustomActivity;


import com.tellevex.unionlite.activity.ActivityMemoLite;
import com.tellevex.unionlite.activity.ActivityOptionManage;
import com.tellevex.unionlite.activity.ActivityPaymentScreen;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;


/**
 * A one-argument function object meant to be set as a click listener. super(1) declares arity one,
 * and invoke receives the clicked View. Each instance serves exactly one action, so the fragment
 * needs a separate instance for every button it wires.
 */
public final class OrderClickHandler extends Lambda implements Function1 {
   /**
    * Selects the branch in invoke. Values 0 to 28 map to their own cases, and every other value
    * falls into the default branch, which moves an order from completed back to accepted.
    */
   public final int action;
   /**
    * The screen every branch reads and mutates: its bindings, cart lists, selection map, flags and
    * activity launcher. It is held by reference, so changes are seen by the fragment at once.
    */
   public final OrderPageFragment fragment;

   /**
    * Stores the target screen and the action code. Neither field changes afterwards, so one
    * instance always performs the same action on the same fragment.
    */
   public OrderClickHandler(OrderPageFragment fragment, int action) {
      super(1);
      this.action = action;
      this.fragment = fragment;
   }

   /**
    * Action 23. With an empty cart it shows a toast and launches nothing. Otherwise it passes the
    * per-mode guard, shows the overlay, logs the six totals and starts the payment screen through
    * the fragment's launcher. The fragment handles the result there.
    */
   private final Object onPaymentClick(Object view) {
      Intrinsics.checkNotNullParameter((View)view, "it");
      OrderPageFragment fragment = this.fragment;
      fragment.writeLog(fragment.logPrefix + " [결제클릭]");
      ArrayList cartItemData = fragment.cartItemData;
      if (!cartItemData.isEmpty()) {
         // each sale mode has its own flag that blocks repeated launches
         int mode = fragment.currentCount;
         // currentCount values 1 to 5 each select the flag with the same number. Every other
         // value, including 0, 6 or a negative count, uses shown6. For example, currentCount 3
         // checks shown3: if it is already true the click returns at once, otherwise the flag is
         // set before launching. Nothing in this class sets a flag back to false, so a later
         // launch in the same mode depends on other code clearing it.
         if (mode != 1) {
            if (mode != 2) {
               if (mode != 3) {
                  if (mode != 4) {
                     if (mode != 5) {
                        if (JsonParser.shown6) {
                           return Unit.INSTANCE;
                        }

                        JsonParser.shown6 = true;
                     } else {
                        if (JsonParser.shown5) {
                           return Unit.INSTANCE;
                        }

                        JsonParser.shown5 = true;
                     }
                  } else {
                     if (JsonParser.shown4) {
                        return Unit.INSTANCE;
                     }

                     JsonParser.shown4 = true;
                  }
               } else {
                  if (JsonParser.shown3) {
                     return Unit.INSTANCE;
                  }

                  JsonParser.shown3 = true;
               }
            } else {
               if (JsonParser.shown2) {
                  return Unit.INSTANCE;
               }

               JsonParser.shown2 = true;
            }
         } else {
            if (JsonParser.shown1) {
               return Unit.INSTANCE;
            }

            JsonParser.shown1 = true;
         }

         // Shows the overlay with an empty message before the activity starts. This handler does
         // not hide it again.
         fragment.getParentActivity().showOverlayWithMessage(fragment.getParentActivity(), "");
         fragment.writeLog("주문수량: " + fragment.orderQuantity + ", 주문금액: " + fragment.orderAmount
            + ", 할인금액: " + fragment.discountAmount + ", 합계금액: " + fragment.totalAmount
            + ", 부가세: " + fragment.vatAmount + ", 면세물품가액: " + fragment.taxFreeAmount);
         // The extras carry the cart list and the six amounts as they are at click time, under
         // keys sum1 to sum4, vatamt and taxfreeamt. Key sum1 holds the quantity, sum2 the order
         // amount, sum3 the discount and sum4 the total.
         Intent intent = new Intent(fragment.getParentActivity(), ActivityPaymentScreen.class);
         intent.putExtra("selectitemList", cartItemData);
         intent.putExtra("sum1", fragment.orderQuantity);
         intent.putExtra("sum2", fragment.orderAmount);
         intent.putExtra("sum3", fragment.discountAmount);
         intent.putExtra("sum4", fragment.totalAmount);
         intent.putExtra("vatamt", fragment.vatAmount);
         intent.putExtra("taxfreeamt", fragment.taxFreeAmount);
         intent.putExtra("togoEat", fragment.togoEat);
         intent.putExtra("salediv", fragment.saleDiv);
         // These four extras are constants on this path: div "2", one user, saleType 0 and an
         // empty table code. No table is attached to this sale.
         intent.putExtra("div", "2");
         intent.putExtra("usercnt", 1);
         intent.putExtra("memo", fragment.memo);
         intent.putExtra("saleType", 0);
         intent.putExtra("tablecode", "");
         fragment.launcher.launch(intent);
      } else {
         // An empty cart only produces the toast. No mode flag is touched, so a later click with
         // items can still launch.
         CustomActivity.showToast(fragment.getParentActivity(), fragment.getLang().getEmptyCartMessage());
      }

      return Unit.INSTANCE;
   }

   /**
    * Action 26, the print button of the order-details popup. It reads the bill number shown in the
    * popup, queries the print-log rows for every detail line and sends them to printOrders.
    */
   private final Object onPrintConfirm(Object view) {
      Intrinsics.checkNotNullParameter((View)view, "it");
      OrderPageFragment fragment = this.fragment;
      fragment.writeLog(fragment.logPrefix + " 주문내역 팝업 - 인쇄 클릭");
      ScreenBinding binding = fragment.binding;
      Intrinsics.checkNotNull(binding);
      String billNo = StringsKt.trim((CharSequence)binding.detailsBinding.billNoText.getText().toString()).toString();
      SharedPreferences preferences = fragment.preferences;
      Intrinsics.checkNotNullParameter(preferences, "sharedPreferences");
      // The whole reprint runs only when the "ordertype" preference is 0, and a missing key counts
      // as 0. Any other value makes the click a no-op apart from the log line above.
      if (preferences.getInt("ordertype", 0) == 0) {
         ArrayList list = new ArrayList();
         Iterator iterator = fragment.orderDetailList.iterator();
         Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");

         while (iterator.hasNext()) {
            Object next = iterator.next();
            Intrinsics.checkNotNullExpressionValue(next, "next(...)");
            ContentValues values = (ContentValues)next;
            PosOrderStore dao = fragment.getDao();
            // Each detail row must carry LO_ITEMCD, LO_ORDER, LO_CONT and LO_SEQN. For the first
            // two, a missing key makes toString throw a NullPointerException. For the other two,
            // the null checks throw.
            String itemCode = values.getAsString("LO_ITEMCD").toString();
            String orderNo = values.getAsString("LO_ORDER").toString();
            String contValue = values.getAsString("LO_CONT");
            Intrinsics.checkNotNullExpressionValue(contValue, "getAsString(...)");
            String seqValue = values.getAsString("LO_SEQN");
            Intrinsics.checkNotNullExpressionValue(seqValue, "getAsString(...)");
            Intrinsics.checkNotNullParameter(billNo, "billno");
            Intrinsics.checkNotNullParameter(itemCode, "itemCode");
            Intrinsics.checkNotNullParameter(orderNo, "orderNo");
            // The query reads print-log rows and replaces the state name with a constant literal.
            // Item names come from the active language rows of group type '1', and document text
            // from group type '2'. Each IFNULL falls back to the raw LO_ITEMNM or MM_DOC1 when no
            // active language row exists. The inner JOIN with MST_ITEM drops log rows whose item
            // is missing from the item master.
            StringBuffer buffer = new StringBuffer(" SELECT        LO_BRAND  ,                  LO_STORE  ,                  LO_DATE  ,                  LO_ORDER  ,                  LO_SEQN  ,                  LO_GROUP  ,                  LO_GROUPNM  ,                  LO_ITEMCD  ,                  LO_ITEMNM  ,                  LO_SERVICE  ,                  LO_MEMO  ,                  LO_CONT  ,                  LO_STATECD  ,                  '재출' AS LO_STATENM  ,                  LO_RNO  ,                  LO_TNO  ,                  LO_DEV  ,                  LO_TYPECD  ,                  LO_FIDX  ,                  LO_UPDT  ,                  MM_ORDERPRT  ,                  IFNULL(a1.ML_KOR, LO_ITEMNM) as ML_KOR  ,                  IFNULL(a1.ML_JPN, LO_ITEMNM) as ML_JPN  ,                  IFNULL(a1.ML_CHN, LO_ITEMNM) as ML_CHN  ,                  IFNULL(a1.ML_ENG, LO_ITEMNM) as ML_ENG  ,                  MM_DOC1  ,                  IFNULL(a2.ML_KOR, MM_DOC1) as ML_KDOC  ,                  IFNULL(a2.ML_JPN, MM_DOC1) as ML_JDOC  ,                  IFNULL(a2.ML_CHN, MM_DOC1) as ML_CDOC  ,                  IFNULL(a2.ML_ENG, MM_DOC1) as ML_EDOC  ,                  LO_TABLENM  ,                  LO_CUSTQTY  ,                  LO_EXT1  ,                  LO_EXT2  ,                  MM_EXCEPTDIV  ,                  MM_REFUNDDIV  FROM           LOG_ORDERPRT  LEFT JOIN     MST_ITEMGROUPLANG a1  ON               a1.ML_BRAND = LO_BRAND      AND         a1.ML_STORE = LO_STORE      AND         a1.ML_ITEMCD = LO_ITEMCD      AND         a1.ML_GRPDIV = '1'      AND         a1.ML_USEYN = 'Y'  LEFT JOIN     MST_ITEMGROUPLANG a2  ON               a2.ML_BRAND = LO_BRAND      AND         a2.ML_STORE = LO_STORE      AND         a2.ML_ITEMCD = LO_ITEMCD      AND         a2.ML_GRPDIV = '2'      AND         a2.ML_USEYN = 'Y'  JOIN             MST_ITEM  ON               MM_BRAND = LO_BRAND      AND         MM_STORE = LO_STORE      AND         MM_CODE = LO_ITEMCD ");
            // The bill number must equal brand, store, date and order number concatenated with no
            // separator. For example, brand "B", store "S", date "D" and order "7" match the text
            // "BSD7". Every value is passed through DatabaseUtils.sqlEscapeString, which wraps it
            // in single quotes and doubles embedded quotes, so a quote in the text cannot end the
            // literal.
            String sql = buffer.append(" WHERE         LO_BRAND || LO_STORE || LO_DATE || LO_ORDER = ")
               .append(DatabaseUtils.sqlEscapeString(billNo)).append(" ")
               .append("     AND         LO_ITEMCD = ").append(DatabaseUtils.sqlEscapeString(itemCode)).append(" ")
               .append("     AND         LO_ORDER = ").append(DatabaseUtils.sqlEscapeString(orderNo)).append(" ")
               .append("     AND         LO_CONT = ").append(DatabaseUtils.sqlEscapeString(contValue)).append(" ")
               .append("     AND         LO_SEQN = ").append(DatabaseUtils.sqlEscapeString(seqValue)).append(" ")
               .append(" ORDER BY    LO_SEQN ").toString();
            Intrinsics.checkNotNullExpressionValue(sql, "toString(...)");
            // Rows are appended in the order of orderDetailList. Within one detail line they
            // follow LO_SEQN. A detail line with no matching log row adds nothing.
            list.addAll(dao.selectRows(sql, null));
         }

         // The handler built with code 1 receives the print outcome through CallbackRunner. If
         // printOrders throws synchronously, onResult(2) is called directly instead, so the result
         // path still runs.
         OrderPrintHandler handler = new OrderPrintHandler(fragment, 1);

         try {
            fragment.printOrders(list, new CallbackRunner(20, handler));
         } catch (Exception e) {
            handler.onResult(2);
            e.toString();
            DebugLog.log();
         }
      }

      return Unit.INSTANCE;
   }

   /**
    * Action 27. Reads the order's unique key and its list index from the popup's text fields,
    * shows the overlay, then posts an OrderStatusUpdater with status argument 1. The cancel itself
    * happens later on the main thread.
    */
   private final Object onCancelOrderClick(Object view) {
      Intrinsics.checkNotNullParameter((View)view, "it");
      OrderPageFragment fragment = this.fragment;
      fragment.writeLog(fragment.logPrefix + " 주문내역 팝업 - 주문 취소 클릭");
      ScreenBinding binding = fragment.binding;
      Intrinsics.checkNotNull(binding);
      String unique = StringsKt.trim((CharSequence)binding.detailsBinding.uniqueText.getText().toString()).toString();
      binding = fragment.binding;
      Intrinsics.checkNotNull(binding);
      // The index field must hold a plain integer. Any other text, including an empty field, makes
      // Integer.parseInt throw before the overlay is shown.
      int index = Integer.parseInt(binding.detailsBinding.indexText.getText().toString());
      fragment.writeLog(fragment.logPrefix + " 주문내역 팝업 - 주문 취소 처리.UNIQUE: " + unique);
      fragment.getParentActivity().showOverlayWithMessage(fragment.getParentActivity(), "");
      // The updater runs 500 ms after this click on the main looper, and this method returns right
      // away. The complete and accept branches differ from this one only in the last argument.
      new Handler(Looper.getMainLooper()).postDelayed(new OrderStatusUpdater(unique, fragment, index, 1), 500L);
      return Unit.INSTANCE;
   }

   /**
    * Action 28, changing an accepted order to completed. It uses the same unique and index fields
    * as the cancel click but passes status argument 0 to OrderStatusUpdater. The same integer
    * requirement on the index text applies.
    */
   private final Object onCompleteClick(Object view) {
      Intrinsics.checkNotNullParameter((View)view, "it");
      OrderPageFragment fragment = this.fragment;
      fragment.writeLog(fragment.logPrefix + " 주문내역 팝업 - 완료로 변경 클릭");
      ScreenBinding binding = fragment.binding;
      Intrinsics.checkNotNull(binding);
      String unique = StringsKt.trim((CharSequence)binding.detailsBinding.uniqueText.getText().toString()).toString();
      binding = fragment.binding;
      Intrinsics.checkNotNull(binding);
      int index = Integer.parseInt(binding.detailsBinding.indexText.getText().toString());
      fragment.writeLog(fragment.logPrefix + " 주문내역 팝업 - 주문 접수 -> 완료 처리.UNIQUE: " + unique);
      fragment.getParentActivity().showOverlayWithMessage(fragment.getParentActivity(), "");
      new Handler(Looper.getMainLooper()).postDelayed(new OrderStatusUpdater(unique, fragment, index, 0), 500L);
      return Unit.INSTANCE;
   }

   /**
    * Dispatches on the action field. Every branch returns Unit.INSTANCE. Each first rejects a null
    * View through checkNotNullParameter, either directly or inside the helper methods.
    */
   @Override
   public final Object invoke(Object view) {
      Unit result = Unit.INSTANCE;
      OrderPageFragment fragment = this.fragment;
      switch (this.action) {
         case 0: {
            Intrinsics.checkNotNullParameter((View)view, "it");
            fragment.writeLog(fragment.logPrefix + " 상품명 검색 닫기 클릭");
            ScreenBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            // Visibility 0 is VISIBLE, so the close click does nothing unless the search panel is
            // showing. Otherwise it restores the item grid and count, hides the panel, label and
            // history, and empties both texts.
            if (binding.panelLayout.getVisibility() == 0) {
               binding = fragment.binding;
               Intrinsics.checkNotNull(binding);
               binding.itemCountText.setVisibility(View.VISIBLE);
               binding = fragment.binding;
               Intrinsics.checkNotNull(binding);
               binding.gridView.setVisibility(View.VISIBLE);
               binding = fragment.binding;
               Intrinsics.checkNotNull(binding);
               binding.panelLayout.setVisibility(View.INVISIBLE);
               binding = fragment.binding;
               Intrinsics.checkNotNull(binding);
               binding.searchLabel.setVisibility(View.INVISIBLE);
               binding = fragment.binding;
               Intrinsics.checkNotNull(binding);
               binding.historyList.setVisibility(View.INVISIBLE);
               binding = fragment.binding;
               Intrinsics.checkNotNull(binding);
               binding.searchEdit.setText("");
               binding = fragment.binding;
               Intrinsics.checkNotNull(binding);
               binding.searchLabel.setText("");
               binding = fragment.binding;
               Intrinsics.checkNotNull(binding);
               EditText searchEdit = binding.searchEdit;
               // A DispatchTask with code 19 receives the search field and the fragment 100 ms
               // later. The work that task performs is defined elsewhere.
               new Handler(Looper.getMainLooper()).postDelayed(new DispatchTask(searchEdit, 19, fragment), 100L);
            }

            return result;
         }
         case 1: {
            Intrinsics.checkNotNullParameter((View)view, "it");
            fragment.writeLog("[판매화면설정] 상품관리 클릭");
            ScreenBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            // Visibility 8 is GONE, so clicking the item-management tab while it is already open
            // changes nothing. When it does switch, the item panel shows, the category panel
            // hides, and the two tabs swap their highlighted and plain styles.
            if (((ConstraintLayout)binding.menuBinding.itemManagePanel).getVisibility() == 8) {
               binding = fragment.binding;
               Intrinsics.checkNotNull(binding);
               ((ConstraintLayout)binding.menuBinding.itemManagePanel).setVisibility(View.VISIBLE);
               binding = fragment.binding;
               Intrinsics.checkNotNull(binding);
               binding.menuBinding.categoryManagePanel.setVisibility(View.GONE);
               binding = fragment.binding;
               Intrinsics.checkNotNull(binding);
               View itemManageTab = binding.menuBinding.itemManageTab;
               Context context = fragment.context;
               itemManageTab.setBackground(context.getDrawable(2131231360));
               binding = fragment.binding;
               Intrinsics.checkNotNull(binding);
               binding.menuBinding.itemManageTab.setTextColor(context.getColor(2131100646));
               binding = fragment.binding;
               Intrinsics.checkNotNull(binding);
               ((ImageView)binding.menuBinding.itemManageIcon).setImageTintList(ContextCompat.getColorStateList(context, 2131100646));
               binding = fragment.binding;
               Intrinsics.checkNotNull(binding);
               // Background resource 0 removes the tab background, so only the active tab keeps
               // the highlight drawable.
               binding.menuBinding.categoryManageTab.setBackgroundResource(0);
               binding = fragment.binding;
               Intrinsics.checkNotNull(binding);
               binding.menuBinding.categoryManageTab.setTextColor(context.getColor(2131099699));
               binding = fragment.binding;
               Intrinsics.checkNotNull(binding);
               ((ImageView)binding.menuBinding.categoryManageIcon).setImageTintList(ContextCompat.getColorStateList(context, 2131099699));
            }

            return result;
         }
         case 2: {
            Intrinsics.checkNotNullParameter((View)view, "it");
            fragment.writeLog("[판매화면설정] 카테고리관리 클릭");
            ScreenBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            // This mirrors action 1 with the roles reversed: the category panel is opened only
            // when it is GONE, and the item tab is reset to the plain style.
            if (binding.menuBinding.categoryManagePanel.getVisibility() == 8) {
               binding = fragment.binding;
               Intrinsics.checkNotNull(binding);
               binding.menuBinding.categoryManagePanel.setVisibility(View.VISIBLE);
               binding = fragment.binding;
               Intrinsics.checkNotNull(binding);
               ((ConstraintLayout)binding.menuBinding.itemManagePanel).setVisibility(View.GONE);
               binding = fragment.binding;
               Intrinsics.checkNotNull(binding);
               View categoryManageTab = binding.menuBinding.categoryManageTab;
               Context context = fragment.context;
               categoryManageTab.setBackground(context.getDrawable(2131231360));
               binding = fragment.binding;
               Intrinsics.checkNotNull(binding);
               binding.menuBinding.categoryManageTab.setTextColor(context.getColor(2131100646));
               binding = fragment.binding;
               Intrinsics.checkNotNull(binding);
               ((ImageView)binding.menuBinding.categoryManageIcon).setImageTintList(ContextCompat.getColorStateList(context, 2131100646));
               binding = fragment.binding;
               Intrinsics.checkNotNull(binding);
               binding.menuBinding.itemManageTab.setBackgroundResource(0);
               binding = fragment.binding;
               Intrinsics.checkNotNull(binding);
               binding.menuBinding.itemManageTab.setTextColor(context.getColor(2131099699));
               binding = fragment.binding;
               Intrinsics.checkNotNull(binding);
               ((ImageView)binding.menuBinding.itemManageIcon).setImageTintList(ContextCompat.getColorStateList(context, 2131099699));
            }

            return result;
         }
         case 3: {
            Intrinsics.checkNotNullParameter((View)view, "it");
            fragment.writeLog("[판매화면설정] 상품정보수정 클릭");
            FragmentManager manager = fragment.getChildFragmentManager();
            manager.getClass();
            // The fragment is added to its container under the tag "edit_item_info" only the first
            // time. Later clicks just show the existing instance, so one instance is reused across
            // clicks.
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.setReorderingAllowed(true);
            if (fragment.getEditItemInfoFragment().isAdded()) {
               transaction.show(fragment.getEditItemInfoFragment());
            } else {
               transaction.add(2131363308, fragment.getEditItemInfoFragment(), "edit_item_info");
            }

            // commit is asynchronous, so refresh runs before the transaction is applied. Whatever
            // refresh needs from the fragment must already exist when this click occurs.
            transaction.commit();
            fragment.getEditItemInfoFragment().refresh();
            ScreenBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            ((FragmentContainerView)binding.menuBinding.editItemInfoContainer).setVisibility(View.VISIBLE);
            return result;
         }
         case 4: {
            Intrinsics.checkNotNullParameter((View)view, "it");
            fragment.writeLog("[판매화면설정] 상품배치수정 클릭");
            ArrayList categoryList = fragment.categoryList;
            // getOrNull returns null for any index outside categoryList, including -1. With no
            // selected category the whole action is skipped and the container stays hidden.
            ContentValues values = (ContentValues)CollectionsKt.getOrNull(categoryList, fragment.selectedIndex2);
            if (values != null) {
               FragmentManager manager = fragment.getChildFragmentManager();
               FragmentTransaction transaction = manager.beginTransaction();
               transaction.setReorderingAllowed(true);
               if (fragment.getEditItemPositionFragment().isAdded()) {
                  transaction.show(fragment.getEditItemPositionFragment());
               } else {
                  transaction.add(2131363309, fragment.getEditItemPositionFragment(), "edit_item_position");
               }

               transaction.commit();
               PrepaidBatchFragment positionFragment = fragment.getEditItemPositionFragment();
               positionFragment.getClass();
               // The data is loaded only when the position fragment already has its binding and
               // adapter. Otherwise only the container becomes visible, and the fragment keeps
               // whatever it showed before.
               if (positionFragment.binding != null && positionFragment.itemAdapter != null) {
                  ContentValues groupValues = positionFragment.groupValues;
                  // The selected category is copied into the fragment's own groupValues, not
                  // shared. Later edits to the fragment's copy do not change categoryList.
                  groupValues.clear();
                  groupValues.putAll(values);
                  // The preference defaults to 1. A value of 0 checks the zero radio, 2 checks the
                  // two radio, and any other value checks the one radio. For example, a stored 3
                  // still checks radioHorizontalOne, while horizontalMenuCount keeps 3.
                  int menuCount = positionFragment.getPreferences().getInt("numberHorizontalMenus", 1);
                  positionFragment.horizontalMenuCount = menuCount;
                  if (menuCount != 0) {
                     if (menuCount != 2) {
                        EditItemPositionBinding positionBinding = positionFragment.binding;
                        Intrinsics.checkNotNull(positionBinding);
                        positionBinding.radioHorizontalOne.setChecked(true);
                     } else {
                        EditItemPositionBinding positionBinding = positionFragment.binding;
                        Intrinsics.checkNotNull(positionBinding);
                        positionBinding.radioHorizontalTwo.setChecked(true);
                     }
                  } else {
                     EditItemPositionBinding positionBinding = positionFragment.binding;
                     Intrinsics.checkNotNull(positionBinding);
                     positionBinding.radioHorizontalZero.setChecked(true);
                  }

                  ArrayList itemList = positionFragment.itemList;
                  itemList.clear();
                  Iterable groupItems = TouchItemCache.getGroupItems(groupValues);
                  ArrayList list = new ArrayList();

                  for (Object item : groupItems) {
                     // Items whose MM_CODE equals "99999999" are left out of the editable list.
                     // All other items keep the order returned by getGroupItems.
                     if (!Intrinsics.areEqual(((ContentValues)item).getAsString("MM_CODE"), "99999999")) {
                        list.add(item);
                     }
                  }

                  itemList.addAll(list);
                  positionFragment.refresh();
               }

               ScreenBinding binding = fragment.binding;
               Intrinsics.checkNotNull(binding);
               ((FragmentContainerView)binding.menuBinding.editItemPositionContainer).setVisibility(View.VISIBLE);
            }

            return result;
         }
         case 5: {
            Intrinsics.checkNotNullParameter((View)view, "it");
            fragment.writeLog("[판매화면설정] 상품옵션관리 클릭");
            // Same per-mode guard as the payment click, sharing the same six flags. A payment
            // launched in a mode therefore also blocks option management in that mode until the
            // flag is cleared elsewhere.
            int mode = fragment.currentCount;
            if (mode != 1) {
               if (mode != 2) {
                  if (mode != 3) {
                     if (mode != 4) {
                        if (mode != 5) {
                           if (JsonParser.shown6) {
                              return result;
                           }

                           JsonParser.shown6 = true;
                        } else {
                           if (JsonParser.shown5) {
                              return result;
                           }

                           JsonParser.shown5 = true;
                        }
                     } else {
                        if (JsonParser.shown4) {
                           return result;
                        }

                        JsonParser.shown4 = true;
                     }
                  } else {
                     if (JsonParser.shown3) {
                        return result;
                     }

                     JsonParser.shown3 = true;
                  }
               } else {
                  if (JsonParser.shown2) {
                     return result;
                  }

                  JsonParser.shown2 = true;
               }
            } else {
               if (JsonParser.shown1) {
                  return result;
               }

               JsonParser.shown1 = true;
            }

            fragment.getParentActivity().showOverlayWithMessage(fragment.getParentActivity(), "");
            Intent intent = new Intent(fragment.getParentActivity(), ActivityOptionManage.class);
            // The option screen opens with mode "I" and request code 4501 as extras. The result
            // comes back through the fragment's launcher.
            intent.putExtra("mode", "I");
            intent.putExtra("requestCode", 4501);
            fragment.launcher.launch(intent);
            return result;
         }
         case 6: {
            Intrinsics.checkNotNullParameter((View)view, "it");
            fragment.writeLog("[판매화면설정] 카테고리정보수정 클릭");
            ArrayList editCategoryList = fragment.editCategoryList;
            // A sorted copy of groupKeys is appended to whatever editCategoryList already holds.
            // The adapter is told about all of it, and then the last entry is removed again. For
            // example, with 5 keys, rows 0 to 4 are inserted, index 4 is removed, and 4 rows
            // remain. With no keys, remove(-1) throws.
            editCategoryList.addAll(TouchItemCache.copySorted(TouchItemCache.groupKeys));
            fragment.getCategoryInfoAdapter().notifyItemRangeInserted(0, editCategoryList.size());
            // The removal notice uses the size after removal, which is the index of the entry just
            // dropped.
            editCategoryList.remove(editCategoryList.size() - 1);
            fragment.getCategoryInfoAdapter().notifyItemRemoved(editCategoryList.size());
            ScreenBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            ((ConstraintLayout)binding.menuBinding.categoryInfoLayout).setVisibility(View.VISIBLE);
            return result;
         }
         case 7: {
            Intrinsics.checkNotNullParameter((View)view, "it");
            fragment.writeLog("[카테고리정보수정] 닫기 클릭");
            ScreenBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            ((ConstraintLayout)binding.menuBinding.categoryInfoLayout).setVisibility(View.GONE);
            RecyclerView.Adapter adapter = fragment.getCategoryInfoAdapter();
            ArrayList editCategoryList = fragment.editCategoryList;
            // The removal is announced before clear, while size() still counts the rows being
            // removed. Clearing first would report a range of zero.
            adapter.notifyItemRangeRemoved(0, editCategoryList.size());
            editCategoryList.clear();
            return result;
         }
         case 8: {
            Intrinsics.checkNotNullParameter((View)view, "it");
            fragment.writeLog("[판매화면설정] 카테고리순서변경 클릭");
            ArrayList editCategoryList = fragment.editCategoryList;
            // Same fill-then-trim as action 6, but notifications go to the position adapter. Both
            // actions share editCategoryList, so only one of the two editors should be open at a
            // time.
            editCategoryList.addAll(TouchItemCache.copySorted(TouchItemCache.groupKeys));
            fragment.getPositionCategoryAdapter().notifyItemRangeInserted(0, editCategoryList.size());
            editCategoryList.remove(editCategoryList.size() - 1);
            fragment.getPositionCategoryAdapter().notifyItemRemoved(editCategoryList.size());
            ScreenBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            ((ConstraintLayout)binding.menuBinding.categoryOrderLayout).setVisibility(View.VISIBLE);
            return result;
         }
         case 9: {
            Intrinsics.checkNotNullParameter((View)view, "it");
            fragment.writeLog("[카테고리순서변경] 닫기 클릭");
            ScreenBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            ((ConstraintLayout)binding.menuBinding.categoryOrderLayout).setVisibility(View.GONE);
            RecyclerView.Adapter adapter = fragment.getPositionCategoryAdapter();
            ArrayList editCategoryList = fragment.editCategoryList;
            adapter.notifyItemRangeRemoved(0, editCategoryList.size());
            editCategoryList.clear();
            return result;
         }
         case 10:
            Intrinsics.checkNotNullParameter((View)view, "it");
            // isEditing blocks a second save until the first finishes. On the sync path it stays
            // true here, and the completion callback dispatched with code 26 has to reset it.
            if (!fragment.isEditing) {
               fragment.writeLog("[카테고리순서변경] 저장 클릭");
               fragment.isEditing = true;
               fragment.getParentActivity().showOverlayWithMessage(fragment.getParentActivity(), "");
               ArrayList records = new ArrayList();
               JsonArray groupArray = new JsonArray();
               ArrayList editCategoryList = fragment.editCategoryList;
               Iterator iterator = editCategoryList.iterator();
               Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
               // Sort numbers start at 1 and advance only for kept rows. For example, codes [A,
               // "99999999", B] produce A with sort 1 and B with sort 2, and rows without MG_CODE
               // are skipped as well.
               int sort = 1;

               while (iterator.hasNext()) {
                  Object next = iterator.next();
                  Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                  ContentValues values = (ContentValues)next;
                  values.toString();
                  DebugLog.log();
                  if (values.containsKey("MG_CODE") && !JsonValues.valueEquals(values, "MG_CODE", "99999999")) {
                     ContentValues row = new ContentValues();
                     SharedPreferences preferences = fragment.preferences;
                     // The brand falls back to "99999999" and the store to an empty string when
                     // their preferences are missing.
                     row.put("MG_BRAND", SqlUtils.getPreference(preferences, "sharedPreferences", "brand", "99999999"));
                     StringFormatter.putPreference(row, preferences, "store", "", "MG_STORE");
                     row.put("MG_CODE", values.get("MG_CODE").toString());
                     row.put("MG_SORT", Integer.valueOf(sort));
                     // Each kept category becomes an MST_ITEMGROUP row for the local table. The
                     // same code and sort number also go into a JSON entry with the keys GrpCode
                     // and GrpLineup.
                     records.add(new TableRecord(row, "MST_ITEMGROUP"));
                     JsonObject groupJson = new JsonObject();
                     groupJson.addProperty("GrpCode", values.get("MG_CODE").toString());
                     groupJson.addProperty("GrpLineup", String.valueOf(sort));
                     groupArray.add(groupJson);
                     sort++;
                  }
               }

               groupArray.toString();
               DebugLog.log();
               if (!records.isEmpty()) {
                  // The JSON array and the local records go to PosSync.saveAllData together. The
                  // CallbackDispatcher holding the records and the fragment handles the outcome.
                  PosSync.saveAllData(new CallbackDispatcher(fragment, 26, records), null, null, null, null, groupArray, null, null, null, null, null,
                     null, null, null, null, false, 131038);
               } else {
                  // When every row was skipped, nothing is saved. The order editor closes, the
                  // list is cleared with its notification sent first, and the edit lock and
                  // overlay are released at once.
                  ScreenBinding binding = fragment.binding;
                  Intrinsics.checkNotNull(binding);
                  ((ConstraintLayout)binding.menuBinding.categoryOrderLayout).setVisibility(View.GONE);
                  fragment.getPositionCategoryAdapter().notifyItemRangeRemoved(0, editCategoryList.size());
                  editCategoryList.clear();
                  fragment.isEditing = false;
                  fragment.getParentActivity().hideOverlay();
               }
            }

            return result;
         case 11:
            Intrinsics.checkNotNullParameter((View)view, "it");
            // Only logs the click. No other state changes.
            fragment.writeLog("[판매화면설정] 카테고리즐겨찾기 클릭");
            return result;
         case 12:
            Intrinsics.checkNotNullParameter((View)view, "it");
            fragment.writeLog("[보류아이콘] 클릭");
            // A non-empty cart is put on hold with the tag "HOLD" and the current language index.
            // An empty cart opens the list of held orders instead.
            if (fragment.cartItemData.size() > 0) {
               fragment.holdOrder(0, fragment.getLang().getLanguageIndex(), "HOLD");
            } else {
               fragment.showHeldOrders(0);
            }

            return result;
         case 13: {
            Intrinsics.checkNotNullParameter((View)view, "it");
            int selectedIndex = fragment.selectedIndex;
            DebugLog.log();
            ArrayList groupList = fragment.groupList;
            // Deletion runs only when groupList is empty and the cart has rows. With no rows
            // selected, the whole cart is removed through removeAllItems.
            if (groupList.size() == 0) {
               ArrayList cartItemData = fragment.cartItemData;
               if (cartItemData.size() > 0) {
                  TreeMap selectedItems = fragment.selectedItems;
                  if (selectedItems.size() == 0) {
                     fragment.removeAllItems();
                  } else {
                     try {
                        if (groupList.size() == 0) {
                           fragment.selectedIndex = -1;
                           ArrayList removed = new ArrayList();

                           // selectedItems is a TreeMap keyed by cart index, so rows are visited
                           // in ascending index order.
                           for (Map.Entry entry : (Set<Map.Entry>)selectedItems.entrySet()) {
                              // A row with OLDQTY and a non-empty LINK is removed only when LINK
                              // starts with "H", and all other LINK values keep the row. A row
                              // with OLDQTY but no LINK, or an empty LINK, goes through
                              // removeItem.
                              if (((ContentValues)cartItemData.get(((Number)entry.getKey()).intValue())).containsKey("OLDQTY")) {
                                 if (((ContentValues)cartItemData.get(((Number)entry.getKey()).intValue())).containsKey("LINK")
                                    && !Intrinsics.areEqual(((ContentValues)cartItemData.get(((Number)entry.getKey()).intValue())).get("LINK"), "")) {
                                    String link = ((ContentValues)cartItemData.get(((Number)entry.getKey()).intValue()))
                                       .get("LINK").toString().substring(0, 1);
                                    Intrinsics.checkNotNullExpressionValue(link, "substring(...)");
                                    if (link.equals("H")) {
                                       fragment.removeItem(((Number)entry.getKey()).intValue());
                                    }

                                    continue;
                                 }

                                 fragment.removeItem(((Number)entry.getKey()).intValue());
                                 continue;
                              }

                              // Rows without OLDQTY are only collected here and removed together
                              // afterwards, so cart indices do not shift during the loop. For
                              // example, selected indices {1, 3} without OLDQTY are both taken out
                              // in one removeAll.
                              removed.add(cartItemData.get(((Number)entry.getKey()).intValue()));
                           }

                           if (removed.size() > 0) {
                              // removeAll drops every cart row equal to a collected row. The
                              // selection is then emptied and the cart refreshed.
                              cartItemData.removeAll(CollectionsKt.toSet(removed));
                              fragment.getCartAdapter().notifyItemRangeRemoved(0, removed.size());
                              fragment.selectedIndex = -1;
                              selectedItems.clear();
                              fragment.refreshCart();
                           }
                        }
                     } catch (Exception e) {
                        e.toString();
                        DebugLog.log();
                     }
                  }

                  selectedItems.clear();
                  fragment.refreshSummary();
               }
            }

            return result;
         }
         case 14:
            Intrinsics.checkNotNullParameter((View)view, "it");
            // Exits only when no payment message is being processed and hasMore is set. The number
            // display is blanked before exitActivity runs.
            if (!PaymentMessages.isBusy && fragment.hasMore) {
               fragment.numberText = "";
               ScreenBinding binding = fragment.binding;
               Intrinsics.checkNotNull(binding);
               String numberText = fragment.numberText;
               if (numberText == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                  throw null;
               }

               binding.numberDisplay.setText(numberText);
               OrderPageFragment.exitActivity(fragment);
            }

            return result;
         case 15: {
            Intrinsics.checkNotNullParameter((View)view, "it");
            DebugLog.log();
            TreeMap selectedItems = fragment.selectedItems;
            // Without a selection, the discount panel is not opened.
            if (selectedItems.size() > 0) {
               double total = 0.0;

               for (Map.Entry entry : (Set<Map.Entry>)selectedItems.entrySet()) {
                  ArrayList cartItemData = fragment.cartItemData;
                  if (((ContentValues)cartItemData.get(((Number)entry.getKey()).intValue())).containsKey("ITEMDC")
                     && ((ContentValues)cartItemData.get(((Number)entry.getKey()).intValue())).getAsDouble("ITEMDC") > 0.0) {
                     Intrinsics.checkNotNullExpressionValue(((ContentValues)cartItemData.get(((Number)entry.getKey()).intValue()))
                        .getAsDouble("ITEMDC"), "getAsDouble(...)");
                  }

                  // Every selected row must have TOTAMT, or the null check throws. A positive
                  // SETTOTAMT is added on top. For example, rows with TOTAMT 5000 and SETTOTAMT
                  // 1000, plus TOTAMT 3000, give a total of 9000 for 2 items.
                  Number totalAmount = ((ContentValues)cartItemData.get(((Number)entry.getKey()).intValue())).getAsDouble("TOTAMT");
                  Intrinsics.checkNotNullExpressionValue(totalAmount, "getAsDouble(...)");
                  total += totalAmount.doubleValue();

                  try {
                     if (((ContentValues)cartItemData.get(((Number)entry.getKey()).intValue())).containsKey("SETTOTAMT")
                        && Double.parseDouble(((ContentValues)cartItemData.get(((Number)entry.getKey()).intValue()))
                           .get("SETTOTAMT").toString()) > 0.0) {
                        total += Double.parseDouble(((ContentValues)cartItemData.get(((Number)entry.getKey()).intValue()))
                           .get("SETTOTAMT").toString());
                     }
                  } catch (Exception e) {
                     e.toString();
                     DebugLog.log();
                  }
               }

               DebugLog.log();
               ((DiscountCalcFragment)fragment.discountFragmentLazy.getValue()).setAmount(total, selectedItems.size());
               fragment.showDiscount(0);
            }

            return result;
         }
         case 16: {
            Intrinsics.checkNotNullParameter((View)view, "it");
            DebugLog.log();
            fragment.cartItemData.isEmpty();
            EnterPriceFragment enterPriceFragment = fragment.enterPriceFragment;
            // enterPriceFragment must be set before this click, or the uninitialized-property
            // exception is thrown.
            if (enterPriceFragment == null) {
               Intrinsics.throwUninitializedPropertyAccessException("enterPriceFragment");
               throw null;
            }

            fragment.showFragment(enterPriceFragment, "enter_price", 0);
            return result;
         }
         case 17:
            Intrinsics.checkNotNullParameter((View)view, "it");
            if (!PaymentMessages.isBusy) {
               DebugLog.log();
               // requestSequence is set to 1 only when no payment message is in progress. The page
               // switches 19 to 22 leave it unchanged.
               PaymentMessages.requestSequence = 1;
               // When a page is open, all five tabs return to their plain style, frameTwo hides,
               // the date shows, and the page fragment is hidden with currentPage set to null.
               // With no page open, only the pending-result check below runs.
               if (fragment.currentPage != null) {
                  ScreenBinding binding = fragment.binding;
                  Intrinsics.checkNotNull(binding);
                  ColorStateList tint = ContextCompat.getColorStateList(fragment.getParentActivity(), android.R.color.transparent);
                  TextView tab = binding.firstTab;
                  tab.setBackgroundTintList(tint);
                  tab.setTextColor(fragment.getParentActivity().getColor(2131100580));
                  binding = fragment.binding;
                  Intrinsics.checkNotNull(binding);
                  tint = ContextCompat.getColorStateList(fragment.getParentActivity(), android.R.color.transparent);
                  tab = binding.secondTab;
                  tab.setBackgroundTintList(tint);
                  tab.setTextColor(fragment.getParentActivity().getColor(2131100580));
                  binding = fragment.binding;
                  Intrinsics.checkNotNull(binding);
                  tint = ContextCompat.getColorStateList(fragment.getParentActivity(), android.R.color.transparent);
                  tab = binding.thirdTab;
                  tab.setBackgroundTintList(tint);
                  tab.setTextColor(fragment.getParentActivity().getColor(2131100580));
                  binding = fragment.binding;
                  Intrinsics.checkNotNull(binding);
                  tint = ContextCompat.getColorStateList(fragment.getParentActivity(), android.R.color.transparent);
                  tab = binding.fourthTab;
                  tab.setBackgroundTintList(tint);
                  tab.setTextColor(fragment.getParentActivity().getColor(2131100580));
                  binding = fragment.binding;
                  int color = StringFormatter.resolveColor(binding, fragment, 2131100581);
                  binding.fifthTab.setTextColor(color);
                  binding = fragment.binding;
                  Intrinsics.checkNotNull(binding);
                  binding.frameTwo.setVisibility(View.GONE);
                  binding = fragment.binding;
                  Intrinsics.checkNotNull(binding);
                  binding.dateText.setVisibility(View.VISIBLE);
                  FragmentManager manager = fragment.getChildFragmentManager();
                  manager.getClass();
                  FragmentTransaction transaction = manager.beginTransaction();
                  androidx.fragment.app.Fragment currentPage = fragment.currentPage;
                  Intrinsics.checkNotNull(currentPage);
                  transaction.hide(currentPage);
                  transaction.commit();
                  fragment.currentPage = null;
               }

               HashMap pendingMap = PaymentMessages.pendingMap;
               // A pending result is applied only when success is "S" and dataType is
               // "insert_item". Other results stay in pendingMap for a later click.
               if (Intrinsics.areEqual(pendingMap.get("success"), "S")) {
                  String dataType = (String)pendingMap.get("dataType");
                  if (dataType != null && dataType.hashCode() == -103465767 && dataType.equals("insert_item")) {
                     ArrayList categoryList = fragment.categoryList;

                     // The new item code is inserted into every category row in turn, not only the
                     // selected one.
                     for (ContentValues values : (ArrayList<ContentValues>)categoryList) {
                        PosOrderStore dao = fragment.getDao();
                        CustomActivity activity = fragment.getParentActivity();
                        String itemCode = String.valueOf(PaymentMessages.pendingMap.get("itemCode"));
                        TouchItemCache.insertItem(dao, fragment.preferences, activity, values, itemCode);
                     }

                     // selectedIndex2 must be a valid index into categoryList here. Unlike action
                     // 4, this call throws when it is not.
                     Object selected = categoryList.get(fragment.selectedIndex2);
                     Intrinsics.checkNotNullExpressionValue(selected, "get(...)");
                     ArrayList groupItems = TouchItemCache.getGroupItems((ContentValues)selected);
                     ArrayList currentLines = fragment.currentLines;
                     currentLines.clear();
                     currentLines.addAll(groupItems);
                     RecyclerView.Adapter touchAdapter = fragment.getTouchItemAdapter();
                     ArrayList touchItemList = fragment.touchItemList;
                     // The touch-item list is replaced in three steps: a removal notice for the
                     // old size, a clear, and an insertion notice for the new sorted copy, so the
                     // adapter never counts rows that are gone.
                     touchAdapter.notifyItemRangeRemoved(0, touchItemList.size());
                     touchItemList.clear();
                     touchItemList.addAll(TouchItemCache.copySorted(TouchItemCache.touchItems));
                     fragment.getTouchItemAdapter().notifyItemRangeInserted(0, touchItemList.size());
                     fragment.selectedItemIndex = -1;
                     fragment.getCurrentLinesAdapter().notifyItemRangeChanged(0, currentLines.size());
                     ScreenBinding binding = fragment.binding;
                     Intrinsics.checkNotNull(binding);
                     // The count shown is one less than the number of current lines. For example,
                     // 12 lines are displayed as 11 between the prefix and suffix.
                     String countText = LogUtil.wrapNumber(currentLines.size() - 1, "총 ", "개");
                     binding.itemCountText.setText(countText);
                     fragment.reloadItems();
                     // pendingMap is cleared only after a successful insert, so the same result is
                     // not applied twice.
                     PaymentMessages.pendingMap.clear();
                  }
               }
            }

            return result;
         case 18:
            Intrinsics.checkNotNullParameter((View)view, "it");
            if (!PaymentMessages.isBusy) {
               DebugLog.log();
               // Only this page switch sets requestSequence, to 2. The other switches pass a code
               // to switchPage and leave it unchanged.
               PaymentMessages.requestSequence = 2;
               fragment.switchPage("T");
            }

            return result;
         case 19:
            Intrinsics.checkNotNullParameter((View)view, "it");
            if (!PaymentMessages.isBusy) {
               DebugLog.log();
               fragment.switchPage("O");
            }

            return result;
         case 20:
            Intrinsics.checkNotNullParameter((View)view, "it");
            if (!PaymentMessages.isBusy) {
               DebugLog.log();
               fragment.switchPage("B");
            }

            return result;
         case 21:
            Intrinsics.checkNotNullParameter((View)view, "it");
            if (!PaymentMessages.isBusy) {
               DebugLog.log();
               fragment.switchPage("D");
            }

            return result;
         case 22:
            Intrinsics.checkNotNullParameter((View)view, "it");
            if (!PaymentMessages.isBusy) {
               DebugLog.log();
               fragment.switchPage("1");
            }

            return result;
         case 23:
            return onPaymentClick(view);
         case 24: {
            Intrinsics.checkNotNullParameter((View)view, "it");
            fragment.writeLog(fragment.logPrefix + " [메모 클릭]");
            TreeMap selectedItems = fragment.selectedItems;
            // A memo needs at least one selected row. With rows selected but an empty cart, the
            // click silently does nothing.
            if (!selectedItems.isEmpty()) {
               if (!fragment.cartItemData.isEmpty()) {
                  // Same per-mode guard as payment and option management. Unlike those two, this
                  // path shows no overlay.
                  int mode = fragment.currentCount;
                  if (mode != 1) {
                     if (mode != 2) {
                        if (mode != 3) {
                           if (mode != 4) {
                              if (mode != 5) {
                                 if (JsonParser.shown6) {
                                    return result;
                                 }

                                 JsonParser.shown6 = true;
                              } else {
                                 if (JsonParser.shown5) {
                                    return result;
                                 }

                                 JsonParser.shown5 = true;
                              }
                           } else {
                              if (JsonParser.shown4) {
                                 return result;
                              }

                              JsonParser.shown4 = true;
                           }
                        } else {
                           if (JsonParser.shown3) {
                              return result;
                           }

                           JsonParser.shown3 = true;
                        }
                     } else {
                        if (JsonParser.shown2) {
                           return result;
                        }

                        JsonParser.shown2 = true;
                     }
                  } else {
                     if (JsonParser.shown1) {
                        return result;
                     }

                     JsonParser.shown1 = true;
                  }

                  Intent intent = new Intent(fragment.getParentActivity(), ActivityMemoLite.class);
                  selectedItems.toString();
                  DebugLog.log();
                  // The selection map is passed as the "index" extra with div "m" and request code
                  // 4501. The memo screen receives the selected cart indices, not the rows
                  // themselves.
                  intent.putExtra("index", selectedItems);
                  intent.putExtra("div", "m");
                  intent.putExtra("requestCode", 4501);
                  fragment.launcher.launch(intent);
               }
            } else {
               CustomActivity.showToast(fragment.getParentActivity(), "주방메모를 사용할 상품을 선택해주세요.");
            }

            return result;
         }
         case 25: {
            Intrinsics.checkNotNullParameter((View)view, "it");
            fragment.writeLog(fragment.logPrefix + " 주문내역 팝업 닫기");
            ScreenBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            // Only hides the popup. The bill number, unique key and index fields keep their values
            // for the next opening.
            binding.detailsBinding.popupRoot.setVisibility(View.GONE);
            return result;
         }
         case 26:
            return onPrintConfirm(view);
         case 27:
            return onCancelOrderClick(view);
         case 28:
            return onCompleteClick(view);
         default: {
            // Default branch: any action code outside 0 to 28 lands here and moves an order from
            // completed back to accepted. It uses the same unique and index fields as cancel and
            // complete, and the updater receives status argument 2.
            Intrinsics.checkNotNullParameter((View)view, "it");
            fragment.writeLog(fragment.logPrefix + " 주문내역 팝업 - 접수로 변경 클릭");
            ScreenBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            String unique = StringsKt.trim((CharSequence)binding.detailsBinding.uniqueText.getText().toString()).toString();
            binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            int index = Integer.parseInt(binding.detailsBinding.indexText.getText().toString());
            fragment.writeLog(fragment.logPrefix + " 주문내역 팝업 - 주문 완료 -> 접수 처리.UNIQUE: " + unique);
            fragment.getParentActivity().showOverlayWithMessage(fragment.getParentActivity(), "");
            new Handler(Looper.getMainLooper()).postDelayed(new OrderStatusUpdater(unique, fragment, index, 2), 500L);
            return result;
         }
      }
   }
}
