/*
 * Looks up a single item group by code for the brand and store in preferences, returning the
 * matching rows as a list. The rows have the same column shape as the group rows of the catalog
 * load. invoke builds a fresh instance through create and runs invokeSuspend straight through,
 * with no suspension point.
 */
package app.touch;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import app.order2.PosOrderStore;

import app.order2.SqlUtils;

import app.query.QueryBuilder;

import app.ui.base.CustomActivity;

import app.text.StringFormatter;

import kotlin.Unit;

import android.content.SharedPreferences;

public final class TouchGroupListLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PosOrderStore repository;
    public final SharedPreferences preferences;
    public final String groupCode;
    public final CustomActivity session;

    public TouchGroupListLoader(PosOrderStore caretaker, SharedPreferences settings, String groupCode, CustomActivity context, Continuation completion) {
        super(2, completion);
        this.repository = caretaker;
        this.preferences = settings;
        this.groupCode = groupCode;
        this.session = context;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The scope argument is only cast; the body runs with Unit as its resume value.
        return ((TouchGroupListLoader) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The incoming value is ignored; the group code and the other fields carry over to the new
        // instance.
        return new TouchGroupListLoader(repository, preferences, groupCode, session, completion);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        kotlin.ResultKt.throwOnFailure(value);
        SharedPreferences defaultPrefs = QueryBuilder.preferences;
        SharedPreferences pref = this.preferences;
        // Fails at once on null preferences, before any SQL is built.
        Intrinsics.checkNotNullParameter(pref, "pref");
        // A null group code passes through escapeLiteral unchanged, and StringBuffer appends it as
        // the text null, so the filter becomes MG_CODE = 'null'.
        String a_code = this.groupCode;
        String brand = pref.getString("brand", "99999999");
        String store = StringFormatter.getPrefString(pref, brand, "store", "");
        StringBuffer q1 = new StringBuffer();
        q1.append(SqlUtils.appendAndStart(" SELECT      '", escapeLiteral(brand), "' as TC_BRAND ", " ,                '", q1).append(escapeLiteral(store))
                .append("' as TC_STORE ").toString());
        // Unlike the catalog load, SORT here is MG_SORT as stored, with no IFNULL and no numeric
        // cast, so a null sort stays null.
        q1.append(" ,                 0 as TC_GPAGE  ,                 CAST(MG_CODE as decimal) as TC_GIDX  ,                 MG_NAME as TC_GRPNM  ,                 MG_CODE as MG_CODE  ,                 MG_NAME as MG_NAME  ,                 MG_DOC as MG_DOC  ,                 MG_CODE as MM_GRPCD  ,                 9 as TC_GROUPSIZE  ,                 MG_SORT as SORT  FROM (          SELECT      MG_CODE           ,                MG_NAME           ,                MG_DOC           ,                MG_SORT           FROM         MST_ITEMGROUP ");
        // Filters to one group code in use for this brand and store. The ORDER BY only has an
        // effect when more than one row matches.
        String sql = q1.append(SqlUtils.appendBuilders(SqlUtils.buildStringBuilder("          WHERE       MG_BRAND = '", escapeLiteral(brand), "' ",
                "              AND       MG_STORE = '", q1), escapeLiteral(store), "' ", q1, "              AND       MG_CODE = '")
                .append(escapeLiteral(a_code)).append("' ").toString())
                .append("              AND       MG_USEYN = 'Y'  )  ORDER BY MG_CODE ").toString();
        Intrinsics.checkNotNullExpressionValue(sql, "toString(...)");
        // The tag string is passed with the query, and toList copies the query result before it is
        // returned.
        return CollectionsKt.toList(this.repository.selectListWithLog(session, sql, "getTouchGroupListAutoInsertItem"));
    }

    private static String escapeLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }
}
