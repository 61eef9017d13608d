/*
 * Text watcher for the two edit fields of an option row, its mode set by which constructor is
 * used: (holder, owner) gives 0 for the name field and (owner, holder) gives 1 for the price
 * field. Each change is written into the row's ContentValues in owner.items, under MM_LNM or
 * MS_PRICE, and the owning ActivityOptionManage is then asked to refreshOptions. The price mode
 * records the text before each edit in owner.beforeText and only reformats and refreshes when the
 * text has actually changed.
 */
package app.ui;

import kotlin.text.StringsKt;

import android.content.ContentValues;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import app.log.DebugLog;

import com.tellevex.unionlite.activity.ActivityOptionManage;

import java.util.ArrayList;

public final class TextChangeWatcher implements TextWatcher {
    public final int mode;

    public final OptionItemViewHolder holder;
    public final ItemListAdapter2 owner;

    public TextChangeWatcher(OptionItemViewHolder holder, ItemListAdapter2 owner) {
        this.mode = 0;
        this.holder = holder;
        this.owner = owner;
    }

    public TextChangeWatcher(ItemListAdapter2 owner, OptionItemViewHolder holder) {
        this.mode = 1;
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void afterTextChanged(Editable text) {
        switch (this.mode) {
            case 0:
                break;
            default:
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.mode) {
            case 0:
                break;
            default:
                // The saved old text lets onTextChanged skip edits that leave the value the same,
                // such as replacing a value with identical text.
                String beforeText = String.valueOf(charSequence);
                ItemListAdapter2 itemListAdapter2 = this.owner;
                itemListAdapter2.beforeText = beforeText;
                break;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.mode) {
            case 0:
                // An empty name hides the clear button but keeps its space (INVISIBLE). The empty
                // string stored here is overwritten just below by the trimmed text, which is also
                // empty.
                if (String.valueOf(charSequence).length() == 0) {
                    holder.binding.clearNameButton.setVisibility(View.INVISIBLE);
                    ((ContentValues) (owner.items).get(holder.getBindingAdapterPosition())).put("MM_LNM", "");
                } else {
                    holder.binding.clearNameButton.setVisibility(View.VISIBLE);
                }

                ((ContentValues) (owner.items).get(holder.getBindingAdapterPosition())).put("MM_LNM", StringsKt.trim((CharSequence) (holder.binding.nameEdit).getText().toString()).toString());

                // A refresh failure is logged and swallowed, so it does not propagate out of the
                // text callback.
                try {
                    ((ActivityOptionManage) owner.activity).refreshOptions();
                } catch (Exception e2) {
                    e2.toString();
                    DebugLog.debug();
                }

                break;
            default:
                // An empty price field hides its clear button and stores an empty price.
                if (holder.binding.priceEdit.getText().toString().length() == 0) {
                    holder.binding.clearPriceButton.setVisibility(View.INVISIBLE);
                    ((ContentValues) (owner.items).get(holder.getBindingAdapterPosition())).put("MS_PRICE", "");
                } else {
                    holder.binding.clearPriceButton.setVisibility(View.VISIBLE);
                }

                if (!String.valueOf(charSequence).equals((String) owner.beforeText)) {
                    // Only a focusable, non-empty field is reformatted; an empty value skips
                    // parsing and goes straight to the refresh.
                    if (holder.binding.priceEdit.isFocusable() && !String.valueOf(charSequence).equals("")) {
                        int price;
                        try {
                            // Parsing normalises the digits, e.g. "007" becomes 7. Text that is
                            // not a plain int, such as "7a" or a value past Integer.MAX_VALUE,
                            // makes the method return without storing the price or refreshing.
                            price = Integer.parseInt(holder.binding.priceEdit.getText().toString());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            return;
                        }
                        // The number is written back through a string resource with an empty
                        // second argument, and the caret is then moved to the end so that typing
                        // continues after the last digit.
                        holder.binding.priceEdit.setText(((ActivityOptionManage) owner.activity).getString(2131886604, String.valueOf(price), ""));
                        holder.binding.priceEdit.setSelection(holder.binding.priceEdit.getText().toString().length());
                        ((ContentValues) (owner.items).get(holder.getBindingAdapterPosition())).put("MS_PRICE", StringsKt.trim((CharSequence) (holder.binding.priceEdit).getText().toString()).toString());
                    }

                    try {
                        ((ActivityOptionManage) owner.activity).refreshOptions();
                    } catch (Exception e) {
                        e.toString();
                        DebugLog.debug();
                    }
                }
                break;
        }
    }
}
