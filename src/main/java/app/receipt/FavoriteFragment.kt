/*
 * A confirm-or-cancel popup fragment with a message line. onCreateView inflates the layout, checks
 * that each required child view exists and builds a FavoriteBinding from them. onViewCreated wires
 * the cancel and confirm buttons to ReceiptClickAction with variants 0 and 1, which pass the
 * result and viewType to the parent fragment. setMessage has to run before a press so the parent
 * gets the right viewType. The binding lives only from onCreateView to onDestroyView, so
 * setMessage needs a created view.
 */
package app.receipt

import androidx.preference.PreferenceManager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import app.binding.FavoriteBinding
import app.ui.base.CustomActivity
import app.ui.base.ViewClickForwarder
import app.ui.click.ClickListenerAdapter
import com.tellevex.unionlite.R

class FavoriteFragment : Fragment() {
    // Fields
    var binding: FavoriteBinding? = null
    val screenTitle = "[팝업화면]"
    /**
     * Returned unchanged to the parent fragment with the button result; it stays empty until
     * setMessage sets it.
     */
    var viewType = ""
    lateinit var parentActivity: CustomActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val ctx = requireActivity()
        parentActivity = activity as CustomActivity
        PreferenceManager.getDefaultSharedPreferences(ctx)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): android.view.View {
        val view = inflater.inflate(R.layout.favorite, container, false)

        // 필수 뷰를 찾고, 없으면 해당 ID 이름으로 예외를 던진다.
        fun <T : android.view.View> findRequired(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val textView1 = findRequired<TextView>(2131362772)
        val textView2 = findRequired<TextView>(2131362773)
        findRequired<ConstraintLayout>(2131362774)
        val textView3 = findRequired<TextView>(2131362775)
        // The inflated root itself is cast, so the layout's root must be a ConstraintLayout or
        // this throws ClassCastException.
        val rootLayout = view as ConstraintLayout
        findRequired<TextView>(2131362777)

        binding = FavoriteBinding(rootLayout, textView1, textView2, textView3, rootLayout)
        return rootLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        val b = binding!!
        // Giving the root a listener makes it clickable, so taps on the popup background stop here
        // instead of reaching views beneath.
        b.favRootLayout.setClickListener(NoOpViewClickHandler.instance)

        // 버튼 클릭 리스너 설정
        b.cancelButton.setClickListener(ReceiptClickAction(this, 0)) // 닫기(cancel)
        b.confirmButton.setClickListener(ReceiptClickAction(this, 1)) // 확인(ok)

        parentActivity.hideSystemBars(b.favRootLayout)
    }

    fun setMessage(msg: String, viewType: String) {
        // Throws NullPointerException if called before onCreateView or after onDestroyView,
        // because binding is null then.
        binding!!.messageText.text = msg
        this.viewType = viewType
    }

    companion object {
        /** The no-op handler, a Java Function1, set the same way. */
        fun android.view.View.setClickListener(onClick: NoOpViewClickHandler) {
            setOnClickListener(ClickListenerAdapter(ViewClickForwarder(2, onClick)))
        }

        fun android.view.View.setClickListener(onClick: (android.view.View) -> Unit) {
            setOnClickListener(ClickListenerAdapter(ViewClickForwarder(2, onClick)))
        }

        /**
         * Clears both the text and viewType, so a later press reports an empty viewType unless
         * setMessage runs again.
         */
        fun clearMessage(frag: FavoriteFragment) {
            frag.setMessage("", "")
        }
    }
}
