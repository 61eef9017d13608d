package com.bumptech.glide;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import app.callback.ResultCallback;
import app.order2.PosOrderStore;
import app.sync.SaleApiPayload;
import app.util.AppUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The name callers use for the functions of SalesSyncUtil.kt (its class under the short names
 * they call); each member hands on to that function.
 */
public final class c_2 {
    private c_2() {
    }

    public static String[] m(String key) {
        return SalesSyncUtilKt.presetValues(key);
    }

    public static void A(PosOrderStore dao, SharedPreferences pref, int type, String failMessage, ResultCallback callback) {
        SalesSyncUtilKt.sendPendingSales(dao, pref, type, failMessage, callback);
    }

    public static void C(PosOrderStore dao, SharedPreferences pref, int type, String failMessage, ResultCallback callback) {
        SalesSyncUtilKt.resendPendingSales(dao, pref, type, failMessage, callback);
    }

    public static void B(PosOrderStore dao, SharedPreferences pref, ArrayList<ContentValues> list, int index, int count, String failMessage, ResultCallback callback) {
        SalesSyncUtilKt.sendSalesFrom(dao, pref, list, index, count, failMessage, callback);
    }

    public static void D(PosOrderStore dao, SharedPreferences pref, ArrayList<ContentValues> list, int index, int count, String failMessage, ResultCallback callback) {
        SalesSyncUtilKt.resendSalesFrom(dao, pref, list, index, count, failMessage, callback);
    }

    public static SaleApiPayload c(PosOrderStore dao, SharedPreferences pref, ContentValues saleH, ArrayList<ContentValues> saleds, ArrayList<ContentValues> salePays, HashMap<String, ContentValues> invoices, String tableCode, String firstOrderTime, String tempUnique) {
        return SalesSyncUtilKt.buildSaleRecord(dao, pref, saleH, saleds, salePays, invoices, tableCode, firstOrderTime, tempUnique);
    }

    public static void H(PosOrderStore dao, SharedPreferences pref, ContentValues saleh, JsonObject sellData, JsonArray custData, String failMessage, ResultCallback callback) {
        SalesSyncUtilKt.sendSale(dao, pref, saleh, sellData, custData, failMessage, callback);
    }

    public static void I(PosOrderStore dao, SharedPreferences pref, ContentValues saleh, SaleApiPayload payload, String failMessage, ResultCallback callback) {
        SalesSyncUtilKt.sendSaleRecord(dao, pref, saleh, payload, failMessage, callback);
    }

    public static boolean G(PosOrderStore dao, SharedPreferences pref, ContentValues saleh, boolean success, String message) {
        return SalesSyncUtilKt.markSendResult(dao, pref, saleh, success, message);
    }

    public static String j(int start, int length, String text) {
        return SalesSyncUtilKt.substringByBytes(start, length, text);
    }

    public static double n(ContentValues values, String key, String type) {
        return SalesSyncUtilKt.amountOf(values, key, type);
    }

    public static String v(ContentValues values) {
        return SalesSyncUtilKt.sellTypeCode(values);
    }

    public static String s(String text) {
        return SalesSyncUtilKt.padReceiptText(text);
    }

    public static MappedByteBuffer z(Context context, Uri uri) {
        return SalesSyncUtilKt.mapReadOnly(context, uri);
    }

    public static SharedPreferences p(Context context) {
        return SalesSyncUtilKt.defaultPreferences(context);
    }

    /** A coroutine step's result: rethrows the failure it carries (Kotlin's Result.throwOnFailure). */
    public static void F(Object value) {
        kotlin.ResultKt.throwOnFailure(value);
    }

    // Store and bill settings as ActivityAgentPopup reads them (app.util.AppUtils preference getters).
    public static String L(SharedPreferences prefs) { return AppUtils.getMsName(prefs); }

    public static String q(SharedPreferences prefs) { return AppUtils.getBizId(prefs); }

    public static String J(SharedPreferences prefs) { return AppUtils.getMsCeo(prefs); }

    public static String N(SharedPreferences prefs) { return AppUtils.getMsTel(prefs); }

    public static String M(SharedPreferences prefs) { return AppUtils.getMsPhone(prefs); }

    public static String H(SharedPreferences prefs) { return AppUtils.getMsAddr1(prefs); }

    public static String I(SharedPreferences prefs) { return AppUtils.getMsAddr2(prefs); }

    public static String o(SharedPreferences prefs) { return AppUtils.getBillBotMsg(prefs); }

    public static String p(SharedPreferences prefs) { return AppUtils.getBillReturnYn(prefs); }

    public static String x(SharedPreferences prefs) { return AppUtils.getOrderAutoYn(prefs); }
}
