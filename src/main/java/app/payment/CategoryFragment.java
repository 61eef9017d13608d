package app.payment;

import app.printer2.PrintSaveCallback;
import app.ui.base.CustomActivity;
import com.bumptech.glide.c_2;
import com.tellevex.unionlite.activity.ActivityInitialization;
import coroutine.SuspendLambda2;
import functions.CoroutineFunction;

/**
 * Coroutine block for a failed server data push. It always shows the toast and then passes 2 to
 * the callback, whatever value it resumes with.
 */
public final class CategoryFragment extends SuspendLambda2 implements CoroutineFunction {
    public final ActivityInitialization activity;
    public final PrintSaveCallback callback;

    public CategoryFragment(ActivityInitialization activityInitialization, PrintSaveCallback printSaveCallback, E6.d_2 continuation) {
        super(2, continuation);
        this.activity = activityInitialization;
        this.callback = printSaveCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The arguments reach create swapped, continuation first. The receiver is cast and then
        // ignored.
        return ((CategoryFragment) create((E6.d_2) obj2, (Z6.u_2) obj)).invokeSuspend(z6.m_2.a);
    }

    @Override
    public final E6.d_2 create(E6.d_2 continuation, Object obj) {
        // Every run gets a fresh instance that shares only the activity and callback.
        return new CategoryFragment(this.activity, this.callback, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        c_2.F(obj);
        String string = "서버 데이터 푸시 수신 실패";
        CustomActivity.showToast(this.activity, string);
        this.callback.kind(new Integer(2));
        return z6.m_2.a;
    }
}
