package app.touch;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.SequencesKt;

import app.download.SalesDataUtils;

import app.payment.ContentValuesMatcher;

import app.ui.base.CustomActivity;

import app.callback.ResultCallback;

import app.order2.PosOrderStore;


import app.text.StringUtils;

import app.log.DebugLog;

import android.content.ContentValues;
import android.content.SharedPreferences;


import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import app.download.ActionFunction;

/**
 * 터치 아이템 데이터를 DB에서 가져와 인메모리 캐시로 관리.
 */
public abstract class TouchItemCache {

    public static final java.util.ArrayList keyOrder = new java.util.ArrayList();
    public static final java.util.ArrayList groupKeys = new java.util.ArrayList();
    public static final java.util.ArrayList touchItems = new java.util.ArrayList();

    /** key: 그룹 위치 키 (TC_GPAGE + TC_GIDX) */
    public static final java.util.HashMap itemsByGroup;

    static {
        new java.util.ArrayList();
        itemsByGroup = new java.util.HashMap();
    }

    /**
     * Returns null when either TC_GPAGE or TC_GIDX is missing or blank, so callers must handle a
     * group that has no position. Each part is left-padded to two characters with "0", so page "1"
     * and index "3" give the key "0103".
     */
    public static String buildGroupKey(android.content.ContentValues contentValues) {
        String gpage = contentValues.getAsString("TC_GPAGE");
        if (gpage == null) gpage = "";
        String gidx = contentValues.getAsString("TC_GIDX");
        if (gidx == null) gidx = "";
        if (StringUtils.isBlank(gpage) || StringUtils.isBlank(gidx)) {
            return null;
        }
        return SalesDataUtils.padLeft(2, gpage, "0") + SalesDataUtils.padLeft(2, gidx, "0");
    }

    /**
     * activity 의 lifecycleScope 에서 그룹 조회 작업을 실행.
     */
    public static void fetchTouchGroup(final PosOrderStore dao, SharedPreferences pref,
            CustomActivity activity, ContentValues savedContentValue) {
        // This only launches the work and returns at once. The group lookup finishes later, so the
        // caller cannot rely on the cache being filled when this returns.
        TouchLoaders.loadGroup(dao, pref, activity, savedContentValue);
    }

    /**
     * DB에서 itemCode 아이템을 조회해 그룹 캐시와 전체 목록에 추가.
     */
    public static void insertTouchItem(PosOrderStore dao, SharedPreferences pref,
            CustomActivity activity, ContentValues touchGroup, String itemCode) {
        try {
            // Only the first row the query returns is used. An empty result leaves both caches
            // unchanged.
            android.content.ContentValues firstOrNull = (android.content.ContentValues) CollectionsKt.firstOrNull((java.util.List) dao.getTouchItemList(pref, touchGroup, activity, itemCode));
            if (firstOrNull == null) return;
            // The item is added only to a group that is already cached; this never creates a group
            // entry. If the position is missing, requireGroupKey throws, and the catch below logs
            // it.
            java.util.ArrayList itemsInGroup = (java.util.ArrayList) itemsByGroup.get(requireGroupKey(touchGroup));
            if (itemsInGroup == null) return;
            // The same ContentValues instance goes into both the group list and touchItems. An
            // in-place putAll on one is therefore visible through the other.
            itemsInGroup.add(firstOrNull);
            touchItems.add(firstOrNull);
        } catch (Exception e) {
            "insertTouchItem 오류, itemCode: ".concat(itemCode);
            DebugLog.error();
        }
    }

    /**
     * Unlike buildGroupKey, this throws IllegalArgumentException, naming MG_CODE, when the
     * position is missing.
     */
    public static String requireGroupKey(ContentValues touchGroup) {
        String str = buildGroupKey(touchGroup);
        if (str == null) {
            String asString = touchGroup.getAsString("MG_CODE");
            if (asString == null) {
                asString = "";
            }
            throw new IllegalArgumentException("터치 그룹 위치정보가 없습니다. MG_CODE=" + asString);
        }
        return str;
    }

