/*
 * Runs the POS app's startup screen. It holds a partial wake lock while visible and shrinks a
 * stored screen rate until a 1280×800 layout fits, then starts with either the
 * battery-optimisation request or an FCM token fetch. Later steps ask for all-files access and
 * runtime permissions, check the version and check authentication. Each server call is an
 * HttpClient post whose reply comes back to the main thread through mainHandler or a callback
 * object, and that object picks the next step. Once authenticated, sendNextDataRequest fetches one
 * data type at a time, storeServerData writes each reply into local tables through
 * ServerDataStore's prefs and db helper, and the last step opens ActivityMainT.
 */
package com.tellevex.unionlite.activity

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.util.DisplayMetrics
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import app.adapter.MultiRoleDispatcher as ResponseAction
import app.http.HttpClient
import app.zenlelin.PaymentCallback as AuthCheckCallback
import app.ui.base.CustomActivity
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tellevex.unionlite.R
import app.sync.PosSync
import app.sync.PosDataSync as ServerDataStore
import app.order2.TableRecord
import app.binding.ConstraintImageBinding
import app.log.DebugLog
import app.download.SaleUtils as DateHelper
import app.download.BaseFragment as OrderPrintBuilder
import app.download.OrderBuilder as OrderSlipBuilder
import app.download.PosSettingsValues as PrinterContentValues
import app.download.SalesDataUtils as PrinterJson
import app.download.PrinterRegistry as PrinterSettings
import app.callback.ResultCallback as AuthUpdateCallback
import initialization.InitializationCallback
import app.payment.MessageDispatcher as InitializationHandlerCallback
import app.payment.ApiResponseTask
import app.payment.InitCheckCoroutine
import app.payment.UiTask as InitializationRunnable
import app.payment.ResponseCallback as TokenCallback
import app.receipt.PhoneAuthFragment
import app.query.QueryBuilder as ItemQueries
import app.printer2.PrintSaveCallback as DataRequestListener
import app.touch.PaymentMessages
import app.ui.swipe.SwipeDragCallback
import screen.ScreenSetupFlags
import sync.ProductSyncManager
import app.calc.AmountCalculator as VatCalculator
import app.util.AppUtils
import binding.AuthLayoutBinding
import form.PhoneInputBinding
import screen.StartLayoutBinding
import widget.InputRowBinding
import android.app.ActivityManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import channel.ActionChannel

class ActivityInitialization : CustomActivity() {

	// region Static constants
	companion object {
		const val DEFAULT_STATE = 0

		/**
		 * A static entry point for Java callers that only forwards to updateAuth on the given
		 * activity; the reply reaches the callback later, on the main thread.
		 */
		@JvmStatic
		fun requestAuthUpdate(activity: ActivityInitialization, authNo: String, callback: AuthUpdateCallback) =
			activity.updateAuth(authNo, callback)
	}
	// endregion

	// region Instance properties
	var wakeLock: PowerManager.WakeLock? = null
	/**
	 * Counts data steps whose reply was stored. It is incremented on the main thread in
	 * sendNextDataRequest after each success and is never touched on failure.
	 */
	@JvmField
	var retryCount = 0
	@JvmField
	var isSyncing = false
	@JvmField
	var isDataReceived = false

	/**
	 * Starts every log line written here and is also the name that getScreenName reports.
	 */
	@JvmField
	val logPrefix = "[초기화면]"
	@JvmField
	val appTag = "ActivityInitialization"
	/**
	 * onCreate and showMainFragment both add the login fragment under this tag, and
	 * getLoginFragmentTag hands it out.
	 */
	private val fragmentTag = "easy_login"
	/**
	 * onRequestPermissionsResult matches only this code; results for any other code go straight to
	 * super.
	 */
	private val permissionRequestCode = 101

	/**
	 * The launchers are registered as property initialisers, so they exist before the activity
	 * reaches STARTED, as registerForActivityResult requires. This one carries the
	 * battery-optimisation settings screen, and its result goes to InitializationCallback kind 1.
	 */
	val settingsLauncher: ActivityResultLauncher<Intent> =
		registerForActivityResult(ActivityResultContracts.StartActivityForResult(), InitializationCallback(this, 1))

	/** Order POS: the master data sync from the main POS has started / has finished during this run. */
	@JvmField
	var masterSyncStarted = false
	@JvmField
	var masterSyncDoneThisRun = false
	/**
	 * This is a Lazy object, not a delegate, so callers read .value. The ProductSyncManager is
	 * built on that first read from preferences and the db helper.
	 */
	@JvmField
	val productSyncManager = lazy { ProductSyncManager(preferences, getDbHelper()) }
	/**
	 * A handler on the main looper with no callback, so anything posted to it runs on the UI
	 * thread.
	 */
	@JvmField
	val dummyHelper = Handler(Looper.getMainLooper())

	/**
	 * Keeps 1 when the package lookup in onCreate fails.
	 */
	@JvmField
	var versionCode = 1
	@JvmField
	var partnerId = ""
	@JvmField
	var storeCode = ""
	@JvmField
	var deviceState = -1
	@JvmField
	var authNoValue = ""
	@JvmField
	var authKeyValue = ""

	/**
	 * The runtime permissions requested below Android 12, including the legacy BLUETOOTH and
	 * BLUETOOTH_ADMIN.
	 */
	private val requiredPermissions: Array<String> = arrayOf(
		"android.permission.CAMERA",
		"android.permission.BLUETOOTH",
		"android.permission.BLUETOOTH_ADMIN",
		"android.permission.ACCESS_WIFI_STATE",
		"android.permission.CHANGE_WIFI_STATE",
		"android.permission.ACCESS_COARSE_LOCATION",
		"android.permission.ACCESS_FINE_LOCATION"
	)

	/**
	 * The Android 12 (S) and later set, where BLUETOOTH_SCAN and BLUETOOTH_CONNECT take the place
	 * of the legacy Bluetooth permissions.
	 */
	private val requiredPermissionsApi31: Array<String> = arrayOf(
		"android.permission.BLUETOOTH_SCAN",
		"android.permission.BLUETOOTH_CONNECT",
		"android.permission.CAMERA",
		"android.permission.ACCESS_WIFI_STATE",
		"android.permission.CHANGE_WIFI_STATE",
		"android.permission.ACCESS_COARSE_LOCATION",
		"android.permission.ACCESS_FINE_LOCATION"
	)

	/**
	 * One PhoneAuthFragment per activity instance; onCreate and showMainFragment both work on this
	 * same object.
	 */
	private val mainFragmentLazy = lazy(this::initializeMainFragment)
	val mainFragment get() = mainFragmentLazy.value

