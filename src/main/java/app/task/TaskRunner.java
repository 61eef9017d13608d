package app.task;

/* Imports used only by the closed library internals below (Material end-icon delegates); kept for reading, not compiled.
import app.ui.click.DropdownHolder;
import app.ui.click.PopupController;
*/

/* Import used only by the closed library internals below (EmojiCompat font load); kept for reading, not compiled.
import app.fonts.FontFetchResult;
*/

import app.ui.base.CustomActivity;

/* Import used only by the closed library internals below (EmojiCompat font load); kept for reading, not compiled.
import app.emoji.FontLoader;
*/

import app.callback.ResultCallback;

import app.binding.HomeBinding;
/* Import used only by the closed library internals below (journeyapps barcode view); kept for reading, not compiled.
import app.binding.WrapperHolder;
*/

/* Import used only by the closed library internals below (kind 12); kept for reading, not compiled.
import app.dispatch.ActivityHelper;
*/
import app.dispatch.CallbackDispatcher;

/* Imports used only by the closed library internals below (Fragment state restore, Material carousel and side sheet); kept for reading, not compiled.
import c0.BaseFragment;
import c0.T_2;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
*/
import com.google.android.material.textfield.TextInputLayout;
/* Import used only by the closed library internals below (journeyapps barcode view); kept for reading, not compiled.
import com.journeyapps.barcodescanner.BarcodeView;
*/
import com.tellevex.unionlite.activity.ActivityMemoLite;

import app.receipt.PhoneAuthFragment;
import app.receipt.ReceiptFragment;
import app.receipt.KioskPaymentFragment;
import app.receipt.MainPosCallback;

/* Imports used only by the closed library internals below (kinds 8, 9, 19, 20, 21); kept for reading, not compiled.
import g1.t_2;
import g1.TaskHolder;

import java.io.ByteArrayInputStream;
import java.nio.MappedByteBuffer;
import java.util.Collections;
import java.util.HashMap;
*/
import java.util.Map;
/* Imports used only by the closed library internals below (kinds 8, 20); kept for reading, not compiled.
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;
*/

import app.payment.pending.SalesCalendarFragment;
import app.payment.pending.SalesDetailFragment;
import app.payment.pending.SalesSearchFragment;
import app.payment.pending.SalesSummaryFragment;

import app.home.HomeFragment;

/* Imports used only by the closed library internals below (kinds 9, 19); kept for reading, not compiled.
import app.io.StreamUtils;

import v4.ButtonHolder;
*/

import app.ui.click.ClickListenerAdapter;

/* Imports used only by the closed library internals below (Firebase Crashlytics keys write); kept for reading, not compiled.
import app.cache.CacheHolder;
import app.store.CacheEntryMap;
import app.store.CacheStore;
import app.request.CacheRequest;
*/

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
/* Imports used only by the closed library internals below (Lifecycle ProcessLifecycleOwner); kept for reading, not compiled.
import androidx.lifecycle.J_2;
import androidx.lifecycle.l_2;
import androidx.lifecycle.v_2;
*/
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

/* Imports used only by the closed library internals below (EmojiCompat font load, Fragment state restore, side-sheet drag, default kind); kept for reading, not compiled.
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Trace;
import android.view.View;

import app.util.AppUtils;

import app.control.TaskController;
import app.control.TaskState;

import app.typeface.TypefaceHelper;

import app.drag.DragHelper;

import app.scanner.BarcodeHelper;
*/



/**
 * Runs one of several small deferred actions on target, chosen by id. The target's type must match
 * what that id casts to, or run() throws ClassCastException.
 */
public final class TaskRunner implements Runnable {

    /**
     * Ids 0 to 28 each have their own branch in run(). Any other value falls through to the
     * default branch.
     */
    public final int id;

    public final Object target;

