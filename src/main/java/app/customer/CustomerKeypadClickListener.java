/*
 * Handles clicks for the phone keypad and the two gender buttons on the customer registration
 * screen. One listener class serves all of these buttons and picks its action from the kind fixed
 * at construction. Kinds 0 and 1 clear the phone input or remove its last character. Kind 2, and
 * any other kind, set the tranField/busiField pair so that exactly one of the two is selected.
 * Every action first logs a line tagged with the owner's screenTag, then reads the owner's binding
 * on each click, so checkNotNull throws if the binding is not set.
 */
package app.customer;

import app.ui.base.CustomActivity;


import android.view.View;
import android.widget.TextView;

import app.binding.CashReceiptBinding;
import app.packet.ReplyFrame;

import kotlin.jvm.internal.Intrinsics;

public final class CustomerKeypadClickListener implements View.OnClickListener {
    /**
     * Picks the action: 0 clears the phone input, 1 is backspace, 2 selects the first gender
     * option, and any other value selects the second.
     */
    public final int kind;
    /**
     * The fragment whose binding and parent activity every click reads; it is held for the
     * listener's whole lifetime.
     */
    public final CustomerRegisterFragment owner;

    public CustomerKeypadClickListener(CustomerRegisterFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    // The clear-all click logs and sets the phone input to empty, whatever it held
                    // before.
                    CustomerRegisterFragment owner = this.owner;
                    CustomActivity activity = owner.getParentActivity();
                    activity.logAlert(owner.screenTag + " 전체삭제 클릭");
                    ReplyFrame binding = owner.binding;
                    Intrinsics.checkNotNull(binding);
                    ((CashReceiptBinding) binding.headerField).phoneInput.setText("");
                    return;
                }
            case 1:
                {
                    CustomerRegisterFragment owner = this.owner;
                    CustomActivity activity = owner.getParentActivity();
                    activity.logAlert(owner.screenTag + " 백스페이스 클릭");
                    ReplyFrame binding = owner.binding;
                    Intrinsics.checkNotNull(binding);
                    // Text longer than one character loses its last character, e.g. "0101" becomes
                    // "010". A one-character or empty text is simply set to empty, so substring is
                    // never given a negative end index.
                    if (((CashReceiptBinding) binding.headerField).phoneInput.getText().toString().length() > 1) {
                        ReplyFrame binding1 = owner.binding;
                        Intrinsics.checkNotNull(binding1);
                        TextView display = ((CashReceiptBinding) binding1.headerField).phoneInput;
                        ReplyFrame binding2 = owner.binding;
                        Intrinsics.checkNotNull(binding2);
                        String text = ((CashReceiptBinding) binding2.headerField).phoneInput.getText().toString();
                        ReplyFrame binding3 = owner.binding;
                        Intrinsics.checkNotNull(binding3);
                        // The end index is the current text length minus one, read again from the
                        // view; it equals text.length() - 1 because nothing changes the view in
                        // between.
                        String s1 = text.substring(0, ((CashReceiptBinding) binding3.headerField).phoneInput.getText().toString().length() - 1);
                        Intrinsics.checkNotNullExpressionValue(s1, "substring(...)");
                        display.setText(s1);
                    } else {
                        ReplyFrame binding1 = owner.binding;
                        Intrinsics.checkNotNull(binding1);
                        ((CashReceiptBinding) binding1.headerField).phoneInput.setText("");
                    }
                    return;
                }
            case 2:
                {
                    CustomerRegisterFragment owner = this.owner;
                    CustomActivity activity = owner.getParentActivity();
                    activity.logAlert(owner.screenTag + " 남성 클릭");
                    // Selects tranField and deselects busiField, so the two views behave as a
                    // radio pair.
                    ReplyFrame binding = owner.binding;
                    Intrinsics.checkNotNull(binding);
                    ((TextView) binding.tranField).setSelected(true);
                    ReplyFrame binding1 = owner.binding;
                    Intrinsics.checkNotNull(binding1);
                    ((TextView) binding1.busiField).setSelected(false);
                    return;
                }
            default:
                {
                    // Every kind other than 0 to 2 reaches this case, which mirrors case 2 with
                    // the selection reversed.
                    CustomerRegisterFragment owner = this.owner;
                    CustomActivity activity = owner.getParentActivity();
                    activity.logAlert(owner.screenTag + " 여성 클릭");
                    ReplyFrame binding = owner.binding;
                    Intrinsics.checkNotNull(binding);
                    ((TextView) binding.tranField).setSelected(false);
                    ReplyFrame binding1 = owner.binding;
                    Intrinsics.checkNotNull(binding1);
                    ((TextView) binding1.busiField).setSelected(true);
                    return;
                }
        }
    }
}
