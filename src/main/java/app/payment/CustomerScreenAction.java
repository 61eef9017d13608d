/*
 * Handles the customer screen's click actions. It is one Kotlin single-argument lambda class, and
 * actionId picks which of eight behaviours invoke runs on the clicked View. The actions share
 * state held on the ActivityCustomer: customerList holds the latest search results,
 * selectedPosition and selectedValues hold the chosen row, and custAllListAdapter shows the list
 * and its highlight. Search fills the list and selects its first row. Delete, edit, point
 * adjustment and the default action act only when selectedValues is non-empty and selectedPosition
 * is not -1. Edit and adjust give a copy of the selected row to a fragment and then switch the
 * activity mode.
 */
package app.payment;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tellevex.unionlite.activity.ActivityCustomer;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.binding.CashReceiptBinding;
import app.customer.CustomerRegisterFragment;
import app.customer.PointAdjustFragment;
import app.download.SaleUtils;
import app.download.SalesDataUtils;
import app.log.DebugLog;
import app.packet.ReplyFrame;
import app.query.QueryBuilder;
import app.rollout.JsonParser;
import app.ui.MultiViewAdapter;
import app.ui.base.CustomActivity;

/**
 * actionId is fixed at construction. Values 0 to 6 pick their own branch, and every other value
 * runs the default branch.
 */
public final class CustomerScreenAction extends Lambda implements Function1 {
   public final ActivityCustomer activity;
   public final int actionId;

