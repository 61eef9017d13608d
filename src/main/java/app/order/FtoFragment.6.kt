package app.order

import android.content.ContentValues
import android.content.SharedPreferences
import android.database.sqlite.SQLiteException
import app.binding.MainScreenBinding
import app.calc.AmountCalculator
import app.callback.ResultCallback
import app.log.DebugLog
import app.mainpos.PrefsHolder
import app.mainpos.TableLockError
import app.order2.PosOrderStore
import app.payment.ResultDispatcher
import app.prefs.getBrand
import app.prefs.getFranchiseIndex
import app.prefs.getOrderType
import app.prefs.getStore
import app.prefs.getTerminalIndex
import app.prefs.getUserId
import app.query.QueryBuilder
import app.socket.FontConfig
import app.ui.ItemListAdapter2
import app.ui.SaleItemAdapter
import app.ui.base.BaseFragment
import app.ui.base.CustomActivity
import app.util.AppUtils
import com.bumptech.glide.d_2

class FtoFragment : BaseFragment() {

    var binding: MainScreenBinding? = null

    val logTag = "FtoFragment::class.java.simpleName"
    private val binding2: Lazy<PrefsHolder>

    private lateinit var activity: CustomActivity
    private val prefs: SharedPreferences
    private val items: ArrayList<ContentValues>
    private val pendingItems: ArrayList<ContentValues>
    private val pendingItems2: ArrayList<ContentValues>
    private val clearedItems: ArrayList<ContentValues>
    private var lastIndex = 0

    private var barcode: String? = ""
    private val dbHelper: PosOrderStore


    // ========================================
    // Data Members
    // ========================================
    private var defaultSeq: String? = null
    private var quantityMode = ""
    private var extras: HashMap<String, Any>
    private val cache: HashMap<String, Any>
    private lateinit var numbertext: String

    var dialog: ItemListAdapter2? = null

    lateinit var itemSelectListAdapter: SaleItemAdapter
    var itemCount = 0

