package app.display

import android.content.res.Resources
import android.util.TypedValue

/** Converts dp sizes to pixels with the screen's density. */
object DisplayUtils {
    @JvmStatic
    fun dpToPx(dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics)
}
