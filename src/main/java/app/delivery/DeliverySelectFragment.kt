/*
 * Shows a full-screen dimmed dialog for one delivery, whose fields arrive as ContentValues under
 * the "delivery_data" argument. onCreate reads those fields, and onCreateView binds the required
 * views or throws with the missing one's name. onStart makes the window transparent and hides the
 * system bars. onViewCreated logs the delivery and wires the close, title and confirm views, and
 * each of those three paths dismisses the dialog.
 */
package app.delivery

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import android.content.ContentValues
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsController
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import app.ui.base.CustomActivity
import app.ui.base.ScaleTouchListener
import app.ui.base.ViewClickForwarder
import app.ui.click.ClickListenerAdapter
import androidx.core.view.WindowInsetsCompat
import app.binding.ActivityTimeoutBinding
import pricing.AmountRounder
import com.tellevex.unionlite.R

/**
 * Must be hosted by a CustomActivity, because onCreate casts activity to it; any other host throws
 * ClassCastException there.
 */
class DeliverySelectFragment() : DialogFragment() {

    /**
     * Set in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var parentActivity: CustomActivity
    /**
     * Non-null only from a successful onCreateView until onDestroyView; every binding!! read below
     * depends on that window.
     */
    private var binding : ActivityTimeoutBinding? = null
    private var deliveryData: ContentValues

    init {
        // Runs on every construction, including when the system recreates the fragment, so
        // AmountRounder's config is reset, applied and committed once per instance.
        AmountRounder.init()
        AmountRounder.getConfig().reset()
        AmountRounder.getConfig().apply()
        AmountRounder.getConfig().commit()
        deliveryData = ContentValues()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        parentActivity = activity as CustomActivity
        val arguments = this.arguments
        // Missing arguments or a missing key fall back to an empty ContentValues, so later
        // getAsString reads return null instead of throwing.
        deliveryData = arguments?.let {
            // The overload that takes a class exists only from API 33; older releases use the
            // untyped call.
            if (Build.VERSION.SDK_INT >= 33) it.getParcelable("delivery_data", ContentValues::class.java) else it.getParcelable<ContentValues>("delivery_data")
        } ?: ContentValues()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.activity_timeout, container, false)
        var id = R.id.titleView
        // Looks up each required child in turn, with id tracking the current one. return@bind
        // leaves only this block, so a miss falls through to the throw; the plain return inside
        // returns from onCreateView.
        run bind@{
            val titleView = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.confirmView
            val confirmView = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.divider1
            // divider1, orderListArea and divider2 are checked for presence but are not kept in
            // the binding.
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.contentLayout
            val contentLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@bind
            id = R.id.closeImage
            val closeImage = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@bind
            id = R.id.orderListArea
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.divider2
            ViewBindings.findChildViewById<View>(view, id) ?: return@bind
            binding = ActivityTimeoutBinding(view as ConstraintLayout, titleView, confirmView, contentLayout, closeImage)
            return binding!!.root
        }
        // a required child view is missing from the layout
        val resourceName = view.resources.getResourceName(id)
        // Because id is updated before each lookup, a layout lacking confirmView reports
        // R.id.confirmView's resource name here.
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, so it is styled here; with no dialog, nothing
        // happens.
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setDimAmount(0.45f)
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            WindowCompat.setDecorFitsSystemWindows(window, false)
            val controller = WindowInsetsControllerCompat(window, window.decorView)
            // status, navigation and caption bars
            controller.hide(WindowInsetsCompat.Type.systemBars())
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val deliveryNo = deliveryData.getAsString("MM_DELIVERY_NO") ?: ""
        val deliveryPhone = deliveryData.getAsString("MM_DELIVERY_PHONE") ?: ""
        val deliveryAddr = deliveryData.getAsString("MM_DELIVERY_ADDR") ?: ""
        parentActivity.logAlert("$screenTag 선택 배달건: $deliveryNo / $deliveryPhone / $deliveryAddr")

        setClickAction(binding!!.closeImage) {
            parentActivity.forwardActivity()
            dismiss()
        }

        setClickAction(binding!!.titleView) {
            // A prompt that exists but is no longer showing is simply replaced, with no dismiss
            // call.
            parentActivity.namePromptDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                    parentActivity.namePromptDialog = null
                }
            }
            parentActivity.namePromptDialog = NamePromptDialog(parentActivity, type = 3).apply { show() }
            // This dialog is dismissed right away below, so forwardActivity waits until the name
            // prompt itself closes.
            parentActivity.namePromptDialog?.setOnDismissListener {
                parentActivity.forwardActivity()
                dismiss()
            }
            dismiss()
        }

        // The empty action still makes the content area clickable, so taps inside it are consumed
        // and do nothing.
        setClickAction(binding!!.contentLayout) {}

        val confirmView: View = binding!!.confirmView
        // Only a null phone takes the fallback: it shows the invalid_deliveryno toast and logs a
        // fixed message instead. A blank phone trims to an empty string and is passed on. Either
        // way, the host forwards and the dialog closes.
        val confirmAction: (View) -> Unit = {
            val phoneNumber = deliveryData.getAsString("MM_DELIVERY_PHONE")?.trim()
            parentActivity.toastCallLog(phoneNumber ?: run {
                parentActivity.showToast(getString(R.string.invalid_deliveryno))
                "배달선택 : 전화번호 클릭, 전화번호 정보 누락됨"
            }, "${screenTag} : 배달선택 : 전화걸기")
            parentActivity.forwardActivity()
            dismiss()
        }
        // pressed-scale feedback on the confirm button
        confirmView.isClickable = true
        confirmView.isHapticFeedbackEnabled = true
        val pressInterpolator = DecelerateInterpolator()
        val releaseInterpolator = DecelerateInterpolator()
        // This view gets a plain listener rather than setClickAction, so its clicks do not go
        // through ViewClickForwarder.
        confirmView.setOnClickListener { confirmAction(it) }
        confirmView.setOnTouchListener(ScaleTouchListener(true, 0.96f, 0.85f, 80L, pressInterpolator, releaseInterpolator, 6))

        CustomActivity.hideSystemBars(parentActivity, binding!!.root)
    }

    companion object {
        /**
         * Wraps action in ViewClickForwarder(26, ...) inside a ClickListenerAdapter; the close,
         * title and content views are wired this way.
         */
        fun setClickAction(view: View, action: (View) -> Unit) {
            view.setOnClickListener(ClickListenerAdapter(ViewClickForwarder(26, action)))
        }
    }

    /**
     * Initialized after the init block runs, so init must not read it; the lifecycle methods
     * always see it set.
     */
    private val screenTag: String = "[라이더선택화면]"

    /** The views bound by onCreateView; throws once onDestroyView has cleared them. */
    fun requireBinding(): ActivityTimeoutBinding = binding!!

}
