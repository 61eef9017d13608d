/*
 * A two-argument Kotlin function object whose behaviour depends on kind. Kind 0 is the download
 * progress callback: it takes Fuel's read and total byte counts and posts a whole percentage to a
 * Handler. Any other kind treats the arguments as a customer row and its position and shows that
 * customer's detail on an ActivityCustomer target.
 */
package app.download;

import android.content.ContentValues;
import android.os.Handler;
import android.os.Message;
import android.widget.AdapterView;

import com.tellevex.unionlite.activity.ActivityCustomer;

import app.log.DebugLog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class DownloadTask extends Lambda implements Function2 {
    public final Object target;
    public final int kind;

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                // 512 of 2048 bytes gives 25.0, sent as 25; a total of 0 yields NaN or Infinity,
                // which the int cast turns into 0 or Integer.MAX_VALUE.
                float percentage = ((float) ((Number) p1).longValue() / (float) ((Number) p2).longValue() * (float) 100);

                Handler handler = (Handler) target;
                Message message = handler.obtainMessage();
                // The receiver tells messages apart by "div"; "data" carries the percentage.
                message.getData().putString("div", "progress");
                message.getData().putInt("data", (int) percentage);
                handler.sendMessage(message);
                return Unit.INSTANCE;
            }

            default: {

                ContentValues item = (ContentValues) p1;
                int arg1 = ((Number) p2).intValue();
                item.toString();
                DebugLog.log();
                ActivityCustomer customer = (ActivityCustomer) target;
                customer.selectedPosition = arg1;
                // Empties the previous ContentValues object before replacing it with a copy of
                // item, so any other holder of that object sees it cleared.
                customer.selectedValues.clear();
                customer.selectedValues = new ContentValues(item);

                AdapterView spinner = customer.getBinding().tabRecycler;
                // The row must carry an MC_DIV value readable as an integer, otherwise intValue()
                // throws NullPointerException.
                Number div = customer.selectedValues.getAsInteger("MC_DIV");
                spinner.setSelection(div.intValue());
                customer.getDetailFragment().showDetail(item);
                customer.switchMode("customer_detail", true);
                return Unit.INSTANCE;
            }
        }
    }

    public DownloadTask(int kind, Object target) {
        super(2);
        this.kind = kind;
        this.target = target;
    }
}
