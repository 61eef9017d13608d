/*
 * Serves one AdminSettingsFragment in two ways, and mode picks the branch in each. As a YoYo
 * animator callback, call makes one of seven tab panels of the main binding visible. As an
 * activity-result callback, j closes the parent overlay and then deals with a reply whose result
 * map contains AnsCode (mode 7), a plain acknowledgement (mode 8) or a printer-deletion
 * confirmation (any other mode). Only the deletion branch goes further, by swapping fragments and
 * starting a bulk delete through PosSync.
 */
package app.home;

import app.pos.AppUtils;

import app.ui.base.CustomActivity;

import android.animation.Animator;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;

import app.binding.MainBinding;

import c0.BackStackRecord;

import c0.FragmentManager;

import com.daimajia.androidanimations.library.YoYo;

import compat.IntentExtras;

import X6.j_2;

import app.binding.CacheRequest;

import activityresult.ActivityResult;

import activityresult.ActivityResultCallback;

import app.printer2.PrinterFragment;

import app.printer2.PrintListFragment;

import app.download.SaleUtils;

import app.download.PrinterRegistry;

import app.order2.PosOrderStore;

import app.sync.PosSync;

import app.dispatch.CallbackDispatcher;

import com.google.gson.JsonArray;

import com.google.gson.JsonNull;

import com.google.gson.JsonPrimitive;

import app.log.DebugLog;

