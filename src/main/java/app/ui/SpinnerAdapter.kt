/*
 * Supplies spinner rows from a list of strings; the constructor used fixes a mode, and getView
 * uses it to pick the binding and sizing. Each row view keeps its binding in its tag so it can be
 * recycled. Each row is sized through the activity's applyLayoutSize, using itemHeight and
 * itemPadding. Count, item and id do not depend on mode. Only mode 2 builds its own drop-down
 * rows; the other modes fall back to getView.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import app.binding.SpinnerLiteBinding
import app.binding.SpinnerLiteCountBinding
import app.ui.base.CustomActivity

/**
 * Each constructor fixes mode: activity plus list gives 0, the one with height and extra gives 1,
 * and the padding-first one gives 3. Mode 2, or any other value, comes only from the mode-only
 * constructor.
 */
open class SpinnerAdapter : BaseAdapter {
    val mode: Int
    /**
     * lateinit, so it must be assigned before any adapter method reads it. The mode-only
     * constructor leaves activity and dataList unset, so a read before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activity: CustomActivity
    lateinit var dataList: ArrayList<String>
    /**
     * itemHeight and itemPadding are public fields, so callers can change them after construction.
     * The next getView call picks up the new values.
     */
    @JvmField
    var itemHeight: Int = 0
    @JvmField
    var itemPadding: Int = 0

    /**
     * This is the only way to get mode 2 or a mode above 3. The caller must then set activity and
     * dataList, and itemHeight and itemPadding stay 0 unless assigned.
     */
    constructor(mode: Int) {
        this.mode = mode
    }

    constructor(activity: CustomActivity, dataList: ArrayList<String>) {
        this.mode = 0
        this.activity = activity
        this.dataList = dataList
        this.itemHeight = 48
        this.itemPadding = 16
    }

    // Bit 4 of extra selects the default height of 48 instead of the given one
    constructor(activity: CustomActivity, dataList: ArrayList<String>, height: Int, extra: Int) {
        this.mode = 1
        // For example, extra 5 gives 5 and 4 = 4, so h is 48. Extra 3 gives 3 and 4 = 0, so the
        // given height is kept.
        val h = if ((extra and 4) != 0) 48 else height
        this.activity = activity
        this.dataList = dataList
        this.itemHeight = h
        this.itemPadding = 16
    }

    /**
     * In mode 3, itemPadding 0 hides optionText and switches the unit label. The fixed itemHeight
     * of 16 is passed to optionText and textOne.
     */
    constructor(itemPadding: Int, activity: CustomActivity, dataList: ArrayList<String>) {
        this.mode = 3
        this.activity = activity
        this.dataList = dataList
        this.itemHeight = 16
        this.itemPadding = itemPadding
    }

    /**
     * Every branch returns dataList.size, so the count is the same in all modes, and an empty list
     * gives no rows.
     */
    override fun getCount(): Int {
        return when (this.mode) {
            0 -> dataList.size
            1 -> dataList.size
            2 -> dataList.size
            3 -> dataList.size
            else -> dataList.size
        }
    }

    /**
     * Returns the string at position. A position outside 0 until dataList.size throws
     * IndexOutOfBoundsException.
     */
    override fun getItem(position: Int): Any {
        return when (this.mode) {
            0 -> dataList[position]
            1 -> dataList[position]
            2 -> dataList[position]
            3 -> dataList[position]
            else -> dataList[position]
        }
    }

    /**
     * The id is the position itself, so an item's id changes when the list order changes.
     */
    override fun getItemId(position: Int): Long {
        return when (this.mode) {
            0 -> position.toLong()
            1 -> position.toLong()
            2 -> position.toLong()
            3 -> position.toLong()
            else -> position.toLong()
        }
    }

