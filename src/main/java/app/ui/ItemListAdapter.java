/*
 * Turns a list of ContentValues rows into RecyclerView rows, picking one of three row layouts by
 * the itemDiv fixed at construction: 1 builds ActionViewHolder rows, 0 builds RouteItemViewHolder
 * rows backed by PrintManager with a progress bar, and any other value builds LinkViewHolder rows.
 * onCreateViewHolder inflates the layout and gathers its child views, failing fast if one is
 * absent; onBindViewHolder fills them from the row at the position and styles the row from the
 * host activity's preferences and the TableOrderFragment state. The selectedRow field is shared
 * between binding and the static selectRow and selectTableRow helpers, which restyle the previous
 * row before recording the new one. items, host and state are read without checks while rows are
 * counted and bound, so the setters must run first.
 */
package app.ui;

import app.log.DebugLog;

import kotlin.text.StringsKt;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.tellevex.unionlite.R;
import app.download.CommonUtil;
import app.download.PreferenceHolder;
import app.download.SaleUtils;
import app.zenlelin.PrintManager;
import app.query.JsonValues;
import app.receipt.TableOrderFragment;
import app.binding.ActionItemBinding;
import app.binding.DeliveryBinding;
import app.ui.base.CustomActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * 테이블 목록 RecyclerView 어댑터
 *
 * <p>itemDiv 값(0, 1, 그 외)에 따라 서로 다른 행 레이아웃과 뷰홀더를 사용한다.
 */
public final class ItemListAdapter extends RecyclerView.Adapter {

    // region 창 공통 정보
    public CustomActivity host;
    /**
     * Table screen whose fields the bind code reads: selectedFloorIndex for itemDiv 1,
     * targetValues and mode for other values, selectedValues for itemDiv 0.
     */
    public TableOrderFragment state;

    /** The table screen (state), under the name the row clicks read it by. */
    public TableOrderFragment getTableFragment() {
        // Returns the same object as getListener.
        return state;
    }
    /**
     * Chooses both the layout in onCreateViewHolder and the holder cast in onBindViewHolder, so
     * every row of one adapter has the same holder class; being final, it cannot drift between
     * creation and binding.
     */
    public final int itemDiv;
    // endregion

    // region 데이터 및 선택 상태
    public ArrayList<ContentValues> items;
    /**
     * Set by selectRow, selectTableRow, setSelection and by itemDiv 0 binding. For itemDiv 1,
     * binding auto-selects a row only while this is null, so clearing it lets the next bind pick
     * the row matching selectedFloorIndex again.
     */
    public View selectedRow;
    // endregion

    public ItemListAdapter(int itemDiv) {
        // Only itemDiv is set here; items, host and state stay null until setDataList, setActivity
        // and setListener run.
        this.itemDiv = itemDiv;
    }

    // region 멤버 함수

    @Override
    public final int getItemViewType(int position) {
        // 0, 1 이외의 유형은 뷰 타입을 1000만큼 띄운다.
        return itemDiv == 0 || itemDiv == 1 ? position : position + 1000;
    }

    @Override
    public final int getItemCount() {
        // Calling size() on a null list throws, so setDataList must run before the RecyclerView
        // asks for the count.
        return items.size();
    }

