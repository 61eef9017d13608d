package com.tellevex.unionlite.host;

import app.touch.AlarmRegistry;
import app.config.ApiConfig;
import app.rollout.JsonParser;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Instrumentation.ActivityResult;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsSpinner;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.function.Function;
import java.util.function.Predicate;
import javax.xml.parsers.DocumentBuilderFactory;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Plays the platform's part for the app under Robolectric: launches the launcher activity from the
 * manifest, launches each activity the app starts (for a result or not), hands the result back when
 * it finishes, sends intents and binds meant for outside apps to their stand-ins, performs steps and
 * prints each screen.
 */
public final class Host {
    /** Stand-ins for outside apps: an intent they match is answered with a result (or null: none). */
    private static final List<Map.Entry<Predicate<Intent>, Function<Intent, ActivityResult>>> ANSWERS = new ArrayList<>();

    /** The stand-in registered last that matches an intent answers it. */
    public static void answer(Predicate<Intent> match, Function<Intent, ActivityResult> standIn) {
        ANSWERS.add(0, Map.entry(match, standIn));
    }

    /** A bindService with an intent equal to this one (action, package, component, data) gets this binder. */
    public static void bind(Intent intent, ComponentName service, IBinder binder) {
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(intent, service, binder);
    }

    private static final class Running {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final Activity caller;

        Running(ActivityController<? extends Activity> controller, Intent intent, Activity caller) {
            this.controller = controller;
            this.intent = intent;
            this.caller = caller;
        }
    }

    private final PrintStream out;
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Running> stack = new ArrayList<>();
    private Activity shown;
    private int toasts;

    /** How far the step "log" has read the app's file log. */
    private long logRead;

