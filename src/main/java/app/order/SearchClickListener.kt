/*
 * Handles the search controls of an ItemFragment with one click listener chosen by mode. Mode 0
 * opens the search panel or, if it is already visible, closes it; mode 1 focuses the search box
 * and asks for the keyboard; any other mode only closes an open panel. Opening shows the
 * endVisibleMonth panel and the selectedEndDate list and hides the startVisibleMonth list and the
 * parent CategoryFragment's title text. Closing clears the search text and reverses that. Every
 * open or close posts a SearchFocusTask 100 ms later: kind 1 after closing by toggle, kind 2 after
 * opening, and kind 0 after closing by the close control.
 */
package app.order

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.home.CategoryFragment as FragTabSyncMaster

/**
 * 1.검색에 필요한 기능 일원화
 **/

class SearchClickListener(private val fragment: ItemFragment, private val mode: Int)
    : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                with(fragment.binding!!) {
                    // The panel's current visibility decides the direction: visible means close,
                    // and anything else means open.
                    if ((endVisibleMonth as ConstraintLayout).visibility == View.VISIBLE) {
                        (subEtSearch as EditText).setText("")
                        (endVisibleMonth as ConstraintLayout).visibility = View.GONE
                        (selectedEndDate as RecyclerView).visibility = View.GONE
                        (startVisibleMonth as RecyclerView).visibility = View.VISIBLE
                        ((fragment.parentFragment as FragTabSyncMaster).binding!!.style as TextView).visibility = View.VISIBLE
                        Handler(Looper.getMainLooper()).postDelayed(SearchFocusTask(fragment, 1), 100)
                    }
                    else {
                        (endVisibleMonth as ConstraintLayout).visibility = View.VISIBLE
                        (selectedEndDate as RecyclerView).visibility = View.VISIBLE
                        (startVisibleMonth as RecyclerView).visibility = View.GONE
                        ((fragment.parentFragment as FragTabSyncMaster).binding!!.style as TextView).visibility = View.GONE
                        Handler(Looper.getMainLooper()).postDelayed(SearchFocusTask(fragment, 2), 100)
                    }
                }
            }
            // Shows the keyboard only; the visibility of the lists stays as it is.
            1 -> {
                with(fragment.binding!!) {
                    fragment.showKeyboard(subEtSearch as EditText)
                }
            }
            else -> {
                // Reached for mode 2 and any other unknown mode; when the panel is already hidden,
                // nothing happens.
                with(fragment.binding!!) {
                    if ((endVisibleMonth as ConstraintLayout).visibility == View.VISIBLE) {
                        (subEtSearch as EditText).setText("")
                        (endVisibleMonth as ConstraintLayout).visibility = View.GONE
                        (selectedEndDate as RecyclerView).visibility = View.GONE
                        (startVisibleMonth as RecyclerView).visibility = View.VISIBLE
                        ((fragment.parentFragment as FragTabSyncMaster).binding!!.style as TextView).visibility = View.VISIBLE
                        Handler(Looper.getMainLooper()).postDelayed(SearchFocusTask(fragment, 0), 100)
                    }
                }
            }
        }
    }
}