	/**
	 * Messages sent to this handler go to InitializationHandlerCallback kind 0, while Runnables
	 * posted to it (the reply tasks of updateAuth and checkVersion) run directly on the main
	 * thread.
	 */
	val mainHandler = Handler(Looper.getMainLooper(), InitializationHandlerCallback(0, this))

	/**
	 * Result of this launcher goes to InitializationCallback kind 2.
	 */
	val permissionLauncher: ActivityResultLauncher<Intent> =
		registerForActivityResult(ActivityResultContracts.StartActivityForResult(), InitializationCallback(this, 2))

	/**
	 * Result goes to InitializationCallback kind 3; getActivityResultLauncher also returns this
	 * launcher, so the base class's launches come back through the same callback.
	 */
	val storagePermissionLauncher: ActivityResultLauncher<Intent> =
		registerForActivityResult(ActivityResultContracts.StartActivityForResult(), InitializationCallback(this, 3))

	/**
	 * Inflated on first access, which is the setContentView call in onCreate.
	 */
	private val bindingLazy = lazy(this::initializeBinding)
	private val initBinding get() = bindingLazy.value

	// endregion

	// region Override methods
	override fun getActivityResultLauncher(): ActivityResultLauncher<Intent> = storagePermissionLauncher

	override fun getScreenName(): String = logPrefix

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Reading initBinding here triggers the lazy inflation; every later use of initBinding
		// gets this same view tree.
		setContentView(initBinding.rootLayout)
		val transaction = supportFragmentManager.beginTransaction()
		// The login fragment is added, then hidden in the same transaction, so it exists from the
		// start but stays invisible until showMainFragment shows it.
		transaction.add(R.id.fragment_content, mainFragment, fragmentTag)
		transaction.hide(mainFragment)
		transaction.commit()
		CustomActivity.hideSystemBars(this, initBinding.rootLayout)

		try {
			// longVersionCode packs versionCodeMajor into its upper 32 bits; toInt keeps only the
			// lower versionCode part.
			versionCode =
				packageManager.getPackageInfo(packageName, 0).longVersionCode.toInt()
		} catch (e: PackageManager.NameNotFoundException) {
			e.printStackTrace()
		}