    /**
     * Mode 2 inflates a fresh binding on every call, ignores convertView and needs a non-null
     * parent. The other modes use BaseAdapter's default, which returns getView for the same
     * position, so their drop-down rows look like the closed spinner view.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        return when (this.mode) {
            2 -> {
                val binding = SpinnerLiteBinding.inflate(LayoutInflater.from(parent!!.context), parent)
                val item = dataList[position]
                binding.textView.text = item
                binding.root
            }
            else -> super.getDropDownView(position, convertView, parent)
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        return when (this.mode) {
            0 -> {
                val binding: SpinnerLiteBinding
                val view: View
                // A null convertView means a new row, and its binding goes into the tag so a
                // recycled view can reach its children again. A recycled view must carry a
                // SpinnerLiteBinding tag, or the cast fails.
                if (convertView == null) {
                    binding = SpinnerLiteBinding.inflate(LayoutInflater.from(parent!!.context), parent)
                    view = binding.root
                    view.tag = binding
                } else {
                    view = convertView
                    binding = convertView.tag as SpinnerLiteBinding
                }
                val text = dataList[position]
                val textView = binding.textView
                textView.text = text
                textView.gravity = 8388627
                // The outer layout is fixed at 48 while the text view takes itemHeight, so a
                // custom mode-1 height changes only the text view.
                activity.applyLayoutSize(binding.spLiteLayout, null, 48)
                activity.applyLayoutSize(binding.dividerView, null, null, 10, null, 10)
                activity.applyLayoutSize(textView, null, this.itemHeight, null, null, null, null, this.itemPadding, 17, 5, 17, 5)
                view
            }
            // Same steps as mode 0. Mode 1 differs only through the itemHeight and itemPadding set
            // by its constructor.
            1 -> {
                val binding: SpinnerLiteBinding
                val view: View
                if (convertView == null) {
                    binding = SpinnerLiteBinding.inflate(LayoutInflater.from(parent!!.context), parent)
                    view = binding.root
                    view.tag = binding
                } else {
                    view = convertView
                    binding = convertView.tag as SpinnerLiteBinding
                }
                val text = dataList[position]
                val textView = binding.textView
                textView.text = text
                textView.gravity = 8388627
                activity.applyLayoutSize(binding.spLiteLayout, null, 48)
                activity.applyLayoutSize(binding.dividerView, null, null, 10, null, 10)
                activity.applyLayoutSize(textView, null, this.itemHeight, null, null, null, null, this.itemPadding, 17, 5, 17, 5)
                view
            }
            2 -> {
                val binding: SpinnerLiteBinding
                val view: View
                if (convertView == null) {
                    // The inflater takes its context from activity, not from parent, so this
                    // branch never dereferences parent.
                    binding = SpinnerLiteBinding.inflate(LayoutInflater.from(activity), parent)
                    view = binding.root
                    view.tag = binding
                } else {
                    view = convertView
                    binding = convertView.tag as SpinnerLiteBinding
                }
                val text = dataList[position]
                val textView = binding.textView
                // No gravity is set here, unlike in the other SpinnerLiteBinding branches. The
                // outer layout height follows itemHeight instead of a fixed 48.
                textView.text = text
                activity.applyLayoutSize(binding.spLiteLayout, null, this.itemHeight)
                activity.applyLayoutSize(binding.dividerView, null, null, 10, null, 10)
                activity.applyLayoutSize(textView, null, this.itemHeight, null, null, null, null, this.itemPadding, 15, 5, 15, 5)
                view
            }
            3 -> {
                val binding: SpinnerLiteCountBinding
                val view: View
                if (convertView == null) {
                    // attachToParent is false, so the returned root is not added to parent here,
                    // and the spinner places it.
                    binding = SpinnerLiteCountBinding.inflate(LayoutInflater.from(parent!!.context), parent, false)
                    view = binding.root
                    view.tag = binding
                } else {
                    view = convertView
                    binding = convertView.tag as SpinnerLiteCountBinding
                }
                val padding = this.itemPadding
                val unitText = binding.textTwo
                val optionText = binding.textThree
                // itemPadding works as a flag here. A value of 0 hides optionText and sets the
                // unit label to the required wording; any other value shows optionText and sets
                // the selection wording.
                if (padding == 0) {
                    optionText.setVisibility(View.GONE)
                    unitText.setText("개 필수")
                } else {
                    optionText.setVisibility(View.VISIBLE)
                    unitText.setText("개 선택")
                }
                val text = dataList[position]
                val textOne = binding.textOne
                textOne.text = text
                activity.applyLayoutSize(binding.root, null, 48, null, null, null, null, null, 17, 0, 17)
                // In mode 3 the row height is fixed at 48. itemHeight, which is 16 from the
                // constructor, goes to optionText and textOne in the same argument slot where
                // unitText gets 16.
                val height = this.itemHeight
                activity.applyLayoutSize(optionText, null, null, null, null, null, null, height, 0, 0, 5)
                activity.applyLayoutSize(textOne, null, null, null, null, null, null, height)
                activity.applyLayoutSize(unitText, null, null, null, null, null, null, 16)
                view
            }
            else -> {
                // Fallback for any mode outside 0 to 3, repeating mode 0's steps.
                val binding: SpinnerLiteBinding
                val view: View
                if (convertView == null) {
                    binding = SpinnerLiteBinding.inflate(LayoutInflater.from(parent!!.context), parent)
                    view = binding.root
                    view.tag = binding
                } else {
                    view = convertView
                    binding = convertView.tag as SpinnerLiteBinding
                }
                val text = dataList[position]
                val textView = binding.textView
                textView.text = text
                textView.gravity = 8388627
                activity.applyLayoutSize(binding.spLiteLayout, null, 48)
                activity.applyLayoutSize(binding.dividerView, null, null, 10, null, 10)
                activity.applyLayoutSize(textView, null, this.itemHeight, null, null, null, null, this.itemPadding, 17, 5, 17, 5)
                view
            }
        }
    }
}