    public TaskRunner(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    // Fetches the emoji font, builds its metadata and reports the outcome to the loader's callback.
    /* Library internals (EmojiCompat: FontRequestEmojiCompatConfig font load), run by kind 9 only: no app path constructs it; kept for reading, not compiled.
    private final void loadFont() {
        FontLoader loader = (FontLoader) this.target;
        Object lock = loader.lock;
        // If nobody is waiting for the result, return before doing the fetch and the file mapping.
        synchronized (lock) {
            if (loader.callback == null) {
                return;
            }
        }
        try {
            FontFetchResult font = loader.fetchFont();
            int resultCode = font.resultCode;
            if (resultCode == 2) {
                Object retryLock = loader.lock;
                synchronized (retryLock) {}
            }
            // Any non-zero code, including 2, ends up in the catch below. So the failure is
            // reported through onFailed and cleanUp still runs.
            if (resultCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }
            ButtonHolder repo;
            try {
                // Both trace sections end in finally blocks, so begin and end calls stay paired
                // even when typeface or metadata creation throws.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                Context context = loader.context;
                Typeface typeface = TypefaceHelper.create(context, new FontFetchResult[]{font}, 0);
                MappedByteBuffer buffer = com.bumptech.glide.c_2.z(loader.context, font.uri);
                // Either value missing counts as a failure. It is reported the same way as a bad
                // result code.
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    repo = new ButtonHolder(typeface, com.bumptech.glide.d_2.O(buffer));
                } finally {
                    Trace.endSection();
                }
            } finally {
                Trace.endSection();
            }
            // The callback is read again under the lock because it may have been cleared while the
            // font was loading. A cleared callback gets no call.
            synchronized (loader.lock) {
                AppUtils callback = loader.callback;
                if (callback != null) {
                    callback.onLoaded(repo);
                }
            }
            // cleanUp runs on both the success and the failure path.
            loader.cleanUp();
        } catch (Throwable error) {
            synchronized (loader.lock) {
                AppUtils callback = loader.callback;
                if (callback != null) {
                    callback.onFailed(error);
                }
            }
            loader.cleanUp();
        }
    }
    */

    @Override
    public final void run() {
        Map map = null;
        // The selection offset used when the field's text is null.
        int emptyLength = 0;
        switch (this.id) {
            /* Library internals (Material: SideSheetBehavior StateSettlingTracker settle), kind 0: no app path constructs it; kept for reading, not compiled.
            case 0: {
                SheetSettler settler = (SheetSettler) this.target;
                // The flag is cleared first so that a settleTo call made from this run can post
                // the runnable again.
                settler.posted = false;
                SideSheetBehavior behavior = (SideSheetBehavior) settler.behavior;
                DragHelper dragHelper = behavior.i;
                // While the drag helper is still moving, another frame is requested through
                // settleTo, which reuses the stored target state.
                if (dragHelper != null && dragHelper.settle()) {
                    settler.settleTo(settler.targetState);
                } else if (behavior.h == 2) {
                    behavior.r(settler.targetState);
                }
                return;
            }
            */
            /* Library internals (Material: end-icon delegate icon animation), kind 1: no app path constructs it; kept for reading, not compiled.
            case 1:
                ((PopupController) this.target).setIconVisible(true);
                return;
            */
            /* Library internals (Material: DropdownMenuEndIconDelegate popup state), kind 2: no app path constructs it; kept for reading, not compiled.
            case 2: {
                DropdownHolder holder = (DropdownHolder) this.target;
                boolean popupShowing = holder.autoCompleteTextView.isPopupShowing();
                holder.setPopupState(popupShowing);
                // The popup state is stored after it has been applied. The next run then sees this
                // run's value.
                holder.popupWasShowing = popupShowing;
                return;
            }
            */
            case 3:
                ((TextInputLayout) this.target).getEditText().requestLayout();
                return;
            case 4:
                ((ClickListenerAdapter) this.target).ready = true;
                return;
            case 5: {
                ResultCallback callback = (ResultCallback) this.target;
                // A null target is skipped. A non-null one always receives a null result.
                if (callback != null) {
                    callback.onResult(null);
                }
                return;
            }
            case 6: {
                int counter = ActivityMemoLite.counter;
                ActivityMemoLite activity = (ActivityMemoLite) this.target;
                activity.getBinding().hintView.setVisibility(View.GONE);
                activity.getBinding().hintText.setVisibility(View.GONE);
                return;
            }
            case 7:
                ((ConstraintLayout) this.target).setVisibility(View.VISIBLE);
                return;
            /* Library internals (Firebase Crashlytics: user-metadata keys write), kind 8: no app path constructs it; kept for reading, not compiled.
            case 8: {
                // The pending write is dropped first. Only the snapshot taken below is written.
                CacheHolder holder = (CacheHolder) this.target;
                ((AtomicReference) holder.pendingWrite).set(null);
                // The entries are copied only when the reference is marked, and the mark is
                // cleared in the same locked block. Each change is therefore picked up once.
                synchronized (holder) {
                    if (((AtomicMarkableReference) holder.entriesRef).isMarked()) {
                        CacheEntryMap entryMap = (CacheEntryMap) ((AtomicMarkableReference) holder.entriesRef).getReference();
                        synchronized (entryMap) {
                            // The copy is taken under the entry map's own lock. Later edits to
                            // entries do not change what gets written.
                            map = Collections.unmodifiableMap(new HashMap<>(entryMap.entries));
                        }
                        AtomicMarkableReference entriesRef = (AtomicMarkableReference) holder.entriesRef;
                        entriesRef.set((CacheEntryMap) entriesRef.getReference(), false);
                    }
                }
                // The write runs outside both locks. When the mark was clear, map stays null and
                // nothing is written.
                if (map != null) {
                    CacheRequest request = (CacheRequest) holder.request;
                    ((CacheStore) request.store).write((String) request.key, map, holder.scope);
                }
                return;
            }
            */
            /* Library internals (EmojiCompat: font load), kind 9: no app path constructs it; kept for reading, not compiled.
            case 9:
                loadFont();
                return;
            */
            /* Library internals (Lifecycle: ProcessLifecycleOwner pause/stop dispatch), kind 10: no app path constructs it; kept for reading, not compiled.
            case 10: {
                J_2 owner = (J_2) this.target;
                int resumed = owner.p;
                v_2 registry = owner.t;
                // q is set together with the ON_PAUSE dispatch. ON_STOP below therefore only
                // follows once q is already set, whether here or in an earlier run.
                if (resumed == 0) {
                    owner.q = true;
                    registry.d(l_2.ON_PAUSE);
                }
                if (owner.o == 0 && owner.q) {
                    registry.d(l_2.ON_STOP);
                    owner.r = true;
                }
                return;
            }
            */
            /* Library internals (AndroidX: pending-runnable executor), kind 11: no app path constructs it; kept for reading, not compiled.
            case 11: {
                CallbackDispatcher dispatcher = (CallbackDispatcher) this.target;
                Runnable pending = dispatcher.pendingRunnable;
                // The field is cleared only after the runnable returns. If it throws, the field
                // stays set.
                if (pending != null) {
                    pending.run();
                    dispatcher.pendingRunnable = null;
                }
                return;
            }
            */
            /* Library internals (AndroidX activity helper), kind 12: no app path constructs it; kept for reading, not compiled.
            case 12:
                ActivityHelper.runPending((ActivityHelper) this.target);
                return;
            */
            /* Library internals (Fragment: child state restore), kind 13: no app path constructs it; kept for reading, not compiled.
            case 13: {
                BaseFragment fragment = (BaseFragment) this.target;
                T_2 childManager = fragment.childManager;
                Bundle savedState = fragment.savedState;
                childManager.s.f(savedState);
                // Cleared after the restore so the saved state is applied only once.
                fragment.savedState = null;
                return;
            }
            */
            /* Library internals (Material: timepicker), kind 14: no app path constructs it; kept for reading, not compiled.
            case 14:
                ((com.google.android.material.timepicker.e) this.target).l();
                return;
            */
            case 15: {
                AppCompatEditText editText = (AppCompatEditText) this.target;
                editText.requestFocus();
                CharSequence text = editText.getText();
                // Focuses the field and puts the cursor after the last character. Example: with
                // text "abc" the selection is 3, and with null text it is 0.
                editText.setSelection(text != null ? text.length() : emptyLength);
                return;
            }
            case 16: {
                PhoneAuthFragment fragment = (PhoneAuthFragment) this.target;
                MainPosCallback callback = new MainPosCallback(fragment, 4);
                // The callback is posted as another runnable rather than run inside this one.
                fragment.post(new CallbackDispatcher(fragment, 9, callback));
                return;
            }
            case 17:
                ((ReceiptFragment) this.target).updateReceipt();
                return;
            case 18:
                ((KioskPaymentFragment) this.target).resetPayment();
                return;
            /* Library internals (stream close-quietly helper), kind 19: no app path constructs it; kept for reading, not compiled.
            case 19:
                StreamUtils.closeQuietly((ByteArrayInputStream) this.target);
                return;
            */
            /* Library internals (obfuscated request with semaphore and callback), kind 20: no app path constructs it; kept for reading, not compiled.
            case 20: {
                t_2 request = (t_2) this.target;
                Semaphore semaphore = request.Y;
                o1.c_2 callback = request.C;
                // Nothing runs when request.C is null. Otherwise the call is made while one permit
                // is held.
                if (callback != null) {
                    try {
                        semaphore.acquire();
                        callback.s(request.p.a());
                    } catch (InterruptedException ignored) {
                    } finally {
                        semaphore.release();
                    }
                }
                return;
            }
            */
            /* Library internals (obfuscated task holder clear), kind 21: no app path constructs it; kept for reading, not compiled.
            case 21:
                ((TaskHolder) this.target).clear();
                return;
            */
            case 22: {
                CustomActivity parentActivity = ((SalesCalendarFragment) this.target).parentActivity;
                parentActivity.refresh();
                return;
            }
            case 23:
                ((SalesDetailFragment) this.target).getParentActivity().refresh();
                return;
            case 24:
                ((SalesSearchFragment) this.target).getParentActivity().refresh();
                return;
            case 25:
                ((SalesSummaryFragment) this.target).getParentActivity().refresh();
                return;
            /* Library internals (Material: CarouselLayoutManager), kind 26: no app path constructs it; kept for reading, not compiled.
            case 26:
                ((CarouselLayoutManager) this.target).t0();
                return;
            */
            /* Library internals (journeyapps: BarcodeView resume), kind 27: no app path constructs it; kept for reading, not compiled.
            case 27:
                BarcodeHelper.resume((BarcodeView) ((WrapperHolder) this.target).view);
                return;
            */
            case 28: {
                HomeBinding binding = ((HomeFragment) this.target).binding;
                binding.recyclerView.scrollToPosition(0);
                return;
            }
            // Marks the controller as not running before update(), so update() sees the stopped
            // state.
            /* Library internals (task controller stop and update), default kind: no app path constructs it; kept for reading, not compiled.
            default: {
                TaskController controller = ((TaskState) this.target).controller;
                controller.running = false;
                controller.update();
                return;
            }
            */
        }
    }
}
