/*
 * Finishes saving a customer once an earlier step reports success or failure as a Boolean. On
 * success it reads the form values held in Ref holders and builds an MST_CUSTOMER row. It then
 * updates the existing row when customerKind is "E", or otherwise inserts a new row through the
 * fragment's data source. A saved row either goes to the payment screen (mode 0) or makes the
 * customer screen reload and switch mode. After that the fragment is reset to a blank new-customer
 * form with the next customer code. A failed save shows an alert, and a false result shows the
 * repository's error code and message as a toast.
 */
package app.customer;

import app.pos.AppUtils;

import app.ui.base.CustomActivity;

import app.query.JsonValues;
import app.order2.PosOrderStore;
import app.order2.SqlUtils;
import app.order2.TableRecord;
import app.download.PointCalculator;
import app.download.PointConfig;
import app.download.SaleUtils;
import app.query.QueryBuilder;
import app.log.DebugLog;
import app.callback.ResultCallback;
import app.text.StringFormatter;
import app.binding.CashReceiptBinding;
import app.packet.ReplyFrame;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteException;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.tellevex.unionlite.activity.ActivityCustomer;
import com.tellevex.unionlite.activity.ActivityPaymentScreen;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class CustomerSaveCallback implements ResultCallback {
    public final CustomerRegisterFragment fragment;
    /**
     * Each Ref.ObjectRef holds one form value captured by the caller; element is read only when
     * onResult runs, so it holds whatever was last assigned before then.
     */
    public final Ref.ObjectRef phoneRef;
    public final Ref.ObjectRef nameRef;
    public final Ref.ObjectRef birthRef;
    public final Ref.ObjectRef genderRef;
    public final Ref.ObjectRef emailRef;
    public final Ref.ObjectRef addressRef;
    public final Ref.ObjectRef addressDetailRef;
    public final Ref.ObjectRef memoRef;

    /**
     * Stores the fragment and eight value holders, all of the same type, so the argument order
     * decides which holder is read as which column.
     */
    public CustomerSaveCallback(CustomerRegisterFragment fragment, Ref.ObjectRef phoneRef, Ref.ObjectRef nameRef, Ref.ObjectRef birthRef, Ref.ObjectRef genderRef, Ref.ObjectRef emailRef, Ref.ObjectRef addressRef, Ref.ObjectRef addressDetailRef, String unused, Ref.ObjectRef memoRef) {
        this.fragment = fragment;
        this.phoneRef = phoneRef;
        this.nameRef = nameRef;
        this.birthRef = birthRef;
        this.genderRef = genderRef;
        this.emailRef = emailRef;
        this.addressRef = addressRef;
        this.addressDetailRef = addressDetailRef;
        this.memoRef = memoRef;
    }

    @Override
    public final void onResult(Object value) {
        // Unboxing throws if value is null or not a Boolean.
        boolean booleanValue = (Boolean) value;
        DebugLog.trace();
        CustomerRegisterFragment fragment = this.fragment;
        // The overlay from the previous step is dismissed before branching, and the success path
        // then shows a new one while it writes.
        fragment.getParentActivity().dismissOverlay();
        if (booleanValue) {
            DebugLog.trace();
            String phone = (String) phoneRef.element;
            String name = (String) this.nameRef.element;
            String birth = (String) birthRef.element;
            String gender = (String) this.genderRef.element;
            String email = (String) emailRef.element;
            String addr = (String) addressRef.element;
            String addrDetail = (String) addressDetailRef.element;
            String memo = (String) memoRef.element;
            fragment.getParentActivity().showOverlayWithMessage(fragment.getParentActivity(), "");
            // Only the exact code "E" selects edit mode; any other kind, null included, takes the
            // insert path.
            boolean isEdit = Intrinsics.areEqual(fragment.customerKind, "E");
            SaleUtils saleUtils = SaleUtils.INSTANCE;
            SharedPreferences prefs = fragment.prefs;
            ContentValues values;
            if (isEdit) {
                // Edit mode starts from a copy of the loaded row, so columns not set here, such as
                // brand, store, code and points, keep their loaded values in the row later handed
                // to the payment screen.
                values = new ContentValues(fragment.values);
                values.put("MC_NAME", name);
                ReplyFrame binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                // MC_DIV stores the spinner's selected position as an integer, 0 for the first
                // entry.
                values.put("MC_DIV", Integer.valueOf(((Spinner) binding.codeField).getSelectedItemPosition()));
                values.put("MC_PHON", phone);
                values.put("MC_HAND", phone);
                values.put("MC_MAIL", email);
                values.put("MC_BDT", SaleUtils.normalizeKoreanDate(birth));
                values.put("MC_ADD1", addr);
                values.put("MC_ADD2", addrDetail);
                values.put("MC_DOC", memo);
                values.put("MC_GENDER", gender);
                values.put("MC_SENDYN", "N");
                values.put("MC_UPDT", SaleUtils.formatNow());
                values.put("MC_UPID", SqlUtils.getPrefString(prefs, "sharedPreferences", "userid", "SYS"));
            } else {
                SharedPreferences configPrefs = PointConfig.prefs;
                String code = fragment.customerCode;
                ReplyFrame binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                int selectedItemPosition = ((Spinner) binding.codeField).getSelectedItemPosition();
                String birthDate = SaleUtils.normalizeKoreanDate(birth);
                // Throws before anything is built or written if any of these values is null.
                Intrinsics.checkNotNullParameter(code, "code");
                Intrinsics.checkNotNullParameter(name, "name");
                Intrinsics.checkNotNullParameter(phone, "phone");
                Intrinsics.checkNotNullParameter(email, "email");
                Intrinsics.checkNotNullParameter(birthDate, "birth");
                Intrinsics.checkNotNullParameter(addr, "addr");
                Intrinsics.checkNotNullParameter(addrDetail, "addrDetail");
                Intrinsics.checkNotNullParameter(memo, "memo");
                Intrinsics.checkNotNullParameter(gender, "gender");
                // In insert mode every column gets an explicit value: text columns without input
                // get empty strings, and money columns start at 0.0.
                values = new ContentValues();
                SharedPreferences prefs2 = PointConfig.prefs;
                JsonValues.putPrefsPair(prefs2, values, "MC_BRAND", prefs2, "MC_STORE");
                values.put("MC_CODE", code);
                SqlUtils.putPairWithInt(values, "MC_NAME", name, selectedItemPosition, "MC_DIV");
                values.put("MC_GRPCD", "");
                values.put("MC_PHON", phone);
                values.put("MC_HAND", phone);
                values.put("MC_FAX", "");
                values.put("MC_MAIL", email);
                values.put("MC_BDT", birthDate);
                values.put("MC_MDT", "");
                values.put("MC_BSID", "");
                values.put("MC_BSNM", "");
                values.put("MC_CEO", "");
                values.put("MC_UPTE", "");
                values.put("MC_JONG", "");
                values.put("MC_POST", "");
                values.put("MC_ADD1", addr);
                values.put("MC_ADD2", addrDetail);
                values.put("MC_SMSYN", "N");
                values.put("MC_MAILYN", "N");
                values.put("MC_CASHISSUENO", "");
                values.put("MC_IMG", "");
                values.put("MC_DOC", memo);
                boolean pointYn = configPrefs.getBoolean("custPointYN", false);
                double point = 0.0;
                Double zero = 0.0;
                // New points are granted only when custPointYN is true and custNewPoint is
                // nonzero. For example, true and 500 puts 500.0 into both the balance and the
                // saved points, while any other combination leaves both at 0.0.
                if (pointYn && configPrefs.getInt("custNewPoint", 0) != 0) {
                    point = configPrefs.getInt("custNewPoint", 0);
                }
                values.put("MC_BAL_P", Double.valueOf(point));
                values.put("MC_USE_P", zero);
                values.put("MC_SAVE_P", Double.valueOf(point));
                // A new customer starts with a visit count of zero and an empty last-visit date.
                values.put("MC_VISITCNT", Integer.valueOf(0));
                values.put("MC_VISITDT", "");
                values.put("MC_LIMIT_AMT", zero);
                values.put("MC_BAL_AMT", zero);
                values.put("MC_OCC_AMT", zero);
                values.put("MC_RCV_AMT", zero);
                values.put("MC_PBAL_AMT", zero);
                values.put("MC_POCC_AMT", zero);
                values.put("MC_PRCV_AMT", zero);
                // New customers are stored as in use and not yet sent, the same "N" sent flag that
                // the edit path also sets.
                values.put("MC_USEYN", "Y");
                values.put("MC_SENDYN", "N");
                values.put("MC_TRGYN", "N");
                values.put("MC_GENDER", gender);
                // The created and updated stamps are each filled with the current time and the
                // user id.
                JsonValues.putWithUserId(values, prefs2, "MC_INDT", SaleUtils.formatNow(), "MC_INID");
                JsonValues.putWithUserId(values, prefs2, "MC_UPDT", SaleUtils.formatNow(), "MC_UPID");
            }
            PosOrderStore dataSource = fragment.dataSource;
            boolean saved;
            ContentValues values1;
            if (isEdit) {
                // The update uses a second ContentValues that holds only the editable columns, so
                // the UPDATE leaves brand, store, code and point columns as they are in the
                // database.
                SharedPreferences pointPrefs = PointCalculator.prefs;
                ReplyFrame binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                int selectedItemPosition = ((Spinner) binding.codeField).getSelectedItemPosition();
                // Three arguments fill the three placeholders of the WHERE clause below, in the
                // order brand, store, code.
                String[] whereArgs = new String[3];
                String customerCode = fragment.customerCode;
                Intrinsics.checkNotNullParameter(phone, "phone");
                Intrinsics.checkNotNullParameter(name, "name");
                Intrinsics.checkNotNullParameter(birth, "birth");
                Intrinsics.checkNotNullParameter(gender, "gender");
                Intrinsics.checkNotNullParameter(email, "email");
                Intrinsics.checkNotNullParameter(addr, "addr");
                Intrinsics.checkNotNullParameter(addrDetail, "addrDetail");
                Intrinsics.checkNotNullParameter(memo, "memo");
                Intrinsics.checkNotNullParameter(customerCode, "code");
                ContentValues values2 = new ContentValues();
                SqlUtils.putPairWithInt(values2, "MC_NAME", name, selectedItemPosition, "MC_DIV");
                values2.put("MC_PHON", phone);
                values2.put("MC_HAND", phone);
                values2.put("MC_MAIL", email);
                values2.put("MC_BDT", SaleUtils.normalizeKoreanDate(birth));
                values2.put("MC_ADD1", addr);
                values2.put("MC_ADD2", addrDetail);
                values2.put("MC_DOC", memo);
                values2.put("MC_GENDER", gender);
                values2.put("MC_SENDYN", "N");
                values2.put("MC_UPDT", SaleUtils.formatNow());
                SharedPreferences pointPrefs2 = PointCalculator.prefs;
                values2.put("MC_UPID", SqlUtils.getPrefString(pointPrefs2, "sharedPreferences", "userid", "SYS"));
                // Where arguments: brand, store, customer code
                whereArgs[1] = StringFormatter.readPrefString(pointPrefs2, whereArgs[0] = pointPrefs2.getString("brand", "99999999"), "store", "");
                // whereArgs[0] is assigned inside the call above, with "99999999" used when no
                // brand is stored. Store is read next, and the customer code fills the last slot.
                whereArgs[2] = customerCode;
                PosOrderStore database = PointCalculator.database;
                // getClass() dereferences database, so a null database throws NullPointerException
                // here instead of inside the try block.
                database.getClass();
                try {
                    // update returns the number of rows changed; zero means no row matched brand,
                    // store and code, which counts as a failed save.
                    if (database.dbHelper.getWritableDatabase()
                            .update("MST_CUSTOMER", values2, "MC_BRAND = ? AND MC_STORE = ? AND MC_CODE = ? ", whereArgs) != 0) {
                        saved = true;
                    } else {
                        saved = false;
                    }
                } catch (SQLiteException e) {
                    e.toString();
                    DebugLog.trace();
                    saved = false;
                } catch (Throwable e) {
                    throw e;
                }
                // After an edit, the row passed on is the full copy built earlier, not the partial
                // update set.
                values1 = values;
            } else {
                // An insert wraps the full row in a TableRecord, and the data source's result
                // decides success. The user id falls back to "SYS" through
                // SharedPreferences.getString when it is absent.
                TableRecord tableRecord = new TableRecord(values1 = values, "MST_CUSTOMER");
                Intrinsics.checkNotNullParameter(prefs, "sharedPreferences");
                String string = prefs.getString("userid", "SYS");
                Intrinsics.checkNotNull(string);
                saved = dataSource.saveRecord(tableRecord, string);
            }
            if (saved) {
                fragment.getParentActivity().logAlert("고객 정보 등록 성공");
                fragment.getParentActivity().dismissOverlay();
                // Mode 0 sends the new row straight to the hosting payment screen; the cast throws
                // ClassCastException if the parent activity is of another type.
                if (fragment.mode == 0) {
                    ActivityPaymentScreen screen = (ActivityPaymentScreen) fragment.getParentActivity();
                    int defaultCode = ActivityPaymentScreen.DEFAULT_CODE;
                    screen.applyCustomerData(values1, "customer_registration", null);
                } else {
                    ((ActivityCustomer) fragment.getParentActivity()).reloadCustomers();
                    // The mode being left depends on whether this was an edit or an insert.
                    if (isEdit) {
                        ((ActivityCustomer) fragment.getParentActivity()).switchMode("customer_edit", false);
                    } else {
                        ((ActivityCustomer) fragment.getParentActivity()).switchMode("customer_add", false);
                    }
                }
                // Puts the form back into insert mode: the kind becomes "I", the loaded row is
                // emptied and a fresh code is queried, with "00001" used when the query returns an
                // empty string.
                fragment.customerKind = "I";
                fragment.values.clear();
                SharedPreferences queryPrefs = QueryBuilder.preferences;
                if ((fragment.customerCode = dataSource.selectString(QueryBuilder.getNextCustomerCode(prefs))).equals("")) {
                    fragment.customerCode = "00001";
                }
                ReplyFrame binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                ((TextView) binding.dateField).setText("← 신규 회원 등록");
                ReplyFrame binding1 = fragment.binding;
                Intrinsics.checkNotNull(binding1);
                ((TextView) binding1.trailerField).setText("등록하기");
                // Outside the payment screen the title is hidden and textField is shown; inside it
                // the reverse applies.
                if (fragment.mode != 0) {
                    ReplyFrame binding2 = fragment.binding;
                    Intrinsics.checkNotNull(binding2);
                    ((TextView) binding2.dateField).setVisibility(View.INVISIBLE);
                    ReplyFrame binding3 = fragment.binding;
                    Intrinsics.checkNotNull(binding3);
                    ((TextView) binding3.textField).setVisibility(View.VISIBLE);
                } else {
                    ReplyFrame binding2 = fragment.binding;
                    Intrinsics.checkNotNull(binding2);
                    ((TextView) binding2.dateField).setVisibility(View.VISIBLE);
                    ReplyFrame binding3 = fragment.binding;
                    Intrinsics.checkNotNull(binding3);
                    ((TextView) binding3.textField).setVisibility(View.GONE);
                }
                // Clears every input so the next customer starts from a blank form; both gender
                // views end up unselected.
                ReplyFrame binding2 = fragment.binding;
                Intrinsics.checkNotNull(binding2);
                ((TextView) binding2.serialField).setText("");
                ReplyFrame binding3 = fragment.binding;
                Intrinsics.checkNotNull(binding3);
                ((EditText) binding3.flagField).setText("");
                ReplyFrame binding4 = fragment.binding;
                Intrinsics.checkNotNull(binding4);
                ((TextView) binding4.taxField).setText("");
                ReplyFrame binding5 = fragment.binding;
                Intrinsics.checkNotNull(binding5);
                ((TextView) binding5.tranField).setSelected(false);
                ReplyFrame binding6 = fragment.binding;
                Intrinsics.checkNotNull(binding6);
                ((TextView) binding6.busiField).setSelected(false);
                ReplyFrame binding7 = fragment.binding;
                Intrinsics.checkNotNull(binding7);
                ((EditText) binding7.idnoField).setText("");
                ReplyFrame binding8 = fragment.binding;
                Intrinsics.checkNotNull(binding8);
                ((TextView) binding8.installField).setText("");
                ReplyFrame binding9 = fragment.binding;
                Intrinsics.checkNotNull(binding9);
                ((EditText) binding9.payloadField).setText("");
                // Resets the memo byte counter label to its empty state.
                ReplyFrame binding10 = fragment.binding;
                Intrinsics.checkNotNull(binding10);
                ((TextView) binding10.signField).setText("(0/100byte)");
                // Puts the spinner back on its first entry, which is the value 0 written to
                // MC_DIV.
                ReplyFrame binding11 = fragment.binding;
                Intrinsics.checkNotNull(binding11);
                ((Spinner) binding11.codeField).setSelection(0);
                ReplyFrame binding12 = fragment.binding;
                Intrinsics.checkNotNull(binding12);
                ((EditText) binding12.cardField).setText("");
                // Clears the card field, then hides the keypad block and empties its phone input.
                ReplyFrame binding13 = fragment.binding;
                Intrinsics.checkNotNull(binding13);
                ((CashReceiptBinding) binding13.headerField).root.setVisibility(View.GONE);
                ReplyFrame binding14 = fragment.binding;
                Intrinsics.checkNotNull(binding14);
                ((CashReceiptBinding) binding14.headerField).phoneInput.setText("");
            } else {
                // On a failed save the form keeps its values, so the user can retry after the
                // alert.
                CustomActivity.showTimeoutAlert(fragment.getParentActivity(), 9999,
                        "고객 등록 저장에 실패하였습니다.\n다시 시도해주세요",
                        0L, false, 28);
                fragment.getParentActivity().dismissOverlay();
            }
        } else {
            // A false result means no save was attempted; the toast shows the repository's error
            // code and message separated by a space.
            DebugLog.trace();
            CustomActivity activity = fragment.getParentActivity();
            AppUtils repository = fragment.repository;
            CustomActivity.showToast(activity, repository.getErrorCode() + " " + repository.getErrorMessage());
        }
    }
}
