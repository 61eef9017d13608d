package app.order

import android.content.ContentValues
import android.content.SharedPreferences
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.os.Handler
import android.view.View
import app.binding.MainScreenBinding
import app.receipt.EnterPriceFragment
import app.receipt.KeypadFragment
import app.ui.ItemListAdapter2
import app.ui.SaleItemAdapter
import app.ui.base.CustomActivity
import app.ui.click.BehaviorRunnable
import app.ui.click.ClickListenerAdapter
import app.order2.PosOrderStore
import app.adapter.MultiRoleDispatcher
import app.pos.AppUtils
import app.download.SaleUtils
import app.util.AppUtils as UtilAppUtils
import app.base.BaseFragment
import app.log.DebugLog
import com.tellevex.unionlite.application.UnionApp
import java.util.ArrayList
import java.util.HashMap
import java.util.TreeMap

/**
 * 판매화면-후불
 */
class FtoFragment : BaseFragment() {

    companion object {
        var instance: FtoFragment? = null

        fun setClickListener(view: View, action: (View) -> Unit) {
            view.setOnClickListener(ClickListenerAdapter { action(it) })
        }

        /**
         * Adds one amount kind over all rows. An unknown apportionValue or an empty list returns
         * 0.
         */
        fun sumByType(apportionValue: String, items: ArrayList<ContentValues>): Int {
            var n = 0
            for (cv in items) {
                when (apportionValue) {
                    "total" -> {
                        // Rows with a non-empty LINK use the set total instead of the line total.
                        val amount = if (cv.getAsString("LINK") != null && cv.getAsString("LINK").length != 0) {
                            cv.getAsString("SETTOTAMT").toString().toDouble()
                        } else {
                            cv.getAsString("OD_TOTAMT").toString().toDouble()
                        }
                        // Each row is truncated before summing, so 1000.7 and 999.6 give 1999, not
                        // 2000.
                        n += amount.toInt()
                    }
                    "vat" -> {
                        // LINK 값이 없으면 세트 부가세 사용
                        val amount = if (cv.getAsString("LINK") != null || (cv.getAsString("LINK")?.length ?: 0) > 0) {
                            cv.getAsString("OD_VATAMT").toString().toDouble()
                        } else {
                            cv.getAsString("SETVATAMT").toString().toDouble()
                        }
                        n += amount.toInt()
                    }
                    "dc" -> {
                        // The discount sum is the cut, line and promotion discounts, each
                        // truncated separately.
                        n += cv.getAsString("OD_CUTDC").toString().toDouble().toInt() + cv.getAsString("OD_DCAMT").toString().toDouble().toInt() + cv.getAsString("OD_PRODC").toString().toDouble().toInt()
                    }
                    else -> {

                    }
                }
            }
            return n
        }

        fun reload(g: FtoFragment) {
            g.refreshTotals(false, true)
        }

        /**
         * 주문 결제 테이블 저장
         */
        fun saveOrderPayments(g: FtoFragment) {
            val rows = g.cachedLines
            val helper = g.dbHelper
            val prefs = g.prefs
            val brand = UtilAppUtils.getBrand(prefs)
            val store = UtilAppUtils.getStore(prefs)
            val fidx = UtilAppUtils.getFranchiseIndex(prefs).toString()
            val tidx = UtilAppUtils.getTerminalIndex(prefs).toString()
            val userId = UtilAppUtils.getUserId(prefs)

            var sqliteDatabase: SQLiteDatabase? = null
            try {
                // The handle is kept outside the try so the finally block can end the transaction.
                // It stays null if opening the database throws.
                val sqliteDatabase2: SQLiteDatabase = helper.dbHelper.writableDatabase
                sqliteDatabase = sqliteDatabase2
                sqliteDatabase2.beginTransaction()

                // Every payment row for this brand, store, franchise and terminal is deleted, then
                // rebuilt from cachedLines. An empty list therefore leaves no payment rows and
                // sets OH_INAMT to 0.
                sqliteDatabase2.delete(
                    "TR_ORDERP",
                    "OP_BRAND = ? AND OP_STORE = ? AND OP_FIDX = ? AND OP_TIDX = ?",
                    arrayOf(brand, store, fidx, tidx)
                )

                var sumOpPayamt = 0.0
                val it = rows.iterator()
                while (it.hasNext()) {

                    // The rows are changed in place: OLDORDER is dropped so it is not inserted as
                    // a column, and audit fields are added to the cached objects themselves.
                    val rowCv = it.next() as ContentValues
                    rowCv.remove("OLDORDER")
                    // A missing OP_PAYAMT counts as 0. For example, payments of 3000.0 and 2000.0
                    // give OH_INAMT 5000.0.
                    val opPayamt = rowCv.getAsDouble("OP_PAYAMT") ?: 0.0
                    sumOpPayamt += opPayamt

                    PosOrderStore.putAuditByPrefix("TR_ORDERP", rowCv, userId, SaleUtils.formatNow(null, 3))
                    sqliteDatabase2.insertOrThrow("TR_ORDERP", null, rowCv)
                }

                val updateCv = ContentValues().apply {
                    put("OH_INAMT", sumOpPayamt)
                }
                val updateCount = sqliteDatabase2.update(
                    "TR_ORDERH",
                    updateCv,
                    "OH_BRAND = ? AND OH_STORE = ? AND OH_FIDX = ? AND OH_TIDX = ?",
                    arrayOf(brand, store, fidx, tidx)
                )

                // Exactly one header row must match. Zero or several matches throw before
                // setTransactionSuccessful, so the delete and inserts are rolled back.
                if (updateCount != 1) {
                    throw SQLiteException("TR_ORDERH update fail: $updateCount")
                }

                sqliteDatabase2.setTransactionSuccessful()
            } catch (je: Exception) {
                DebugLog.logError()
            } finally {

                // endTransaction is called only when a transaction was actually begun.
                if (sqliteDatabase?.inTransaction() == true) {
                    sqliteDatabase.endTransaction()
                }
            }

            return
        }
    }

