package app.zenlelin;

import app.sync.PosDataSync;

import androidx.core.view.ViewCompat;

import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;
import android.view.View;

import java.util.Comparator;
import java.util.Map;
import app.ui.swipe.SwipeDragCallback;

/**
 * One comparator for fourteen unrelated orderings. kind picks the branch, and any kind not listed
 * falls to the default branch.
 */
public final class ValueComparator implements Comparator {
    public final int kind;

    public ValueComparator(int n) {
        kind = n;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                // Ascending by PrinterItem name.
                return SwipeDragCallback.compareNullable(
                        ((PrinterItem) obj).name,
                        ((PrinterItem) obj2).name);
            case 1:
                return ((Comparable) obj).compareTo((Comparable) obj2);
            /* Library internals (an obfuscated ranked entry, kind 2, on a type that exists nowhere): no app path constructs this kind; kept for reading, not compiled.
            case 2:
                N0.d_2 ranked =
                        (N0.d_2) obj;
                N0.d_2 ranked2 =
                        (N0.d_2) obj2;
                return ranked.b
                        - ranked2.b;
            */
            case 3:
                int[] array = (int[]) obj;
                int[] array2 = (int[]) obj2;
                return array[0] - array2[0];
            case 4:
                // Unboxing throws NullPointerException if either Long is null.
                Long number = (Long) obj;
                Long number2 = (Long) obj2;
                return Long.compare(number, number2);
            /* Library internals (an obfuscated ordered entry, kind 5; RecyclerView: GapWorker's span and prefetch-task order, kinds 6 and 7), on types that exist nowhere: no app path constructs these kinds; kept for reading, not compiled.
            case 5:
                s.f_2 ordered = (s.f_2) obj;
                s.f_2 ordered2 = (s.f_2) obj2;
                return ordered.p - ordered2.p;
            case 6:
                s0.k_2 span = (s0.k_2) obj;
                s0.k_2 span2 = (s0.k_2) obj2;
                return span.a - span2.a;
            case 7:
                s0.t_2 pending =
                        (s0.t_2) obj;
                s0.t_2 pending2 =
                        (s0.t_2) obj2;
                // Kind 7 orders by four keys: entries with d set come before those without, then a
                // true before false, then b descending, then c ascending.
                boolean noView = pending.d == null;
                boolean noView2 = pending2.d == null;
                // entries with a RecyclerView come first
                if (noView != noView2) {
                    // When only obj's d is null, control skips the else block and reaches the
                    // final return 1, placing obj after obj2.
                    if (pending.d != null) {
                        return -1;
                    }
                } else {
                    boolean flag = pending.a;
                    boolean flag2 = pending2.a;
                    if (flag != flag2) {
                        if (flag) {
                            return -1;
                        }
                        return 1;
                    }
                    int i =
                            pending2.b
                                    - pending.b;
                    if (i != 0) {
                        return i;
                    }
                    i = pending.c - pending2.c;
                    return i;
                }
                return 1;
            */
            case 8:
                return ((View) obj).getTop() - ((View) obj2).getTop();
            case 9:
                // obj2's receipt key is compared first, so kind 9 sorts in descending key order.
                JsonObject record2 = (JsonObject) obj2;
                SharedPreferences prefs = PosDataSync.appPrefs;
                Intrinsics.checkNotNull(record2);
                String str = PosDataSync.buildReceiptKey(record2);
                JsonObject record = (JsonObject) obj;
                Intrinsics.checkNotNull(record);
                return SwipeDragCallback.compareNullable(
                        str,
                        PosDataSync.buildReceiptKey(record));
            case 10:
                View view = (View) obj;
                View view2 = (View) obj2;
                float value = ViewCompat.getZ(view);
                float value2 = ViewCompat.getZ(view2);
                // higher values first
                return value > value2 ? -1 : (value < value2 ? 1 : 0);
            // Kinds 11 and 12 are identical: ascending by Integer map key.
            case 11:
                return SwipeDragCallback.compareNullable(
                        (Integer) ((Map.Entry) obj).getKey(),
                        (Integer) ((Map.Entry) obj2).getKey());
            case 12:
                return SwipeDragCallback.compareNullable(
                        (Integer) ((Map.Entry) obj).getKey(),
                        (Integer) ((Map.Entry) obj2).getKey());
            /* Library internals (Room: TableInfo's column and index order, kinds 13 and 14 and the default), on types that exist nowhere: no app path constructs these kinds; kept for reading, not compiled.
            case 13:
                return SwipeDragCallback.compareNullable(
                        ((z0.i) obj).a,
                        ((z0.i) obj2).a);
            // Reached for kind 14 and any other unlisted value, including negatives.
            default:
                return SwipeDragCallback.compareNullable(
                        ((z0.k_2) obj).a,
                        ((z0.k_2) obj2).a);
            */
            default:
                // Kinds 2, 5, 6, 7, 13 and 14 compared RecyclerView and Room internals that no app
                // code reaches; the real libraries do not expose them.
                throw new IllegalStateException("kind " + kind);
        }
    }
}