    @Override
    public final long getItemId(int position) {
        // The id is just the position, so a row that moves in the list gets a different id.
        return position;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not consulted; the layout depends only on itemDiv. Because getItemViewType
        // returns the position (plus 1000 for other itemDiv values, e.g. position 3 gives type
        // 1003), each position has its own type and a holder is reused only for the same position.
        // Java matches case 0 exactly even though default is written before it, so only values
        // other than 0 and 1 reach default.
        switch (itemDiv) {
            case 1: {
                // Inflated with attach set to false, since RecyclerView attaches the row view
                // itself.
                View view = CommonUtil.inflate(parent, "parent", 2131558716, parent, false);
                ConstraintLayout layout = (ConstraintLayout) view;
                // missingId is updated before each lookup, so when a lookup returns null the chain
                // falls through with the ID of the first view that was not found; e.g. if the
                // second lookup fails, the message names that second view.
                int missingId = 2131363107;
                TextView view1 = (TextView) ViewBindings.findChildViewById(view, 2131363107);
                if (view1 != null) {
                    missingId = 2131363784;
                    TextView view2 = (TextView) ViewBindings.findChildViewById(view, 2131363784);
                    if (view2 != null) {
                        missingId = 2131365020;
                        // This view is looked up only to require its presence; it is not passed to
                        // ActionItemBinding.
                        if (ViewBindings.findChildViewById(view, 2131365020) != null) {
                            missingId = 2131365021;
                            View view3 = ViewBindings.findChildViewById(view, 2131365021);
                            if (view3 != null) {
                                ActionItemBinding binding = new ActionItemBinding(layout, layout, view1, view2, view3);
                                return new ActionViewHolder(this, binding);
                            }
                        }
                    }
                }
                // Reached only when a required child is absent; getResourceName turns missingId
                // into its resource name so the exception identifies the view, and the failure
                // happens at inflation rather than later at bind time.
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default: {
                // Layout used for every itemDiv other than 0 and 1.
                View view = CommonUtil.inflate(parent, "parent", 2131558717, parent, false);
                int missingId = 2131364821;
                View view1 = ViewBindings.findChildViewById(view, 2131364821);
                if (view1 != null) {
                    missingId = 2131364822;
                    TextView view2 = (TextView) ViewBindings.findChildViewById(view, 2131364822);
                    if (view2 != null) {
                        missingId = 2131364823;
                        ImageView view3 = (ImageView) ViewBindings.findChildViewById(view, 2131364823);
                        if (view3 != null) {
                            // The root is cast only after the first three lookups succeed; a root
                            // that is not a ConstraintLayout throws ClassCastException here
                            // instead of the NullPointerException below.
                            ConstraintLayout layout = (ConstraintLayout) view;
                            missingId = 2131364825;
                            TextView view4 = (TextView) ViewBindings.findChildViewById(view, 2131364825);
                            if (view4 != null) {
                                missingId = 2131364826;
                                TextView view5 = (TextView) ViewBindings.findChildViewById(view, 2131364826);
                                if (view5 != null) {
                                    missingId = 2131364827;
                                    TextView view6 = (TextView) ViewBindings.findChildViewById(view, 2131364827);
                                    if (view6 != null) {
                                        missingId = 2131364828;
                                        TextView view7 = (TextView) ViewBindings.findChildViewById(view, 2131364828);
                                        if (view7 != null) {
                                            missingId = 2131364829;
                                            TextView view8 = (TextView) ViewBindings.findChildViewById(view, 2131364829);
                                            if (view8 != null) {
                                                missingId = 2131364830;
                                                TextView view9 = (TextView) ViewBindings.findChildViewById(view, 2131364830);
                                                if (view9 != null) {
                                                    missingId = 2131364831;
                                                    TextView view10 = (TextView) ViewBindings.findChildViewById(view, 2131364831);
                                                    if (view10 != null) {
                                                        missingId = 2131364832;
                                                        TextView view11 = (TextView) ViewBindings.findChildViewById(view, 2131364832);
                                                        if (view11 != null) {
                                                            missingId = 2131364833;
                                                            TextView view12 = (TextView) ViewBindings.findChildViewById(view, 2131364833);
                                                            if (view12 != null) {
                                                                // The root layout appears twice in the argument
                                                                // list, once as the binding root and once among the
                                                                // named children.
                                                                DeliveryBinding binding = new DeliveryBinding(layout, view1, view2, view3,
                                                                        layout, view4, view5, view6, view7, view8,
                                                                        view9, view10, view11, view12);
                                                                // The holder keeps this adapter as owner, which bind
                                                                // reads for host and state.
                                                                return new LinkViewHolder(this, binding);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 0: {
                // Layout for itemDiv 0; unlike the default layout, its first required child is a
                // ProgressBar.
                View view = CommonUtil.inflate(parent, "parent", 2131558715, parent, false);
                int missingId = 2131364395;
                ProgressBar bar = (ProgressBar) ViewBindings.findChildViewById(view, 2131364395);
                if (bar != null) {
                    missingId = 2131364781;
                    View view1 = ViewBindings.findChildViewById(view, 2131364781);
                    if (view1 != null) {
                        missingId = 2131364782;
                        TextView view2 = (TextView) ViewBindings.findChildViewById(view, 2131364782);
                        if (view2 != null) {
                            missingId = 2131364783;
                            ImageView view3 = (ImageView) ViewBindings.findChildViewById(view, 2131364783);
                            if (view3 != null) {
                                ConstraintLayout layout = (ConstraintLayout) view;
                                missingId = 2131364785;
                                TextView view4 = (TextView) ViewBindings.findChildViewById(view, 2131364785);
                                if (view4 != null) {
                                    missingId = 2131364786;
                                    TextView view5 = (TextView) ViewBindings.findChildViewById(view, 2131364786);
                                    if (view5 != null) {
                                        missingId = 2131364787;
                                        TextView view6 = (TextView) ViewBindings.findChildViewById(view, 2131364787);
                                        if (view6 != null) {
                                            missingId = 2131364788;
                                            TextView view7 = (TextView) ViewBindings.findChildViewById(view, 2131364788);
                                            if (view7 != null) {
                                                missingId = 2131364789;
                                                TextView view8 = (TextView) ViewBindings.findChildViewById(view, 2131364789);
                                                if (view8 != null) {
                                                    missingId = 2131364790;
                                                    TextView view9 = (TextView) ViewBindings.findChildViewById(view, 2131364790);
                                                    if (view9 != null) {
                                                        missingId = 2131364791;
                                                        TextView view10 = (TextView) ViewBindings.findChildViewById(view, 2131364791);
                                                        if (view10 != null) {
                                                            missingId = 2131364792;
                                                            TextView view11 = (TextView) ViewBindings.findChildViewById(view, 2131364792);
                                                            if (view11 != null) {
                                                                missingId = 2131364793;
                                                                TextView view12 = (TextView) ViewBindings.findChildViewById(view,
                                                                        2131364793);
                                                                if (view12 != null) {
                                                                    // Bind reads these views back through PrintManager
                                                                    // fields and casts them to TextView, ProgressBar or
                                                                    // View, so the argument order here has to line up
                                                                    // with those fields.
                                                                    PrintManager binding = new PrintManager(layout, bar, view1, view2,
                                                                            view3, layout, view4, view5, view6,
                                                                            view7, view8, view9, view10, view11,
                                                                            view12);
                                                                    return new RouteItemViewHolder(this, binding);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast in each case matches the holder class that onCreateViewHolder builds for the
        // same itemDiv.
        switch (itemDiv) {
            case 1:
                ActionViewHolder holder1 = (ActionViewHolder) holder;
                ContentValues values1 = items.get(position);
                ItemListAdapter owner1 = holder1.owner;
                // Sizing is reapplied through CustomActivity.applyLayoutSize on every bind, with
                // host as the first argument, so host must already be set.
                CustomActivity.applyLayoutSize(owner1.host, holder1.binding.flRootLayout, 120, null, null, null, null, null, null, 0,0,0, 0, 8188);
                CustomActivity.applyLayoutSize(owner1.host, holder1.binding.txTableNo, null, null, 5, null, 5, null, 17, 0,0,0, 0, 8022);
                CustomActivity.applyLayoutSize(owner1.host, holder1.binding.subLabel, 1, null, null, null, null, null, null, 0,0,0, 0, 8188);
                CustomActivity.applyLayoutSize(owner1.host, holder1.binding.selectionIcon, null, 2, 15, null, 15, null, null, 0,0,0, 0, 8146);

                // A row whose TB_FIDX is the string "99999999" is hidden with GONE but still
                // counts in getItemCount.
                if (values1.containsKey("TB_FIDX") && "99999999".equals(values1.getAsString("TB_FIDX"))) {
                    holder1.binding.rootLayout.setVisibility(View.GONE);
                } else {
                    // Visibility is set in both branches so a holder rebound with other data does
                    // not keep an earlier GONE.
                    holder1.binding.rootLayout.setVisibility(View.VISIBLE);

                    // Auto-selection happens only while nothing is selected. Example: with
                    // selectedFloorIndex 2 and rows whose TB_FIDX values are 1, 2 and 3, the first
                    // bind of the row with 2 selects it; later binds skip this because selectedRow
                    // is no longer null.
                    if (owner1.selectedRow == null && owner1.state.selectedFloorIndex == JsonValues.getInt(values1,"TB_FIDX")) {
                        selectRow(owner1, holder1.binding.rootLayout);
                    }
                }

                // 제목 표시
                holder1.binding.txTableNo.setText(values1.get("TB_FNM").toString());
                break;
            default:
                // Binding for every itemDiv other than 0 and 1.
                LinkViewHolder holder2 = (LinkViewHolder) holder;
                ContentValues values2 = items.get(position);
                ItemListAdapter owner2 = holder2.owner;
                ConstraintLayout rootLayout = holder2.binding.tlaRootLayout;
                ImageView guestIcon = holder2.binding.guestIcon;
                TextView guestCount = holder2.binding.guestCount;
                CustomActivity.applyLayoutSize(owner2.host, rootLayout, null, 150, 8, 8, 8, 8, null, 0,0,0, 0, 8066);
                CustomActivity.applyLayoutSize(owner2.host, holder2.binding.statusView, null, null, 1, 1, 1, 1, null, 0,0,0, 0, 8070);
                CustomActivity.applyLayoutSize(owner2.host, holder2.binding.tableName, null, null, 10, 10, 10, null, 18, 0,0,0, 0, 8006);
                CustomActivity.applyLayoutSize(owner2.host, holder2.binding.guestLabel, 50, null, null, null, 11, null, 15, 0,0,0, 0, 8028);
                CustomActivity.applyLayoutSize(owner2.host, holder2.binding.itemName1, null, null, 17, 10, 10, null, 15, 0,0,0, 0, 8006);
                CustomActivity.applyLayoutSize(owner2.host, holder2.binding.itemCount1, null, null, null, null, 19, null, 15, 0,0,0, 0, 8030);
                CustomActivity.applyLayoutSize(owner2.host, holder2.binding.itemName2, null, null, 17, 5, 10, null, 15, 0,0,0, 0, 8006);
                CustomActivity.applyLayoutSize(owner2.host, holder2.binding.itemCount2, null, null, null, null, 19, null, 15, 0,0,0, 0, 8030);
                CustomActivity.applyLayoutSize(owner2.host, holder2.binding.itemName3, null, null, 17, 5, 10, null, 15, 0,0,0, 0, 8006);
                CustomActivity.applyLayoutSize(owner2.host, holder2.binding.itemCount3, null, null, null, null, 19, null, 15, 0,0,0, 0, 8030);
                CustomActivity.applyLayoutSize(owner2.host, holder2.binding.otherItem, null, null, 16, null, null, null, 15, 0,0,0, 0, 8054);
                CustomActivity.applyLayoutSize(owner2.host, guestIcon, 18, 18, null, 10, 30, 10, null, 0,0,0, 0, 8072);
                CustomActivity.applyLayoutSize(owner2.host, guestCount, null, null, 4, null, null, null, 15, 0,0,0, 0, 8054);

                // The table name comes from TB_TNM; the guest count and the item fields below come
                // from their own keys.
                holder2.binding.tableName.setText(values2.getAsString("TB_TNM"));
                // The guest count falls back to "0" and is replaced only when OH_CUSTQTY exists
                // and has a non-empty value.
                guestCount.setText("0");
                if (values2.containsKey("OH_CUSTQTY") && CommonUtil.getValueLength(values2, "OH_CUSTQTY", "getAsString(...)") > 0) {
                    guestCount.setText(values2.getAsString("OH_CUSTQTY"));
                }
                // Each item name and count, and otherItem, is cleared first and filled only when
                // its key holds a non-empty value, so a rebound holder never shows text left over
                // from earlier data.
                holder2.binding.itemName1.setText("");
                if (values2.containsKey("itemName1") && CommonUtil.getValueLength(values2, "itemName1", "getAsString(...)") > 0) {
                    holder2.binding.itemName1.setText(values2.getAsString("itemName1"));
                }
                holder2.binding.itemCount1.setText("");
                if (values2.containsKey("itemCnt1") && CommonUtil.getValueLength(values2, "itemCnt1", "getAsString(...)") > 0) {
                    holder2.binding.itemCount1.setText(values2.getAsString("itemCnt1"));
                }
                holder2.binding.itemName2.setText("");
                if (values2.containsKey("itemName2") && CommonUtil.getValueLength(values2, "itemName2", "getAsString(...)") > 0) {
                    holder2.binding.itemName2.setText(values2.getAsString("itemName2"));
                }
                holder2.binding.itemCount2.setText("");
                if (values2.containsKey("itemCnt2") && CommonUtil.getValueLength(values2, "itemCnt2", "getAsString(...)") > 0) {
                    holder2.binding.itemCount2.setText(values2.getAsString("itemCnt2"));
                }
                holder2.binding.itemName3.setText("");
                if (values2.containsKey("itemName3") && CommonUtil.getValueLength(values2, "itemName3", "getAsString(...)") > 0) {
                    holder2.binding.itemName3.setText(values2.getAsString("itemName3"));
                }
                holder2.binding.itemCount3.setText("");
                if (values2.containsKey("itemCnt3") && CommonUtil.getValueLength(values2, "itemCnt3", "getAsString(...)") > 0) {
                    holder2.binding.itemCount3.setText(values2.getAsString("itemCnt3"));
                }
                holder2.binding.otherItem.setText("");
                if (values2.containsKey("otherItem") && CommonUtil.getValueLength(values2, "otherItem", "getAsString(...)") > 0) {
                    holder2.binding.otherItem.setText(values2.getAsString("otherItem"));
                }

                // Enabled is reset here, and the branches below decide the final enabled state and
                // status background in order of precedence: the table stored in preferences, then
                // the targetValues match, then occupancy under the mode.
                rootLayout.setEnabled(true);
                // fidx and tidx default to -1 when absent, so a row matches only when both stored
                // values equal its TB_FIDX and TB_TIDX; that row is disabled and gets its own
                // background.
                if (owner2.host.preferences.getInt("fidx", -1) == JsonValues.getInt(values2, "TB_FIDX") && owner2.host.preferences.getInt("tidx", -1) == JsonValues.getInt(values2, "TB_TIDX")) {
                    rootLayout.setEnabled(false);
                    holder2.binding.statusView.setBackgroundResource(2131231383);
                } else if (owner2.state.targetValues.containsKey("FIDX") && owner2.state.targetValues.containsKey("TIDX")
                        && owner2.state.targetValues.get("FIDX").toString().equals(values2.get("TB_FIDX").toString())
                        && owner2.state.targetValues.get("TIDX").toString().equals(values2.get("TB_TIDX").toString())) { // 선택 강조로 나타내는 테이블
                    // FIDX and TIDX are compared as strings with the row's TB_FIDX and TB_TIDX.
                    // Example: targetValues FIDX 1 and TIDX 4 match the row with TB_FIDX 1 and
                    // TB_TIDX 4. The row stays enabled from the reset above.
                    holder2.binding.statusView.setBackgroundResource(R.drawable.background_round_ltgray_left);
                } else {
                    // In mode "M" a row with guests (non-empty OH_CUSTQTY) is disabled and an
                    // empty one enabled; every other mode, null included since "M".equals(null) is
                    // false, does the reverse. Example: OH_CUSTQTY "3" is disabled under "M" and
                    // enabled otherwise.
                    if ("M".equals(owner2.state.mode)) {
                        if (values2.containsKey("OH_CUSTQTY") && CommonUtil.getValueLength(values2, "OH_CUSTQTY", "getAsString(...)") > 0) {
                            rootLayout.setEnabled(false);
                            holder2.binding.statusView.setBackgroundResource(2131231388);
                        } else {
                            rootLayout.setEnabled(true);
                            holder2.binding.statusView.setBackgroundResource(R.drawable.background_round_gray_left);
                        }
                    } else {
                        if (values2.containsKey("OH_CUSTQTY") && CommonUtil.getValueLength(values2, "OH_CUSTQTY", "getAsString(...)") > 0) {
                            rootLayout.setEnabled(true);
                            holder2.binding.statusView.setBackgroundResource(R.drawable.background_round_gray_left);
                        } else {
                            rootLayout.setEnabled(false);
                            holder2.binding.statusView.setBackgroundResource(2131231388);
                        }
                    }
                }
                break;
            case 0:
                // Binding for itemDiv 0, where the row views come from PrintManager fields.
                RouteItemViewHolder holder0 = (RouteItemViewHolder) holder;
                ContentValues cv = items.get(position);

                // The text fields use getSafeString, so a missing OH_CUSTQTY shows "0" (mode 2)
                // while other missing keys show an empty string (mode 1).
                PrintManager layouts = holder0.binding;
                ItemListAdapter owner0 = holder0.owner;
                ((TextView) layouts.formatter).setText(getSafeString(cv, "TB_TNM", 1));
                ((TextView) layouts.builder).setText(getSafeString(cv, "OH_CUSTQTY", 2));
                ((TextView) layouts.branchName).setText(getSafeString(cv, "itemName1", 1));
                ((TextView) layouts.phoneLine).setText(getSafeString(cv, "itemCnt1", 1));
                ((TextView) layouts.tel).setText(getSafeString(cv, "itemName2", 1));
                ((TextView) layouts.businessNo).setText(getSafeString(cv, "itemCnt2", 1));
                ((TextView) layouts.receiptFooter).setText(getSafeString(cv, "itemName3", 1));
                ((TextView) layouts.title).setText(getSafeString(cv, "itemCnt3", 1));
                ((TextView) layouts.printerModel).setText(getSafeString(cv, "otherItem", 1));

                // The background of this view marks the row's state.
                View printerInfo = (View) layouts.printerInfo;
                // A row matching state.selectedValues by FIDX and TIDX, compared as strings, gets
                // the highlight background and becomes selectedRow.
                if (owner0.state.selectedValues.containsKey("FIDX") && owner0.state.selectedValues.containsKey("TIDX")
                        && owner0.state.selectedValues.get("FIDX").toString().equals(cv.get("TB_FIDX").toString())
                        && owner0.state.selectedValues.get("TIDX").toString().equals(cv.get("TB_TIDX").toString())) { // 선택 강조로 나타내는 테이블
                    printerInfo.setBackgroundResource(2131231383);
                    // Recording the row here lets a later selectTableRow restore this row's
                    // background before painting the new one.
                    owner0.selectedRow = (ConstraintLayout) layouts.activity;
                } else {
                    // getSafeString returns "" for a missing itemName1, so a row without a first
                    // item is painted gray and one with an item green.
                    if (!getSafeString(cv, "itemName1", 1).isEmpty()) {
                        printerInfo.setBackgroundResource(R.drawable.background_round_green_left);
                    } else {
                        printerInfo.setBackgroundResource(R.drawable.background_round_gray_left);
                    }
                }

                // saleTimeDiv 0, also the default when unset, hides the bar; 2 computes it below;
                // any other value leaves its visibility as it was.
                ProgressBar progress = (ProgressBar) layouts.prefs;
                if (owner0.host.preferences.getInt("saleTimeDiv", 0) == 0) {
                    progress.setVisibility(View.GONE);
                } else {
                    if (owner0.host.preferences.getInt("saleTimeDiv", 0) == 2) {
                        SharedPreferences appPreferences = PreferenceHolder.preferences;
                        // Accumulators: the highest item number, total base minutes, total elapsed
                        // minutes and the count of items included.
                        int maxProd = 0, sumBase = 0, sumLapse = 0, visiCnt = 0;
                        // "itemSaleType" 뒤의 번호 중 가장 큰 값을 찾는다.
                        for (String k : cv.keySet()) {
                            // Finds the highest numeric suffix among keys starting with
                            // itemSaleType. Example: keys itemSaleType1 and itemSaleType4 give
                            // maxProd 4; a suffix that is not a number gives null and is ignored.
                            if (StringsKt.startsWith(k, "itemSaleType", false)) {
                                if (StringsKt.startsWith(k, "itemSaleType", false)) {
                                    // substring(12) removes the 12-character prefix itemSaleType,
                                    // leaving only the number.
                                    k = k.substring(12);
                                }
                                Integer num = StringsKt.toIntOrNull(k);
                                if (num != null && num > maxProd) maxProd = num;
                            }
                        }

                        // Visits every number from 1 to maxProd, including gaps such as 2 and 3 in
                        // the example above, whose null sale type fails the "1" test. maxProd 0
                        // means no iterations, so visiCnt stays 0 and the bar is hidden.
                        for (int i = 1; i <= maxProd; i++) {
                            String st = cv.getAsString("itemSaleType" + i), b = cv.getAsString("itemBaseTime" + i);
                            cv.getAsString("itemAddTime" + i);
                            cv.getAsString("itemOverTime" + i);
                            String od = cv.getAsString("itemOderDate" + i);

                            // A missing base time counts as "0", and a missing order date falls
                            // back to the same SaleUtils.formatNow call that supplies the end
                            // time.
                            b = b != null ? b : "0";
                            od = od != null ? od : SaleUtils.formatNow(SaleUtils.INSTANCE, null, 3);

                            // Only items whose sale type is exactly "1" contribute to the bar.
                            if ("1".equals(st)) {
                                String evd = SaleUtils.formatNow(SaleUtils.INSTANCE, null, 3);
                                // Both strings are parsed with the yyyyMMddHHmmss pattern; a
                                // ParseException is rethrown unchecked through sneakyThrow, so one
                                // malformed date aborts the whole bind.
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
                                Date d1, d2;
                                try {
                                    d1 = sdf.parse(od);
                                    d2 = sdf.parse(evd);
                                } catch (ParseException ex) {
                                    throw sneakyThrow(ex);
                                }
                                // Elapsed minutes are truncated by integer division. Example: an
                                // order 150 seconds old gives 150000 / 60000 = 2 minutes.
                                long minDiff = (d2.getTime() - d1.getTime()) / (60 * 1000);

                                DebugLog.log();
                                DebugLog.log();
                                DebugLog.log();
                                DebugLog.log();
                                DebugLog.log();
                                DebugLog.log();

                                // A base time that is not a number adds 0 to the total.
                                Integer baseMinutes = StringsKt.toIntOrNull(b);
                                sumBase += baseMinutes != null ? baseMinutes : 0;
                                sumLapse += minDiff; // 경과시간
                                visiCnt++;
                            }
                        }

                        // The bar's maximum is the sum of base minutes and its progress the sum of
                        // elapsed minutes. Example: type-1 items with bases 60 and 30 and elapsed
                        // 20 and 10 give max 90 and progress 30. ProgressBar clamps progress into
                        // its range, so an overrun shows as full.
                        progress.setMax(sumBase);
                        progress.setProgress(sumLapse);
                        // Shown only when at least one item of sale type "1" was counted.
                        progress.setVisibility(visiCnt > 0 ? View.VISIBLE : View.GONE);
                    }
                }
                break;
        }
    }
    // endregion

    // region 보조 함수

    /** mode 1은 값이 없으면 빈 문자열을, 그 외는 값이 없거나 비어 있으면 "0"을 돌려준다. */
    public static String getSafeString(ContentValues cv, String key, int mode) {
        // Mode 1 maps a missing value to "" and keeps anything else, including "". Any other mode
        // maps both a missing value and "" to "0". Example: an absent OH_CUSTQTY gives "0" with
        // mode 2, and an absent itemName1 gives "" with mode 1.
        return mode == 1 ? cv.getAsString(key) != null ? cv.getAsString(key) : "" : "".equals(cv.getAsString(key)) ? "0" : cv.getAsString(key) != null ? cv.getAsString(key) : "0";
    }

    /** 이전 선택 행의 표시를 되돌리고 새 행을 선택 색상과 아이콘으로 표시한다. */
    public static void selectRow(ItemListAdapter adapter, View row) {
        // host serves as the Context that resolves the colors, so it must be set before selection.
        Context c = adapter.host;
        // The previous row gets its txTableNo color reset to eleven_gray and its selectionIcon
        // hidden; each lookup is null-checked, so rows lacking those views are skipped.
        if (adapter.selectedRow != null) {
            TextView tname = adapter.selectedRow.findViewById(R.id.txTableNo);
            if (tname != null) {
                tname.setTextColor(c.getColor(R.color.eleven_gray));
            }
            if (adapter.selectedRow != null) {
                View indicator = adapter.selectedRow.findViewById(R.id.selectionIcon);
                if (indicator != null) {
                    indicator.setVisibility(View.GONE);
                }
            }
        }

        // The new row is stored even when null; null clears the selection without painting
        // anything.
        adapter.selectedRow = row;
        if (row != null) {
            TextView tname = row.findViewById(R.id.txTableNo);
            if (tname != null) {
                tname.setTextColor(c.getColor(R.color.white));
            }
        }
        // The selection icon of the newly stored row is shown after its text turns white.
        if (adapter.selectedRow != null) {
            View indicator = adapter.selectedRow.findViewById(R.id.selectionIcon);
            if (indicator != null) {
                indicator.setVisibility(View.VISIBLE);
            }
        }
    }

    /** 이전 선택 행의 배경을 previousStyle에 맞게 되돌리고 새 행을 선택 배경으로 칠한다. */
    public static void selectTableRow(ItemListAdapter adapter, View row, int previousStyle) {
        // previousStyle 0 restores the previous row's marker view to green, and any other value
        // restores it to gray. The marker is found by the same ID that the itemDiv 0 layout
        // requires second among its children.
        View previous = adapter.selectedRow;
        if (previous != null) {
            if (previousStyle == 0) {
                View background = previous.findViewById(2131364781);
                if (background != null) {
                    background.setBackgroundResource(R.drawable.background_round_green_left);
                }
            } else {
                View background = previous.findViewById(2131364781);
                if (background != null) {
                    background.setBackgroundResource(R.drawable.background_round_gray_left);
                }
            }
        }

        // The reference is replaced before painting, so passing null clears the selection and
        // leaves no row highlighted.
        adapter.selectedRow = row;
        if (row != null) {
            View background = row.findViewById(2131364781);
            if (background != null) {
                background.setBackgroundResource(2131231383);
            }
        }
    }

    // 검사 예외를 감싸지 않고 그대로 다시 던진다.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the checked exception is thrown as
        // is, neither wrapped nor declared. The RuntimeException return type lets callers write
        // throw sneakyThrow(ex), so the compiler sees that branch end.
        throw (T) thrown;
    }
    // endregion

    /** The host activity (host), under the name the row click handlers read. */
    public CustomActivity getActivity() {
        // Returns the same object as host.
        return host;
    }

    /** Marks row as the selected table, the previous one restyled by previousStyle (selectTableRow). */
    public void setRowHighlight(View row, int previousStyle) {
        // Delegates to the static helper, which repaints the previous row before painting this
        // one.
        selectTableRow(this, row, previousStyle);
    }

    /** Marks row as the selected floor tab (selectRow). */
    public void selectRow(View row) {
        // Resolves to the static overload that takes the adapter and row.
        selectRow(this, row);
    }

    // The names the table screen (TableOrderFragment) sets the adapter up by.

    /** The rows (items). */
    public ArrayList<ContentValues> getDataList() {
        // Returns the list itself, so changes made through it appear only on the next bind;
        // callers must notify the adapter themselves.
        return items;
    }

    public void setDataList(ArrayList<ContentValues> dataList) {
        // Stores the reference only; nothing here tells the RecyclerView to redraw.
        this.items = dataList;
    }

    /** The host activity (host). */
    public void setActivity(CustomActivity activity) {
        // host must be set before binding, since sizing, preferences and selection colors all read
        // it.
        this.host = activity;
    }

    /** The table screen the rows read their selection from (state). */
    public TableOrderFragment getListener() {
        // Returns the same object as getTableFragment.
        return state;
    }

    public void setListener(TableOrderFragment listener) {
        // Binding reads this object's selection and mode fields, so it must be set before rows are
        // bound.
        this.state = listener;
    }

    /** The highlighted row (selectedRow); null forgets it. */
    public View getSelection() {
        // May be null when nothing is selected, including before the first bind.
        return selectedRow;
    }

    public void setSelection(View selection) {
        // Replaces the reference without restyling either row, unlike selectRow and
        // selectTableRow.
        this.selectedRow = selection;
    }
}
