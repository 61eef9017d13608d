/*
 * Passes one row's ContentValues to one of four HistoryAdapter fields, each cast to
 * PendingMenuHandler, with type choosing the field.
 */
package app.ui;

import android.content.ContentValues;
import android.view.View;

import app.payment.pending.PendingMenuHandler;

public final class ValuesClickListener implements View.OnClickListener {
   // Selects which of the owner's handlers receives the values.
   public final int type;
   public final HistoryAdapter owner;
   public final ContentValues values;

   /**
    * The constructor takes the type last, though the field is assigned first.
    */
   public ValuesClickListener(HistoryAdapter owner, ContentValues values, int type) {
      this.type = type;
      this.owner = owner;
      this.values = values;
   }

   @Override
   public final void onClick(View view) {
      switch (this.type) {
         case 0:
            ((PendingMenuHandler)this.owner.appContext).invoke(new ContentValues(this.values));
            break;
         case 1:
            ((PendingMenuHandler)this.owner.context).invoke(new ContentValues(this.values));
            break;
         case 2:
            ((PendingMenuHandler)this.owner.owner).invoke(new ContentValues(this.values));
            break;
         // Any type other than 0, 1 or 2 goes to labels.
         default:
            ((PendingMenuHandler)this.owner.labels).invoke(new ContentValues(this.values));
      }

   }
}
