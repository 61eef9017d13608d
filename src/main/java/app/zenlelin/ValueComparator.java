package app.zenlelin;

import app.sync.PosDataSync;

import androidx.core.view.ViewCompat;

import com.google.gson.JsonObject;

import kotlin.comparisons.ComparisonsKt;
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
                return ComparisonsKt.compareValues(
                        ((PrinterItem) obj).name,
                        ((PrinterItem) obj2).name);
            case 1:
                return ((Comparable) obj).compareTo((Comparable) obj2);
            case 3:
                int[] array = (int[]) obj;
                int[] array2 = (int[]) obj2;
                return array[0] - array2[0];
            case 4:
                // Unboxing throws NullPointerException if either Long is null.
                Long number = (Long) obj;
                Long number2 = (Long) obj2;
                return Long.compare(number, number2);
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
                return ComparisonsKt.compareValues(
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
                return ComparisonsKt.compareValues(
                        (Integer) ((Map.Entry) obj).getKey(),
                        (Integer) ((Map.Entry) obj2).getKey());
            case 12:
                return ComparisonsKt.compareValues(
                        (Integer) ((Map.Entry) obj).getKey(),
                        (Integer) ((Map.Entry) obj2).getKey());
            default:
                // Kinds 2, 5, 6, 7, 13 and 14 compared RecyclerView and Room internals that no app
                // code reaches; the real libraries do not expose them.
                throw new IllegalStateException("kind " + kind);
        }
    }
}
