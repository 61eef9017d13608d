/*
 * Runs the printer registration screen inside the admin settings host. It reads the printer rows
 * for the stored brand and store from PRINTER_REG into a RecyclerView, and it keeps two child
 * fragments in one container: a settings form and a list fragment. showNewPrinterForm fills the
 * form with blanks and the next free serial. editPrinter fills the form from the matching stored
 * row, falling back to per-printer preferences. confirmDelete launches an alert activity. The
 * shared state is the binding, which is set in onCreateView and nulled in onDestroyView, and the
 * printers list, which is refilled in place so the adapter always shows its current contents.
 */
package app.printer2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.ui.base.ViewClickForwarder;
import app.ui.base.CustomActivity;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import databinding.PrinterSetupBinding;

import androidx.fragment.app.FragmentManager;
import app.fragment.BaseFragment;
import androidx.fragment.app.FragmentTransaction;

import com.tellevex.common.util.filter.LayoutFilter;
import com.tellevex.unionlite.R;
import com.tellevex.unionlite.activity.common.ActivityAlert;

import java.util.ArrayList;
import java.util.Iterator;

import app.ui.ItemListAdapter2;
import app.util.AppUtils;
import app.query.QueryBuilder;
import app.order2.PosOrderStore;
import app.order2.SqlUtils;
import app.home.AdminSettingsFragment;
import app.spinner.SpinnerLiteAdapter;
import app.task.ApplyConfigTask;
import app.ui.click.ClickListenerAdapter;
import app.log.DebugLog;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.binding.CacheRequest;
import com.tellevex.unionlite.application.UnionApp;
import app.callback.OrderCallback;
import app.binding.BindingGroup;

/**
 * 프린터 등록 overlay.
 */
public final class PrinterFragment extends BaseFragment implements OrderCallback {
    /**
     * Application-wide cache database. It answers the next-serial query, the list query in
     * refreshList and the row lookup in editPrinter.
     */
    public final PosOrderStore database = UnionApp.getInstance().getCache();
    /**
     * Supplies the brand and store filters for queries, and the per-printer fallback values read
     * by the form, keyed by serial number.
     */
    public final SharedPreferences prefs = UnionApp.getInstance().getPrefs();
    /**
     * Holds the views found in onCreateView and is null outside the view lifetime. closeForm and
     * refreshList return early when it is null; the other methods throw through checkNotNull
     * instead.
     */
    public CacheRequest binding;
    /**
     * Set in onCreate by a cast, so the hosting activity must be a CustomActivity or a
     * ClassCastException is thrown. It is passed to the list adapter.
     */
    public CustomActivity parentActivity;
    /**
     * Created on first getValue and then reused for the life of this fragment. getAddFragment
     * casts it to PrinterSettingsFragment.
     */
    public final Lazy addFragment = LazyKt.lazy(new PrintFragmentFactory(this, 1));
    /**
     * Created lazily like the form. getRemoveFragment casts it to PrintListFragment, and the list
     * adapter receives it as its first argument.
     */
    public final Lazy removeFragment = LazyKt.lazy(new PrintFragmentFactory(this, 0));
    /**
     * This same list object is handed to the adapter. refreshList clears and refills it rather
     * than replacing it, so the adapter sees the new rows.
     */
    public final ArrayList printers = new ArrayList();
    /**
     * After confirmDelete it holds exactly the one row waiting for the user's answer.
     * onDestroyView empties it.
     */
    public final ArrayList pendingDeletes = new ArrayList();
    /**
     * Built by the first refreshList that runs with a view. It is nulled in onDestroyView, so a
     * recreated view gets a fresh adapter bound to its new RecyclerView.
     */
    public ItemListAdapter2 printListAdapter;

