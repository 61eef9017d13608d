package app.list

import android.content.ContentValues
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.ItemListAdapter2
import app.ui.base.CustomActivity

/**
 * A list of items to pick from (ItemListAdapter2 kind 8). A tap on a row hands the item to the
 * parent screen (an OrderCallback): as a new choice, or as a reselection once [chosen] is set.
 */
class ItemListFragment : Fragment() {
    val items = ArrayList<ContentValues>()
    var chosen = false
    var marked = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(inflater.context)
        list.layoutManager = LinearLayoutManager(inflater.context)
        list.adapter = ItemListAdapter2(8).apply {
            payload = items
            extra = this@ItemListFragment
            flag = chosen
            checked = marked
            activity = requireActivity() as CustomActivity
        }
        return list
    }
}