		val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
		// The lock is only created here. onResume acquires it and onPause releases it.
		wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getTag())

		// When the app is already exempt from battery optimisation, the settings screen is skipped
		// and the FCM token is fetched at once.
		if (powerManager.isIgnoringBatteryOptimizations(packageName)) {
			fetchFcmToken()
		} else {
			requestIgnoreBatteryOptimizations()
		}

		setCustomVR(initBinding.rootLayout)

		// 해상화면작업
		val pref = preferences
		// Resetting to 1.0 means every launch searches from full scale, not from the previous
		// run's value.
		pref.edit().putString("screenrate", "1.0").apply()
		do {
			val currentRate = pref.getString("screenrate", "1.0").toString().toFloat()
			val metrics = DisplayMetrics()
			windowManager.defaultDisplay.getRealMetrics(metrics)
			var screenWidth = metrics.widthPixels
			var screenHeight = metrics.heightPixels
			// The longer side is treated as the width, so portrait and landscape metrics are
			// checked the same way against 1280×800.
			if (screenWidth < screenHeight) {
				val swap = screenWidth
				screenWidth = screenHeight
				screenHeight = swap
			}
			// The loop stops as soon as the scaled 1280 and 800 both fit within the real landscape
			// width and height.
			if (scaleDimension(1280) <= screenWidth && scaleDimension(800) <= screenHeight) {
				break
			}
			// The rate drops by 0.01 and is rounded to two places, e.g. 1.0 →
			// (0.99×100).roundToInt()=99 → 0.99 is stored. The loop ends once the new value is 0.3
			// or less, so 0.3 is the lowest rate it can store.
			val rounded = ((currentRate - 0.01f) * 100).roundToInt() / 100.0
			pref.edit().putString("screenrate", rounded.toString()).apply()
		} while (rounded > 0.3)
		// These flags are shared across the process and would otherwise keep their values from an
		// earlier screen, so all six are cleared on each start.
		ScreenSetupFlags.isActivitySet = false
		ScreenSetupFlags.isActivityPosSet = false
		ScreenSetupFlags.isActivityButtonSet = false
		ScreenSetupFlags.isActivityCartSet = false
		ScreenSetupFlags.isActivityFunctionSet = false
		ScreenSetupFlags.isActivityLeftTabSet = false

		logAlert("$logPrefix 액티비티오픈")
		pref.getString("token", "")!!
		DebugLog.write()
	}

	override fun onDestroy() {
		try {
			// Any failure while releasing the view tree is swallowed so that super.onDestroy still
			// runs.
			SwipeDragCallback.releaseViewTree(window.decorView)
		} catch (_: Exception) {
		}
		System.gc()
		super.onDestroy()
	}

	override fun onPause() {
		super.onPause()
		try {
			// Any exception is caught and logged, for example when the 10-minute timeout has
			// already released the lock or onResume never acquired it.
			wakeLock!!.release()
		} catch (e: Exception) {
			e.toString()
			DebugLog.write()
		}
	}

	override fun onResume() {
		super.onResume()
		try {
			// The timeout of 600000 ms (10 minutes) lets the lock lapse on its own even if onPause
			// never runs.
			wakeLock!!.acquire(600000L)
		} catch (e: Exception) {
			e.toString()
			DebugLog.write()
		}
	}

	override fun onRequestPermissionsResult(
		requestCode: Int,
		permissions: Array<out String>,
		grantResults: IntArray
	) {
		// Only the request made by requestFileAccess is handled here.
		if (requestCode == permissionRequestCode) {
			// If grantResults is empty, which happens when the request is cancelled, the loop does
			// nothing and the animation below still plays.
			for (result in grantResults) {
				if (result == PackageManager.PERMISSION_DENIED) {
					// A single denied permission is enough to show alert 8100 and stop. The return
					// also skips super and the animation, so the start chain goes no further.
					CustomActivity.showAlert(
						this,
						8100,
						getRepository().permissionDeniedNotice(),
						"",
						showConfirm = true,
						showCancel = false
					)
					DebugLog.write()
					return
				}
			}
			// Reached only when every permission was granted. The 900 ms RubberBand on the icon
			// ends in InitializationCallback kind 0, which carries the start onward.
			YoYo.with(Techniques.RubberBand)
				.duration(900L)
				.onEnd(InitializationCallback(this, 0))
				.playOn(initBinding.iconImage)
		}
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
	}

	// endregion

	// region Server requests
	fun updateAuth(authNo: String, callback: AuthUpdateCallback) {
		// Reports this device to the AUTH_UPDATE endpoint, using the auth number passed in rather
		// than the stored one.
		val url = PosSync.endpointUrl("AUTH_UPDATE")
		val headers = hashMapOf("Content-Type" to "application/json")
		// getMemoryInfo fills the MemoryInfo in place; totalMem is sent in bytes as a string.
		val memory = ActivityManager.MemoryInfo().also { (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(it) }
		val requestBody = JsonObject()
		val pref = preferences
		// When no partner ID is saved, this fixed partner ID is sent instead.
		requestBody.addProperty("PartnerID", pref.getString("unionPartnerID", "3000000000080").toString())
		requestBody.addProperty("StoreCode", pref.getString("storeCode", "").toString())
		requestBody.addProperty("AuthNo", authNo)
		requestBody.addProperty("AppVersion", packageManager.getPackageInfo(packageName, 0).versionName)
		requestBody.addProperty("OSVersion", Build.VERSION.RELEASE.toString())
		requestBody.addProperty("RAM", memory.totalMem.toString())
		requestBody.addProperty("ComputerName", Build.MODEL)
		logAlert("$logPrefix [API-최근 접속일 갱신] 요청전문: $requestBody")
		// The HTTP reply is wrapped in ApiResponseTask kind 1 together with the callback and
		// posted to mainHandler, so the callback always runs on the main thread.
		HttpClient().post(url, headers, requestBody) { result ->
			mainHandler.post(ApiResponseTask(result as HashMap<*, *>, this, callback, 1))
		}
	}

	/**
	 * Writes one data type's reply into local tables; type picks the branch. sendNextDataRequest
	 * calls this on an IO coroutine, and any exception thrown here makes that step count as
	 * failed. An unknown type only logs and returns normally, so its step still counts as stored.
	 */
	fun storeServerData(type: String, response: JsonObject) {
		when (type) {
			"InsertItemData" -> {
				// getAsJsonArray returns null when the key is missing, so a reply without the
				// array stores nothing instead of failing.
				val data = response.getAsJsonArray("ItemData") ?: JsonArray()
				ServerDataStore.saveMenuItems(data)
				DebugLog.write()
			}

			"InsertDetailOptionData" -> {
				val data = response.getAsJsonArray("DetailOptionData") ?: JsonArray()
				ServerDataStore.saveChoiceMenus(data)
				DebugLog.write()
			}

			"InsertGrpData" -> {
				val data = response.getAsJsonArray("GrpData") ?: JsonArray()
				val records = ArrayList<TableRecord>()
				// Each element becomes one MST_ITEMGROUP row; brand and store come from
				// ServerDataStore's prefs, not from the reply.
				for (element in data) {
					val item = element.asJsonObject
					val prefs = ServerDataStore.appPrefs
					val values = ContentValues()
					values.put("MG_BRAND", prefs.getString("brand", "99999999")!!)
					values.put("MG_STORE", prefs.getString("store", "")!!)
					values.put("MG_CODE", item.get("GrpCode").asString)
					values.put("MG_NAME", item.get("GrpName").asString)
					values.put("MG_SORT", item.get("GrpLineup").asInt)
					values.put("MG_RATE", 0)
					values.put("MG_DOC", "")
					val delFlag = item.get("DelFlag")
					// Any DelFlag value other than absent or JSON null marks the row unused: a
					// DelFlag of "1" gives "N", null gives "Y".
					values.put("MG_USEYN", if (delFlag != null && delFlag !is JsonNull) "N" else "Y")
					values.put("MG_SENDYN", "Y")
					records.add(TableRecord(values, "MST_ITEMGROUP"))
				}
				if (records.isNotEmpty()) {
					records.size
					DebugLog.write()
					val userId = ServerDataStore.appPrefs.getString("userid", "SYS")!!
					// All rows are written in one saveList call, attributed to the saved userid,
					// or to "SYS" when none is saved.
					ServerDataStore.dbHelper.saveList(userId, records)
					DebugLog.write()
				}
				DebugLog.write()
			}

			"InsertTableData", "InsertTableFloorData" -> {
				// Both table types read the same TableData array and write MST_TABLE rows.
				val data = response.getAsJsonArray("TableData") ?: JsonArray()
				val records = ArrayList<TableRecord>()
				for (element in data) {
					val item = element.asJsonObject
					val prefs = ServerDataStore.appPrefs
					val values = ContentValues()
					values.put("TB_BRAND", prefs.getString("brand", "99999999")!!)
					values.put("TB_STORE", prefs.getString("store", "")!!)
					values.put("TB_FIDX", item.get("FloorNum").asString)
					values.put("TB_FNM", item.get("FloorName").asString)
					values.put("TB_TIDX", item.get("TableCode").asString)
					values.put("TB_TNM", item.get("TableName").asString)
					// asInt throws on a non-numeric TableNo or TableType, which fails the whole
					// step.
					values.put("TB_THEME", item.get("TableNo").asInt)
					values.put("TB_SHAPE", item.get("TableType").asInt)
					values.put("TB_TBLSIZE", 0)
					values.put("TB_GRPSIZE", 0)
					values.put("TB_QTYSIZE", 0)
					values.put("TB_ORTMSIZE", 0)
					values.put("TB_AMTSIZE", 0)
					values.put("TB_GRPMSTFCD", -1)
					values.put("TB_GRPMSTTCD", -1)
					values.put("TB_INGYN", "N")
					values.put("TB_TIMEYN", "N")
					values.put("TB_TIME", 0)
					values.put("TB_ARRANGE", item.get("SubCol2").asString)
					values.put("TB_IMG", item.get("SubCol3").asString)
					val delFlag = item.get("DelFlag")
					values.put("TB_USEYN", if (delFlag != null && delFlag !is JsonNull) "N" else "Y")
					values.put("TB_SENDYN", "Y")
					records.add(TableRecord(values, "MST_TABLE"))
				}
				if (records.isNotEmpty()) {
					records.size
					DebugLog.write()
					val userId = ServerDataStore.appPrefs.getString("userid", "SYS")!!
					ServerDataStore.dbHelper.saveList(userId, records)
					DebugLog.write()
				}
				DebugLog.write()
			}

			"InsertOrderSlipData", "InsertOrderDetailData" -> {
				// Each order in OrderList is rebuilt as a local table order: detail rows, a slip
				// header, print lines and a table status update, saved by saveOrder.
				val orders = response.getAsJsonArray("OrderList") ?: JsonArray()
				for (order in orders) {
					order.toString()
					DebugLog.write()
					val details = ArrayList<ContentValues>()
					val groupRows = HashMap<String, ContentValues>()
					val orderNo = order.asJsonObject.get("OrderNo").asString
					// The last five characters of OrderNo; an OrderNo shorter than five gives the
					// whole string.
					val orderSuffix = order.asJsonObject.get("OrderNo").asString.takeLast(5)
					val floorNum = order.asJsonObject.get("FloorNum").asString
					val floorName = order.asJsonObject.get("FloorName").asString
					val tableName = order.asJsonObject.get("TableName").asString
					val tableCode = order.asJsonObject.get("TableCode").asString
					order.asJsonObject.get("ReceiveAmt").asString
					var firstOrderDate = order.asJsonObject.get("FirstOrderDate").asString!!
					// Everything from the first dot onward is cut, e.g. a trailing ".123" of
					// fractions. A dot at index 0 is left in place because dotIndex must be
					// positive.
					val dotIndex = firstOrderDate.indexOf(".")
					if (dotIndex > 0) {
						firstOrderDate = firstOrderDate.substring(0, dotIndex)
					}
					val orderDate = DateHelper.toCompactDateTime(firstOrderDate)
					val detailList = order.asJsonObject.get("OrderDetailList").asJsonArray
					val size = detailList.size()
					// Ends up holding the OldQty of the last detail row, or 1 when that row has
					// none. That final value goes into the slip header built below.
					var orderQty = 1
					for (index in 0 until size) {
						val detail = detailList.get(index).asJsonObject
						val values = ContentValues()
						orderQty = if (detail.has("OldQty")) {
							detail.get("OldQty").asString.toInt()
						} else {
							1
						}
						val subCol2 = if (detail.has("SubCol2")) detail.get("SubCol2").asString else ""
						// First character marks the row kind ('H' opens a group, 'L' belongs to one), the rest is the group key
						val rowKind = subCol2.firstOrNull() ?: ' '
						// For example "H07" gives kind 'H' and key "07", so a later "L07" joins
						// it; a one-character "H" gives the key "".
						val groupKey = if (subCol2.length > 1) subCol2.substring(1) else ""
						if (subCol2.isNotBlank()) {
							values.put("LINK", subCol2)
						}
						if (detail.has("SerNo")) {
							values.put("SERNO", detail.get("SerNo").asString)
						}
						if (detail.has("Price")) {
							// toLong accepts only whole numbers, so a price like "1000.5" throws
							// and fails the step.
							values.put("MM_SCOST", detail.get("Price").asString.toLong())
						} else {
							values.put("MM_SCOST", detail.get("OrderAmt").asString.toLong())
						}
						if (detail.has("ServiceAmt")) {
							// The amount is parsed as a double and truncated: "0.5" becomes 0 and
							// stores "", while "1500.0" keeps the original text.
							if (detail.get("ServiceAmt").asString.toDouble().toInt() > 0) {
								values.put("SERVICE", detail.get("ServiceAmt").asString)
							} else {
								values.put("SERVICE", "")
							}
						} else {
							values.put("SERVICE", "")
						}
						if (detail.has("Qty")) {
							values.put("QTY", detail.get("Qty").asString)
						}
						if (detail.has("DcAmt")) {
							values.put("ITEMDC", detail.get("DcAmt").asString)
						}
						if (detail.has("FirstOrderDate")) {
							values.put("MM_FIRST_DATE", detail.get("FirstOrderDate").asString)
						}
						if (detail.has("ItemCode")) {
							values.put("MM_CODE", detail.get("ItemCode").asString)
						}
						if (detail.has("ItemName")) {
							values.put("MM_LNM", detail.get("ItemName").asString)
							detail.get("ItemName").asString
						}
						values.put("MM_TRGYN", "1")
						values.put("MM_TAXDIV", "1")
						values.put("MM_VATRATE", "10")
						values.put("EXT1", "")
						values.put("EXT2", "SERVER_RESTORE")
						values.put("MEMO", "")
						values.put("MM_ITEMSALETYPE", "0")
						values.put("MM_BASETIME", "0")
						values.put("MM_ADDTIME", "0")
						values.put("MM_OVERAMT", "0")
						values.put("MM_FEERATE", "0")
						values.put("MM_SVRDIV", "1")
						values.put("MM_POINTDIV", ServerDataStore.queryItemField(detail, "MM_POINTDIV"))
						values.put("MM_DCDIV", "1")
						values.put("MM_REFUNDDIV", "1")
						values.put("MM_DLVDIV", "1")
						values.put("MM_EXCEPTDIV", "1")
						values.put("MM_ORDDIV", "1")
						values.put("MM_STOCKQTY", 1)
						values.put("MM_CTCODE", "")
						values.put("MM_OPENDIV", ServerDataStore.queryItemField(detail, "MM_OPENDIV"))
						values.put(
							"MM_STOCKDIV",
							if (ServerDataStore.queryItemField(detail, "MM_OPENDIV") != "T") "1" else "2"
						)
						// The VAT is computed from the cost, quantity, the fixed rate "10" and the
						// tax flags already put in values, so it needs QTY and MM_SCOST set first;
						// vatamt is taken from the result map.
						val vatInfo = VatCalculator.calculate(
							ServerDataStore.appPrefs,
							values.getAsString("MM_SCOST"),
							values.getAsString("QTY"),
							values.getAsString("MM_VATRATE"),
							values.getAsString("MM_TRGYN"),
							values.getAsString("MM_TAXDIV")
						)
						values.put("VATAMT", vatInfo["vatamt"].toString())
						// Group header rows are option kind "1"; every other row, including plain
						// ones, is "2".
						if (rowKind == 'H') {
							values.put("MM_OPTDIV", "1")
						} else {
							values.put("MM_OPTDIV", "2")
						}
						// Header rows go to details and are remembered by key, group rows go into
						// their header through appendSetItem, and rows of any other kind go to
						// details directly.
						when (rowKind) {
							'H' -> {
								values.put("MM_ORDQTY", orderQty)
								groupRows[groupKey] = values
								details.add(values)
							}

							'L' -> {
								// An 'L' row is dropped, with only a log line, when no 'H' row
								// with its key came earlier in this order, so row order in the
								// reply matters.
								val groupRow = groupRows[groupKey]
								if (groupRow != null) {
									ServerDataStore.appendSetItem(groupRow, values)
								} else {
									DebugLog.write()
								}
							}

							else -> details.add(values)
						}
					}
					val paymentList = ServerDataStore.pendingItems
					// pendingItems is shared ServerDataStore state, cleared here before each order
					// so no earlier order's items reach saveOrder.
					paymentList.clear()
					// "02" whenever OrderNo is non-empty, since the suffix is then non-empty; "01"
					// only for an empty OrderNo.
					val orderType = if (orderSuffix != "") "02" else "01"
					val prefs = ServerDataStore.appPrefs
					val devNo = prefs.getString("pos", "100")!!
					"서버 데이터 저장하기 [START], devNo: $devNo"
					DebugLog.write()
					// The table is marked before the slip is built, using the floor and table from
					// the order's header fields.
					ServerDataStore.updateTableStatus(floorNum!!, tableCode!!, floorName!!, tableName!!, orderDate)
					DebugLog.write()
					DebugLog.write()
					// Each builder feeds the next: the details go into the header, and saveOrder
					// receives details, header, print lines and the cleared pending list, keyed by
					// orderNo.
					val slipDetails = OrderSlipBuilder.buildOrderDetails(prefs, details, orderDate, floorNum, tableCode)
					DebugLog.write()
					val slipHeader = OrderSlipBuilder.buildOrderHeaderForNames(
						prefs, slipDetails, "", orderQty, 1, orderSuffix, floorNum, tableCode, floorName, tableName
					)
					DebugLog.write()
					val printList = OrderPrintBuilder.buildOrderLines(
						1, "00001", orderType, "", "", "$floorName-$tableName", orderDate, details
					)
					DebugLog.write()
					val userId = prefs.getString("userid", "SYS")!!
					val posNo = prefs.getString("pos", "100")!!
					val device = "POS:$posNo"
					val result = ServerDataStore.dbHelper.saveOrder(
						prefs, slipDetails, slipHeader, printList, paymentList, userId, device, orderDate, orderNo
					)
					DebugLog.write()
					// Only the text before the first "-" is compared, so "success-…" counts as
					// stored; any other reply is logged as a failure and the loop goes on to the
					// next order.
					if (result.split("-")[0] == "success") {
						ServerDataStore.logDownloadError("[서버] 테이블주문등록.성공")
					} else {
						ServerDataStore.logDownloadError("[서버] 테이블주문등록.실패")
					}
					details.size
					DebugLog.write()
				}
				DebugLog.write()
			}

			"InsertPrintData" -> {
				// Each printer entry is saved twice: as JSON-derived values through
				// savePrinterSettings and as a positional field list through insertPrinter.
				val data = response.getAsJsonArray("PrintData") ?: JsonArray()
				for (element in data) {
					val item = element.asJsonObject
					val fields = ArrayList<String>()
					// Adding at indices in order is the same as appending, so the index of each
					// field matches its position in the list handed to the builders below.
					fields.add(0, item.get("PrnCode").asString)
					fields.add(1, item.get("PrnName").asString)
					fields.add(2, item.get("ConnType").asString)
					fields.add(3, item.get("PosNo").asString)
					// The connection type decides where Com_IP lands: index 4 (with Baud_Prot at
					// 5) for Ethernet, 6 for USB, 7 (with Baud_Prot at 8) for serial, and 9 for
					// Bluetooth. Unknown types leave 4–9 empty and get empty ContentValues.
					when (item.get("ConnType").asString) {
						"USB" -> {
							fields.add(4, "")
							fields.add(5, "")
							fields.add(6, item.get("Com_IP").asString)
							fields.add(7, "")
							fields.add(8, "")
							fields.add(9, "")
						}

						"시리얼" -> {
							fields.add(4, "")
							fields.add(5, "")
							fields.add(6, "")
							fields.add(7, item.get("Com_IP").asString)
							fields.add(8, item.get("Baud_Prot").asString)
							fields.add(9, "")
						}

						"이더넷" -> {
							fields.add(4, item.get("Com_IP").asString)
							fields.add(5, item.get("Baud_Prot").asString)
							fields.add(6, "")
							fields.add(7, "")
							fields.add(8, "")
							fields.add(9, "")
						}

						"BLUETOOTH" -> {
							fields.add(4, "")
							fields.add(5, "")
							fields.add(6, "")
							fields.add(7, "")
							fields.add(8, "")
							fields.add(9, item.get("Com_IP").asString)
						}

						else -> for (slot in 4..9) fields.add(slot, "")
					}
					fields.add(10, "1")
					fields.add(11, "POS")
					fields.add(12, item.get("LineUp").asString)
					val delFlag = item.get("DelFlag")
					fields.add(13, if (delFlag != null && delFlag !is JsonNull) "N" else "Y")
					fields.add(14, "")
					// Each of the first four characters is one flag, e.g. "YNYN" means receipt Y,
					// kitchen N, bill Y, delivery N; a shorter string fills the missing flags with
					// "N".
					val options = item.get("SubCol3").asString ?: ""
					val receiptYn = options.getOrNull(0)?.toString() ?: "N"
					val kitchenYn = options.getOrNull(1)?.toString() ?: "N"
					val billYn = options.getOrNull(2)?.toString() ?: "N"
					val deliveryYn = options.getOrNull(3)?.toString() ?: "N"
					fields.add(15, receiptYn)
					fields.add(16, kitchenYn)
					fields.add(17, billYn)
					fields.add(18, deliveryYn)
					// The boolean flags are added to item before toContentValues reads it, so the
					// converted printer values include them.
					item.addProperty("receiptYN", receiptYn == "Y")
					item.addProperty("kitchenYN", kitchenYn == "Y")
					item.addProperty("billYN", billYn == "Y")
					item.addProperty("deliveryYN", deliveryYn == "Y")
					val printerValues = PrinterJson.toContentValues(item)
					ServerDataStore.savePrinterSettings(printerValues, item.get("ConnType").asString)
					val settingValues = when (item.get("ConnType").asString) {
						"USB" -> PrinterContentValues.buildUsbPosValues(fields)
						"시리얼" -> PrinterContentValues.buildSerialPosValues(fields)
						"이더넷" -> PrinterContentValues.buildIpPosValues(fields)
						"BLUETOOTH" -> PrinterContentValues.buildPosValues(fields)
						else -> ContentValues()
					}
					PrinterSettings.insertPrinter(settingValues)
				}
				DebugLog.write()
			}

			"InsertItemImageData" -> {
				val data = response.getAsJsonArray("ItemImageData") ?: JsonArray()
				val records = ArrayList<TableRecord>()
				for (element in data) {
					val item = element.asJsonObject
					val prefs = ServerDataStore.appPrefs
					// toString gives the JSON text with its quotes, and replace strips every
					// double quote from it.
					val itemCode = item.get("ItemCode").toString().replace("\"", "")
					// Only items that already exist locally (the row has MM_CODE) get an image
					// row; codes not found are skipped.
					if (ServerDataStore.dbHelper.selectRow(ItemQueries.getItemCodeQuery(prefs, itemCode), null)
							.containsKey("MM_CODE")
					) {
						val values = ContentValues()
						values.put("MM_BRAND", prefs.getString("brand", "99999999")!!)
						values.put("MM_STORE", prefs.getString("store", "")!!)
						values.put("MM_CODE", item.get("ItemCode").toString().replace("\"", ""))
						values.put("MM_IMG1", item.get("ImagePath").toString().replace("\"", ""))
						records.add(TableRecord(values, "MST_ITEM"))
					}
				}
				if (records.isNotEmpty()) {
					val userId = ServerDataStore.appPrefs.getString("userid", "SYS")!!
					ServerDataStore.dbHelper.saveList(userId, records)
					DebugLog.write()
				}
				DebugLog.write()
			}

			"InsertOrderMsgData" -> {
				val data = response.getAsJsonArray("OrderMsgData") ?: JsonArray()
				val records = ArrayList<TableRecord>()
				// Messages get sort numbers 0, 1, 2… in the order the reply lists them.
				var sort = 0
				for (element in data) {
					val item = element.asJsonObject
					val prefs = ServerDataStore.appPrefs
					val values = ContentValues()
					values.put("COM_BRAND", prefs.getString("brand", "99999999")!!)
					values.put("COM_STORE", prefs.getString("store", "")!!)
					values.put("COM_GRCD", "MEMODOC")
					values.put("COM_CODE", item.get("OrderMsgCode").asString)
					values.put("COM_NAME", item.get("Msg").asString)
					values.put("COM_DT1", "")
					values.put("COM_DT2", "")
					values.put("COM_DT3", "")
					values.put("COM_DT4", "")
					values.put("COM_DT5", "")
					values.put("COM_INT1", "0")
					values.put("COM_INT2", "0")
					values.put("COM_INT3", "0")
					values.put("COM_INT4", "0")
					values.put("COM_INT5", "0")
					values.put("COM_DBL1", "0")
					values.put("COM_DBL2", "0")
					values.put("COM_DBL3", "0")
					values.put("COM_DBL4", "0")
					values.put("COM_DBL5", "0")
					values.put("COM_DOC", "")
					values.put("COM_SORT", sort++)
					val delFlag = item.get("DelFlag")
					values.put("COM_USEYN", if (delFlag != null && delFlag !is JsonNull) "N" else "Y")
					values.put("COM_SENDYN", "N")
					values.put("COM_INDT", DateHelper.formatNow())
					values.put("COM_INID", prefs.getString("userid", "SYS")!!)
					values.put("COM_UPDT", DateHelper.formatNow())
					values.put("COM_UPID", prefs.getString("userid", "SYS")!!)
					records.add(TableRecord(values, "MST_COMMON"))
					values.toString()
					DebugLog.write()
				}
				if (records.isNotEmpty()) {
					val userId = ServerDataStore.appPrefs.getString("userid", "SYS")!!
					ServerDataStore.dbHelper.saveList(userId, records)
					DebugLog.write()
				}
				DebugLog.write()
			}

			"InsertCustData" -> {
				val data = response.getAsJsonArray("CustData") ?: JsonArray()
				val records = ArrayList<TableRecord>()
				for (element in data) {
					val item = element.asJsonObject
					val prefs = ServerDataStore.appPrefs
					val values = ContentValues()
					item.toString()
					DebugLog.write()
					values.put("MC_BRAND", prefs.getString("brand", "99999999")!!)
					values.put("MC_STORE", prefs.getString("store", "")!!)
					// A missing field becomes "" (or 0 for the numeric ones) instead of null.
					values.put("MC_CODE", (PaymentMessages.getJsonString(item, "CustCode") ?: ""))
					values.put("MC_NAME", (PaymentMessages.getJsonString(item, "CustName") ?: ""))
					val custType = (PaymentMessages.getJsonString(item, "CustType") ?: "")
					// The two named customer types map to 1 and 2; any other or missing type maps
					// to 0.
					values.put("MC_DIV", if (custType == "우수") 1 else if (custType == "VIP") 2 else 0)
					values.put("MC_GRPCD", "")
					values.put("MC_PHON", (PaymentMessages.getJsonString(item, "HandPhone") ?: ""))
					values.put("MC_HAND", (PaymentMessages.getJsonString(item, "CardNo") ?: ""))
					values.put("MC_FAX", "")
					values.put("MC_MAIL", (PaymentMessages.getJsonString(item, "Email") ?: ""))
					values.put("MC_BDT", DateHelper.normalizeKoreanDate((PaymentMessages.getJsonString(item, "Birth") ?: "")))
					values.put("MC_BSID", "")
					values.put("MC_BSNM", "")
					values.put("MC_CEO", "")
					values.put("MC_UPTE", "")
					values.put("MC_JONG", "")
					values.put("MC_POST", "")
					values.put("MC_ADD1", (PaymentMessages.getJsonString(item, "Addr") ?: ""))
					values.put("MC_ADD2", "")
					values.put("MC_SMSYN", "N")
					values.put("MC_MAILYN", "N")
					values.put("MC_CASHISSUENO", "")
					values.put("MC_IMG", "")
					values.put("MC_DOC", (PaymentMessages.getJsonString(item, "Memo") ?: ""))
					// RemainPoint fills both the balance and the saved points, while used points
					// start at 0.0.
					values.put("MC_BAL_P", (PaymentMessages.getJsonInteger(item, "RemainPoint") ?: 0))
					values.put("MC_USE_P", 0.0)
					values.put("MC_SAVE_P", (PaymentMessages.getJsonInteger(item, "RemainPoint") ?: 0))
					values.put("MC_VISITCNT", (PaymentMessages.getJsonInteger(item, "VisitCnt") ?: 0))
					values.put("MC_VISITDT", "")
					values.put("MC_LIMIT_AMT", 0.0)
					values.put("MC_BAL_AMT", 0.0)
					values.put("MC_OCC_AMT", 0.0)
					values.put("MC_RCV_AMT", 0.0)
					values.put("MC_PBAL_AMT", 0.0)
					values.put("MC_POCC_AMT", 0.0)
					values.put("MC_PRCV_AMT", 0.0)
					// Unlike the other tables, here any non-empty DelFlag text marks the customer
					// unused, and an absent one keeps it in use.
					values.put("MC_USEYN", if ((PaymentMessages.getJsonString(item, "DelFlag") ?: "").length == 0) "Y" else "N")
					values.put("MC_SENDYN", "N")
					values.put("MC_TRGYN", "N")
					values.put("MC_GENDER", DateHelper.genderToEnglish((PaymentMessages.getJsonString(item, "Sex") ?: "")))
					val inDate = DateHelper.normalizeDateTime((PaymentMessages.getJsonString(item, "InDate") ?: ""))
					// MC_INDT is left out of the row when InDate normalises to an empty string.
					if (inDate.length > 0) {
						values.put("MC_INDT", inDate)
					}
					values.put("MC_INID", prefs.getString("userid", "SYS")!!)
					values.put("MC_UPID", prefs.getString("userid", "SYS")!!)
					records.add(TableRecord(values, "MST_CUSTOMER"))
					values.toString()
					DebugLog.write()
				}
				if (records.isNotEmpty()) {
					val userId = ServerDataStore.appPrefs.getString("userid", "SYS")!!
					ServerDataStore.dbHelper.saveList(userId, records)
					DebugLog.write()
				}
				DebugLog.write()
			}

			"InsertCustSellData" -> {
				val data = response.getAsJsonArray("CustSellData") ?: JsonArray()
				// The whole sales array is handed to saveSaleData in one call.
				ServerDataStore.saveSaleData(data)
				DebugLog.write()
			}

			else -> DebugLog.write()
		}
	}
	// endregion

	// region Auth check and file access
	fun checkAuthentication() {
		// Makes sure an auth key exists, then, if an auth number and a store code are saved, posts
		// them with the key to AUTH_CHECK.
		DebugLog.write()
		val pref = preferences
		// A key is created only when none is stored yet: the value returned by d_2.l is saved, and
		// later runs reuse it.
		if (pref.getString("unionAuthKey", "").toString().length == 0) {
			val key = com.bumptech.glide.d_2.l(this)
			val editor = pref.edit()
			editor.putString("unionAuthKey", key)
			DebugLog.write()
			editor.apply()
		}
		// Without an auth number or a store code there is nothing to check, so the start is
		// scheduled again and no request is sent.
		if (pref.getString("unionAuthNo", "").toString().length == 0 || AppUtils.getStoreCode(pref).length == 0) {
			scheduleStart()
			return
		}
		// The loading overlay, shown with no message while the check runs.
		saveReceivedData(this, "")
		val url = PosSync.endpointUrl("AUTH_CHECK")
		val headers = HashMap<String, String>()
		val requestBody = JsonObject()
		val authNo = pref.getString("unionAuthNo", "").toString()
		val storeCode = AppUtils.getStoreCode(pref)
		val authKey = pref.getString("unionAuthKey", "").toString()
		requestBody.addProperty("AuthNo", authNo)
		requestBody.addProperty("StoreCode", storeCode)
		requestBody.addProperty("AuthKey", authKey)
		// The log gets a deep copy with the key masked, so the real request body keeps the actual
		// key.
		val loggedBody = requestBody.deepCopy().apply { addProperty("AuthKey", "****") }
		logAlert("$logPrefix [API-프로그램 인증 체크] 요청전문: $loggedBody")

		// The reply goes to AuthCheckCallback along with ResponseAction 11, the store code and the
		// auth number that were sent.
		HttpClient().post(url, headers, requestBody, AuthCheckCallback(ResponseAction(11), this, storeCode, authNo, 1))
	}

	fun requestFileAccess() {
		// isExternalStorageManager needs Android 11 or later. Without all-files access, alert 9876
		// asks for it and no permission request is made yet.
		if (!Environment.isExternalStorageManager()) {
			CustomActivity.showAlert(
				this,
				9876,
				"UNION LITE 기능 사용을 위해\n모든 파일에 대한 접근을 허용해주세요.",
				getRepository().notice(),
				showConfirm = true,
				showCancel = false
			)
		} else {
			// The permission set depends on the SDK level, and the result returns to
			// onRequestPermissionsResult under permissionRequestCode.
			ActivityCompat.requestPermissions(
				this,
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) requiredPermissionsApi31
				else requiredPermissions,
				permissionRequestCode
			)
		}
	}
	// endregion

	/** After the permissions: the newest version on the server (VERSION_CHECK); ResponseTask kind 0 goes on to checkAuthentication. */
	fun checkVersion() {
		// Unlike updateAuth, this request carries the Authorization header built from preferences.
		val headers = hashMapOf("Content-Type" to "application/json", "Authorization" to AppUtils.getAuthorization(preferences))
		val requestBody = JsonObject().apply {
			addProperty("AppCode", "ANDROID_POS")
			addProperty("ReleaseType", "REAL")
			addProperty("UpdateType", "MANUAL")
		}
		logAlert("$logPrefix [API-버전체크] 요청전문: $requestBody")
		// ResponseTask kind 0 is posted to mainHandler, so the reply is handled on the main
		// thread.
		HttpClient().post(PosSync.endpointUrl("VERSION_CHECK"), headers, requestBody) { result ->
			mainHandler.post(app.payment.ResponseTask(result as HashMap<*, *>, 0, this))
		}
	}

	// region Fragment and UI helpers
	private fun initializeBinding(): ConstraintImageBinding =
		ConstraintImageBinding.inflate(layoutInflater)

	fun initializeMainFragment(): PhoneAuthFragment = PhoneAuthFragment()

	fun showMainFragment() {
		DebugLog.write()
		// commitNow throws once state is saved, so nothing is done while finishing, destroyed or
		// after onSaveInstanceState.
		if (!isFinishing && !isDestroyed && !supportFragmentManager.isStateSaved) {
			val transaction = supportFragmentManager.beginTransaction()
			if (mainFragment.isAdded) {
				transaction.show(mainFragment)
			} else {
				transaction.add(R.id.fragment_content, mainFragment, fragmentTag)
			}
			// commitNow runs the transaction synchronously, so the fragment's view exists before
			// its binding is read below.
			transaction.commitNow()
			val fragment = mainFragment
			// Only the first auth section stays visible; the other four sections are hidden before
			// the fade-in plays.
			fragment.authStarted = true
			(fragment.binding!!.selectedStartDate as AuthLayoutBinding).root.visibility = View.VISIBLE
			(fragment.binding!!.selectedEndDate as InputRowBinding).root.visibility = View.GONE
			(fragment.binding!!.monthList as StartLayoutBinding).root.visibility = View.GONE
			(fragment.binding!!.startSelectableDate as PhoneInputBinding).root.visibility = View.GONE
			(fragment.binding!!.endSelectableDate as View).visibility = View.GONE
			fragment.playFadeIn()
		}
	}

	/** Order POS without the main POS's address, or with this tablet's POS number wrong: back to the login. */
	/**
	 * The main POS's start check: returns, then sales, that never reached the server go out
	 * first; callback hears true once nothing is left unsent.
	 */
	fun startInitialization(callback: AuthUpdateCallback) = InitCheckCoroutine(this, callback, null).start()

	/**
	 * Both cases go back through scheduleStart, one second later.
	 */
	fun onMainPosIpMissing() = scheduleStart()

	fun onPosAuthInvalid() = scheduleStart()

	/**
	 * The same overlay call as saveReceivedData; it is shown on the activity passed in, not
	 * necessarily on this one.
	 */
	fun showProgressDialog(activity: CustomActivity, message: String) = showOverlayWithMessage(activity, message)

	/** The loading overlay (showOverlayWithMessage), as the auth check and the main screen's start show it. */
	fun saveReceivedData(activity: CustomActivity, message: String) = showOverlayWithMessage(activity, message)

	fun scheduleStart() {
		DebugLog.write()
		// Every call posts its own runnable with a fresh handler, so two calls within a second run
		// InitializationRunnable kind 0 twice.
		Handler(Looper.getMainLooper()).postDelayed(InitializationRunnable(this, 0), 1000L)
	}

	fun fetchFcmToken() {
		// The saved token is cleared first, so the read below returns "" and a fresh token is
		// always requested from Firebase.
		preferences.edit().putString("token", "").apply()
		val pref = preferences
		val currentToken = pref.getString("token", "")!!
		if (currentToken == "") {
			val tokenCallback = TokenCallback(ResponseAction(11), this, 0)
			// A new token is saved only on success, but TokenCallback hears the success flag
			// either way, so a failed fetch still moves the flow on.
			FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
				if (task.isSuccessful) {
					preferences.edit().putString("token", task.result).apply()
				}
				logAlert("$logPrefix FCM 토큰 수신: ${task.isSuccessful}")
				tokenCallback.onResult(task.isSuccessful)
			}
		} else {
			requestFileAccess()
		}
	}

	// endregion

	// region Startup and receive handling
	fun requestIgnoreBatteryOptimizations() {
		// The system dialog asks to exempt this package from battery optimisation, and the user's
		// answer returns through settingsLauncher.
		val intent = Intent().apply {
			action = "android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS"
			data = Uri.parse("package:$packageName")
		}
		settingsLauncher.launch(intent)
	}

	fun startMainActivity() {
		// The main activity is started first; the overlay then covers this screen and
		// InitializationRunnable kind 2 runs two seconds later.
		startActivity(Intent(this, ActivityMainT::class.java))
		saveReceivedData(this, "")
		Handler(Looper.getMainLooper()).postDelayed(
			InitializationRunnable(this, 2),
			2000L
		)
	}

	/**
	 * Fetches dataTypes[index] and stores it. The next step is decided by DataRequestListener,
	 * which holds the array and index. An index at or past the end, including an empty array,
	 * opens the main activity instead.
	 */
	fun sendNextDataRequest(index: Int, dataTypes: Array<String>) {
		if (index >= dataTypes.size) {
			startMainActivity()
		} else {
			val type = dataTypes[index]
			val listener = DataRequestListener(this, dataTypes, index, type)
			// Only InsertOrderSlipData goes to TABLE_ORDER_LIST_DETAIL; every other type, listed
			// or not, goes to ALL_DATA.
			val url = when (type) {
				"InsertItemData", "InsertDetailOptionData", "InsertGrpData",
				"InsertTableData", "InsertTableFloorData" -> {
					PosSync.endpointUrl("ALL_DATA")
				}

				"InsertOrderSlipData" -> PosSync.endpointUrl("TABLE_ORDER_LIST_DETAIL")
				else -> PosSync.endpointUrl("ALL_DATA")
			}

			val headers = hashMapOf("Content-Type" to "application/json").apply {
				this["Authorization"] = AppUtils.getAuthorization(preferences)
			}
			// Start and end date are both today's yyyyMMdd, so the search covers the current day
			// only.
			val requestBody = JsonObject().apply {
				addProperty("PartnerID", AppUtils.getPartnerId(preferences))
				addProperty("StoreCode", AppUtils.getStoreCode(preferences))
				addProperty("AcceptIP", AppUtils.getAcceptIp(preferences))
				addProperty("AcceptCatalog", AppUtils.getAcceptCatalog(preferences))
				addProperty(
					"SearchStartDate",
					DateHelper.formatNow("yyyyMMdd")
				)
				addProperty(
					"SearchEndDate",
					DateHelper.formatNow("yyyyMMdd")
				)

				// InsertOrderSlipData sends no SearchType; types not listed here, such as
				// InsertTableFloorData and InsertOrderDetailData, send an empty one.
				when (type) {
					"InsertGrpData" -> addProperty("SearchType", "GrpData")
					"InsertDetailOptionData" -> addProperty("SearchType", "DetailOptionData")
					"InsertPrintData" -> addProperty("SearchType", "PrintData")
					"InsertOrderData" -> addProperty("SearchType", "OrderData")
					"InsertOrderSlipData" -> {}
					"InsertTableData" -> addProperty("SearchType", "TableData")
					"InsertItemData" -> addProperty("SearchType", "ItemData")
					"InsertItemImageData" -> addProperty("SearchType", "ItemImageData")
					"InsertOrderMsgData" -> addProperty("SearchType", "OrderMsgData")
					"InsertCustData" -> addProperty("SearchType", "CustData")
					"InsertCustSellData" -> addProperty("SearchType", "CustSellData")
					else -> addProperty("SearchType", "")
				}
			}

			logAlert("[API-서버 데이터 푸시 수신] 요청전문: $requestBody")
			HttpClient().post(url, headers, requestBody) { result ->
				val map = result as HashMap<*, *>
				logAlert("[API-서버 데이터 푸시 수신] 응답전문: " + map["data"])
				CoroutineScope(Dispatchers.IO).launch {
					// Parsing and storing run on an IO coroutine. Any exception, such as
					// non-string data, a missing CODE or a failing insert, turns into false
					// instead of crashing.
					val stored = try {
						val root = JsonParser.parseString(map["data"] as String).asJsonObject
						// A reply counts only when the HTTP state is "success" and CODE is
						// "S00000". A missing DATA object is passed on as empty, so nothing is
						// stored but the step still succeeds.
						if (map["state"] == "success" && root.get("CODE").asString == "S00000") {
							storeServerData(type, root.getAsJsonObject("DATA") ?: JsonObject())
							true
						} else false
					} catch (e: Exception) {
						logAlert("[API-서버 데이터 푸시 수신] 응답처리.오류: $e")
						false
					}
					// The outcome is passed back on the main thread: 1 after a stored step, 2
					// after a failure.
					CoroutineScope(Dispatchers.Main).launch {
						// As SyncCoroutine (stored) and the failure coroutine do: count the step, or tell the user.
						if (stored) {
							retryCount++
							listener.onResult(1)
						} else {
							CustomActivity.showToast(this@ActivityInitialization, "서버 데이터 푸시 수신 실패")
							listener.onResult(2)
						}
					}
				}
			}
		}
	}
	// endregion

	/** The tag the login fragment is added under (fragmentTag). */
	fun getLoginFragmentTag(): String = fragmentTag

	/** A line of the start's log (logAlert), as the sync continuations name it. */
	fun log(message: String) = logAlert(message)

	/** A line of the start's log (logAlert), as the returns re-upload names it. */
	fun logMessage(message: String) = logAlert(message)
	/** Order POS: the open-order sync with the main POS, started once the master sync has finished (OrderSyncTask). */
	@JvmField
	val authUpdateLazy = lazy { ActionChannel(preferences, getDbHelper()) }
}
