package app.order;

import kotlin.jvm.internal.Intrinsics;

import app.ui.base.CustomActivity;
import app.log.DebugLog;
import app.touch.TouchItemCache;

/* Imports of the closed library branches (kinds 3, 4, 5, default).
import android.content.SharedPreferences;
import android.util.Log;
*/

import com.mazenrashed.printooth.ui.ScanningActivity;
import com.mazenrashed.printooth.utilities.Bluetooth;

/* Import of the closed library branch (kind 4).
import java.util.ArrayDeque;
*/
import java.util.ArrayList;
import java.util.Objects;

/**
 * Runnable whose type picks the action. target must be of the class that type casts it to.
 */
public final class DeferredTask implements Runnable {

    public final int type;

    public final Object target;

    public DeferredTask(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                GroupFragment fragment = (GroupFragment) this.target;
                // The whole cache is appended after any items already in the list.
                int start = fragment.itemList.size();
                fragment.itemList.addAll(TouchItemCache.toList(TouchItemCache.entries));
                ArrayList itemList = fragment.itemList;
                Objects.toString(itemList);
                DebugLog.trace();
                fragment.getAdapter().notifyItemRangeInserted(start, itemList.size() - start);
                // Drops the last element after the bulk add. The size taken after removal is the
                // index that element held, e.g. 10 items leave index 9. If the list is empty here,
                // nothing is removed.
                if (!itemList.isEmpty()) {
                    itemList.remove(itemList.size() - 1);
                    fragment.getAdapter().notifyItemRemoved(itemList.size());
                }
                CustomActivity parentActivity = fragment.parentActivity;
                // A null parentActivity ends in throw null, so the progress indicator is never
                // hidden on that path.
                if (parentActivity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("parentActivity");
                    throw null;
                }
                parentActivity.hideProgress();
                itemList.size();
                DebugLog.trace();
                break;
            }
            case 1:
                ((KioskOrderFragment) this.target).tickTimeout();
                break;
            case 2: {
                ScanningActivity activity = (ScanningActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Bluetooth bluetooth = activity.bluetooth;
                if (bluetooth == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bluetooth");
                    throw null;
                }
                bluetooth.startScanning();
                break;
            }
            /* Library internals (Room: InvalidationTracker/RoomTrackingLiveData, Firebase Messaging: SharedPreferencesQueue and WithinAppServiceBinder BindRequest, kind default: unknown library scheduler), kinds 3, 4, 5 and default: no app path constructs them; kept for reading, not compiled.
            case 3: {
                t0.C_2 client = (t0.C_2) this.target;
                int active = client.c > 0 ? 1 : 0;
                // compareAndSet runs first, so the flag is set even when client.c is 0. A later
                // run then launches nothing, even if c has become positive.
                if (client.p.compareAndSet(false, true) && active != 0) {
                    Z6.u_2 scope = client.l.g();
                    t0.D_2 block = new t0.D_2(client, null);
                    Z6.w_2.r(scope, client.s, null, block, 2);
                }
                break;
            }
            case 4: {
                X0.j_2 queue = (X0.j_2) this.target;
                // Holding the deque's lock keeps the joined string consistent with one state of
                // the queue. commit() writes synchronously.
                synchronized ((ArrayDeque) queue.r) {
                    SharedPreferences.Editor editor = ((SharedPreferences) queue.o).edit();
                    String key = (String) queue.p;
                    // Joins every queued entry, each followed by the separator
                    StringBuilder builder = new StringBuilder();
                    // With entries "a" and "b" and separator ";", the stored value is "a;b;",
                    // including a trailing separator.
                    for (String entry : (ArrayDeque<String>) queue.r) {
                        builder.append(entry);
                        builder.append((String) queue.q);
                    }
                    editor.putString(key, builder.toString()).commit();
                    break;
                }
            }
            case 5: {
                v4.z_2 request = (v4.z_2) this.target;
                Log.w("FirebaseMessaging",
                        "Service took too long to process intent: " + request.a.getAction() + " finishing.");
                request.b.c(null);
                break;
            }
            default: {
                y2.h holder = (y2.h) this.target;
                holder.getClass();
                f6.i runnable = new f6.i(17, holder);
                ((z2.h) holder.d).y(runnable);
                break;
            }
            */
        }
    }
}
