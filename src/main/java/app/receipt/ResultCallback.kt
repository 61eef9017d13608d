/*
 * Receives activity results for SalesReceiptFragment; the integer chosen at construction selects
 * either the receipt-print result path (0) or, for any other value, the external printer result
 * path. Branch 0 continues receipt printing or, on its return code, runs the same return flow as
 * FilterAction branch 6, building sale records and then submitting or reprinting. The other branch
 * always dismisses the overlay before reading extras.
 */
package app.receipt

import androidx.activity.result.ActivityResultCallback as ActivityResultListener
import androidx.activity.result.ActivityResult as LaunchResult
import android.content.ContentValues
import android.content.Intent
import app.download.SaleUtils
import app.log.DebugLog
import app.receipt.SalesReceiptFragment as KioskFragment

/**
 * owner supplies receiptList, selectedIndex, uniqueKey and extraData, which branch 0 reads and
 * writes.
 */
class ResultCallback(
    private val owner: KioskFragment,
    private val variant: Int,
) : ActivityResultListener<LaunchResult> {
    override fun onActivityResult(result: LaunchResult) {
        when (variant) {
            // 결과 코드 4001: 영수증 출력 확인/취소, 8999: 승인영수증 반품 진행
            0 -> {
                val result = result as LaunchResult
                result.data?.getIntExtra("reqeustCode", -1)
                DebugLog.trace()
                val resultCode = result.resultCode
                // Codes other than 4001 and 8999 are ignored.
                if (resultCode != 4001) {
                    if (resultCode == 8999) {
                        owner.getParentActivity().logAlert("${owner.screenTag} 승인영수증 반품 진행")
                        // Reads the row at selectedIndex, so the selection must still be valid
                        // when the result arrives.
                        val itemData: ContentValues = owner.receiptList[owner.selectedIndex]
                        val uniqueAppr: String = itemData["TH_UNIQUE"].toString()
                        owner.extraData = SaleUtils.buildSaleRecords(
                            owner.getParentActivity(), uniqueAppr
                        )
                        (owner.extraData.toString())
                        DebugLog.trace()
                        // Throws if "returnBool" is missing or not a Boolean.
                        val returnBool: Boolean = owner.extraData["returnBool"] as Boolean
                        if (returnBool) {
                            DebugLog.trace()
                            owner.submitSalesData(owner.extraData["newUnique"].toString())
                        } else if (!returnBool) {
                            owner.reprintReceipt(owner.extraData["newUnique"].toString(), false)
                        }
                    }
                } else {
                    val result_data = result.data
                    if (result_data != null) {
                        // A missing "end" extra defaults to false and is treated as a cancel; null
                        // data does nothing.
                        if (result_data.getBooleanExtra("end", false)) {
                            owner.getParentActivity().logAlert("영수증 출력 확인 클릭")
                            KioskFragment.printReceipt(owner, owner.uniqueKey)
                        } else {
                            owner.getParentActivity().logAlert("영수증 출력 취소 클릭")
                        }
                    }
                }
            }
            // OutSideBillPrinter 결과 확인
            else -> {
                val result = result as LaunchResult
                // Runs first, so the overlay is removed whatever the result code or data.
                owner.getParentActivity().dismissOverlay()
                val resultCode2 = result.resultCode
                val data: Intent? = result.data
                // Both branches check "rtn_byActive" against the literal, so a missing extra is
                // just a failed match and not a crash; result code 1 and other codes are handled
                // the same way.
                if (resultCode2 == 1 && data != null) {
                    val rtn_byActive = data.getStringExtra("rtn_byActive")
                    if ("OutSideBillPrinter" == rtn_byActive) {
                        val rtn_Response = data.getStringExtra("rtn_Response")
                        "rtn_byActive : ${rtn_byActive}\nrtn_Response : ${rtn_Response}"
                            .also { }
                        DebugLog.trace()
                    }
                } else
                    if (data != null) {
                        val rtn_byActive = data.getStringExtra("rtn_byActive")
                        if ("OutSideBillPrinter" == rtn_byActive) {
                            val rtn_Response = data.getStringExtra("rtn_Response")
                            "rtn_byActive : ${rtn_byActive}\nrtn_Response : ${rtn_Response}"
                                .also { }
                            DebugLog.trace()
                        }
                    }
            }
        }
    }
}
