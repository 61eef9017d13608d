/*
 * A coroutine body that writes a PrepaidBatchFragment's item list through the fragment's order
 * store in one transaction, under the user id kept in preferences. invoke makes a fresh instance
 * through create and runs its invokeSuspend, so each run starts from its own continuation. The
 * value returned by saveInTransaction becomes the coroutine's result.
 */
package app.batch.ui;

import app.order2.PosOrderStore;

import continuations.Resumable;

import coroutines.SuspendLambda2;

import app.fragment.BaseFragment;

import functions.CoroutineFunction;

import results.UnitValue;

import runtime.Checks;

import scope.TaskScope;

import java.util.ArrayList;

public final class UserItemsLambda extends SuspendLambda2 implements CoroutineFunction {
    public final PrepaidBatchFragment this$0;
    public final ArrayList $items;

    public UserItemsLambda(PrepaidBatchFragment prepaidBatchFragment, ArrayList arrayList, Resumable continuation) {
        super(2, continuation);
        this.this$0 = prepaidBatchFragment;
        this.$items = arrayList;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        TaskScope scope = (TaskScope) p1;
        return ((UserItemsLambda) create((Resumable) p2, scope)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Resumable create(Resumable completion, Object obj) {
        // The new instance shares the same fragment and list references; only the continuation
        // differs.
        return new UserItemsLambda(this.this$0, this.$items, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        com.bumptech.glide.c_2.F(result);
        BaseFragment fragment = this.this$0;
        PosOrderStore posOrderStore = fragment.getOrderStore();
        // "SYS" is used when no userid is stored.
        String string = fragment.getPreferences().getString("userid", "SYS");
        Checks.checkNotNull(string);
        return posOrderStore.saveInTransaction(string, this.$items);
    }
}
