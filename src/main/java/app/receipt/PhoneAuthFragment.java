package app.receipt;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tellevex.unionlite.R;
import com.tellevex.unionlite.activity.common.ActivityAlert;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.adapter.MultiRoleDispatcher;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import sync.BusinessStatusRequest;
import sync.OrderType;
import app.callback.ResultCallback;
import app.query.QueryBuilder;
import com.bumptech.glide.SalesSyncUtilKt;
import app.http.HttpClient;
import app.sync.PosSync;
import app.ui.base.CustomActivity;
import binding.AuthLayoutBinding;
import calendar.range.CalendarMonthRange;
import form.PhoneInputBinding;
import screen.StartLayoutBinding;
import widget.InputRowBinding;

/**
 * First-start login and store authorisation of ActivityInitialization (other files call it
 * EasyLoginFragment and MainPosPresenter): language, partner login, business-number lookup,
 * store line and POS choice, then the store check and authorisation; store name, prepaid or
 * postpaid, and the phone check number with its countdown for a new store. The buttons are
 * handled by PosAuthClickHandler, the replies by ApiResponseHandler, ResponseTask, MainPosCallback
 * and OrderResultCallback.
 */
public class PhoneAuthFragment extends app.fragment.BaseFragment {

    public final String logTag = "[인증화면]";
    public final String logPrefix = "[인증화면]";
    /** The lead of the language listener's log lines (OptionCheckListener kind 1); the tag follows it. */
    public String context = "";

    /** Pages: root (style), home and exit buttons, phone, language, auth, start and store name. */
    public CalendarMonthRange binding;

    public boolean authStarted;
    public boolean authSent;
    public boolean inputsLocked;
    public int attemptCount;
    public int langIndex;
    public int pageState = 1;
    public int selectedIndex = -1;
    public String formattedPhone = "";
    public String phoneNumber = "";
    public String authCode = "";
    public String verifyCode = "";
    public String inputNumber = "";
    /** The chosen POS number. */
    public String authDate = "";
    /** Store of the chosen line, from the business-number lookup. */
    public String authNo = "";
    public String storeCode = "";
    public String storeName = "";
    public String promName = "";
    public String bizNo = "";
    public String tel = "";
    public String phone = "";
    public String addr1 = "";
    public String addr2 = "";
    public String ceo = "";
    public final ArrayList<ContentValues> storeInfoList = new ArrayList<>();
    /** POS numbers of the chosen line. */
    public final ArrayList<String> productCodes = new ArrayList<>();
    public CountDownTimer authTimer;

    /** Order POS: the requests to the main POS. */
    public final Lazy<BusinessStatusRequest> apiClient = LazyKt.lazy(() -> new BusinessStatusRequest(getPrefs()));

