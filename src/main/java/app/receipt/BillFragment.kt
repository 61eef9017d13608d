/*
 * Inflates a layout, checks that a fixed set of child views is present, and keeps the root, one
 * TextView and three clickable views in an ActivityTimeoutBinding. When the view is ready, it
 * shows the MS_NAME preference in quotes as the title, gives each of the three views its own
 * BillClickHandler built with this fragment and index 0, 1 or 2, then hides the system bars.
 * onCreate must run first because onViewCreated reads the lateinit pref and parentActivity. The
 * binding lives only from onCreateView to onDestroyView.
 */
package app.receipt

import androidx.fragment.app.Fragment
import app.fragment.BaseFragment
import app.receipt.HelpLinkClickHandler as BillClickHandler
import androidx.viewbinding.ViewBindings
import androidx.preference.PreferenceManager

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.base.CustomActivity
import app.ui.base.ViewClickForwarder
import app.binding.ActivityTimeoutBinding
import app.ui.click.ClickListenerAdapter
import com.tellevex.unionlite.R
import app.log.DebugLog

class BillFragment : BaseFragment() {

    /**
     * Null outside the view lifecycle, and onViewCreated dereferences it with !!, so touching it
     * after onDestroyView throws a NullPointerException.
     */
    private var binding: ActivityTimeoutBinding? = null
    /**
     * Assigned by casting the host activity, so hosting this fragment in anything other than a
     * CustomActivity throws a ClassCastException in onCreate.
     */
    lateinit var parentActivity: CustomActivity
    lateinit var pref: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DebugLog.trace()
        DebugLog.trace()
        DebugLog.trace()
        // requireActivity throws IllegalStateException if the fragment is not attached, so the
        // cast and preference lookup below only run with a live host.
        val ctx = requireActivity()
        parentActivity = activity as CustomActivity
        pref = PreferenceManager.getDefaultSharedPreferences(ctx)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?
    ): View {
        // attachToRoot is false, so the returned view is the layout's own root and container only
        // supplies layout parameters.
        val view = inflater.inflate(R.layout.activity_timeout, container, false)
        // 필수 뷰 존재 확인 (누락 시 예외)
        view.requireChild<TextView>(2131362453)
        // Of the TextViews looked up, only this one is kept and passed to the binding.
        val nameText: TextView = view.requireChild(2131362454)
        view.requireChild<TextView>(2131362455)
        view.requireChild<TextView>(2131362456)
        view.requireChild<View>(2131362457)
        view.requireChild<View>(2131362458)
        view.requireChild<View>(2131362459)
        view.requireChild<View>(2131362460)
        view.requireChild<View>(2131362461)
        // The layout root must be a ConstraintLayout or this cast throws a ClassCastException.
        val rootLayout = view as ConstraintLayout
        view.requireChild<ImageView>(2131362463)
        view.requireChild<ImageView>(2131362464)
        view.requireChild<ImageView>(2131362465)
        view.requireChild<TextView>(2131362466)
        view.requireChild<TextView>(2131362467)
        view.requireChild<TextView>(2131362468)
        view.requireChild<TextView>(2131362469)
        view.requireChild<TextView>(2131362470)
        view.requireChild<TextView>(2131362471)
        view.requireChild<View>(2131362472)
        view.requireChild<View>(2131362473)
        view.requireChild<View>(2131362474)
        view.requireChild<ImageView>(2131362475)
        view.requireChild<TextView>(2131362476)
        val btnTimeoutPrint: View = view.requireChild(2131362477)
        view.requireChild<ImageView>(2131362478)
        view.requireChild<TextView>(2131362479)
        val btnTimeoutCancel: View = view.requireChild(2131362480)
        view.requireChild<ImageView>(2131362481)
        view.requireChild<ImageView>(2131362482)
        view.requireChild<ImageView>(2131362483)
        view.requireChild<ImageView>(2131362484)
        val btnTimeoutConfirm: View = view.requireChild(2131362485)
        view.requireChild<View>(2131362486)
        view.requireChild<View>(2131362487)
        view.requireChild<View>(2131362488)
        view.requireChild<TextView>(2131362489)
        view.requireChild<TextView>(2131362490)
        view.requireChild<TextView>(2131362491)
        view.requireChild<TextView>(2131362492)
        view.requireChild<TextView>(2131362493)
        view.requireChild<TextView>(2131362494)
        view.requireChild<TextView>(2131362495)
        view.requireChild<TextView>(2131362496)
        view.requireChild<View>(2131362497)

        // The same root layout object is passed as both the first and third argument.
        binding = ActivityTimeoutBinding(
            rootLayout,
            nameText,
            rootLayout,
            btnTimeoutPrint,
            btnTimeoutCancel,
            btnTimeoutConfirm
        )
        // Returns the same object that was inflated, now typed as ConstraintLayout.
        return rootLayout
    }

    override fun onDestroyView() {
        // flag the lifecycle callback as handled
        super.onDestroyView()
        // Dropping the reference lets the destroyed view hierarchy be collected; a recreated view
        // gets a fresh binding from onCreateView.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = this.binding!!

        // MS_NAME 표시
        val msName = pref.getString("MS_NAME", "")!!
        val nameStr = "'${msName}'"
        binding.tvTimeoutTitle.text = nameStr

        // Each view gets a separate handler instance that differs only by the integer passed
        // alongside this fragment.
        binding.btnTimeoutPrint.bindClick(BillClickHandler(this, 0))
        binding.btnTimeoutCancel.bindClick(BillClickHandler(this, 1))
        binding.btnTimeoutConfirm.bindClick(BillClickHandler(this, 2))

        CustomActivity.hideSystemBars(parentActivity, binding.bfRootLayout)
    }

    companion object {
        /** Kotlin Function1 → Java OnClickListener 변환 확장 */
        @JvmStatic
        /** The benefits page's link handler, a Java Function1, bound the same way. */
        fun View.bindClick(f: BillClickHandler) = bindClick { v: View -> f.invoke(v); Unit }

        /**
         * Wraps the lambda in a ViewClickForwarder with 3 and then in a ClickListenerAdapter
         * before setting it as the view's click listener, replacing any earlier listener.
         */
        fun View.bindClick(f: (View) -> Unit) {
            setOnClickListener(ClickListenerAdapter(ViewClickForwarder(3, f)))
        }

        /** View 검색 확장 */
        private inline fun <reified T : View> View.requireChild(@IdRes id: Int): T =
            ViewBindings.findChildViewById<T>(this, id) as T?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${resources.getResourceName(id)}",
                )
    }
}
