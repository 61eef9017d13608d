package app.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.tellevex.unionlite.activity.ActivityScan;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Close buttons by kind. Kind 2, the scan screen's back button: the caller receives
 * RESULT_CANCELED with "result" = "cancel" and the screen closes.
 */
public final class CloseClickListener implements Function1<View, Unit> {
    public final int kind;
    public final Object owner;

    public CloseClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Unit invoke(View view) {
        ActivityScan scan = (ActivityScan) owner;
        scan.logAlert(scan.screenTitle + " 닫기 클릭");
        Intent result = new Intent();
        result.putExtra("result", "cancel");
        scan.setResult(Activity.RESULT_CANCELED, result);
        scan.closeScreen();
        return Unit.INSTANCE;
    }
}