    public static java.util.ArrayList<android.content.ContentValues> copySorted(java.util.ArrayList items) {
        // Each entry is copied into a new ContentValues, so callers can edit the result without
        // changing cached items.
        java.util.ArrayList entries = new java.util.ArrayList(items.size());
        Iterator it = items.iterator();
        while (it.hasNext()) {
            entries.add(new ContentValues((ContentValues) it.next()));
        }
        // Lists of zero or one entry are returned unsorted.
        if (entries.size() > 1) {
            CollectionsKt.sortWith(entries, new SortValueComparator());
        }
        return entries;
    }

    /**
     * 전체 그룹의 아이템을 복사하여 반환. 호출자가 결과를 변조해도 캐시에 영향 없음.
     */
    public static java.util.ArrayList getAllTouchItems() {
        return copySorted(touchItems);
    }

    /**
     * 해당 터치그룹의 터치 아이템을 복사하여 반환.
     * 캐시에 없으면 빈 리스트. 호출자가 결과를 변조해도 캐시에 영향 없음.
     */
    public static java.util.ArrayList getTouchItems(android.content.ContentValues touchGroup) {
        // Every failure path returns a new empty list, never null: no position, no cached group,
        // or any exception.
        try {
            String sortKey = buildGroupKey(touchGroup);
            if (sortKey == null) {
                return new java.util.ArrayList();
            }
            ArrayList group = (java.util.ArrayList) itemsByGroup.get(sortKey);
            if (group == null) {
                return new java.util.ArrayList();
            }
            return copySorted(group);
        } catch (Exception e) {
            DebugLog.error();
            return new java.util.ArrayList();
        }
    }

    /**
     * activity 의 lifecycleScope 에서 전체 아이템 조회 작업을 실행.
     * @param callback 결과 콜백 (null 허용)
     */
    public static void fetchTouchItems(final PosOrderStore dao, SharedPreferences pref,
            CustomActivity activity, ResultCallback callback) {
        TouchLoaders.loadAll(dao, pref, activity, callback);
    }

    /**
     * 터치 아이템 삭제. 그룹에서 해당 MM_CODE 아이템을 제거하고, 제거되면 전체 목록에서도 제거.
     */
    public static void removeTouchItem(ContentValues touchGroup, ContentValues touchgroupCv) {
        try {
            String itemCode = touchgroupCv.getAsString("MM_CODE");
            if (itemCode == null) itemCode = "";
            // "99999999" is rejected here just like a blank code.
            if (StringUtils.isBlank(itemCode) || itemCode.equals("99999999")) {
                "checkTouchItemList 상품코드 오류: itemCode=".concat(itemCode);
                DebugLog.warn();
                return;
            }
            String groupKey = buildGroupKey(touchGroup);
            if (groupKey == null) return;
            java.util.ArrayList itemsInGroup = (java.util.ArrayList) itemsByGroup.get(groupKey);
            if (itemsInGroup == null) return;
            // touchItems is touched only when the group actually held the code. An item missing
            // from the group stays in the flat list.
            boolean removed = CollectionsKt.removeAll(itemsInGroup, new ContentValuesMatcher(itemCode, 2));
            if (removed) {
                CollectionsKt.removeAll(touchItems, new ContentValuesMatcher(itemCode, 1));
            }
        } catch (Exception e) {
            DebugLog.error();
        }
    }

