package com.tellevex.unionlite.service;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import androidx.test.core.app.ApplicationProvider;

import app.touch.AlarmRegistry;
import com.tellevex.unionlite.application.UnionApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A data push raises the alarm badge (AlarmRegistry) only when it is addressed to this POS, and only once per key. */
@RunWith(RobolectricTestRunner.class)
public class FirebaseMessagingServiceTest {

    /**
     * A data message as FCM hands it over: to the service the manifest declares for MESSAGING_EVENT, as the intent it came
     * in (RECEIVE), its data keys beside FCM's own; each a message of its own (FCM's id), so the key alone decides.
     */
    private static void push(String type, String pos, String key) throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName());
        ResolveInfo declared = context.getPackageManager().resolveService(event, 0);
        FirebaseMessagingService service = (FirebaseMessagingService) Robolectric.buildService(
                Class.forName(declared.serviceInfo.name).asSubclass(android.app.Service.class), event).create().get();
        service.handleIntent(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("from", "1234567890")
                .putExtra("google.message_id", "0:" + System.nanoTime())
                .putExtra("message", "{\"type\":\"" + type + "\",\"title\":\"" + pos + "\",\"key\":\"" + key + "\"}"));
    }

    private static int alarms() {
        return (Integer) AlarmRegistry.alarmCountFlow.getValue();
    }

    @Test
    public void aPushForThisPosRaisesTheAlarmOnceAndOneForAnotherPosDoesNot() throws Exception {
        ((UnionApp) ApplicationProvider.getApplicationContext()).getPrefs().edit().putString("pos", "100").commit();
        int before = alarms();

        push("ItemData", "200", "push-to-200");
        assertEquals(before, alarms());

        push("ItemData", "100", "push-to-100");
        assertEquals(before + 1, alarms());
        assertEquals(before + 1, ApplicationProvider.getApplicationContext().getSharedPreferences("alarm_pref", 0).getInt("alarm_count", -1));

        // the same key sent again is ignored
        push("ItemData", "100", "push-to-100");
        assertEquals(before + 1, alarms());
    }
}
