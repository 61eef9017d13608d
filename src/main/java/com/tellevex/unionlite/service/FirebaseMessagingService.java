/*
 * Handles push data messages by turning them into sync commands for this device. onMessageReceived
 * reads type, title and key from the message data, drops any key already marked in the shared
 * PaymentMessages.columnMap, and passes type and title to handleDataMessage. That method acts only
 * when the title equals the stored pos preference, and it maps each known type to an insert
 * command that insertData passes to PosSync.handlePush. Exceptions in insertData and writeLog are
 * caught and printed rather than thrown.
 */
package com.tellevex.unionlite.service;

import app.core.AmountRounder;

import app.download.SaleUtils;
import app.download.SalesDataUtils;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.BaseBundle;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.google.firebase.messaging.RemoteMessage;
import com.tellevex.unionlite.application.UnionApp;

import java.lang.ref.Reference;
import java.util.HashMap;

import app.config.ApiConfig;

import app.sync.PosSync;

import app.log.DebugLog;

import app.touch.PaymentMessages;

public final class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {

    public final String tag = "FirebaseMessagingService";

    public final String subTag = "";

    /**
     * Taken once at construction from AmountRounder's preferences; handleDataMessage reads the pos
     * key from it.
     */
    public final SharedPreferences preferences;

    public FirebaseMessagingService() {
        UnionApp app = UnionApp.instance;
        this.preferences = AmountRounder.getInstance().getPreferences();
    }

    /**
     * Static, so it needs no service instance; any exception from the sync call is printed and
     * swallowed.
     */
    public static void insertData(String command) {
        try {
            DebugLog.debug();
            ApiConfig fileLogger = PosSync.fileLogger;
            PosSync.handlePush(command);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onMessageReceived(RemoteMessage message) {
        /* Library internals (Firebase messaging: RemoteMessage.getData(), inlined): the data map built from the
           message's bundle; kept for reading, not compiled. getData() below stands in its place.
        if (message.p == null) {
            ArrayMap map = new ArrayMap(0);
            BaseBundle bundle = message.o;
            for (String name : bundle.keySet()) {
                Object value = bundle.get(name);
                if (value instanceof String) {
                    String text = (String) value;
                    if (!name.startsWith("google.") && !name.startsWith("gcm.") && !name.equals("from")
                            && !name.equals("message_type") && !name.equals("collapse_key")) {
                        map.put(name, text);
                    }
                }
            }
            message.p = map;
        }
        SimpleArrayMap data = message.p;
        */
        java.util.Map data = message.getData();
        com.google.gson.JsonParser.parseString(data.toString()).getAsJsonObject().get("message").getAsJsonObject().toString();
        DebugLog.debug();
        SharedPreferences salesPreferences = SalesDataUtils.preferences;
        // All three come from the data map's string form: key drives deduplication, type picks the
        // command, and title is matched against pos.
        String type = SalesDataUtils.parseJsonMessage(data.toString(), "type");
        String title = SalesDataUtils.parseJsonMessage(data.toString(), "title");
        String key = SalesDataUtils.parseJsonMessage(data.toString(), "key");
        DebugLog.debug();
        HashMap columnMap = PaymentMessages.columnMap;
        // A push whose key was already handled is ignored
        synchronized (columnMap) {
            Object handled = columnMap.get(key);
            Boolean flag = Boolean.TRUE;
            if (!Intrinsics.areEqual(handled, flag)) {
                columnMap.put(key, flag);
                handleDataMessage(type, title);
                DebugLog.debug();
            } else {
                writeLog(this.tag + ": \uc911\ubcf5 \uba54\uc2dc\uc9c0\uc218\uc2e0[PUSH] \ubb34\uc2dc");
            }
        }
    }

    @Override
    public final void onNewToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        "\ud1a0\ud070 \uc0dd\uc131 : ".concat(token);
        DebugLog.log();
    }

    public final void writeLog(String str) {
        try {
            PaymentMessages instance = PaymentMessages.instance;
            Reference activityRef = PaymentMessages.activityRef;
            // Nothing is written unless PaymentMessages still holds a reachable activity Context;
            // a cleared or missing reference skips the log line.
            if ((activityRef != null ? (Context) activityRef.get() : null) != null) {
                ApiConfig apiConfig = ApiConfig.INSTANCE;
                // The line is a timestamp in yyyy.MM.dd HH:mm:ss, then the tag, the empty subTag
                // and the message, for example <time> : FirebaseMessagingService -  - text.
                String line = SaleUtils.formatNow(SaleUtils.INSTANCE, "yyyy.MM.dd HH:mm:ss", 2) + " : " + this.tag + " - " + this.subTag + " - " + str;
                DebugLog.debug();
                ApiConfig.log(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void handleDataMessage(String str, String str2) {
        // An empty type does nothing. A message is also dropped when its title differs from the
        // stored pos value, which defaults to 100 when unset.
        if (str.length() > 0) {
            SharedPreferences sharedPreferences = this.preferences;
            Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
            String string = sharedPreferences.getString("pos", "100");
            Intrinsics.checkNotNull(string);
            if (!Intrinsics.areEqual(str2, string)) {
                return;
            }
            // Types map to commands one to one: stored pos 3, title 3 and type GrpData give
            // insertData(InsertGrpData). SellOrderSlipData and SellOrderDetailData map to names
            // without the Sell prefix, and unknown types are ignored.
            if (str.equals("ItemData")) {
                insertData("InsertItemData");
            } else if (str.equals("DetailOptionData")) {
                insertData("InsertDetailOptionData");
            } else if (str.equals("GrpData")) {
                insertData("InsertGrpData");
            } else if (str.equals("TableData")) {
                insertData("InsertTableData");
            } else if (str.equals("TableFloorData")) {
                insertData("InsertTableFloorData");
            } else if (str.equals("SellOrderSlipData")) {
                insertData("InsertOrderSlipData");
            } else if (str.equals("SellOrderDetailData")) {
                insertData("InsertOrderDetailData");
            }
        }
    }
}
