/*
 * Hosts a screen with an entry field, ten digit views with delete and clear controls, and a result
 * list shown from memberList. onCreate stores the host activity. onCreateView inflates the layout
 * and builds a CustomerSearchBinding from views that must all be present. onViewCreated uses that
 * binding and the stored activity to attach the list adapter and every click listener. The binding
 * exists only between onCreateView and onDestroyView, so every binding!! read, including the one
 * in refreshSearchResults, must happen while the view is alive.
 */
package app.customer

import com.tellevex.unionlite.R
import com.tellevex.unionlite.application.UnionApp
import app.ui.click.ClickListenerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.CustomerSearchBinding
import app.order2.PosOrderStore
import app.payment.NavigationClickListener
import androidx.activity.result.contract.ActivityResultContracts
import android.content.ContentValues
import app.ui.ActionClickListener
import app.ui.MultiTypeAdapter
import app.ui.base.CustomActivity
import app.ui.base.ViewClickForwarder
import androidx.recyclerview.widget.LinearLayoutManager
import com.tellevex.common.util.filter.LayoutFilter

class CustomerSearchFragment : Fragment() {

    /**
     * Set in onCreateView and reset to null in onDestroyView, so it is null before the view exists
     * and after it is torn down, even though the fragment instance lives on.
     */
    @JvmField
    var binding: CustomerSearchBinding? = null
    /**
     * Assigned in onViewCreated; reading it earlier, for example from refreshSearchResults, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var custSearchAdapter: MultiTypeAdapter
    /**
     * Set in onCreate, which the fragment lifecycle runs before onCreateView and onViewCreated,
     * the places that read it.
     */
    lateinit var parentActivity: CustomActivity
    @JvmField
    val screenLabel = "[고객검색화면]"

    /**
     * Assigned in the init block below rather than at its declaration, so it is ready as soon as
     * construction ends.
     */
    @JvmField
    val appSession: PosOrderStore

    /**
     * Property initializers and init blocks run in declaration order, so this runs after
     * screenLabel and before labelViews, memberList and resultLauncher are created. prepare is
     * always called before load.
     */
    init {
        UnionApp.instance // value unused
        appSession = UnionApp.getInstance().getCache()
        UnionApp.getInstance().prepare()
        UnionApp.getInstance().load()
    }

    /**
     * Holds the ten digit views in the order 1 to 9 and then 0, so that one loop in onViewCreated
     * can give each of them a listener.
     */
    private val labelViews = ArrayList<View>()
    /**
     * The same list instance is handed to the adapter in onViewCreated; refreshSearchResults
     * empties it and then notifies that adapter.
     */
    @JvmField
    val memberList = ArrayList<ContentValues>()

