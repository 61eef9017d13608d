package com.tellevex.unionlite.service;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import androidx.test.core.app.ApplicationProvider;

import app.touch.AlarmRegistry;
import com.google.firebase.messaging.RemoteMessage;
import com.tellevex.unionlite.application.UnionApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A data push raises the alarm badge (AlarmRegistry) only when it is addressed to this POS, and only once per key. */
@RunWith(RobolectricTestRunner.class)
public class FirebaseMessagingServiceTest {

    /** A data message as FCM hands it to the service: its data keys in the bundle, beside FCM's own. */
    private static RemoteMessage push(String type, String pos, String key) {
        Bundle bundle = new Bundle();
        bundle.putString("from", "1234567890");
        bundle.putString("google.message_id", "0:" + key);
        bundle.putString("message", "{\"type\":\"" + type + "\",\"title\":\"" + pos + "\",\"key\":\"" + key + "\"}");
        return new RemoteMessage(bundle);
    }

    private static int alarms() {
        return (Integer) AlarmRegistry.alarmCountFlow.getValue();
    }

    @Test
    public void aPushForThisPosRaisesTheAlarmOnceAndOneForAnotherPosDoesNot() {
        ((UnionApp) ApplicationProvider.getApplicationContext()).getPrefs().edit().putString("pos", "100").commit();
        FirebaseMessagingService service = new FirebaseMessagingService();
        int before = alarms();

        service.onMessageReceived(push("ItemData", "200", "push-to-200"));
        assertEquals(before, alarms());

        service.onMessageReceived(push("ItemData", "100", "push-to-100"));
        assertEquals(before + 1, alarms());
        assertEquals(before + 1, ApplicationProvider.getApplicationContext().getSharedPreferences("alarm_pref", 0).getInt("alarm_count", -1));

        // the same message delivered again is ignored
        service.onMessageReceived(push("ItemData", "100", "push-to-100"));
        assertEquals(before + 1, alarms());
    }
}
