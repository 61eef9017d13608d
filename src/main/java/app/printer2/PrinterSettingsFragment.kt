/*
 * Edits the stored settings of one numbered printer slot and registers that printer through a sync
 * call. onCreateView inflates the layout, checks it and builds the binding. onViewCreated fills
 * the type and Bluetooth spinners, wires the listeners and loads the slot's values from
 * SharedPreferences, under keys ending in printNo. saveSettings writes the form back to those keys
 * and, depending on selectedPrintType, calls registerPrinter, which reads the keys again, builds
 * one row of values and passes it to PosSync.saveAllData with a result callback. Throughout, the
 * type spinner position is the print type code: 0 NONE, 1 network (IP and port), 2 serial, 3
 * Bluetooth, kept in range by clampPrintType.
 */
package app.printer2

import android.content.ContentValues
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListPopupWindow
import android.widget.PopupWindow
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import app.adapter.MultiTypeAdapter
import app.query.QueryBuilder
import app.sync.PosSync
import app.task.IndexedRunnable
import app.util.AppUtils
import app.callback.ResultCallback
import app.ui.base.CustomActivity
import app.ui.base.ViewClickForwarder
import com.tellevex.unionlite.application.UnionApp
import databinding.PrinterSetupBinding
import app.callback.OrderCallback
import app.ui.click.ClickListenerAdapter
import app.log.DebugLog
import app.zenlelin.PrinterItem
import app.touch.PaymentMessages
import app.download.PosSettingsValues
import app.download.PrinterRegistry
import app.spinner.SpinnerLiteAdapter
import java.util.Locale

class PrinterSettingsFragment : Fragment() {

    /**
     * Set in onCreate from the host activity; the spinner adapters, overlay, alerts and toasts all
     * use it, so it must be set before onViewCreated runs.
     */
    lateinit var parentActivity: CustomActivity

    companion object {
        /**
         * Lies outside the spinner range 0..3. saveSettings registers nothing while
         * selectedPrintType holds this value.
         */
        private const val UNKNOWN_PRINT_TYPE = -1
        /**
         * Default port, used when the slot has no stored port, when the form is reset and when
         * registerPrinter reads the port back.
         */
        private const val NETWORK_PRINTER_PORT = "9100"
        private const val NETWORK_PRINTER_DISPLAY_NAME = "이더넷"
        private const val BLUETOOTH_PRINTER_DISPLAY_NAME = "BLUETOOTH"
    }

    lateinit var binding: PrinterSetupBinding

    /**
     * Slot number used as the suffix of every preference key, e.g. printDIV_1. onViewCreated sets
     * it to the "fragPrintNo" argument plus one, and resetForm sets it to 0.
     */
    @JvmField
    var printNo = 0
    @JvmField
    var resetCount = 0

    lateinit var print_spinner_adapter: SpinnerLiteAdapter
    lateinit var blue_tooth_print_spinner_adapter: SpinnerLiteAdapter
    lateinit var blueToothPrinterManager: MultiTypeAdapter

    /**
     * Cleared to null whenever selectBluetoothDevice finds no match; Java helpers assign it
     * through the setter at the end of the class.
     */
    @JvmField
    var selectedBluetoothDevice: PrinterItem? = null
    @JvmField
    var bluetoothSelectionPending = false
    /**
     * Taken from the application singleton when the fragment is constructed, so it is usable
     * before any view exists.
     */
    @JvmField
    val prefs: SharedPreferences = UnionApp.getInstance().getPrefs()
    val dbHelper = UnionApp.getInstance().getCache()
    /**
     * Chooses the registration path in saveSettings: 0 and 1 call registerPrinter, anything else
     * skips registration.
     */
    @JvmField
    var selectedPrintType = UNKNOWN_PRINT_TYPE
    /**
     * In registerPrinter's non-zero path this value becomes the printer name used to look up the
     * serial number.
     */
    @JvmField
    var pendingBluetoothAddress = ""

    /**
     * Filled once in onViewCreated; the order of the entries defines the type codes 0..3 used
     * across the class.
     */
    val printTypeNames = ArrayList<String>()
    val bluetoothDeviceNames = ArrayList<String>()
    /**
     * Kept index-aligned with bluetoothDeviceNames: index 0 holds a blank placeholder in both
     * lists, so a spinner position maps straight to a device.
     */
    @JvmField
    val bluetoothDevices = ArrayList<PrinterItem>()

