/*
 * Loads the touch-screen catalog from the local database using the brand and store held in
 * preferences. It first reads MST_CONFIG codes 401–406, pivoted into one row per brand and store.
 * It then reads the active item groups, and for each group runs one query for that group's active
 * items. Each item list gets 0-based TC_MIDX positions and a trailing placeholder row. One
 * synthetic group is added after the loaded ones, and everything is returned in a TouchLoadResult.
 * invoke builds a fresh instance through create and runs invokeSuspend straight through, with no
 * suspension point.
 */
package app.touch;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import app.text.StringUtils;

import kotlinx.coroutines.CoroutineScope;

import app.download.SalesDataUtils;

import app.order2.PosOrderStore;

import app.order2.SqlUtils;

import app.query.QueryBuilder;

import app.ui.base.CustomActivity;

import app.util.AppUtils;

import app.text.StringFormatter;

import kotlin.Unit;

import android.content.ContentValues;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The three fields are passed unchanged into every instance that create builds, so each run
 * queries the same store with the same preferences and activity.
 */
public final class TouchCatalogLoader extends SuspendLambda implements Function2<Object, Object, Object> {
   public final PosOrderStore repository;
   public final SharedPreferences preferences;
   public final CustomActivity session;

   public TouchCatalogLoader(PosOrderStore repository, SharedPreferences preferences, CustomActivity context, Continuation completion) {
      // Arity 2 matches the Function2 contract of a coroutine scope plus a continuation.
      super(2, completion);
      this.repository = repository;
      this.preferences = preferences;
      this.session = context;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // The scope argument is only cast; the body runs with Unit as its resume value.
      return ((TouchCatalogLoader)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      SharedPreferences preferences = this.preferences;
      CustomActivity session = this.session;
      return new TouchCatalogLoader(this.repository, preferences, session, continuation);
   }

   @Override
   public final Object invokeSuspend(Object value) {
      // If the coroutine was resumed with a failure, it is rethrown here before any query is
      // built.
      kotlin.ResultKt.throwOnFailure(value);
      SharedPreferences defaultPrefs = QueryBuilder.preferences;
      SharedPreferences pref = this.preferences;
      // MAX per code collapses the config rows into single columns MC_STR401 to MC_STR406 for each
      // brand and store pair. The inner WHERE stays open so the brand and store filters below can
      // extend it.
      StringBuffer q = SqlUtils.bufferFromPrefs(pref, "pref", " SELECT  MC_BRAND ,            MC_STORE ,            MAX(CASE WHEN MC_CODE = 401 THEN MC_STR END) MC_STR401 ,            MAX(CASE WHEN MC_CODE = 402 THEN MC_STR END) MC_STR402 ,            MAX(CASE WHEN MC_CODE = 403 THEN MC_STR END) MC_STR403 ,            MAX(CASE WHEN MC_CODE = 404 THEN MC_STR END) MC_STR404 ,            MAX(CASE WHEN MC_CODE = 405 THEN MC_STR END) MC_STR405 ,            MAX(CASE WHEN MC_CODE = 406 THEN MC_STR END) MC_STR406 FROM     (              SELECT  MC_BRAND              ,            MC_STORE              ,            MC_CODE              ,            MC_STR              FROM     MST_CONFIG              WHERE   MC_CODE IN ('401', '402', '403', '404', '405', '406')");
      String brand = pref.getString("brand", "99999999");
      // The value is embedded between quote fragments after escapeLiteral. For example, A'B
      // becomes A''B inside the SQL literal.
      SqlUtils.appendChecked(brand, "                  AND   MC_BRAND = '", escapeLiteral(brand), "'", q);
      String store = pref.getString("store", "");
      SqlUtils.appendChecked(store, "                  AND   MC_STORE = '", escapeLiteral(store), "'", q);
      // Closing the derived table and grouping by brand and store gives one settings row per pair.
      String settingQuery = SqlUtils.appendToBuffer(q, " ) A GROUP BY A.MC_BRAND, A.MC_STORE", "toString(...)");
      PosOrderStore repository = this.repository;
      CustomActivity session = this.session;
      // The third argument is a tag string passed along with the query. This list becomes the
      // settings part of the result.
      ArrayList setting = repository.selectListWithLog(session, settingQuery, "getTouchSetting");
      String groupBrand = pref.getString("brand", "99999999");
      // The store here is fetched through getPrefString with the brand passed in, not through the
      // plain getString used for the settings query.
      String groupStore = StringFormatter.getPrefString(pref, groupBrand, "store", "");
      StringBuffer q1 = new StringBuffer();
      // Brand and store are emitted as constant columns, so every group row carries TC_BRAND and
      // TC_STORE without reading the group table's own brand columns.
      q1.append(SqlUtils.appendAndStart(" SELECT        '", escapeLiteral(groupBrand), "' as TC_BRAND ", " ,                  '", q1)
              .append(escapeLiteral(groupStore)).append("' as TC_STORE ").toString());
      // MG_CODE appears three times: as TC_GIDX (cast to a number), as MG_CODE, and as MM_GRPCD.
      // Page is fixed at 0 and group size at 9. A null MG_SORT becomes 0 before it is cast into
      // SORT.
      q1.append(" ,                  0 as TC_GPAGE  ,                  CAST(MG_CODE as decimal) as TC_GIDX  ,                  MG_NAME as TC_GRPNM  ,                  MG_CODE as MG_CODE  ,                  MG_NAME as MG_NAME  ,                  MG_DOC as MG_DOC  ,                  MG_CODE as MM_GRPCD  ,                  9 as TC_GROUPSIZE  ,                  CAST(MG_SORT as decimal) as SORT  FROM           (                     SELECT        MG_CODE                     ,                  MG_NAME                     ,                  MG_DOC                     ,                  IFNULL(MG_SORT, 0) as MG_SORT                     FROM           MST_ITEMGROUP ");
      // Only groups in use (MG_USEYN 'Y') for this brand and store are kept, ordered by SORT and
      // then by MG_CODE.
      String groupQuery = q1.append(SqlUtils.appendAndStart("                    WHERE         MG_BRAND = '", escapeLiteral(groupBrand), "' ",
              "                        AND         MG_STORE = '", q1).append(escapeLiteral(groupStore)).append("' ").toString())
              .append("                        AND         MG_USEYN = 'Y'  )  ORDER BY    SORT, MG_CODE ASC ")
              .toString();
      Intrinsics.checkNotNullExpressionValue(groupQuery, "toString(...)");
      ArrayList list = repository.selectListWithLog(session, groupQuery, "getTouchGroupListAuto");
      ArrayList settingList = new ArrayList<>(setting);
      // One extra slot is reserved for the synthetic group appended after the loop.
      ArrayList groupList = new ArrayList<>(list.size() + 1);
      groupList.addAll(list);
      // allItemList collects every group's items in group order, placeholders included. itemMap
      // holds the same lists keyed per group row.
      ArrayList allItemList = new ArrayList<>();
      HashMap itemMap = new HashMap<>();

      // One item query runs per group, so the number of database calls grows with the number of
      // groups.
      for (ContentValues itemGroup : (ArrayList<ContentValues>) list) {
         Intrinsics.checkNotNullParameter(itemGroup, "itemGroup");
         // TC_GIDX comes from the numeric cast of MG_CODE. A null becomes an empty string before
         // it is padded.
         String gIdx = itemGroup.getAsString("TC_GIDX");
         if (gIdx == null) {
            gIdx = "";
         }

         SharedPreferences loopPrefs = QueryBuilder.preferences;
         // The group index is left-padded with "0" to width 5 before it is compared with GRPCD.
         // GRPCD is also five characters ('99999') for items with no group code.
         String paddedGroup = SalesDataUtils.padLeft(5, gIdx, "0");
         AppUtils.getOpenDate(pref);
         // Item columns are renamed to the TC_ fields that item rows carry. SORT falls back to '0'
         // when MM_SORT is null, and several text columns fall back to empty strings or defaults.
         StringBuffer q2 = new StringBuffer(" SELECT   MM_BRAND as TC_BRAND ,             MM_STORE as TC_STORE ,             0 as TC_GPAGE ,             CAST(GRPCD as decimal) as TC_GIDX ,             0 as TC_MPAGE ,             MM_CODE as TC_ITEMCD ,             9 as TC_ITEMSIZE ,             9 as TC_COSTSIZE ,             CAST(IFNULL(MM_SORT, '0') as decimal) as SORT ,             MM_CODE ,             MM_LNM ,             MM_SNM ,             MM_POINTDIV ,             MM_STOCKDIV ,             MM_SVRDIV ,             MM_OPTDIV ,             MM_OPENDIV ,             MM_TAXDIV ,             MM_DCDIV ,             MM_REFUNDDIV ,             MM_DLVDIV ,             MM_EXCEPTDIV ,             MM_ORDDIV ,             MM_DCRATE ,             MM_VATRATE ,             MM_FEERATE ,             MM_SCOST ,             MM_BCOST ,             MM_TRGYN ,             MM_ORDERPRT ,             MM_CTCODE ,             MM_CTNM ,             MM_STOCKQTY ,             MM_LSCD ,             MM_EXT1 ,             MM_EXT2 ,             MM_ITEMSALETYPE ,             MM_BASETIME ,             MM_ADDTIME ,             MM_OVERAMT ,             MM_IMG1 ,             IFNULL(MM_CHECKYN, 'N') as MM_CHECKYN ,             IFNULL(MM_CATID, 'DEFAULT') as MM_CATID ,             IFNULL(MM_CHECKYN, 'N') as MM_CHECKYN ,             IFNULL(MM_COLOR, '') as MM_COLOR ,             IFNULL(MM_BARCODE, '') as MM_BARCODE ,             IFNULL(MM_GRPCD, '') as MM_GRPCD ,             IFNULL(MG_NAME, '') as MM_GRPNM ,             IFNULL(MG_NAME, '') as MG_NAME");
         // When STR_409 is reported as Y, the four language names fall back to the long name.
         // Otherwise they fall back to the short name, or to the long name when the short name is
         // empty.
         if (SqlUtils.prefEquals(pref, "STR_409", "Y", "N")) {
            q2.append(" ,         IFNULL(ML_KOR, MM_LNM) as ML_KOR ,         IFNULL(ML_JPN, MM_LNM) as ML_JPN ,         IFNULL(ML_CHN, MM_LNM) as ML_CHN ,         IFNULL(ML_ENG, MM_LNM) as ML_ENG");
         } else {
            q2.append(" ,         IFNULL(ML_KOR, CASE WHEN MM_SNM = '' THEN MM_LNM ELSE MM_SNM END) as ML_KOR ,         IFNULL(ML_JPN, CASE WHEN MM_SNM = '' THEN MM_LNM ELSE MM_SNM END) as ML_JPN ,         IFNULL(ML_CHN, CASE WHEN MM_SNM = '' THEN MM_LNM ELSE MM_SNM END) as ML_CHN ,         IFNULL(ML_ENG, CASE WHEN MM_SNM = '' THEN MM_LNM ELSE MM_SNM END) as ML_ENG");
         }

         // Adding the TS_RQTY column requires the stock join appended further below under the same
         // STR_411 check. The two checks must stay in step, or the column would not resolve.
         if (AppUtils.getStr411(pref).equals("Y")) {
            q2.append(" ,         IFNULL(TS_RQTY, 0) as TS_RQTY");
         }

         // Items with an empty or null MM_GRPCD are given GRPCD '99999'. The group join still uses
         // the raw MM_GRPCD. The language join keeps only rows with ML_GRPDIV '1' that are in use.
         q2.append(" FROM     (               SELECT  A1.*              ,            CASE WHEN IFNULL(MM_GRPCD, '') = '' THEN '99999' ELSE MM_GRPCD END GRPCD              FROM     MST_ITEM A1              ) A LEFT JOIN  MST_ITEMGROUP ON            MM_BRAND = MG_BRAND     AND      MM_STORE = MG_STORE     AND      MM_GRPCD = MG_CODE LEFT JOIN  MST_ITEMGROUPLANG ON\t\t      ML_BRAND  = MM_BRAND     AND      ML_STORE  = MM_STORE     AND      ML_ITEMCD = MM_CODE     AND      ML_GRPDIV = '1'     AND      ML_USEYN = 'Y'");
         if (AppUtils.getStr411(pref).equals("Y")) {
            // For each item, sums TS_RQTY over the stock rows dated at the latest TS_DATE of each
            // brand, store, item and extension combination. Only the current brand and store are
            // included.
            q2.append(" LEFT JOIN ( \t             SELECT  B1.TS_BRAND                ,            B1.TS_STORE                ,            B1.TS_ITEMCD                ,            SUM(B1.TS_RQTY) AS TS_RQTY                FROM    TR_STOCK B1                JOIN (                         SELECT     TS_BRAND                        ,               TS_STORE                        ,               TS_ITEMCD                        ,               TS_EXT1                        ,               TS_EXT2                        ,               MAX(TS_DATE) as MAX_DATE                        FROM        TR_STOCK");
            q2.append("                        WHERE      TS_BRAND = '" + escapeLiteral(AppUtils.getBrand(pref)) + "'");
            q2.append("                        AND          TS_STORE = '" + escapeLiteral(AppUtils.getStore(pref)) + "'");
            q2.append("                       GROUP BY  TS_BRAND, TS_STORE, TS_ITEMCD, TS_EXT1, TS_EXT2                ) B2 ON            B1.TS_BRAND = B2.TS_BRAND     AND      B1.TS_STORE = B2.TS_STORE     AND      B1.TS_ITEMCD = B2.TS_ITEMCD     AND      B1.TS_EXT1 = B2.TS_EXT1     AND      B1.TS_EXT2 = B2.TS_EXT2     AND      B1.TS_DATE = B2.MAX_DATE");
            q2.append(" WHERE      B1.TS_BRAND = '" + escapeLiteral(AppUtils.getBrand(pref)) + "'");
            q2.append("     AND      B1.TS_STORE = '" + escapeLiteral(AppUtils.getStore(pref)) + "'");
            q2.append(" GROUP BY B1.TS_ITEMCD ) B ON            TS_BRAND = MM_BRAND     AND      TS_STORE = MM_STORE     AND      TS_ITEMCD = MM_CODE");
         }

         q2.append(" WHERE          MM_BRAND = '" + escapeLiteral(AppUtils.getBrand(pref)) + "'");
         // Restricts items to this brand, store and padded group code.
         q2.append(SqlUtils.appendAndStart("     AND          MM_STORE = '", escapeLiteral(AppUtils.getStore(pref)), "'", "     AND          GRPCD = '",
                 q2).append(escapeLiteral(paddedGroup)).append("'").toString());
         q2.append("     AND          MM_USEYN = 'Y'");
         int index = 0;
         // With selftableuse on, only items whose MM_OPENDIV is '1' are kept.
         if (pref.getBoolean("selftableuse", false)) {
            q2.append(" AND          MM_OPENDIV = '1'");
         }

         String dataQuery = SqlUtils.appendToBuffer(q2, " ORDER BY     SORT, MM_CODE desc", "toString(...)");
         ArrayList itemList;
         if (StringUtils.isBlank(dataQuery)) {
            itemList = new ArrayList<>();
         } else {
            itemList = repository.selectListWithLog(session, dataQuery, "getTouchItemListAuto");
            // TC_MIDX is each item's 0-based position within its group after sorting, stored as a
            // string. The third item gets "2".
            for (Object item : itemList) {
               int nextIndex = index + 1;
               // This guard applies only if the index wraps negative after Integer.MAX_VALUE
               // items. throwIndexOverflow throws, so the following throw is never reached.
               if (index < 0) {
                  CollectionsKt.throwIndexOverflow();
                  throw null;
               }
               ((ContentValues) item).put("TC_MIDX", String.valueOf(index));
               index = nextIndex;
            }
         }

         // Placeholder entry appended after each group's items
         ContentValues addItem = new ContentValues();
         // The placeholder row gets no TC_MIDX. Because it is added to itemList, it appears both
         // in itemMap and in allItemList, after the numbered items.
         addItem.put("MM_CODE", "99999999");
         addItem.put("MM_LNM", "+ 상품");
         itemList.add(addItem);
         // Each group's list is stored under the key that TouchItemCache.requireGroupKey gives for
         // the group row.
         itemMap.put(TouchItemCache.requireGroupKey(itemGroup), itemList);
         allItemList.addAll(itemList);
      }

      // Extra category group appended after the loaded groups
      ContentValues categoryGroup = SqlUtils.contentValuesOf("MG_DOC", "");
      // Brand and store are read from preferences with the same defaults as the queries above. The
      // group is added only to groupList and has no entry in itemMap.
      StringFormatter.putPrefString(categoryGroup, pref, "brand", "99999999", "TC_BRAND");
      StringFormatter.putPrefString(categoryGroup, pref, "store", "", "TC_STORE");
      categoryGroup.put("MM_GRPCD", "99999999");
      categoryGroup.put("TC_GPAGE", "0");
      categoryGroup.put("TC_GRPNM", "카테고리");
      categoryGroup.put("TC_GIDX", "99999999");
      categoryGroup.put("MG_CODE", "99999999");
      categoryGroup.put("MG_NAME", "카테고리");
      categoryGroup.put("TC_GROUPSIZE", "9");
      groupList.add(categoryGroup);
      // Nothing in the body suspends, so the finished result is returned directly rather than
      // through the continuation.
      return new TouchLoadResult(settingList, groupList, allItemList, itemMap);
   }

   /**
    * Doubles every single quote so the value can sit inside a quoted SQL literal. A null value is
    * returned as null.
    */
   private static String escapeLiteral(String value) {
      return value == null ? null : value.replace("'", "''");
   }
}
