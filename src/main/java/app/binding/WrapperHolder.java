/*
 * Wraps one target object and serves in one of many roles, depending on which method is called.
 * The roles include menu-presenter callback, service factory, swipe-dismiss accessibility action,
 * JSON encoder front end, fragment activity-result listener and window-insets listener. Others are
 * reader of notification extras held in a Bundle, reflective instance allocator and pairing-error
 * handler. Each method casts target to the type that role needs, so an instance may only be used
 * through methods that fit its target; any other call fails with ClassCastException. The kind
 * field is read only in get.
 */
package app.binding;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.mazenrashed.printooth.ui.ScanningActivity;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.MissingFormatArgumentException;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import app.accessibility.ViewCommand;
import activityresult.ActivityResult;
import activityresult.ActivityResultListener;
import app.backend.ServiceBackend;
import app.config.ServiceConfig;
import app.core.DefaultTarget;
import app.data.ValuesBuilder;
import app.di.ServiceParts;
import app.encoding.JsonDataEncoder;
import app.encoding.JsonEncoderContext;
import app.json.JsonException;
import app.pool.Factory;
import app.fragment.BaseFragment;
import app.fragment.FragmentManager;
import app.fragment.FragmentMenuProvider;
import app.fragment.LaunchedFragmentInfo;
import app.factory.InstanceFactory;
import app.lang.Intrinsics;
import app.layout.ChildLayoutParams;
import app.menu.MenuModel;
import app.menu.MenuModelCallback;
import app.menu.PresenterCallback;
import app.menu.SubMenuModel;
import app.reflect.AllocatingObjectInputStream;
import app.runtime.ContextFactory;
import app.lazy.ScopedProvider;
import app.service.ComposedService;
import app.shape.EdgeShape;
import app.time.TimeSource;
import app.value.ValueSource;
import app.view.InsetsCompat;
import app.view.InsetsImpl;
import app.view.InsetsListener;
import renrevia.ViewCompat;
import app.widget.ActionPresenter;

public final class WrapperHolder implements ActivityResultListener, ViewCommand, ValueSource, PresenterCallback, MenuModelCallback, InstanceFactory, ScopedProvider, Factory, InsetsListener {
    /**
     * Shared by all instances and filled lazily by the Class constructor. The first such
     * construction looks up the method by reflection and makes it accessible, and later
     * constructions reuse it.
     */
    public static Method newObjectMethod;
    /**
     * The receiver passed to newObjectMethod.invoke; it is created in the same setup step as
     * newObjectMethod.
     */
    public static AllocatingObjectInputStream objectFactory;
    public final int kind;
    /**
     * The wrapped object; its real type depends on how the instance was built and is recovered by
     * a cast in each method.
     */
    public final Object target;

    /**
     * For any kind other than 5 the target is a new WrapperHolder of kind 5, whose own target is a
     * DefaultTarget. For example, new WrapperHolder(2) wraps a kind-5 holder that wraps a
     * DefaultTarget, and the nesting stops there.
     */
    public WrapperHolder(int kind) {
        this.kind = kind;
        if (kind != 5) {
            this.target = new WrapperHolder(5);
        } else {
            this.target = new DefaultTarget();
        }
    }

    public WrapperHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Copies the builder's values into a new HashMap and wraps it unmodifiable, so later changes
     * to the builder do not show here and callers cannot change the map.
     */
    public WrapperHolder(ValuesBuilder source) {
        this.kind = 3;
        this.target = Collections.unmodifiableMap(new HashMap(source.values));
    }

    /**
     * Works on a copy of the bundle, so keys added to the caller's bundle afterwards are not seen
     * by getString or filterBundle.
     */
    public WrapperHolder(Bundle bundle) {
        this.kind = 16;
        this.target = new Bundle(bundle);
    }

    /**
     * Each failure during the reflective setup is rethrown as JsonException, so a runtime without
     * this ObjectInputStream method fails at construction rather than later in newInstance.
     */
    public WrapperHolder(Class<?> cls) {
        this.kind = 13;
        this.target = cls;
        if (newObjectMethod == null) {
            try {
                Method declaredMethod = ObjectInputStream.class.getDeclaredMethod("newObject", new Class[]{Class.class, Class.class});
                newObjectMethod = declaredMethod;
                declaredMethod.setAccessible(true);
                objectFactory = new AllocatingObjectInputStream();
            } catch (RuntimeException e) {
                throw new JsonException(e);
            } catch (NoSuchMethodException e2) {
                throw new JsonException((Throwable) e2);
            } catch (IOException e3) {
                throw new JsonException(e3);
            }
        }
    }

