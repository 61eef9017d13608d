/*
 * Runnable that does one of two things on a CustomActivity, picked by mode. Mode 0 resizes three
 * gradient drawables to scaled dimensions. Any other mode clears the payment response cache,
 * reapplies the current user level and finishes the activity.
 */
package app.ui.base

import android.graphics.drawable.GradientDrawable
import app.touch.PaymentMessages
import app.rollout.JsonParser
import com.tellevex.unionlite.R

class DrawableSizeTask(private val activity: CustomActivity, private val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                (activity.getDrawable(R.drawable.booth_10) as GradientDrawable)
                    .setSize(activity.scaleDimension(45), activity.scaleDimension(45))
                (activity.getDrawable(R.drawable.booth_7_at) as GradientDrawable)
                    .setSize(activity.scaleDimension(70), activity.scaleDimension(48))
                (activity.getDrawable(R.drawable.booth_8_pp) as GradientDrawable)
                    .setSize(activity.scaleDimension(70), activity.scaleDimension(48))
            }
            else -> {
                PaymentMessages.responseCache.clear()
                JsonParser.applyUserLevel(JsonParser.getUserLevel())
                // This runs only after the cache and user level are reset.
                activity.finishAffinity()
            }
        }
    }
}
