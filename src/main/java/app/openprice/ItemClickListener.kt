package app.openprice

import android.view.View
import android.widget.TextView

/**
 * The guest-count keypad's edit keys: kind 0 clears the number, any other kind removes its last
 * digit. An emptied number becomes "0", which disables the add button again.
 */
class ItemClickListener(val owner: OpenPriceFragment, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        val text = if (kind == 0) "" else owner.numbertext.dropLast(1)
        owner.numbertext = if (text.isEmpty() || text == "0") "0" else text
        (owner.binding!!.inputText as TextView).text = if (owner.numbertext == "0") "" else owner.numbertext
        owner.updateConfirmButton()
    }
}