    /**
     * Requests several permissions at once and delivers the grant map to PrinterSetupCallback with
     * tag 0. It is registered in a field initializer because registerForActivityResult must be
     * called before the fragment is started.
     */
    @JvmField val bluetoothEnableLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        PrinterSetupCallback(this, 0) as ActivityResultCallback<Map<String, Boolean>>
    )

    /**
     * Starts an activity for a result and delivers the ActivityResult to PrinterSetupCallback with
     * tag 1.
     */
    @JvmField val bluetoothPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        PrinterSetupCallback(this, 1) as ActivityResultCallback<ActivityResult>
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws ClassCastException if the host activity is not a CustomActivity.
        parentActivity = activity as CustomActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false: the container only supplies layout parameters, and the
        // fragment manager attaches the returned view.
        val view = inflater.inflate(2131558527, container, false)

        // Every child view of the layout is required; the first missing id is reported.
        fun missingView(id: Int): Nothing {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        // Views that are only checked for presence are not passed to the binding; the thirteen
        // that are kept go into PrinterSetupBinding in the order shown below.
        val firstSpinner = ViewBindings.findChildViewById<Spinner>(view, 2131363146) ?: missingView(2131363146)
        ViewBindings.findChildViewById<View>(view, 2131363147) ?: missingView(2131363147)
        ViewBindings.findChildViewById<View>(view, 2131363148) ?: missingView(2131363148)
        ViewBindings.findChildViewById<View>(view, 2131363149) ?: missingView(2131363149)
        val firstSwitch = ViewBindings.findChildViewById<SwitchCompat>(view, 2131363150) ?: missingView(2131363150)
        ViewBindings.findChildViewById<TextView>(view, 2131363151) ?: missingView(2131363151)
        val secondSwitch = ViewBindings.findChildViewById<SwitchCompat>(view, 2131363152) ?: missingView(2131363152)
        ViewBindings.findChildViewById<TextView>(view, 2131363153) ?: missingView(2131363153)
        val firstEdit = ViewBindings.findChildViewById<EditText>(view, 2131363154) ?: missingView(2131363154)
        ViewBindings.findChildViewById<TextView>(view, 2131363155) ?: missingView(2131363155)
        ViewBindings.findChildViewById<ConstraintLayout>(view, 2131363156) ?: missingView(2131363156)
        ViewBindings.findChildViewById<TextView>(view, 2131363157) ?: missingView(2131363157)
        val thirdSwitch = ViewBindings.findChildViewById<SwitchCompat>(view, 2131363158) ?: missingView(2131363158)
        ViewBindings.findChildViewById<TextView>(view, 2131363159) ?: missingView(2131363159)
        val fourthSwitch = ViewBindings.findChildViewById<SwitchCompat>(view, 2131363160) ?: missingView(2131363160)
        ViewBindings.findChildViewById<TextView>(view, 2131363161) ?: missingView(2131363161)
        val secondSpinner = ViewBindings.findChildViewById<Spinner>(view, 2131363162) ?: missingView(2131363162)
        val secondEdit = ViewBindings.findChildViewById<EditText>(view, 2131363163) ?: missingView(2131363163)
        val thirdEdit = ViewBindings.findChildViewById<EditText>(view, 2131363164) ?: missingView(2131363164)
        val firstText = ViewBindings.findChildViewById<TextView>(view, 2131363165) ?: missingView(2131363165)
        ViewBindings.findChildViewById<TextView>(view, 2131363166) ?: missingView(2131363166)
        val secondText = ViewBindings.findChildViewById<TextView>(view, 2131363167) ?: missingView(2131363167)
        val thirdText = ViewBindings.findChildViewById<TextView>(view, 2131363168) ?: missingView(2131363168)

        // The inflated root must be a ScrollView, otherwise this cast throws.
        val root = view as ScrollView
        binding = PrinterSetupBinding(
            root, firstSpinner,
            firstSwitch, secondSwitch, firstEdit, thirdSwitch, fourthSwitch,
            secondSpinner, secondEdit, thirdEdit, firstText, secondText,
            thirdText
        )
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Done before any adapter is set, so the drop-downs never take focus when they open.
        disablePopupFocus(binding.printTypeSpinner)
        disablePopupFocus(binding.bluetoothSpinner)

        blueToothPrinterManager = MultiTypeAdapter(UnionApp.context())
        // With no arguments or no "fragPrintNo" key the slot becomes 1; an argument of 2 gives
        // slot 3.
        printNo = (arguments?.getInt("fragPrintNo") ?: 0) + 1

        // If building an adapter throws, the error is logged and the lateinit adapter may stay
        // unset, which later code that reads it would then hit.
        try {
            printTypeNames.add("NONE")
            printTypeNames.add("네트워크")
            printTypeNames.add("시리얼")
            printTypeNames.add("블루투스")
            print_spinner_adapter = SpinnerLiteAdapter(parentActivity, printTypeNames)
            binding.printTypeSpinner.adapter = print_spinner_adapter

            blue_tooth_print_spinner_adapter = SpinnerLiteAdapter(parentActivity, bluetoothDeviceNames)
            binding.bluetoothSpinner.adapter = blue_tooth_print_spinner_adapter
        } catch (e: Exception) {
            DebugLog.e()
        }

        // The three buttons share one action class and are told apart by tags 0, 1 and 2; both
        // spinners likewise get a touch listener and a selection listener with tags 0 and 1.
        binding.backButton.bindClick(PrintDialogAction(this, 0))
        binding.saveButton.bindClick(PrintDialogAction(this, 1))
        binding.testPrintButton.bindClick(PrintDialogAction(this, 2))
        binding.printTypeSpinner.setOnTouchListener(PrintTouchListener(0, this))
        binding.printTypeSpinner.onItemSelectedListener = PrintSpinnerListener(this, 0)
        binding.bluetoothSpinner.setOnTouchListener(PrintTouchListener(1, this))
        binding.bluetoothSpinner.onItemSelectedListener = PrintSpinnerListener(this, 1)

        val printName = AppUtils.getPrintName(prefs, printNo)
        binding.nameEdit.setText(printName)
        // A stored type outside the adapter range, e.g. 9, is shown as 0 ("NONE") instead of
        // failing in setSelection.
        val printType = clampPrintType(prefs.getInt("printDIV_$printNo", 0))
        binding.printTypeSpinner.setSelection(printType)
        val printIp = prefs.getString("printIP_$printNo", "")!!
        binding.ipEdit.setText(printIp)
        val printPort = prefs.getString("printPORT_$printNo", NETWORK_PRINTER_PORT)!!
        binding.portEdit.setText(printPort)
        binding.receiptSwitch.setChecked(AppUtils.getPrintReceiptYn(prefs, printNo))
        binding.orderSwitch.setChecked(AppUtils.getPrintOrderYn(prefs, printNo))
        binding.billSwitch.setChecked(AppUtils.getPrintBillYn(prefs, printNo))
        binding.deliverySwitch.setChecked(AppUtils.getPrintDeliveryYn(prefs, printNo))
        // Only a stored type of 3 tries to select a saved device here. On first creation the
        // device list is still empty, so this lookup falls back to position 0; the selection that
        // lasts is made by loadBluetoothDevices below, after it fills the list.
        if (binding.printTypeSpinner.getSelectedItemPosition() == 3) {
            selectBluetoothDevice(AppUtils.getPrintBlueToothAddr(prefs, printNo))
        }
        DebugLog.d()
        val selectedBluetoothAddress = prefs.getString("printBlueToothADDR_$printNo", "")!!
        loadBluetoothDevices(selectedBluetoothAddress)
    }

    /**
     * Returns the form to a blank state: hides every connection field, clears the texts and
     * switches, selects position 0 in both spinners without animation and sets printNo to 0, so a
     * later save writes keys ending in _0. Any exception, for example from an unset binding, is
     * swallowed, and the parent fragment is refreshed only if it implements OrderCallback.
     */
    fun resetForm() {
        try {
            resetCount++
            selectedPrintType = UNKNOWN_PRINT_TYPE
            printNo = 0
            pendingBluetoothAddress = ""
            binding.ipEdit.setVisibility(View.GONE)
            binding.portEdit.setVisibility(View.GONE)
            binding.bluetoothSpinner.setVisibility(View.GONE)
            binding.nameEdit.setText("")
            binding.printTypeSpinner.setSelection(0, false)
            binding.ipEdit.setText("")
            binding.portEdit.setText(NETWORK_PRINTER_PORT)
            binding.bluetoothSpinner.setSelection(0, false)
            binding.receiptSwitch.setChecked(false)
            binding.orderSwitch.setChecked(false)
            binding.billSwitch.setChecked(false)
            binding.deliverySwitch.setChecked(false)
            // The adapters are lateinit and may never have been set if onViewCreated failed early,
            // so they are checked before use.
            if (this::print_spinner_adapter.isInitialized) {
                print_spinner_adapter.selectedPosition = 0
            }
            if (this::blue_tooth_print_spinner_adapter.isInitialized) {
                blue_tooth_print_spinner_adapter.selectedPosition = 0
            }
            val callback = parentFragment as? OrderCallback
            callback?.refresh()
        } catch (ignored: Exception) {
        }
    }

    // Keeps the spinner's drop-down popup from taking focus (e.g. from an open keyboard).
    fun disablePopupFocus(spinner: Spinner) {
        // Reads the private field mPopup through reflection. In dialog mode the popup is not a
        // ListPopupWindow, so isInstance fails and nothing changes; any reflection error is
        // printed and the spinner keeps its default behaviour.
        try {
            val isAppCompat = spinner is AppCompatSpinner
            // AppCompatSpinner holds the androidx ListPopupWindow, while a platform Spinner holds
            // the framework one; both keep their PopupWindow in a field also named mPopup.
            val spinnerClass = if (isAppCompat) AppCompatSpinner::class.java else Spinner::class.java
            val popupClass = if (isAppCompat) {
                androidx.appcompat.widget.ListPopupWindow::class.java
            } else {
                ListPopupWindow::class.java
            }
            val popupField = spinnerClass.getDeclaredField("mPopup")
            popupField.isAccessible = true
            val popup = popupField.get(spinner)
            if (popupClass.isInstance(popup)) {
                val windowField = popupClass.getDeclaredField("mPopup")
                windowField.isAccessible = true
                val window = windowField.get(popup)
                if (window is PopupWindow) {
                    window.isFocusable = false
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // "Y" -> true, "N" -> false, anything else keeps the given default.
    fun readYnFlag(values: ContentValues, key: String, defaultValue: Boolean): Boolean {
        // A missing key gives null, which falls to the default; the comparison is case-sensitive,
        // so "y" also keeps the default.
        val value = values.getAsString(key)
        return if (value == "Y") {
            true
        } else if (value == "N") {
            false
        } else {
            defaultValue
        }
    }

    /**
     * Writes the slot in a fixed order: first the connection keys for the given displayType,
     * blanking the other connection kind so only one stays stored; then the name, type and four
     * print flags from the form; and last the registration, chosen by selectedPrintType.
     * SharedPreferences.apply updates the in-memory values at once, and registerPrinter depends on
     * this because it reads these keys back straight away.
     */
    fun saveSettings(
        displayType: String,
        ipAddress: String? = null,
        port: String? = null,
        bluetoothName: String? = null,
        address: String? = null
    ) {
        // Any displayType other than "IP_PRINT" or "BLUETOOTH_PRINT" skips the connection keys,
        // but the common keys below are still written.
        if (displayType == "IP_PRINT") {
            prefs.edit().apply {
                putString("printIP_$printNo", ipAddress)
                // A null port removes the key, so registerPrinter then falls back to the default
                // port.
                putString("printPORT_$printNo", port)
                putString("printBlueToothNAME_$printNo", "")
                putString("printBlueToothADDR_$printNo", "")
                apply()
            }
        } else if (displayType == "BLUETOOTH_PRINT") {
            prefs.edit().apply {
                putString("printBlueToothNAME_$printNo", bluetoothName)
                putString("printBlueToothADDR_$printNo", address)
                putString("printIP_$printNo", "")
                putString("printPORT_$printNo", "")
                apply()
            }
            PaymentMessages.confirmed = true
        }

        prefs.edit().apply {
            putString(
                "printNAME_$printNo",
                binding.nameEdit.getText().toString()
            )
            // Stores the spinner position itself as the type code, so onViewCreated can restore it
            // with setSelection.
            putInt("printDIV_$printNo", binding.printTypeSpinner.getSelectedItemPosition())
            putBoolean("printReceiptYN_$printNo", binding.receiptSwitch.isChecked())
            putBoolean("printOrderYN_$printNo", binding.orderSwitch.isChecked())
            putBoolean("printBillYN_$printNo", binding.billSwitch.isChecked())
            putBoolean("printDeliveryYN_$printNo", binding.deliverySwitch.isChecked())
            apply()
        }
        // For example, after resetForm selectedPrintType is -1, so the form is saved but no
        // registration runs and no callback is made.
        when (selectedPrintType) {
            0 -> registerPrinter(displayType, 0, PrintFailureCallback(this, 0))
            1 -> registerPrinter(displayType, 1, PrintFailureCallback(this, 1))
            else -> return
        }
    }

    /**
     * Hides all three connection fields first and then shows only those for the clamped type: 1
     * shows IP and port, 3 shows the Bluetooth spinner, and 0 and 2 leave all hidden. An input of
     * 7 with four entries becomes 0.
     */
    fun updatePrintTypeUi(printType: Int) {
        val safePrintType = clampPrintType(printType)
        binding.printTypeSpinner.setSelection(safePrintType, false)
        // Keeps the adapter's own highlighted row in step with the spinner, because setSelection
        // alone does not update it.
        print_spinner_adapter.selectedPosition = safePrintType
        binding.ipEdit.visibility = View.GONE
        binding.portEdit.visibility = View.GONE
        binding.bluetoothSpinner.visibility = View.GONE

        when (safePrintType) {
            1 -> {
                binding.ipEdit.visibility = View.VISIBLE
                binding.portEdit.visibility = View.VISIBLE
            }
            3 -> binding.bluetoothSpinner.visibility = View.VISIBLE
        }
    }

    /**
     * Rebuilds both lists from the bonded devices, each time starting with the "NONE" placeholder
     * at index 0, then refreshes the adapter, which wraps bluetoothDeviceNames itself, and
     * reapplies the selection for the given address.
     */
    fun loadBluetoothDevices(address: String) {
        bluetoothDeviceNames.clear()
        bluetoothDevices.clear()
        bluetoothDeviceNames.add("NONE")
        bluetoothDevices.add(PrinterItem("", ""))
        // With no bonded devices the lists hold only the placeholder, and any non-blank address
        // then resolves to position 0.
        val allDevices = blueToothPrinterManager.getBondedDevices2()
        for (printerItem in allDevices) {
            bluetoothDevices.add(printerItem)
            // Shown as "name (address)".
            val deviceName = "${printerItem.name} (${printerItem.address})"
            bluetoothDeviceNames.add(deviceName)
        }
        blue_tooth_print_spinner_adapter.notifyDataSetChanged()
        selectBluetoothDevice(address)
    }

    fun showNoBluetoothDevicesToast() {
        // Queries the bonded devices again instead of using bluetoothDevices, so the toast
        // reflects the current pairing state even if the list was not reloaded.
        if (blueToothPrinterManager.getBondedDevices2().isEmpty()) {
            Toast.makeText(parentActivity, "페어링된 블루투스 기기가 없습니다.", Toast.LENGTH_SHORT).show()
        }
    }

    fun View.bindClick(listener: (View) -> Any?) {
        val root = ViewClickForwarder(27, listener)
        DebugLog.d()
        setOnClickListener(ClickListenerAdapter(root))
    }

    /**
     * Returns the highest PR_SERNO for the brand and store held in prefs, plus one. IFNULL turns
     * an empty result into 0, so the first printer of a store gets 1, and a maximum of 4 gives 5.
     * A result that is not an integer throws NumberFormatException, which registerPrinter catches.
     */
    fun nextSerialNo(): Int {
        val buffer = StringBuffer()
        buffer.append(" SELECT        IFNULL(MAX(PR_SERNO),0)  FROM           PRINTER_REG ")
        buffer.append(" WHERE         PR_BRAND = '" + prefs.getString("brand", "99999999") + "' ")
        val sql = buffer
            .append("     AND         PR_STORE = '" + prefs.getString("store", "")!! + "' ")
            .toString()
        return dbHelper.selectString(sql).toInt() + 1
    }

    /**
     * Builds one printer row from the values saveSettings has just stored and sends it through
     * PosSync.saveAllData. PrintSaveCallback then receives the type, the row and the caller's
     * callback. An expectedPrintType of 0 takes a new printer code and the next serial number; any
     * other value uses pendingBluetoothAddress as the name and looks its serial number up. A
     * displayType that matches neither branch sends nothing and never calls the callback.
     */
    fun registerPrinter(
        displayType: String,
        expectedPrintType: Int,
        callback: ResultCallback
    ) {
        try {
            val printerName = if (expectedPrintType == 0) {
                dbHelper.selectString(
                    QueryBuilder.buildNextPrinterCodeQuery(prefs)
                )
            } else {
                pendingBluetoothAddress
            }
            val serialNo = if (expectedPrintType == 0) {
                nextSerialNo().toString()
            } else {
                dbHelper.selectString(
                    QueryBuilder.printerSerialQuery(prefs, printerName)
                )
            }
            // Both branches build a list of 19 values in the same order. They differ only in the
            // type label, the IP and port values (4th and 5th positions) and the Bluetooth address
            // (10th position), and they use different value builders.
            if (displayType == "IP_PRINT") {
                val printerEntry = arrayListOf<String>(
                    printerName,
                    AppUtils.getPrintName(prefs, printNo),
                    NETWORK_PRINTER_DISPLAY_NAME,
                    "",
                    prefs.getString("printIP_$printNo", "")!!,
                    prefs.getString("printPORT_$printNo", NETWORK_PRINTER_PORT)!!,
                    "",
                    "",
                    "",
                    "",
                    "1",
                    "POS",
                    serialNo,
                    "Y",
                    "",
                    if (AppUtils.getPrintReceiptYn(prefs, printNo)) "Y" else "N",
                    if (AppUtils.getPrintOrderYn(prefs, printNo)) "Y" else "N",
                    if (AppUtils.getPrintBillYn(prefs, printNo)) "Y" else "N",
                    if (AppUtils.getPrintDeliveryYn(prefs, printNo)) "Y" else "N"
                )

                val printerSettings = ArrayList<ContentValues>()
                val contentValues = PosSettingsValues.buildIpPosValues(printerEntry)
                contentValues.toString()
                DebugLog.d()

                // The list holds one row; printerList is the only non-null data argument passed to
                // saveAllData, and the last two arguments are false and 0.
                printerSettings.add(contentValues)
                val printerList = PrinterRegistry.buildPrinterList(printerSettings)
                // The overlay is shown before the asynchronous save; the tag passed to
                // PrintSaveCallback is 0 here and 1 in the Bluetooth branch.
                parentActivity.showOverlayWithMessage(parentActivity, "")
                PosSync.saveAllData(
                    PrintSaveCallback(this, expectedPrintType, contentValues, callback, 0),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    printerList,
                    null,
                    null,
                    null,
                    false,
                    0
                )

            } else if (displayType == "BLUETOOTH_PRINT") {
                val printerEntry = arrayListOf<String>(
                    printerName,
                    AppUtils.getPrintName(prefs, printNo),
                    BLUETOOTH_PRINTER_DISPLAY_NAME,
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    AppUtils.getPrintBlueToothAddr(prefs, printNo),
                    "1",
                    "POS",
                    serialNo,
                    "Y",
                    "",
                    if (AppUtils.getPrintReceiptYn(prefs, printNo)) "Y" else "N",
                    if (AppUtils.getPrintOrderYn(prefs, printNo)) "Y" else "N",
                    if (AppUtils.getPrintBillYn(prefs, printNo)) "Y" else "N",
                    if (AppUtils.getPrintDeliveryYn(prefs, printNo)) "Y" else "N"
                )

                val printerSettings = ArrayList<ContentValues>()
                val contentValues = PosSettingsValues.buildPosValues(printerEntry)
                contentValues.toString()
                DebugLog.d()

                printerSettings.add(contentValues)
                val printerList = PrinterRegistry.buildPrinterList(printerSettings)

                parentActivity.showOverlayWithMessage(parentActivity, "")
                PosSync.saveAllData(
                    PrintSaveCallback(this, expectedPrintType, contentValues, callback, 1),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    printerList,
                    null,
                    null,
                    null,
                    false,
                    0
                )

            }
        } catch (e: Exception) {
            // Any failure in a query, the serial number parse or the row builders ends here; the
            // caller's callback receives 2.
            parentActivity.logAlert("프린터 저장/수정 실패: $e")
            e.toString()
            DebugLog.e()
            callback.onResult(2)
        }
    }

    /**
     * Maps a stored PR_TYPE to a type code. Exact labels are checked first, then case-insensitive
     * aliases, so "  ip_print " becomes "IP_PRINT" and gives 1. The result is clamped to the
     * spinner range. If no type is found, the filled connection field decides, in the order IP,
     * MAC and serial port, so a row with both PR_IP and PR_MACADDR gives 1.
     */
    fun resolvePrintType(
        contentValues: ContentValues
    ): Int {
        val rawType = contentValues.getAsString("PR_TYPE")?.trim() ?: ""
        // Locale.ROOT keeps uppercasing independent of the device language, so aliases such as
        // "bt" match the same way on every locale.
        val upperType = rawType.uppercase(Locale.ROOT)
        clampPrintType(prefs.getInt("printDIV_$printNo", 0))
        val type = when {
            rawType == NETWORK_PRINTER_DISPLAY_NAME -> 1
            rawType == "시리얼" -> 2
            rawType == BLUETOOTH_PRINTER_DISPLAY_NAME -> 3
            upperType in arrayOf("1", "IP", "IP_PRINT", "NETWORK", "NET", "LAN", "ETHERNET") -> 1
            upperType in arrayOf("2", "SERIAL", "SERIAL_PRINT", "COM") -> 2
            upperType in arrayOf("3", "BT", "BLUETOOTH", "BLUETOOTH_PRINT") -> 3
            rawType == "네트워크" -> 1
            rawType == "시리얼" -> 2
            rawType == "블루투스" -> 3
            else -> 0
        }.let(::clampPrintType)
        if (type != 0) {
            return type
        }
        // No usable type name: guess from which connection field is filled in.
        val fallbackType = when {
            !contentValues.getAsString("PR_IP").isNullOrBlank() -> 1
            !contentValues.getAsString("PR_MACADDR").isNullOrBlank() -> 3
            !contentValues.getAsString("PR_SERIALPORT").isNullOrBlank() -> 2
            else -> 0
        }
        if (fallbackType != 0) {
            return clampPrintType(fallbackType)
        }
        return 0
    }

    /**
     * A blank address, or one not found in bluetoothDevices, selects the "NONE" placeholder at
     * once and clears selectedBluetoothDevice. Only an exact address match defers the selection.
     */
    fun selectBluetoothDevice(address: String) {
        if (address.isBlank()) {
            binding.bluetoothSpinner.setSelection(0, false)
            blue_tooth_print_spinner_adapter.selectedPosition = 0
            selectedBluetoothDevice = null
            return
        }
        // The first matching address wins; the placeholder's blank address is never compared here,
        // because blank input returns above.
        val selectedIndex = bluetoothDevices.indexOfFirst { it.address == address }
        if (selectedIndex == -1) {
            binding.bluetoothSpinner.setSelection(0, false)
            blue_tooth_print_spinner_adapter.selectedPosition = 0
            selectedBluetoothDevice = null
            return
        }
        // The flag is set before posting, so it is already true when the posted IndexedRunnable
        // with this index and tag 3 later runs on the UI thread.
        bluetoothSelectionPending = true
        binding.bluetoothSpinner.post(IndexedRunnable(this, selectedIndex, 3))
    }

    /**
     * Accepts 0 up to the adapter's count minus one and maps everything else, such as -1 or 7, to
     * 0. It reads the adapter, so it must only be called after onViewCreated has set one.
     */
    fun clampPrintType(printType: Int): Int {
        val validType = if (printType >= 0 && printType < binding.printTypeSpinner.getAdapter().count) {
            printType
        } else {
            0
        }
        return validType
    }

    // Accessors for the Java helpers (ApplyConfigTask, IndexedRunnable): the fields above are
    // @JvmField, because Java code reads and writes them directly.
    fun getResetCount(): Int = resetCount

    /**
     * Returns the live list itself, so callers see later reloads and any change they make alters
     * the list the spinner positions refer to.
     */
    fun getBluetoothDevices(): ArrayList<PrinterItem> = bluetoothDevices

    fun setSelectedBluetoothDevice(device: PrinterItem?) {
        selectedBluetoothDevice = device
    }

    fun setBluetoothSelectionPending(pending: Boolean) {
        bluetoothSelectionPending = pending
    }
}
