/*
 * Reads the counter from alarmCountFlow, pushes one type twice and a second type once through
 * addAlarmType, then compares the flow, the alarm_pref count and the stored JSON list.
 */
package app.touch;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A pushed data type raises the alarm count once per push and is kept once, in the prefs too. */
@RunWith(RobolectricTestRunner.class)
public class AlarmRegistryTest {
    @Test
    public void pushesAreCountedAndTheirTypesKeptOnce() {
        Context context = ApplicationProvider.getApplicationContext();
        // The count is static and may already hold earlier pushes, so only the rise is checked.
        int before = (Integer) AlarmRegistry.alarmCountFlow.getValue();
        AlarmRegistry.addAlarmType(context, "InsertItemData");
        AlarmRegistry.addAlarmType(context, "InsertItemData");
        AlarmRegistry.addAlarmType(context, "InsertGrp\"Data");

        assertEquals(before + 3, AlarmRegistry.alarmCountFlow.getValue());
        SharedPreferences prefs = context.getSharedPreferences("alarm_pref", 0);
        assertEquals(before + 3, prefs.getInt("alarm_count", -1));
        // The quote inside the second type is escaped in the stored JSON array.
        assertEquals("[\"InsertItemData\",\"InsertGrp\\\"Data\"]", prefs.getString("alarm_types", ""));
    }
}
