/*
 * Handles two keypad buttons of the receipt input screen, with the button chosen by the integer
 * given at construction: 0 clears the whole input and any other value deletes its last character.
 * Both branches log the tap with the fragment's logPrefix, edit the text through the fragment's
 * binding, and then call updateSubmitButton so the submit state follows the new text.
 */
package app.receipt;

import android.view.View;

import app.binding.NameBinding;
import app.util.LogUtil;
import kotlin.jvm.internal.Intrinsics;

public final class KeypadClickListener2 implements View.OnClickListener {
    /**
     * Fixed per listener, so one class serves both buttons; only 0 is special and every other
     * value means backspace.
     */
    public final int action;
    public final ReceiptService fragment;

    public KeypadClickListener2(ReceiptService cashReceiptFragment2, int i) {
        this.action = i;
        this.fragment = cashReceiptFragment2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ReceiptService cashReceiptFragment2 = this.fragment;
                StringBuilder sb = new StringBuilder();
                LogUtil.appendAndLog(sb, cashReceiptFragment2.logPrefix, " 전체삭제 클릭", cashReceiptFragment2.getParentActivity());
                NameBinding nameBinding = cashReceiptFragment2.binding;
                // Throws if the fragment's binding is null, so this listener must only fire while
                // the binding is set.
                Intrinsics.checkNotNull(nameBinding);
                nameBinding.input.setText("");
                cashReceiptFragment2.updateSubmitButton();
                return;
            default:
                ReceiptService cashReceiptFragment22 = this.fragment;
                StringBuilder sb2 = new StringBuilder();
                LogUtil.appendAndLog(sb2, cashReceiptFragment22.logPrefix, " 백스페이스 클릭", cashReceiptFragment22.getParentActivity());
                NameBinding nameBinding2 = cashReceiptFragment22.binding;
                Intrinsics.checkNotNull(nameBinding2);
                NameBinding nameBinding3 = cashReceiptFragment22.binding;
                Intrinsics.checkNotNull(nameBinding3);
                // Text longer than one character loses its last one, e.g. "123" becomes "12"; one
                // or zero characters become empty, which also keeps substring from getting a
                // negative end index.
                if (String.valueOf(nameBinding2.input.getText()).length() > 1) {
                    NameBinding nameBinding4 = cashReceiptFragment22.binding;
                    Intrinsics.checkNotNull(nameBinding4);
                    NameBinding nameBinding5 = cashReceiptFragment22.binding;
                    Intrinsics.checkNotNull(nameBinding5);
                    String text = String.valueOf(nameBinding5.input.getText()).substring(0, String.valueOf(nameBinding3.input.getText()).length() - 1);
                    Intrinsics.checkNotNullExpressionValue(text, "substring(...)");
                    nameBinding4.input.setText(text);
                } else {
                    NameBinding nameBinding6 = cashReceiptFragment22.binding;
                    Intrinsics.checkNotNull(nameBinding6);
                    nameBinding6.input.setText("");
                }
                cashReceiptFragment22.updateSubmitButton();
                return;
        }
    }
}
