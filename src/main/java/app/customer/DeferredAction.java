package app.customer;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.scroll.ScrollPostAction;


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
        }
    }
}