    /** Resets the settings form for a new printer and shows it over the list. */
    public static final void showNewPrinterForm(PrinterFragment fragment) {
        // The host's action is turned off while the form is open, and closeForm turns it back on.
        // If the parent is not an AdminSettingsFragment, this step is skipped.
        AdminSettingsFragment hostFragment = fragment.getHostFragment();
        if (hostFragment != null) {
            hostFragment.setActionEnabled(false);
        }
        SharedPreferences prefs = fragment.prefs;
        // next free serial number for this brand and store
        StringBuffer buffer = SqlUtils.newQuery(prefs, "pref",
                " SELECT        IFNULL(MAX(PR_SERNO), 0) + 1  FROM           PRINTER_REG ");
        // When no brand is stored, the fixed default literal is used as the filter. IFNULL makes
        // an empty table yield 1; stored serials 1, 2 and 5 yield 6.
        String brand = prefs.getString("brand", "99999999");
        SqlUtils.appendConcat(brand, " WHERE         PR_BRAND = '", brand, "' ", buffer);
        String store = prefs.getString("store", "");
        // The default of "" keeps checkNotNull from throwing. With no store saved, the filter then
        // matches rows whose PR_STORE is empty.
        Intrinsics.checkNotNull(store);
        String query = buffer.append("     AND         PR_STORE = '" + store + "' ").toString();
        Intrinsics.checkNotNullExpressionValue(query, "toString(...)");
        // parseInt throws NumberFormatException if the text returned by the query is not an
        // integer.
        int nextSerial = Integer.parseInt(fragment.database.selectString(query));
        PrinterSettingsFragment addFragment = fragment.getAddFragment();
        // printNo is the serial the form uses for saving and for its preference keys, such as
        // printPORT_<printNo>.
        addFragment.printNo = nextSerial;
        // A new printer starts with no pending Bluetooth address and print type 0. editPrinter
        // sets type 1 instead.
        addFragment.pendingBluetoothAddress = "";
        addFragment.selectedPrintType = 0;
        PrinterSetupBinding bindingGroup = addFragment.binding;
        Intrinsics.checkNotNull(bindingGroup);
        // Label for a new entry. editPrinter sets a different label at the same point.
        bindingGroup.saveButton.setText("등록");
        // editPrinter also increments this counter and passes the new value to ApplyConfigTask, so
        // both entry points move it forward.
        addFragment.resetCount++;
        addFragment.selectedBluetoothDevice = null;
        addFragment.bluetoothSelectionPending = false;
        // All three transport fields are hidden because the type spinner is reset to position 0
        // just below.
        bindingGroup.ipEdit.setVisibility(View.GONE);
        bindingGroup.portEdit.setVisibility(View.GONE);
        bindingGroup.bluetoothSpinner.setVisibility(View.GONE);
        bindingGroup.nameEdit.setText("");
        bindingGroup.printTypeSpinner.setSelection(0, false);
        bindingGroup.ipEdit.setText("");
        // 9100 is the same port default that editPrinter falls back to.
        bindingGroup.portEdit.setText("9100");
        bindingGroup.bluetoothSpinner.setSelection(0, false);
        bindingGroup.receiptSwitch.setChecked(false);
        bindingGroup.orderSwitch.setChecked(false);
        bindingGroup.billSwitch.setChecked(false);
        bindingGroup.deliverySwitch.setChecked(false);
        // The spinner adapters may not exist yet, so each one is null-checked before its
        // highlighted position is reset.
        SpinnerLiteAdapter printTypeAdapter = addFragment.print_spinner_adapter;
        if (printTypeAdapter != null) {
            printTypeAdapter.setSelectedPosition(0);
        }
        SpinnerLiteAdapter deviceAdapter = addFragment.blue_tooth_print_spinner_adapter;
        if (deviceAdapter != null) {
            deviceAdapter.setSelectedPosition(0);
        }
        // A single transaction hides the list child and shows the form child in the shared
        // container.
        FragmentManager manager = fragment.getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.setReorderingAllowed(true);
        transaction.hide(fragment.getRemoveFragment());
        transaction.show(fragment.getAddFragment());
        transaction.commit();
        CacheRequest cacheRequest = fragment.binding;
        Intrinsics.checkNotNull(cacheRequest);
        // The container becomes visible only after the form's content is reset, so stale values
        // from a previous edit are never shown.
        cacheRequest.formContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Wraps the callback twice, first in ViewClickForwarder and then in ClickListenerAdapter. Any
     * listener already on the view is replaced.
     */
    public static void bindClick(View view, Function1 onClick) {
        view.setOnClickListener(new ClickListenerAdapter(new ViewClickForwarder(28, onClick)));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.parentActivity = (CustomActivity) requireActivity();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The layout is inflated with attach set to false because the fragment manager attaches
        // the returned root itself.
        View inflate = inflater.inflate(R.layout.fragment_print_config_list, container, false);
        // i always holds the id currently being looked up, so the exception at the end can name
        // the view that was missing.
        int i = R.id.btn_print_new_inner;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.btn_print_new_inner);
        if (frameLayout != null) {
            i = R.id.headerTitleTextView;
            TextView headerTitleTextView = (TextView) ViewBindings.findChildViewById(inflate, R.id.headerTitleTextView);
            if (headerTitleTextView != null) {
                i = R.id.headerCountTextView;
                TextView headerCountTextView = (TextView) ViewBindings.findChildViewById(inflate, R.id.headerCountTextView);
                if (headerCountTextView != null) {
                    i = R.id.printConfigListRecyclerView;
                    RecyclerView printConfigListRecyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.printConfigListRecyclerView);
                    if (printConfigListRecyclerView != null) {
                        i = R.id.tv_current_no;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_current_no);
                        if (textView != null) {
                            i = R.id.tv_direction;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_direction);
                            if (textView2 != null) {
                                i = R.id.tv_direction_desc;
                                // tv_direction_desc is only checked for presence and is not kept
                                // in the binding. tv_message below is handled the same way.
                                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_direction_desc)) != null) {
                                    i = R.id.tv_empty_list;
                                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.tv_empty_list);
                                    if (constraintLayout != null) {
                                        i = R.id.tv_message;
                                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_message)) != null) {
                                            ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate;
                                            // Only reached when every lookup succeeded. The root
                                            // is cast to ConstraintLayout and returned as the
                                            // fragment's view.
                                            this.binding = new CacheRequest(constraintLayout2, frameLayout, headerTitleTextView, headerCountTextView, printConfigListRecyclerView, textView, textView2, constraintLayout);
                                            Intrinsics.checkNotNullExpressionValue(constraintLayout2, "getRoot(...)");
                                            return constraintLayout2;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown when any required child view is absent from the layout. The message gives the
        // resource name of id i.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        // Both lists and both view-bound references are dropped. The next onViewCreated then
        // rebuilds the adapter through refreshList.
        this.printers.clear();
        this.pendingDeletes.clear();
        this.binding = null;
        this.printListAdapter = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The children are added only on a first creation and only if they are not already added;
        // after a restore the fragment manager brings them back itself. Both go into the same
        // container, hidden, under the tags print_add and print_remove.
        if (savedInstanceState == null && !getAddFragment().isAdded()) {
            FragmentManager manager = getChildFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(R.id.btn_print_new_inner, getAddFragment(), "print_add");
            transaction.hide(getAddFragment());
            transaction.add(R.id.btn_print_new_inner, getRemoveFragment(), "print_remove");
            transaction.hide(getRemoveFragment());
            transaction.commit();
        }
        CacheRequest cacheRequest = this.binding;
        Intrinsics.checkNotNull(cacheRequest);
        // Each of the four header views gets a PrintAddClickAction with its own index, from 0 to
        // 3.
        bindClick(cacheRequest.currentNoTextView, new PrintAddClickAction(this, 0));
        CacheRequest cacheRequest2 = this.binding;
        Intrinsics.checkNotNull(cacheRequest2);
        bindClick(cacheRequest2.directionTextView, new PrintAddClickAction(this, 1));
        CacheRequest cacheRequest3 = this.binding;
        Intrinsics.checkNotNull(cacheRequest3);
        bindClick(cacheRequest3.headerCountTextView, new PrintAddClickAction(this, 2));
        CacheRequest cacheRequest4 = this.binding;
        Intrinsics.checkNotNull(cacheRequest4);
        bindClick(cacheRequest4.headerTitleTextView, new PrintAddClickAction(this, 3));
        // This runs after the binding exists, so refreshList does not return early here.
        refreshList();
    }

    /**
     * Returns null when there is no parent or the parent is another type, so every caller
     * null-checks the result.
     */
    public final AdminSettingsFragment getHostFragment() {
        androidx.fragment.app.Fragment baseFragment = getParentFragment();
        if (baseFragment instanceof AdminSettingsFragment) {
            return (AdminSettingsFragment) baseFragment;
        }
        return null;
    }

    public final PrintListFragment getRemoveFragment() {
        // The first call to getValue here creates the fragment through its factory.
        return (PrintListFragment) this.removeFragment.getValue();
    }

    public final PrinterSettingsFragment getAddFragment() {
        return (PrinterSettingsFragment) this.addFragment.getValue();
    }

    @Override
    public final void editPrinter(ContentValues row) {
        Object obj;
        Object obj2;
        ContentValues contentValues2;
        String str3;
        ContentValues config = row;
        String str4 = null;
        // Missing code or serial becomes "". A blank value never matches in the searches below, so
        // that search is skipped.
        String p_code = config.getAsString("PR_CODE");
        if (p_code == null) {
            p_code = "";
        }
        String p_serno = config.getAsString("PR_SERNO");
        if (p_serno == null) {
            p_serno = "";
        }
        // The printer list is read fresh from the database, not taken from the printers list that
        // is on screen.
        String query = QueryBuilder.buildPrinterListQuery(this.prefs);
        PosOrderStore database = this.database;
        Iterable rows = database.selectRows(query, (String[]) null);
        // prefer the stored row with the same code, then the one with the same serial
        Iterator it = rows.iterator();
        while (true) {
            if (it.hasNext()) {
                Object next = it.next();
                // The first match wins. For example, a row with code "" and serial "3" finds
                // nothing in this loop, then matches serial 3 in the next loop; if neither
                // matches, the passed row itself is used.
                if (!StringsKt.isBlank(p_code) && Intrinsics.areEqual(((ContentValues) next).getAsString("PR_CODE"), p_code)) {
                    obj = next;
                    break;
                }
            } else {
                obj = null;
                break;
            }
        }
        ContentValues contentValues3 = (ContentValues) obj;
        if (contentValues3 == null) {
            Iterator it2 = rows.iterator();
            while (true) {
                if (it2.hasNext()) {
                    Object next2 = it2.next();
                    if (!StringsKt.isBlank(p_serno) && Intrinsics.areEqual(((ContentValues) next2).getAsString("PR_SERNO"), p_serno)) {
                        obj2 = next2;
                        break;
                    }
                } else {
                    obj2 = null;
                    break;
                }
            }
            ContentValues contentValues4 = (ContentValues) obj2;
            if (contentValues4 != null) {
                contentValues2 = contentValues4;
            } else {
                contentValues2 = config;
            }
        } else {
            contentValues2 = contentValues3;
        }
        // This opens the form the same way as showNewPrinterForm: the host action is disabled, the
        // container is shown and the list is hidden.
        AdminSettingsFragment hostFragment = getHostFragment();
        if (hostFragment != null) {
            hostFragment.setActionEnabled(false);
        }
        CacheRequest cacheRequest = this.binding;
        Intrinsics.checkNotNull(cacheRequest);
        cacheRequest.formContainer.setVisibility(View.VISIBLE);
        FragmentManager manager = getChildFragmentManager();
        FragmentManager fragmentManager = manager;
        fragmentManager.getClass();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.hide(getRemoveFragment());
        fragmentTransaction.show(getAddFragment());
        fragmentTransaction.commit();
        PrinterSettingsFragment addFragment = getAddFragment();
        addFragment.getClass();
        // The form works on a copy, so changes to config2 do not alter the row taken from the
        // database or from the list.
        ContentValues config2 = new ContentValues(contentValues2);
        // i is the incremented counter, and it is handed to ApplyConfigTask at the end of this
        // method.
        int i = addFragment.resetCount + 1;
        addFragment.resetCount = i;
        // If PR_SERNO is missing or not numeric, printNo keeps whatever value the form had before,
        // so the preference fallbacks below use that serial.
        String asString = config2.getAsString("PR_SERNO");
        if (asString != null) {
            Integer parsedSerial = StringsKt.toIntOrNull(asString);
            if (parsedSerial != null) {
                addFragment.printNo = parsedSerial.intValue();
            }
        }
        String asString2 = config2.getAsString("PR_CODE");
        if (asString2 == null) {
            asString2 = "";
        }
        // The pending Bluetooth address is taken from PR_CODE, with "" when it is missing.
        addFragment.pendingBluetoothAddress = asString2;
        addFragment.selectedPrintType = 1;
        PrinterSetupBinding bindingGroup = addFragment.binding;
        Intrinsics.checkNotNull(bindingGroup);
        bindingGroup.saveButton.setText("수정");
        // The resolved type decides the device branch below, where 3 means a MAC address is
        // selected. It also drives updatePrintTypeUi.
        int resolvePrintType = addFragment.resolvePrintType(config2);
        // blank values fall back to the printer's saved preferences
        String portValue = config2.getAsString("PR_PORT");
        // A blank port counts as missing. The fallback key is printPORT_ plus the serial, so
        // serial 2 reads printPORT_2; a blank saved value also becomes 9100.
        if (portValue != null && StringsKt.isBlank(portValue)) {
            portValue = null;
        }
        if (portValue == null) {
            portValue = addFragment.prefs.getString("printPORT_" + addFragment.printNo, "9100");
            Intrinsics.checkNotNull(portValue);
            if (StringsKt.isBlank(portValue)) {
                portValue = "9100";
            }
        }
        PrinterSetupBinding bindingGroup2 = addFragment.binding;
        Intrinsics.checkNotNull(bindingGroup2);
        // The name follows the same rule: blank becomes missing, then printNAME_<printNo> is used,
        // with "" as the default.
        String asString4 = config2.getAsString("PR_NAME");
        if (asString4 != null && StringsKt.isBlank(asString4)) {
            asString4 = null;
        }
        if (asString4 == null) {
            asString4 = addFragment.prefs.getString("printNAME_" + addFragment.printNo, "");
            Intrinsics.checkNotNull(asString4);
        }
        bindingGroup2.nameEdit.setText(asString4);
        addFragment.updatePrintTypeUi(resolvePrintType);
        PrinterSetupBinding bindingGroup3 = addFragment.binding;
        Intrinsics.checkNotNull(bindingGroup3);
        // The IP follows the same rule with the printIP_<printNo> key.
        String asString5 = config2.getAsString("PR_IP");
        if (asString5 != null && StringsKt.isBlank(asString5)) {
            asString5 = null;
        }
        if (asString5 == null) {
            asString5 = addFragment.prefs.getString("printIP_" + addFragment.printNo, "");
            Intrinsics.checkNotNull(asString5);
        }
        bindingGroup3.ipEdit.setText(asString5);
        PrinterSetupBinding bindingGroup4 = addFragment.binding;
        Intrinsics.checkNotNull(bindingGroup4);
        bindingGroup4.portEdit.setText(portValue);
        PrinterSetupBinding bindingGroup5 = addFragment.binding;
        Intrinsics.checkNotNull(bindingGroup5);
        // readYnFlag reads the row's flag, and the AppUtils getter supplies the saved per-printer
        // value as its fallback. The same pattern sets each of the four switches.
        boolean booleanOr = addFragment.readYnFlag(config2, "PR_RECEIPT_YN", AppUtils.getPrintReceiptYn(addFragment.prefs, addFragment.printNo));
        SwitchCompat switchCompat = bindingGroup5.receiptSwitch;
        switchCompat.setChecked(booleanOr);
        PrinterSetupBinding bindingGroup6 = addFragment.binding;
        Intrinsics.checkNotNull(bindingGroup6);
        boolean booleanOr2 = addFragment.readYnFlag(config2, "PR_KITCHEN_YN", AppUtils.getPrintOrderYn(addFragment.prefs, addFragment.printNo));
        SwitchCompat switchCompat2 = bindingGroup6.orderSwitch;
        switchCompat2.setChecked(booleanOr2);
        PrinterSetupBinding bindingGroup7 = addFragment.binding;
        Intrinsics.checkNotNull(bindingGroup7);
        boolean booleanOr3 = addFragment.readYnFlag(config2, "PR_BILL_YN", AppUtils.getPrintBillYn(addFragment.prefs, addFragment.printNo));
        SwitchCompat switchCompat3 = bindingGroup7.billSwitch;
        switchCompat3.setChecked(booleanOr3);
        PrinterSetupBinding bindingGroup8 = addFragment.binding;
        Intrinsics.checkNotNull(bindingGroup8);
        boolean booleanOr4 = addFragment.readYnFlag(config2, "PR_DELIVERY_YN", AppUtils.getPrintDeliveryYn(addFragment.prefs, addFragment.printNo));
        SwitchCompat switchCompat4 = bindingGroup8.deliverySwitch;
        switchCompat4.setChecked(booleanOr4);
        // For type 3, PR_MACADDR is used unless it is missing or blank; otherwise the saved
        // Bluetooth address for printNo is used. The result is passed to selectBluetoothDevice.
        if (resolvePrintType == 3) {
            String asString6 = config2.getAsString("PR_MACADDR");
            if (asString6 != null) {
                if (!StringsKt.isBlank(asString6)) {
                    str3 = asString6;
                } else {
                    str3 = null;
                }
                if (str3 == null) {
                    str4 = AppUtils.getPrintBlueToothAddr(addFragment.prefs, addFragment.printNo);
                } else {
                    str4 = str3;
                }
            } else {
                str4 = AppUtils.getPrintBlueToothAddr(addFragment.prefs, addFragment.printNo);
            }
            addFragment.selectBluetoothDevice(str4);
        } else {
            // For any other type, the chosen device is cleared and the device spinner goes back to
            // its first entry.
            addFragment.selectedBluetoothDevice = null;
            PrinterSetupBinding bindingGroup9 = addFragment.binding;
            Intrinsics.checkNotNull(bindingGroup9);
            bindingGroup9.bluetoothSpinner.setSelection(0, false);
        }
        PrinterSetupBinding bindingGroup10 = addFragment.binding;
        Intrinsics.checkNotNull(bindingGroup10);
        // All transport fields are hidden first and then re-shown from the type spinner's current
        // position, not from resolvePrintType. Position 1 shows IP and port, position 3 shows the
        // device spinner, and any other position shows neither.
        bindingGroup10.ipEdit.setVisibility(View.GONE);
        PrinterSetupBinding bindingGroup11 = addFragment.binding;
        Intrinsics.checkNotNull(bindingGroup11);
        bindingGroup11.portEdit.setVisibility(View.GONE);
        PrinterSetupBinding bindingGroup12 = addFragment.binding;
        Intrinsics.checkNotNull(bindingGroup12);
        bindingGroup12.bluetoothSpinner.setVisibility(View.GONE);
        PrinterSetupBinding bindingGroup13 = addFragment.binding;
        Intrinsics.checkNotNull(bindingGroup13);
        // The returned position is discarded here; only the read at the next step is used.
        bindingGroup13.printTypeSpinner.getSelectedItemPosition();
        DebugLog.mark();
        PrinterSetupBinding bindingGroup14 = addFragment.binding;
        Intrinsics.checkNotNull(bindingGroup14);
        int selectedItemPosition2 = bindingGroup14.printTypeSpinner.getSelectedItemPosition();
        if (selectedItemPosition2 != 1) {
            if (selectedItemPosition2 == 3) {
                PrinterSetupBinding bindingGroup15 = addFragment.binding;
                Intrinsics.checkNotNull(bindingGroup15);
                bindingGroup15.bluetoothSpinner.setVisibility(View.VISIBLE);
            }
        } else {
            PrinterSetupBinding bindingGroup16 = addFragment.binding;
            Intrinsics.checkNotNull(bindingGroup16);
            bindingGroup16.ipEdit.setVisibility(View.VISIBLE);
            PrinterSetupBinding bindingGroup17 = addFragment.binding;
            Intrinsics.checkNotNull(bindingGroup17);
            bindingGroup17.portEdit.setVisibility(View.VISIBLE);
        }
        PrinterSetupBinding bindingGroup18 = addFragment.binding;
        Intrinsics.checkNotNull(bindingGroup18);
        // posting queues the task on the view's message queue, so it runs after the current work
        // finishes. It receives the incremented counter, the form and the copied row.
        bindingGroup18.getRoot().post(new ApplyConfigTask(i, addFragment, config2));
    }

    @Override
    public final void confirmDelete(ContentValues row) {
        // Clearing first means a later delete request replaces the row that was waiting, rather
        // than adding to it.
        this.pendingDeletes.clear();
        this.pendingDeletes.add(row);
        // Without an AdminSettingsFragment parent, the row is stored but no dialog is shown.
        AdminSettingsFragment hostFragment = getHostFragment();
        if (hostFragment != null) {
            hostFragment.getParentActivity().writeLog("customAlert 오픈 : 해당 프린터를 삭제하시겠습니까?");
            Intent intent = new Intent(hostFragment.getParentActivity(), ActivityAlert.class);
            intent.putExtra("title", "");
            intent.putExtra("msg", "해당 프린터를 삭제하시겠습니까?");
            intent.putExtra("tag", hostFragment.tag);
            intent.putExtra("scr", hostFragment.screenId);
            // The alert receives result code 4050, the host's tag and screen id, confirm and
            // cancel both enabled, mode "1", and empty title and button texts.
            intent.putExtra("resultCode", 4050);
            intent.putExtra("confirm", true);
            intent.putExtra("cancel", true);
            intent.putExtra("mode", "1");
            intent.putExtra("confirmText", "");
            intent.putExtra("cancelText", "");
            // The alert is launched through the host's launcher, so the user's answer goes to the
            // host's result callback and not to this fragment.
            hostFragment.secondLauncher.launch(intent);
        }
    }

    @Override
    public final void closeForm() {
        // Without a view, nothing happens: no transaction is committed and the host action stays
        // as it was.
        if (this.binding == null) {
            return;
        }
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Both children are hidden, whichever one was showing.
        transaction.hide(getAddFragment());
        transaction.hide(getRemoveFragment());
        transaction.commit();
        CacheRequest cacheRequest = this.binding;
        Intrinsics.checkNotNull(cacheRequest);
        cacheRequest.formContainer.setVisibility(View.GONE);
        AdminSettingsFragment hostFragment = getHostFragment();
        if (hostFragment != null) {
            // Turns the host action back on, undoing the disable done when the form was opened.
            hostFragment.setActionEnabled(true);
        }
    }

    @Override
    public final void refreshList() {
        // Does nothing before onCreateView or after onDestroyView.
        if (this.binding == null) {
            return;
        }
        this.printers.clear();
        // Uses the same brand and store query as editPrinter, so the list and the edit lookup see
        // the same rows.
        String query = QueryBuilder.buildPrinterListQuery(this.prefs);
        this.printers.addAll(this.database.selectRows(query, (String[]) null));
        // An empty result hides the list and both header texts and shows the empty layout. Any
        // rows reverse all four visibilities.
        boolean isEmpty = this.printers.isEmpty();
        CacheRequest cacheRequest = this.binding;
        Intrinsics.checkNotNull(cacheRequest);
        cacheRequest.printConfigListRecyclerView.setVisibility(!isEmpty ? View.VISIBLE : View.GONE);
        CacheRequest cacheRequest2 = this.binding;
        Intrinsics.checkNotNull(cacheRequest2);
        cacheRequest2.emptyListLayout.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        CacheRequest cacheRequest3 = this.binding;
        Intrinsics.checkNotNull(cacheRequest3);
        cacheRequest3.headerCountTextView.setVisibility(!isEmpty ? View.VISIBLE : View.GONE);
        CacheRequest cacheRequest4 = this.binding;
        Intrinsics.checkNotNull(cacheRequest4);
        TextView textView = cacheRequest4.headerTitleTextView;
        // 0 and 8 are the values of View.VISIBLE and View.GONE, matching the header count text
        // above.
        int i = 0;
        if (isEmpty) {
            i = 8;
        }
        textView.setVisibility(i);
        // The adapter is built once per view. Later refreshes refill the same printers list in place
        // and just notify.
        RecyclerView.Adapter recyclerAdapter = this.printListAdapter;
        if (recyclerAdapter != null) {
            // notifyDataSetChanged rebinds every row from the refilled printers list.
            recyclerAdapter.notifyDataSetChanged();
            return;
        }
        // The adapter keeps a reference to this.printers, which is why the list is refilled in
        // place on later calls.
        ItemListAdapter2 printListAdapter = new ItemListAdapter2(getRemoveFragment(), this.parentActivity, this.printers, Boolean.FALSE);
        this.printListAdapter = printListAdapter;
        CacheRequest cacheRequest5 = this.binding;
        Intrinsics.checkNotNull(cacheRequest5);
        RecyclerView recyclerView = cacheRequest5.printConfigListRecyclerView;
        // setHasFixedSize is false because the number of rows can change with each refresh.
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new LayoutFilter(1));
        recyclerView.setAdapter(this.printListAdapter);
    }

    /**
     * The form is done: a printer was saved (PrintFailureCallback), the form's back was tapped (its resetForm),
     * or the list asks its host to refresh (PrintListFragment). The form closes and the list is read again
     * from PRINTER_REG.
     */
    @Override
    public final void refresh() {
        // Both calls return early when there is no view, so calling this after the view is
        // destroyed has no effect.
        closeForm();
        refreshList();
    }

    /** The list or the form is done (PrintFailureCallback, PrintListFragment): the form closes over the list. */
    @Override
    public final void dismiss() {
        // Unlike refresh, the list is not re-read from the database here.
        closeForm();
    }

    /** Reloads the printer list after a printer was deleted. */
    public final void reloadPrinters() {
        // The form is left as it is; only the list is read again.
        refreshList();
    }

    /** The tag of the child PrinterWorkerFragment (SpcTaskRunner kind 15 looks it up by this tag). */
    public final String printerWorkerTag = "printer_worker";
}
