/*
 * Checks that a barcode decoded by the scan screen finishes that screen with RESULT_OK and an
 * intent carrying the code's text under "result" and its format name under "format". The test
 * marks the network online and starts the activity. It then skips the camera by posting a
 * decode-succeeded message straight to the BarcodeView's private result handler, and idles the
 * main looper so that message and the screen's finish both run.
 */
package com.tellevex.unionlite.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** A code the scanner decodes goes back to the screen that opened the scan (ActivityPayAuth) as "result" and "format". */
@RunWith(RobolectricTestRunner.class)
public class ActivityScanTest {

    @Test
    public void aDecodedCodeIsHandedBackAndTheScanCloses() throws Exception {
        ConnectivityManager cm = ApplicationProvider.getApplicationContext().getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // Registering internet capability on the active network makes the connectivity manager
        // report the device as connected before the screen starts.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online);
        ActivityScan scan = Robolectric.buildActivity(ActivityScan.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        // the decoder thread hands a decoded frame to the view's result handler, as zxing-android-embedded does
        BarcodeView view = scan.getBinding().barcodeScanner.getBarcodeView();
        // The handler is a private field, so reflection reads it; if the library renames it,
        // getDeclaredField throws and the test fails before any assertion.
        Field handlerField = BarcodeView.class.getDeclaredField("resultHandler");
        handlerField.setAccessible(true);
        // The decoded Result has no raw bytes and no result points; only its text and its EAN_13
        // format are read back.
        Result decoded = new Result("8801234567890", null, new ResultPoint[0], BarcodeFormat.EAN_13);
        ((Handler) handlerField.get(view)).obtainMessage(com.google.zxing.client.android.R.id.zxing_decode_succeeded,
                new BarcodeResult(decoded, null)).sendToTarget();
        // Idling lets the handler deliver the message and the screen's finish run on the main
        // thread.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        assertTrue(scan.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        Intent answer = shadowOf(scan).getResultIntent();
        assertEquals("8801234567890", answer.getStringExtra("result"));
        // The format comes back as the BarcodeFormat's name, so EAN_13 arrives as the string
        // "EAN_13".
        assertEquals("EAN_13", answer.getStringExtra("format"));
    }
}
