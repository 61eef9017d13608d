package app.touch;

import collections.EmptyValueSet;
import collections.ListFactory;
import collections.MapUtils;

import coroutines.CoroutineBuilders;
import coroutines.DispatcherHolder;

import android.content.Context;
import android.content.SharedPreferences;

import app.log.DebugLog;

import state.ReadOnlyValueStore;
import state.ValueStore;

import app.text.StringUtils;

import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

public abstract class AlarmRegistry {
    public static final ValueStore alarmCount;
    public static final ReadOnlyValueStore alarmCountFlow;
    public static final ValueStore alarmTypes;
    public static final ReentrantLock lock;

    static {
        CoroutineBuilders.createScope(com.bumptech.glide.d_2.L(CoroutineBuilders.newJob(), DispatcherHolder.dispatcher));
        lock = new ReentrantLock();
        Integer num = 0;
        alarmCount = new ValueStore(num);
        alarmCountFlow = new ReadOnlyValueStore(alarmCount);
        EmptyValueSet emptySet = EmptyValueSet.instance;
        alarmTypes = new ValueStore(emptySet);
    }

    // Stores the alarm count and the alarm types, written as a JSON string array.
    public static void saveAlarms(Context context) {
        Set set = (Set) alarmTypes.getValue();
        StringBuilder builder = new StringBuilder();
        builder.append('[');
        int i = 0;
        for (Object obj : set) {
            int next = i + 1;
            // Guards the running index. Going negative would mean more than Integer.MAX_VALUE
            // entries, and that throws.
            if (i < 0) {
                ListFactory.throwIndexOverflow();
                throw null;
            }
            String str = (String) obj;
            if (i > 0) {
                builder.append(',');
            }
            builder.append('\"');
            // Embedded quotes are escaped so each type stays one JSON string. Example: a"b is
            // written as "a\"b".
            builder.append(StringUtils.replaceAll(str, "\"", "\\\""));
            builder.append('\"');
            i = next;
        }
        builder.append(']');
        String string = builder.toString();
        // Mode 0 is MODE_PRIVATE.
        SharedPreferences sharedPreferences = context.getSharedPreferences("alarm_pref", 0);
        O6.h.d(sharedPreferences, "getSharedPreferences(...)");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("alarm_count", ((Number) alarmCount.getValue()).intValue());
        editor.putString("alarm_types", string);
        // commit writes synchronously, so addAlarmType holds lock until the disk write finishes.
        editor.commit();
    }

    /**
     * Increments the count and adds the type under lock, then persists both. A type already
     * present leaves the set unchanged but still raises the count.
     */
    public static void addAlarmType(Context context, String str) {
        ReentrantLock reentrantLock = lock;
        reentrantLock.lock();
        try {
            ValueStore count = alarmCount;
            count.update(null, Integer.valueOf(((Number) count.getValue()).intValue() + 1));
            ValueStore types = alarmTypes;
            Set set = (Set) types.getValue();
            O6.h.e(set, "<this>");
            // The stored set is never mutated. A copy with the new entry replaces it, and
            // insertion order carries into the saved array.
            LinkedHashSet linkedHashSet = new LinkedHashSet<>(MapUtils.capacityFor(set.size() + 1));
            linkedHashSet.addAll(set);
            linkedHashSet.add(str);
            types.update(null, linkedHashSet);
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
