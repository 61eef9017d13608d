/*
 * Drives four kinds of list from one adapter class, chosen by the fixed viewType mode and not per
 * row: modes 0 and 1 show a single name row, mode 2 a row of six record fields with dashes for
 * blanks, and any other mode, including 3, a card with code, name, division badge and point text.
 * Each row is a ContentValues taken from dataList by position. onCreateViewHolder inflates the
 * layout for the mode and builds its binding, and onBindViewHolder fills it. selectedIndex marks
 * one row that is drawn differently, and setSelectedIndex redraws every row so the old selection
 * is cleared.
 */
package app.ui;

import kotlin.text.StringsKt;

import androidx.viewbinding.ViewBindings;

import androidx.recyclerview.widget.RecyclerView;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.batch.ui.MenuGroupFragment;
import app.binding.ClickItemBinding;
import app.binding.MemberBinding;
import app.download.CommonUtil;
import app.download.DownloadTask;
import app.ui.base.CustomActivity;
import calendar.range.CalendarMonthRange;
import com.tellevex.unionlite.activity.ActivityCustomer;
import com.tellevex.unionlite.application.UnionApp;

import app.grid.GridItemSelectHolder;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

public final class MultiViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Raw list whose elements are cast to ContentValues on every bind; its size is the item count
     * in every mode, so an empty list shows no rows.
     */
    public ArrayList dataList; //데이터 리스트 담은 변수
    /**
     * Supplies the colours and the context passed to scaleView; it stays null when only the int
     * constructor is used.
     */
    public CustomActivity host; //액티비티
    /**
     * Position of the highlighted row, compared with the bound position. The mode-3 constructor
     * sets -1, which matches no row, while the other constructors leave the default 0, so the
     * first row starts highlighted.
     */
    public int selectedIndex;
    /**
     * Fixed for the adapter's life; it picks the layout, holder class and bind logic for all rows,
     * and is not a per-row type.
     */
    public final int viewType;

    /**
     * Typed Object because the two list constructors store different kinds of object here, a
     * fragment or a download task.
     */
    public Object owner;

    /**
     * Mode 1 list: rows are built as ClickViewHolder2 and bound with the name-row logic.
     */
    public MultiViewAdapter(ArrayList dataList, CustomActivity activity, MenuGroupFragment fragment) {
        this.viewType = 1;
        this.dataList = dataList;
        this.host = activity;
        this.owner = fragment;
    }

    /**
     * Mode 3 falls to the default branches, so rows use GridItemSelectHolder; -1 means no card
     * starts selected.
     */
    public MultiViewAdapter(ArrayList dataList, ActivityCustomer activity, DownloadTask downloadTask) {
        this.viewType = 3;
        this.dataList = dataList;
        this.host = activity;
        this.owner = downloadTask;
        this.selectedIndex = -1;
    }

    /**
     * Sets only the mode; dataList and host stay null, so both must be assigned before the list is
     * laid out, since getItemCount and binding read them.
     */
    public MultiViewAdapter(int viewType) {
        this.viewType = viewType;
    }

    // 선택 여부에 따라 행 배경색과 글자색을 바꾼다
    public static final void updateRowColors(MultiViewAdapter adapter, CalendarMonthRange binding, boolean selected) {
        // Colours are resolved through the adapter's host activity. Each branch gives the root one
        // colour and all six text views one shared text colour.
        Context context = adapter.host;
        // Both branches set every view, so a recycled row never keeps the colours of the other
        // state.
        if (selected) {
            ((ConstraintLayout) binding.rootLayout).setBackgroundColor(context.getColor(2131100650));
            ((TextView) binding.promNameText).setTextColor(context.getColor(2131100614));
            ((TextView) binding.regDateText).setTextColor(context.getColor(2131100614));
            ((TextView) binding.authRegDateText).setTextColor(context.getColor(2131100614));
            ((TextView) binding.authDateText).setTextColor(context.getColor(2131100614));
            ((TextView) binding.appVersionText).setTextColor(context.getColor(2131100614));
            ((TextView) binding.posNoText).setTextColor(context.getColor(2131100614));
        } else {
            ((ConstraintLayout) binding.rootLayout).setBackgroundColor(context.getColor(2131099688));
            ((TextView) binding.promNameText).setTextColor(context.getColor(2131099699));
            ((TextView) binding.regDateText).setTextColor(context.getColor(2131099699));
            ((TextView) binding.authRegDateText).setTextColor(context.getColor(2131099699));
            ((TextView) binding.authDateText).setTextColor(context.getColor(2131099699));
            ((TextView) binding.appVersionText).setTextColor(context.getColor(2131099699));
            ((TextView) binding.posNoText).setTextColor(context.getColor(2131099699));
        }
    }

    // 비어 있으면 "-"를 돌려준다
    public static String orDash(String s) {
        // Whitespace is not trimmed, so " " comes back unchanged; only null and "" become "-".
        return s != null && !s.toString().equals("") ? s.toString() : "-";
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
        // notifyDataSetChanged rebinds every visible row, which is what lets the previously
        // selected row go back to normal colours. The index is not range-checked, so a value
        // outside the list simply highlights nothing.
        notifyDataSetChanged();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        switch (this.viewType) {
            case 0:
                // Mode 0 builds a ClickItemBinding around one required text view and hands it to
                // ClickViewHolder.
                View root = CommonUtil.inflateLayout(parent, "parent", 2131558507,
                        parent, false);

                TextView tvMenuName = (TextView) ViewBindings.findChildViewById(root, 2131363234);
                // A missing view fails at once with its resource name, instead of producing a
                // holder with a null field.
                if (tvMenuName == null) {
                    throw new NullPointerException("Missing required view with ID: "
                            .concat(root.getResources().getResourceName(2131363234)));
                }

                ClickItemBinding binding = new ClickItemBinding(tvMenuName, (ConstraintLayout) root);
                return new ClickViewHolder(this, binding);
            case 1:
                // Mode 1 repeats the mode-0 steps with its own layout and text ID, but returns
                // ClickViewHolder2.
                View root1 = CommonUtil.inflateLayout(parent, "parent", 2131558529,
                        parent, false);

                TextView tvMenuName1 = (TextView) ViewBindings.findChildViewById(root1, 2131363261);
                if (tvMenuName1 == null) {
                    throw new NullPointerException("Missing required view with ID: "
                            .concat(root1.getResources().getResourceName(2131363261)));
                }

                ClickItemBinding binding1 = new ClickItemBinding(tvMenuName1, (ConstraintLayout) root1);
                return new ClickViewHolder2(this, binding1);
            case 2:
                View root2 = CommonUtil.inflateLayout(parent, "parent", 2131558711,
                        parent, false);

                // rootViewId always holds the ID about to be looked up, so a failed lookup leaves
                // it naming exactly that view. For example, if the first two views are found and
                // the third is not, it holds the third ID when the exception is thrown.
                int rootViewId = 2131364027;

                TextView headerView = (TextView) ViewBindings.findChildViewById(root2, 2131364027);
                if (headerView != null) {
                    rootViewId = 2131364028;
                    TextView startVisible = (TextView) ViewBindings.findChildViewById(root2, 2131364028);
                    if (startVisible != null) {
                        rootViewId = 2131364029;
                        TextView endVisible = (TextView) ViewBindings.findChildViewById(root2, 2131364029);
                        if (endVisible != null) {
                            rootViewId = 2131364030;
                            TextView startDate = (TextView) ViewBindings.findChildViewById(root2, 2131364030);
                            if (startDate != null) {
                                rootViewId = 2131364031;
                                TextView endDate = (TextView) ViewBindings.findChildViewById(root2, 2131364031);
                                if (endDate != null) {
                                    rootViewId = 2131364032;
                                    TextView selectedDate = (TextView) ViewBindings.findChildViewById(root2, 2131364032);
                                    if (selectedDate != null) {
                                        ConstraintLayout rootLayout = (ConstraintLayout) root2;
                                        CalendarMonthRange calendarMonthRange = new CalendarMonthRange(rootLayout, headerView, startVisible,
                                                endVisible, startDate, endDate, selectedDate, rootLayout);
                                        return new ClickableCardHolder(this, calendarMonthRange);

                                    }
                                }
                            }
                        }
                    }
                }

                // Reached only when some lookup returned null; when all six views are found, the
                // method has already returned above.
                throw new NullPointerException("Missing required view with ID: "
                        .concat(root2.getResources().getResourceName(rootViewId)));
            default:
                // Default mode, covering 3 and any other value: eight child views are required
                // before a MemberBinding is built, and the same rootViewId tracking names the
                // first one missing.
                View root3 = CommonUtil.inflateLayout(parent, "parent", 2131558468,
                        parent, false);

                int rootViewId1 = 2131362625;
                ImageView imgView = (ImageView) ViewBindings.findChildViewById(root3, 2131362625);
                if (imgView != null) {
                    rootViewId1 = 2131362626;
                    TextView companyName = (TextView) ViewBindings.findChildViewById(root3, 2131362626);
                    if (companyName != null) {
                        rootViewId1 = 2131362627;
                        TextView compType = (TextView) ViewBindings.findChildViewById(root3, 2131362627);
                        if (compType != null) {
                            rootViewId1 = 2131362628;
                            TextView compRE = (TextView) ViewBindings.findChildViewById(root3, 2131362628);
                            if (compRE != null) {
                                rootViewId1 = 2131362629;
                                TextView compTel = (TextView) ViewBindings.findChildViewById(root3, 2131362629);
                                if (compTel != null) {
                                    rootViewId1 = 2131362630;
                                    TextView compUpDate = (TextView) ViewBindings.findChildViewById(root3, 2131362630);
                                    if (compUpDate != null) {
                                        rootViewId1 = 2131362631;
                                        ConstraintLayout darkLayer = (ConstraintLayout) ViewBindings.findChildViewById(root3, 2131362631);
                                        if (darkLayer != null) {
                                            rootViewId1 = 2131362635;
                                            View slash = ViewBindings.findChildViewById(root3, 2131362635);
                                            if (slash != null) {
                                                // Fields are assigned one by one, and codeText,
                                                // nameText, handText, pointText and divText receive
                                                // the views found above in lookup order.
                                                MemberBinding binding2 = new MemberBinding();

                                                binding2.root = (ConstraintLayout) root3;
                                                binding2.image = imgView;
                                                binding2.codeText = companyName;
                                                binding2.nameText = compType;
                                                binding2.handText = compRE;
                                                binding2.pointText = compTel;
                                                binding2.divText = compUpDate;
                                                binding2.darkLayer = darkLayer;
                                                binding2.slashView = slash;

                                                return new GridItemSelectHolder(this, binding2);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: "
                        .concat(root3.getResources().getResourceName(rootViewId1)));
        }
    }

    @Override
    public long getItemId(int i) {
        // Only mode 2 uses the position as the item ID; other modes return RecyclerView's default,
        // NO_ID.
        switch (this.viewType) {
            case 2:
                return i;
            default:
                return super.getItemId(i);
        }
    }

    @Override
    public final int getItemCount() {
        // Every branch returns dataList.size(), so the count does not depend on the mode.
        switch (this.viewType) {
            case 0:
            case 1:
            case 2:
            case 3:
                return this.dataList.size();
            default:
                return this.dataList.size();
        }
    }

    @Override
    public int getItemViewType(int i) {
        switch (this.viewType) {
            case 2:
                // In mode 2 each position is its own view type, so a holder is only reused at the
                // position it was made for. onCreateViewHolder still builds the same layout for
                // every one of them.
                return i;
            default:
                return super.getItemViewType(i);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder itemViewHolder, int i) {
        // Branches on the adapter mode, so the cast in each branch matches the holder class that
        // onCreateViewHolder created for that mode.
        switch (this.viewType) {
            case 0: {
                ClickViewHolder clickViewHolder = (ClickViewHolder) itemViewHolder;
                ContentValues contentValues = (ContentValues) this.dataList.get(i);
                // Selection comes from the position argument, so a row changes state only when it
                // is rebound, for example through setSelectedIndex.
                final boolean selected = i == this.selectedIndex;
                MultiViewAdapter adapter = clickViewHolder.adapter;
                CustomActivity customActivity = adapter.host;

                final ClickItemBinding clickItemBinding = clickViewHolder.binding;

                ConstraintLayout constraintLayout = clickItemBinding.root;
                // Scaling is reapplied on every bind, not only when the holder is created.
                CustomActivity.scaleView(customActivity, constraintLayout, null, 60,
                        10, 5, 10, 5, null, 0, 0, 0, 0, 8066);

                TextView textView = clickItemBinding.nameText;
                Integer size = 20;
                CustomActivity.scaleView(adapter.host, textView, null, null, null,
                        null, null, null, size, 25, 0, 0, 0, 6782);
                if (selected) {
                    // Both branches set a background, so a recycled row drops the highlight once
                    // it is no longer selected.
                    clickItemBinding.root.setBackgroundResource(2131231360);
                } else {
                    clickItemBinding.root.setBackgroundResource(2131231401);
                }
                // The text colour switches together with the background, so a selected row's text
                // stays readable on the selected drawable.
                int textColor = selected ? 2131100646 : 2131099699;
                textView.setTextColor(adapter.host.getColor(textColor));
                // The label falls back from MG_NAME to TC_GRPNM to an empty string. For example, a
                // row holding only TC_GRPNM "A" shows "A", and a row with neither key shows blank
                // text.
                String name = contentValues.getAsString("MG_NAME");
                if (name == null) {
                    name = contentValues.getAsString("TC_GRPNM");
                    if (name == null) {
                        name = "";
                    }
                }
                textView.setText(name);
                return;
            }
            case 1: {
                // Mode 1 binds exactly as mode 0 does; only the holder class differs.
                ClickViewHolder2 clickViewHolder2 = (ClickViewHolder2) itemViewHolder;
                ContentValues contentValues = (ContentValues) this.dataList.get(i);
                final boolean selected = i == this.selectedIndex;
                MultiViewAdapter adapter = clickViewHolder2.adapter;
                CustomActivity customActivity = adapter.host;
                final ClickItemBinding clickItemBinding = clickViewHolder2.binding;
                ConstraintLayout constraintLayout = clickItemBinding.root;
                CustomActivity.scaleView(customActivity, constraintLayout, null, 60,
                        10, 5, 10, 5, null, 0, 0, 0, 0, 8066);
                TextView textView = clickItemBinding.nameText;
                Integer size = 20;
                CustomActivity.scaleView(adapter.host, textView, null, null, null,
                        null, null, null, size, 25, 0, 0, 0, 6782);
                if (selected) {
                    clickItemBinding.root.setBackgroundResource(2131231360);
                } else {
                    clickItemBinding.root.setBackgroundResource(2131231401);
                }
                int textColor = selected ? 2131100646 : 2131099699;
                textView.setTextColor(adapter.host.getColor(textColor));
                String name = contentValues.getAsString("MG_NAME");
                if (name == null) {
                    name = contentValues.getAsString("TC_GRPNM");
                    if (name == null) {
                        name = "";
                    }
                }
                textView.setText(name);
                return;
            }
            case 2: {
                ClickableCardHolder clickableCardHolder = (ClickableCardHolder) itemViewHolder;
                ContentValues contentValues = (ContentValues) this.dataList.get(i);
                final boolean selected = i == this.selectedIndex;
                final CalendarMonthRange calendarMonthRange = clickableCardHolder.binding;
                TextView promNameView = (TextView) calendarMonthRange.promNameText;
                String promName = contentValues.getAsString("MM_PROM_NAME");
                // Colours come from the holder's owner adapter, whose host activity resolves them
                // in updateRowColors.
                MultiViewAdapter adapter = clickableCardHolder.owner;
                // Each of the six fields goes through orDash, so a missing or empty value shows
                // "-".
                promNameView.setText(orDash(promName));
                ((TextView) calendarMonthRange.regDateText).setText(orDash(contentValues.getAsString("MM_REG_DATE")));
                ((TextView) calendarMonthRange.authRegDateText).setText(orDash(contentValues.getAsString("MM_AUTH_REG_DATE")));
                ((TextView) calendarMonthRange.authDateText).setText(orDash(contentValues.getAsString("MM_AUTH_DATE")));
                ((TextView) calendarMonthRange.appVersionText).setText(orDash(contentValues.getAsString("MM_APP_VERSION")));
                ((TextView) calendarMonthRange.posNoText).setText(orDash(contentValues.getAsString("MM_POS_NO")));
                // updateRowColors sets every view in both states, so the row never keeps colours
                // from an earlier bind.
                if (selected) {
                    updateRowColors(adapter, calendarMonthRange, true);
                } else {
                    updateRowColors(adapter, calendarMonthRange, false);
                }
                return;
            }
            default: {
                GridItemSelectHolder gridItemSelectHolder = (GridItemSelectHolder) itemViewHolder;
                ContentValues contentValues = (ContentValues) this.dataList.get(i);
                // This branch compares the holder's own binding-adapter position, not the i
                // argument, with the selectedIndex of the adapter that owns the holder.
                int position = gridItemSelectHolder.getBindingAdapterPosition();
                int selectedPosition = gridItemSelectHolder.adapter.selectedIndex;
                MemberBinding memberBinding = gridItemSelectHolder.binding;
                // The selected card gets the darkLayer background and hides the slash view. Every
                // other card clears the background and shows the slash.
                if (position == selectedPosition) {
                    memberBinding.darkLayer.setBackground(memberBinding.root.getContext().getDrawable(2131230992));
                    memberBinding.slashView.setVisibility(View.GONE);
                } else {
                    memberBinding.darkLayer.setBackground(null);
                    memberBinding.slashView.setVisibility(View.VISIBLE);
                }
                // A field counts as present only when the key exists and CommonUtil.getValueLength
                // reports a positive length; otherwise "-" is shown.
                if (contentValues.containsKey("MC_CODE") && CommonUtil.getValueLength(contentValues, "MC_CODE", "getAsString(...)") > 0) {
                    memberBinding.codeText.setText(contentValues.getAsString("MC_CODE"));
                } else {
                    memberBinding.codeText.setText("-");
                }
                if (contentValues.containsKey("MC_DIV") && CommonUtil.getValueLength(contentValues, "MC_DIV", "getAsString(...)") > 0) {
                    // MC_DIV is read as an integer: 1 and 2 get their own label and colours, and
                    // any other number takes the last branch, so 0 or 5 both show "일반".
                    Number asInteger = contentValues.getAsInteger("MC_DIV");
                    int div = asInteger.intValue();
                    if (div == 1) {
                        memberBinding.divText.setText("우수");
                        UnionApp unionApp = UnionApp.instance;
                        // Badge colours are resolved through the application context, not the host
                        // activity, and each branch sets both the background tint and the text
                        // colour.
                        ColorStateList tint = ColorStateList.valueOf(UnionApp.context().getColor(2131100641));
                        TextView textView = memberBinding.divText;
                        textView.setBackgroundTintList(tint);
                        textView.setTextColor(UnionApp.context().getColor(2131100639));
                    } else if (div == 2) {
                        memberBinding.divText.setText("VIP");
                        UnionApp unionApp = UnionApp.instance;
                        ColorStateList tint = ColorStateList.valueOf(UnionApp.context().getColor(2131100651));
                        TextView textView = memberBinding.divText;
                        textView.setBackgroundTintList(tint);
                        textView.setTextColor(UnionApp.context().getColor(2131100652));
                    } else {
                        memberBinding.divText.setText("일반");
                        UnionApp unionApp = UnionApp.instance;
                        ColorStateList tint = ColorStateList.valueOf(UnionApp.context().getColor(2131100647));
                        TextView textView = memberBinding.divText;
                        textView.setBackgroundTintList(tint);
                        textView.setTextColor(UnionApp.context().getColor(2131100646));
                    }
                } else {
                    memberBinding.divText.setText("-");
                }
                if (contentValues.containsKey("MC_NAME") && CommonUtil.getValueLength(contentValues, "MC_NAME", "getAsString(...)") > 0) {
                    memberBinding.nameText.setText(contentValues.getAsString("MC_NAME"));
                } else {
                    memberBinding.nameText.setText("-");
                }
                if (contentValues.containsKey("MC_HAND") && CommonUtil.getValueLength(contentValues, "MC_HAND", "getAsString(...)") > 0) {
                    memberBinding.handText.setText(contentValues.getAsString("MC_HAND"));
                } else {
                    memberBinding.handText.setText("-");
                }
                if (contentValues.containsKey("MC_BAL_P") && CommonUtil.getValueLength(contentValues, "MC_BAL_P", "getAsString(...)") > 0) {
                    // The balance string has its commas stripped, is parsed as a double and is
                    // reformatted with grouping and up to two decimals. For example, "1,234.567"
                    // becomes 1234.567 and is shown as "1,234.57", followed by the "P" suffix.
                    TextView pointView = memberBinding.pointText;
                    String asString = contentValues.getAsString("MC_BAL_P");
                    NumberFormat numberFormat = new DecimalFormat("#,##0.##");
                    String formatted;
                    try {
                        formatted = numberFormat.format(Double.parseDouble(StringsKt.replace(asString.toString(), ",", "", false)));
                    } catch (Exception e) {
                        // Any parse failure shows zero, so the text becomes "0" before the suffix
                        // instead of the raw string.
                        formatted = numberFormat.format(0L);
                    }
                    CommonUtil.setConcatText(formatted, "P", pointView);
                } else {
                    // A missing balance shows "0P", not a dash as the other fields do.
                    memberBinding.pointText.setText("0P");
                }
                return;
            }
        }
    }

    /** Marks the row at index as selected and redraws the list (setSelectedIndex). */
    public void selectItem(int index) {
        setSelectedIndex(index);
    }
}
