/*
 * Receives the results of activities launched from the cash receipt screen and turns them into
 * actions on the owning ReceiptService. A handler built with kind 0 handles the void screen's
 * result. Any other kind handles a payment VAN app's result, which owner.payMethodCode sends to
 * one per-VAN method. The KIS and KOVAN methods read the reply here, log a summary, and build a
 * positional field list that goes to saveAndPrint or, on a cancel, to the parent FragVoidAppr
 * before the owner is reset. The other methods unpack the intent extras and pass them to one of
 * the owner's handle methods, with "success" when the result is RESULT_OK or the "status" extra
 * when it is RESULT_CANCELED.
 */
package app.receipt

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import com.tellevex.unionlite.R
import app.download.CommonUtil
import app.download.SaleUtils
import app.download.SalesDataUtils
import app.log.DebugLog
import app.packet.FixedRecord
import app.packet.KisVanSpec
import app.packet.ReplyFrame
import app.util.AppUtils
import java.nio.charset.Charset
import app.receipt.ReceiptService as CashReceiptFragment2
import app.receipt.ReturnReceiptFragment as FragVoidAppr
import app.ui.base.CustomActivity
import java.util.Objects
import activityresult.ActivityResultListener

/**
 * kind is fixed when the handler is built, so each registered launcher always takes the same
 * route. The handler keeps no state of its own: every read and side effect goes through owner.
 */