    private val tag: String = FtoFragment::class.java.simpleName

    private val logTag: String = "[\ud310\ub9e4\ud654\uba74-\ud6c4\ubd88]"

    /**
     * Lazy so that layoutInflater is not read during construction, before the fragment is
     * attached.
     */
    private var binding2: Lazy<MainScreenBinding2> = lazy { MainScreenBinding2.inflate(layoutInflater) }

    private var selectedGroupIndex: Int = -1

    private var extraText: String? = ""

    private var duplicateMap: TreeMap<Any?, Any?> = TreeMap()

    private var saleList = arrayListOf<ContentValues>()

    private var items = arrayListOf<ContentValues>()

    private var saveList = arrayListOf<ContentValues?>()

    private var checkedItem = arrayListOf<ContentValues>()

    private var cachedLines = arrayListOf<ContentValues>()
    private val workList = arrayListOf<ContentValues>()
    private val tempList = arrayListOf<ContentValues>()
    private val codeMap = hashMapOf<String, String>()
    private var rowValues: ContentValues = ContentValues()
    private var pageNum: Int = 1

    private var headerPrefix: String? = ""
    private var orderNo: String? = "00001"
    private val sequencePrefix: String? = "1"

    private var orderSeq: String? = "1"
    private var cartCache: String? = ""
    private var checkoutState: Int = 1
    private var cartItems: String? = ""
    private val headerValues: ContentValues? = ContentValues()

    private val list = arrayListOf<ContentValues?>()

    private val prefs: SharedPreferences = UnionApp.getInstance().getPrefs()
    private val dbSettings: AppUtils = UnionApp.getInstance().getStrings()
    private val dbHelper: PosOrderStore = UnionApp.getInstance().getCache()

    private var lazyHelper: Lazy<KlayHelper> = lazy { KlayHelper(this) }
    private var lazyTwo: Lazy<RestClient> = lazy { RestClient(requireActivity()) }
    private val dispatcher: MultiRoleDispatcher = MultiRoleDispatcher(11)

    var currentStatus = 1
    private var pageNo: Boolean = true
    private var paramMap: HashMap<String, Any> = hashMapOf()
    private val cache: HashMap<String, ArrayList<ContentValues>> = hashMapOf()
    private var selectedPosition: Int = -1
    private val orderparams: ArrayList<MutableMap<String, String>> = arrayListOf()
    private val headList: ArrayList<ContentValues> = arrayListOf()
    private val storage: ContentValues = ContentValues()
    private val detailList: ArrayList<ContentValues> = arrayListOf()
    private val lineList: ArrayList<ContentValues> = arrayListOf()

    private val allRetryCount: Int = 3

    /**
     * 메뉴 분류 갯수
     */
    private var itemCategoryCount: Int = 1

    private val lazyThree: Lazy<MainScreenBinding> = lazy { MainScreenBinding.inflate(layoutInflater) }
    private val lazyFour: Lazy<MainScreenBinding> = lazy { MainScreenBinding.inflate(layoutInflater) }

    private val lazyFive: Lazy<BindingModel> = lazy { BindingModel(this) }

    private var lazySix: Lazy<KlayHelper> = lazy { KlayHelper(this) }
    /**
     * Activity result launchers must be registered before the fragment is created, which is why
     * this is done in a field initializer rather than in a lifecycle callback.
     */
    private val activityLauncher = registerForActivityResult(
        c0.G_2(2), SecondaryActivityResultHandler(this, 0)
    ) as c0.o_2

    private val handler = Handler()

    private val runnable = BehaviorRunnable(25, this)
    private lateinit var itemSelectListAdapter: SaleItemAdapter

    private lateinit var itemGroupListAdapter: SaleItemAdapter


    private lateinit var itemListAdapter: SaleItemAdapter

    private lateinit var binding: MainScreenBinding
    private lateinit var dialog: ItemListAdapter2

    private var currentTab: Int = 0

    private var _totalAmount: Double = 0.0
    private var _cardAmount: Double = 0.0
    private var _creditAmount: Double = 0.0
    private var _payAmount: Double = 0.0
    private var _baseAmount: Double = 0.0
    private var _cardAmount2: Double = 0.0
    private var _changeAmount: Double = 0.0

    //에딧텍스트 총금액소수점 감지
    private var isChanged: Int = 0
    private var listPosition: Int = 0
    private var groupPosition: Int = 0
    lateinit var customActivity: CustomActivity
    lateinit var currencyCode: String
    var isBusy: Boolean = false
    lateinit var text: String
    var originalHeight = 0
    var isKeyboardVisible = false
    lateinit var openPriceFrag: KeypadFragment
    lateinit var openPriceFragment: EnterPriceFragment

    /**
     * A second launcher is registered at construction with handler index 1. The init block runs
     * after the field initializers above, so it registers after activityLauncher.
     */
    init {
        registerForActivityResult(c0.G_2(2), SecondaryActivityResultHandler(this, 1))
    }

}
