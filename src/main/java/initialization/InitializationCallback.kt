package initialization

import android.animation.Animator
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.download.ApkUpdater
import com.daimajia.androidanimations.library.YoYo
import com.tellevex.unionlite.activity.ActivityInitialization

/**
 * The start's callbacks, by kind: 0 the end of the icon animation after the permissions (the
 * version check), 1 the battery-optimisation settings (the FCM token), 2 the all-files settings
 * (the file access again), 3 the answers of the start's alerts.
 */
class InitializationCallback(private val activity: ActivityInitialization, private val kind: Int) :
    YoYo.AnimatorCallback, ActivityResultCallback<ActivityResult> {

    override fun call(animator: Animator?) {
        activity.checkVersion()
    }

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            1 -> activity.fetchFcmToken()
            2 -> activity.requestFileAccess()
            else -> {
                // An alert answers with its own code; "end" is true for its confirm button.
                val confirmed = result.data?.getBooleanExtra("end", true) ?: false
                when (result.resultCode) {
                    9876 -> if (confirmed) activity.permissionLauncher.launch(
                        Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:" + activity.packageName))
                    ) else activity.finishAffinity()
                    8100 -> activity.finishAffinity()
                    3001 -> if (confirmed) ApkUpdater.downloadApk(activity, activity.storeCode, activity.partnerId, activity.mainHandler)
                    else activity.checkAuthentication()
                }
            }
        }
    }
}
