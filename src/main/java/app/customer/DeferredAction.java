package app.customer;
/* Library internals (Google datatransport: imported by mode 1, closed below): kept for reading, not compiled.
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
*/

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.scroll.ScrollPostAction;

/* Library internals (Google datatransport: imported by mode 1, closed below): kept for reading, not compiled.
import java.util.Objects;
*/

// mode 0: 위치로 스크롤한 뒤 후속 작업을 post
// mode 1: 네트워크 연결 여부에 따라 작업을 처리하고 완료 콜백 실행
public final class DeferredAction implements Runnable {
    /**
     * Each field holds something different per mode, so both constructors and run() must agree on
     * which slot holds what.
     */
    public final int mode;
    public final Object target;
    public final int position;
    public final Object view;
    public final Object callback;

    // mode 0 생성자
    public DeferredAction(LinearLayoutManager lm, int pos, RecyclerView rv, DatePickerDialogFragment fragment) {
        this.mode = 0;
        this.target = lm;
        this.position = pos;
        this.view = rv;
        this.callback = fragment;
    }

    // mode 1 생성자
    /* Library internals (Google datatransport: the uploader's network check and retry, mode 1, on types that exist nowhere): no app path constructs it; kept for reading, not compiled.
    public DeferredAction(y2.g_2 syncCore, s2.i action, int retryCount, Runnable onComplete) {
        this.mode = 1;
        this.target = syncCore;
        // In this mode view holds the action and position holds the retry count; run() reads them
        // back from these slots.
        this.view = action;
        this.position = retryCount;
        this.callback = onComplete;
    }
    */

    @Override
    public final void run() {
        if (mode == 0) {
            LinearLayoutManager lm = (LinearLayoutManager) target;
            lm.scrollToPositionWithOffset(position, 0);
            RecyclerView rv = (RecyclerView) view;
            DatePickerDialogFragment fragment = (DatePickerDialogFragment) callback;
            // The scroll is applied now and the follow-up is posted, so it runs only after the
            // RecyclerView has handled the queued layout.
            rv.post(new ScrollPostAction(fragment, rv, position));
        /* Library internals (Google datatransport: mode 1's upload when the network is connected, on types that exist nowhere): kept for reading, not compiled.
        } else {
            s2.i action = (s2.i) view;
            int retryCount = position;
            Runnable onComplete = (Runnable) callback;
            y2.g_2 syncCore = (y2.g_2) target;
            A2.c_2 executor = syncCore.f;
            // The finally block runs onComplete on every path: the early return when the network
            // is connected, the queued check, and the caught failure.
            try {
                z2.d_2 pkgChecker = syncCore.c;
                Objects.requireNonNull(pkgChecker);
                DragHostB getUidAction = new DragHostB(15, pkgChecker);
                z2.h guard = (z2.h) executor;
                guard.y(getUidAction);
                ConnectivityManager cm = (ConnectivityManager) syncCore.a.getSystemService("connectivity");
                NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isConnected()) {
                    syncCore.a(action, retryCount);
                    return;
                }
                y2.e networkCheck = new y2.e(syncCore, action, retryCount);
                guard.y(networkCheck);
            } catch (A2.a_2 e) {
                // On failure the action is passed on with the retry count raised by one.
                syncCore.d.a(action, retryCount + 1, false);
            } finally {
                onComplete.run();
            }
        */
        }
    }
}
