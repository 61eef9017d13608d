package app.ui.click

import android.widget.EditText
import androidx.fragment.app.Fragment

/**
 * Base of the sale screens that filter a list with a search field: [editText] is that field and
 * [refresh] reloads the list for its current text (ClickHandler action 0 clears the field, then
 * refreshes).
 */
abstract class BaseSaleFragment : Fragment() {
    var editText: EditText? = null

    abstract fun refresh()
}
