/*
 * Holds a search bar's root, a result list, a text view and the search field; the constructor
 * stores each argument in one field, with no null checks.
 */
package app.binding;

import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class SearchBarBinding {
    public final TextView emptyText;
    public final EditText searchField;
    public final RecyclerView resultList;
    public final ConstraintLayout root;

    public SearchBarBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView, TextView textView, EditText editText) {
        this.root = constraintLayout;
        this.resultList = recyclerView;
        this.emptyText = textView;
        this.searchField = editText;
    }
}
