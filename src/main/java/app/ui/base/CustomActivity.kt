package app.ui.base

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListPopupWindow
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ExtraRowBinding
import app.binding.ResultRowBinding
import app.binding.TextRowBinding
import app.ui.click.ClickListenerAdapter
import androidx.core.content.res.ResourcesCompat
import com.tellevex.unionlite.application.UnionApp
import app.log.DebugLog
import app.download.ObserverAdapter
import app.download.SaleUtils
import app.config.ApiConfig
import app.order2.PosOrderStore
import app.order2.TableRecord
import app.payment.NavigationClickListener
import app.query.JsonValues
import app.query.QueryBuilder
import app.rollout.JsonParser
import app.schedule.ScheduledTask
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import app.text.StringFormatter
import app.touch.NetworkStatusLiveData
import app.touch.PaymentMessages
import app.util.AppUtils
import com.airbnb.lottie.LottieAnimationView
import com.tellevex.unionlite.R
import com.tellevex.unionlite.activity.common.ActivityAlert
import com.tellevex.unionlite.activity.common.ActivityTimeoutAlert
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import app.task2.DispatchTask

abstract class CustomActivity: AppCompatActivity(), host.ActivityHost {
    @JvmField
    val tag : String = "CustomActivity"
    private val screenName: String = ""

    /**
     * Registered in a property initializer because AndroidX requires registerForActivityResult to
     * be called before the activity reaches STARTED. Results are ignored.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    @JvmField
    var overlayHidden = true

    lateinit var fileLog: ApiConfig //파일로그
    lateinit var activity: CustomActivity

    @JvmField
    val preferences: SharedPreferences //어플리케이션 내부데이터
    val toast = UnionApp.getInstance().secondLazy.value as Toast
    @JvmField
    val repository = UnionApp.getInstance().strings //문자열 함수

    @JvmField
    val appState = UnionApp.getInstance().clang

    /** The amount format of the receipt labels (appState.amountPattern), as the table screen formats its totals. */
    val amountPattern: String
        get() = appState.amountPattern()
    @JvmField
    var level = 1

    @JvmField
    val dbHelper = UnionApp.getInstance().cache
    private val map = ContentValues()
    private val format = "#,##0"

    val networkBinding by lazy { TextRowBinding.inflate(layoutInflater) }
    @get:JvmName("lazyAlertBinding")
    private val alertBinding by lazy { ResultRowBinding.inflate(layoutInflater) }
    @get:JvmName("lazyOverlayBinding")
    private val overlayBinding by lazy { ExtraRowBinding.inflate(layoutInflater) }

    // Typeface ( 폰트 )
    lateinit var viewFont: Typeface
    lateinit var numberfont: Typeface

    var alertPopup: Activity? = null
    var contentLayout: ConstraintLayout? = null
    var alertView: ConstraintLayout?= null // 커스텀 얼럿에 대한 View

    // 커스텀 화면 표시
    var overlayPopup: Activity? = null
    var overlayView : View? = null
    init {
        preferences = UnionApp.getInstance().prefs //어플리케이션 내부데이터
    }
    @JvmField
    val prefs: SharedPreferences = preferences
    val backCallback = RefreshTask(true)

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DebugLog.trace()

        activity = this

        // Each typeface is loaded once into the application object and shared by every activity.
        // The !! throws if the font cannot be loaded.
        if(UnionApp.getInstance().tertiaryTypeface == null) UnionApp.getInstance().tertiaryTypeface = ResourcesCompat.getFont(UnionApp.getInstance(), R.font.nicoleam_cafebold)!!

        if(UnionApp.getInstance().primaryTypeface == null) UnionApp.getInstance().primaryTypeface = ResourcesCompat.getFont(UnionApp.getInstance(), R.font.nicoleam_bold)!!
        viewFont = UnionApp.getInstance().primaryTypeface!!

        if(UnionApp.getInstance().secondaryTypeface == null) UnionApp.getInstance().secondaryTypeface = ResourcesCompat.getFont(UnionApp.getInstance(), R.font.cormorance_sc_bold)!!

        if(UnionApp.getInstance().tertiaryTypeface == null) UnionApp.getInstance().tertiaryTypeface = ResourcesCompat.getFont(UnionApp.getInstance(), R.font.nicoleam_cafebold)!!
        numberfont = UnionApp.getInstance().tertiaryTypeface!!

        // 앱이시작 되면서 해당원본 경고창값을 넣음
        level = if (JsonParser.shown6) {
            7
        } else if (JsonParser.shown5) {
            6
        } else if (JsonParser.shown4) {
            5
        } else if (JsonParser.shown3) {
            4
        } else if (JsonParser.shown2) {
            3
        } else if (JsonParser.shown1) {
            2
        } else {
            1
        }
        alertLevel = level

        // 네트워크 감지용으로 애플리케이션 컨텍스트를 저장해둠
        PaymentMessages.activityRef = baseContext?.let { WeakReference<Context?>(it.applicationContext) }

        // If this throws, fileLog stays unset and any later logAlert call throws
        // UninitializedPropertyAccessException.
        try {
            fileLog = ApiConfig.INSTANCE
            PaymentMessages.database = ApiConfig.INSTANCE
        }catch ( e: Exception){
        }

        // 화면 켜짐 유지
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // 하드웨어 가속
        window.setFlags(
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        )

        //네트워크 감지 리스너 추가
        val app = applicationContext

        NetworkStatusLiveData().apply {
            val cm =
                app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            connectivityManager = cm
            ScheduledTask(5, this)
            // Observing with this activity as lifecycle owner means LiveData removes the observer
            // when the activity is destroyed.
            observe(this@CustomActivity, ObserverAdapter(NetworkStateHandler(this@CustomActivity, 1), 1))
        }