   public CustomerScreenAction(
      ActivityCustomer activity,
      int actionId
   )  {
      super(1);
      this.actionId = actionId;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object value) {
      ActivityCustomer activity = this.activity;
      Unit unit = Unit.INSTANCE;
      switch (actionId) {
         case 0: {
            final View view = (View) value;
            Intrinsics.checkNotNullParameter(view, "it");
            activity.logAlert("회원 등록 버튼 클릭");
            // Clearing the list highlight before add mode means no row looks selected while a new
            // customer is entered. The adapter behaves like an uninitialized property, so a null
            // here throws rather than being skipped.
            MultiViewAdapter adapter = activity.custAllListAdapter;
            if (adapter != null) {
               adapter.setSelectedIndex(-1);
               activity.switchMode("customer_add", true);
               return unit;
            } else {
               Intrinsics.throwUninitializedPropertyAccessException("custAllListAdapter");
               return null;
            }
         }
         case 1: {
            View view = (View) value;
            Intrinsics.checkNotNullParameter(view, "it");
            activity.logAlert("검색 버튼 클릭");
            CharSequence searchText = activity.getBinding().searchEdit.getText();
            Intrinsics.checkNotNullExpressionValue(searchText, "getText(...)");
            // An empty search box shows an alert instead of querying, and the current list and
            // selection stay as they were.
            if (searchText.length() == 0) {
               CustomActivity.showTimeoutAlert(this.activity, 9999, "검색어를 입력해주세요.", 0L, false, 28);
               activity.getBinding().searchLayout.setFocusable(true);
            } else {
               String keyword = activity.getBinding().searchEdit.getText().toString();
               // The list is cleared first and then refilled from the query rows, so the adapter
               // shows only the latest search result.
               activity.customerList.clear();
               ArrayList customers = activity.customerList;
               SharedPreferences preferences = QueryBuilder.preferences;
               // A keyword starting with 010 loses those three characters before the query is
               // built, so 01012345678 searches for 12345678. Any other keyword is passed
               // unchanged.
               String query = QueryBuilder.buildCustomerSearchQuery(keyword.startsWith("010") ? keyword.substring(3) : keyword);
               customers.addAll(activity.getDbHelper().selectRows(query, null));
               activity.updateCount(activity.customerList.size());
               RecyclerView.Adapter listAdapter = activity.custAllListAdapter;
               if (listAdapter != null) {
                  listAdapter.notifyDataSetChanged();
                  // When there are results, the first row becomes the selection. selectedValues
                  // gets a copy of that row, so later changes to selectedValues leave the list
                  // entry untouched.
                  if (!activity.customerList.isEmpty()) {
                     Object first = activity.customerList.get(0);
                     Intrinsics.checkNotNullExpressionValue(first, "get(...)");
                     ContentValues firstValues = (ContentValues) first;
                     activity.selectedPosition = 0;
                     activity.selectedValues.clear();
                     activity.selectedValues = new ContentValues(firstValues);
                     // The tab view is hidden on every search that has results. It is then set to
                     // the row's MC_DIV value, or to index 0 when that column is absent. The
                     // default action shows it again.
                     activity.getBinding().tabRecycler.setVisibility(View.GONE);
                     AdapterView spinner = activity.getBinding().tabRecycler;
                     Integer division = activity.selectedValues.getAsInteger("MC_DIV");
                     spinner.setSelection(division != null ? division.intValue() : 0);
                     MultiViewAdapter adapter = activity.custAllListAdapter;
                     if (adapter != null) {
                        adapter.setSelectedIndex(0);
                        activity.getBinding().recyclerView.scrollToPosition(0);
                        activity.getDetailFragment().showDetail(activity.selectedValues);
                        activity.switchMode("customer_detail", true);
                        activity.getBinding().emptyText.setVisibility(View.GONE);
                     } else {
                        Intrinsics.throwUninitializedPropertyAccessException("custAllListAdapter");
                     }
                  } else {
                     // With no results the selection is reset to -1 and emptied. Until a row is
                     // chosen, the delete, edit, adjust and default actions then only show a
                     // toast.
                     activity.selectedPosition = -1;
                     activity.selectedValues.clear();
                     MultiViewAdapter adapter = activity.custAllListAdapter;
                     if (adapter != null) {
                        adapter.setSelectedIndex(-1);
                        activity.getDetailFragment().clearDetail();
                        activity.switchMode("customer_detail", false);
                        activity.getBinding().emptyText.setVisibility(View.VISIBLE);
                     } else {
                        Intrinsics.throwUninitializedPropertyAccessException("custAllListAdapter");
                     }
                  }
               } else {
                  Intrinsics.throwUninitializedPropertyAccessException("custAllListAdapter");
               }
            }

            return unit;
         }
         case 2: {
            View view = (View) value;
            Intrinsics.checkNotNullParameter(view, "it");
            activity.hideKeyboard();
            return unit;
         }
         case 3: {
            View view = (View) value;
            Intrinsics.checkNotNullParameter(view, "it");
            activity.logAlert("닫기 버튼 클릭");
            // The keyboard is hidden on every press, but the activity finishes only when
            // overlayHidden is true. Otherwise the press does nothing more than log.
            activity.hideKeyboard();
            if (activity.overlayHidden) {
               activity.logAlert(activity.titleText + " 액티비티종료");
               activity.overlayHidden = false;
               // Before finishing, this branch resets the flag, writes the user level back with
               // its own current value and clears the selected position. applyTransition runs
               // after finish.
               JsonParser.setUserLevel(JsonParser.getUserLevel());
               activity.selectedPosition = -1;
               activity.finish();
               activity.applyTransition();
            }

            return unit;
         }
         case 4: {
            final View view = (View) value;
            Intrinsics.checkNotNullParameter(view, "it");
            ActivityCustomer target = this.activity;
            // A row counts as selected only when selectedValues is non-empty and selectedPosition
            // is not -1. If either check fails, the same toast appears. This action deletes
            // nothing itself: it only shows a confirmation alert with request code 6604.
            if (target.selectedValues.isEmpty()) {
               CustomActivity.showToast(target, "회원을 선택해주세요.");
            } else if (target.selectedPosition != -1) {
               CustomActivity.showAlert(target, 6604, "회원을 삭제 하시겠습니까?", null, true, true, null, null, 228);
            } else {
               CustomActivity.showToast(target, "회원을 선택해주세요.");
            }

            return unit;
         }
         case 5: {
            final View view = (View) value;
            Intrinsics.checkNotNullParameter(view, "it");
            // This uses the same selection rule as the delete action. It hides the detail menu and
            // clears the list highlight before the edit fragment is filled.
            if (!activity.selectedValues.isEmpty() && activity.selectedPosition != -1) {
               activity.getBinding().detailMenu.setVisibility(View.INVISIBLE);
               MultiViewAdapter adapter = activity.custAllListAdapter;
               if (adapter != null) {
                  adapter.setSelectedIndex(-1);
                  CustomerRegisterFragment editFragment = activity.getEditFragment();
                  ContentValues data = activity.selectedValues;
                  editFragment.getClass();
                  Intrinsics.checkNotNullParameter(data, "data");
                  // The fragment gets kind E, its own copy of the row, and the MC_CODE value
                  // (empty when missing). The copy matters because selectedValues is cleared at
                  // the end of this branch.
                  editFragment.customerKind = "E";
                  editFragment.values = new ContentValues(data);
                  String code = data.getAsString("MC_CODE");
                  editFragment.customerCode = code == null ? "" : code;
                  ReplyFrame binding = editFragment.binding;
                  // When the fragment's binding is null, the fragment fields above are still set
                  // but no view is filled in.
                  if (binding != null) {
                     ((TextView) binding.dateField).setVisibility(View.VISIBLE);
                     ReplyFrame current = editFragment.binding;
                     Intrinsics.checkNotNull(current);
                     ((TextView) current.dateField).setText("회원 정보 수정");
                     current = editFragment.binding;
                     Intrinsics.checkNotNull(current);
                     ((TextView) current.trailerField).setText("수정하기");
                     current = editFragment.binding;
                     Intrinsics.checkNotNull(current);
                     ((TextView) current.textField).setVisibility(View.VISIBLE);
                     current = editFragment.binding;
                     Intrinsics.checkNotNull(current);
                     SharedPreferences salesPreferences = SalesDataUtils.preferences;
                     // The phone number shown is taken from MC_HAND first, then MC_PHON, then an
                     // empty string, and is passed through formatPhoneNumber.
                     String phone = data.getAsString("MC_HAND");
                     if (phone == null) {
                        phone = data.getAsString("MC_PHON");
                        if (phone == null) {
                           phone = "";
                        }
                     }

                     String formattedPhone = SalesDataUtils.formatPhoneNumber(phone);
                     ((TextView) current.serialField).setText(formattedPhone);
                     current = editFragment.binding;
                     Intrinsics.checkNotNull(current);
                     String name = data.getAsString("MC_NAME");
                     ((EditText) current.flagField).setText(name == null ? "" : name);
                     current = editFragment.binding;
                     Intrinsics.checkNotNull(current);
                     String mail = data.getAsString("MC_MAIL");
                     ((EditText) current.idnoField).setText(mail == null ? "" : mail);
                     current = editFragment.binding;
                     Intrinsics.checkNotNull(current);
                     String address1 = data.getAsString("MC_ADD1");
                     ((TextView) current.installField).setText(address1 == null ? "" : address1);
                     current = editFragment.binding;
                     Intrinsics.checkNotNull(current);
                     String address2 = data.getAsString("MC_ADD2");
                     ((EditText) current.cardField).setText(address2 == null ? "" : address2);
                     current = editFragment.binding;
                     Intrinsics.checkNotNull(current);
                     String doc = data.getAsString("MC_DOC");
                     ((EditText) current.payloadField).setText(doc == null ? "" : doc);
                     current = editFragment.binding;
                     Intrinsics.checkNotNull(current);
                     // The spinner index comes from MC_DIV, or 0 when that column is absent.
                     Integer division = data.getAsInteger("MC_DIV");
                     int divisionIndex = division != null ? division.intValue() : 0;
                     ((Spinner) current.codeField).setSelection(divisionIndex);
                     String birthday = data.getAsString("MC_BDT");
                     if (birthday == null) {
                        birthday = "";
                     }

                     current = editFragment.binding;
                     Intrinsics.checkNotNull(current);
                     // A missing or empty birthday leaves the field blank. Any other value is
                     // shown through toKoreanDateDisplay.
                     String birthdayDisplay = birthday.length() > 0 ? SaleUtils.toKoreanDateDisplay(birthday) : "";
                     ((TextView) current.taxField).setText(birthdayDisplay);
                     String gender = data.getAsString("MC_GENDER");
                     if (gender == null) {
                        gender = "";
                     }

                     current = editFragment.binding;
                     Intrinsics.checkNotNull(current);
                     ((TextView) current.tranField).setSelected(gender.equals("man"));
                     current = editFragment.binding;
                     Intrinsics.checkNotNull(current);
                     ((TextView) current.busiField).setSelected(gender.equals("woman"));
                  }

                  // Because the selection is cleared after it was copied, the edit, delete, adjust
                  // and default actions refuse to act until a row is selected again.
                  activity.selectedValues.clear();
                  activity.switchMode("customer_edit", true);
               } else {
                  Intrinsics.throwUninitializedPropertyAccessException("custAllListAdapter");
               }
            } else {
               CustomActivity.showToast(activity, "회원을 선택해주세요.");
            }

            return unit;
         }
         case 6: {
            final View view = (View) value;
            Intrinsics.checkNotNullParameter(view, "it");
            if (!activity.selectedValues.isEmpty() && activity.selectedPosition != -1) {
               activity.getBinding().detailMenu.setVisibility(View.INVISIBLE);
               PointAdjustFragment adjustFragment = activity.getAdjustFragment();
               ContentValues data = activity.selectedValues;
               adjustFragment.getClass();
               Intrinsics.checkNotNullParameter(data, "data");
               // The adjust fragment keeps its own copy of the row. Unlike the edit action, this
               // one leaves selectedValues as it is.
               adjustFragment.values = new ContentValues(data);
               adjustFragment.values.toString();
               DebugLog.log();
               // The balance display is filled only when the fragment's binding exists. The mode
               // switch below happens either way.
               if (adjustFragment.binding != null) {
                  adjustFragment.totalAmount = PointAdjustFragment.Companion.parseAmount(adjustFragment.values.getAsString("MC_BAL_P"));
                  CashReceiptBinding binding = adjustFragment.binding;
                  Intrinsics.checkNotNull(binding);
                  Double amount = adjustFragment.totalAmount;
                  // The pattern adds grouping commas and at most two decimal places. For example,
                  // a balance of 12345.5 shows as 12,345.5P and 1234.0 shows as 1,234P.
                  NumberFormat format = new DecimalFormat("#,##0.##");

                  String formatted;
                  try {
                     // Commas are removed before parsing. Any exception, including one from a null
                     // amount, formats 0 instead, which shows as 0P.
                     formatted = format.format(Double.parseDouble(amount.toString().replace(",", "")));
                  } catch (Exception e) {
                     formatted = format.format(0L);
                  }

                  Intrinsics.checkNotNull(formatted);
                  String pointText = formatted.concat("P");
                  binding.balanceText.setText(pointText);
                  // updateTotals runs after totalAmount is set, so it works from the freshly
                  // parsed balance.
                  adjustFragment.updateTotals();
               }

               activity.switchMode("customer_adjust", true);
            } else {
               CustomActivity.showToast(activity, "회원을 선택해주세요.");
            }

            return unit;
         }
         default: {
            final View view = (View) value;
            // Action ids outside 0 to 6 land here. With a valid selection, this shows the tab view
            // that a search with results hid.
            Intrinsics.checkNotNullParameter(view, "it");
            if (activity.selectedValues.isEmpty()) {
               CustomActivity.showToast(activity, "회원을 선택해주세요.");
            } else if (activity.selectedPosition != -1) {
               activity.getBinding().tabRecycler.setVisibility(View.VISIBLE);
            } else {
               CustomActivity.showToast(activity, "회원을 선택해주세요.");
            }

            return unit;
         }
      }
   }
}
