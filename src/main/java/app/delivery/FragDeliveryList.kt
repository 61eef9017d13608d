/*
 * Shows a list of delivery orders inside its host activity and fills it with a fixed set of sample
 * records built in code. onCreate keeps the host activity, and onCreateView inflates the list
 * layout and wraps its views in a binding. onViewCreated then connects a new adapter to the shared
 * item list, fills that list and refreshes the adapter. The binding lives only between
 * onCreateView and onDestroyView, while the item list belongs to the fragment object and outlives
 * a destroyed view.
 */
package app.delivery

import app.ui.base.CustomActivity
import app.ui.MultiTypeAdapter
import android.content.ContentValues
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.GroupBinding
import com.tellevex.common.util.filter.LayoutFilter
import com.tellevex.unionlite.R
import com.tellevex.unionlite.application.UnionApp

/**
 * Must be hosted by a CustomActivity; onCreate casts to that type, so attaching this fragment to
 * any other activity fails at creation.
 */
class FragDeliveryList: Fragment() {

    /**
     * Set once in onCreate and later used by the adapter and for hiding the system bars; reading
     * it earlier throws because it is lateinit.
     */
    private lateinit var parentActivity: CustomActivity
    /**
     * Non-null only from onCreateView until onDestroyView; the binding getter below force-unwraps
     * it, so touching binding outside that window throws a NullPointerException.
     */
    private var _binding : GroupBinding? = null
    private val binding get() = _binding!!
    /**
     * Created anew in onViewCreated each time a view is built, over the same deliveryItems list
     * object, so filling that list and then notifying the adapter is how new rows are announced.
     */
    private lateinit var deliveryListAdapter: MultiTypeAdapter
    /**
     * Read once when the fragment object is constructed, before onCreate runs, and used only to
     * build the list's layout manager.
     */
    private val context = UnionApp.context()
    /**
     * Belongs to the fragment object, not its view, so it keeps its rows across onDestroyView and
     * onCreateView; onViewCreated clears it before refilling.
     */
    private val deliveryItems = ArrayList<ContentValues>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        parentActivity = activity as CustomActivity
    }

    /**
     * Builds the binding by hand: inflate layout_list, look up the RecyclerView with id list, and
     * wrap both.
     */
    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle? ): View {
        // attachToRoot is false so the fragment manager, not this call, adds the view to the
        // container.
        val view = inflater.inflate( R.layout.layout_list, container, false )
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>( view, R.id.list )
        // Fails fast with the resource name of the missing id, rather than letting a null
        // RecyclerView reach the binding and surface later as a less telling error.
        if ( recyclerView == null ) {
            val missingId = view.resources.getResourceName( R.id.list )
            throw NullPointerException( "Missing required view with ID: $missingId" )
        }

        // The root is cast to ConstraintLayout, which throws if layout_list has a different root
        // type; the RecyclerView found above is passed in as well.
        _binding = GroupBinding( view as ConstraintLayout, 12, recyclerView )
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here lets the destroyed view hierarchy be released while the
        // fragment itself may stay alive, for example on the back stack.
        _binding = null
    }

    /**
     * Order matters: the adapter is created and attached before the items are loaded, and the
     * refresh at the end tells it about them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val layoutManager = LayoutFilter( context, 1 )
        // A new adapter is made on every view creation and handed the item list, the host activity
        // and this fragment.
        deliveryListAdapter = MultiTypeAdapter( deliveryItems, parentActivity, this )
        (binding.content as RecyclerView).run {
            // Tells RecyclerView that changes in adapter contents do not change the list's own
            // size, so it can skip re-measuring itself on updates.
            setHasFixedSize( true )
            setLayoutManager( layoutManager )
            setAdapter(  deliveryListAdapter )
        }

        // The item list survives view destruction, so without this clear a second onViewCreated,
        // for example after returning from the back stack, would append the sample records again
        // and 11 rows would become 22.
        deliveryItems.clear()

        // 테스트용 배달 목록
        val testData = listOf(*arrayOf<ContentValues>(
            ContentValues().apply {
                // Every record uses the same eleven MM_DELIVERY_ keys with display-ready text: the
                // amount already carries the thousands separator and currency unit, and the
                // payment type comes wrapped in parentheses.
                put( "MM_DELIVERY_NO", "A-0324")                             // 배달번호
                // Status is stored twice, as a short code and as its display name; the first four
                // records cover the four codes wait, ready, delivering and complete.
                put( "MM_DELIVERY_STATUS", "wait")                           // 배달상태
                put( "MM_DELIVERY_STATUS_NM", "접수대기")                    // 배달상태명
                put( "MM_DELIVERY_ORDER_TIME", "08:55")                      // 주문시간
                put( "MM_DELIVERY_TYPE", "배달앱" )                           // 배달유형
                put( "MM_DELIVERY_PHONE", "010-1111-2222" )                  // 전화번호
                put( "MM_DELIVERY_ADDR", "가상시 예시구 샘플로 1 가동 101호" )  // 주소
                put( "MM_DELIVERY_AMOUNT", "67,000원" )                      // 결제금액
                put( "MM_DELIVERY_AMOUNT_TYPE", "(선결제)" )                  // 결제유형
                put( "MM_DELIVERY_MENU", "아이스아메리카노 외 10개" )          // 메뉴
                put( "MM_DELIVERY_MENU_REQUEST", "요청O" )                  // 요청사항
            },

        ContentValues().apply {
                put( "MM_DELIVERY_NO", "B-0148")                             // 배달번호
                put( "MM_DELIVERY_STATUS", "ready")                          // 배달상태
                put( "MM_DELIVERY_STATUS_NM", "배달준비")                     // 배달상태명
                put( "MM_DELIVERY_ORDER_TIME", "09:12" )                     // 주문시간
                put( "MM_DELIVERY_TYPE", "전화주문" )                         // 배달유형
                put( "MM_DELIVERY_PHONE", "010-3333-4444" )                  // 전화번호
                put( "MM_DELIVERY_ADDR", "가상시 예시구 테스트로 2" )    // 주소
                put( "MM_DELIVERY_AMOUNT", "23,500원" )                      // 결제금액
                put( "MM_DELIVERY_AMOUNT_TYPE", "(현장결제)" )                // 결제유형
                put( "MM_DELIVERY_MENU", "카페라떼 외 3개" )                   // 메뉴
                put( "MM_DELIVERY_MENU_REQUEST", "요청X" )                  // 요청사항
            },

        ContentValues().apply {
            put( "MM_DELIVERY_NO", "C-2201")                                  // 배달번호
            put( "MM_DELIVERY_STATUS", "delivering")                          // 배달상태
            put( "MM_DELIVERY_STATUS_NM", "배달중")                           // 배달상태명
            put( "MM_DELIVERY_ORDER_TIME", "09:30" )                          // 주문시간
            put( "MM_DELIVERY_TYPE", "배민" )                                 // 배달유형
            put( "MM_DELIVERY_PHONE", "010-5555-6666" )                       // 전화번호
            put( "MM_DELIVERY_ADDR", "가상시 예시구 샘플대로 3" )       // 주소
            put( "MM_DELIVERY_AMOUNT", "41,200원" )                           // 결제금액
            put( "MM_DELIVERY_AMOUNT_TYPE", "(카드)" )                         // 결제유형
            put( "MM_DELIVERY_MENU", "샌드위치 세트 외 5개" )                    // 메뉴
            put( "MM_DELIVERY_MENU_REQUEST", "요청O" )                       // 요청사항
        },

        ContentValues().apply {
            // This record and the seven after it carry identical values, delivery number included,
            // so eight of the eleven records are the same order.
            put( "MM_DELIVERY_NO", "D-7780")                                  // 배달번호
            put( "MM_DELIVERY_STATUS", "complete")                            // 배달상태
            put( "MM_DELIVERY_STATUS_NM", "배달완료")                          // 배달상태명
            put( "MM_DELIVERY_ORDER_TIME", "10:05" )                           // 주문시간
            put( "MM_DELIVERY_TYPE", "요기요" )                                // 배달유형
            put( "MM_DELIVERY_PHONE", "010-7777-8888" )                        // 전화번호
            put( "MM_DELIVERY_ADDR", "가상시 예시구 데모로 4" )                 // 주소
            put( "MM_DELIVERY_AMOUNT", "15,000원" )                            // 결제금액
            put( "MM_DELIVERY_AMOUNT_TYPE", "(간편)" )                          // 결제유형
            put( "MM_DELIVERY_MENU", "아메리카노 외 2개" )                       // 메뉴
            put( "MM_DELIVERY_MENU_REQUEST", "요청X" )                        // 요청사항
        },

        ContentValues().apply {
            put( "MM_DELIVERY_NO", "D-7780")                                  // 배달번호
            put( "MM_DELIVERY_STATUS", "complete")                            // 배달상태
            put( "MM_DELIVERY_STATUS_NM", "배달완료")                          // 배달상태명
            put( "MM_DELIVERY_ORDER_TIME", "10:05" )                           // 주문시간
            put( "MM_DELIVERY_TYPE", "요기요" )                                // 배달유형
            put( "MM_DELIVERY_PHONE", "010-7777-8888" )                        // 전화번호
            put( "MM_DELIVERY_ADDR", "가상시 예시구 데모로 4" )                 // 주소
            put( "MM_DELIVERY_AMOUNT", "15,000원" )                            // 결제금액
            put( "MM_DELIVERY_AMOUNT_TYPE", "(간편)" )                          // 결제유형
            put( "MM_DELIVERY_MENU", "아메리카노 외 2개" )                       // 메뉴
            put( "MM_DELIVERY_MENU_REQUEST", "요청X" )                        // 요청사항
        },

        ContentValues().apply {
            put( "MM_DELIVERY_NO", "D-7780")                                  // 배달번호
            put( "MM_DELIVERY_STATUS", "complete")                            // 배달상태
            put( "MM_DELIVERY_STATUS_NM", "배달완료")                          // 배달상태명
            put( "MM_DELIVERY_ORDER_TIME", "10:05" )                           // 주문시간
            put( "MM_DELIVERY_TYPE", "요기요" )                                // 배달유형
            put( "MM_DELIVERY_PHONE", "010-7777-8888" )                        // 전화번호
            put( "MM_DELIVERY_ADDR", "가상시 예시구 데모로 4" )                 // 주소
            put( "MM_DELIVERY_AMOUNT", "15,000원" )                            // 결제금액
            put( "MM_DELIVERY_AMOUNT_TYPE", "(간편)" )                          // 결제유형
            put( "MM_DELIVERY_MENU", "아메리카노 외 2개" )                       // 메뉴
            put( "MM_DELIVERY_MENU_REQUEST", "요청X" )                        // 요청사항
        },

        ContentValues().apply {
            put( "MM_DELIVERY_NO", "D-7780")                                  // 배달번호
            put( "MM_DELIVERY_STATUS", "complete")                            // 배달상태
            put( "MM_DELIVERY_STATUS_NM", "배달완료")                          // 배달상태명
            put( "MM_DELIVERY_ORDER_TIME", "10:05" )                           // 주문시간
            put( "MM_DELIVERY_TYPE", "요기요" )                                // 배달유형
            put( "MM_DELIVERY_PHONE", "010-7777-8888" )                        // 전화번호
            put( "MM_DELIVERY_ADDR", "가상시 예시구 데모로 4" )                 // 주소
            put( "MM_DELIVERY_AMOUNT", "15,000원" )                            // 결제금액
            put( "MM_DELIVERY_AMOUNT_TYPE", "(간편)" )                          // 결제유형
            put( "MM_DELIVERY_MENU", "아메리카노 외 2개" )                       // 메뉴
            put( "MM_DELIVERY_MENU_REQUEST", "요청X" )                        // 요청사항
        },

        ContentValues().apply {
            put( "MM_DELIVERY_NO", "D-7780")                                  // 배달번호
            put( "MM_DELIVERY_STATUS", "complete")                            // 배달상태
            put( "MM_DELIVERY_STATUS_NM", "배달완료")                          // 배달상태명
            put( "MM_DELIVERY_ORDER_TIME", "10:05" )                           // 주문시간
            put( "MM_DELIVERY_TYPE", "요기요" )                                // 배달유형
            put( "MM_DELIVERY_PHONE", "010-7777-8888" )                        // 전화번호
            put( "MM_DELIVERY_ADDR", "가상시 예시구 데모로 4" )                 // 주소
            put( "MM_DELIVERY_AMOUNT", "15,000원" )                            // 결제금액
            put( "MM_DELIVERY_AMOUNT_TYPE", "(간편)" )                          // 결제유형
            put( "MM_DELIVERY_MENU", "아메리카노 외 2개" )                       // 메뉴
            put( "MM_DELIVERY_MENU_REQUEST", "요청X" )                        // 요청사항
        },

        ContentValues().apply {
            put( "MM_DELIVERY_NO", "D-7780")                                  // 배달번호
            put( "MM_DELIVERY_STATUS", "complete")                            // 배달상태
            put( "MM_DELIVERY_STATUS_NM", "배달완료")                          // 배달상태명
            put( "MM_DELIVERY_ORDER_TIME", "10:05" )                           // 주문시간
            put( "MM_DELIVERY_TYPE", "요기요" )                                // 배달유형
            put( "MM_DELIVERY_PHONE", "010-7777-8888" )                        // 전화번호
            put( "MM_DELIVERY_ADDR", "가상시 예시구 데모로 4" )                 // 주소
            put( "MM_DELIVERY_AMOUNT", "15,000원" )                            // 결제금액
            put( "MM_DELIVERY_AMOUNT_TYPE", "(간편)" )                          // 결제유형
            put( "MM_DELIVERY_MENU", "아메리카노 외 2개" )                       // 메뉴
            put( "MM_DELIVERY_MENU_REQUEST", "요청X" )                        // 요청사항
        },

        ContentValues().apply {
            put( "MM_DELIVERY_NO", "D-7780")                                  // 배달번호
            put( "MM_DELIVERY_STATUS", "complete")                            // 배달상태
            put( "MM_DELIVERY_STATUS_NM", "배달완료")                          // 배달상태명
            put( "MM_DELIVERY_ORDER_TIME", "10:05" )                           // 주문시간
            put( "MM_DELIVERY_TYPE", "요기요" )                                // 배달유형
            put( "MM_DELIVERY_PHONE", "010-7777-8888" )                        // 전화번호
            put( "MM_DELIVERY_ADDR", "가상시 예시구 데모로 4" )                 // 주소
            put( "MM_DELIVERY_AMOUNT", "15,000원" )                            // 결제금액
            put( "MM_DELIVERY_AMOUNT_TYPE", "(간편)" )                          // 결제유형
            put( "MM_DELIVERY_MENU", "아메리카노 외 2개" )                       // 메뉴
            put( "MM_DELIVERY_MENU_REQUEST", "요청X" )                        // 요청사항
        },

        ContentValues().apply {
            put( "MM_DELIVERY_NO", "D-7780")                                  // 배달번호
            put( "MM_DELIVERY_STATUS", "complete")                            // 배달상태
            put( "MM_DELIVERY_STATUS_NM", "배달완료")                          // 배달상태명
            put( "MM_DELIVERY_ORDER_TIME", "10:05" )                           // 주문시간
            put( "MM_DELIVERY_TYPE", "요기요" )                                // 배달유형
            put( "MM_DELIVERY_PHONE", "010-7777-8888" )                        // 전화번호
            put( "MM_DELIVERY_ADDR", "가상시 예시구 데모로 4" )                 // 주소
            put( "MM_DELIVERY_AMOUNT", "15,000원" )                            // 결제금액
            put( "MM_DELIVERY_AMOUNT_TYPE", "(간편)" )                          // 결제유형
            put( "MM_DELIVERY_MENU", "아메리카노 외 2개" )                       // 메뉴
            put( "MM_DELIVERY_MENU_REQUEST", "요청X" )                        // 요청사항
        }
        ))

        // All 11 records are added in declaration order after the clear, so the list holds exactly
        // these rows.
        deliveryItems.addAll( testData )
        // The list was changed directly rather than through the adapter, so a full refresh is
        // needed for the RecyclerView to rebind; without it the rows added above may not appear
        // until another change triggers a redraw.
        deliveryListAdapter.notifyDataSetChanged()

        // Runs last, once the list is wired and filled, and passes the binding's root, cast to
        // ConstraintLayout, to the host activity's hideSystemBars.
        parentActivity.hideSystemBars( binding.root as ConstraintLayout )

    }

}
