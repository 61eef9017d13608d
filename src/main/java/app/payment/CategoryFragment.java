/*
 * Runs as a coroutine block that tells the user a server data push failed, via a toast on the
 * initialization activity. It then reports the integer 2 through the print-save callback's kind
 * method.
 */
package app.payment;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

import app.printer2.PrintSaveCallback;
import app.ui.base.CustomActivity;
import com.bumptech.glide.c_2;
import com.tellevex.unionlite.activity.ActivityInitialization;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CategoryFragment extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActivityInitialization activity;
    public final PrintSaveCallback callback;

    public CategoryFragment(ActivityInitialization activityInitialization, PrintSaveCallback printSaveCallback, Continuation continuation) {
        super(2, continuation);
        this.activity = activityInitialization;
        this.callback = printSaveCallback;
    }

    /**
     * Builds a fresh instance bound to the given continuation and runs its body at once with Unit.
     * The scope argument is cast but otherwise unused.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CategoryFragment) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CategoryFragment(this.activity, this.callback, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        c_2.F(obj);
        String string = "서버 데이터 푸시 수신 실패";
        CustomActivity.showToast(this.activity, string);
        this.callback.kind(new Integer(2));
        return Unit.INSTANCE;
    }
}
