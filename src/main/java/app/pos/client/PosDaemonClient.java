package app.pos.client;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
/* Import used only by the closed library internals below (Firebase measurement); kept for reading, not compiled.
import android.os.Handler;
*/
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
/* Import used only by the closed library internals below (MPAndroidChart highlighter); kept for reading, not compiled.
import android.util.DisplayMetrics;
*/
import android.util.Log;
import android.view.View;
/* Imports used only by the closed library internals below (RecyclerView bounds, AppCompat menu); kept for reading, not compiled.
import android.view.ViewGroup;
import android.view.Window;
*/

import app.binding.FilterLayoutBinding;
/* Import used only by the closed library internals below (datatransport provider); kept for reading, not compiled.
import app.binding.WrapperHolder;
*/
import app.factory.InstanceFactory;
import com.google.gson.JsonIOException;
/* Import used only by the closed library internals below (datatransport provider); kept for reading, not compiled.
import app.lazy.ScopedProvider;
*/
import app.payment.callback.ProxyRetentionSaver;
import app.receipt.SalesReceiptFragment;

/* Import of a library interface that exists nowhere; kept for reading, not compiled.
import callback.ChunkCallback;
*/

/* Imports used only by the closed library internals below (MPAndroidChart, Firebase measurement); kept for reading, not compiled.
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.gms.internal.measurement.H1_2;
*/
import com.tellevex.unionlite.R;
import com.tellevex.unionlite.application.UnionApp;

/* Imports used only by the closed library internals below (MPAndroidChart, SQLite factory); kept for reading, not compiled.
import data.SaleRowBuilder;
import data.StatusPieData;

import dataset.ChartDataSet;

import db.SqlDatabase;
import db.SqlDatabaseFactory;

import helper.DatabaseOpenHelper;

import highlight.Highlight;
import highlight.IHighlighter;
*/

/* Imports used only by the closed library internals below (Crashlytics settings cache); kept for reading, not compiled.
import java.io.File;
import java.io.FileInputStream;
*/
import java.io.ObjectInputStream;
import java.io.UnsupportedEncodingException;
/* Import used only by the closed library internals below (MPAndroidChart highlighter); kept for reading, not compiled.
import java.util.ArrayList;
*/
import java.util.Calendar;
/* Import used only by the closed library internals below (MPAndroidChart highlighter); kept for reading, not compiled.
import java.util.Iterator;
*/
import java.util.concurrent.CountDownLatch;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import app.log.DebugLog;
import log.ResponseHandler;

/* Imports used only by the closed library internals below (AppCompat menu, Crashlytics settings cache); kept for reading, not compiled.
import menu.MenuModel;
import menu.SuccessCoroutine;

import org.json.JSONObject;
*/

import picker.DateRangeListener;

/* Imports used only by the closed library internals below (RecyclerView bounds); kept for reading, not compiled.
import recycler.BoundsCallback;
import recycler.DeleteTask;
import recycler.RecyclerLayout;
*/

import service.BoundServiceConnection;

/* Imports used only by the closed library internals below (shared default, SQLite factory); kept for reading, not compiled.
import shared.SharedDefaults;

import sqlite.DatabaseAdapter;
*/

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

/* Imports used only by the closed library internals below (datatransport, AppCompat menu, MPAndroidChart); kept for reading, not compiled.
import transport.EventDbHelper;

import ui.CategoryFragment;

import utils.DisplayUtils;
*/

/**
 * POS 동글 데몬 클라이언트 (JTNetPosManager)
 */
public final class PosDaemonClient implements OnCanceledListener, OnFailureListener, OnSuccessListener, DateRangeListener, InstanceFactory {

    /**
     * Set by bindDaemon and cleared by unbindDaemon. While it is non-null, bindDaemon does not
     * bind again.
     */
    public static PosDaemonClient instance = null;
    /**
     * While this is false, sendRequest only logs and drops the request, so its callback is never
     * invoked.
     */
    public static boolean bound = false;
    public static BoundServiceConnection serviceConnection;
    /**
     * What this holds decides which methods work. Each method casts it to its own type, so calling
     * a method meant for another kind throws ClassCastException.
     */
    public Object wrapped;

    /**
     * unbindService is called whenever a service connection exists. instance is cleared either way, so a
     * later bindDaemon binds afresh.
     */
    public void unbindDaemon(Context context) {
        try {
            if (context != null && serviceConnection != null) {
                context.unbindService(serviceConnection);
            }
        } catch (IllegalArgumentException e) {
            DebugLog.logError("IllegalArgument", "Jar Destroy : " + e.getMessage());
        }
        instance = null;
    }