    /**
     * Prints the lines of the app's file log written since the last call that hold one of the texts split by "|" (each cut
     * at 400 characters; a longer line once for each text found, from 100 characters before it when it stands further in).
     */
    private void appLog(String text) {
        java.io.File file = ApiConfig.currentFile();
        if (file == null || !file.exists()) return;
        try (java.io.RandomAccessFile in = new java.io.RandomAccessFile(file, "r")) {
            in.seek(Math.min(logRead, in.length()));
            byte[] rest = new byte[(int) (in.length() - in.getFilePointer())];
            in.readFully(rest);
            logRead = in.length();
            for (String entry : new String(rest, java.nio.charset.Charset.defaultCharset()).split("\n")) {
                java.util.TreeSet<Integer> froms = new java.util.TreeSet<>();
                for (String t : text.split("\\|")) {
                    int at = entry.indexOf(t);
                    if (!entry.isEmpty() && at >= 0) froms.add(entry.length() <= 400 || at <= 300 ? 0 : at - 100);
                }
                for (int from : froms) {
                    out.println("--- log " + (from > 0 ? "... " : "") + (entry.length() > from + 400 ? entry.substring(from, from + 400) + " ..." : entry.substring(from)));
                }
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether the app's file log, since the last log step, holds a line with one of the texts split by "|" (the step "wait MS TEXT"). */
    private boolean logHolds(String text) {
        java.io.File file = ApiConfig.currentFile();
        if (file == null || !file.exists()) return false;
        try (java.io.RandomAccessFile in = new java.io.RandomAccessFile(file, "r")) {
            in.seek(Math.min(logRead, in.length()));
            byte[] rest = new byte[(int) (in.length() - in.getFilePointer())];
            in.readFully(rest);
            String written = new String(rest, java.nio.charset.Charset.defaultCharset());
            return java.util.Arrays.stream(text.split("\\|")).anyMatch(written::contains);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The intent the launcher activity was started with (the step "launch" starts it again). */
    private Intent launcher;

    public Host(PrintStream out) {
        this.out = out;
    }

    /** The activity on top, or null once the app has closed. */
    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    /** Launches one of the app's activities as its caller would (a test's first screen), settles, and returns it. */
    public Activity open(Intent intent) {
        launch(intent, -1, null);
        Activity opened = top();
        settle();
        return opened;
    }

    /** Starts the launcher activity named in the manifest Robolectric was given. */
    public void start() throws Exception {
        device();
        Properties config = new Properties();
        try (InputStream in = getClass().getResourceAsStream("/com/android/tools/test_config.properties")) {
            config.load(in);
        }
        Element manifest = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File(config.getProperty("android_merged_manifest"))).getDocumentElement();
        String pkg = manifest.getAttribute("package");
        // The platform creates the manifest's content providers as the app starts (Firebase's init provider).
        NodeList providers = manifest.getElementsByTagName("provider");
        for (int i = 0; i < providers.getLength(); i++) {
            Element p = (Element) providers.item(i);
            String name = p.getAttribute("android:name");
            if (p.getAttribute("android:grantUriPermissions").equals("true")) { // set up with the manifest's own info (a FileProvider)
                java.lang.reflect.Field paths = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
                paths.setAccessible(true);
                ((Map<?, ?>) paths.get(null)).clear(); // a new process: no paths of an earlier start's storage
                Robolectric.setupContentProvider(Class.forName(name.startsWith(".") ? pkg + name : name).asSubclass(android.content.ContentProvider.class));
                continue;
            }
            Robolectric.setupContentProvider(Class.forName(name.startsWith(".") ? pkg + name : name)
                    .asSubclass(android.content.ContentProvider.class), p.getAttribute("android:authorities"));
        }
        NodeList activities = manifest.getElementsByTagName("activity");
        for (int i = 0; i < activities.getLength(); i++) {
            Element a = (Element) activities.item(i);
            String filters = "";
            NodeList names = a.getElementsByTagName("*");
            for (int j = 0; j < names.getLength(); j++) filters += ((Element) names.item(j)).getAttribute("android:name") + " ";
            if (filters.contains("android.intent.action.MAIN") && filters.contains("android.intent.category.LAUNCHER")) {
                String name = a.getAttribute("android:name");
                out.println("app " + app.getClass().getName());
                launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                        .setClassName(pkg, name.startsWith(".") ? pkg + name : name)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), -1, null);
                settle();
                return;
            }
        }
        throw new IllegalStateException("no launcher activity in the manifest");
    }

    /**
     * The device's part: shared storage, and the system's own screens (battery and all-files settings,
     * Bluetooth switch, permission dialog) answered by a user who agrees.
     */
    private void device() {
        ShadowEnvironment.addExternalDir("sdcard");
        // Frames come with the app's clock (a wait step), as on a device: an alert's countdown bar does not run out at once.
        ShadowChoreographer.setPaused(true);
        // WorkManager starts with the app, as the library's startup provider (merged into a device's manifest) starts it
        try {
            androidx.work.WorkManager.initialize(app, new androidx.work.Configuration.Builder().build());
        } catch (IllegalStateException alreadyStarted) {
            // one WorkManager a process
        }
        // The device is online: its active network reaches the internet.
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // and is validated, as WorkManager's CONNECTED constraint wants it (the sales download's work)
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online);
        answer(i -> Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS.equals(i.getAction()), i -> {
            shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
            return new ActivityResult(Activity.RESULT_OK, null);
        });
        answer(i -> Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION.equals(i.getAction()), i -> {
            shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                    app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
            return new ActivityResult(Activity.RESULT_OK, null);
        });
        answer(i -> "android.content.pm.action.REQUEST_PERMISSIONS".equals(i.getAction()), i -> {
            String[] names = i.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
            shadowOf(app).grantPermissions(names);
            return new ActivityResult(Activity.RESULT_OK, new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[names.length]));
        });
        answer(i -> BluetoothAdapter.ACTION_REQUEST_ENABLE.equals(i.getAction()), i -> {
            app.getSystemService(BluetoothManager.class).getAdapter().enable();
            return new ActivityResult(Activity.RESULT_OK, null);
        });
    }

