/*
 * Adapts a list of text items into rows for an Android Spinner, using one layout binding and a
 * mode number fixed at construction to pick how the closed view and the drop-down rows are sized,
 * coloured and shown or collapsed. getView reuses recycled rows by keeping the binding in the view
 * tag, while getDropDownView inflates a fresh row every time and colours the one at
 * selectedPosition. Sizing goes through the activity's applyLayoutSize, with itemSize as row
 * height and itemMargin as text size. setSelectedPosition stores the index and asks the spinner to
 * redraw. The context and items must be set, as the secondary constructor does, before any row is
 * requested.
 */
package app.spinner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Spinner
import app.binding.ItemBinding
import app.ui.base.CustomActivity
import com.tellevex.unionlite.R
import com.tellevex.unionlite.activity.ActivityCustomer

// mode selects which spinner variant this adapter renders
class SpinnerLiteAdapter(
    private val mode: Int,
) : BaseAdapter() {

    /**
     * Activity used for applyLayoutSize, colour lookups and, in mode 5, for finding another
     * spinner; as a lateinit property, reading it before assignment throws.
     */
    lateinit var context: CustomActivity
    /**
     * Backing list read by getCount, getItem and both view methods; every element is cast to
     * CharSequence when a row is built, so any other element type throws a ClassCastException for
     * that row.
     */
    lateinit var items: ArrayList<out Any>
    /**
     * Index of the drop-down row drawn in the highlight colour with the underline background; -1
     * matches no row because positions start at 0.
     */
    @JvmField
    var selectedPosition: Int = 0
    /**
     * Row height in dp handed to applyLayoutSize for the content and text views; updateItemLayout
     * adds 8 to it for the expanded content height.
     */
    @JvmField
    var itemSize: Int = 0
    /**
     * Passed as textSize in every applyLayoutSize call on the text view.
     */
    @JvmField
    var itemMargin: Int = 0

    /**
     * Always builds a mode 3 adapter with 48 dp rows, text size 16 and no selection; it is the
     * only path shown that sets context and items, so the primary constructor alone leaves them
     * unset.
     */
    constructor(context: CustomActivity, dataList: ArrayList<out Any>) : this(3) {
        this.context = context
        this.items = dataList
        itemSize = 48
        itemMargin = 16
        selectedPosition = -1
    }

    /**
     * notifyDataSetChanged makes the spinner rebuild its rows, so the new index is recoloured on
     * the next drop-down pass; the value is not checked against the item count.
     */
    fun setSelectedPosition(selected: Int) {
        selectedPosition = selected
        notifyDataSetChanged()
    }

    /**
     * Shows the row with full spacing when flag is true, or collapses it to nothing when false.
     * For itemSize 48 the expanded content layout becomes 56 dp high with 4 dp vertical padding
     * and a 48 dp text view. Both drop-down callers wrap this call in try, so any exception thrown
     * here leaves the row as inflated.
     */
    fun updateItemLayout(binding: ItemBinding, flag: Boolean) {
        var size = itemSize
        var mar = itemMargin

        val inView = binding.rootLayout

        val group = binding.contentLayout

        val tv = binding.textView

        val hiddenlayout = binding.dividerView

        var flag2 = flag

        when (flag2) {
            true -> {
                inView.visibility = View.VISIBLE
                tv.visibility = View.VISIBLE
                // Content height is itemSize plus 8 so the 4 dp top and bottom padding fit around
                // a text view of exactly itemSize.
                context.applyLayoutSize(
                    group,
                    heightDP = size + 8,
                    paddingStartDP = 0, paddingTopDP = 4, paddingEndDP = 0, paddingBottomDP = 4
                )
                context.applyLayoutSize(
                    tv,
                    heightDP = size,
                    textSize = mar,
                    paddingStartDP = 25, paddingTopDP = 2, paddingEndDP = 15, paddingBottomDP = 2
                )
                context.applyLayoutSize(
                    hiddenlayout,
                    marginStartDP = 10, marginTopDP = 1, marginEndDP = 10, marginBottomDP = 1
                )
            }

            // Collapsed rows keep no space: the root is GONE and its layout params are zeroed,
            // which needs the root to already have layout params.
            false -> {
                inView.visibility = View.GONE
                tv.visibility = View.GONE
                // Zeroing the size as well as hiding keeps the row from reserving space if its
                // visibility is later set back without the size being reapplied.
                inView.layoutParams.height = 0
                inView.layoutParams.width = 0
                context.applyLayoutSize(
                    group,
                    paddingStartDP = 0, paddingTopDP = 0, paddingEndDP = 0, paddingBottomDP = 0
                )
                // The text view still gets its height and text size so the row is consistent if it
                // is expanded again, but its vertical padding drops to 0.
                context.applyLayoutSize(
                    tv,
                    heightDP = size,
                    textSize = mar,
                    paddingStartDP = 25, paddingTopDP = 0, paddingEndDP = 15, paddingBottomDP = 0
                )
                // The end margin goes to 0 here, unlike the 10 dp used for expanded rows.
                context.applyLayoutSize(
                    hiddenlayout,
                    marginStartDP = 10, marginTopDP = 0, marginEndDP = 0, marginBottomDP = 0
                )
            }
        }
    }

    /**
     * Every mode returns the element at position unchanged; an index outside 0 until getCount()
     * throws IndexOutOfBoundsException.
     */
    override fun getItem(position: Int): Any {
        when (mode) {
            0 -> {
                return items[position]
            }

            1 -> {
                return items[position]
            }

            2 -> {
                return items[position]
            }

            3 -> {
                return items[position]
            }
            4 -> {
                return items[position]
            }
            5 -> {
                return items[position]
            }

            else -> {
                return items[position]
            }
        }
    }

    /**
     * The id is just the position, so ids shift whenever items are inserted or removed ahead of a
     * row.
     */
    override fun getItemId(position: Int): Long {
        when (mode) {
            0 -> {
                return position.toLong()
            }
            1 -> {
                return position.toLong()
            }

            2 -> {
                return position.toLong()
            }

            3 -> {
                return position.toLong()
            }
            4 -> {
                return position.toLong()
            }

            5 -> {
                return position.toLong()
            }

            else -> {
                return position.toLong()
            }
        }
    }

    /**
     * Every mode reports the list size, so an empty list gives a spinner with no rows and getView
     * is never called.
     */
    override fun getCount(): Int {
        when (mode) {
            0 -> {
                return items.size
            }
            1 -> {
                return items.size
            }

            2 -> {
                return items.size
            }

            3 -> {
                return items.size
            }
            4 -> {
                return items.size
            }

            5 -> {
                return items.size
            }

            else -> {
                return items.size
            }
        }
    }

    /**
     * Builds the closed spinner view. Each mode reuses convertView when given and reads its
     * binding from the tag, so only the first call inflates. Mode 1 hides positions past 10, mode
     * 4 fixes the content height at 48 dp, and the else branch needs the activity to be an
     * ActivityCustomer.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        when (mode) {
            0 -> {
                val ctx = context
                var view = convertView
                var binding: ItemBinding
                // Storing the binding in the view tag lets a recycled view skip inflation and view
                // lookups on the next call.
                if (view == null) {
                    // Modes 0 and 3 take the inflater from the activity, so they also work when
                    // parent is null; the other modes dereference parent with !! and throw if it
                    // is null.
                    binding = ItemBinding.inflate(LayoutInflater.from(ctx), parent)
                    view = binding.rootLayout
                    view.tag = binding
                } else {
                    binding = view.tag as ItemBinding
                }

                val item = items[position] as CharSequence

                binding.textView.apply {
                    text = item
                }

                // Size is reapplied on every call, recycled or new, so a change to itemSize shows
                // up the next time the row is bound.
                ctx.applyLayoutSize(binding.contentLayout, heightDP = itemSize)

                ctx.applyLayoutSize(
                    binding.dividerView,
                    marginStartDP = 10,
                    marginEndDP = 10
                )

                ctx.applyLayoutSize(
                    binding.textView,
                    heightDP = itemSize,
                    textSize = itemMargin,
                    paddingStartDP = 15, paddingTopDP = 5, paddingEndDP = 15, paddingBottomDP = 5
                )

                return view
            }
            // Same binding as mode 0, but rows past index 10 are hidden.
            1 -> {
                var view = convertView
                var binding: ItemBinding
                if (view == null) {
                    binding = ItemBinding.inflate(LayoutInflater.from(parent!!.context), parent)
                    view = binding.rootLayout
                    view.tag = binding
                } else {
                    binding = view.tag as ItemBinding
                }
                val item = items[position] as CharSequence
                binding.textView.apply {
                    text = item
                }

                context.applyLayoutSize(binding.contentLayout, heightDP = itemSize)

                context.let {
                    it.applyLayoutSize(
                        binding.textView,
                        heightDP = itemSize,
                        textSize = itemMargin,
                        paddingStartDP = 15, paddingTopDP = 5, paddingEndDP = 15, paddingBottomDP = 5
                    )
                }

                context.let {
                    it.applyLayoutSize(
                        binding.dividerView,
                        marginStartDP = 10,
                        marginEndDP = 10
                    )
                }

                // Positions 0 to 10 stay visible; position 11 and later are set GONE, both the
                // root and the text view.
                when (position) {
                    0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 -> {
                        view.visibility = View.VISIBLE
                        // Visibility is set in both branches because a recycled view may arrive
                        // still hidden from an earlier position.
                        binding.textView.visibility = View.VISIBLE
                    }

                    else -> {
                        view.visibility = View.GONE
                        binding.textView.visibility = View.GONE
                    }
                }
                return view
            }
            2 -> {
                val ctx = context
                var view = convertView
                var binding: ItemBinding
                if (view == null) {
                    binding = ItemBinding.inflate(LayoutInflater.from(parent!!.context), parent)
                    view = binding.rootLayout
                    view.tag = binding
                } else {
                    binding = view.tag as ItemBinding
                }
                val item = items[position] as CharSequence
                binding.textView.apply {
                    text = item
                }

                ctx.applyLayoutSize(binding.contentLayout, heightDP = itemSize)

                ctx.applyLayoutSize(
                    binding.dividerView,
                    marginStartDP = 10,
                    marginEndDP = 10
                )

                ctx.applyLayoutSize(
                    binding.textView,
                    heightDP = itemSize,
                    textSize = itemMargin,
                    paddingStartDP = 15, paddingTopDP = 5, paddingEndDP = 15, paddingBottomDP = 5
                )
                return view
            }
            3 -> {
                val ctx = context
                var view = convertView
                var binding: ItemBinding
                if (view == null) {
                    binding = ItemBinding.inflate(LayoutInflater.from(ctx), parent)
                    view = binding.rootLayout
                    view.tag = binding
                } else {
                    binding = view.tag as ItemBinding
                }
                val item = items[position] as CharSequence
                binding.textView.apply {
                    text = item
                }

                ctx.applyLayoutSize(binding.contentLayout, heightDP = itemSize)

                ctx.applyLayoutSize(
                    binding.dividerView,
                    marginStartDP = 10,
                    marginEndDP = 10
                )

                ctx.applyLayoutSize(
                    binding.textView,
                    heightDP = itemSize,
                    textSize = itemMargin,
                    paddingStartDP = 15, paddingTopDP = 5, paddingEndDP = 15, paddingBottomDP = 5
                )
                return view
            }
            // Unlike the other modes, the content height is fixed at 48 dp whatever itemSize
            // holds, and the text view gets only horizontal padding.
            4 -> {
                val ctx = context
                var view = convertView
                var binding: ItemBinding
                if (view == null) {
                    binding = ItemBinding.inflate(LayoutInflater.from(parent!!.context), parent)
                    view = binding.rootLayout
                    view.tag = binding
                } else {
                    binding = view.tag as ItemBinding
                }
                val item = items[position] as CharSequence
                binding.textView.apply {
                    text = item
                }

                ctx.applyLayoutSize(binding.contentLayout, heightDP = 48)

                ctx.applyLayoutSize(
                    binding.dividerView,
                    marginStartDP = 10,
                    marginEndDP = 10
                )

                ctx.applyLayoutSize(
                    binding.textView,
                    heightDP = itemSize,
                    textSize = itemMargin,
                    paddingStartDP = 15, paddingEndDP = 15
                )

                return view
            }

            // Same result as mode 1's sizing without the position cut-off: content, text and
            // divider are sized in that order.
            5 -> {
                val ctx1 = context
                var view1 = convertView
                var binding1: ItemBinding
                if (view1 == null) {
                    binding1 = ItemBinding.inflate(LayoutInflater.from(parent!!.context), parent)
                    view1 = binding1.rootLayout
                    view1.tag = binding1
                } else {
                    binding1 = view1.tag as ItemBinding
                }

                val item = items[position] as CharSequence

                binding1.textView.apply {
                    text = item
                }

                ctx1.applyLayoutSize(binding1.contentLayout, heightDP = itemSize)

                ctx1.let {
                    it.applyLayoutSize(
                        binding1.textView,
                        heightDP = itemSize,
                        textSize = itemMargin,
                        paddingStartDP = 15, paddingTopDP = 5, paddingEndDP = 15, paddingBottomDP = 5
                    )
                }

                ctx1.applyLayoutSize(
                    binding1.dividerView,
                    marginStartDP = 10,
                    marginEndDP = 10
                )

                return view1
            }

            else -> {
                // This cast throws ClassCastException if the adapter was built with any other
                // activity type.
                val ctx = context as ActivityCustomer
                var view = convertView
                var binding: ItemBinding
                if (view == null) {
                    binding = ItemBinding.inflate(LayoutInflater.from(parent!!.context), parent)
                    view = binding.rootLayout
                    view.tag = binding
                } else {
                    binding = view.tag as ItemBinding
                }
                val item = items[position] as CharSequence
                binding.textView.apply {
                    text = item
                }


                ctx.applyLayoutSize(binding.contentLayout, heightDP = itemSize)

                ctx.applyLayoutSize(
                    binding.dividerView,
                    marginStartDP = 10,
                    marginEndDP = 10
                )

                ctx.applyLayoutSize(
                    binding.textView,
                    heightDP = itemSize,
                    textSize = itemMargin,
                    paddingStartDP = 15, paddingTopDP = 5, paddingEndDP = 15, paddingBottomDP = 5
                )
                return view
            }
        }
    }

    /**
     * Builds each open drop-down row. Every mode inflates a new binding and ignores convertView,
     * so the underline background set on the selected row cannot carry over to another row, since
     * the non-selected branches never reset it. Modes 1 and 5 collapse some rows through
     * updateItemLayout, and mode 4 greys out positions from 19 up.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        when (mode) {
            0 -> {
                val ctx = context
                // parent is dereferenced with !!, so a null parent throws before anything is
                // built.
                val binding = ItemBinding.inflate(LayoutInflater.from(parent!!.context), parent)
                val item = items[position] as CharSequence
                binding.textView.apply {
                    text = item
                }

                // Only the row matching selectedPosition gets the highlight colour and underline;
                // the rest get black text and keep the inflated divider background.
                if (position == selectedPosition) {
                    binding.textView.setTextColor(ctx.getColor(R.color.milk))
                    binding.dividerView.setBackgroundResource(R.drawable.spinner_underline)
                } else {
                    binding.textView.setTextColor(ctx.getColor(R.color.black))
                }

                return binding.rootLayout
            }
            1 -> {
                // Mode 1 keeps the first five rows expanded and collapses the rest.
                val binding = ItemBinding.inflate(LayoutInflater.from(parent!!.context), parent)
                val item = items[position] as CharSequence
                binding.textView.apply {
                    text = item
                }

                // layout failures are ignored so the row still renders
                try {
                    // Positions 0 to 4 expand; position 5 and later collapse to zero size.
                    when (position) {
                        0, 1, 2, 3, 4 -> {
                            updateItemLayout(binding, true)
                        }

                        else -> {
                            updateItemLayout(binding, false)
                        }
                    }
                } catch (e: Exception) {
                }

                // Colouring runs after the layout step, so a collapsed row at selectedPosition is
                // still coloured even though it takes no space.
                if (position == selectedPosition) {
                    binding.textView.setTextColor(context.getColor(R.color.milk))
                    binding.dividerView.setBackgroundResource(R.drawable.spinner_underline)
                } else {
                    binding.textView.setTextColor(context.getColor(R.color.black))
                }

                return binding.rootLayout
            }

            2 -> {
                val binding = ItemBinding.inflate(LayoutInflater.from(parent!!.context), parent)
                val item = items[position] as CharSequence
                binding.textView.apply {
                    text = item
                }

                if (position == selectedPosition) {
                    binding.textView.setTextColor(context.getColor(R.color.milk))
                    binding.dividerView.setBackgroundResource(R.drawable.spinner_underline)
                } else {
                    binding.textView.setTextColor(context.getColor(R.color.black))
                }
                return binding.rootLayout
            }

            3 -> {
                val ctx = context
                val binding = ItemBinding.inflate(LayoutInflater.from(parent!!.context), parent)
                val item = items[position] as CharSequence
                binding.textView.apply {
                    text = item
                }

                if (position == selectedPosition) {
                    binding.textView.setTextColor(ctx.getColor(R.color.milk))
                    binding.dividerView.setBackgroundResource(R.drawable.spinner_underline)
                } else {
                    binding.textView.setTextColor(ctx.getColor(R.color.black))
                }
                return binding.rootLayout
            }

            // Mode 4 rows share the expanded spacing of updateItemLayout but stay visible and also
            // apply itemSize and itemMargin directly.
            4 -> {
                val ctx = context
                var binding: ItemBinding
                binding = ItemBinding.inflate(LayoutInflater.from(parent!!.context), parent)

                val item = items[position] as CharSequence
                binding.textView.apply {
                    text = item
                }

                if (position == selectedPosition) {
                    binding.textView.setTextColor(ctx.getColor(R.color.italian))
                    binding.dividerView.setBackgroundResource(R.drawable.spinner_underline)
                } else if (position >= 19) {
                    binding.textView.setTextColor(ctx.getColor(R.color.grey))
                } else {
                    binding.textView.setTextColor(ctx.getColor(R.color.black))
                }

                // Padding, text size and divider margins here match the expanded branch of
                // updateItemLayout, without the content height.
                context.applyLayoutSize(
                    binding.contentLayout,
                    paddingStartDP = 0, paddingTopDP = 5, paddingEndDP = 0, paddingBottomDP = 5
                )

                context.applyLayoutSize(
                    binding.textView,
                    heightDP = itemSize,
                    textSize = itemMargin,
                    paddingStartDP = 25, paddingTopDP = 2, paddingEndDP = 15, paddingBottomDP = 2
                )

                context.applyLayoutSize(
                    binding.dividerView,
                    marginStartDP = 10,
                    marginTopDP = 1,
                    marginEndDP = 10,
                    marginBottomDP = 1
                )

                return binding.rootLayout
            }

            // Mode 5 decides which rows to expand from the current selection of another spinner in
            // the same activity.
            5 -> {
                val ctx1 = context
                val binding1 = ItemBinding.inflate(LayoutInflater.from(parent!!.context), parent)
                // The status spinner is looked up by id and cast to Spinner on every row; its
                // selected index picks which rows stay expanded. If that index is outside 0 to 10,
                // for example -1 when nothing is selected, no branch runs and every row keeps its
                // inflated layout.
                val item = items[position] as CharSequence
                binding1.textView.apply {
                    text = item
                }

                // layout failures are ignored so the row still renders
                when ((ctx1.findViewById(R.id.statusSpinner) as Spinner).selectedItemPosition) {

                    // With status 0 only row 0 stays expanded; every other row collapses.
                    0 -> {
                        try {
                            when (position) {
                                0 -> {
                                    updateItemLayout(binding1, true)
                                }
                                else -> {
                                    updateItemLayout(binding1, false)
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }
                    1 -> {
                        try {
                            when (position) {
                                0, 1 -> {
                                    updateItemLayout(binding1, true)
                                }
                                else -> {
                                    updateItemLayout(binding1, false)
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }
                    2 -> {
                        try {
                            when (position) {
                                // Status 2 expands rows 0, 2 and 11; for instance row 11 is kept
                                // while rows 1 and 3 to 10 collapse.
                                0, 2, 11 -> {
                                    updateItemLayout(binding1, true)
                                }
                                else -> {
                                    updateItemLayout(binding1, false)
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }
                    3 -> {
                        try {
                            when (position) {
                                // From status 3 up to 10 the pattern is the same: row 0 plus the
                                // row whose index equals the status. With status 3, rows 0 and 3
                                // show and all others collapse.
                                0, 3 -> {
                                    updateItemLayout(binding1, true)
                                }
                                else -> {
                                    updateItemLayout(binding1, false)
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }
                    4 -> {
                        try {
                            when (position) {
                                0, 4 -> {
                                    updateItemLayout(binding1, true)
                                }
                                else -> {
                                    updateItemLayout(binding1, false)
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }
                    5 -> {
                        try {
                            when (position) {
                                0, 5 -> {
                                    updateItemLayout(binding1, true)
                                }
                                else -> {
                                    updateItemLayout(binding1, false)
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }
                    6 -> {
                        try {
                            when (position) {
                                0, 6 -> {
                                    updateItemLayout(binding1, true)
                                }
                                else -> {
                                    updateItemLayout(binding1, false)
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }
                    7 -> {
                        try {
                            when (position) {
                                0, 7 -> {
                                    updateItemLayout(binding1, true)
                                }
                                else -> {
                                    updateItemLayout(binding1, false)
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }
                    8 -> {
                        try {
                            when (position) {
                                0, 8 -> {
                                    updateItemLayout(binding1, true)
                                }
                                else -> {
                                    updateItemLayout(binding1, false)
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }
                    9 -> {
                        try {
                            when (position) {
                                0, 9 -> {
                                    updateItemLayout(binding1, true)
                                }
                                else -> {
                                    updateItemLayout(binding1, false)
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }
                    10 -> {
                        try {
                            when (position) {
                                0, 10 -> {
                                    updateItemLayout(binding1, true)
                                }
                                else -> {
                                    updateItemLayout(binding1, false)
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }
                }

                // Colouring runs after the expand or collapse step and does not depend on it.
                if (position == selectedPosition) {
                    binding1.textView.setTextColor(ctx1.getColor(R.color.milk))
                    binding1.dividerView.setBackgroundResource(R.drawable.spinner_underline)
                } else {
                    binding1.textView.setTextColor(ctx1.getColor(R.color.black))
                }

                return binding1.rootLayout
            }

            else -> {
                val binding = ItemBinding.inflate(LayoutInflater.from(parent!!.context), parent)
                val item = items[position] as CharSequence
                binding.textView.apply {
                    text = item
                }

                // Like the closed view's else branch, this cast requires an ActivityCustomer and
                // throws otherwise.
                val ctx = context as ActivityCustomer
                if (position == selectedPosition) {
                    binding.textView.setTextColor(ctx.getColor(R.color.milk))
                    binding.dividerView.setBackgroundResource(R.drawable.spinner_underline)
                } else {
                    binding.textView.setTextColor(ctx.getColor(R.color.black))
                }

                return binding.rootLayout
            }
        }
    }

    /** The row size in dp (another name for itemSize). */
    var itemSizeDp: Int
        get() = itemSize
        set(value) {
            // Setting the size does not call notifyDataSetChanged, so rows already bound keep the
            // old height until the spinner next rebuilds them.
            itemSize = value
        }

    /** The text size given to the rows (another name for itemMargin). */
    var itemMarginDp: Int
        get() = itemMargin
        set(value) {
            // As with itemSizeDp, no redraw is requested here; the new text size applies only to
            // rows bound afterwards.
            itemMargin = value
        }
}
