package app.init

import app.callback.ResultCallback
import com.tellevex.unionlite.activity.ActivityInitialization

/**
 * One step of the main POS's start check; kind 1 hands the check's outcome (true: nothing unsent
 * is left) to the next step, which then downloads the data.
 */
class InitStepCallback(
    private val next: ResultCallback,
    private val kind: Int,
    private val activity: ActivityInitialization
) : ResultCallback {
    override fun onResult(result: Any?) {
        if (result != true) activity.logAlert(activity.logPrefix + " [시작 점검] 미전송 데이터 재업로드 실패")
        next.onResult(result)
    }
}