    /** Performs one step: tap ID, type ID TEXT, pick ID POSITION, drag ID FROM TO, back, wait MS, server PATH JSON. */
    public void step(String line) {
        String[] w = line.trim().split("\\s+", 3);
        switch (w[0]) {
            case "tap":
                find(w[1]).performClick();
                break;
            case "type":
                View edit = find(w[1]);
                edit.requestFocus();
                ((TextView) edit).setText(w.length > 2 ? w[2] : "");
                break;
            case "pick":
                if (w.length > 2 && w[2].trim().contains(" ")) { // pick LIST N CHILD: click the view CHILD inside row N
                    String[] at = w[2].trim().split("\\s+");
                    RecyclerView.ViewHolder row = ((RecyclerView) find(w[1])).findViewHolderForAdapterPosition(Integer.parseInt(at[0]));
                    row.itemView.findViewById(app.getResources().getIdentifier(at[1], "id", app.getPackageName())).performClick();
                    break;
                }
                pick(find(w[1]), Integer.parseInt(w[2]));
                break;
            case "printer":
                pointPrinters();
                break;
            case "back":
                Dialog dialog = dialog();
                if (dialog != null) dialog.onBackPressed();
                else if (top() instanceof ComponentActivity) ((ComponentActivity) top()).getOnBackPressedDispatcher().onBackPressed();
                else top().onBackPressed();
                break;
            case "ime": // the keyboard's action key on an edit field: ime ID search (or go, send, next, done)
                ((TextView) find(w[1])).onEditorAction(imeAction(w.length > 2 ? w[2] : "done"));
                break;
            case "wait": // wait MS [TEXT|TEXT2]: and with a text, at most MS, until the app's log since the last log step holds a TEXT
                for (long left = Long.parseLong(w[1]); left > 0; left -= 50) {
                    if (w.length > 2 && logHolds(w[2].trim())) break;
                    try {
                        Thread.sleep(Math.min(50, left)); // real time for the app's background threads
                    } catch (InterruptedException e) {
                        throw new IllegalStateException(e);
                    }
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(50, left)));
                    settle();
                    if (top() != shown) print();
                }
                break;
            case "server": // server PATH JSON: a POST to the back-office stand-in, as the back office's own side (a new app version ...)
                out.println("-> server answers " + post(System.getProperty("unionlite.serverUrl") + w[1], w.length > 2 ? w[2] : "{}"));
                break;
            case "push":
                push(w[1], w.length > 2 ? w[2] : "");
                break;
            case "drag": // drag LIST FROM TO: a row of a list picked up by its handle and dropped on row TO
                drag((RecyclerView) find(w[1]), w[2].trim().split("\\s+"));
                break;
            case "frames": // frames paused: animations move only as the clock does (wait), as on a device; frames auto: animations and timers run on their own (the default)
                org.robolectric.shadows.ShadowChoreographer.setPaused("paused".equals(w[1]));
                break;
            case "press": // press ID: a finger on the middle of the shown view, through its window (fails where the touch lands elsewhere)
                press(find(w[1]));
                break;
            case "touch": // touch LIST N CHILD: a short press (down, then up) on the view CHILD of row N, through the list
                touch((RecyclerView) find(w[1]), w[2].trim().split("\\s+"));
                break;
            case "close": // the app's task removed (swiped away from the recent apps): each of its activities finishes, and with
                // its process the app's static alert gates (app.rollout.JsonParser, one a screen level) go, as a new process starts them clear
                for (Running r : new ArrayList<>(stack)) r.controller.get().finish();
                settle();
                for (int level = 1; level <= 6; level++) JsonParser.clearLevel(level);
                break;
            case "launch": // the app's icon tapped again (after the app closed): its launcher activity starts in the same process and data
                launch(new Intent(launcher), -1, null);
                break;
            case "log": // log [TEXT|TEXT2 ...]: the app's file-log lines (app.config.ApiConfig) written since the last log step, those holding a TEXT
                appLog(line.trim().substring(3).trim());
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + line);
        }
        settle();
    }

    private static String post(String url, String json) {
        try {
            java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/json");
            http.getOutputStream().write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            InputStream in = http.getResponseCode() < 400 ? http.getInputStream() : http.getErrorStream();
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int imeAction(String name) {
        switch (name) {
            case "search": return EditorInfo.IME_ACTION_SEARCH;
            case "go": return EditorInfo.IME_ACTION_GO;
            case "send": return EditorInfo.IME_ACTION_SEND;
            case "next": return EditorInfo.IME_ACTION_NEXT;
            default: return EditorInfo.IME_ACTION_DONE;
        }
    }

    /**
     * Step push TYPE POS [KEY]: a data message as FCM delivers it to the messaging service the manifest declares
     * (its data keys in the bundle beside FCM's own), addressed to POS; prints the alarm count (AlarmRegistry) after it.
     */
    private void push(String type, String rest) {
        String[] posAndKey = rest.trim().split("\\s+");
        String key = posAndKey.length > 1 ? posAndKey[1] : type + System.nanoTime();
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString("from", "1234567890");
        bundle.putString("google.message_id", "0:" + key);
        bundle.putString("message", "{\"type\":\"" + type + "\",\"title\":\"" + posAndKey[0] + "\",\"key\":\"" + key + "\"}");
        // FCM starts the service the manifest declares for MESSAGING_EVENT and hands it the message as it came in (RECEIVE).
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        ResolveInfo declared = app.getPackageManager().resolveService(event, 0);
        if (declared == null) throw new IllegalStateException("no service declared for " + event.getAction());
        try {
            Class<? extends android.app.Service> service = Class.forName(declared.serviceInfo.name).asSubclass(android.app.Service.class);
            ((com.google.firebase.messaging.FirebaseMessagingService) Robolectric.buildService(service, event).create().get())
                    .handleIntent(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtras(bundle));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        out.println("alarm count " + AlarmRegistry.alarmCountFlow.getValue());
    }

    /** Step "printer": every printer row of PRINTER_REG prints to this start's printer stand-in (127.0.0.1, its port). */
    private void pointPrinters() {
        int port = Integer.getInteger("printer.boundPort", Integer.getInteger("printer.port", 9100));
        ((com.tellevex.unionlite.application.UnionApp) app).getCache().dbHelper.getWritableDatabase()
                .execSQL("UPDATE PRINTER_REG SET PR_IP = ?, PR_PORT = ?", new Object[]{"127.0.0.1", String.valueOf(port)});
    }

    /**
     * Step drag: what the list's ItemTouchHelper does for a finger that picks row FROM up and drops it on row TO:
     * its callback must allow the drag, then hears the pick-up, the move onto the target row and the drop.
     */
    private void drag(RecyclerView list, String[] positions) {
        int from = Integer.parseInt(positions[0]), to = Integer.parseInt(positions[1]);
        androidx.recyclerview.widget.ItemTouchHelper helper = null;
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof androidx.recyclerview.widget.ItemTouchHelper) {
                helper = (androidx.recyclerview.widget.ItemTouchHelper) list.getItemDecorationAt(i);
            }
        }
        if (helper == null) throw new IllegalArgumentException(idName(list) + " has no drag and drop");
        androidx.recyclerview.widget.ItemTouchHelper.Callback callback =
                org.robolectric.util.ReflectionHelpers.getField(helper, "mCallback");
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(from);
        RecyclerView.ViewHolder target = list.findViewHolderForAdapterPosition(to);
        if (row == null || target == null) throw new IllegalArgumentException("rows " + from + ", " + to + " not shown in " + idName(list) + " (" + list.getAdapter().getItemCount() + " rows, " + list.getWidth() + "x" + list.getHeight() + ")");
        if (callback.getMovementFlags(list, row) == 0) throw new IllegalArgumentException(idName(list) + ": row " + from + " cannot be dragged");
        callback.onSelectedChanged(row, androidx.recyclerview.widget.ItemTouchHelper.ACTION_STATE_DRAG);
        callback.onMove(list, row, target);
        callback.clearView(list, row);
    }

    /** A finger put down on a row's view and lifted at once: the list (and its ItemTouchHelper) gets both events. */
    private void touch(RecyclerView list, String[] at) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(Integer.parseInt(at[0]));
        if (row == null) throw new IllegalArgumentException("no item " + at[0] + " shown in " + idName(list));
        View child = row.itemView.findViewById(app.getResources().getIdentifier(at[1], "id", app.getPackageName()));
        android.graphics.Rect r = new android.graphics.Rect();
        child.getDrawingRect(r);
        list.offsetDescendantRectToMyCoords(child, r);
        fingerAt(list, r.exactCenterX(), r.exactCenterY());
    }

    /** A finger put down at (x, y) of a view and lifted at once: the view gets both events. */
    private static void fingerAt(View view, float x, float y) {
        long now = android.os.SystemClock.uptimeMillis();
        android.view.MotionEvent down = android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0);
        android.view.MotionEvent up = android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }

    /** A finger put down on the middle of a view and lifted, through its window: it must land on the view (or inside it). */
    private void press(View view) {
        android.graphics.Rect r = new android.graphics.Rect();
        if (!view.getGlobalVisibleRect(r)) throw new IllegalStateException(idName(view) + " is off the screen");
        View root = view.getRootView();
        View target = hit(root, r.exactCenterX(), r.exactCenterY(), true);
        if (target == null || !within(target, view) && !within(view, target)) {
            throw new IllegalStateException("a touch on " + idName(view) + " lands on " + (target == null ? "nothing" : name(target)));
        }
        fingerAt(root, r.exactCenterX(), r.exactCenterY());
    }

    /**
     * The controls and texts of the shown screen (the top dialog, else the activity) that a user can't use: 0 px,
     * off the screen, covered by another view, text in its background's colour, or a button with no word or picture.
     */
    public List<String> layoutFaults() {
        Dialog dialog = dialog();
        View root = (dialog != null ? dialog.getWindow() : top().getWindow()).getDecorView();
        List<String> faults = new ArrayList<>();
        faults(root, root, false, faults);
        return faults;
    }

    private void faults(View root, View v, boolean scrolled, List<String> faults) {
        if (v.getVisibility() != View.VISIBLE) return;
        boolean text = v instanceof TextView && (((TextView) v).length() > 0 || v instanceof android.widget.EditText);
        boolean control = v.isClickable() || v instanceof android.widget.EditText || v instanceof RecyclerView || v instanceof AdapterView;
        if (text || control) {
            String name = name(v) + (text ? " \"" + ((TextView) v).getText() + "\"" : "");
            android.graphics.Rect r = new android.graphics.Rect();
            if (v.getWidth() == 0 || v.getHeight() == 0) {
                faults.add(name + ": " + v.getWidth() + "x" + v.getHeight() + " px");
            } else if (!v.getGlobalVisibleRect(r) || r.width() * 2 < v.getWidth() || r.height() * 2 < v.getHeight()) {
                if (!scrolled) faults.add(name + ": off the screen (" + r.toShortString() + " of " + v.getWidth() + "x" + v.getHeight() + ")");
            } else {
                View over = hit(root, r.exactCenterX(), r.exactCenterY(), control);
                if (over != null && !within(over, v) && !within(v, over)) faults.add(name + ": under " + name(over));
                else if (text && alike(((TextView) v).getCurrentTextColor(), behind(root, v, r.exactCenterX(), r.exactCenterY()))) faults.add(name + ": text in its background's colour");
                else if (control && v instanceof TextView && !text && ((TextView) v).getBackground() == null) faults.add(name + ": no word or picture");
            }
        }
        if (!(v instanceof ViewGroup)) return;
        boolean scrolls = scrolled || v instanceof android.widget.ScrollView || v instanceof android.widget.HorizontalScrollView
                || v instanceof androidx.core.widget.NestedScrollView || v instanceof RecyclerView || v instanceof AdapterView;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) faults(root, ((ViewGroup) v).getChildAt(i), scrolls, faults);
    }

    private String name(View v) {
        return (v.getId() == View.NO_ID ? "-" : idName(v)) + " " + v.getClass().getSimpleName();
    }

    /**
     * The colour behind a view at a point of the window: the plain colour backgrounds drawn there before the view's
     * text (its parents', the views below it and its own), each laid over the ones under it (white under all).
     */
    private static int behind(View root, View v, float x, float y) {
        int[] colour = {android.graphics.Color.WHITE};
        under(root, v, x, y, colour);
        return colour[0];
    }

    /** Lays the plain colour backgrounds at (x, y) of at and what it draws before target over colour[0]; true once target is reached. */
    private static boolean under(View at, View target, float x, float y, int[] colour) {
        if (at.getVisibility() != View.VISIBLE || at.getAlpha() == 0) return false;
        int[] loc = new int[2];
        at.getLocationInWindow(loc);
        if (x < loc[0] || y < loc[1] || x >= loc[0] + at.getWidth() || y >= loc[1] + at.getHeight()) return false;
        if (at.getBackground() instanceof android.graphics.drawable.ColorDrawable) {
            colour[0] = over(((android.graphics.drawable.ColorDrawable) at.getBackground()).getColor(), colour[0]);
        }
        if (at == target) return true;
        if (at instanceof ViewGroup) {
            List<View> children = byHeight((ViewGroup) at);
            for (View child : children) if (under(child, target, x, y, colour)) return true;
        }
        return false;
    }

    /** A group's children in the order they are drawn, and touched from the last: by their height (Z), else as added. */
    private static List<View> byHeight(ViewGroup group) {
        List<View> children = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) children.add(group.getChildAt(i));
        children.sort(java.util.Comparator.comparingDouble(View::getZ));
        return children;
    }

    /** A colour laid over another (its alpha mixing the two). */
    private static int over(int top, int bottom) {
        int a = android.graphics.Color.alpha(top);
        java.util.function.IntBinaryOperator mix = (t, b) -> (t * a + b * (255 - a)) / 255;
        return android.graphics.Color.rgb(mix.applyAsInt(android.graphics.Color.red(top), android.graphics.Color.red(bottom)),
                mix.applyAsInt(android.graphics.Color.green(top), android.graphics.Color.green(bottom)),
                mix.applyAsInt(android.graphics.Color.blue(top), android.graphics.Color.blue(bottom)));
    }

    /** Whether a text colour, laid over the colour behind it, can hardly be told from it (a contrast ratio under 1.5). */
    private static boolean alike(int text, int back) {
        double a = luminance(over(text, back)), b = luminance(back);
        return (Math.max(a, b) + 0.05) / (Math.min(a, b) + 0.05) < 1.5;
    }

    private static double luminance(int colour) {
        double[] c = {android.graphics.Color.red(colour), android.graphics.Color.green(colour), android.graphics.Color.blue(colour)};
        for (int i = 0; i < 3; i++) c[i] = c[i] / 255 <= 0.03928 ? c[i] / 255 / 12.92 : Math.pow((c[i] / 255 + 0.055) / 1.055, 2.4);
        return 0.2126 * c[0] + 0.7152 * c[1] + 0.0722 * c[2];
    }

    /** Whether inner is outer or inside it. */
    private static boolean within(View inner, View outer) {
        for (View at = inner; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) if (at == outer) return true;
        return false;
    }

    /**
     * The view on top at a point of the window: with touch, the one a touch there goes to (the topmost that takes
     * touches); else the topmost one that paints there (a background, text or picture).
     */
    private static View hit(View v, float x, float y, boolean touch) {
        if (v.getVisibility() != View.VISIBLE || v.getAlpha() == 0) return null;
        int[] at = new int[2];
        v.getLocationInWindow(at);
        if (x < at[0] || y < at[1] || x >= at[0] + v.getWidth() || y >= at[1] + v.getHeight()) return null;
        if (v instanceof ViewGroup) {
            List<View> children = byHeight((ViewGroup) v);
            for (int i = children.size() - 1; i >= 0; i--) {
                View found = hit(children.get(i), x, y, touch);
                if (found != null) return found;
            }
        }
        if (touch) return v.isClickable() || v.isLongClickable() || v instanceof android.widget.EditText ? v : null;
        boolean paints = v.getBackground() != null && !(v.getBackground() instanceof android.graphics.drawable.ColorDrawable
                && android.graphics.Color.alpha(((android.graphics.drawable.ColorDrawable) v.getBackground()).getColor()) == 0);
        return paints || v instanceof TextView && ((TextView) v).length() > 0
                || v instanceof android.widget.ImageView && ((android.widget.ImageView) v).getDrawable() != null ? v : null;
    }

    /** A picture of the shown screen (the activity, and a shown dialog over it) as a PNG file: needs native graphics. */
    public void shot(File file) throws java.io.IOException {
        View screen = top().getWindow().getDecorView();
        android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(picture);
        screen.draw(canvas);
        Dialog dialog = dialog();
        if (dialog != null) {
            View window = dialog.getWindow().getDecorView();
            canvas.drawColor(0x99000000);
            canvas.translate((screen.getWidth() - window.getWidth()) / 2f, (screen.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        try (java.io.OutputStream out = new java.io.FileOutputStream(file)) {
            picture.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private void pick(View view, int position) {
        if (view instanceof AbsSpinner) {
            ((AbsSpinner) view).setSelection(position);
        } else if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            View item = list.getChildAt(position - list.getFirstVisiblePosition());
            list.performItemClick(item, position, list.getItemIdAtPosition(position));
        } else if (view instanceof RecyclerView) {
            RecyclerView.ViewHolder holder = ((RecyclerView) view).findViewHolderForAdapterPosition(position);
            if (holder == null) throw new IllegalArgumentException("no item " + position + " shown in " + idName(view));
            holder.itemView.performClick();
        } else {
            throw new IllegalArgumentException(idName(view) + " is not a spinner or list");
        }
    }

    /** The first shown view with this id name (or, failing that, this text), in the top dialog else the activity. */
    public View find(String name) {
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        Dialog dialog = dialog();
        View found = find((dialog != null ? dialog.getWindow() : top().getWindow()).findViewById(android.R.id.content), id, name);
        if (found == null) throw new IllegalArgumentException("no view shown with id or text " + name);
        return found;
    }

    private View find(View v, int id, String text) {
        if (!v.isShown()) return null;
        if (id != 0 ? v.getId() == id : v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()))) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), id, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Dialog dialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) if (dialogs.get(i).isShowing()) return dialogs.get(i);
        return null;
    }

    /** Runs what is due on the main thread, then the platform's part, until nothing changes. */
    public void settle() {
        for (int round = 0; round < 100; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!transitions()) return;
        }
    }

    private boolean transitions() {
        boolean changed = false;
        Activity caller = top();
        IntentForResult started;
        // The started list is one for the whole app: take what the caller started before launching any of it, so
        // what a launched activity starts as it is created is its own (handled in the next round, as top).
        List<IntentForResult> pending = new ArrayList<>();
        while (caller != null && (started = shadowOf(caller).getNextStartedActivityForResult()) != null) pending.add(started);
        for (IntentForResult next : pending) {
            launch(next.intent, next.requestCode, caller);
            changed = true;
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Running r = stack.get(i);
            if (!r.controller.get().isFinishing()) continue;
            boolean wasTop = i == stack.size() - 1;
            // As Android does, the result is the one set when the activity finished: what it sets later (in onDestroy) is not delivered.
            int resultCode = shadowOf(r.controller.get()).getResultCode();
            // ... and it leaves with finish(), parcelled: what the activity clears as it is destroyed stays in it
            Intent resultData = parceled(shadowOf(r.controller.get()).getResultIntent());
            stack.remove(i);
            if (wasTop) r.controller.pause().stop(); // the others are stopped already
            r.controller.destroy();
            if (wasTop && top() != null) stack.get(stack.size() - 1).controller.restart();
            if (r.caller != null && stack.stream().anyMatch(s -> s.controller.get() == r.caller)) {
                shadowOf(r.caller).receiveResult(r.intent, resultCode, resultData);
            }
            if (wasTop && top() != null) stack.get(stack.size() - 1).controller.resume().visible();
            changed = true;
        }
        return changed;
    }

    /** A copy of intent written to and read from a parcel (null stays null; one that cannot be parceled is kept as is). */
    private static Intent parceled(Intent intent) {
        if (intent == null) return null;
        android.os.Parcel parcel = android.os.Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } catch (RuntimeException e) {
            return intent;
        } finally {
            parcel.recycle();
        }
    }

    /** Launches the activity an intent names (in this app, or its stand-in's answer); a result goes to caller. */
    @SuppressWarnings("unchecked")
    private void launch(Intent intent, int requestCode, Activity caller) {
        for (Map.Entry<Predicate<Intent>, Function<Intent, ActivityResult>> a : ANSWERS) {
            if (!a.getKey().test(intent)) continue;
            out.println("-> stand-in answers " + intent);
            ActivityResult result = a.getValue().apply(intent);
            if (result != null && requestCode >= 0) shadowOf(caller).receiveResult(intent, result.getResultCode(), result.getResultData());
            return;
        }
        if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)) launcher = intent; // for the step "launch"
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info != null) component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        }
        Class<? extends Activity> type = null;
        try {
            if (component != null && component.getPackageName().equals(app.getPackageName())) {
                type = (Class<? extends Activity>) Class.forName(component.getClassName());
            }
        } catch (ClassNotFoundException e) {
            out.println("!! " + e);
        }
        if (type == null) {
            out.println("-> no app for " + intent);
            if (requestCode >= 0) shadowOf(caller).receiveResult(intent, Activity.RESULT_CANCELED, null);
            return;
        }
        Activity below = top();
        if (below != null) stack.get(stack.size() - 1).controller.pause();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        stack.add(new Running(controller, intent, requestCode >= 0 ? caller : null));
        controller.setup();
        if (below != null) stack.get(stack.size() - 2).controller.stop();
    }

    /** Prints the top activity, its shown fragments, the top dialog and the shown views, and a new toast. */
    public void print() {
        shown = top();
        if (shown == null) {
            out.println("=== app closed");
            return;
        }
        StringBuilder sb = new StringBuilder("=== " + shown.getClass().getName());
        if (shown instanceof FragmentActivity) fragments(((FragmentActivity) shown).getSupportFragmentManager().getFragments(), sb);
        sb.append('\n');
        views(shown.getWindow().findViewById(android.R.id.content), 1, sb);
        Dialog dialog = dialog();
        if (dialog != null) {
            sb.append("--- dialog ").append(dialog.getClass().getSimpleName()).append('\n');
            views(dialog.getWindow().findViewById(android.R.id.content), 1, sb);
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            // a toast of the app's own view (CustomActivity.showToast) has no system text: its message is in the view
            sb.append("--- toast").append(ShadowToast.getTextOfLatestToast() == null ? "" : " \"" + ShadowToast.getTextOfLatestToast() + "\"").append('\n');
            if (ShadowToast.getLatestToast().getView() != null) views(ShadowToast.getLatestToast().getView(), 1, sb); // a toast of its own view
        }
        out.print(sb);
    }

    private static void fragments(List<Fragment> fragments, StringBuilder sb) {
        for (Fragment f : fragments) {
            if (!f.isVisible()) continue;
            sb.append(' ').append(f.getClass().getSimpleName()).append(f.getTag() != null ? "(" + f.getTag() + ")" : "");
            fragments(f.getChildFragmentManager().getFragments(), sb);
        }
    }

    private void views(View v, int depth, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = v.getId() == View.NO_ID ? null : idName(v);
        String text = text(v);
        if (id != null || text != null) {
            sb.append("  ".repeat(depth)).append(id == null ? "-" : id).append(' ').append(v.getClass().getSimpleName());
            if (text != null) sb.append(" \"").append(text.replace("\n", "\\n")).append('"');
            if ((v instanceof RecyclerView || v instanceof ViewPager2) && v.isLaidOut()) sb.append(" [").append(v.getWidth()).append('x').append(v.getHeight()).append(']');
            sb.append(v.isEnabled() ? "" : " (disabled)").append('\n');
            depth++;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views(((ViewGroup) v).getChildAt(i), depth, sb);
        }
    }

    private static String text(View v) {
        if (v instanceof AbsSpinner) return String.valueOf(((AbsSpinner) v).getSelectedItem());
        if (!(v instanceof TextView)) return v.getContentDescription() != null ? "<" + v.getContentDescription() + ">" : null; // an image's word
        TextView t = (TextView) v;
        String check = v instanceof CompoundButton ? (((CompoundButton) v).isChecked() ? "[x] " : "[ ] ") : "";
        if (t.getText().length() > 0 || check.length() > 0) return check + t.getText();
        return t.getHint() != null ? "(" + t.getHint() + ")" : null;
    }

    private String idName(View v) {
        try {
            return app.getResources().getResourceName(v.getId()).replaceFirst("^" + app.getPackageName() + ":id/", "");
        } catch (RuntimeException e) {
            return "#" + Integer.toHexString(v.getId());
        }
    }
}
