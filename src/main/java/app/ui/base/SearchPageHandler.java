package app.ui.base;

import android.content.ContentValues;
import android.content.Intent;
import android.view.View;

import com.tellevex.unionlite.activity.common.ActivityAddrSearchAlert;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Handlers of the address search popup: kind 0 closes it without a pick, kind 1 (a tap outside
 * the fields) hides the keyboard, kind 2 owns the result list and hands the picked address
 * (MM_ROAD, MM_JIBUN, MM_ZIP) back as extra "data" with the result code the caller asked for.
 */
public final class SearchPageHandler extends Lambda implements Function1 {
    public final ActivityAddrSearchAlert activity;
    public final int kind;

    public SearchPageHandler(ActivityAddrSearchAlert activity, int kind) {
        super(1);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object view) {
        if (kind == 0) {
            activity.logAlert("닫기 클릭");
            activity.closeActivity();
        } else {
            activity.hideKeyboard();
        }
        return Unit.INSTANCE;
    }

    public final void onItemSelected(Object item) {
        ContentValues address = (ContentValues) item;
        activity.logAlert("주소 선택: " + address);
        Intent intent = new Intent();
        intent.putExtra("data", address);
        activity.setResult(activity.getIntent().getIntExtra("resultCode", 6603), intent);
        activity.closeActivity();
    }
}
