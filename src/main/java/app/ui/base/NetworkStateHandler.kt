/*
 * Callback whose mode picks its job. Mode 0 is the click handler for the network error overlay's
 * text view, and it schedules the shutdown task one second later on the main thread. Any other
 * mode takes a connectivity flag: true removes the overlay, and false adds it once, full-screen.
 */
package app.ui.base

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import app.download.CommonUtil.writeConcat
import app.payment.NavigationClickListener
import app.binding.LabelConstraintBinding

class NetworkStateHandler(private val activity: CustomActivity, private val mode: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                Handler(Looper.getMainLooper()).postDelayed(DrawableSizeTask(activity, 1), 1000L)
            }
            else -> {
                // The argument must be a Boolean here, or the cast throws.
                val isConnected = p1 as Boolean
                if (isConnected) {
                    writeConcat(activity, activity.getScreenName(), " 네트워크 연결.O")
                    try {
                        // The overlay exists only when both fields are set. Nulling them
                        // afterwards lets a later disconnect add it again.
                        if (activity.alertPopup != null && activity.contentLayout != null) {
                            activity.overlayHidden = true
                            (activity.contentLayout!!.parent as ViewGroup).removeView(activity.contentLayout)
                            activity.contentLayout = null
                            activity.alertPopup = null
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                } else {
                    writeConcat(activity, activity.getScreenName(), " 네트워크 연결.X")
                    // alertPopup acts as a guard, so repeated disconnect events add only one
                    // overlay.
                    if (activity.alertPopup == null) {
                        activity.alertPopup = activity
                        if (activity.contentLayout == null) {
                            val binding = activity.networkBinding
                            activity.contentLayout = binding.rootLayout
                            CustomActivity.hideSystemBars(activity, activity.contentLayout!!)
                            activity.overlayHidden = false
                            activity.contentLayout!!.setOnClickListener(NavigationClickListener(3))
                            // LayoutParams(-1, -1) is MATCH_PARENT both ways, so the overlay
                            // covers the whole content area.
                            activity.alertPopup!!.addContentView(activity.contentLayout!!, ViewGroup.LayoutParams(-1, -1))
                            activity.logAlert(activity.getScreenName() + "[네트워크연결오류팝업] 앱종료 클릭")
                            // The text view's click routes back through mode 0 of this class.
                            activity.setClickListener(binding.textView, NetworkStateHandler(activity, 0))
                        }
                    }
                }
            }
        }
    }
}