        // The callback is bound to this lifecycle and is removed when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backCallback) // 뒤로가기 기능
    }

    companion object {
        @JvmField
        val MODE_NONE = 0

        /** MODE_NONE under the name the store-settings save reads. */
        @JvmField
        val NONE = MODE_NONE

        /** Read by the list click handlers (DispatchClickListener) before an alert; no flags by default. */
        @JvmField
        val messageFlags = 0

        /** Marks in the activity's log that a fragment now shows the screen called name (the kiosk order view). */
        @JvmStatic
        fun setScreenName(activity: CustomActivity, name: String) = activity.logAlert("[$name]")

        @JvmStatic
        fun collectViews(rootView: View): List<View> {
            // The traversal is breadth-first. The root is included and comes first, followed by
            // its children level by level.
            val viewList = mutableListOf<View>()
            val queue = mutableListOf<View>()

            queue.add(rootView)

            while (queue.isNotEmpty()) {
                val currentView = queue.removeAt(0)

                viewList.add(currentView)

                if (currentView is ViewGroup) {
                    for (i in 0 until currentView.childCount) {
                        val childView = currentView.getChildAt(i)
                        queue.add(childView)
                    }
                }
            }

            return viewList
        }

        @JvmStatic
        fun getMarginParams(view: View): ViewGroup.MarginLayoutParams =
            view.layoutParams as? ViewGroup.MarginLayoutParams
                ?: ViewGroup.MarginLayoutParams(view.layoutParams).also { view.layoutParams = it }


        @JvmStatic
        fun hideThenRun(view: View, action: () -> Unit) {
            // The view is hidden before the action is posted, so it stays invisible at least until
            // the next pass of the message queue.
            view.visibility = View.INVISIBLE
            view.post {
                // Shown again with a 200 ms zoom-in; action runs when it ends.
                view.visibility = View.VISIBLE
                YoYo.with(Techniques.ZoomIn).duration(200).onEnd { action() }.playOn(view)
            }
        }

        private fun applyLayoutSize(
                cust: CustomActivity,
                view: View,
                wd: Int? = null,
                ht: Int? = null,
                ms: Int? = null,
                mt: Int? = null,
                me: Int? = null,
                mb: Int? = null,
                ts: Int? = null,
                ps: Int = 0,
                pt: Int = 0,
                pe: Int = 0,
                pb: Int = 0
        ) {
            try {
                // Each dimension is applied in its own call. getMarginParams reuses the params
                // that the previous call installed, so earlier values are kept.
                wd?.let { applyLayoutParams(cust, view, getMarginParams(view), width = it) }
                ht?.let { applyLayoutParams(cust, view, getMarginParams(view), height = it) }
                ms?.let { applyLayoutParams(cust, view, getMarginParams(view), leftMargin = it) }
                mt?.let { applyLayoutParams(cust, view, getMarginParams(view), topMargin = it) }
                me?.let { applyLayoutParams(cust, view, getMarginParams(view), rightMargin = it) }
                mb?.let { applyLayoutParams(cust, view, getMarginParams(view), bottomMargin = it) }
                // Padding is always replaced. Any side not passed in defaults to 0 and clears the
                // view's existing padding on that side.
                view.setPadding(cust.scaleDimension(ps), cust.scaleDimension(pt), cust.scaleDimension(pe), cust.scaleDimension(pb))

                // 뷰가 텍스트뷰 타입이면 textSize
                if (view is TextView) {
                    ts?.let {
                        // Dividing by density and converting back with COMPLEX_UNIT_DIP cancels
                        // out, so the size set is ts times screenrate, read as sp. Example: ts=22
                        // at screenrate 1.5 gives 33sp.
                        view.setTextSize(
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                it.toFloat() / cust.resources.displayMetrics.density,
                                cust.resources.displayMetrics
                            )
                                .times(
                                    cust.preferences.getString("screenrate", "1.0"
                                    ).toString().toFloat()
                                )
                        )
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace() // 예외 메시지 출력
            }
        }

        @JvmStatic
        fun applyLayoutParams(
            cust: CustomActivity,
            view: View, params: ViewGroup.MarginLayoutParams,
            width: Int? = null, height: Int? = null,
            leftMargin: Int? = null, topMargin: Int? = null,
            rightMargin: Int? = null, bottomMargin: Int? = null
        ) {
            width?.let { params.width = cust.scaleDimension(it) }
            height?.let { params.height = cust.scaleDimension(it) }
            leftMargin?.let { params.leftMargin = cust.scaleDimension(it) }
            topMargin?.let { params.topMargin = cust.scaleDimension(it) }
            rightMargin?.let { params.rightMargin = cust.scaleDimension(it) }
            bottomMargin?.let { params.bottomMargin = cust.scaleDimension(it) }
            view.layoutParams = params
        }

        // 시스템 바를 숨기고, 설정된 스케일을 rootView 아래있는 View에 적용함.
        @JvmStatic
        fun hideSystemBars(app: CustomActivity, rootView: View) {
            try {
                // insetsController exists only from API 30. Catching Throwable also covers
                // missing-method errors on older devices, and view scaling below still runs.
                app.window.insetsController?.apply {
                    hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                    systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }

            try {
                // Every view under rootView is scaled once from its current values. Calling this
                // again on the same tree scales it again.
                collectViews(rootView).forEach { view ->
                    app.applyScaling(view, false)
                }
            } catch (e: Exception) {
                e.toString()
                DebugLog.trace()
            }
        }

        @JvmStatic
        fun setTouchFeedback(app: CustomActivity, v: View, onClick: Function1<View, Unit>) = with(v) {
            isClickable = true
            isHapticFeedbackEnabled = true
            val accEx = DecelerateInterpolator()
            val decel = DecelerateInterpolator()
            setOnClickListener(ViewClickForwarder(0, onClick))
            setOnTouchListener(
                ScaleTouchListener(true, 0.96f, 0.85f, 80L, accEx, decel, 0)
            )
        }

        @JvmStatic
        fun showToast(activity: CustomActivity, message: String) {
            val toast = activity.toast
            try {
                // The shared Toast from the application is reused, so a newer message replaces the
                // view of the previous one.
                val findViewById =
                    activity.layoutInflater.inflate(R.layout.toast_seven, activity.findViewById<ViewGroup>(R.id.toast_container))
                hideSystemBars(activity, findViewById!!)
                val markView = findViewById.findViewById<TextView>(R.id.toast_banner)
                markView.setText(message)
                markView.typeface = activity.viewFont

                toast.apply{
                    duration = Toast.LENGTH_SHORT
                    view = findViewById
                    // Shown near the top of the screen, 70px down from the top edge.
                    setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, 70)
                    show()
                }

            } catch (e: Exception) {
                e.toString()
                DebugLog.trace()

                // Any failure building the custom layout falls back to a plain system toast, so
                // the message is still shown.
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
            }
        }

        // applyLayoutSize in the default-argument form its Java callers use (also called scaleView and
        // adjustTextHeight there): omitted sizes come as null and omitted paddings as 0, the
        // defaults, so the mask needs no reading.
        @JvmStatic
        fun applyLayoutSize(cust: CustomActivity, view: View, wd: Int?, ht: Int?, ms: Int?, mt: Int?, me: Int?, mb: Int?,
                            ts: Int?, ps: Int, pt: Int, pe: Int, pb: Int, mask: Int) =
            applyLayoutSize(cust, view, wd, ht, ms, mt, me, mb, ts, ps, pt, pe, pb)

        @JvmStatic
        fun scaleView(cust: CustomActivity, view: View, wd: Int?, ht: Int?, ms: Int?, mt: Int?, me: Int?, mb: Int?,
                      ts: Int?, ps: Int, pt: Int, pe: Int, pb: Int, mask: Int) =
            applyLayoutSize(cust, view, wd, ht, ms, mt, me, mb, ts, ps, pt, pe, pb)

        @JvmStatic
        fun adjustTextHeight(cust: CustomActivity, view: View, wd: Int?, ht: Int?, ms: Int?, mt: Int?, me: Int?, mb: Int?,
                             ts: Int?, ps: Int, pt: Int, pe: Int, pb: Int, mask: Int) =
            applyLayoutSize(cust, view, wd, ht, ms, mt, me, mb, ts, ps, pt, pe, pb)

        // the same, where the Java callers name the synthetic default-argument method itself
        @JvmStatic
        fun `showTimeoutAlert$default`(activity: CustomActivity, alertCode: Int, msg: String?, timeout: Long, showStatusBar: Boolean, mask: Int) =
            showTimeoutAlert(activity, alertCode, msg, timeout, showStatusBar, mask)

        @JvmStatic
        fun `showAlert$default`(activity: CustomActivity, alertCode: Int, msg: String?, title: String?, showConfirm: Boolean,
                                showCancel: Boolean, confirmText: String?, cancelText: String?, mask: Int) =
            showAlert(activity, alertCode, msg, title, showConfirm, showCancel, confirmText, cancelText, mask)

        @JvmStatic
        fun `showToast$default`(activity: CustomActivity, message: String?) = showToast(activity, message ?: "")

        // other names its Java callers use for showToast, hideSystemBars, showAlert and showTimeoutAlert
        @JvmStatic
        fun showError(activity: CustomActivity, message: String?) = showToast(activity, message ?: "")

        @JvmStatic
        fun setupRootLayout(app: CustomActivity, rootView: View) = hideSystemBars(app, rootView)

        @JvmStatic
        fun setupRootView(app: CustomActivity, rootView: View) = hideSystemBars(app, rootView)

        @JvmStatic
        fun applyLayout(app: CustomActivity, rootView: View) = hideSystemBars(app, rootView)

        @JvmStatic
        fun applyRootLayout(app: CustomActivity, rootView: View) = hideSystemBars(app, rootView)

        @JvmStatic
        fun showMessageAlert(activity: CustomActivity, alertCode: Int, msg: String?, title: String?, showConfirm: Boolean,
                             showCancel: Boolean, confirmText: String?, cancelText: String?, mask: Int) =
            showAlert(activity, alertCode, msg, title, showConfirm, showCancel, confirmText, cancelText, mask)

        @JvmStatic
        fun showMessageDialog(activity: CustomActivity, alertCode: Int, msg: String?, timeout: Long, showStatusBar: Boolean, mask: Int) =
            showTimeoutAlert(activity, alertCode, msg, timeout, showStatusBar, mask)

        @JvmStatic
        fun showTimedAlert(activity: CustomActivity, alertCode: Int, msg: String?, timeout: Long, showStatusBar: Boolean, mask: Int) =
            showTimeoutAlert(activity, alertCode, msg, timeout, showStatusBar, mask)

        // showAlert and showTimeoutAlert in the default-argument form their Java callers use: a set
        // bit in mask (8 title/timeout, 16 showConfirm/showStatusBar, 32 showCancel, 64 confirmText,
        // 128 cancelText) leaves that parameter at its default.
        @JvmStatic
        fun showAlert(activity: CustomActivity, alertCode: Int, msg: String?, title: String?, showConfirm: Boolean,
                      showCancel: Boolean, confirmText: String?, cancelText: String?, mask: Int) =
            showAlert(activity, alertCode, msg ?: "", if (mask and 8 != 0) "" else title ?: "",
                if (mask and 16 != 0) true else showConfirm, if (mask and 32 != 0) true else showCancel,
                if (mask and 64 != 0) "" else confirmText ?: "", if (mask and 128 != 0) "" else cancelText ?: "")

        @JvmStatic
        fun showTimeoutAlert(activity: CustomActivity, alertCode: Int, msg: String?, timeout: Long, showStatusBar: Boolean, mask: Int) =
            showTimeoutAlert(activity, alertCode, msg ?: "", if (mask and 8 != 0) 4000L else timeout,
                if (mask and 16 != 0) true else showStatusBar)

        /** The timed alert (showTimeoutAlert with its default mask), as the kiosk's failed-sale path calls it. */
        @JvmStatic
        fun showAlert(activity: CustomActivity, alertCode: Int, msg: String?, timeout: Long, showStatusBar: Boolean, mask: Int) =
            showTimeoutAlert(activity, alertCode, msg, timeout, showStatusBar, mask)

        @JvmStatic
        fun showAlert(
            activity: CustomActivity,
            alertCode: Int,
            msg: String,
            title: String = "",
            showConfirm: Boolean = true,
            showCancel: Boolean = true,
            confirmText: String = "",
            cancelText: String = ""
        ) {

            // 경고 레벨별 이미 표시되었는지 확인
            when (activity.level) {
                1 -> if (JsonParser.shown1) return else JsonParser.shown1 = true
                2 -> if (JsonParser.shown2) return else JsonParser.shown2 = true
                3 -> if (JsonParser.shown3) return else JsonParser.shown3 = true
                4 -> if (JsonParser.shown4) return else JsonParser.shown4 = true
                5 -> if (JsonParser.shown5) return else JsonParser.shown5 = true
                else -> if (JsonParser.shown6) return else JsonParser.shown6 = true
            }
            activity.logAlert("customAlert 오픈 : $msg")

            Intent(activity, ActivityAlert::class.java).apply {
                putExtra("title", title)
                putExtra("msg", msg)
                putExtra("tag", activity.getTag())
                putExtra("scr", activity.getScreenName())
                putExtra("resultCode", alertCode)
                putExtra("confirm", showConfirm)
                putExtra("cancel", showCancel)
                putExtra("mode", "1")
                putExtra("level", activity.level)
                putExtra("confirmText", confirmText)
                putExtra("cancelText", cancelText)
            }.also { activity.getActivityResultLauncher().launch(it) }
        }

        @JvmStatic
        fun showTimeoutAlert(
            activity: CustomActivity,
            alertCode: Int,
            msg: String,
            timeout: Long = 4000L,
            showStatusBar: Boolean = true
        ) {
            val speechText = activity.repository.speechText() // 음성메세지 데이터
            // Same per-level gate as showAlert. The speech text is read before the gate, so it is
            // fetched even when the alert is suppressed.
            when (activity.level) {
                1 -> if (JsonParser.shown1) return else JsonParser.shown1 = true
                2 -> if (JsonParser.shown2) return else JsonParser.shown2 = true
                3 -> if (JsonParser.shown3) return else JsonParser.shown3 = true
                4 -> if (JsonParser.shown4) return else JsonParser.shown4 = true
                5 -> if (JsonParser.shown5) return else JsonParser.shown5 = true
                else -> if (JsonParser.shown6) return else JsonParser.shown6 = true
            }

            activity.logAlert("customTimeoutAlert 오픈 : $msg")

            Intent(activity, ActivityTimeoutAlert::class.java).apply {
                putExtra("time", timeout)
                putExtra("msg", msg)
                putExtra("speechmsg", speechText)
                putExtra("confirm", showStatusBar)
                putExtra("resultCode", alertCode)
                putExtra("level", activity.level)
            }.also { activity.getActivityResultLauncher().launch(it) }
        }

        /** An alert with only a message, under the generic alert code 9999. */
        @JvmStatic
        fun showAlert(activity: CustomActivity, msg: String) = showAlert(activity, 9999, msg)

        /** A short message shown as a toast (Java's showMessage(activity, "") is the member: the overlay). */
        fun showMessage(activity: CustomActivity, message: String?) = showToast(activity, message ?: "")

        @JvmStatic
        fun showOverlay(activity: CustomActivity, app: Activity) {

            activity.showOverlayWithMessage(app, "")
        }

    }

    fun logAlert(str: String) {
        DebugLog.trace()

        val _errorLog = StringFormatter.joinWith(StringFormatter.builderFive(SaleUtils.formatNow(), " : ", getTag(), " - ", getScreenName()), " - ", str)
        fileLog.writeLog(_errorLog) // 모든 액티비티 공통 로그
    }

    open fun getActivityResultLauncher(): ActivityResultLauncher<Intent> = resultLauncher

    /** The screen's file-log line (same as logAlert). */
    fun writeLog(str: String) = logAlert(str)

    fun getFragmentHost() = supportFragmentManager

    fun getAlertBinding(): ResultRowBinding = alertBinding
    fun getDbHelper(): PosOrderStore = dbHelper

    /**
     * A positive input never scales to 0. Example: 3 at screenrate 0.3 gives 0.9, which truncates
     * to 0 and is raised to 1. Zero and negative values get no floor.
     */
    fun scaleLength(value: Int): Int {

        var newVal = (value * preferences
            .getString("screenrate", "1.0").toString().toFloat()).toInt()
        if (value > 0 && newVal < 1) newVal = 1
        return newVal
    }

    // DP 값을 입력 받아서 화면 비율에 따라 맞는 픽셀 크기로 변환하는 함수
    fun scaleDimension(value: Int): Int = (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics) * (preferences.getString("screenrate", "1.0").toString().toFloat())).toInt()
    fun scaleFloatDimension(value: Int): Float =  TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics) * (preferences.getString("screenrate","1.0").toString().toFloat())
    fun scaleFloat(value: Float): Float =  TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics) * (preferences.getString("screenrate","1.0").toString().toFloat())


    // 0 이상이면서 buttonsize와 textsize가 최소 1dp는 되도록 하는 작업
    fun scaleIntMin(value: Int): Int {
        val c = (TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics) * (preferences.getString("screenrate", "1.0").toString().toFloat())).toInt()
        return if (value > 0) Math.max(c,1) else c
    }

    fun getRepository() = repository
    fun getOverlayBinding(): ExtraRowBinding= overlayBinding
    fun saveOpenDate() {
        val editor = preferences.edit()
        editor.putString("opendate", SaleUtils.formatNow("yyyyMMdd"))
        editor.apply()
    }

    fun createSerial(): String {
        // Calculate and save opendate
        saveOpenDate()

        val str = QueryBuilder.vanUniqueNumberQuery(preferences)

        var selectSerial = dbHelper.selectString(str)

        // An empty query result starts the sequence at "000001".
        if (selectSerial == "") {
            selectSerial = "000001"
        }

        // Save new serial
        val uniqueNumberValues = ContentValues()
        JsonValues.putPrefsPair(this.preferences, uniqueNumberValues, "VU_BRAND", this.preferences, "VU_STORE")
        uniqueNumberValues.put("VU_DATE", AppUtils.getOpenDate(preferences))
        uniqueNumberValues.put("VU_POS", AppUtils.getPos(preferences))
        uniqueNumberValues.put("VU_SERIAL", selectSerial)
        // Each new row is stored with VU_SENDYN "N". The serial that was saved is also the one
        // returned.
        uniqueNumberValues.put("VU_SENDYN", "N")
        uniqueNumberValues.put("VU_UPDT", SaleUtils.formatNow())

        dbHelper.saveRecord(TableRecord(uniqueNumberValues, "VAN_UNIQUE"), AppUtils.getUserId(preferences))

        return selectSerial
    }

    fun getPreferences(): SharedPreferences = preferences
    open fun getScreenName(): String = screenName
    open fun getTag(): String = tag

    // 키보드 포커스 제거
    fun hideKeyboard() {
        DebugLog.trace()
        // 키보드 내리기
        currentFocus?.let {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            it.clearFocus()  // 포커스 해제
        }
    }
    /**
     * view EditText에 약간의 지연 후 포커스 요청
     *
     */
    fun focusDelayed(view: EditText) {
        // The focus request runs 150 ms later on the main thread, not immediately.
        Handler(Looper.getMainLooper()).postDelayed({
            // Focusable in touch mode first, or requestFocus fails while the device is in touch mode.
            view.isFocusableInTouchMode = true
            view.requestFocus()
            (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, 0)
        }, 150)
    }

    fun setClickListener(v: View, onClick: Function1<View, Unit>) {
        var clickForwarder = ViewClickForwarder(1, onClick)
        v.setOnClickListener(ClickListenerAdapter(clickForwarder))
    }

    fun applyTransition() {
        // API 34 and newer take the CompatUtils path; older versions use overridePendingTransition
        // with slide-in/slide-out animations.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            CompatUtils.overrideTransitionAnimations(this)
        } else {
            overridePendingTransition(R.anim.slidein_from_left, R.anim.slideout_to_right)
        }
    }

    // the loading overlay under the names the screens call it by
    open fun hideProgress() = dismissOverlay()

    fun dismissProgress() = dismissOverlay()

    fun showProgress(activity: Activity, message: String?) = showOverlayWithMessage(activity, message ?: "")

    fun showMessage(activity: Activity, message: String?) = showOverlayWithMessage(activity, message ?: "")

    // dimiss overlay
    fun dismissOverlay() {
        try {
            // Both fields must be set. Detaching overlayView from its parent is what allows
            // showOverlayWithMessage to attach the same binding root again, because a view that
            // already has a parent cannot be added twice.
            if (overlayPopup != null && overlayView != null) {
                overlayHidden = true
                val parent : ViewParent =  overlayView!!.parent
                (parent as ViewGroup).removeView(overlayView)
                overlayView = null
                overlayPopup = null
                getOverlayBinding().hidden.visibility = View.GONE
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /** Shows the progress overlay with the given message (showOverlayWithMessage), as the delivery screen calls it. */
    fun applySetting(activity: Activity, message: String) = showOverlayWithMessage(activity, message)

    // 커스텀 프로그래스바 for overlay
    fun showOverlayWithMessage(activity: Activity, message: String) {
        // While an overlay is attached, further calls are ignored, including ones with a different
        // message.
        if (overlayPopup == null) {
            overlayPopup = activity
            if (overlayView == null) {
                overlayView = getOverlayBinding().rootLayout // 프로그래스 바에 대한 view
                overlayHidden = false

                // An empty message leaves the label at its current visibility; dismissOverlay sets
                // it back to GONE.
                if (message != "") { // 로딩 메시지 있으면
                    getOverlayBinding().hidden.visibility = View.VISIBLE

                }

                getOverlayBinding().hidden.setText(message) // 메시지 설정
                getOverlayBinding().hidden.typeface = viewFont
                // The overlay root consumes clicks, so taps do not reach the screen underneath.
                getOverlayBinding().buttonMute.setOnClickListener(NavigationClickListener(3))
                overlayPopup!!.addContentView(
                    overlayView,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                ) // 프로그래스바 활성화

            }
        }
    }

    /**
     * @param activity 프로그래스 바를 보여줄 액티비티
     * @param message 프로그래스 바의 제목 ex) "업데이트 다운로드중", "업데이트 설치중"...
     * @param progressValue 프로그래스 진행량  ~ 100%
     */
    // 커스텀 프로그래스바
    fun showProgressOverlay(activity: Activity, message: String, progressValue: Int) {
        // The first call inflates and attaches the overlay. Later calls while it is attached only
        // update the bar and the percentage text, for example 42 becomes "42%".
        if (overlayPopup == null) {
            overlayPopup = activity
            if (overlayView == null) {
                overlayView = (activity.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.custom_progress, null) // 프로그래스 바에 대한 view
                if (overlayView != null) {
                    overlayHidden = false

                    val linearView = overlayView!!.findViewById<LinearLayout>(R.id.layout)
                    val lottieView = overlayView!!.findViewById<LottieAnimationView>(R.id.layout23)
                    val textView = overlayView!!.findViewById<TextView>(R.id.layout2_1)
                    val progressBar = overlayView!!.findViewById<ProgressBar>(R.id.layout24)
                    val progressText = overlayView!!.findViewById<TextView>(R.id.layout23_1)
                    applyScaling(linearView, false)
                    applyScaling(lottieView, false)
                    applyScaling(textView, false)
                    applyScaling(progressBar, false)
                    applyScaling(progressText, false)

                    textView.typeface = viewFont

                    // progressValue is treated as a percentage of 100.
                    progressBar.max = 100
                    progressBar.progress = progressValue
                    textView.text = message // 메시지 설정
                    progressText.text = progressValue.toString() + "%" // 받아온 값을 %의 형태로 출력
                    progressText.typeface = numberfont
                    overlayView!!.setOnClickListener(NavigationClickListener(3))
                    overlayPopup!!.addContentView(overlayView,
                            ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT)) // 프로그래스바 활성화

                }
            }
        } else {
            val finalV = overlayView
            if(finalV != null){
                val pb = finalV.findViewById<ProgressBar>(R.id.layout24)
                val pt = finalV.findViewById<TextView>(R.id.layout23_1)
                pb.progress = progressValue
                pt.text = progressValue.toString() + "%"
            }

        }
    }


    fun applyScaling(view: View, test: Boolean) {

        // test == false : 현재 스크린 크기 -> 기준 스크린 크기
        // test == true : 기준 스크린 크기 -> 현재 스크린 크기

        try {
            val id = view.id

            (view.layoutParams as? ViewGroup.MarginLayoutParams).also {
                if (it == null) return

                // With test false, the current layout values are multiplied in place and nothing
                // is cached, so calling this twice on the same view applies screenrate twice.
                // Example: width 200 at screenrate 1.5 becomes 300, then 450.
                if (!test) {
                    // current screen size -> default screen size

                    if (it.width != ViewGroup.LayoutParams.MATCH_PARENT && it.width != ViewGroup.LayoutParams.WRAP_CONTENT) {
                        it.width = scaleLength(it.width)
                    }
                    if (it.height != ViewGroup.LayoutParams.MATCH_PARENT && it.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                        it.height = scaleLength(it.height)
                    }
                    it.leftMargin = scaleLength(it.leftMargin)
                    it.topMargin = scaleLength(it.topMargin)
                    it.rightMargin = scaleLength(it.rightMargin)
                    it.bottomMargin = scaleLength(it.bottomMargin)

                    view.setPadding(
                            scaleLength(view.paddingLeft), scaleLength(view.paddingTop),
                            scaleLength(view.paddingRight), scaleLength(view.paddingBottom)
                    )

                    // 뷰가 텍스트뷰 타입이면 textSize
                    if (view is TextView) {
                        // textSize is in pixels; dividing by density gives dp, and
                        // setTextSize(float) reads its argument as sp. Example: 44px at density
                        // 2.0 and screenrate 1.5 gives 22, which becomes 33sp.
                        val ts = view.textSize / resources.displayMetrics.density

                        view.setTextSize(preferences.getString("screenrate","1.0").toString().toFloat() * ts)
                    }

                    return
                }

                // With test true, the first call stores each view's original size, margins,
                // padding and text size in map and every later call scales from those stored
                // values. Repeated calls therefore give the same result instead of compounding.
                if (it.width != ViewGroup.LayoutParams.MATCH_PARENT && it.width != ViewGroup.LayoutParams.WRAP_CONTENT) {
                    // Cache keys are the view id plus a suffix, such as "2131230001-width". Views
                    // that share an id, including views with no id, share one stored baseline.
                    if (!map.containsKey(id.toString() + "-width")) {
                        map.put(id.toString() + "-width", it.width)
                    }
                    it.width = scaleLength(map.getAsInteger(id.toString() + "-width"))
                }

                if (it.height != ViewGroup.LayoutParams.MATCH_PARENT && it.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                    if (!map.containsKey(id.toString() + "-height")) {
                        map.put(id.toString() + "-height", it.height)
                    }
                    it.height = scaleLength(map.getAsInteger(id.toString() + "-height"))
                }

                if (!map.containsKey(id.toString() + "-leftMargin")) {
                    map.put(id.toString() + "-leftMargin", it.leftMargin)
                }
                if (!map.containsKey(id.toString() + "-topMargin")) {
                    map.put(id.toString() + "-topMargin", it.topMargin)
                }
                if (!map.containsKey(id.toString() + "-rightMargin")) {
                    map.put(id.toString() + "-rightMargin", it.rightMargin)
                }
                if (!map.containsKey(id.toString() + "-bottomMargin")) {
                    map.put(id.toString() + "-bottomMargin", it.bottomMargin)
                }
                val lm = map.getAsInteger(id.toString() + "-leftMargin")
                it.leftMargin = scaleLength(lm)
                val tm = map.getAsInteger(id.toString() + "-topMargin")
                it.topMargin = scaleLength(tm)
                val rm = map.getAsInteger(id.toString() + "-rightMargin")
                it.rightMargin = scaleLength(rm)
                val bm = map.getAsInteger(id.toString() + "-bottomMargin")
                it.bottomMargin = scaleLength(bm)

                if (!map.containsKey(id.toString() + "-paddingLeft")) {
                    map.put(id.toString() + "-paddingLeft", view.paddingLeft)
                }
                if (!map.containsKey(id.toString() + "-paddingTop")) {
                    map.put(id.toString() + "-paddingTop", view.paddingTop)
                }
                if (!map.containsKey(id.toString() + "-paddingRight")) {
                    map.put(id.toString() + "-paddingRight", view.paddingRight)
                }
                if (!map.containsKey(id.toString() + "-paddingBottom")) {
                    map.put(id.toString() + "-paddingBottom", view.paddingBottom)
                }
                val pl = scaleLength(map.getAsInteger(id.toString() + "-paddingLeft"))
                val pt = scaleLength(map.getAsInteger(id.toString() + "-paddingTop"))
                val pr = scaleLength(map.getAsInteger(id.toString() + "-paddingRight"))
                view.setPadding(
                        pl,
                        pt,
                        pr,
                        scaleLength(map.getAsInteger(id.toString() + "-paddingBottom"))
                )

                // 뷰가 텍스트뷰 타입이면 textSize
                if (view is TextView) {
                    if (!map.containsKey(id.toString() + "-textSize")) {
                        map.put(id.toString() + "-textSize", view.textSize / resources.displayMetrics.density)
                    }
                    val ts = map.getAsFloat(id.toString() + "-textSize")
                    view.setTextSize(
                        preferences.getString("screenrate", "1.0").toString().toFloat() * ts
                    )
                }
            }
        } catch (e: Exception) {
            e.toString()
            DebugLog.trace()

            e.printStackTrace()
        }
    }

    /**
     * 커스텀 얼럿 화면
     * @param msg - 얼럿에 표시할 메시지
     */
    fun showTimedAlert(msg: String, callback: Function1<View, Unit>) {
        if (alertView == null) {


            // 경고 레벨별 이미 표시되었는지 확인
            when (level) {
                1 -> if (JsonParser.shown1) return else JsonParser.shown1 = true
                2 -> if (JsonParser.shown2) return else JsonParser.shown2 = true
                3 -> if (JsonParser.shown3) return else JsonParser.shown3 = true
                4 -> if (JsonParser.shown4) return else JsonParser.shown4 = true
                5 -> if (JsonParser.shown5) return else JsonParser.shown5 = true
                else -> if (JsonParser.shown6) return else JsonParser.shown6 = true
            }

            logAlert("customAlert 오픈 : $msg")

            alertView = getAlertBinding().root// 커스텀 얼럿 화면
            // button clicks -------------------
            val layout2 = getAlertBinding().panelTwo as ViewGroup

            val layout = getAlertBinding().panelOne
            val layout3 = getAlertBinding().valueThree
            val layout2_2 = getAlertBinding().valueTwo

            val layout23 = getAlertBinding().labelOne
            val layout23_1 = getAlertBinding().valueOne
            val layout24 = getAlertBinding().labelTwo



            applyLayoutSize(
                this,
                layout,
                wd=625
            )

            applyLayoutSize(
                this,
                layout3,
                ht=55,  ts=22, ps= 15
            )

            applyLayoutSize(
                this,
                layout2_2,
                ht=150, me=20, ms=20, mb=20, mt=20, ts=22, pb=20, pt=20
            )

            applyLayoutSize(
                this,
                layout23,
                ht = 75, ms=75, mb=26, mt=26, ts=22
            )

            applyLayoutSize(
                this,
                layout23_1,
                ht = 75, ms=75, mb=26, mt=26, ts=22, me=75
            )

            applyLayoutSize(
                this,
                layout24,
                ht = 5, me=15, mb=10, mt=10, ms=15, ts=50
            )

            // remained time
            val a: Animation = ScaleAnimation(
                0f, 1f, 1f, 1f
            )
            a.apply {
                duration = 30000
                layout24.startAnimation(a)
            }
            layout24.apply {
                // startAnimation above has already set the view's animation, so the listener
                // attaches to that same instance. When the 30 seconds end (or dismissAlert cancels
                // the countdown), callback gets the answer "no", as every caller reads a Boolean.
                animation.setAnimationListener(object :Animation.AnimationListener{
                    override fun onAnimationEnd(animation: Animation?) {
                        (callback as Function1<Any, Unit>)(false)
                    }
                    override fun onAnimationStart(animation: Animation?) {
                    }
                    override fun onAnimationRepeat(animation: Animation?) {
                    }
                })
            }

            // remained msg
            layout2.setOnClickListener(NavigationClickListener(3))
            layout2_2.text = msg

            // Both buttons forward to the same callback; the last argument separates them as 0 and
            // 1.
            layout23.setOnClickListener(BooleanClickListener(this, callback, 0))

            layout23_1.setOnClickListener(BooleanClickListener(this, callback, 1))

            addContentView(alertView!!, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)) // 얼럿 화면만든 view설정값 추가
        }
    }

    /**
     * 커스텀 얼럿에 대한 화면 해제
     */
    fun dismissAlert() {
        if (alertView != null) {
            logAlert("customAlert 클로즈")
            // The view is detached first so it can be re-added by showTimedAlert. Level flags are
            // cleared afterwards so the next alert at that level can show.
            val parent : ViewParent? = alertView!!.parent
            (parent as ViewGroup).removeView(alertView)
            alertView = null
            try {
                // Cancelling stops the countdown. A failure here is logged and dismissal still
                // completes.
                val animation: Animation = getAlertBinding().labelTwo.animation
                animation.cancel()
            } catch (e: Exception) {
                logAlert("종료시.애니메이션.취소 오류: $e")
            }
            JsonParser.clearLevel(JsonParser.getUserLevel())
        }
    }

    open fun setCustomVR(view: View) {
        if (view is SwitchCompat) {
            // Posted so the update runs after the switch has been attached and laid out.
            view.post(SwitchUpdateTask(this, 0))
        }
    }


    // 스피너 팝업의 포커스 비활성화
    fun disablePopupFocus(spinner: Spinner) {
        try {
            // spinner의 core 이름을 가져옴 (AppCompatSpinner or Spinner)
            val spinnerCoreRoot = if (spinner is AppCompatSpinner)
                AppCompatSpinner::class.java else Spinner::class.java
            // spinner의 draw popup 처리를 하는 객체이 Root를 가져옴
            val listPopupWindowRoot = if (spinner is AppCompatSpinner)
                androidx.appcompat.widget.ListPopupWindow::class.java else ListPopupWindow::class.java

            // spinner의 draw popup 객체 초기화 변수
            val mPopup: Field = spinnerCoreRoot.getDeclaredField("mPopup") // private으로 작성된 변수에 접근 허용
            mPopup.isAccessible = true

            // AppCompatSpinner or Spinner <- ListPopupWindow or Dialog 객체임을 알 수 있음.
            val spinnerPopup = mPopup.get(spinner)
            // Only a list-style popup has an inner PopupWindow. A dialog-mode spinner fails this
            // check and is left unchanged.
            if (listPopupWindowRoot.isInstance(spinnerPopup)) {
                // spinner의 ListPopupWindow의 객체를 가져와 Focus를 제어
                val spinnerList = listPopupWindowRoot.getDeclaredField("mPopup") // private으로 작성된 변수에 접근 허용
                spinnerList.isAccessible = true
                val listPopupWindow = spinnerList.get(spinnerPopup)

                if (listPopupWindow is PopupWindow) {
                    // spinner에 Focus를 할 수 없도록 설정됨
                    listPopupWindow.isFocusable = false
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** showTimeoutAlert for this activity, as the fragments call it. */
    fun showTimeoutAlert(alertCode: Int, msg: String, timeout: Long = 4000L, showStatusBar: Boolean = true) =
        Companion.showTimeoutAlert(this, alertCode, msg, timeout, showStatusBar)

    // the members below under the names the fragments call them by

    /** The local database. */
    val db: PosOrderStore
        get() = dbHelper

    val getDao: PosOrderStore
        get() = dbHelper

    fun salesDb(): PosOrderStore = dbHelper

    /** The alert level of this screen: level, as Java screens read it (set wherever level is set). */
    @JvmField
    var alertLevel = 1

    /** The typeface of the screen's texts. */
    fun fonts(): Typeface = viewFont

    /** Sets the screen typeface on every TextView under root. */
    fun applyFonts(root: View) {
        for (view in collectViews(root)) {
            if (view is TextView) {
                view.typeface = viewFont
            }
        }
    }

    fun showLoading(activity: Activity) = showOverlayWithMessage(activity, "")

    fun showLoading(activity: Activity, message: String?) = showOverlayWithMessage(activity, message ?: "")

    /** The UI messages (app.pos.AppUtils). */
    @JvmField
    val labels: app.pos.AppUtils = repository

    fun hideLoading() = dismissOverlay()

    /** The user logged in on this POS (pref userid, SYS when none). */
    fun loginUser(): LoginUser = LoginUser(
        preferences.getString("userid", "SYS") ?: "SYS",
        preferences.getString("username", "") ?: ""
    )

    class LoginUser(private val userId: String, private val userName: String) {
        fun id(): String = userId
        fun name(): String = userName
    }

    /** The amount pattern ("#,##0") the list adapters format prices with. */
    @JvmField
    val numberFormat: String = format

    /** The app's message texts (the same set as [repository]). */
    val messages: app.pos.AppUtils
        get() = repository
    /** Instance forms of the companion's hideSystemBars and showTimeoutAlert, as fragments call them. */
    fun hideSystemBars(rootView: View) = hideSystemBars(this, rootView)

    fun showTimeoutAlert(alertCode: Int, msg: String) = showTimeoutAlert(this, alertCode, msg)


    /** Reads again which alert levels are open, as onCreate does, so a screen built later starts at the right level. */
    fun loadSettings() {
        level = if (JsonParser.shown6) 7 else if (JsonParser.shown5) 6 else if (JsonParser.shown4) 5
            else if (JsonParser.shown3) 4 else if (JsonParser.shown2) 3 else if (JsonParser.shown1) 2 else 1
        alertLevel = level
    }

    /** The screens' event lines ("... 클릭", FtoFragment.showToast): written to the file log, as logAlert writes. */
    fun showMessage(message: String?) = logAlert(message ?: "")
    /** Shows the overlay with a message (see showOverlayWithMessage). */
    fun showOverlay(activity: Activity, message: String) = showOverlayWithMessage(activity, message)

    /** The app's text typeface. */
    fun getAppTypeface(): Typeface = viewFont

    /** A screen fragment has built its view: the loading overlay closes. */
    fun onFragmentViewCreated() = dismissOverlay()


    /** Back from another screen: the loading overlay closes and the status and navigation bars are hidden again. */
    fun refreshScreen() {
        dismissOverlay()
        try {
            window.insetsController?.apply {
                hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
    /**
     * A confirm alert (showTimedAlert): callback gets true on confirm, false on cancel. The
     * countdown's end hands over a View instead; that is no answer, and callback is not called.
     */
    @Suppress("UNCHECKED_CAST")
    fun showConfirmDialog(msg: String, callback: (Any) -> Any) =
        showTimedAlert(msg, { answer: Any? -> if (answer is Boolean) callback(answer); Unit } as (View) -> Unit)

    /** The app preferences (preferences) by the name the payment and registration screens read. */
    @JvmField
    val sharedPreferences: SharedPreferences = preferences

    /** The local store (dbHelper) by the name the registration screens read. */
    @JvmField
    val database = dbHelper

    /** The application context, by the name the kiosk option screen asks for it. */
    fun getAppContext(): android.content.Context = applicationContext
    /** The amount pattern ("#,##0") under the name the delivery screen reads. */
    val numberPattern: String get() = format

    /** A screen finished loading: the loading overlay closes. */
    override fun refresh() = dismissOverlay()

    /**
     * A new customer starts at the kiosk: the kiosk payment's one-shot result guard
     * (JsonParser.TOTAL_VISA111) and its launch gate (level 1) are opened again.
     */
    fun resetSession() {
        JsonParser.TOTAL_VISA111 = false
        JsonParser.clearLevel(1)
    }
    /** applyLayoutSize on this activity, in the default-argument form the Kotlin adapters call. */
    fun applyLayoutSize(view: View, widthDP: Int? = null, heightDP: Int? = null, marginStartDP: Int? = null,
                        marginTopDP: Int? = null, marginEndDP: Int? = null, marginBottomDP: Int? = null, textSize: Int? = null,
                        paddingStartDP: Int = 0, paddingTopDP: Int = 0, paddingEndDP: Int = 0, paddingBottomDP: Int = 0) =
        CustomActivity.applyLayoutSize(this, view, widthDP, heightDP, marginStartDP, marginTopDP, marginEndDP, marginBottomDP,
            textSize, paddingStartDP, paddingTopDP, paddingEndDP, paddingBottomDP, 0)

    /** The UI messages (app.pos.AppUtils), under the name the table screen reads. */
    val lang: app.pos.AppUtils
        get() = repository


    /** Closes the loading overlay (dismissOverlay), as the order page's handlers call it. */
    fun hideOverlay() = dismissOverlay()

    /** showToast for this activity. */
    fun showToast(message: String) = showToast(this, message)

    /** Shows message as a toast and writes it, after tag, to the log (the rider dialog's phone line). */
    fun toastCallLog(message: String, tag: String) {
        logAlert("$tag $message")
        showToast(this, message)
    }

    /** Back in this activity from a dialog: the system bars are hidden again (refreshScreen). */
    fun forwardActivity() = refreshScreen()

    /** The name prompt this activity shows (one at a time; the rider dialog replaces it). */
    var namePromptDialog: app.delivery.NamePromptDialog? = null

    /** Writes a user action to the log (logAlert). */
    fun logAction(message: String) = logAlert(message)

    /** The easy-pay names a payment row's PAYDIV "4", "5" and "6" stand for (CardHelper's names). */
    @JvmField
    val cardLabels = CardLabels()

    class CardLabels {
        fun getCardALabel(): String = app.card.CardHelper.findCardName("4", "")

        fun getCardBLabel(): String = app.card.CardHelper.findCardName("5", "")

        fun getCardCLabel(): String = app.card.CardHelper.findCardName("6", "")
    }

    /** The alert level of this screen, under the name the master screen's add button uses. */
    val userLevel: Int
        get() = level

    /**
     * The launcher a screen starts its own child screens with (the easy-pay screen's code scan);
     * null on a screen that has none. Screens that hold one override this.
     */
    open fun getActivityLauncher(): ActivityResultLauncher<Intent>? = null
}
