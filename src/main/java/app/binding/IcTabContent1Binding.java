/*
 * Binds two unrelated layouts to one class. bind wraps the VAN settings tab, where each view is
 * looked up once and then stored under several alias fields. inflate and bindSales wrap the sales
 * inquiry screen, whose tab badges fill the indicator fields through a private constructor; every
 * VAN field stays null, and the non-final sales fields are filled in afterwards. Instances from
 * bind leave those sales fields null, so a caller must use only the fields that match the factory
 * that built its instance. getContentFrame looks up the sales detail container on demand.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.tellevex.unionlite.R;

/** View binding for layout ic_tab_content1 (written by hand, as the build has no view-binding generator). */
public final class IcTabContent1Binding {
    /**
     * Either the VAN tab's root or the sales screen's root, depending on which factory built the
     * binding.
     */
    public final ConstraintLayout root;
    public final TextView titleText;
    /**
     * On a VAN binding these are the tab's indicator views; on a sales binding they hold the tab
     * selection badges in a rotated order.
     */
    public final View indicator0;
    public final View indicator2;
    public final View indicator3;
    public final View indicator4;
    public final View indicator1;
    /**
     * The alias fields from here down hold no views of their own. Each one references a view that
     * bind also stores under its layout name, so a change made through one name shows through
     * every other name for that view.
     */
    public final Spinner vanDivSpinner;
    public final View extraLabel;
    public final EditText extraInput;
    public final View subLabel;
    public final EditText subInput;
    public final View optionLabel;
    public final EditText optionInput;
    public final View optionButtonLabel;
    public final AppCompatButton optionButton;
    public final View vanLabel;
    public final EditText vanInput;
    public final View vanSubLabel;
    public final EditText vanSubInput;
    public final Spinner readerSpinner;
    public final Spinner spinnerCardVendor;
    public final Spinner spinnerVanType;
    public final EditText etBizId;
    public final EditText etStoreTerminalLocal;
    public final EditText etSerial;
    public final EditText etMerchantId;
    public final EditText etTerminalPg;
    public final AppCompatButton vanButton;
    public final EditText terminalIdInput;
    public final EditText bizNoInput;
    public final EditText serialInput;
    /**
     * Declared as TextView, but it holds the merchant-id EditText, which is a TextView subclass;
     * bizNoText likewise holds the business-number EditText.
     */
    public final TextView primaryOptionalInput;
    public final TextView secondaryOptionalInput;
    public final Spinner vanSpinner;
    public final TextView bizNoText;
    public final Spinner vanCompanySpinner;
    public final EditText pgBizNoInput;
    public final EditText pgTidInput;
    public final Spinner icReaderSpinner;