import O6.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class TabFragmentCallback implements YoYo.AnimatorCallback, ActivityResultCallback {

    /**
     * call uses values 0 to 5 and sends every other value to tabPanel7. j uses 7 and 8 and sends
     * every other value to the printer-deletion branch, so each instance's mode has to suit the
     * callback it is registered for.
     */
    public final int mode;

    public final AdminSettingsFragment fragment;

    public TabFragmentCallback(AdminSettingsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override // com.daimajia.androidanimations.library.YoYo.AnimatorCallback
    public void call(Animator animator) {
        switch (mode) {
            case 0:
                {
                    MainBinding binding = fragment.binding;
                    Intrinsics.b(binding);
                    // The panel is shown from the animator callback, so it appears when YoYo calls
                    // back rather than when the animation is set up.
                    binding.tabPanel1.setVisibility(View.VISIBLE);
                } break;
            case 1:
                {
                    MainBinding binding = fragment.binding;
                    Intrinsics.b(binding);
                    binding.tabPanel2.setVisibility(View.VISIBLE);
                } break;
            case 2:
                {
                    MainBinding binding = fragment.binding;
                    Intrinsics.b(binding);
                    binding.tabPanel3.setVisibility(View.VISIBLE);
                } break;
            case 3:
                {
                    MainBinding binding = fragment.binding;
                    Intrinsics.b(binding);
                    binding.tabPanel4.setVisibility(View.VISIBLE);
                } break;
            case 4:
                {
                    MainBinding binding = fragment.binding;
                    Intrinsics.b(binding);
                    binding.tabPanel5.setVisibility(View.VISIBLE);
                } break;
            case 5:
                {
                    MainBinding binding = fragment.binding;
                    Intrinsics.b(binding);
                    binding.tabPanel6.setVisibility(View.VISIBLE);
                } break;
            default:
                {
                    MainBinding binding = fragment.binding;
                    Intrinsics.b(binding);
                    // Every mode above 5 lands here, including 7 and 8.
                    binding.tabPanel7.setVisibility(View.VISIBLE);
                } break;
        }
    }

    @Override // activityresult.ActivityResultCallback
    public void j(Object obj) {
        // Stays null and is used only as the fallback value when the pre-33 extra is not a
        // HashMap.
        Serializable serializable = null;
        AdminSettingsFragment fragment = this.fragment;
        switch (this.mode) {
            case 7:
                {
                    ActivityResult result = (ActivityResult) obj;
                    Intrinsics.e(result, "result");
                    // The overlay is closed before the result code is looked at, so it closes on
                    // success, on failure and on cancel alike.
                    fragment.getParentActivity().dismissOverlay();
                    int resultCode = result.o;
                    AppUtils appData = fragment.appData;
                    // -1 is Activity.RESULT_OK. Any other code goes straight to the failure
                    // message.
                    if (resultCode == -1) {
                        Intent intent = result.p;
                        try {
                            HashMap hashMap;
                            // Falls back to an empty map when the result carries none
                            extract: {
                                if (intent != null) {
                                    Serializable extra;
                                    // On API 33 and above the map is read through
                                    // IntentExtras.getHashMapExtra. Older versions read the
                                    // "hashMap" extra and keep it only when it really is a
                                    // HashMap.
                                    if (Build.VERSION.SDK_INT >= 33) {
                                        extra = IntentExtras.getHashMapExtra(intent);
                                    } else {
                                        Serializable serializableExtra = intent.getSerializableExtra("hashMap");
                                        extra = (HashMap) (serializableExtra instanceof HashMap
                                                ? serializableExtra : serializable);
                                    }
                                    hashMap = (HashMap) extra;
                                    if (hashMap != null) {
                                        break extract;
                                    }
                                }
                                // The map is empty when there is no intent or no map extra. Then
                                // String.valueOf(null) gives "null", which never equals "0000", so
                                // the else branch runs.
                                hashMap = new HashMap<>();
                            }
                            // Only an AnsCode whose text, after j_2.k2, equals "0000" exactly
                            // counts as success. Any other value, missing ones included, is
                            // handled as an error.
                            if (Intrinsics.a(j_2.k2(String.valueOf(hashMap.get("AnsCode"))).toString(), "0000")) {
                                SharedPreferences sharedPrefs = fragment.prefs;
                                SharedPreferences.Editor editEditor = sharedPrefs.edit();
                                // Saves the flag with apply, so the write is queued in memory at
                                // once and saved to disk in the background.
                                editEditor.putBoolean("korcesRequestMchdownload", true);
                                editEditor.apply();
                                CustomActivity.showTimeoutAlert(fragment.getParentActivity(), 9999, appData.getSuccessMessage(), 0L, false, 28);
                            } else {
                                CustomActivity parentActivity = fragment.getParentActivity();
                                Object obj2 = hashMap.get("AnsCode");
                                Intrinsics.b(obj2);
                                Object obj3 = hashMap.get("Message");
                                Intrinsics.b(obj3);
                                // Builds the error text from both map values. For example, AnsCode
                                // "1001" and Message "fail" give "[1001] : fail".
                                CustomActivity.showTimeoutAlert(parentActivity, 9999, "[" + obj2 + "] : " + obj3, 0L, false, 28);
                            }
                        } catch (Exception e) {
                            CustomActivity.showTimeoutAlert(fragment.getParentActivity(), 9999, appData.getFailureMessage(), 0L, false, 28);
                        }
                    } else {
                        CustomActivity.showTimeoutAlert(fragment.getParentActivity(), 9999, appData.getFailureMessage(), 0L, false, 28);
                    }
                } break;
            case 8:
                {
                    ActivityResult result = (ActivityResult) obj;
                    Intrinsics.e(result, "result");
                    String str = fragment.logTag;
                    DebugLog.log();
                    // The overlay is closed whatever result code comes back.
                    fragment.getParentActivity().dismissOverlay();
                    if (result.o == -1) {
                        Intent intent = result.p;
                        if (intent != null) {
                            intent.getBooleanExtra("result", false);
                        }
                    }
                } break;
            default:
                {
                    ActivityResult result = (ActivityResult) obj;
                    Intrinsics.e(result, "result");
                    Intent intent = result.p;
                    if (intent != null) {
                        intent.getIntExtra("requestCode", -1);
                    }
                    String str = fragment.logPrefix;
                    DebugLog.log();
                    fragment.getParentActivity().dismissOverlay();
                    // The code acts only when the result code is 4050 and data is present. The
                    // "end" extra defaults to false, so a missing flag is taken as a cancel.
                    if (result.o == 4050 && intent != null) {
                        if (intent.getBooleanExtra("end", false)) {
                            fragment.getParentActivity().logAlert("프린터 삭제 클릭");
                            PrinterFragment presenter = fragment.getPresenter();
                            ArrayList<ContentValues> arrayList = presenter.pendingDeletes;
                            // With no pending deletes nothing happens after the log line: the host
                            // stays enabled and no progress view appears.
                            if (!arrayList.isEmpty()) {
                                AdminSettingsFragment hostFragment = presenter.getHostFragment();
                                if (hostFragment != null) {
                                    // The host's action is disabled and the progress layout is
                                    // shown before the request starts, so further actions are
                                    // blocked while the delete runs.
                                    hostFragment.setActionEnabled(false);
                                }
                                CacheRequest binding = presenter.binding;
                                Intrinsics.b(binding);
                                ((FrameLayout) binding.progressLayout).setVisibility(View.VISIBLE);
                                FragmentManager supportFragmentManager = presenter.n();
                                supportFragmentManager.getClass();
                                // The transaction is built on the presenter's fragment manager and
                                // calls i on the main fragment and l on the remove fragment before
                                // e.
                                BackStackRecord beginTransaction = new BackStackRecord(supportFragmentManager);
                                beginTransaction.i(presenter.getMainFragment());
                                beginTransaction.l(presenter.getRemoveFragment());
                                beginTransaction.e();
                                PrintListFragment removeFragment = presenter.getRemoveFragment();
                                removeFragment.getClass();
                                if (!arrayList.isEmpty()) {
                                    ArrayList arrayList2 = new ArrayList();
                                    Iterator<ContentValues> it = arrayList.iterator();
                                    Intrinsics.d(it, "iterator(...)");
                                    while (it.hasNext()) {
                                        ContentValues next = it.next();
                                        Intrinsics.d(next, "next(...)");
                                        ContentValues contentValues = next;
                                        contentValues.toString();
                                        DebugLog.log();
                                        // Each entry is copied into a new ContentValues that holds
                                        // only PR_CODE, and every other column is dropped.
                                        ContentValues contentValues2 = new ContentValues();
                                        contentValues2.put("PR_CODE", contentValues.getAsString("PR_CODE"));
                                        arrayList2.add(contentValues2);
                                    }
                                    PosOrderStore orderStore = PrinterRegistry.db;
                                    SaleUtils.formatDashedDateTimeAlt(SaleUtils.formatNow(SaleUtils.INSTANCE, null, 3));
                                    JsonArray jsonArray = new JsonArray();
                                    if (!arrayList2.isEmpty()) {
                                        Iterator<ContentValues> it2 = arrayList2.iterator();
                                        Intrinsics.d(it2, "iterator(...)");
                                        while (it2.hasNext()) {
                                            ContentValues next2 = it2.next();
                                            Intrinsics.d(next2, "next(...)");
                                            ContentValues contentValues3 = next2;
                                            contentValues3.toString();
                                            DebugLog.log();
                                            // ContentValues.getAsInteger returns null when PR_CODE
                                            // is missing or cannot be read as an integer. So "12"
                                            // becomes 12, while "abc" adds a JsonNull at that
                                            // position.
                                            Integer asInteger = contentValues3.getAsInteger("PR_CODE");
                                            jsonArray.o.add(asInteger == null ? JsonNull.o : new JsonPrimitive(asInteger));
                                        }
                                    }
                                    // The overlay is shown before the sync call. The
                                    // CallbackDispatcher receives removeFragment, 21 and the
                                    // original pending list, and jsonArray goes in the seventh
                                    // argument position.
                                    removeFragment.getParentActivity().showOverlay(removeFragment.getParentActivity(), "");
                                    PosSync.deleteAllData(new CallbackDispatcher(removeFragment, 21, arrayList), null,
                                            null, null, null, null, jsonArray, null, null, null, 958);
                                }
                            }
                        } else {
                            fragment.getParentActivity().logAlert("프린터 삭제 취소");
                        }
                    }
                } break;
        }
    }
}
