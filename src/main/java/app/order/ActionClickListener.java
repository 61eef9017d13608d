/*
 * Handles clicks for several buttons of an order fragment, one listener per button, with mode
 * picking the action. Mode 0 cancels the single selected line, mode 1 opens the order fragment
 * with the HOLD tag or calls setPriceVisible(0), mode 2 deletes every selected line, and mode 3
 * and every other mode call updateItemAt with -1 or 1 on the selection. Every action reads or
 * changes the host's items, cachedLines, selectedItemPosition or selectedPositions. Lines are
 * ContentValues rows whose OLDQTY and LINK keys decide how they may be removed.
 */
package app.order;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.view.View;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

import app.ui.base.CustomActivity;
import app.util.ListUtils;
import app.log.DebugLog;
import recycler.RecyclerAdapter;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Set at construction; 0, 1, 2 and 3 each pick their own branch in onClick, and any other
     * value runs the default branch.
     */
    public final int mode;
    public final FtoFragment host;

    public ActionClickListener(FtoFragment ftoFragment, int i) {
        this.mode = i;
        this.host = ftoFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                FtoFragment ftoFragment = this.host;
                String fClassName = ftoFragment.logTag;
                ftoFragment.showToast(fClassName + " 품목 취소 클릭");
                try {
                    // A negative selectedItemPosition means no line is selected, so nothing is
                    // cancelled.
                    int i = ftoFragment.selectedItemPosition;
                    if (i < 0) {
                        return;
                    }
                    ArrayList arrayList = ftoFragment.items;
                    if (arrayList.size() > i) {
                        // While cachedLines is non-empty, a line carrying OLDQTY is never
                        // cancelled here, and a line without it only when the saletype preference
                        // is non-zero.
                        if (ftoFragment.cachedLines.size() > 0) {
                            if (!((ContentValues) arrayList.get(i)).containsKey("OLDQTY")) {
                                SharedPreferences sharedPreferences = ftoFragment.prefs;
                                if (sharedPreferences.getInt("saletype", 0) == 0) {
                                    return;
                                }
                            } else {
                                return;
                            }
                        }
                        // A LINK value is one letter followed by a group id; an empty LINK counts
                        // as no link.
                        if (((ContentValues) arrayList.get(i)).containsKey("LINK") && !((ContentValues) arrayList.get(i)).get("LINK").equals("")) {
                            // A linked item is removed through the "H" entry of its link group
                            String str = ((ContentValues) arrayList.get(i)).get("LINK").toString();
                            // The group id is everything after the first character, e.g. "X12"
                            // gives "12".
                            String substring = str.substring(1, ((ContentValues) arrayList.get(i)).get("LINK").toString().length());
                            String str2 = ((ContentValues) arrayList.get(i)).get("LINK").toString();
                            String substring2 = str2.substring(0, 1);
                            // The selected line is itself the H entry, so it is removed directly.
                            if (substring2.equals("H")) {
                                ftoFragment.removeItemAt(i);
                                return;
                            }
                            // Scans from the last line back for the H entry with the same group
                            // id; e.g. with "H12" at 3 and "X12" selected at 4, position 3 becomes
                            // selected and is removed. If no such entry exists, nothing is
                            // removed.
                            for (int size = arrayList.size() - 1; -1 < size; size--) {
                                // Lines whose LINK is missing or empty are skipped.
                                if (((ContentValues) arrayList.get(size)).get("LINK") != null && !Objects.equals(((ContentValues) arrayList.get(size)).get("LINK"), "")) {
                                    String str3 = ((ContentValues) arrayList.get(size)).get("LINK").toString();
                                    String substring3 = str3.substring(1, ((ContentValues) arrayList.get(size)).get("LINK").toString().length());
                                    if (substring3.equals(substring)) {
                                        String str4 = ((ContentValues) arrayList.get(size)).get("LINK").toString();
                                        String substring4 = str4.substring(0, 1);
                                        if (substring4.equals("H")) {
                                            ftoFragment.selectedItemPosition = size;
                                            ftoFragment.removeItemAt(size);
                                            return;
                                        }
                                    } else {
                                        continue;
                                    }
                                }
                            }
                            return;
                        }
                        // An unlinked line is removed at the selected position.
                        ftoFragment.removeItemAt(i);
                        return;
                    }
                    return;
                } catch (Exception e3) {
                    e3.toString();
                    DebugLog.log();
                    return;
                }
            case 1:
                FtoFragment ftoFragment2 = this.host;
                // Cached lines block holding, and an alert with the cached-order message is shown
                // instead.
                if (ftoFragment2.cachedLines.size() > 0) {
                    FtoFragment.showTimeoutAlert$default(ftoFragment2, 9999, ftoFragment2.dbSettings.getCachedOrderMessage(), 0L, false, 28);
                    return;
                } else if (ftoFragment2.items.size() > 0) {
                    ftoFragment2.showOrderFragment(0, ftoFragment2.dbSettings.getHoldLabel(), "HOLD");
                    return;
                } else {
                    ftoFragment2.setPriceVisible(0);
                    return;
                }
            case 2:
                FtoFragment ftoFragment3 = this.host;
                int i2 = ftoFragment3.selectedItemPosition;
                DebugLog.log();
                ArrayList arrayList2 = ftoFragment3.cachedLines;
                // Bulk delete runs only while cachedLines is empty and items is non-empty;
                // otherwise the click does nothing.
                if (arrayList2.size() == 0) {
                    ArrayList arrayList3 = ftoFragment3.items;
                    if (arrayList3.size() > 0) {
                        TreeMap treeMap = ftoFragment3.selectedPositions;
                        // With no positions selected, filterSelectItems is called instead of
                        // deleting.
                        if (treeMap.size() == 0) {
                            ftoFragment3.filterSelectItems();
                        } else {
                            try {
                                if (arrayList2.size() == 0) {
                                    // Cleared first, so no single selection survives the bulk
                                    // delete.
                                    ftoFragment3.selectedItemPosition = -1;
                                    ArrayList arrayList4 = new ArrayList();
                                    // Already ordered lines (OLDQTY) go through removeItemAt, new lines are collected and dropped at once
                                    for (Map.Entry entry : (Set<Map.Entry>) treeMap.entrySet()) {
                                        // TreeMap keys come in ascending order. An OLDQTY line is
                                        // removed through removeItemAt only if it has no LINK or
                                        // its LINK starts with H; a linked OLDQTY line with
                                        // another prefix stays.
                                        if (((ContentValues) arrayList3.get(((Number) entry.getKey()).intValue())).containsKey("OLDQTY")) {
                                            if (((ContentValues) arrayList3.get(((Number) entry.getKey()).intValue())).containsKey("LINK") && !Objects.equals(((ContentValues) arrayList3.get(((Number) entry.getKey()).intValue())).get("LINK"), "")) {
                                                String str5 = ((ContentValues) arrayList3.get(((Number) entry.getKey()).intValue())).get("LINK").toString();
                                                String substring5 = str5.substring(0, 1);
                                                if (substring5.equals("H")) {
                                                    ftoFragment3.removeItemAt(((Number) entry.getKey()).intValue());
                                                }
                                            } else {
                                                ftoFragment3.removeItemAt(((Number) entry.getKey()).intValue());
                                            }
                                        } else {
                                            // New lines are collected here and removed together
                                            // after the loop.
                                            arrayList4.add(arrayList3.get(((Number) entry.getKey()).intValue()));
                                        }
                                    }
                                    if (arrayList4.size() > 0) {
                                        // removeAll drops every line equal to a collected one; the
                                        // adapter is then told that a range of that size starting
                                        // at 0 was removed, and the selection state is reset
                                        // before refreshLists.
                                        arrayList3.removeAll(ListUtils.toCollection(arrayList4));
                                        RecyclerAdapter recyclerAdapter = ftoFragment3.itemSelectListAdapter;
                                        recyclerAdapter.notifyRangeRemoved(0, arrayList4.size());
                                        ftoFragment3.selectedItemPosition = -1;
                                        treeMap.clear();
                                        ftoFragment3.refreshLists();
                                    }
                                }
                            } catch (Exception e4) {
                                e4.toString();
                                DebugLog.log();
                            }
                        }
                        // Runs on both the filter path and the delete path, so the selections are
                        // cleared and the count badge refreshed either way.
                        treeMap.clear();
                        ftoFragment3.updateItemCountBadge();
                        return;
                    }
                    return;
                }
                return;
            case 3:
                DebugLog.log();
                FtoFragment ftoFragment4 = this.host;
                // Mode 3 applies updateItemAt(-1) to the selection; with no items or no selected
                // positions a no-selection toast is shown instead.
                if (!ftoFragment4.items.isEmpty() && !ftoFragment4.selectedPositions.isEmpty()) {
                    ftoFragment4.updateItemAt(-1);
                    return;
                } else {
                    CustomActivity.showToast(ftoFragment4.getParentActivity(), ftoFragment4.dbSettings.getNoSelectionMessage());
                    return;
                }
            // Any mode other than 0 to 3 lands here and calls updateItemAt(1) under the same
            // conditions.
            default:
                DebugLog.log();
                FtoFragment ftoFragment5 = this.host;
                if (!ftoFragment5.items.isEmpty() && !ftoFragment5.selectedPositions.isEmpty()) {
                    ftoFragment5.updateItemAt(1);
                    return;
                } else {
                    CustomActivity.showToast(ftoFragment5.getParentActivity(), ftoFragment5.dbSettings.getNoSelectionMessage());
                    return;
                }
        }
    }
}