    /**
     * Returns null for a touch outside the circle, past the last slice, or beyond the entry count
     * of the largest data set.
     */
    /* Library internals (MPAndroidChart: PieHighlighter.getHighlight): no app code calls it; kept for reading, not compiled.
    @Override
    public Highlight getHighlight(float x, float y) {
        PieChart pieChart = (PieChart) this.wrapped;
        float distance = pieChart.distanceToCenter(x, y);
        if (distance > pieChart.getRadius()) {
            return null;
        }

        float angle = pieChart.getAngleForPoint(x, y);
        // Makes the angle relative to the chart rotation. Example: a point at 30 with rotation 270
        // gives -240, which the loop below lifts to 120.
        float rotationAngle = (angle / 1.0f) - pieChart.getRotationAngle();
        DisplayMetrics displayMetrics = DisplayUtils.metrics;
        while (rotationAngle < 0.0f) {
            rotationAngle += 360.0f;
        }
        float normalizedAngle = rotationAngle % 360.0f;
        // Picks the first slice whose cumulative end angle exceeds the touch angle. With ends {90,
        // 200, 360} and an angle of 120, this gives index 1.
        int index = 0;
        while (true) {
            float[] absoluteAngles = pieChart.mAbsoluteAngles;
            if (index >= absoluteAngles.length) {
                index = -1;
                break;
            }
            if (absoluteAngles[index] > normalizedAngle) {
                break;
            }
            index++;
        }

        if (index < 0) {
            return null;
        }

        // The largest data set by entry count bounds the valid index.
        ChartDataSet maxEntrySet = null;
        ArrayList dataSets = pieChart.getData().dataSets;
        if (dataSets != null && !dataSets.isEmpty()) {
            maxEntrySet = (ChartDataSet) dataSets.get(0);
            Iterator it = dataSets.iterator();
            while (it.hasNext()) {
                ChartDataSet dataSet = (ChartDataSet) it.next();
                SaleRowBuilder candidate = (SaleRowBuilder) dataSet;
                if (candidate.entries.size() > ((SaleRowBuilder) maxEntrySet).entries.size()) {
                    maxEntrySet = dataSet;
                }
            }
        }

        if (index >= ((SaleRowBuilder) maxEntrySet).entries.size()) {
            return null;
        }

        StatusPieData pieData = (StatusPieData) pieChart.getData();
        return new Highlight(index, pieData.getDataSet().getEntryForIndex(index).getY(), x, y, 0, 1);
    }
    */

    /* Library internals (AppCompat: menu presenter callback onCloseMenu): no app code calls it; kept for reading, not compiled.
    @Override
    public void onMenuChanged(MenuModel menu, boolean allMenusClosing) {
        ((CategoryFragment) this.wrapped).closeMenu(menu);
    }
    */

    /* Library internals (SQLite helper: database factory openFile): no app code calls it; kept for reading, not compiled.
    @Override
    public SqlDatabase openFile(String fileName) {
        return new DatabaseAdapter(((DatabaseOpenHelper) this.wrapped).getDatabase());
    }
    */

    /* Library internals (AppCompat: menu builder callback onMenuOpened): no app code calls it; kept for reading, not compiled.
    @Override
    public boolean openMenu(MenuModel menu) {
        CategoryFragment categoryFragment = (CategoryFragment) this.wrapped;
        Window.Callback callback = categoryFragment.window.getCallback();
        if (callback != null) {
            // The callback is optional on a window, so the menu notification is skipped without
            // one.
            callback.onMenuOpened(108, menu);
        }
        // Always reports the menu as handled.
        return true;
    }
    */

    /**
     * onCanceled, onFailure and onSuccess all count down the same latch of one. Whichever runs first
     * frees the waiters, and later calls have no further effect.
     */
    @Override
    public void onCanceled() {
        ((CountDownLatch) this.wrapped).countDown();
    }

    @Override
    public void onFailure(Exception exception) {
        ((CountDownLatch) this.wrapped).countDown();
    }

    /**
     * Until a full range is picked, the filter action is disabled and shown greyed out.
     * checkNotNull throws if the fragment binding is already gone.
     */
    @Override
    public void onStartDate(Calendar calendar) {
        SalesReceiptFragment salesReceiptFragment = (SalesReceiptFragment) this.wrapped;
        FilterLayoutBinding filterLayoutBinding = salesReceiptFragment.binding;
        Intrinsics.checkNotNull(filterLayoutBinding);
        filterLayoutBinding.filterBar.actionButton.setEnabled(false);
        FilterLayoutBinding filterLayoutBinding2 = salesReceiptFragment.binding;
        Intrinsics.checkNotNull(filterLayoutBinding2);
        View view = filterLayoutBinding2.filterBar.actionButton;
        UnionApp unionApp = UnionApp.instance;
        view.setBackground(UnionApp.context().getDrawable(R.drawable.btn_bar_bg_disable));
    }

