/*
 * Filters an adapter's ContentValues rows by the text in each row's MM_LNM value and hands the
 * matches back for display. performFiltering builds a fresh list on Android's worker thread.
 * publishResults then installs that list as the adapter's filteredItems and redraws it. The mode
 * value picks one of three variants. Modes 0 and the rest drop rows whose MM_CODE is 99999999 and
 * show nothing for empty text, and they also write a match-count note into their fragment's
 * binding. Mode 1 shows every row for empty text, hides none, and writes no note.
 */
package app.ui

import android.content.ContentValues
import android.widget.Filter
import app.order.FtoFragment
import app.order.OrderPageFragment
import app.pos.client.PosDaemonClient
import app.query.JsonValues
import app.recycler.RecyclerAdapter
import app.text.StringUtils
import java.util.ArrayList
import java.util.Locale

/**
 * ml0sl must be an ItemListAdapter2 at runtime, since every branch casts it. Any other adapter
 * makes the cast throw ClassCastException on the first filter call.
 */
class ContentValuesFilter(val ml0sl: RecyclerAdapter, val mode: Int) : Filter() {

    /**
     * Android's Filter calls this off the UI thread. A new list is handed back as the result, so
     * the list the adapter shows is only replaced on the UI thread, in publishResults.
     */
    override fun performFiltering(constraint: CharSequence): FilterResults {

        // Declared as val without a value, so each when branch must assign it exactly once. That
        // guarantees a non-null FilterResults whatever the mode.
        val fResult: FilterResults

        when (mode) {
            // In mode 0, empty text leaves newItems empty, so the list clears instead of showing
            // every row.
            0 -> {

                val realText = constraint.toString()
                val newItems = ArrayList<ContentValues>()

                if (realText.isNotEmpty()) {
                    val lex = PosDaemonClient(16)
                    val filteredList = mutableListOf<ContentValues>()
                    // allItems is read here on the filter's worker thread while the adapter lives
                    // on the UI thread. The result is copied into newItems rather than edited in
                    // place.
                    for (all: ContentValues in (ml0sl as ItemListAdapter2).allItems) {
                        // '99999999' 아이템은 보이지 않게 한다.
                        if (JsonValues.valueEquals(all, "MM_CODE", "99999999")) continue
                        // A row is added at most once: the containsChosung check runs first, and
                        // the substring test runs only in the else branch. A row with no MM_LNM
                        // key becomes the text "null" through Kotlin's nullable toString, so
                        // typing "nu" would match it.
                        if (lex.containsChosung(all["MM_LNM"].toString(), realText)) {
                            filteredList.add(all)
                        } else if (StringUtils.contains(all["MM_LNM"].toString().lowercase(Locale.getDefault()), realText.lowercase(Locale.getDefault()), false)) {
                            filteredList.add(all)
                        }
                    }

                    newItems.addAll(filteredList)
                }

                fResult = FilterResults()
                fResult.values = newItems
            }
            // Mode 1 differs from the others in two ways: empty text restores the whole allItems
            // list, and 99999999 rows are not skipped.
            1 -> {
                val realText = constraint.toString()
                val newItems = ArrayList<ContentValues>()
                if (realText.isEmpty()) {
                    // 입력한 텍스트가 없으면 전체 목록 보여주기
                    newItems.addAll((ml0sl as ItemListAdapter2).allItems)
                } else {
                    val lex = PosDaemonClient(16)
                    val filteredList = mutableListOf<ContentValues>()
                    for (all: ContentValues in (ml0sl as ItemListAdapter2).allItems) {
                        if (lex.containsChosung(all["MM_LNM"].toString(), realText)) {
                            filteredList.add(all)
                        } else if (StringUtils.contains(all["MM_LNM"].toString().lowercase(Locale.getDefault()), realText.lowercase(Locale.getDefault()), false)) {
                            filteredList.add(all)
                        }
                    }
                    newItems.addAll(filteredList)
                }

                fResult = FilterResults()
                fResult.values = newItems
            }
            else -> {
                // Filtering here matches mode 0 exactly; only publishResults treats this mode
                // differently, using OrderPageFragment instead of FtoFragment.
                val realText = constraint.toString()
                val newItems = ArrayList<ContentValues>()
                if (realText.isNotEmpty()) {
                    val lex = PosDaemonClient(16)
                    val filteredList = mutableListOf<ContentValues>()
                    for (all: ContentValues in (ml0sl as ItemListAdapter2).allItems) {
                        // '99999999' 아이템은 보이지 않게 한다.
                        if (JsonValues.valueEquals(all, "MM_CODE", "99999999")) continue
                        if (lex.containsChosung(all["MM_LNM"].toString(), realText)) {
                            filteredList.add(all)
                        } else if (StringUtils.contains(all["MM_LNM"].toString().lowercase(Locale.getDefault()), realText.lowercase(Locale.getDefault()), false)) {
                            filteredList.add(all)
                        }
                    }
                    newItems.addAll(filteredList)
                }

                fResult = FilterResults()
                fResult.values = newItems
            }
        }

        return fResult

    }

    @Suppress("UNCHECKED_CAST")
    override fun publishResults(constraint: CharSequence?, results: FilterResults) {

        when (mode) {
            0 -> {
                val note: String
                if (constraint.toString().isEmpty()) {
                    note = ""
                } else {
                    // performFiltering handed the new list back in results.values, so this is the
                    // new match count.
                    val cnt = (results.values as ArrayList<*>).size
                    // For example, a constraint of "ab" with 3 matches gives the note '''ab' 검색결과
                    // 3개'', which quotes the typed text and shows the count.
                    note = "'$constraint' 검색결과 ${cnt}개"
                }
                (((ml0sl as ItemListAdapter2).fragment) as FtoFragment).binding!!.noteTwo.text = note

                (ml0sl as ItemListAdapter2).filteredItems = results.values as ArrayList<ContentValues>
                (ml0sl as ItemListAdapter2).refresh()
            }
            // Copies only ContentValues elements into a new list, so anything else in
            // results.values is dropped. The !! throws if values is null.
            1 -> {
                val values = results.values!!
                val filtered = ArrayList<ContentValues>()
                if (values is ArrayList<*>) {
                    for (v in values) {
                        if (v is ContentValues) {
                            filtered.add(v)
                        }
                    }
                }
                (ml0sl as ItemListAdapter2).filteredItems = filtered
                (ml0sl as ItemListAdapter2).refresh()
            }
            else -> {
                // The fragment must be an OrderPageFragment here. This branch tells the adapter
                // which rows changed with notifyItemRangeChanged over the new list's size, instead
                // of calling refresh.
                val note: String
                if (constraint.toString().isEmpty()) {
                    note = ""
                } else {
                    val cnt = (results.values as ArrayList<*>).size
                    note = "'$constraint' 검색결과 ${cnt}개"
                }
                (((ml0sl as ItemListAdapter2).fragment) as OrderPageFragment).binding.textS.text = note

                (ml0sl as ItemListAdapter2).filteredItems = results.values as ArrayList<ContentValues>
                (ml0sl as ItemListAdapter2).notifyItemRangeChanged(0, (ml0sl as ItemListAdapter2).filteredItems.size)
            }
        }
    }
}
