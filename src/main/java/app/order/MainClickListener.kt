/*
 * Handles clicks on the order page, with the behaviour fixed by the action code given at
 * construction. The handler reads and changes the fragment's binding views and flags. Action 0
 * opens a change alert once per level, tracked by flags in JsonParser. Action 1 shows an update
 * alert or a toast, based on the subtitle count. Actions 2 and 3 open and close the settings menu,
 * gated by fragment.isDirty, and any other code opens the search panel and keyboard. Actions 0 and
 * 1 do nothing while PaymentMessages.isBusy is set, and every branch that touches the binding uses
 * getBinding()!!, so it throws if the binding is null.
 */
package app.order

import app.rollout.JsonParser

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.touch.PaymentMessages
import app.ui.base.CustomActivity
import com.tellevex.unionlite.activity.common.ActivityChangeAlert

class MainClickListener(
    val fragment: OrderPageFragment,
    val action: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (action) {
            0 -> {
                if (!PaymentMessages.isBusy) {
                    fragment.log("${fragment.getTag()} 키오스크 모드 변경 클릭")
                    // The alert opens only once per level
                    if (when (fragment.getCurrentCount()) {
                            1 -> JsonParser.shown1
                            2 -> JsonParser.shown2
                            3 -> JsonParser.shown3
                            4 -> JsonParser.shown4
                            5 -> JsonParser.shown5
                            else -> JsonParser.shown6
                        }
                    ) {
                        return
                    } else {
                        // The flag is set before the alert launches, so a later tap at the same
                        // level returns early; nothing in this class clears it again.
                        when (fragment.getCurrentCount()) {
                            1 -> JsonParser.shown1 = true
                            2 -> JsonParser.shown2 = true
                            3 -> JsonParser.shown3 = true
                            4 -> JsonParser.shown4 = true
                            5 -> JsonParser.shown5 = true
                            else -> JsonParser.shown6 = true
                        }
                        fragment.log("customChangeAlert 오픈 : ")
                        val intent: Intent = Intent(fragment.getParentActivity(), ActivityChangeAlert::class.java)
                        intent.putExtra("tag", fragment.pageTag)
                        intent.putExtra("scr", fragment.getTag())
                        intent.putExtra("resultCode", 2141)
                        intent.putExtra("level", fragment.getCurrentCount())
                        // resultCode and requestCode both carry 2141, with the level taken from
                        // the current count at the time of the click.
                        intent.putExtra("requestCode", 2141)
                        fragment.bindingLauncher.launch(intent)
                    }
                }
            }
            1 -> {
                if (!PaymentMessages.isBusy) {
                    fragment.log("${fragment.getTag()} 업데이트 알람 클릭")
                    // toInt() throws NumberFormatException if the subtitle text is empty or not an
                    // integer; for example "3" shows the alert and "0" shows the toast.
                    if (fragment.getBinding()!!.subtitleText.getText().toString().toInt() > 0) {
                        OrderPageFragment.showTimeoutAlert(
                            fragment,
                            0x991,
                            "업데이트 내용이 ${fragment.getBinding()!!.subtitleText.getText()}건 있습니다.\n 확인을 누르시면 앱을 재시작하면서 적용됩니다",
                            10000L,
                            false,
                            24)
                    } else {
                        CustomActivity.showToast(fragment.getParentActivity(), "업데이트 내용이 없습니다.")
                    }
                }
            }
            2 -> {
                fragment.log("판매화면설정 클릭")
                // The menu opens only when isDirty is false and the root layout is GONE; an
                // INVISIBLE layout is left alone.
                if (!fragment.isDirty && fragment.getBinding()!!.menuBinding.rootLayout.getVisibility() == View.GONE) {
                    fragment.isDirty = true
                    fragment.getBinding()!!.menuBinding.rootLayout.setVisibility(View.VISIBLE)
                }
            }
            3 -> {
                fragment.log("[판매화면설정] 닫기 클릭")
                // The empty branch makes closing a no-op unless isDirty is true and the menu is
                // actually VISIBLE.
                if ((!fragment.isDirty) || (!(fragment.getBinding()!!.menuBinding.rootLayout.getVisibility() == View.VISIBLE))) {
                } else {
                    // isDirty is cleared first, then any open editor containers are closed, before
                    // choosing between exiting and just hiding.
                    fragment.isDirty = false
                    if (fragment.getBinding()!!.menuBinding.firstContainer.visibility == View.VISIBLE) {
                        fragment.closeItemEditor()
                    }
                    if (fragment.getBinding()!!.menuBinding.secondContainer.visibility == View.VISIBLE) {
                        fragment.closeBatchEditor()
                    }

                    if (fragment.isEditing2) {
                        // isEditing2 is reset before exitActivity(), so the flag is already false
                        // when the exit runs.
                        fragment.isEditing2 = false
                        fragment.exitActivity()
                    } else {
                        fragment.getBinding()!!.menuBinding.rootLayout.setVisibility(View.GONE) // 그 외에는 창만 닫음
                    }
                }
            }
            else -> {
                fragment.log("${fragment.getTag()} 상품명 검색 클릭")
                // The search opens only when the panel is exactly INVISIBLE; both VISIBLE and GONE
                // return here.
                if (fragment.getBinding()!!.panelLayout.visibility != View.INVISIBLE) {
                    return
                } else {
                    fragment.getBinding()!!.textT.visibility = View.INVISIBLE
                    fragment.getBinding()!!.gridView.visibility = View.INVISIBLE
                    fragment.getBinding()!!.historyList.visibility = View.VISIBLE
                    fragment.getBinding()!!.textS.visibility = View.VISIBLE
                    fragment.getBinding()!!.panelLayout.visibility = View.VISIBLE
                    // Clearing the query and textS means each opening starts from an empty search.
                    fragment.getBinding()!!.searchEdit.setText("")
                    fragment.getBinding()!!.textS.text = ""
                    val editText = fragment.getBinding()!!.searchEdit
                    // The keyboard is requested only if focus was granted, and SHOW_IMPLICIT
                    // leaves the final choice to the input method.
                    if (editText.requestFocus()) {
                        val imm = fragment.getParentActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
                    }
                }
            }
        }
    }
}
