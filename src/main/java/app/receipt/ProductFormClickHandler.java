/*
 * Turns taps on the product-edit screen into actions on the ProductEditFragment it holds, choosing
 * the action by the integer fixed at construction. Several cases share fragment state: the
 * category order panel (0, 1, 2) and the category info panel (9 and default) both fill and empty
 * the fragment's dataList, and case 2 turns that list into table rows plus a JSON array handed to
 * PosSync. The other cases switch child fragments or tabs, close the editor, or open the option
 * screen at most once per user-level flag. Most cases throw if the fragment's binding is null, so
 * they must only run while it is set.
 */
package app.receipt;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.content.ContextCompat;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.tellevex.unionlite.R;
import com.tellevex.unionlite.activity.ActivityOptionManage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import app.batch.ui.PostpaidBatchFragment;
import app.binding.ChartDashboardBinding;
import app.binding.PostpaidBatchBinding;
import app.log.DebugLog;
import app.dispatch.CallbackDispatcher;
import app.text.StringFormatter;
import app.util.LogUtil;
import app.order2.TableRecord;
import app.query.JsonValues;
import app.rollout.JsonParser;
import app.sync.PosSync;
import app.touch.TouchItemCache;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Extends Kotlin's Lambda as a one-argument function so an instance can be passed where a function
 * taking the tapped View is expected; every branch of invoke returns Unit.
 */
public final class ProductFormClickHandler extends Lambda implements Function1 {
    /**
     * Selects the branch in invoke: 0 to 9 pick a numbered case, and any other value falls to the
     * default branch, which closes the category info panel.
     */
    public final int action;
    public final ProductEditFragment fragment;