    /* Library internals (Google datatransport: event-store schema provider get()): no app code calls it; kept for reading, not compiled.
    @Override
    public Object get() {
        Context context = (Context) ((WrapperHolder) this.wrapped).target;
        int schemaVersion = EventDbHelper.schemaVersion;
        return new EventDbHelper(schemaVersion, context, "com.google.android.datatransport.events");
    }
    */

    /* Library internals (RecyclerView: ViewBoundsCheck callback): no app code calls it; kept for reading, not compiled.
    @Override
    public View findViewById(int index) {
        return ((RecyclerLayout) this.wrapped).getChildAt(index);
    }

    @Override
    public int getMaxOffset() {
        RecyclerLayout layout = (RecyclerLayout) this.wrapped;
        return layout.height - layout.getPaddingBottom();
    }

    @Override
    public int getOffset() {
        RecyclerLayout layout = (RecyclerLayout) this.wrapped;
        return layout.getPaddingTop();
    }
    */

    /**
     * Re-enables the filter action that onStartDate disabled.
     */
    @Override
    public void onRangeSelected(Calendar calendar, Calendar calendar2) {
        SalesReceiptFragment salesReceiptFragment = (SalesReceiptFragment) this.wrapped;
        FilterLayoutBinding filterLayoutBinding = salesReceiptFragment.binding;
        Intrinsics.checkNotNull(filterLayoutBinding);
        filterLayoutBinding.filterBar.actionButton.setEnabled(true);
        FilterLayoutBinding filterLayoutBinding2 = salesReceiptFragment.binding;
        Intrinsics.checkNotNull(filterLayoutBinding2);
        View view = filterLayoutBinding2.filterBar.actionButton;
        UnionApp unionApp = UnionApp.instance;
        view.setBackground(UnionApp.context().getDrawable(R.drawable.btn_bar_bg_enable));
    }

    /**
     * Adds the bottom margin, so the bounds cover the view's whole margin box. The layout params
     * must be a DeleteTask.
     */
    /* Library internals (RecyclerView: ViewBoundsCheck callback): no app code calls it; kept for reading, not compiled.
    @Override
    public int getBottomOffset(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (DeleteTask) view.getLayoutParams();
        return RecyclerLayout.getDecoratedBottom(view) + layoutParams.bottomMargin;
    }
    */

    /**
     * Subtracts the top margin to match getBottomOffset.
     */
    /* Library internals (RecyclerView: ViewBoundsCheck callback): no app code calls it; kept for reading, not compiled.
    @Override
    public int getTopOffset(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (DeleteTask) view.getLayoutParams();
        return RecyclerLayout.getDecoratedTop(view) - layoutParams.topMargin;
    }
    */

    /**
     * A missing class becomes an Error. Any other read failure is wrapped in JsonIOException.
     */
    @Override
    public Object newInstance() {
        try {
            return ((ObjectInputStream) this.wrapped).readObject();
        } catch (ClassNotFoundException classNotFoundException) {
            throw new Error("ClassNotFoundException: " + classNotFoundException.getMessage());
        } catch (Exception exception) {
            throw new JsonIOException(exception);
        }
    }

    public PosDaemonClient(Object obj) {
        this.wrapped = obj;
    }

    /**
     * kind 4 holds the shared default, and kind 16 holds the initials table used by
     * containsChosung. Any other kind gets a latch of one for the callback methods.
     */
    public PosDaemonClient(int kind) {
        switch (kind) {
            /* Library internals (shared default value holder), kind 4: no app path constructs it; kept for reading, not compiled.
            case 4:
                this.wrapped = SharedDefaults.defaultValue;
                break;
            */
            case 16:
                // Hangul initial consonants (choseong)
                this.wrapped = new Character[]{'\u3131', '\u3132', '\u3134', '\u3137', '\u3138', '\u3139', '\u3141', '\u3142', '\u3143', '\u3145', '\u3146', '\u3147', '\u3148', '\u3149', '\u314a', '\u314b', '\u314c', '\u314d', '\u314e'};
                break;
            default:
                this.wrapped = new CountDownLatch(1);
                break;
        }
    }

    public PosDaemonClient() {}