    /**
     * The toolbar cast only checks the target's type; the method always returns false, so the
     * selection is reported as not handled.
     */
    @Override
    public boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem) {
        ((Toolbar) this.target).getClass();
        return false;
    }

    /**
     * Closing a submenu first closes its root menu with false. The close is then forwarded to the
     * presenter's own callback when one is set; with a null callback the event stops here.
     */
    @Override
    public void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
        if (menu instanceof SubMenuModel) {
            ((SubMenuModel) menu).parentMenu.getRootMenu().close(false);
        }
        PresenterCallback callback = ((ActionPresenter) this.target).callback;
        if (callback != null) {
            callback.onCloseMenu(menu, allMenusAreClosing);
        }
    }

    /**
     * Menu providers are asked to prepare their menus only when there is no presenter or its
     * overflow menu is hidden; the copy-on-write list lets providers be added or removed during
     * this loop.
     */
    @Override
    public void onMenuModeChange(MenuModel menu) {
        Toolbar toolbar = (Toolbar) this.target;
        ActionPresenter presenter = toolbar.o.H;
        if (presenter == null || !presenter.isOverflowMenuShowing()) {
            for (FragmentMenuProvider provider : (CopyOnWriteArrayList<FragmentMenuProvider>) toolbar.U.q) {
                provider.manager.prepareMenu();
            }
        }
    }

    /**
     * Builds a new ComposedService on every call from the config and backend held in the
     * ServiceParts target; nothing is cached.
     */
    @Override
    public Object create() {
        ServiceParts parts = (ServiceParts) this.target;
        return new ComposedService((ServiceConfig) parts.config, (ServiceBackend) parts.backend);
    }

    /**
     * Returns false without forwarding when the submenu is the presenter's own menu; otherwise the
     * presenter's callback decides, and false is returned when there is none.
     */
    @Override
    public boolean onOpenSubMenu(MenuModel subMenu) {
        ActionPresenter presenter = (ActionPresenter) this.target;
        if (subMenu == presenter.menu) {
            return false;
        }
        ((SubMenuModel) subMenu).item.getClass();
        presenter.getClass();
        PresenterCallback callback = presenter.callback;
        if (callback != null) {
            return callback.onOpenSubMenu(subMenu);
        }
        return false;
    }

    /**
     * Dismisses a view at once: a view that swipeDismissBehavior.r rejects is left alone and false
     * is returned. Otherwise the view is shifted one full width sideways and made fully
     * transparent, and true reports the action as handled.
     */
    @Override
    public boolean perform(View view) {
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.target;
        if (!swipeDismissBehavior.r(view)) {
            return false;
        }
        WeakHashMap weakHashMap = ViewCompat.viewMap;
        // Layout direction 1 is right-to-left.
        boolean rtl = view.getLayoutDirection() == 1;
        int direction = swipeDismissBehavior.d;
        boolean negative = true;
        // The offset is negative when direction is 0 in a right-to-left layout or 1 in a
        // left-to-right one. For example, with d = 0 and right-to-left the view moves by -width;
        // with d = 0 and left-to-right it moves by +width.
        if (!(direction == 0 && rtl) && (direction != 1 || rtl)) {
            negative = false;
        }
        int width = view.getWidth();
        if (negative) {
            width = -width;
        }
        view.offsetLeftAndRight(width);
        view.setAlpha(0.0f);
        return true;
    }

    /**
     * Encodes obj with a fresh encoder context built from the target's encoders, writing into an
     * in-memory StringWriter. An IOException from the context is swallowed, and whatever was
     * written so far is returned.
     */
    public String toJson(Object obj) {
        StringWriter stringWriter = new StringWriter();
        try {
            JsonDataEncoder encoder = (JsonDataEncoder) this.target;
            JsonEncoderContext context = new JsonEncoderContext(stringWriter, encoder.objectEncoders, encoder.valueEncoders, encoder.fallbackEncoder, encoder.ignoreNullValues);
            context.add(obj);
            // Closing the context and flushing its writer push any buffered output into
            // stringWriter before it is read.
            context.close();
            context.jsonWriter.flush();
        } catch (IOException ignored) {
        }
        return stringWriter.toString();
    }

    /**
     * True for the string "1" or any value Boolean.parseBoolean accepts (case-insensitive "true");
     * a missing key gives null, which both checks treat as false.
     */
    public boolean getBoolean(String str) {
        String string = getString(str);
        return "1".equals(string) || Boolean.parseBoolean(string);
    }

    /**
     * Kind 14 builds a new ContextFactory on each call from the Context two levels down
     * (this.target.target); every other kind returns target as it is.
     */
    @Override
    public Object get() {
        switch (this.kind) {
            case 14: {
                Context context = (Context) ((WrapperHolder) this.target).target;
                EdgeShape edgeShape = new EdgeShape(1);
                TimeSource timeSource = new TimeSource(1);
                return new ContextFactory(context, edgeShape, timeSource);
            }
            default:
                return this.target;
        }
    }

    /**
     * Acts only when the insets differ from those stored last time. It stores them, records
     * whether there is a top inset, lets the layout skip drawing when there is none and no
     * background, and requests a new layout. The same insets object is returned.
     */
    @Override
    public InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets) {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
        if (!Objects.equals(coordinatorLayout.B, insets)) {
            coordinatorLayout.B = insets;
            boolean willNotDraw = false;
            // For example, a top inset of 24 sets C to true and keeps drawing on, while a top
            // inset of 0 with no background turns drawing off.
            boolean drawStatusBar = insets.getTopInset() > 0;
            coordinatorLayout.C = drawStatusBar;
            if (!drawStatusBar && coordinatorLayout.getBackground() == null) {
                willNotDraw = true;
            }
            coordinatorLayout.setWillNotDraw(willNotDraw);
            InsetsImpl impl = insets.impl;
            if (!impl.isConsumed()) {
                int childCount = coordinatorLayout.getChildCount();
                int index = 0;
                while (true) {
                    if (index >= childCount) {
                        break;
                    }
                    View childAt = coordinatorLayout.getChildAt(index);
                    WeakHashMap weakHashMap = ViewCompat.viewMap;
                    if (childAt.getFitsSystemWindows() && ((ChildLayoutParams) childAt.getLayoutParams()).behavior != null && impl.isConsumed()) {
                        break;
                    }
                    index++;
                }
            }
            coordinatorLayout.requestLayout();
        }
        return insets;
    }

    /**
     * Returns null for a missing or empty value and for text that is not a valid int, logging a
     * warning in that last case; "42" gives 42, while "4.2" gives null.
     */
    public Integer getInteger(String str) {
        String string = getString(str);
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        try {
            return Integer.valueOf(Integer.parseInt(string));
        } catch (NumberFormatException ignored) {
            Log.w("NotificationParams", "Couldn't parse value of " + stripNotificationPrefix(str) + "(" + string + ") into an int");
            return null;
        }
    }

    /**
     * Takes the latest launch record from the end of launchedFragments and delivers the result to
     * the active fragment whose who matches. With no record, or no active fragment for it, the
     * method only logs a warning, and the polled record is not put back.
     */
    @Override
    public void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        FragmentManager fragmentManager = (FragmentManager) this.target;
        LaunchedFragmentInfo info = (LaunchedFragmentInfo) fragmentManager.launchedFragments.pollLast();
        if (info == null) {
            Log.w("FragmentManager", "No Activities were started for result for " + this);
            return;
        }
        String who = info.who;
        BaseFragment fragment = fragmentManager.store.findActiveFragment(who);
        if (fragment == null) {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + who);
        } else {
            fragment.onActivityResult(info.requestCode, activityResult.resultCode, activityResult.data);
        }
    }

    /**
     * Handles a missing or empty value the same way getInteger does; malformed JSON is logged and
     * gives null rather than throwing.
     */
    public JSONArray getJsonArray(String str) {
        String string = getString(str);
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        try {
            return new JSONArray(string);
        } catch (JSONException ignored) {
            Log.w("NotificationParams", "Malformed JSON for key " + stripNotificationPrefix(str) + ": " + string + ", falling back to default");
            return null;
        }
    }

    /**
     * Resolution order: the plain value under key if it is non-empty; otherwise the string
     * resource named by key + "_loc_key". That resource is formatted with the array under key +
     * "_loc_args" when one is present. The result is null when there is no loc key, no such
     * resource, or too few format arguments.
     */
    public String getLocalizedString(Resources resources, String packageName, String key) {
        String value = getString(key);
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        String locKey = getString(key.concat("_loc_key"));
        boolean empty = TextUtils.isEmpty(locKey);
        String result = null;
        if (!empty) {
            // getIdentifier returns 0 when no string resource of that name exists in packageName.
            int identifier = resources.getIdentifier(locKey, "string", packageName);
            if (identifier == 0) {
                Log.w("NotificationParams", stripNotificationPrefix(key.concat("_loc_key")) + " resource not found: " + key + " Default value will be used.");
            } else {
                JSONArray array = getJsonArray(key.concat("_loc_args"));
                String[] args;
                if (array == null) {
                    args = null;
                } else {
                    int length = array.length();
                    args = new String[length];
                    for (int index = 0; index < length; index++) {
                        // optString converts each array element to text, so numbers in the array
                        // reach the format as their string form.
                        args[index] = array.optString(index);
                    }
                }
                if (args == null) {
                    result = resources.getString(identifier);
                } else {
                    try {
                        // Too few arguments for the format raise MissingFormatArgumentException,
                        // which is caught below, so result stays null.
                        result = resources.getString(identifier, args);
                    } catch (MissingFormatArgumentException e) {
                        Log.w("NotificationParams", "Missing format argument for " + stripNotificationPrefix(key) + ": " + Arrays.toString(args) + " Default value will be used.", e);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Falls back from a gcm.n. key to the same key under gcm.notification. when the first is
     * absent and the second present. For example, with "gcm.n.title" missing but
     * "gcm.notification.title" set, the latter is read.
     */
    public String getString(String str) {
        Bundle bundle = (Bundle) this.target;
        if (!bundle.containsKey(str) && str.startsWith("gcm.n.")) {
            String replace = !str.startsWith("gcm.n.") ? str : str.replace("gcm.n.", "gcm.notification.");
            if (bundle.containsKey(replace)) {
                str = replace;
            }
        }
        return bundle.getString(str);
    }

    /**
     * Allocates an instance of the target class through the reflected newObject method, passing
     * Object.class as the second argument, and casts the result. It depends on the Class
     * constructor having run at least once to set newObjectMethod and objectFactory.
     */
    public Object newInstance() {
        try {
            return ((Class) this.target).cast(newObjectMethod.invoke(objectFactory, new Object[]{(Class) this.target, Object.class}));
        } catch (RuntimeException e) {
            throw new JsonException(e);
        } catch (IllegalAccessException e2) {
            throw new JsonException((Throwable) e2);
        } catch (InvocationTargetException e3) {
            throw new JsonException((Throwable) e3);
        }
    }

    /**
     * Shows a short fixed toast and refreshes the scanning activity's list; the message is only
     * checked for null and is not displayed.
     */
    public void showPairingError(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        ScanningActivity scanningActivity = (ScanningActivity) this.target;
        Toast.makeText(scanningActivity, "Error while pairing", 0).show();
        BaseAdapter baseAdapter = scanningActivity.adapter;
        if (baseAdapter != null) {
            baseAdapter.notifyDataSetChanged();
        } else {
            // An adapter that was never set makes this call throw instead of refreshing.
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    /**
     * True when the flag key or its gcm.notification. form holds exactly "1"; any other value,
     * including "true", counts as false.
     */
    public static boolean hasNotificationFlag(Bundle bundle) {
        String str = "gcm.n.e".replace("gcm.n.", "gcm.notification.");
        if ("1".equals(bundle.getString("gcm.n.e"))) {
            return true;
        }
        if ("1".equals(bundle.getString(str))) {
            return true;
        }
        return false;
    }

    /**
     * Removes the six-character gcm.n. prefix for log messages; other keys are returned unchanged.
     */
    public static String stripNotificationPrefix(String str) {
        return str.startsWith("gcm.n.") ? str.substring(6) : str;
    }

    /**
     * Returns a copy that keeps only keys starting with google.c.a. or equal to from. The loop
     * walks the original's key set and removes from the copy, so the set being iterated is never
     * changed.
     */
    public Bundle filterBundle() {
        Bundle bundle = (Bundle) this.target;
        Bundle bundle2 = new Bundle(bundle);
        for (String str : bundle.keySet()) {
            if (!str.startsWith("google.c.a.") && !str.equals("from")) {
                bundle2.remove(str);
            }
        }
        return bundle2;
    }
}