    /**
     * On an order terminal (order type not 0) this asks the main POS over a socket to unlock the
     * table. Otherwise it clears the lock columns of the local MST_TABLE row and passes the update
     * result to callback.
     */
    fun unlockTable(callback: ResultCallback) {
        val prefs = prefs

        // 오더 단말기인 경우
        if (getOrderType(prefs) != 0) {
            val fidx = prefs.getInt("fidx", -1).toString().orEmpty()
            val tidx = prefs.getInt("tidx", -1).toString().orEmpty()
            // The lock time must be exactly 14 characters. A missing or non-string extra becomes
            // "" and takes the error branch below.
            var lockDate = (extras["tableLoadDate"] as? String)?.trim() ?: ""

            // 요청값 확인
            if (!fidx.isBlank() && !tidx.isBlank() && lockDate.length == 14) {
                // The overlay appears only once the request values pass. The else branch reports
                // false to callback without showing it.
                getParentActivity().showOverlayWithMessage(
                    getParentActivity(),
                    "메인포스의 테이블 잠금을 해제하고 있습니다."
                )
                showToast("$logTag [오더포스] 테이블 잠금 해제 요청: fidx=$fidx, tidx=$tidx, lockDate=$lockDate")

                // 서버 설정값 가져오기
                val adapter = binding2.value
                val handler = ResponseHandler(this, 0, callback)
                val prefs = adapter.sharedPreferences

                // These are read from the adapter's preferences, not the fragment's. pos defaults
                // to "100" and "100" is rejected, so an unset pos and a pos of 100 both stop here.
                // Only the first failing check's message is reported.
                val storeCode = prefs.getString("storeCode", "").toString().trim()
                val pos = prefs.getString("pos", "100").toString()

                // 설정값 누락 체크
                val error: String? = when {
                    storeCode.isBlank() -> "가맹점 정보가 저장되어 있지 않습니다."
                    pos.isBlank() -> "포스번호가 저장되어 있지 않습니다."
                    pos == "100" -> "주문포스에서만 원격 테이블 잠금 해제를 사용할 수 있습니다."
                    fidx.isBlank() -> "테이블 층 정보를 확인할 수 없습니다."
                    tidx.isBlank() -> "테이블 정보를 확인할 수 없습니다."
                    lockDate.length != 14 -> "테이블 잠금시각을 확인할 수 없습니다."
                    else -> null
                }

                if (error != null) {
                    handler.onResponse(TableLockError(error))
                } else {
                    // 메인포스 소켓 정보 설정
                    val ip = prefs.getString("orderSocketIp", "").toString()
                    // The port defaults to "7511". Non-numeric text gives null, which is rejected
                    // below along with values outside 1..65535.
                    val port = prefs.getString("dbSocketPort", "7511")!!.trim().toIntOrNull()

                    // 유효성 검사
                    val ipParts = ip.split(".")
                    val isValidIp = ipParts.size == 4 && ipParts.all { part ->
                        !part.isBlank() && part.length <= 3 &&
                                part.all { it.isDigit() } &&
                                part.toIntOrNull() in 0..255
                    }

                    if (!isValidIp) {
                        handler.onResponse(TableLockError("저장된 메인포스 IP주소가 올바르지 않습니다."))
                    } else if (port == null || port !in 1..65535) {
                        handler.onResponse(TableLockError("메인포스 연결 포트가 올바르지 않습니다."))
                    } else {
                        // storeCode를 다시 가져옴
                        val storeCode = prefs.getString("storeCode", "").toString().trim()
                        val pos = prefs.getString("pos", "100").toString()
                        val data = D4.i()
                        data.u("STORE_CODE", storeCode)
                        data.u("FIDX", fidx)
                        data.u("TIDX", tidx)
                        data.u("POS", pos)
                        data.u("TABLE_LOAD_DATE", lockDate)
                        val json = D4.i()
                        json.u("DIV", "MAIN_POS_TABLE_UNLOCK")
                        json.r("DATA", data)

                        // Socket 통신 실행
                        FontConfig(4).send(
                            ip,
                            port,
                            json.toString(),
                            ResultDispatcher(
                                handler,
                                adapter,
                                21
                            )
                        )
                    }
                }

            } else {
                val msg = "$logTag [오더포스] 테이블 잠금 해제 요청값 오류: fidx=$fidx, tidx=$tidx" +
                        ", lockDate=$lockDate"

                showToast(msg)
                callback.onResult(false)
                return
            }
        } else {
            // MST_TABLE INGYN 업데이트
            val table = ContentValues().apply {
                put("TB_INGYN", "N")
                put("TB_INGPOS", "")
                put("TB_INGDT", "")
                put("TB_SENDYN", "N")
                put("TB_BRAND", getBrand(prefs))
                put("TB_STORE", getStore(prefs))
                put("TB_FIDX", getFranchiseIndex(prefs).toString())
                put("TB_TIDX", getTerminalIndex(prefs).toString())

            }
            val userId = getUserId(prefs)

            // Success requires exactly one updated row. Zero rows, several rows or an
            // SQLiteException all report false.
            val success = try {
                val db = dbHelper.dbHelper.writableDatabase!!
                PosOrderStore.putUpdateAudit("MST_TABLE", table, userId, AppUtils.formatNow())
                val args = QueryBuilder.extractValues(table, "MST_TABLE")
                db.update(
                    "MST_TABLE",
                    table,
                    QueryBuilder.keyWhereClause("MST_TABLE"),
                    args
                ) == 1
            } catch (e: SQLiteException) {
                DebugLog.trace()
                false
            }
            callback.onResult(success)
        }
    }

    fun showOpenDate() {

        val prefs = prefs

        val sql2 = QueryBuilder.nextBillNumberQuery(prefs)

        defaultSeq = dbHelper.selectString(sql2)

        // Only an empty result becomes "00001". Any other value, null included, is shown as
        // returned.
        defaultSeq = when (defaultSeq) {
            "" -> {
                //"순번"에 오늘 개시기록이 없으면 '00001' 보여줘야 함
                "00001"
            }

            else -> {
                defaultSeq
            }
        }


        binding!!.cardValueSeven.setText(defaultSeq)

        // opendate is split 4/2/2 into "YYYY.MM.DD". Any length other than 8 leaves the field
        // blank.
        if (prefs.getString(
                "opendate",
                ""
            )!!.length == 8
        ) {
            binding!!.cardValueEight.setText(
                prefs.getString("opendate", "")!!.substring(0, 4) +
                        "." + prefs.getString("opendate", "")!!
                    .substring(4, 6) +
                        "." + prefs.getString("opendate", "")!!
                    .substring(6, 8)
            )
        } else {
            binding!!.cardValueEight.setText("")
        }
    }

