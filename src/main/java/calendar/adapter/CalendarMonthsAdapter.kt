package calendar.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import calendar.manager.DateRangeCalendarManager
import java.util.Calendar

/**
 * The months of a date-range calendar, one page each: a title (yyyy.MM) and a 7-column grid of
 * days. Tapping a day goes to onDayClick; picked days are highlighted.
 */
class CalendarMonthsAdapter(
    val manager: DateRangeCalendarManager,
    val onDayClick: (Calendar) -> Unit
) : RecyclerView.Adapter<CalendarMonthsAdapter.MonthHolder>() {

    var typeface: Typeface? = null
    var editable = true

    class MonthHolder(val root: LinearLayout, val title: TextView, val grid: GridLayout) : RecyclerView.ViewHolder(root)

    override fun getItemCount(): Int = manager.visibleMonths.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthHolder {
        val context = parent.context
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val title = TextView(context)
        title.gravity = Gravity.CENTER
        root.addView(title)
        val grid = GridLayout(context)
        grid.columnCount = 7
        root.addView(grid)
        return MonthHolder(root, title, grid)
    }

    override fun onBindViewHolder(holder: MonthHolder, position: Int) {
        val month = manager.visibleMonths[position]
        holder.title.text = String.format("%04d.%02d", month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1)
        typeface?.let { holder.title.typeface = it }
        holder.grid.removeAllViews()
        val context = holder.grid.context
        // Blank cells before the first day, so each day stands in its weekday column (Sun..Sat).
        val lead = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY
        for (i in 0 until lead) {
            holder.grid.addView(TextView(context))
        }
        val days = month.getActualMaximum(Calendar.DAY_OF_MONTH)
        for (d in 1..days) {
            val day = (month.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, d) }
            val cell = TextView(context)
            cell.text = d.toString()
            cell.gravity = Gravity.CENTER
            cell.minWidth = 48
            cell.minHeight = 48
            typeface?.let { cell.typeface = it }
            if (manager.isSelected(day)) {
                cell.setBackgroundColor(Color.rgb(0x6A, 0x4C, 0xE0))
                cell.setTextColor(Color.WHITE)
            } else {
                cell.setTextColor(Color.BLACK)
            }
            cell.setOnClickListener {
                if (editable) {
                    onDayClick(day)
                }
            }
            holder.grid.addView(cell)
        }
    }
}