class PaymentResultHandler(
        val owner: CashReceiptFragment2,
        val kind: Int) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(value: ActivityResult) {
        // kind 0 handles the void screen result, every other kind the VAN app result
        when (kind) {
            0 -> onActivityResultVoid(value as ActivityResult)
            else -> onActivityResultVan(value as ActivityResult)
        }
    }

    /**
     * Acts only when the result code is 8734, an Intent came back, and the parent fragment is a
     * FragVoidAppr. In every other case the result is dropped.
     */
    private fun onActivityResultVoid(activityResult: ActivityResult) {
        val data = activityResult.data
        data?.getIntExtra("reqeustCode", -1)
        DebugLog.trace()
        // data is null-checked before getBooleanExtra. The default of true means a result with no
        // "end" extra still finishes the void.
        if (activityResult.resultCode == 8734 && data != null && data.getBooleanExtra("end", true)) {
            val fragment = owner.parentFragment
            if (fragment is FragVoidAppr) {
                fragment.finishVoid()
            }
        }
    }

    /**
     * Returns early when no Intent came back. In that case this method leaves the overlay as it is
     * and no VAN method runs.
     */
    private fun onActivityResultVan(activityResult: ActivityResult) {
        DebugLog.trace()
        DebugLog.trace()
        val data = activityResult.data
        if (data == null) {
            DebugLog.trace()
            return
        }

        // Every extra is only turned to text for tracing. Nothing read in this loop affects later
        // steps. Bundle.get is deprecated, which is why the warning is suppressed.
        Objects.toString(data.extras)
        DebugLog.trace()
        val extras = data.extras
        if (extras != null) {
            for (key in extras.keySet()) {
                @Suppress("DEPRECATION")
                Objects.toString(extras.get(key))
                DebugLog.trace()
            }
        } else {
            DebugLog.trace()
        }
        // The overlay is dismissed before dispatch, so every VAN branch below starts with it
        // hidden.
        owner.getParentActivity().dismissOverlay()

        // the request kind selects which VAN app produced the result
        when (owner.payMethodCode) {
            0 -> onActivityResultKis(activityResult, data)
            1 -> onActivityResultKovan(activityResult, data)
            2 -> onActivityResultFixedRecord(activityResult, data)
            3 -> onActivityResultKftc(activityResult, data)
            4 -> onActivityResultSmartro(activityResult, data)
            5 -> onActivityResultKoces(activityResult, data)
            6 -> onActivityResultReplyFrame(activityResult, data)
            7 -> onActivityResultNice(activityResult, data)
            8 -> onActivityResultJtnet(activityResult, data)
            // A payMethodCode outside 0 to 9 matches no branch, so the result is dropped after the
            // overlay is dismissed.
            9 -> onActivityResultSpc(activityResult, data)
        }
    }

    /**
     * KIS reply. The parsed reply is stored on the owner, so both the success path and the failure
     * path read owner.KIS_VAN_SPEC rather than a local copy.
     */
    private fun onActivityResultKis(activityResult: ActivityResult, data: Intent) {
        // cancel defaults to false, so the result is treated as an approval unless the launcher
        // set this extra.
        val cancel = data.getBooleanExtra("cancel", false)
        // On TIRAMISU and later, the typed getParcelableExtra is used. Older releases use the
        // deprecated untyped call plus a cast. Both give null when "result" is absent.
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            data.getParcelableExtra("result", Intent::class.java)
        } else {
            @Suppress("DEPRECATION")
            data.getParcelableExtra<Parcelable>("result") as Intent?
        }

        // A result that is not OK, or has no inner Intent, skips the whole method, including the
        // pause at the end, because the try block sits inside this if.
        if (activityResult.resultCode == Activity.RESULT_OK && result != null) {
            // A new KisVanSpec replaces the owner's previous one before parsing, so no field from
            // an earlier transaction is carried into this reply.
            owner.KIS_VAN_SPEC = KisVanSpec()
            owner.KIS_VAN_SPEC.parse(result)
            // The non-null assertion throws if the KIS reply has no "outReplyCode" extra.
            val replyCode = result.getStringExtra("outReplyCode")!!
            // The trim predicate strips spaces and control characters, so " 0000 " counts as
            // success.
            if (replyCode.trim { it <= ' ' } == "0000") {
                val authData = owner.KIS_VAN_SPEC

                // This summary is used only for the logAlert call below.
                val sb = StringBuilder()
                sb.append("응답코드 : ").append(authData.replyCode).append('\n').
                append("응답메시지1 : ").append(authData.replyMessage1).append('\n').
                append("응답메시지2 : ").append(authData.replyMessage2).append('\n').
                append("단말기번호 : ").append(authData.terminalNo).append('\n').
                append("WCC : ").append(authData.wcc).append('\n').
                append("카드번호 : ").append(authData.cardNo).append('\n').
                append("카드브랜드 : ").append(authData.cardBrand).append('\n').
                append("할부개월 : ").append(authData.installment).append('\n').
                append("거래금액 : ").append(authData.tranAmount).append('\n').
                append("부가세액 : ").append(authData.vatAmount).append('\n').
                append("봉사료 : ").append(authData.serviceFee).append('\n').
                append("잔액 : ").append(authData.balance).append('\n').
                append("승인일자 : ").append(authData.approvalDate).append('\n').
                append("승인번호 : ").append(authData.approvalNo).append('\n').
                append("매입사코드 : ").append(authData.acquirerCode).append('\n').
                append("매입사명 : ").append(authData.acquirerName).append('\n').
                append("발급사코드 : ").append(authData.issuerCode).append('\n').
                append("발급사명 : ").append(authData.issuerName).append('\n').
                append("결제계좌번호 : ").append(authData.accountNo).append('\n').
                append("서명여부 : ").append(authData.signFlag).append('\n').
                append("VanKey : ").append(authData.vanKey).append('\n').
                append("거래일련번호 : ").append(authData.tranSerialNo).append('\n').
                append("가맹점번호 : ").append(authData.merchantNo).append('\n').
                append("키유효기간 : ").append(authData.keyExpiry).append('\n').
                append("결제수단 : ").append(authData.paymentMethod).append('\n').
                append("구매UserID : ").append(authData.buyerUserId).append('\n').
                append("OTC번호 : ").append(authData.otcNo).append('\n').
                append("멤버십바코드번호 : ").append(authData.membershipBarcode).append('\n').
                append("고객ID : ").append(authData.buyerUserId).append('\n').
                append("간편결제구분 : ").append(authData.easyPayType)
                owner.getParentActivity().logAlert("현금영수증[승인.취소]요청.응답결과: $sb")

                // The list is positional: masked card, approval number, amount, approval date plus
                // time, kind, message, serial, reply message, reply code, WCC, VAT, an empty slot,
                // merchant number, "KIS" and "0". Inserting a field shifts every later index.
                val myData = ArrayList<Any?>()
                myData.add(SalesDataUtils.maskAfterSixChars(authData.cardNo.toString()))
                myData.add(authData.approvalNo.toString())
                myData.add(authData.tranAmount.toString())
                // Only the date comes from the reply. The six HHmmss digits come from the device
                // clock at the moment the result is handled.
                myData.add(authData.approvalDate + SaleUtils.formatNow("HHmmss"))

                // The kind comes from the radio group: "01" when companyRadio is checked,
                // otherwise "00".
                var receiptKind = if (owner.binding!!.useTypeGroup.checkedRadioButtonId == R.id.companyRadio) "01" else "00"
                // This default is replaced in both branches below.
                var message = "소득공제(소비자) 취소"

                if (!cancel) {
                    message = if (receiptKind == "00")
                           "소득공제(소비자) 승인" else (if (receiptKind == "01")
                           "지출증빙(사업자) 승인" else "자진발급 승인")

                    // A card number equal to this fixed value forces kind "9" and the self-issued
                    // message. The same override is applied on the cancel path.
                    if (authData.cardNo.toString() == "0100001234") {
                        message = "자진발급 승인"
                        receiptKind = "9"
                    }
                } else {
                    if (receiptKind == "00") {
                        message = "소득공제(소비자) 취소"
                    } else if (receiptKind == "01") {
                        message = "지출증빙(사업자) 취소"
                    } else {
                        message = "자진발급 취소"
                    }

                    if (authData.cardNo.toString() == "0100001234") {
                        message = "자진발급 취소"
                        receiptKind = "9"
                    }
                }

                myData.add(receiptKind)
                myData.add(message)
                myData.add(authData.tranSerialNo.toString())
                myData.add(authData.replyMessage1.toString())
                myData.add(authData.replyCode.toString())
                myData.add(authData.wcc.toString())
                myData.add(authData.vatAmount.toString())
                myData.add("")
                myData.add(authData.merchantNo.toString())
                myData.add("KIS")
                myData.add("0")

                // A cancel shows a status alert, completes the void on a parent FragVoidAppr with
                // the field list, and then resets the owner. An approval goes to saveAndPrint and
                // is not reset here.
                if (cancel) {
                    owner.getParentActivity().showTimeoutAlert(
                            9999, owner.getParentActivity().repository.statusMessage())

                    val frag = owner.parentFragment
                    if (frag is FragVoidAppr) {
                        frag.completeVoid(myData)
                    }
                    owner.resetState()
                } else {
                    owner.saveAndPrint(myData)
                }
            } else {
                // Failure path. alreadyCanceled stops the generic error alert after the
                // already-cancelled case has been handled.
                var alreadyCanceled = false
                if (owner.tranType == "2") {
                    // When tranType is "2" and the reply code is 7573, the transaction is treated
                    // as already cancelled: an alert is shown, the parent's void is finished, and
                    // the owner is reset.
                    if (owner.KIS_VAN_SPEC.replyCode == "7573") {
                        owner.getParentActivity().logAlert("현금영수증 기취소 진행")
                        owner.getParentActivity().showTimeoutAlert(7573, "현금영수증 기취소 진행", 8000L)
                        val frag = owner.parentFragment
                        if (frag is FragVoidAppr) {
                            frag.finishVoid()
                        }
                        owner.resetState()
                        alreadyCanceled = true
                    }
                }

                if (!alreadyCanceled) {
                    owner.getParentActivity().dismissOverlay()
                    val authData = owner.KIS_VAN_SPEC
                    // The message is built as "[$", the reply code, a space, reply message 1 and
                    // "]". For example, code C and message M give "[$C M]".
                    var message = "[\$" + authData.replyCode + " " + authData.replyMessage1 + "]"
                    if (message.length == 0) {
                        if (owner.tranType == "1") {
                            message = "[9999] 현금영수증 발행 오류"
                        } else {
                            message = "[9999] 현금영수증 취소 오류"
                        }
                    }
                    if (owner.tranType == "1") {
                        owner.getParentActivity().showTimeoutAlert(9999, message, 8000L)
                    } else {
                        owner.getParentActivity().showTimeoutAlert(9999, message, 8000L)
                    }
                }
            }

            // Pauses the calling thread for 200 ms after every OK KIS result, whether or not the
            // reply code meant success.
            try {
                Thread.sleep(200)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * KOVAN reply. Unlike KIS, the activity result code is never checked, so any result that
     * carries an inner Intent is processed.
     */
    private fun onActivityResultKovan(activityResult: ActivityResult, data: Intent) {
        val cancel = data.getBooleanExtra("cancel", false)
        val data1 = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            data.getParcelableExtra("result", Intent::class.java)
        } else {
            @Suppress("DEPRECATION")
            data.getParcelableExtra<Parcelable>("result") as Intent?
        }

        Objects.toString(data1?.extras)
        DebugLog.trace()

        // A missing inner Intent returns before the pause at the end.
        if (data1 == null) {
            return
        }

        DebugLog.trace()
        // "rtn_LEDCode" is required. The non-null assertion throws if it is absent.
        val replyCode = data1.getStringExtra("rtn_LEDCode")!!
        if (replyCode.trim() == "0000") {
            var summary = "\n응답코드: " + data1.getStringExtra("rtn_LEDCode") + "\n동작구분: " + data1.getStringExtra("rtn_byActive") + "\n전문구분: " + data1.getStringExtra("rtn_Tran") + "\n카드번호: " + data1.getStringExtra("rtn_CardBinNum") + "\n할부개월: " + data1.getStringExtra("rtn_Install") + "\n승인금액: " + data1.getStringExtra("rtn_AmountNum") + "\n승인세금: " + data1.getStringExtra("rtn_TaxNum")
            // The amount and tax must be plain digits, or toLong throws. The total is their sum:
            // an amount of "9091" and a tax of "909" give 10000.
            val amount = data1.getStringExtra("rtn_AmountNum")!!.toLong()
            val totalAmount = data1.getStringExtra("rtn_TaxNum")!!.toLong() + amount
            summary = summary +
                    "\n합계금액: " + totalAmount +
                    "\n봉사료: " + data1.getStringExtra("rtn_SfeeAmt") +
                    "\n비과세: " + data1.getStringExtra("rtn_FreeAmt") +
                    "\n승인일자: " + data1.getStringExtra("rtn_SevDate") +
                    "\n승인시간: " + data1.getStringExtra("rtn_SevTime") +
                    "\n승인번호: " + data1.getStringExtra("rtn_Authno") +
                    "\n가맹점번호: " + data1.getStringExtra("rtn_CreditMbrCode") +
                    "\n발급사코드: " + data1.getStringExtra("rtn_IssuerCode") +
                    "\n발급사명: " + data1.getStringExtra("rtn_IssuerName") +
                    "\n매입사코드: " + data1.getStringExtra("rtn_PurchaseCode") +
                    "\n매입사명: " + data1.getStringExtra("rtn_PurchaseName") +
                    "\n메시지1: " + data1.getStringExtra("rtn_ServerMsg1") +
                    "\n메시지2: " + data1.getStringExtra("rtn_PrintMsg1") +
                    "\n발생포인트: " + data1.getStringExtra("rtn_BalPoint") +
                    "\n가용포인트: " + data1.getStringExtra("rtn_GaPoint") +
                    "\n누적포인트: " + data1.getStringExtra("rtn_NuPoint") +
                    "\n카드구분: " + data1.getStringExtra("rtn_CardTypeGubun") +
                    "\n매입일련번호: " + data1.getStringExtra("rtn_VANUnqTranNum") +
                    "\n서명이미지: " + data1.getStringExtra("rtn_SignDataEncodingBase64") +
                    "\n원거래일자: " + data1.getStringExtra("rtn_OrgDate") +
                    "\n원거래승인번호: " + data1.getStringExtra("rtn_OrgAuth") +
                    "\n거래일련번호: " + data1.getStringExtra("rtn_TranSerial") +
                    "\nAPP카드번호: " + data1.getStringExtra("rtn_AppCardNum") +
                    "\n간편결제정보: " + data1.getStringExtra("rtn_easyAuthInfo")
            owner.getParentActivity().logAlert("[VPOS] 현금영수증발행[" + (if (cancel) "취소" else "승인") + "].응답결과: " + summary)

            val myData = ArrayList<Any?>()
            // The card number is stored as received, without the masking applied on the KIS path.
            myData.add(data1.getStringExtra("rtn_CardBinNum")!!)
            myData.add(data1.getStringExtra("rtn_Authno")!!)
            myData.add(totalAmount.toString())
            // The value returned by CommonUtil.getCodeSubstring is put before the reply's date and
            // time to form a single timestamp field.
            val datePrefix = CommonUtil.getCodeSubstring(0, 2, "substring(...)")
            val sevDate = data1.getStringExtra("rtn_SevDate")!!
            val sevTime = data1.getStringExtra("rtn_SevTime")!!
            myData.add(datePrefix + sevDate + sevTime)

            var receiptKind: String
            var message: String

            // "rtn_Install" selects the kind. "10", "11" and "12" are cancels and "00" and "01"
            // are approvals, mapped to kinds "1", "2" and "9". Any other value leaves the kind and
            // message empty.
            when (data1.getStringExtra("rtn_Install")!!) {
                "10" -> {
                    message = "소득공제(소비자) 취소"
                    receiptKind = "1"
                }
                "11" -> {
                    message = "지출증빙(사업자) 취소"
                    receiptKind = "2"
                }
                "12" -> {
                    message = "자진발급 취소"
                    receiptKind = "9"
                }
                "00" -> {
                    message = "소득공제(소비자) 승인"
                    receiptKind = "1"
                }
                "01" -> {
                    message = "지출증빙(사업자) 승인"
                    receiptKind = "2"
                }
                else -> {
                    receiptKind = ""
                    message = ""
                }
            }

            // Here the override is decided by the identity the user typed, not by the card number.
            // Matching the fixed value forces kind "9", with the message chosen by the cancel
            // flag.
            val userId = owner.binding!!.identityInput.text.toString().trim()

            if (userId == "0100001234") {
                message = if (cancel) "자진발급 취소" else "자진발급 승인"
                receiptKind = "9"
            }

            myData.add(receiptKind)
            myData.add(message)

            // These fields follow the same slot order as the KIS list, ending with "KOVAN" and the
            // tax-free amount. The tax is sent through Long, so leading zeros are dropped:
            // "000909" becomes "909".
            myData.add(data1.getStringExtra("rtn_VANUnqTranNum")!!)
            myData.add(data1.getStringExtra("rtn_ServerMsg1")!!)
            myData.add(data1.getStringExtra("rtn_LEDCode")!!)
            myData.add(data1.getStringExtra("rtn_CardTypeGubun")!!)
            myData.add(data1.getStringExtra("rtn_TaxNum")!!.toLong().toString())
            myData.add("")
            myData.add(data1.getStringExtra("rtn_CreditMbrCode")!!)
            myData.add("KOVAN")
            myData.add(data1.getStringExtra("rtn_FreeAmt")!!.toLong().toString())

            // A KOVAN cancel completes the void and resets the owner without the status alert that
            // KIS shows.
            if (cancel) {
                val currentFragment = owner.parentFragment
                if (currentFragment is FragVoidAppr) {
                    currentFragment.completeVoid(myData)
                }
                owner.resetState()
            } else {
                owner.saveAndPrint(myData)
            }
        } else if (owner.tranType == "2" &&
                (data1.getStringExtra("rtn_LEDCode")!! == "R" || data1.getStringExtra("rtn_LEDCode")!! == "8325")) {
            owner.getParentActivity().logAlert("== 현금영수증 기취소 진행 ==")
            owner.showTimeoutAlert(8734, "현금영수증 기취소 진행", 8000L)
            owner.resetState()
        } else {
            // Any other failure shows "[code] server message", for example "[1234] text". The log
            // labels it approval or cancel according to tranType.
            val alertMsg = "[" + data1.getStringExtra("rtn_LEDCode") + "] " + data1.getStringExtra("rtn_ServerMsg1")
            owner.getParentActivity().logAlert("[VPOS] 현금영수증[" + (if (owner.tranType == "1") "승인" else "취소") + "].오류: " + alertMsg)
            owner.getParentActivity().dismissOverlay()
            owner.showTimeoutAlert(9999, alertMsg)
        }

        // Unlike KIS, this pause runs on every path once the inner Intent was present.
        try {
            Thread.sleep(200)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }

    /**
     * Without a "recvByte" array the method returns. Otherwise the bytes are parsed into a
     * FixedRecord, and the record is forwarded only for RESULT_OK or RESULT_CANCELED. Other result
     * codes are ignored.
     */
    private fun onActivityResultFixedRecord(activityResult: ActivityResult, data: Intent) {
        val recordBytes = data.getByteArrayExtra("recvByte") ?: return

        val parsed = FixedRecord()
        parsed.parse(recordBytes)

        val cancel = data.getBooleanExtra("cancel", false)
        when (activityResult.resultCode) {
            Activity.RESULT_CANCELED -> owner.handleKsnetResult(parsed, Activity.RESULT_CANCELED, cancel)
            Activity.RESULT_OK -> owner.handleKsnetResult(parsed, Activity.RESULT_OK, cancel)
        }
    }

    /**
     * The "status" extra is used only on RESULT_CANCELED, and the non-null assertion throws if a
     * cancelled result lacks it. RESULT_OK always passes the literal "success".
     */
    private fun onActivityResultKftc(activityResult: ActivityResult, data: Intent) {
        val cancel = data.getBooleanExtra("cancel", false)

        val statusInfo = data.getStringExtra("status")

        val kftcData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            data.getParcelableExtra("result", Intent::class.java)
        } else {
            @Suppress("DEPRECATION")
            data.getParcelableExtra<Parcelable>("result") as Intent?
        }

        // A missing inner Intent returns before the result code is looked at, so even a cancelled
        // result is dropped silently.
        if (kftcData == null) {
            return
        }

        when (activityResult.resultCode) {
            Activity.RESULT_OK -> owner.handleKftcResult(kftcData, cancel, "success")
            Activity.RESULT_CANCELED -> owner.handleKftcResult(kftcData, cancel, statusInfo!!)
        }
    }

    /**
     * Follows the same extras and result-code pattern as the KFTC method, forwarding to
     * handleSmartroResult.
     */
    private fun onActivityResultSmartro(activityResult: ActivityResult, data: Intent) {
        val cancel = data.getBooleanExtra("cancel", false)
        val statusInfo = data.getStringExtra("status")

        val smartroData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            data.getParcelableExtra("result", Intent::class.java)
        } else {
            @Suppress("DEPRECATION")
            data.getParcelableExtra<Parcelable>("result") as Intent?
        }

        if (smartroData == null) {
            return
        }

        when (activityResult.resultCode) {
            Activity.RESULT_OK -> owner.handleSmartroResult(smartroData, cancel, "success")
            Activity.RESULT_CANCELED -> owner.handleSmartroResult(smartroData, cancel, statusInfo!!)
        }
    }

    /**
     * Follows the same pattern again, forwarding to handleKocesResult.
     */
    private fun onActivityResultKoces(activityResult: ActivityResult, data: Intent) {
        val cancel = data.getBooleanExtra("cancel", false)
        val statusInfo = data.getStringExtra("status")

        val kocesData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            data.getParcelableExtra("result", Intent::class.java)
        } else {
            @Suppress("DEPRECATION")
            data.getParcelableExtra<Parcelable>("result") as Intent?
        }

        if (kocesData == null) {
            return
        }

        when (activityResult.resultCode) {
            Activity.RESULT_OK -> owner.handleKocesResult(kocesData, cancel, "success")
            Activity.RESULT_CANCELED -> owner.handleKocesResult(kocesData, cancel, statusInfo!!)
        }
    }

    /**
     * The reply is a string. Without one, the method returns before any frame is built.
     */
    private fun onActivityResultReplyFrame(activityResult: ActivityResult, data: Intent) {
        val cancel = data.getBooleanExtra("cancel", false)
        val statusInfo = data.getStringExtra("status")
        val replyData = data.getStringExtra("result") ?: return

        val responseFrame = ReplyFrame()

        when (activityResult.resultCode) {
            Activity.RESULT_OK -> {
                // fixed-width reply, split into the frame's fields
                val eucKrBytes = replyData.toByteArray(Charset.forName("euc-kr"))
                // The last slice ends at byte 286 + 1024 = 1310, so a shorter encoded reply
                // returns without calling the owner, even on RESULT_OK. Any bytes past 1310 are
                // ignored.
                if (eucKrBytes.size < 286 + 1024) {
                    return
                }
                // Each slice starts where the previous one ends: 0+4=4, 4+4=8, 8+2=10, and so on
                // up to 254+32=286. Every target must be a ByteArray of at least the copied
                // length, or the cast or the copy throws.
                System.arraycopy(eucKrBytes, 0, responseFrame.rootView as ByteArray, 0, 4)
                System.arraycopy(eucKrBytes, 4, responseFrame.headerField as ByteArray, 0, 4)
                System.arraycopy(eucKrBytes, 8, responseFrame.codeField as ByteArray, 0, 2)
                System.arraycopy(eucKrBytes, 10, responseFrame.dateField as ByteArray, 0, 8)
                System.arraycopy(eucKrBytes, 18, responseFrame.amountField as ByteArray, 0, 4)
                System.arraycopy(eucKrBytes, 22, responseFrame.installField as ByteArray, 0, 4)
                System.arraycopy(eucKrBytes, 26, responseFrame.cardField as ByteArray, 0, 16)
                System.arraycopy(eucKrBytes, 42, responseFrame.authField as ByteArray, 0, 14)
                System.arraycopy(eucKrBytes, 56, responseFrame.taxField as ByteArray, 0, 12)
                System.arraycopy(eucKrBytes, 68, responseFrame.feeField as ByteArray, 0, 12)
                System.arraycopy(eucKrBytes, 80, responseFrame.bodyField as ByteArray, 0, 23)
                System.arraycopy(eucKrBytes, 103, responseFrame.serialField as ByteArray, 0, 12)
                System.arraycopy(eucKrBytes, 115, responseFrame.trailerField as ByteArray, 0, 72)
                System.arraycopy(eucKrBytes, 187, responseFrame.textField as ByteArray, 0, 67)
                System.arraycopy(eucKrBytes, 254, responseFrame.signField as ByteArray, 0, 32)
                System.arraycopy(eucKrBytes, 286, responseFrame.payloadField as ByteArray, 0, 1024)
                owner.handleCardResponse(responseFrame, cancel, "success")
            }
            // A cancelled result passes the frame with none of its fields filled from the reply,
            // together with the status text.
            Activity.RESULT_CANCELED -> owner.handleCardResponse(responseFrame, cancel, statusInfo!!)
        }
    }

    /**
     * The result string is split into fields before the result code is checked, so
     * handleNiceResult gets parsed fields on both paths. Its argument order puts status before
     * cancel.
     */
    private fun onActivityResultNice(activityResult: ActivityResult, data: Intent) {
        val cancel = data.getBooleanExtra("cancel", false)
        val statusInfo = data.getStringExtra("status")
        val processResult = data.getStringExtra("result") ?: return
        val resultFields = AppUtils.parseRecordFields(processResult)

        when (activityResult.resultCode) {
            Activity.RESULT_OK -> owner.handleNiceResult(resultFields, "success", cancel)
            Activity.RESULT_CANCELED -> owner.handleNiceResult(resultFields, statusInfo!!, cancel)
        }
    }

    /**
     * The raw result string is passed on unparsed, with the same status-then-cancel argument order
     * as NICE.
     */
    private fun onActivityResultJtnet(activityResult: ActivityResult, data: Intent) {
        val cancel = data.getBooleanExtra("cancel", false)
        val statusInfo = data.getStringExtra("status")
        val processResult = data.getStringExtra("result") ?: return

        when (activityResult.resultCode) {
            Activity.RESULT_OK -> owner.handleJtnetResponse(processResult, "success", cancel)
            Activity.RESULT_CANCELED -> owner.handleJtnetResponse(processResult, statusInfo!!, cancel)
        }
    }

    /**
     * "repIdx" defaults to -1 when absent, while "repData" is required. Both are passed along with
     * the status and the cancel flag.
     */
    private fun onActivityResultSpc(activityResult: ActivityResult, data: Intent) {
        val cancel = data.getBooleanExtra("cancel", false)
        val statusInfo = data.getStringExtra("status")
        val result = data.getIntExtra("repIdx", -1)
        val replyData = data.getStringExtra("repData") ?: return

        when (activityResult.resultCode) {
            Activity.RESULT_OK -> owner.handleSpcResult(result, replyData, "success", cancel)
            Activity.RESULT_CANCELED -> owner.handleSpcResult(result, replyData, statusInfo!!, cancel)
        }
    }
}

/** The owner's host activity, under the name these handlers call it by. */
private fun CashReceiptFragment2.getParentActivity(): CustomActivity = parentActivity