    /**
     * The VAN tab's views each stand once in the layout; the names the handlers read them by point at them:
     * the store save (StoreSettingsClickListener) reads the terminal as vanSpinner, the VAN company as
     * vanCompanySpinner, the reader as icReaderSpinner, the business number as bizNoInput and bizNoText, the
     * terminal number as terminalIdInput, the serial as serialInput and the PG numbers as pgBizNoInput/pgTidInput
     * and primary/secondaryOptionalInput (the inputs it clears while hidden); the company listener
     * (TabSpinnerListener) reads the terminal as vanDivSpinner, the inputs it shows for a company as
     * extraInput/subInput (business and terminal number), for KOCES as optionInput/optionButton (the serial and
     * the KOCES app button), and for the PG terminal (11) as vanInput/vanSubInput (the PG numbers).
     */
    public IcTabContent1Binding(ConstraintLayout root, TextView titleText, View indicator0, View indicator2, View indicator3, View indicator4, View indicator1, View extraLabel, View subLabel, View optionLabel, View optionButtonLabel, View vanLabel, View vanSubLabel, Spinner readerSpinner, Spinner spinnerCardVendor, Spinner spinnerVanType, EditText etBizId, EditText etStoreTerminalLocal, EditText etSerial, EditText etMerchantId, EditText etTerminalPg, AppCompatButton vanButton) {
        // Assigns each looked-up view to its own field and then to every alias of it. Nothing is
        // checked for null here; bind only calls this after all of its lookups have succeeded.
        this.root = root;
        this.titleText = titleText;
        this.indicator0 = indicator0;
        this.indicator2 = indicator2;
        this.indicator3 = indicator3;
        this.indicator4 = indicator4;
        this.indicator1 = indicator1;
        this.extraLabel = extraLabel;
        this.subLabel = subLabel;
        this.optionLabel = optionLabel;
        this.optionButtonLabel = optionButtonLabel;
        this.vanLabel = vanLabel;
        this.vanSubLabel = vanSubLabel;
        this.readerSpinner = readerSpinner;
        this.spinnerCardVendor = spinnerCardVendor;
        this.spinnerVanType = spinnerVanType;
        this.etBizId = etBizId;
        this.etStoreTerminalLocal = etStoreTerminalLocal;
        this.etSerial = etSerial;
        this.etMerchantId = etMerchantId;
        this.etTerminalPg = etTerminalPg;
        this.vanButton = vanButton;
        // Because vanSpinner, vanDivSpinner and spinnerVanType are one Spinner, and a Spinner
        // keeps only one item-selected listener, a listener set through one name replaces one set
        // through another.
        this.vanSpinner = spinnerVanType;
        this.vanDivSpinner = spinnerVanType;
        this.vanCompanySpinner = spinnerCardVendor;
        this.icReaderSpinner = readerSpinner;
        this.bizNoInput = etBizId;
        this.bizNoText = etBizId;
        this.extraInput = etBizId;
        this.terminalIdInput = etStoreTerminalLocal;
        this.subInput = etStoreTerminalLocal;
        this.serialInput = etSerial;
        this.optionInput = etSerial;
        // optionButton and vanButton are the same button, so a click listener set through either
        // name replaces the other.
        this.optionButton = vanButton;
        this.pgBizNoInput = etMerchantId;
        this.primaryOptionalInput = etMerchantId;
        this.vanInput = etMerchantId;
        this.pgTidInput = etTerminalPg;
        this.secondaryOptionalInput = etTerminalPg;
        this.vanSubInput = etTerminalPg;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static IcTabContent1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IcTabContent1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static IcTabContent1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating builds the sales inquiry screen; the admin VAN tab is bound from its include (bind).
        View root = inflater.inflate(R.layout.fragment_sales, parent, false);
        // With attachToParent true but a null parent, addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bindSales(root);
    }

