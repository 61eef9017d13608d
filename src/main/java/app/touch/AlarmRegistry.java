/*
 * Keeps a process-wide alarm counter and an ordered set of alarm type strings as coroutine state
 * flows, and persists both to shared preferences. addAlarmType takes the shared lock, increments
 * the count, and replaces the type set with a copy that also holds the new string. It then calls
 * saveAlarms, which reads both current flow values and writes them to the "alarm_pref" file.
 * saveAlarms takes no lock itself, so it relies on the caller for ordering against concurrent
 * adds.
 */
package app.touch;

import android.content.Context;
import android.content.SharedPreferences;

import app.log.DebugLog;

import app.text.StringUtils;

import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class AlarmRegistry {
    public static final MutableStateFlow alarmCount;
    public static final StateFlow alarmCountFlow;
    public static final MutableStateFlow alarmTypes;
    public static final ReentrantLock lock;

    static {
        CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(Dispatchers.getIO()));
        lock = new ReentrantLock();
        Integer num = 0;
        alarmCount = StateFlowKt.MutableStateFlow(num);
        // Read-only view of the count for observers; writes go only through alarmCount.
        alarmCountFlow = FlowKt.asStateFlow(alarmCount);
        Set emptySet = SetsKt.emptySet();
        // Starts empty; addAlarmType replaces the whole set rather than mutating it, so each add
        // emits a new value to collectors.
        alarmTypes = StateFlowKt.MutableStateFlow(emptySet);
    }

    // Stores the alarm count and the alarm types, written as a JSON string array.
    public static void saveAlarms(Context context) {
        Set set = (Set) alarmTypes.getValue();
        StringBuilder builder = new StringBuilder();
        builder.append('[');
        int i = 0;
        for (Object obj : set) {
            int next = i + 1;
            // i can only turn negative after more than Integer.MAX_VALUE elements, which this
            // overflow check guards.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            String str = (String) obj;
            // A comma goes before every element but the first, so the set {a, b} is written as
            // ["a","b"] and an empty set as [].
            if (i > 0) {
                builder.append(',');
            }
            builder.append('\"');
            // Double quotes inside a type are escaped, so a type say"x is stored as "say\"x".
            builder.append(StringUtils.replaceAll(str, "\"", "\\\""));
            builder.append('\"');
            i = next;
        }
        builder.append(']');
        String string = builder.toString();
        SharedPreferences sharedPreferences = context.getSharedPreferences("alarm_pref", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("alarm_count", ((Number) alarmCount.getValue()).intValue());
        editor.putString("alarm_types", string);
        // commit writes synchronously and blocks until the values are stored.
        editor.commit();
    }

    public static void addAlarmType(Context context, String str) {
        ReentrantLock reentrantLock = lock;
        reentrantLock.lock();
        try {
            MutableStateFlow count = alarmCount;
            // The count rises even when str is already present, so adding "fire" twice gives count
            // 2 but the set {fire}.
            count.setValue(Integer.valueOf(((Number) count.getValue()).intValue() + 1));
            MutableStateFlow types = alarmTypes;
            Set set = (Set) types.getValue();
            Intrinsics.checkNotNullParameter(set, "<this>");
            // LinkedHashSet keeps insertion order, so the saved array lists types in the order
            // they were first added; the copy is sized for one more element.
            LinkedHashSet linkedHashSet = new LinkedHashSet<>(MapsKt.mapCapacity(set.size() + 1));
            linkedHashSet.addAll(set);
            linkedHashSet.add(str);
            types.setValue(linkedHashSet);
            // Saving inside the lock keeps the stored values matching the flows when adds run
            // concurrently.
            saveAlarms(context);
            Object currentCount = count.getValue();
            Object currentTypes = types.getValue();
            Objects.toString(currentCount);
            Objects.toString(currentTypes);
            DebugLog.trace();
        } finally {
            reentrantLock.unlock();
        }
    }
}