    /**
     * 터치 그룹 삭제 시 해당 그룹 및 하위 아이템 전체 삭제.
     */
    public static void removeTouchGroup(ContentValues deletedGroupCv) {
        try {
            String groupToRemove = deletedGroupCv.getAsString("MG_CODE");
            if (groupToRemove == null) groupToRemove = "";
            if (StringUtils.isBlank(groupToRemove)) {
                DebugLog.warn();
                return;
            }
            // Group entries whose MG_CODE matches are mapped to their position keys, and null keys
            // are dropped.
            Iterator keyIterator = SequencesKt.mapNotNull(SequencesKt.filter(CollectionsKt.asSequence(groupKeys),
                    new ContentValuesMatcher(groupToRemove, 4)), ContentValuesMapper.INSTANCE).iterator();
            // 그룹 목록에서 제거하기 전에 대상 키를 Set 으로 확정
            Iterable distinctKeys;
            if (!keyIterator.hasNext()) {
                distinctKeys = Collections.emptySet();
            } else {
                Object firstKey = keyIterator.next();
                if (!keyIterator.hasNext()) {
                    distinctKeys = Collections.singleton(firstKey);
                } else {
                    // Duplicate keys are collapsed so each itemsByGroup entry is removed once.
                    LinkedHashSet keySet = new LinkedHashSet();
                    keySet.add(firstKey);
                    while (keyIterator.hasNext()) {
                        keySet.add(keyIterator.next());
                    }
                    distinctKeys = keySet;
                }
            }
            // This must run after the keys are collected, because the keys are derived from these
            // same groupKeys entries.
            CollectionsKt.removeAll(groupKeys, new ContentValuesMatcher(groupToRemove, 3));
            int blankCount = 0;
            java.util.ArrayList removedBlanks = new java.util.ArrayList();
            java.util.HashSet removedItemCodes = new java.util.HashSet();
            Iterator groupKeyIterator = distinctKeys.iterator();
            while (groupKeyIterator.hasNext()) {
                java.util.ArrayList itemsInGroup = (java.util.ArrayList) itemsByGroup.remove((String) groupKeyIterator.next());
                if (itemsInGroup != null) {
                    Iterator removedItemIterator = itemsInGroup.iterator();
                    while (removedItemIterator.hasNext()) {
                        ContentValues removedItem = (ContentValues) removedItemIterator.next();
                        String removedItemCode = removedItem.getAsString("MM_CODE");
                        if (removedItemCode == null) removedItemCode = "";
                        // "99999999" entries are counted and kept by instance instead of collected
                        // by code. Removing that code from touchItems would drop every such entry,
                        // including those belonging to other groups.
                        if (removedItemCode.equals("99999999")) {
                            blankCount++;
                            removedBlanks.add(removedItem);
                        } else if (!StringUtils.isBlank(removedItemCode)) {
                            removedItemCodes.add(removedItemCode);
                        }
                    }
                }
            }
            boolean descriptionNotReplaced = removedItemCodes.isEmpty();
            if (!descriptionNotReplaced) {
                // This removes every touchItems entry whose MM_CODE is in the set.
                touchItems.removeIf(item -> removedItemCodes.contains(((ContentValues) item).getAsString("MM_CODE")));
            }
            // "99999999" 아이템은 삭제된 개수만큼 전체 목록에서 하나씩 제거
            for (int i2 = 0; i2 < blankCount; i2++) {
                // Each pass removes only the touchItems entry that is the same instance as one
                // removed "99999999" item of the deleted group. If none is found, the index stays
                // -1 and nothing is removed. For example, two such items in the deleted group
                // remove at most two entries.
                Iterator itemCodeIterator = touchItems.iterator();
                int removeIndex = 0;
                while (true) {
                    if (!itemCodeIterator.hasNext()) {
                        removeIndex = -1;
                        break;
                    }
                    if (itemCodeIterator.next() == removedBlanks.get(i2)) {
                        break;
                    } else {
                        removeIndex++;
                    }
                }
                if (removeIndex >= 0) {
                    touchItems.remove(removeIndex);
                }
            }
        } catch (Exception e) {
            DebugLog.error();
        }
    }

