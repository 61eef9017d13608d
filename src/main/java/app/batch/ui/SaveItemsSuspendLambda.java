/*
 * Saves the owner's list of rows to the local order store in one call. o reads the store and the
 * userid preference, with SYS when it is absent, from the postpaid editor and returns
 * saveInTransaction's result.
 */
package app.batch.ui;

import app.fragment.BaseFragment;

import app.order2.PosOrderStore;

import N6.p_2;

import Z6.u_2;

import java.util.ArrayList;

import z6.m_2;

public final class SaveItemsSuspendLambda extends G6.h implements p_2 {
   public final PostpaidBatchFragment owner;
   public final ArrayList list;

   public SaveItemsSuspendLambda(PostpaidBatchFragment owner, ArrayList list, E6.d_2 continuation) {
      super(2, continuation);
      this.owner = owner;
      this.list = list;
   }

   /**
    * Makes a fresh instance through l with the second argument and runs its o; the first argument
    * is only cast.
    */
   @Override
   public final Object h(Object scope, Object continuation) {
      u_2 coroutineScope = (u_2) scope;
      return ((SaveItemsSuspendLambda) this.l((E6.d_2) continuation, coroutineScope)).o(m_2.a);
   }

   @Override
   public final E6.d_2 l(E6.d_2 continuation, Object value) {
      return new SaveItemsSuspendLambda(this.owner, this.list, continuation);
   }

   @Override
   public final Object o(Object result) {
      com.bumptech.glide.c_2.F(result);
      BaseFragment fragment = this.owner;
      PosOrderStore store = fragment.getOrderStore();
      String userId = fragment.getPrefs().getString("userid", "SYS");
      O6.h.b(userId);
      return store.saveInTransaction(userId, this.list);
   }
}
