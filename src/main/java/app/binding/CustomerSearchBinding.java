package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of the payment screen's customer search (layout customer_search, written by hand,
 * as the build has no view-binding generator), built by CustomerSearchFragment from the views it
 * looks up: the number keypad, the "010" label (btnTitle), the phone field, the result list, and
 * the search (resultTelText) and back (resultNameText) buttons.
 */
public final class CustomerSearchBinding {
    public final ConstraintLayout root;
    public final TextView btnNum1, btnNum2, btnNum3, btnNum4, btnNum5, btnNum6, btnNum7, btnNum8, btnNum9, btnNum0;
    public final ImageView btnDel;
    public final TextView btnClear;
    public final ConstraintLayout keypadLayout;
    public final View keypadDivider;
    public final TextView btnTitle;
    public final EditText editPhone;
    public final TextView resultTitleText;
    public final RecyclerView resultRecyclerView;
    /** The result list under the name the table-order helpers use. */
    public final RecyclerView recyclerView;
    public final TextView resultNameText;
    public final TextView resultTelText;
    public final View resultDivider;
    public final View backgroundView;

    public CustomerSearchBinding(ConstraintLayout root, TextView btnNum1, TextView btnNum2, TextView btnNum3, TextView btnNum4,
            TextView btnNum5, TextView btnNum6, TextView btnNum7, TextView btnNum8, TextView btnNum9, TextView btnNum0,
            ImageView btnDel, TextView btnClear, ConstraintLayout keypadLayout, View keypadDivider, TextView btnTitle,
            EditText editPhone, TextView resultTitleText, RecyclerView resultRecyclerView, TextView resultNameText,
            TextView resultTelText, View resultDivider, View backgroundView) {
        this.root = root;
        this.btnNum1 = btnNum1; this.btnNum2 = btnNum2; this.btnNum3 = btnNum3; this.btnNum4 = btnNum4; this.btnNum5 = btnNum5;
        this.btnNum6 = btnNum6; this.btnNum7 = btnNum7; this.btnNum8 = btnNum8; this.btnNum9 = btnNum9; this.btnNum0 = btnNum0;
        this.btnDel = btnDel;
        this.btnClear = btnClear;
        this.keypadLayout = keypadLayout;
        this.keypadDivider = keypadDivider;
        this.btnTitle = btnTitle;
        this.editPhone = editPhone;
        this.resultTitleText = resultTitleText;
        this.resultRecyclerView = resultRecyclerView;
        this.recyclerView = resultRecyclerView;
        this.resultNameText = resultNameText;
        this.resultTelText = resultTelText;
        this.resultDivider = resultDivider;
        this.backgroundView = backgroundView;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