    public final ActivityResultLauncher<Intent> alertLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new OrderResultCallback(this));

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private View root;

    public SharedPreferences getPrefs() {
        return ((CustomActivity) requireActivity()).getPreferences();
    }

    public static CustomActivity getHost(PhoneAuthFragment fragment) {
        return (CustomActivity) fragment.requireActivity();
    }

    public static String getLogTag(PhoneAuthFragment fragment) {
        return fragment.logTag;
    }

    public static SharedPreferences getPrefs(PhoneAuthFragment fragment) {
        return fragment.getPrefs();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_phone_auth, container, false);
        binding = new CalendarMonthRange((ConstraintLayout) root, root.findViewById(R.id.login_home), root.findViewById(R.id.login_exit),
                PhoneInputBinding.bind(root.findViewById(R.id.login_phone)), root.findViewById(R.id.login_language_page),
                AuthLayoutBinding.bind(root.findViewById(R.id.login_auth)), StartLayoutBinding.bind(root.findViewById(R.id.login_start)),
                InputRowBinding.bind(root.findViewById(R.id.login_store_name)));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // PosAuthClickHandler's index for each button: 7 is the start page's button, 9 the auth page's
        // search button (authButton), the others are this layout's.
        int[] buttons = {R.id.login_phone_confirm, R.id.login_phone_resend, R.id.login_language_next, R.id.login_store_prev,
                R.id.login_store_next, R.id.login_start_prev, 0, 0, R.id.login_button, 0,
                R.id.login_auth_line, 0, 0, R.id.login_pos_confirm, R.id.login_home, R.id.login_exit, R.id.login_phone_send, R.id.login_phone_reset};
        for (int i = 0; i < buttons.length; i++) {
            if (buttons[i] != 0) {
                ((CustomActivity) requireActivity()).setClickListener(view.findViewById(buttons[i]), new PosAuthClickHandler(this, i));
            }
        }
        ((CustomActivity) requireActivity()).setClickListener(((StartLayoutBinding) binding.monthList).startButton, new PosAuthClickHandler(this, 7));
        ((CustomActivity) requireActivity()).setClickListener(((AuthLayoutBinding) binding.selectedStartDate).authButton, new PosAuthClickHandler(this, 9));
        // An order POS's main-POS address (shown after the order POS's confirm): 11 pings the main POS there.
        ((CustomActivity) requireActivity()).setClickListener(((AuthLayoutBinding) binding.selectedStartDate).ipInput.actionButton, new PosAuthClickHandler(this, 11));
        ((RadioGroup) view.findViewById(R.id.login_language_group)).setOnCheckedChangeListener((group, id) ->
                langIndex = id == R.id.login_language_en ? 1 : 0);
        ((RadioGroup) view.findViewById(R.id.login_pay_type)).setOnCheckedChangeListener((group, id) ->
                pageState = id == R.id.login_prepaid ? 0 : 1);
        ((AuthLayoutBinding) binding.selectedStartDate).bizNoField.addTextChangedListener(new AmountInputWatcher(this, 0));
        ((InputRowBinding) binding.selectedEndDate).nameField.addTextChangedListener(new AmountInputWatcher(this, 1));
        Spinner lines = view.findViewById(R.id.login_line_spinner);
        lines.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View item, int position, long id) {
                selectLine(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                selectedIndex = -1;
            }
        });
        showPage(R.id.login_auth_page);
    }

    @Override
    public void onDestroyView() {
        if (authTimer != null) {
            authTimer.cancel();
        }
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        executor.shutdown();
        super.onDestroy();
    }

    private void showPage(int page) {
        int[] pages = {R.id.login_language_page, R.id.login_auth_page, R.id.login_store_page, R.id.login_start_page, R.id.login_phone_page};
        for (int p : pages) {
            root.findViewById(p).setVisibility(p == page ? View.VISIBLE : View.GONE);
        }
    }

    /** Shown by ActivityInitialization when no store is authorised yet. */
    public void playFadeIn() {
        YoYo.with(Techniques.FadeIn).duration(500L).playOn(root);
    }

    /** 0 language, 1 and 2 store name (forward and back), 3 prepaid/postpaid; other values the login. */
    public static void handleStep(PhoneAuthFragment fragment, int step) {
        switch (step) {
            case 0:
                fragment.showPage(R.id.login_language_page);
                break;
            case 1:
            case 2:
                fragment.showPage(R.id.login_store_page);
                break;
            case 3:
                fragment.showPage(R.id.login_start_page);
                break;
            default:
                fragment.showPage(R.id.login_auth_page);
                break;
        }
    }

    public static void hideKeyboard(PhoneAuthFragment fragment, EditText field) {
        InputMethodManager imm = (InputMethodManager) fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(field.getWindowToken(), 0);
        field.clearFocus();
    }

    /** ActivityAlert with the given result code; its answer comes back to OrderResultCallback. */
    public static void showAlert(PhoneAuthFragment fragment, int resultCode, String msg, String confirmText, String mode, int mask) {
        CustomActivity activity = (CustomActivity) fragment.requireActivity();
        activity.dismissOverlay();
        activity.logAlert(fragment.logTag + " 알림: " + msg);
        Intent intent = new Intent(activity, ActivityAlert.class);
        intent.putExtra("msg", msg);
        intent.putExtra("resultCode", resultCode);
        intent.putExtra("confirm", true);
        intent.putExtra("cancel", resultCode != 9999);
        intent.putExtra("confirmText", confirmText == null ? "" : confirmText);
        intent.putExtra("mode", mode == null ? "1" : mode);
        fragment.alertLauncher.launch(intent);
    }

    /** The partner login succeeded: the partner's fields stay locked and the result goes on. */
    public static void disableInputs(PhoneAuthFragment fragment, Runnable next) {
        AuthLayoutBinding auth = (AuthLayoutBinding) fragment.binding.selectedStartDate;
        auth.idField.setEnabled(false);
        auth.passwordField.setEnabled(false);
        fragment.inputsLocked = true;
        next.run();
    }

    /** Business-number lookup: the store's values and its authorisation lines (AuthNo, PosNo, AuthName). */
    public static void loadStoreList(PhoneAuthFragment fragment, ContentValues store, JsonArray authList) {
        fragment.bizNo = store.getAsString("BIZ_NO");
        fragment.storeName = store.getAsString("STORE_NAME");
        fragment.promName = store.getAsString("STORE_NAME");
        fragment.storeCode = store.getAsString("STORE_CODE");
        fragment.addr1 = store.getAsString("ADDR1");
        fragment.addr2 = store.getAsString("ADDR2");
        fragment.tel = store.getAsString("TEL");
        fragment.ceo = store.getAsString("CEO");
        fragment.storeInfoList.clear();
        ArrayList<String> names = new ArrayList<>();
        for (JsonElement element : authList) {
            JsonObject line = element.getAsJsonObject();
            ContentValues values = new ContentValues(store);
            for (String key : new String[]{"AuthNo", "PosNo", "AuthName", "UseYn"}) {
                values.put(key, line.has(key) && !line.get(key).isJsonNull() ? line.get(key).getAsString() : "");
            }
            fragment.storeInfoList.add(values);
            names.add(values.getAsString("AuthName") + " (" + values.getAsString("AuthNo") + ")");
        }
        Spinner lines = fragment.root.findViewById(R.id.login_line_spinner);
        lines.setAdapter(new ArrayAdapter<>(fragment.requireContext(), android.R.layout.simple_spinner_dropdown_item, names));
        if (!names.isEmpty()) {
            fragment.selectLine(0);
        }
    }

    private void selectLine(int position) {
        if (position < 0 || position >= storeInfoList.size()) {
            return;
        }
        selectedIndex = position;
        ContentValues line = storeInfoList.get(position);
        authNo = line.getAsString("AuthNo");
        productCodes.clear();
        productCodes.add(line.getAsString("PosNo"));
        Spinner pos = root.findViewById(R.id.login_pos_spinner);
        pos.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, productCodes));
        authDate = line.getAsString("PosNo");
    }

    /** A new authorisation for the chosen store and POS (AUTH_NEW); the reply goes to ApiResponseHandler kind 0. */
    public void requestNewAuth() {
        SharedPreferences prefs = getPrefs();
        JsonObject body = new JsonObject();
        body.addProperty("PartnerID", prefs.getString("unionPartnerID", ""));
        body.addProperty("StoreCode", storeCode);
        body.addProperty("AuthNo", authNo);
        body.addProperty("PosNo", authDate);
        body.addProperty("AuthKey", prefs.getString("unionAuthKey", ""));
        ((CustomActivity) requireActivity()).logAlert(logTag + " [API-인증등록] 요청전문: " + body);
        post("AUTH_NEW", body, 0);
    }

    private void post(String key, JsonObject body, int kind) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("Authorization", getPrefs().getString("unionApiCode", ""));
        new HttpClient().post(PosSync.endpointUrl(key), headers, body, new RequestCallback(new MultiRoleDispatcher(11), this, kind));
    }

    /** Before the previous store's data is cleared: unsent returns go to the server first (then the callback hears whether that worked). */
    public void post(ResultCallback next) {
        uploadPendingReturns(0, next);
    }

    /** Before the store's data is downloaded: unsent sales go to the server first. */
    public void runAsync(ResultCallback next) {
        uploadPendingSales(0, next);
    }

    public void uploadPendingSales(int sent, ResultCallback next) {
        uploadPending(QueryBuilder.unsentSaleHeadersType1(1), true, sent, next);
    }

    public void uploadPendingReturns(int sent, ResultCallback next) {
        uploadPending(QueryBuilder.unsentSaleHeadersType2(1), false, sent, next);
    }

    public void reuploadReturns(int sent, ResultCallback next) {
        uploadPendingReturns(sent, next);
    }

    /** Sends what is still unsent, one batch at a time, until nothing is left or a batch sends nothing. */
    private void uploadPending(String query, boolean sales, int sent, ResultCallback next) {
        executor.execute(() -> {
            boolean pending = !getDbHelper().selectRows(query, null).isEmpty();
            handler.post(() -> {
                if (!isAdded()) {
                    return;
                }
                if (!pending) {
                    next.onResult(true);
                    return;
                }
                ResultCallback batch = count -> handler.post(() -> {
                    if (!isAdded()) {
                        return;
                    }
                    if (((Number) count).intValue() > 0) {
                        uploadPending(query, sales, sent + ((Number) count).intValue(), next);
                    } else {
                        showAlert(this, 9999, sales
                                ? "서버에 전송되지 않은 매출 데이터가 남아 있어 데이터 갱신을 중단했습니다.\n네트워크 확인 후 다시 시도해주세요."
                                : "서버에 전송되지 않은 반품 데이터가 남아 있어 데이터 갱신을 중단했습니다.\n네트워크 확인 후 다시 시도해주세요.", null, null, 40);
                        next.onResult(false);
                    }
                });
                // Sales (unsentSaleHeadersType1) go through the resend chain, returns (Type2) through the send chain.
                if (sales) {
                    SalesSyncUtilKt.resendPendingSales(getDbHelper(), getPrefs(), 1, logTag, batch);
                } else {
                    SalesSyncUtilKt.sendPendingSales(getDbHelper(), getPrefs(), 1, logTag, batch);
                }
            });
        });
    }

    /** Data initialisation before a store is authorised here: the local data and settings are cleared, the tablet keeps its new key. */
    public void saveInitData(String authKey) {
        getDbHelper().clearAllTables();
        getPrefs().edit().clear().putString("unionAuthKey", authKey).commit();
    }

    /** Order POS: one table of the main POS; the answer goes to MainPosCallback step 2. */
    public void requestPosInfo(String ip, OrderType type) {
        apiClient.getValue().requestMaster(ip, type, result -> {
            new MainPosCallback(this, 2).onResult(result);
            return Unit.INSTANCE;
        });
    }

    /** Runs a step of the order POS's download on the main thread. */
    public void startTask(Function0<?> task) {
        handler.post(task::invoke);
    }

    public app.order2.PosOrderStore getDbHelper() {
        return ((CustomActivity) requireActivity()).getDbHelper();
    }

    /** getDbHelper under the name the main-POS query tasks call. */
    public app.order2.PosOrderStore getStore() {
        return getDbHelper();
    }

    /** Check number for the phone (AUTH_REQUEST); the reply goes to ResponseTask kind 0. */
    public void requestAuthNumber(boolean resend) {
        phoneNumber = ((EditText) root.findViewById(R.id.login_phone_number)).getText().toString().trim();
        JsonObject body = new JsonObject();
        body.addProperty("PartnerID", getPrefs().getString("unionPartnerID", ""));
        body.addProperty("Phone", phoneNumber);
        ((CustomActivity) requireActivity()).logAlert(logTag + (resend ? " [API-인증번호 재요청] " : " [API-인증번호 요청] ") + body);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        new HttpClient().post(PosSync.endpointUrl("AUTH_REQUEST"), headers, body, result ->
                handler.post(new ResponseTask(this, new HashMap<>((HashMap) result), resend)));
    }

    /** Starts the three-minute countdown of the check number (again when resent). */
    public static void startAuthTimer(PhoneAuthFragment fragment, boolean resend) {
        if (fragment.authTimer != null) {
            fragment.authTimer.cancel();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MINUTE, 3);
        calendar.set(Calendar.SECOND, 0);
        fragment.authSent = true;
        fragment.attemptCount = 1;
        fragment.authTimer = new AuthCountdownTimer(180000L, fragment, calendar).start();
    }

    /** Back to an empty phone and check number. */
    public void resetAuthViews() {
        if (authTimer != null) {
            authTimer.cancel();
        }
        attemptCount = 0;
        authSent = false;
        formattedPhone = "";
        phoneNumber = "";
        ((EditText) root.findViewById(R.id.login_phone_number)).setText("");
        ((TextView) root.findViewById(R.id.login_phone_timer)).setText("");
    }

    /** The store name and check-number fields show whether they are filled. */
    public void updateInputTint(String field) {
        boolean filled = "STORE_NAME".equals(field)
                ? ((InputRowBinding) binding.selectedEndDate).nameField.getText().length() > 0
                : formattedPhone.length() == 6;
        root.findViewById("STORE_NAME".equals(field) ? R.id.login_store_next : R.id.login_phone_confirm).setEnabled(filled);
    }


    /** Which field the number keypad edits: 0 the phone number (inputNumber), 1 the check number (authCode). */
    public int inputMode;

    /**
     * A phone number with dashes as it is being typed: the area code (02 or three digits), the
     * middle part and the last four digits, e.g. 01012345678 gives 010-1234-5678 and 0212345678
     * gives 02-1234-5678.
     */
    public String formatInput(String digits) {
        if (digits == null) {
            return "";
        }
        int head = digits.startsWith("02") ? 2 : 3;
        if (digits.length() <= head) {
            return digits;
        }
        if (digits.length() <= head + 4) {
            return digits.substring(0, head) + "-" + digits.substring(head);
        }
        int tail = digits.length() - 4;
        return digits.substring(0, head) + "-" + digits.substring(head, tail) + "-" + digits.substring(tail);
    }

    /** The screen this fragment is shown on (every host is a CustomActivity). */
    public final CustomActivity requireBaseActivity() {
        return (CustomActivity) requireActivity();
    }

    /** Whether the fragment is still on its screen, so a late reply may touch it. */
    public final boolean isActive() {
        return isAdded();
    }

    /** The registered-POS list shown inside the store row (rebuilt on every bind of that row). */
    public app.ui.MultiViewAdapter storeAuthListAdapter;

    /** The phone panel's two displays, as the number keypad (app.ui.ActionClickListener kind 17) writes them. */
    public static final class AuthViews {
        public final app.view.ViewRefs views;

        AuthViews(app.view.ViewRefs views) {
            this.views = views;
        }
    }

    /** The phone panel's displays: the phone number (serialField) and the check number (codeField); null once the view is gone. */
    public AuthViews getAuthBinding() {
        if (binding == null) {
            return null;
        }
        PhoneInputBinding phone = (PhoneInputBinding) binding.startSelectableDate;
        return new AuthViews(new app.view.ViewRefs(phone.serialField, phone.codeField));
    }

    /** The phone number with dashes as it is shown while typed (formatInput). */
    public String formatPhoneNumber(String digits) {
        return formatInput(digits);
    }

    /** After each check-number key: the field's confirm button follows whether it is complete (updateInputTint). */
    public void sendRequest(String field) {
        updateInputTint(field);
    }

    /**
     * A registered store picked in the store list: its number, name and business number become this
     * screen's (next hears 1); a row without a store number gives 2.
     */
    public void applyCardInfo(ContentValues row, ResultCallback next) {
        String number = row.getAsString("MM_NO");
        if (number == null || number.isEmpty()) {
            next.onResult(2);
            return;
        }
        authNo = number;
        String name = row.getAsString("MM_STORE_NAME");
        storeName = name == null ? "" : name;
        String biz = row.getAsString("MM_BIZ_NO");
        bizNo = biz == null ? "" : biz;
        next.onResult(1);
    }
}