    public ProductFormClickHandler(ProductEditFragment fragment, int action) {
        // Passes the arity 1 to Kotlin's Lambda base class, matching invoke's single argument.
        super(1);
        this.action = action;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (action) {
            case 0:
                // Each branch first casts the argument to View and checks it for null, so a null
                // or non-View argument throws before any state changes.
                Intrinsics.checkNotNullParameter((View) obj, "it");
                ProductEditFragment productEditFragment = fragment;
                productEditFragment.getParentActivity().logAlert("[판매화면설정] 카테고리순서변경 클릭");
                ArrayList arrayList = productEditFragment.dataList;
                arrayList.clear();
                // Clearing first means opening the panel again never appends a second copy of the
                // groups to dataList.
                arrayList.addAll(TouchItemCache.copySorted(TouchItemCache.groupKeys));
                // the last group entry is left out of the list
                arrayList.remove(arrayList.size() - 1);
                productEditFragment.getPositionCategoryAdapter().notifyDataSetChanged();
                productEditFragment.getInfoCategoryAdapter().notifyDataSetChanged();
                ChartDashboardBinding chartDashboardBinding = productEditFragment.binding;
                Intrinsics.checkNotNull(chartDashboardBinding);
                ((ConstraintLayout) chartDashboardBinding.averageLabel).setVisibility(View.VISIBLE);
                arrayList.toString();
                DebugLog.log();
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                ProductEditFragment productEditFragment2 = fragment;
                productEditFragment2.getParentActivity().logAlert("[카테고리순서변경] 닫기 클릭");
                ChartDashboardBinding chartDashboardBinding2 = productEditFragment2.binding;
                Intrinsics.checkNotNull(chartDashboardBinding2);
                ((ConstraintLayout) chartDashboardBinding2.averageLabel).setVisibility(View.GONE);
                // The removal count is read before the clear; clearing first would report a range
                // of zero items and leave the adapter holding rows that no longer exist.
                productEditFragment2.getPositionCategoryAdapter().notifyItemRangeRemoved(0, productEditFragment2.dataList.size());
                productEditFragment2.dataList.clear();
                return Unit.INSTANCE;
            case 2:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                ProductEditFragment productEditFragment3 = fragment;
                // The reloading flag makes repeat taps during a save do nothing; it is set before
                // the overlay shows and is cleared in this method only when there is nothing to
                // send.
                if (!productEditFragment3.reloading) {
                    productEditFragment3.getParentActivity().logAlert("[카테고리순서변경] 저장 클릭");
                    productEditFragment3.reloading = true;
                    productEditFragment3.getParentActivity().showOverlayWithMessage(productEditFragment3.getParentActivity(), "");
                    ArrayList arrayList2 = productEditFragment3.dataList;
                    Objects.toString(arrayList2);
                    DebugLog.log();
                    DebugLog.log();
                    Iterator it = arrayList2.iterator();
                    while (it.hasNext()) {
                        ((ContentValues) it.next()).getAsString("MG_NAME");
                        DebugLog.log();
                    }
                    DebugLog.log();
                    // Two outputs are built in one pass over dataList: TableRecord rows for the
                    // MST_ITEMGROUP table and a JSON array for PosSync.
                    ArrayList arrayList3 = new ArrayList();
                    JsonArray jsonArray = new JsonArray();
                    Iterator it2 = arrayList2.iterator();
                    // i is the next sort position, starting at 1 and advancing only for kept
                    // entries, so positions stay contiguous: for codes A, 99999999, B the rows get
                    // MG_SORT 1 and 2 and the JSON gets GrpLineup "1" and "2".
                    int i = 1;
                    Intrinsics.checkNotNullExpressionValue(it2, "iterator(...)");
                    while (it2.hasNext()) {
                        Object next = it2.next();
                        Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                        ContentValues contentValues = (ContentValues) next;
                        // Entries lacking MG_CODE, or whose MG_CODE equals 99999999, are skipped
                        // and take no sort position.
                        if (contentValues.containsKey("MG_CODE")) {
                            if (!JsonValues.valueEquals(contentValues, "MG_CODE", "99999999")) {
                                ContentValues contentValues2 = new ContentValues();
                                SharedPreferences sharedPreferences = productEditFragment3.pref;
                                // pref is a late-initialized field; reading it before it is
                                // assigned throws UninitializedPropertyAccessException and aborts
                                // the whole save.
                                if (sharedPreferences == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("pref");
                                    throw null;
                                }
                                // Each row takes brand and store from preferences, with the given
                                // fallback values, plus the group code and its new sort number.
                                StringFormatter.putPrefs(contentValues2, sharedPreferences, "brand", "99999999", "MG_BRAND");
                                SharedPreferences sharedPreferences2 = productEditFragment3.pref;
                                if (sharedPreferences2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("pref");
                                    throw null;
                                }
                                StringFormatter.putPrefs(contentValues2, sharedPreferences2, "store", "", "MG_STORE");
                                contentValues2.put("MG_CODE", contentValues.get("MG_CODE").toString());
                                contentValues2.put("MG_SORT", Integer.valueOf(i));
                                arrayList3.add(new TableRecord(contentValues2, "MST_ITEMGROUP"));
                                // The JSON object carries the same code and sort number as the
                                // row, the number as a string, so both outputs list the same
                                // groups in the same order.
                                JsonObject jsonObject = new JsonObject();
                                jsonObject.addProperty("GrpCode", contentValues.get("MG_CODE").toString());
                                jsonObject.addProperty("GrpLineup", String.valueOf(i));
                                jsonArray.add(jsonObject);
                                i++;
                            }
                        }
                    }
                    jsonArray.toString();
                    DebugLog.log();
                    // Only when at least one row was built does the save go to PosSync, with the
                    // rows handed to a CallbackDispatcher tagged 15 and the JSON array as the
                    // sixth argument; in this branch reloading stays true and the overlay stays
                    // up, as this method does not reset them.
                    if (arrayList3.size() > 0) {
                        // 131038 marks the arguments left at their defaults
                        PosSync.saveAllData(new CallbackDispatcher(productEditFragment3, 15, arrayList3), null, null, null, null, jsonArray, null, null, null, null, null, null, null, null, null, false, 131038);
                    } else {
                        // With nothing to save, the panel closes and both the flag and the overlay
                        // are reset at once, so the screen is not left blocked.
                        ChartDashboardBinding chartDashboardBinding3 = productEditFragment3.binding;
                        Intrinsics.checkNotNull(chartDashboardBinding3);
                        ((ConstraintLayout) chartDashboardBinding3.averageLabel).setVisibility(View.GONE);
                        productEditFragment3.reloading = false;
                        productEditFragment3.getParentActivity().dismissOverlay();
                    }
                }
                return Unit.INSTANCE;
            case 3:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                ProductEditFragment productEditFragment4 = fragment;
                StringBuilder sb = new StringBuilder();
                LogUtil.appendAndLog(sb, productEditFragment4.tag, " 상품배치수정 클릭", productEditFragment4.getParentActivity());
                ContentValues contentValues3 = productEditFragment4.queryValues;
                // With an empty queryValues the tap only logs; no page is shown.
                if (contentValues3.size() != 0) {
                    FragmentManager fragmentManager = productEditFragment4.getChildFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.setReorderingAllowed(true);
                    // The position page is added once and only shown on later taps, because adding
                    // a fragment that is already added makes the transaction throw.
                    if (productEditFragment4.getPositionPage().isAdded()) {
                        transaction.show(productEditFragment4.getPositionPage());
                    } else {
                        transaction.add(2131363522, productEditFragment4.getPositionPage(), "sale_edit_item_position");
                    }
                    // commitNow runs the transaction before returning, so the page is attached
                    // before its binding and adapter are checked below.
                    transaction.commitNow();
                    PostpaidBatchFragment positionPage = productEditFragment4.getPositionPage();
                    ArrayList arrayList4 = productEditFragment4.items;
                    positionPage.getClass();
                    Intrinsics.checkNotNullParameter(arrayList4, "items");
                    // If the page's binding or adapter is null, the page is shown but keeps its
                    // previous data and radio choice.
                    if (positionPage.binding != null && positionPage.itemAdapter != null) {
                        positionPage.values.clear();
                        positionPage.values.putAll(contentValues3);
                        // numberHorizontalMenus picks the radio: 0 checks zeroMenusRadio, 2 checks
                        // twoMenusRadio, and any other value, including the default 1 when the key
                        // is unset, checks oneMenuRadio.
                        int i3 = positionPage.getPref().getInt("numberHorizontalMenus", 1);
                        if (i3 == 0) {
                            PostpaidBatchBinding postpaidBatchBinding = positionPage.binding;
                            Intrinsics.checkNotNull(postpaidBatchBinding);
                            postpaidBatchBinding.zeroMenusRadio.setChecked(true);
                        } else if (i3 != 2) {
                            PostpaidBatchBinding postpaidBatchBinding2 = positionPage.binding;
                            Intrinsics.checkNotNull(postpaidBatchBinding2);
                            postpaidBatchBinding2.oneMenuRadio.setChecked(true);
                        } else {
                            PostpaidBatchBinding postpaidBatchBinding3 = positionPage.binding;
                            Intrinsics.checkNotNull(postpaidBatchBinding3);
                            postpaidBatchBinding3.twoMenusRadio.setChecked(true);
                        }
                        positionPage.dataList.clear();
                        ArrayList arrayList5 = new ArrayList();
                        // Items whose MM_CODE is 99999999 are left out of the page's list, the
                        // same code the save case skips for groups.
                        for (Object obj2 : arrayList4) {
                            if (!Intrinsics.areEqual(((ContentValues) obj2).getAsString("MM_CODE"), "99999999")) {
                                arrayList5.add(obj2);
                            }
                        }
                        positionPage.dataList.addAll(arrayList5);
                        positionPage.refreshLayoutManager();
                    }
                    // minLabel is shown whether or not the page's data was refreshed above.
                    ChartDashboardBinding chartDashboardBinding4 = productEditFragment4.binding;
                    Intrinsics.checkNotNull(chartDashboardBinding4);
                    ((FragmentContainerView) chartDashboardBinding4.minLabel).setVisibility(View.VISIBLE);
                }
                return Unit.INSTANCE;
            case 4:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                ProductEditFragment productEditFragment5 = fragment;
                productEditFragment5.getParentActivity().logAlert(productEditFragment5.tag + " 닫기 클릭");
                // Closing delegates the whole reset to resetState on the fragment; no view is
                // touched here.
                productEditFragment5.resetState();
                return Unit.INSTANCE;
            case 5:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                ProductEditFragment productEditFragment6 = fragment;
                StringBuilder sb2 = new StringBuilder();
                LogUtil.appendAndLog(sb2, productEditFragment6.tag, " 상품관리 클릭", productEditFragment6.getParentActivity());
                ChartDashboardBinding chartDashboardBinding5 = productEditFragment6.binding;
                Intrinsics.checkNotNull(chartDashboardBinding5);
                // 8 is View.GONE, so the switch happens only while the chart panel is hidden;
                // tapping the tab that is already open changes nothing.
                if (((ConstraintLayout) chartDashboardBinding5.chart).getVisibility() == 8) {
                    ChartDashboardBinding chartDashboardBinding6 = productEditFragment6.binding;
                    Intrinsics.checkNotNull(chartDashboardBinding6);
                    ((ConstraintLayout) chartDashboardBinding6.chart).setVisibility(View.VISIBLE);
                    ChartDashboardBinding chartDashboardBinding7 = productEditFragment6.binding;
                    Intrinsics.checkNotNull(chartDashboardBinding7);
                    ((ConstraintLayout) chartDashboardBinding7.scrollView).setVisibility(View.GONE);
                    ChartDashboardBinding chartDashboardBinding8 = productEditFragment6.binding;
                    Intrinsics.checkNotNull(chartDashboardBinding8);
                    // The footer tab is highlighted with the round_rect background and orange text
                    // and icon tint, and the subtitle tab is reset to no background and gray, the
                    // exact inverse of case 6.
                    chartDashboardBinding8.footerText.setBackground(productEditFragment6.getParentActivity().getDrawable(R.drawable.round_rect));
                    ChartDashboardBinding chartDashboardBinding9 = productEditFragment6.binding;
                    Intrinsics.checkNotNull(chartDashboardBinding9);
                    chartDashboardBinding9.footerText.setTextColor(productEditFragment6.getParentActivity().getColor(R.color.colorOrange));
                    ChartDashboardBinding chartDashboardBinding10 = productEditFragment6.binding;
                    Intrinsics.checkNotNull(chartDashboardBinding10);
                    ((ImageView) chartDashboardBinding10.footerValue).setImageTintList(ContextCompat.getColorStateList(productEditFragment6.getParentActivity(), R.color.colorOrange));
                    ChartDashboardBinding chartDashboardBinding11 = productEditFragment6.binding;
                    Intrinsics.checkNotNull(chartDashboardBinding11);
                    chartDashboardBinding11.subtitleText.setBackgroundResource(0);
                    ChartDashboardBinding chartDashboardBinding12 = productEditFragment6.binding;
                    Intrinsics.checkNotNull(chartDashboardBinding12);
                    chartDashboardBinding12.subtitleText.setTextColor(productEditFragment6.getParentActivity().getColor(R.color.colorGray));
                    ChartDashboardBinding chartDashboardBinding13 = productEditFragment6.binding;
                    Intrinsics.checkNotNull(chartDashboardBinding13);
                    ((ImageView) chartDashboardBinding13.footerLabel).setImageTintList(ContextCompat.getColorStateList(productEditFragment6.getParentActivity(), R.color.colorGray));
                }
                return Unit.INSTANCE;
            case 6:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                ProductEditFragment productEditFragment7 = fragment;
                StringBuilder sb3 = new StringBuilder();
                LogUtil.appendAndLog(sb3, productEditFragment7.tag, " 카테고리관리 클릭", productEditFragment7.getParentActivity());
                ChartDashboardBinding chartDashboardBinding14 = productEditFragment7.binding;
                Intrinsics.checkNotNull(chartDashboardBinding14);
                // Mirror of case 5: acts only while scrollView is GONE, then shows it, hides
                // chart, and moves the highlight onto the subtitle tab.
                if (((ConstraintLayout) chartDashboardBinding14.scrollView).getVisibility() == 8) {
                    ChartDashboardBinding chartDashboardBinding15 = productEditFragment7.binding;
                    Intrinsics.checkNotNull(chartDashboardBinding15);
                    ((ConstraintLayout) chartDashboardBinding15.scrollView).setVisibility(View.VISIBLE);
                    ChartDashboardBinding chartDashboardBinding16 = productEditFragment7.binding;
                    Intrinsics.checkNotNull(chartDashboardBinding16);
                    ((ConstraintLayout) chartDashboardBinding16.chart).setVisibility(View.GONE);
                    ChartDashboardBinding chartDashboardBinding17 = productEditFragment7.binding;
                    Intrinsics.checkNotNull(chartDashboardBinding17);
                    chartDashboardBinding17.subtitleText.setBackground(productEditFragment7.getParentActivity().getDrawable(R.drawable.round_rect));
                    ChartDashboardBinding chartDashboardBinding18 = productEditFragment7.binding;
                    Intrinsics.checkNotNull(chartDashboardBinding18);
                    chartDashboardBinding18.subtitleText.setTextColor(productEditFragment7.getParentActivity().getColor(R.color.colorOrange));
                    ChartDashboardBinding chartDashboardBinding19 = productEditFragment7.binding;
                    Intrinsics.checkNotNull(chartDashboardBinding19);
                    ((ImageView) chartDashboardBinding19.footerLabel).setImageTintList(ContextCompat.getColorStateList(productEditFragment7.getParentActivity(), R.color.colorOrange));
                    ChartDashboardBinding chartDashboardBinding20 = productEditFragment7.binding;
                    Intrinsics.checkNotNull(chartDashboardBinding20);
                    chartDashboardBinding20.footerText.setBackgroundResource(0);
                    ChartDashboardBinding chartDashboardBinding21 = productEditFragment7.binding;
                    Intrinsics.checkNotNull(chartDashboardBinding21);
                    chartDashboardBinding21.footerText.setTextColor(productEditFragment7.getParentActivity().getColor(R.color.colorGray));
                    ChartDashboardBinding chartDashboardBinding22 = productEditFragment7.binding;
                    Intrinsics.checkNotNull(chartDashboardBinding22);
                    ((ImageView) chartDashboardBinding22.footerValue).setImageTintList(ContextCompat.getColorStateList(productEditFragment7.getParentActivity(), R.color.colorGray));
                }
                return Unit.INSTANCE;
            case 7:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                ProductEditFragment productEditFragment8 = fragment;
                productEditFragment8.getParentActivity().logAlert(productEditFragment8.tag + " 상품정보수정 클릭");
                FragmentManager fragmentManager2 = productEditFragment8.getChildFragmentManager();
                FragmentTransaction transaction2 = fragmentManager2.beginTransaction();
                transaction2.setReorderingAllowed(true);
                // Same add-once-then-show pattern as case 3, but for the info page in
                // R.id.maxValue and with no check on queryValues.
                if (productEditFragment8.getInfoPage().isAdded()) {
                    transaction2.show(productEditFragment8.getInfoPage());
                } else {
                    transaction2.add(R.id.maxValue, productEditFragment8.getInfoPage(), "sale_edit_item_info");
                }
                // commitNow makes sure the page is attached before refreshLayoutManager is called
                // on it.
                transaction2.commitNow();
                productEditFragment8.getInfoPage().refreshLayoutManager();
                ChartDashboardBinding chartDashboardBinding23 = productEditFragment8.binding;
                Intrinsics.checkNotNull(chartDashboardBinding23);
                ((FragmentContainerView) chartDashboardBinding23.maxValue).setVisibility(View.VISIBLE);
                return Unit.INSTANCE;
            case 8:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                ProductEditFragment productEditFragment9 = fragment;
                productEditFragment9.getParentActivity().logAlert(productEditFragment9.tag + " 옵션관리 클릭");
                // level picks one of six static flags on JsonParser: 1 to 5 map to shown1 to
                // shown5 and any other value to shown6. The flags are static, so they outlive this
                // fragment, and nothing here clears them. Example: at level 3 with shown3 false,
                // the first tap sets shown3 and launches the screen; later taps at level 3 do
                // nothing.
                int i4 = productEditFragment9.getParentActivity().level;
                // nothing is opened when the flag for this level is already set
                openOption: {
                    if (i4 != 1) {
                        if (i4 != 2) {
                            if (i4 != 3) {
                                if (i4 != 4) {
                                    if (i4 != 5) {
                                        if (JsonParser.shown6) {
                                            break openOption;
                                        }
                                        JsonParser.shown6 = true;
                                    } else {
                                        if (JsonParser.shown5) {
                                            break openOption;
                                        }
                                        JsonParser.shown5 = true;
                                    }
                                } else {
                                    if (JsonParser.shown4) {
                                        break openOption;
                                    }
                                    JsonParser.shown4 = true;
                                }
                            } else {
                                if (JsonParser.shown3) {
                                    break openOption;
                                }
                                JsonParser.shown3 = true;
                            }
                        } else {
                            if (JsonParser.shown2) {
                                break openOption;
                            }
                            JsonParser.shown2 = true;
                        }
                    } else {
                        if (JsonParser.shown1) {
                            break openOption;
                        }
                        JsonParser.shown1 = true;
                    }
                    productEditFragment9.getParentActivity().showOverlayWithMessage(productEditFragment9.getParentActivity(), "");
                    Intent intent = new Intent(productEditFragment9.getParentActivity(), (Class<?>) ActivityOptionManage.class);
                    intent.putExtra("mode", "I");
                    intent.putExtra("requestCode", 4501);
                    productEditFragment9.resultLauncher.launch(intent);
                }
                return Unit.INSTANCE;
            case 9:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                ProductEditFragment productEditFragment10 = fragment;
                StringBuilder sb4 = new StringBuilder();
                LogUtil.appendAndLog(sb4, productEditFragment10.tag, " 카테고리정보수정 클릭", productEditFragment10.getParentActivity());
                // Same refill as case 0, but the category info panel, summaryValue, is opened
                // instead of the order panel.
                productEditFragment10.dataList.clear();
                productEditFragment10.dataList.addAll(TouchItemCache.copySorted(TouchItemCache.groupKeys));
                // Drops the final entry as case 0 does; if the sorted list is empty, remove(-1)
                // throws IndexOutOfBoundsException, so at least one group key is required.
                productEditFragment10.dataList.remove(productEditFragment10.dataList.size() - 1);
                productEditFragment10.getPositionCategoryAdapter().notifyDataSetChanged();
                productEditFragment10.getInfoCategoryAdapter().notifyDataSetChanged();
                ChartDashboardBinding chartDashboardBinding24 = productEditFragment10.binding;
                Intrinsics.checkNotNull(chartDashboardBinding24);
                ((ConstraintLayout) chartDashboardBinding24.summaryValue).setVisibility(View.VISIBLE);
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                ProductEditFragment productEditFragment11 = fragment;
                productEditFragment11.getParentActivity().logAlert("[카테고리정보수정] 닫기 클릭");
                ChartDashboardBinding chartDashboardBinding25 = productEditFragment11.binding;
                Intrinsics.checkNotNull(chartDashboardBinding25);
                ((ConstraintLayout) chartDashboardBinding25.summaryValue).setVisibility(View.GONE);
                // As in case 1, the removal range is reported before dataList is cleared, here to
                // the info adapter.
                productEditFragment11.getInfoCategoryAdapter().notifyItemRangeRemoved(0, productEditFragment11.dataList.size());
                productEditFragment11.dataList.clear();
                return Unit.INSTANCE;
        }
    }
}