    @NonNull
    public static IcTabContent1Binding bind(@NonNull View bindingRoot) {
        // Same labelled-block pattern as the other bindings: id names the view in progress, and
        // falling out of the block means that view was missing.
        int id;
        missingId: {
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(bindingRoot, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.indicator0;
            View indicator0 = ViewBindings.findChildViewById(bindingRoot, id);
            if (indicator0 == null) {
                break missingId;
            }
            id = R.id.indicator2;
            View indicator2 = ViewBindings.findChildViewById(bindingRoot, id);
            if (indicator2 == null) {
                break missingId;
            }
            id = R.id.indicator3;
            View indicator3 = ViewBindings.findChildViewById(bindingRoot, id);
            if (indicator3 == null) {
                break missingId;
            }
            id = R.id.indicator4;
            View indicator4 = ViewBindings.findChildViewById(bindingRoot, id);
            if (indicator4 == null) {
                break missingId;
            }
            id = R.id.indicator1;
            View indicator1 = ViewBindings.findChildViewById(bindingRoot, id);
            if (indicator1 == null) {
                break missingId;
            }
            id = R.id.extraLabel;
            View extraLabel = ViewBindings.findChildViewById(bindingRoot, id);
            if (extraLabel == null) {
                break missingId;
            }
            id = R.id.subLabel;
            View subLabel = ViewBindings.findChildViewById(bindingRoot, id);
            if (subLabel == null) {
                break missingId;
            }
            id = R.id.optionLabel;
            View optionLabel = ViewBindings.findChildViewById(bindingRoot, id);
            if (optionLabel == null) {
                break missingId;
            }
            id = R.id.optionButtonLabel;
            View optionButtonLabel = ViewBindings.findChildViewById(bindingRoot, id);
            if (optionButtonLabel == null) {
                break missingId;
            }
            id = R.id.vanLabel;
            View vanLabel = ViewBindings.findChildViewById(bindingRoot, id);
            if (vanLabel == null) {
                break missingId;
            }
            id = R.id.vanSubLabel;
            View vanSubLabel = ViewBindings.findChildViewById(bindingRoot, id);
            if (vanSubLabel == null) {
                break missingId;
            }
            id = R.id.readerSpinner;
            Spinner readerSpinner = ViewBindings.findChildViewById(bindingRoot, id);
            if (readerSpinner == null) {
                break missingId;
            }
            id = R.id.spinnerCardVendor;
            Spinner spinnerCardVendor = ViewBindings.findChildViewById(bindingRoot, id);
            if (spinnerCardVendor == null) {
                break missingId;
            }
            id = R.id.spinnerVanType;
            Spinner spinnerVanType = ViewBindings.findChildViewById(bindingRoot, id);
            if (spinnerVanType == null) {
                break missingId;
            }
            id = R.id.etBizId;
            EditText etBizId = ViewBindings.findChildViewById(bindingRoot, id);
            if (etBizId == null) {
                break missingId;
            }
            id = R.id.etStoreTerminalLocal;
            EditText etStoreTerminalLocal = ViewBindings.findChildViewById(bindingRoot, id);
            if (etStoreTerminalLocal == null) {
                break missingId;
            }
            id = R.id.etSerial;
            EditText etSerial = ViewBindings.findChildViewById(bindingRoot, id);
            if (etSerial == null) {
                break missingId;
            }
            id = R.id.etMerchantId;
            EditText etMerchantId = ViewBindings.findChildViewById(bindingRoot, id);
            if (etMerchantId == null) {
                break missingId;
            }
            id = R.id.etTerminalPg;
            EditText etTerminalPg = ViewBindings.findChildViewById(bindingRoot, id);
            if (etTerminalPg == null) {
                break missingId;
            }
            id = R.id.vanButton;
            AppCompatButton vanButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (vanButton == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout, so bind must be given the included tab's root
            // and not a surrounding container.
            return new IcTabContent1Binding((ConstraintLayout) bindingRoot, titleText, indicator0, indicator2, indicator3, indicator4, indicator1, extraLabel, subLabel, optionLabel, optionButtonLabel, vanLabel, vanSubLabel, readerSpinner, spinnerCardVendor, spinnerVanType, etBizId, etStoreTerminalLocal, etSerial, etMerchantId, etTerminalPg, vanButton);
        }
        String missingName = bindingRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

    /** The sales screen's detail container (SalesFragment shows SalesDetailFragment in it). */
    public View getContentFrame() {
        // Searches the whole hierarchy on every call and returns null when no view has this id.
        return root.findViewById(R.id.detailsFragment);
    }

    // The sales inquiry screen (SalesFragment, layout fragment_sales) is bound to this class too: its
    // tab buttons, their selection badges, the pending-payment tab (orderTypeLayout) with its count.
    public View asvRootLayout;
    public View tab1Frame;
    public Button tab1Button;
    public TextView tab2Label;
    public Button tab3Button;
    public Button tab4Button;
    public TextView tab5Label;
    public View orderTypeLayout;
    public View tab1Badge;
    public View tab2Badge;
    public View tab3Badge;
    public View tab4Badge;
    public View tab5Badge;
    public TextView badgeCount;
    /** The overlay over the list while the sales detail is open (hidden when the detail closes). */
    public View layOverApply;

    /**
     * Final fields must be set in a constructor, so this one nulls every VAN field and takes the
     * badges as arguments to fill the final indicator fields. Badges arrive in tab order 1 to 5
     * but are stored rotated. It is private, so only bindSales can make such a partly filled
     * instance.
     */
    private IcTabContent1Binding(ConstraintLayout root, View tab1Badge, View tab2Badge, View tab3Badge, View tab4Badge, View tab5Badge) {
        this.root = root;
        this.titleText = null;
        this.indicator0 = tab5Badge;
        this.indicator2 = tab1Badge;
        this.indicator3 = tab2Badge;
        this.indicator4 = tab3Badge;
        this.indicator1 = tab4Badge;
        this.vanDivSpinner = null;
        this.extraLabel = null;
        this.extraInput = null;
        this.subLabel = null;
        this.subInput = null;
        this.optionLabel = null;
        this.optionInput = null;
        this.optionButtonLabel = null;
        this.optionButton = null;
        this.vanLabel = null;
        this.vanInput = null;
        this.vanSubLabel = null;
        this.vanSubInput = null;
        this.readerSpinner = null;
        this.spinnerCardVendor = null;
        this.spinnerVanType = null;
        this.etBizId = null;
        this.etStoreTerminalLocal = null;
        this.etSerial = null;
        this.etMerchantId = null;
        this.etTerminalPg = null;
        this.vanButton = null;
        this.terminalIdInput = null;
        this.bizNoInput = null;
        this.serialInput = null;
        this.primaryOptionalInput = null;
        this.secondaryOptionalInput = null;
        this.vanSpinner = null;
        this.bizNoText = null;
        this.vanCompanySpinner = null;
        this.pgBizNoInput = null;
        this.pgTidInput = null;
        this.icReaderSpinner = null;
    }

    /**
     * Unlike the labelled block in bind, this throws as soon as one view is missing, with the same
     * message format.
     */
    private static View requireView(View root, int id) {
        View view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    /** Binds the sales inquiry screen (layout fragment_sales). */
    @NonNull
    public static IcTabContent1Binding bindSales(@NonNull View bindingRoot) {
        // TabAnimationListener reveals the selection badges as indicator0..4 (tab 5, 4, 1, 2, 3).
        IcTabContent1Binding binding = new IcTabContent1Binding((ConstraintLayout) bindingRoot,
                requireView(bindingRoot, R.id.tab1Badge), requireView(bindingRoot, R.id.tab2Badge),
                requireView(bindingRoot, R.id.tab3Badge), requireView(bindingRoot, R.id.tab4Badge),
                requireView(bindingRoot, R.id.tab5Badge));
        // The root is stored without a lookup, since it is the view passed in.
        binding.asvRootLayout = bindingRoot; // the layout's root carries the id asvRootLayout
        binding.tab1Frame = requireView(bindingRoot, R.id.tab1Frame);
        // Each cast assumes the layout's view type, and a different type fails with
        // ClassCastException at bind time instead of at first use.
        binding.tab1Button = (Button) requireView(bindingRoot, R.id.tab1Button);
        binding.tab2Label = (TextView) requireView(bindingRoot, R.id.tab2Label);
        binding.tab3Button = (Button) requireView(bindingRoot, R.id.tab3Button);
        binding.tab4Button = (Button) requireView(bindingRoot, R.id.tab4Button);
        binding.tab5Label = (TextView) requireView(bindingRoot, R.id.tab5Label);
        binding.orderTypeLayout = requireView(bindingRoot, R.id.orderTypeLayout);
        // These are the same views already passed to the constructor, looked up again so the
        // tabNBadge names and the indicator fields reference identical objects.
        binding.tab1Badge = requireView(bindingRoot, R.id.tab1Badge);
        binding.tab2Badge = requireView(bindingRoot, R.id.tab2Badge);
        binding.tab3Badge = requireView(bindingRoot, R.id.tab3Badge);
        binding.tab4Badge = requireView(bindingRoot, R.id.tab4Badge);
        binding.tab5Badge = requireView(bindingRoot, R.id.tab5Badge);
        binding.badgeCount = (TextView) requireView(bindingRoot, R.id.badgeCount);
        binding.layOverApply = requireView(bindingRoot, R.id.layOverApply);
        // By this point every sales field is non-null, because each lookup above throws instead of
        // returning null.
        return binding;
    }

}