    /**
     * The binding is requested asynchronously. instance is set before any connection arrives, and
     * wrapped stays null until then. BIND_AUTO_CREATE starts the service if it is not running.
     */
    public static void bindDaemon(Context context) {
        Log.e("JDOE", "JTNetPosManager: init");
        if (instance == null) {
            Log.e("JDOE", "JTNetPosManager: init: null");
            PosDaemonClient client = new PosDaemonClient();
            client.wrapped = null;
            serviceConnection = new BoundServiceConnection(client, 1, context);
            Intent intent = new Intent();
            intent.setAction("net.jt.pos.demon.JTNetDemon");
            intent.setPackage("net.jt.pos.demon");
            context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
            instance = client;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        ((CountDownLatch) this.wrapped).countDown();
    }

    /**
     * wrapped must be the service Messenger here. Replies go to a fresh handler per request that
     * carries the callback and request type.
     */
    public void sendRequest(int requestType, byte[] request, ProxyRetentionSaver callback) {
        if (!bound) {
            DebugLog.logError("jtdmProcess", "!mBound");
            return;
        }

        Message obtain = Message.obtain(null, requestType, -1, 0);
        ResponseHandler handler = new ResponseHandler(callback, requestType);
        Messenger messenger = new Messenger(handler);
        Bundle bundle = new Bundle();
        bundle.putParcelable("MESSENGER", messenger);
        bundle.putBoolean("IS_DEMON_JOB", false);
        bundle.putByteArray("REQUEST_MSG", request);
        obtain.setData(bundle);

        // The request is logged as EUC-KR text, falling back to the platform default charset if
        // that encoding is unavailable.
        try {
            DebugLog.logMessage(requestType, "POS_DAEMON", new String(request, "euc-kr"));
        } catch (UnsupportedEncodingException e) {
            DebugLog.logMessage(requestType, "POS_DAEMON", new String(request));
        }

        try {
            ((Messenger) wrapped).send(obtain);
        } catch (RemoteException e) {
            DebugLog.logError("POS_DAEMON", "mService Send Remote Exception");
            e.printStackTrace();
        }
    }

    /**
     * Substring search where each query character from the initials table matches either itself or
     * any Hangul syllable starting with that consonant. An empty query returns true, and a query
     * longer than the text returns false. Requires the kind-16 table in wrapped.
     */
    public boolean containsChosung(String str, String str2) {
        boolean result = false;
        int length = str.length() - str2.length();
        int length2 = str2.length();

        if (length < 0) {
            return result;
        }

        for (int i = 0; i <= length; i++) {
            int j = 0;

            while (j < length2) {
                Character characterAt = Character.valueOf(str2.charAt(j));
                Character[] initials = (Character[]) wrapped;
                if (ArraysKt.contains(initials, characterAt)) {
                    char charAt = str.charAt(i + j);
                    // A Hangul syllable matches by its initial consonant
                    if (charAt <= '\ud7a3' && '\uac00' <= charAt) {
                        // Syllables run from U+AC00 in blocks of 588 (21 vowels × 28 finals) per
                        // initial. For example, U+D55C gives (54620 - 44032) / 588 = 18, the last
                        // table entry.
                        if (initials[(charAt - 44032) / 588].charValue() == str2.charAt(j)) {
                            j++;
                            continue;
                        }
                        // A syllable whose initial differs fails this start position without an
                        // exact-character comparison.
                        break;
                    }
                }
                if (str.charAt(i + j) != str2.charAt(j)) {
                    break;
                }
                j++;
            }

            if (j == length2) {
                return true;
            }
            if (i == length) {
                return result;
            }
        }

        return result;
    }

    /* Library internals (Firebase measurement: pending message send): no app code calls it; kept for reading, not compiled.
    public void sendPendingMessage() {
        H1_2 h12 = (H1_2) this.wrapped;
        // The check and the send run under the same lock, so the condition cannot change between
        // them.
        synchronized (h12.b) {
            if (h12.a) {
                ((Handler) h12.e).obtainMessage(2131365064).sendToTarget();
            }
        }
    }
    */

    /**
     * Returns null when the file is absent, unreadable or not valid JSON. The closing step in
     * finally runs on every path.
     */
    /* Library internals (Firebase Crashlytics: cached settings read): no app code calls it; kept for reading, not compiled.
    public JSONObject readCachedSettings_H() {
        FileInputStream fileInputStreamInput = null;
        JSONObject jSONObjectIRTestCCS = null;
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
        }
        try {
            File file = (File) this.wrapped;
            if (file.exists()) {
                fileInputStreamInput = new FileInputStream(file);
                jSONObjectIRTestCCS = new JSONObject(calendar.range.StreamUtils.streamToString(fileInputStreamInput));
            } else if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
            }
        } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
        } finally {
            calendar.range.StreamUtils.closeOrLog(fileInputStreamInput, "Error while closing settings cache file.");
        }
        return jSONObjectIRTestCCS;
    }
    */
}