    fun addItem(p: ContentValues, qtyInt: Int) {

        var qty = qtyInt


        //환불이면 수량 -1 해주기
        if (quantityMode == "2") {
            qty = qtyInt * (-1)
        }


        if (extras.containsKey("tableLoadDate")) {
            val tList =
                extras["tableLoadDate"] as String
        }

        // 수량을 합칠 수 있는 같은 품목의 위치
        val index = if (items.isNotEmpty()) {
            items.indexOfFirst { t ->
                !d_2.y(t) &&
                        !d_2.y(p) &&
                        !(t.containsKey("LINK") && d_2.p(t, "LINK").isNotEmpty()) &&
                        !t.containsKey("OLDQTY") &&
                        !(p.containsKey("LINK") && d_2.p(p, "LINK").isNotEmpty()) &&
                        !(t.containsKey("MEMO") && d_2.p(t, "MEMO").isNotEmpty()) &&
                        !(t.containsKey("SERVICE") && d_2.p(t, "SERVICE").isNotEmpty()) &&
                        d_2.F(t, p) ||
                        d_2.G(t, p)
            }
        } else {
            -1
        }

        when (index) {
            -1 -> {
                val itemClone = ContentValues().apply {
                    // p를 item에 복사
                    putAll(p)
                }

                // These keys are removed from p only after cloning. The new line keeps EXT1/EXT2
                // while the caller's values lose them.
                if (p.containsKey("EXT1")) p.remove("EXT1")
                if (p.containsKey("EXT2")) p.remove("EXT2")

                val map = AmountCalculator.calculate(
                    prefs,
                    p.get("MM_SCOST").toString(),
                    qty.toString(),
                    p.get("MM_VATRATE").toString(),
                    p.get("MM_TRGYN").toString(),
                    p.get("MM_TAXDIV").toString()
                )

                // TOTAMT and VATAMT come from qty, but QTY may be multiplied: LINKQTY "2" with qty
                // 3 stores QTY "6". A LINKQTY of null or "0" stores qty as is. applySetItemAmounts
                // receives the stored QTY.
                itemClone.run {
                    // 링크상품은 LINKQTY 만큼 수량을 곱한다
                    if (get("LINKQTY") != null && get("LINKQTY") != "0") {
                        put("QTY", (get("LINKQTY").toString().toInt() * qty).toString())
                    } else {
                        put("QTY", qty.toString())
                    }

                    put("ITEMDC", "0")

                    put("BILLDC", "0")
                    put("TOTAMT", map["totamt"].toString())
                    put("VATAMT", map["vatamt"].toString())

                    itemClone.applySetItemAmounts(get("QTY").toString().toInt())
                }
                // 신규 항목은 리스트의 가장 마지막에 추가
                items.add(itemClone)

                itemSelectListAdapter.j(items.size - 1)

                showToast("품목선택2 : ${itemClone["MM_LNM"]}, totalqty-${itemClone["QTY"]}, totamt-${map["totamt"]}, mm_catid-${itemClone["MM_CATID"]}, serNo: ${itemClone["SERNO"]}")

                val currentPosition = items.size - 1

                binding!!.cardList.h0(currentPosition)
            }

            else -> {
                val check = items[index]

                // Amounts are recalculated from the combined quantity rather than added: an
                // existing 2 plus 1 is priced as 3.
                var quantity = check["QTY"].toString().toInt()
                quantity += qty

                val map = AmountCalculator.calculate(
                    prefs,
                    check["MM_SCOST"].toString(),
                    quantity.toString(),
                    check["MM_VATRATE"].toString(),
                    check["MM_TRGYN"].toString(),
                    check["MM_TAXDIV"].toString()
                )

                check.put("QTY", quantity.toString())
                check.put("TOTAMT", (map["totamt"] as Double?).toString())
                check.put("VATAMT", map["vatamt"].toString())

                // setItem 수량 처리
                check.applySetItemAmounts(quantity)

                showToast("품목선택1 : item-${check["MM_LNM"]} , totalqty-${quantity} , totamt-${map["totamt"]}")


                itemSelectListAdapter.i(index)
                binding!!.cardList.h0(index)
            }
        }

        // This clears the entered number so the next entry starts empty.
        numbertext = ""

        binding!!.detailThree.text = numbertext
    }
}
