/*
 * Turns an integer action code, fixed when the handler is built, into the response to a click on
 * the delivery order screen, and logs each click through the owner's host activity first. Code 0
 * calls toggleListFragment(false) on the parent fragment, 1 and 2 change the tab colours, 3 to 5
 * select a payment sub-tab and 6 only logs. Any other value opens the address search screen
 * through the owner's result launcher.
 */
package app.delivery

import app.delivery.tab.SummaryTab
import app.delivery.tab.TabType
import app.receipt.DeliveryHostFragment as DeliveryFragment
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.tellevex.unionlite.activity.common.ActivityAddrSearchAlert

/**
 * Serves as a (View) -> Unit click listener; the code cannot change after construction, so each
 * button needs its own instance.
 */
class DeliveryClickHandler( private val owner: DeliveryOrderFragment, private val action: Int ) : Function1<View, Unit> {
    override fun invoke(v: View) {
        when( action ) {
            0 -> {
                owner.parentActivity.logAlert( "*뒤로가기 클릭" )
                 (owner.parentFragment as DeliveryFragment).toggleListFragment( false )
            }
            1 -> {
                owner.parentActivity.logAlert( "*배달 클릭" )
                owner.updateTabColors( TabType.DeliveryMethod )
            }
            2 -> {
                owner.parentActivity.logAlert( "*포장 클릭" )
                owner.updateTabColors( TabType.DeliveryTakeout )
            }
            3 -> {
                owner.parentActivity.logAlert( "*결제방법: 현금 클릭" )
                owner.updateSubTabs( SummaryTab.PaymentCash )
            }
            4 -> {
                owner.parentActivity.logAlert( "*결제방법: 카드 클릭" )
                owner.updateSubTabs( SummaryTab.PaymentCard )
            }
            5 -> {
                owner.parentActivity.logAlert( "*결제방법: 기타 클릭" )
                owner.updateSubTabs( SummaryTab.PaymentOther )
            }
            6 -> {
                owner.parentActivity.logAlert( "*연락처 검색 클릭" )
            }
            else -> {
                // Focus is cleared from the four edit fields and the keyboard is hidden before the
                // search screen starts; binding!! throws if the owner's view binding is already
                // null.
                owner.parentActivity.logAlert( "*주소검색 클릭" )
                (owner.binding!!.idnoField as EditText).clearFocus()
                (owner.binding!!.taxField as EditText).clearFocus()
                (owner.binding!!.feeField as EditText).clearFocus()
                (owner.binding!!.tranField as EditText).clearFocus()

                owner.parentActivity.hideKeyboard()

                val intent = Intent( owner.parentActivity, ActivityAddrSearchAlert::class.java )
                intent.putExtra( "resultCode", 6603 )
                owner.resultLauncher.launch( intent )
            }
        }
    }
}

// The fragment's host activity under the name the handler reads.
private val DeliveryOrderFragment.parentActivity get() = getParentActivity()