    /**
     * 터치 아이템 수정. 터치그룹 수정을 포함.
     * @param originalGroupCv 기존 터치그룹 (원본)
     * @param updatedGroupCv 변경된 터치그룹
     * @param updatedItemCv 변경된 터치아이템
     */
    public static void updateTouchItem(ContentValues originalGroupCv, ContentValues updatedGroupCv,
            ContentValues updatedItemCv) {
        String itemCode;
        boolean sameGroup;
        String originalKey;
        String newKey;
        try {
            String originalGroupCode = originalGroupCv.getAsString("MG_CODE");
            if (originalGroupCode == null) originalGroupCode = "";
            String newGroupCode = updatedGroupCv.getAsString("MG_CODE");
            if (newGroupCode == null) newGroupCode = "";
            itemCode = updatedItemCv.getAsString("MM_CODE");
            if (itemCode == null) itemCode = "";
            if (StringUtils.isBlank(itemCode) || itemCode.equals("99999999")) {
                "updateTouchItem 상품코드 없음: itemCode=".concat(itemCode);
                DebugLog.warn();
                return;
            }
            // A group change is detected by MG_CODE only; positions are not compared.
            sameGroup = originalGroupCode.equals(newGroupCode);
        } catch (Exception e) {
            DebugLog.error();
            return;
        }
        try {
            if (sameGroup) {
                // Matches are gathered first and merged afterwards. putAll overwrites keys present
                // in updatedItemCv and keeps the rest. Entries shared with touchItems may be
                // merged twice, which gives the same result.
                Iterator it2 = itemsByGroup.values().iterator();
                while (it2.hasNext()) {
                    java.util.ArrayList groupArray = (java.util.ArrayList) it2.next();
                    java.util.ArrayList matchedItems = new java.util.ArrayList();
                    Iterator it = groupArray.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        String itemCd = ((android.content.ContentValues) next).getAsString("MM_CODE");
                        if (itemCd == null) itemCd = "";
                        if (itemCd.equals(itemCode)) {
                            matchedItems.add(next);
                        }
                    }
                    Iterator it3 = matchedItems.iterator();
                    while (it3.hasNext()) {
                        ContentValues item = (ContentValues) it3.next();
                        item.putAll(updatedItemCv);
                    }
                }
                java.util.ArrayList matchedItems2 = new java.util.ArrayList();
                Iterator it4 = touchItems.iterator();
                while (it4.hasNext()) {
                    Object next2 = it4.next();
                    String itemCd2 = ((android.content.ContentValues) next2).getAsString("MM_CODE");
                    if (itemCd2 == null) itemCd2 = "";
                    if (itemCd2.equals(itemCode)) {
                        matchedItems2.add(next2);
                    }
                }
                Iterator it5 = matchedItems2.iterator();
                while (it5.hasNext()) {
                    ContentValues item2 = (ContentValues) it5.next();
                    item2.putAll(updatedItemCv);
                }
                return;
            }
            // Moving to another group needs both positions and both cached groups. Otherwise it
            // logs and returns, leaving the cache unchanged.
            originalKey = buildGroupKey(originalGroupCv);
            newKey = buildGroupKey(updatedGroupCv);
            if (originalKey == null || newKey == null) {
                DebugLog.info();
                return;
            }
            java.util.ArrayList oldItemsInGroup = (java.util.ArrayList) itemsByGroup.get(originalKey);
            java.util.ArrayList newItemsInGroup = (java.util.ArrayList) itemsByGroup.get(newKey);
            if (oldItemsInGroup == null || newItemsInGroup == null) {
                DebugLog.info();
                return;
            }
            Iterator it6 = oldItemsInGroup.iterator();
            int i = 0;
            while (true) {
                if (!it6.hasNext()) {
                    i = -1;
                    break;
                }
                String itemCd3 = ((ContentValues) it6.next()).getAsString("MM_CODE");
                if (itemCd3 == null) itemCd3 = "";
                if (itemCd3.equals(itemCode)) {
                    break;
                } else {
                    i++;
                }
            }
            if (i < 0) {
                DebugLog.info();
                return;
            }
            // The original instance is removed from the old group and merged. Any entry with the
            // same code in the new group is dropped first so the code appears there once. The
            // instance is then appended at the end; order is restored only when the list is read
            // through copySorted.
            Object removedItem = oldItemsInGroup.remove(i);
            ContentValues removedItemCv = (ContentValues) removedItem;
            removedItemCv.putAll(updatedItemCv);
            CollectionsKt.removeAll(newItemsInGroup, new ContentValuesMatcher(itemCode, 5));
            newItemsInGroup.add(removedItemCv);
            // touchItems is not reordered or re-added to; matching entries are only merged in
            // place.
            java.util.ArrayList matchedItems3 = new java.util.ArrayList();
            Iterator it7 = touchItems.iterator();
            while (it7.hasNext()) {
                Object next3 = it7.next();
                String itemCd4 = ((android.content.ContentValues) next3).getAsString("MM_CODE");
                if (itemCd4 == null) itemCd4 = "";
                if (itemCd4.equals(itemCode)) {
                    matchedItems3.add(next3);
                }
            }
            Iterator it8 = matchedItems3.iterator();
            while (it8.hasNext()) {
                ContentValues item3 = (ContentValues) it8.next();
                item3.putAll(updatedItemCv);
            }
        } catch (Exception e2) {
            DebugLog.error();
        }
    }

    // The touch group cache under the names the postpaid sale screen uses (ItemGroupStore).
    // The touch group cache under the names the postpaid sale screen uses (ItemGroupStore); the
    // cached groups themselves are the typed groups field below.

    public static void remove(ContentValues group) {
        removeTouchGroup(group);
    }

    public static void load(PosOrderStore dao, SharedPreferences pref, CustomActivity activity, ContentValues savedContentValue) {
        fetchTouchGroup(dao, pref, activity, savedContentValue);
    }

    public static java.util.ArrayList<ContentValues> toDisplayList(java.util.ArrayList items) {
        return copySorted(items);
    }

    /** The cached touch groups (the same list as groupKeys), typed for the callers that walk it. */
    @SuppressWarnings("unchecked")
    public static final java.util.ArrayList<ContentValues> groups = groupKeys;

    /** A sorted copy of the given rows (see copySorted). */
    @SuppressWarnings("unchecked")
    public static java.util.ArrayList<ContentValues> snapshot(java.util.ArrayList items) {
        return copySorted(items);
    }

    /** Loads the saved group into the cache (see fetchTouchGroup). */
    public static void addGroup(PosOrderStore dao, SharedPreferences pref, CustomActivity activity,
            ContentValues savedGroup) {
        fetchTouchGroup(dao, pref, activity, savedGroup);
    }

    /** Reloads every touch item and reports to the callback (see fetchTouchItems). */
    public static void reload(PosOrderStore dao, SharedPreferences pref, CustomActivity activity,
            ResultCallback callback) {
        fetchTouchItems(dao, pref, activity, callback);
    }

    // The names the master screens' result handler (app.customer.ResultDispatcher) calls.

    /** The cached groups (groupKeys). */
    public static final java.util.ArrayList groupStore = groupKeys;

    @SuppressWarnings("unchecked")
    public static java.util.ArrayList<ContentValues> loadGroups(java.util.ArrayList groups) {
        return copySorted(groups);
    }

    @SuppressWarnings("unchecked")
    public static java.util.ArrayList<ContentValues> loadItems(ContentValues touchGroup) {
        return getTouchItems(touchGroup);
    }

    public static void deleteGroup(ContentValues group) {
        removeTouchGroup(group);
    }

    public static void deleteItem(ContentValues touchGroup, ContentValues item) {
        removeTouchItem(touchGroup, item);
    }

    public static void reloadItems(PosOrderStore dao, SharedPreferences pref, CustomActivity activity, ContentValues savedContentValue) {
        fetchTouchGroup(dao, pref, activity, savedContentValue);
    }

    // The names the kiosk order screen uses.
    /** The cached touch groups (groupKeys). */
    public static final java.util.ArrayList itemData = groupKeys;

    /** A sorted copy of the groups (copySorted). */
    public static java.util.ArrayList groupsOf(java.util.ArrayList groups) {
        return copySorted(groups);
    }

    /** The items of touchGroup (getTouchItems). */
    public static java.util.ArrayList itemsForGroup(ContentValues touchGroup) {
        return getTouchItems(touchGroup);
    }

    /** The items of touchGroup (getTouchItems), as the order page's editors read them. */
    public static java.util.ArrayList getGroupItems(ContentValues touchGroup) {
        return getTouchItems(touchGroup);
    }

    /** The touch items list (the same list as touchItems), as the group-registration callback names it. */
    public static final java.util.ArrayList items = touchItems;
    /** insertTouchItem under the name the order page's result handling calls it by. */
    public static void insertItem(PosOrderStore dao, SharedPreferences pref, CustomActivity activity, ContentValues touchGroup, String itemCode) {
        insertTouchItem(dao, pref, activity, touchGroup, itemCode);
    }

    /** The whole touch-item list (touchItems), the item picker's second list. */
    public static final java.util.ArrayList current = touchItems;

    /** A sorted copy of the given items (copySorted), as the item picker loads its second list. */
    public static java.util.ArrayList<ContentValues> loadSubItems(java.util.ArrayList items) {
        return copySorted(items);
    }

    /** The whole group cache (groupKeys), as the group screen's first load appends it. */
    public static final java.util.ArrayList entries = groupKeys;

    /** A sorted copy of the given items (copySorted), as the group screen's first load shows them. */
    public static java.util.ArrayList<ContentValues> toList(java.util.ArrayList items) {
        return copySorted(items);
    }
}