    /**
     * Registered as a field initializer, so registration happens while the fragment is being
     * constructed; AndroidX requires registerForActivityResult to run before the fragment reaches
     * the STARTED state. Results go to ResultDispatcher, built with 1 and this fragment.
     */
    @JvmField
    val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ResultDispatcher(1, this)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the host activity is not a CustomActivity, so this fragment can only
        // be placed in such an activity.
        parentActivity = (activity as CustomActivity)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false, so the container only supplies layout parameters; the fragment
        // manager adds the returned view itself.
        val root = inflater.inflate(R.layout.customer_search, container, false)
        // Every lookup below follows one pattern: findChildViewById searches the subtree of root,
        // and a missing view stops creation with a NullPointerException whose message carries the
        // name that getResourceName returns for that id.
        val id = 2131362806
        val btnNum1 = ViewBindings.findChildViewById<TextView>(root, id) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(root.resources.getResourceName(id))
        )
        val id2 = 2131362807
        val btnNum2 = ViewBindings.findChildViewById<TextView>(root, id2) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(root.resources.getResourceName(id2))
        )
        val id3 = 2131362808
        val btnNum3 = ViewBindings.findChildViewById<TextView>(root, id3) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(root.resources.getResourceName(id3))
        )
        val id4 = 2131362809
        val btnNum4 = ViewBindings.findChildViewById<TextView>(root, id4) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(root.resources.getResourceName(id4))
        )
        val id5 = 2131362810
        val btnNum5 = ViewBindings.findChildViewById<TextView>(root, id5) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(root.resources.getResourceName(id5))
        )
        val id6 = 2131362811
        val btnNum6 = ViewBindings.findChildViewById<TextView>(root, id6) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(root.resources.getResourceName(id6))
        )
        val id7 = 2131362812
        val btnNum7 = ViewBindings.findChildViewById<TextView>(root, id7) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(root.resources.getResourceName(id7))
        )
        val id8 = 2131362813
        val btnNum8 = ViewBindings.findChildViewById<TextView>(root, id8) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(root.resources.getResourceName(id8))
        )
        val id9 = 2131362814
        val btnNum9 = ViewBindings.findChildViewById<TextView>(root, id9) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(root.resources.getResourceName(id9))
        )
        val id10 = 2131362815
        val btnNum0 = ViewBindings.findChildViewById<TextView>(root, id10) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(root.resources.getResourceName(id10))
        )
        val id11 = 2131362816
        val btnDel = ViewBindings.findChildViewById<ImageView>(root, id11) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(root.resources.getResourceName(id11))
        )
        val id12 = 2131362817
        val btnClear = ViewBindings.findChildViewById<TextView>(root, id12) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(root.resources.getResourceName(id12))
        )
        val id13 = 2131362818
        // Where the result is not stored, the lookup still makes sure the view is in the layout
        // and throws if it is not.
        ViewBindings.findChildViewById<TextView>(root, id13) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(root.resources.getResourceName(id13))
        )
        val id14 = 2131362819
        val keypadLayout = ViewBindings.findChildViewById<ConstraintLayout>(root, id14) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(root.resources.getResourceName(id14))
        )
        val id15 = 2131362820
        val keypadDivider = ViewBindings.findChildViewById<View>(root, id15) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(root.resources.getResourceName(id15))
        )
        val id16 = 2131362805
        val btnTitle = ViewBindings.findChildViewById<TextView>(root, id16) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(root.resources.getResourceName(id16))
        )
        val id17 = 2131362920
        ViewBindings.findChildViewById<ConstraintLayout>(root, id17) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(root.resources.getResourceName(id17))
        )
        val id18 = 2131362921
        ViewBindings.findChildViewById<ConstraintLayout>(root, id18) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(root.resources.getResourceName(id18))
        )
        val id19 = 2131362922
        val editPhone = ViewBindings.findChildViewById<EditText>(root, id19) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(root.resources.getResourceName(id19))
        )
        val id20 = 2131362923
        ViewBindings.findChildViewById<ImageView>(root, id20) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(root.resources.getResourceName(id20))
        )
        val id21 = 2131362924
        ViewBindings.findChildViewById<ImageView>(root, id21) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(root.resources.getResourceName(id21))
        )
        val id22 = 2131362925
        ViewBindings.findChildViewById<ImageView>(root, id22) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(root.resources.getResourceName(id22))
        )
        val id23 = 2131362926
        ViewBindings.findChildViewById<ImageView>(root, id23) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(root.resources.getResourceName(id23))
        )
        val id24 = 2131362927
        ViewBindings.findChildViewById<ImageView>(root, id24) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(root.resources.getResourceName(id24))
        )
        val id25 = 2131362917
        val resultTitleText = ViewBindings.findChildViewById<TextView>(root, id25) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(root.resources.getResourceName(id25))
        )
        val id26 = 2131362918
        ViewBindings.findChildViewById<TextView>(root, id26) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(root.resources.getResourceName(id26))
        )
        val id27 = 2131362919
        val resultRecyclerView = ViewBindings.findChildViewById<RecyclerView>(root, id27) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(root.resources.getResourceName(id27))
        )
        val id28 = 2131362928
        val resultNameText = ViewBindings.findChildViewById<TextView>(root, id28) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(root.resources.getResourceName(id28))
        )
        val id29 = 2131362929
        val resultTelText = ViewBindings.findChildViewById<TextView>(root, id29) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(root.resources.getResourceName(id29))
        )
        val id30 = 2131362930
        ViewBindings.findChildViewById<TextView>(root, id30) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(root.resources.getResourceName(id30))
        )
        val id31 = 2131362931
        ViewBindings.findChildViewById<TextView>(root, id31) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(root.resources.getResourceName(id31))
        )
        val id32 = 2131362932
        ViewBindings.findChildViewById<TextView>(root, id32) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(root.resources.getResourceName(id32))
        )
        val id33 = 2131362933
        ViewBindings.findChildViewById<TextView>(root, id33) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(root.resources.getResourceName(id33))
        )
        val id34 = 2131362934
        val resultDivider = ViewBindings.findChildViewById<View>(root, id34) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(root.resources.getResourceName(id34))
        )
        val id35 = 2131362935
        ViewBindings.findChildViewById<View>(root, id35) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(root.resources.getResourceName(id35))
        )
        val id36 = 2131362936
        ViewBindings.findChildViewById<View>(root, id36) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(root.resources.getResourceName(id36))
        )
        val id37 = 2131365017
        val backgroundView = ViewBindings.findChildViewById<View>(root, id37) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(root.resources.getResourceName(id37))
        )
        // Throws ClassCastException if the root element of the layout is not a ConstraintLayout.
        val rootLayout = root as ConstraintLayout
        // The arguments are positional, so their order must match the parameter list of
        // CustomerSearchBinding; adding or removing a view means changing both the call and the
        // lookups above.
        binding = CustomerSearchBinding(
            rootLayout,
            btnNum1, btnNum2, btnNum3, btnNum4, btnNum5,
            btnNum6, btnNum7, btnNum8, btnNum9, btnNum0,
            btnDel, btnClear, keypadLayout, keypadDivider, btnTitle,
            editPhone, resultTitleText, resultRecyclerView, resultNameText, resultTelText,
            resultDivider, backgroundView
        )
        return rootLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference keeps the fragment from holding destroyed views while it sits on
        // the back stack; onCreateView builds a new binding if the view is created again.
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Safe to unwrap only because onCreateView has just set the field; this local shadows the
        // field for the rest of the method.
        val binding = this.binding!!
        val etPhone = binding.editPhone as EditText
        // The field can still take focus, including from touch, but gaining focus does not bring
        // up the soft keyboard.
        etPhone.showSoftInputOnFocus = false
        etPhone.isFocusable = true
        etPhone.isFocusableInTouchMode = true
        // A LinearLayoutManager built with the activity as context lays rows out vertically by
        // default.
        val recyclerLayoutManager = parentActivity.let { LinearLayoutManager(it) }
        // The adapter displays memberList, so changes to that list appear only after a notify call
        // on custSearchAdapter.
        custSearchAdapter = MultiTypeAdapter(
            memberList,
            parentActivity,
            CustomerSearchHandler(this, 2)
        )
        binding.resultRecyclerView.apply {
            // Tells RecyclerView that changes to the adapter's content do not change its own size,
            // which lets it skip a full relayout on each update.
            setHasFixedSize(true)
            setLayoutManager(recyclerLayoutManager)
            setAdapter(custSearchAdapter)
            // With no item animator, notifyDataSetChanged redraws the rows at once, without change
            // animations.
            itemAnimator = null
        }
        // onViewCreated runs again each time the view is recreated; without this clear, views from
        // the old layout would remain in the list next to the new ones.
        labelViews.clear()
        labelViews.add(binding.btnNum1)
        labelViews.add(binding.btnNum2)
        labelViews.add(binding.btnNum3)
        labelViews.add(binding.btnNum4)
        labelViews.add(binding.btnNum5)
        labelViews.add(binding.btnNum6)
        labelViews.add(binding.btnNum7)
        labelViews.add(binding.btnNum8)
        labelViews.add(binding.btnNum9)
        labelViews.add(binding.btnNum0)
        // The field, btnClear and btnDel share PhoneFieldClickListener, built with this fragment
        // and told apart only by the integers 0, 1 and 2.
        binding.editPhone.setOnClickListener(
            PhoneFieldClickListener(
                this,
                0
            )
        )
        // Each of these four views gets its own NavigationClickListener instance, and all four are
        // built with the same argument.
        binding.keypadLayout.setOnClickListener(
            NavigationClickListener(4)
        )
        binding.keypadDivider.setOnClickListener(
            NavigationClickListener(4)
        )
        binding.resultDivider.setOnClickListener(
            NavigationClickListener(4)
        )
        binding.backgroundView.setOnClickListener(
            NavigationClickListener(4)
        )
        // The cast to TextView holds because each digit view was looked up as a TextView in
        // onCreateView. Each listener receives the view it is attached to.
        for (labelView in labelViews) {
            labelView.setOnClickListener(
                ActionClickListener(
                    this,
                    22,
                    labelView as TextView
                )
            )
        }
        binding.btnClear.setOnClickListener(
            PhoneFieldClickListener(
                this,
                1
            )
        )
        binding.btnDel.setOnClickListener(
            PhoneFieldClickListener(
                this,
                2
            )
        )
        // The two result texts wrap CustomerSearchHandler in the same way and differ only in its
        // integer, 1 here and 0 below. The adapter's handler uses 2.
        binding.resultTelText.setOnClickListener(
            ClickListenerAdapter(
                ViewClickForwarder(
                    23,
                    CustomerSearchHandler(this, 1)
                )
            )
        )
        binding.resultNameText.setOnClickListener(
            ClickListenerAdapter(
                ViewClickForwarder(
                    23,
                    CustomerSearchHandler(this, 0)
                )
            )
        )
        // Runs last, once every listener is attached, and receives the activity and the root of
        // the binding.
        parentActivity.let { activity ->
            CustomActivity.hideSystemBars(
                activity,
                binding.root
            )
        }
    }

    /**
     * Needs both custSearchAdapter and a live view: it throws UninitializedPropertyAccessException
     * before the first onViewCreated, and it throws NullPointerException after onDestroyView.
     */
    fun refreshSearchResults() {
        // The list is cleared before the adapter is notified, so the redraw finds zero rows and no
        // stale items are shown.
        memberList.clear()
        custSearchAdapter.notifyDataSetChanged()
        val binding = binding!!
        // The count is read after the clear, so it is always 0; for example, a list that held 3
        // entries still produces a label showing 0. The field is then emptied as well.
        binding.resultTitleText.text = "회원이 " + memberList.size + "명 검색되었습니다."
        (binding.editPhone as EditText).setText("")
    }
}
