package app.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.order2.PosOrderStore;
import app.ui.base.CustomActivity;
import app.ui.base.ViewClickForwarder;
import app.ui.click.ClickListenerAdapter;
import com.tellevex.unionlite.application.UnionApp;
import kotlin.jvm.functions.Function1;

/**
 * Base of the app's screen fragments: an androidx Fragment that hands out the app's preferences,
 * the local order store, the hosting CustomActivity and a click helper.
 */
public abstract class BaseFragment extends Fragment {

    public BaseFragment() {
        super();
    }

    /** A fragment that inflates the given layout itself (0: none). */
    public BaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /** The app's shared preferences. */
    public SharedPreferences getPrefs() {
        return UnionApp.getInstance().getPrefs();
    }

    /** The local database of the POS. */
    public PosOrderStore getOrderStore() {
        return UnionApp.getInstance().getCache();
    }

    /** The activity that hosts this fragment; every screen runs inside a CustomActivity. */
    public CustomActivity hostActivity() {
        return (CustomActivity) requireActivity();
    }

    /** The hosting activity (requireActivity) and the settings (getPrefs), under the names the login's callbacks call. */
    public androidx.fragment.app.FragmentActivity getHostActivity() {
        return requireActivity();
    }

    public SharedPreferences getSharedPrefs() {
        return getPrefs();
    }

    /** Routes the view's clicks to the function, through the app's click adapter. */
    public static void setClickListener(View view, Function1 onClick) {
        view.setOnClickListener(new ClickListenerAdapter(new ViewClickForwarder(19, onClick)));
    }

    /** The app's shared preferences, under the name the batch editors use. */
    public SharedPreferences getPreferences() {
        return getPrefs();
    }

    /** Hands the view creation on to the two-argument form, which the screens override. */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container);
    }

    /** The screen's view; by default the Fragment's own (none unless a layout was given). */
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return super.onCreateView(inflater, container, null);
    }
}
