package app.adapter;

import app.callback.Action;
import app.callback.ResultCallback;
import app.log.DebugLog;
import app.order2.PosOrderStore;
import app.query.QueryBuilder;
import app.text.StringFormatter;
import app.ui.UiHandler;
import app.ui.base.CustomActivity;
import app.zenlelin.OrderItemParser;
import com.tellevex.unionlite.application.UnionApp;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import java.io.EOFException;



import android.content.ClipData;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.widget.TextView;

import androidx.work.impl.WorkDatabase;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeoutException;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipInputStream;

import org.json.JSONException;
import org.json.JSONObject;
import app.ui.click.ActivityResultCallback;
import app.resource.ResourceResolver;
import app.listener.Listener;

// One class serving several unrelated roles; kind selects the role and target holds its state.
public final class MultiRoleDispatcher {
    /**
     * Each method casts target to the type its role expects, so calling a method that belongs to
     * another kind fails with a ClassCastException.
     */
    public final int kind;
    public Object target;
    public MultiRoleDispatcher(WorkDatabase workDatabase) {
        this.kind = 29;
        Intrinsics.checkNotNullParameter(workDatabase, "workDatabase");
        this.target = workDatabase;
    }
    public MultiRoleDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * target stays null for this kind until a setter such as setValue or deliver fills it.
     */
    public MultiRoleDispatcher(int kind, boolean ignored) {
        this.kind = kind;
    }

    public MultiRoleDispatcher(int kind) {
        this.kind = kind;
        switch (kind) {
            case 5: {
                UnionApp app = UnionApp.instance;
                this.target = UnionApp.getInstance().getCache();
                break;
            }
            case 11: {
                Looper mainLooper = Looper.getMainLooper();
                Intrinsics.checkNotNullExpressionValue(mainLooper, "getMainLooper(...)");
                this.target = new UiHandler(mainLooper, 0, false);
                break;
            }
            case 13: {
                // Empty pool of writers.
                this.target = new ArrayDeque(0);
                break;
            }
        }
    }
    /**
     * Kind 15 holds a ContentInfo builder, which setExtras, setLinkUri, setFlags and
     * buildContentInfo work on.
     */
    public MultiRoleDispatcher(ClipData clip, int flags) {
        this.kind = 15;
        this.target = new ContentInfo.Builder(clip, flags);
    }

    public MultiRoleDispatcher(Charset charset) {
        this.kind = 25;
        Intrinsics.checkNotNullParameter(charset, "charset");
        this.target = charset;
    }

    /**
     * Builds {"name": name, "parameters": {...}} with one entry per bundle key. For example,
     * bundle {a=1} and name "x" give name "x" and parameters {"a":1}. A JSONException from put
     * propagates to the caller.
     */
    public static String buildEventJson(Bundle bundle, String name) throws JSONException {
        JSONObject event = new JSONObject();
        JSONObject parameters = new JSONObject();
        for (String key : bundle.keySet()) {
            parameters.put(key, bundle.get(key));
        }
        event.put("name", name);
        event.put("parameters", parameters);
        return event.toString();
    }

    public void sendAction(Action action) {
        // The message goes through the main-looper handler, so the action is processed on the main
        // thread, not the caller's.
        UiHandler uiHandler = (UiHandler) this.target;
        Message obtainMessage = uiHandler.obtainMessage();
        Intrinsics.checkNotNullExpressionValue(obtainMessage, "obtainMessage(...)");
        obtainMessage.obj = action;
        uiHandler.sendMessage(obtainMessage);
    }

    /** sendAction under the names its callers use; any Runnable runs on the main thread. */
    public void post(Runnable action) {
        UiHandler uiHandler = (UiHandler) this.target;
        Message message = uiHandler.obtainMessage();
        message.obj = action;
        uiHandler.sendMessage(message);
    }

    public void dispatch(Runnable action) { post(action); }

    public void submit(Runnable action) { post(action); }

    public void schedule(Runnable action) { post(action); }

    public void execute(Runnable action) { post(action); }

    public void enqueue(Runnable action) { post(action); }

    /** Kotlin's delegate form of getValue/setValue (kind 21). */
    public <T> T getValue(Object thisRef, KProperty<?> property) { return (T) getValue(property, thisRef); }

    public void setValue(Object thisRef, KProperty<?> property, Object value) { setValue(property, value); }

    public void setValue(KProperty<?> property, Object value) {
        Intrinsics.checkNotNullParameter(property, "property");
        // Any non-Number value throws ClassCastException. Storing null makes getValue throw again.
        this.target = (Number) value;
    }

    public int readUnsignedShort() throws IOException {
        // Big-endian: the first byte is the high one. Bytes 0x12, 0x34 give 0x1234 (4660).
        // readByte only returns 0..255, so no sign bits leak in.
        int high = readByte() << 8;
        return readByte() | high;
    }

    public void reset() {
    }

    public Object getBuffer() {
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        ((Buffer) byteBuffer).position(0);
        return byteBuffer;
    }

    public void setExtras(Bundle bundle) {
        ((ContentInfo.Builder) this.target).setExtras(bundle);
    }

    public void setLinkUri(Uri uri) {
        ((ContentInfo.Builder) this.target).setLinkUri(uri);
    }

    /**
     * Reads until length bytes arrive or the stream ends, and returns the count, which may be
     * short. For example, length 10 with 4 bytes left returns 4. EndOfStreamException is thrown
     * only if the stream ends before any byte is read. A length of 0 returns 0 without touching
     * the stream.
     */
    public int readFully(byte[] bytes, int length) throws IOException {
        int read;
        int offset = 0;
        while (true) {
            if (offset >= length) {
                read = 0;
                break;
            }
            read = ((InputStream) this.target).read(bytes, offset, length - offset);
            if (read == -1) {
                break;
            }
            offset += read;
        }
        if (offset != 0 || read != -1) {
            return offset;
        }
        throw new EOFException();
    }

    public short readByte() throws IOException {
        // Returns 0..255; end of stream throws instead of returning -1.
        int read = ((InputStream) this.target).read();
        if (read != -1) {
            return (short) read;
        }
        throw new EOFException();
    }

    public void setFlags(int flags) {
        ((ContentInfo.Builder) this.target).setFlags(flags);
    }

    public String toString() {
        // Kind 21 is the not-null Number property that getValue and setValue use.
        switch (this.kind) {
            case 21:
                Number number = (Number) this.target;
                return "NotNullProperty(" + (number != null ? "value=" + number : "value not initialized yet") + ')';
            default:
                return super.toString();
        }
    }
    // Fields are separated by FS (28) and the message ends with ETX (3); the byte after each
    // separator is the code of the following field.
    public HashMap parseTransactionFields(byte[] bytes) {
        // The first field, up to the first FS, is stored as TRANSCODE starting at byte 1, so byte
        // 0 is skipped. If no FS exists, TRANSCODE is not stored, and scanning starts at byte 1
        // with no field code.
        char code = '\0';
        int index = 0;
        int position;
        HashMap fields = (HashMap) this.target;
        while (true) {
            // Example: bytes 'X','A','B',28,'0','1','2',3,'Z' give TRANSCODE "AB" and SALENO "12".
            // The code byte after the FS is '0', and the value runs to the ETX.
            if (index >= bytes.length) {
                position = 1;
                break;
            } else if (bytes[index] == 28) {
                fields.put("TRANSCODE", new String(bytes, 1, index - 1));
                position = index + 2;
                code = (char) bytes[index + 1];
                break;
            } else {
                index++;
            }
        }
        int start = position;
        while (true) {
            if (position >= bytes.length) {
                return fields;
            }
            if (bytes[position] != 28 && bytes[position] != 3) {
                position++;
            } else {
                int length = position - start;
                // An empty field is stored as "".
                String value = length > 0 ? new String(bytes, start, length) : "";
                // Unknown codes, including the initial '\0', store nothing, but scanning continues
                // with the next field.
                if (code != 'O') {
                    if (code != 'P') {
                        if (code != 'Q') {
                            if (code != 'R') {
                                if (code != 'S') {
                                    if (code != 'T') {
                                        if (code != 'a') {
                                            if (code != 'b') {
                                                if (code != 'p') {
                                                    if (code != 'q') {
                                                        switch (code) {
                                                            case '0':
                                                                fields.put("SALENO", value);
                                                                break;
                                                            case '2':
                                                                fields.put("CUPAMT", value);
                                                                break;
                                                            case '8':
                                                                fields.put("CHANGENUMBER", value);
                                                                break;
                                                            case 'B':
                                                                fields.put("PRICE", value);
                                                                break;
                                                            default:
                                                                switch (code) {
                                                                    case 'Y':
                                                                        fields.put("CASHCANCELFLAG", value);
                                                                        break;
                                                                    default:
                                                                        switch (code) {
                                                                            case 'j':
                                                                                fields.put("CREDITMONTH", value);
                                                                                break;
                                                                            case 'n':
                                                                                fields.put("REDERAUTHNUMBER", value);
                                                                                break;
                                                                            default:
                                                                                switch (code) {
                                                                                    case 'D':
                                                                                        fields.put("ACCTTYPE", value);
                                                                                        break;
                                                                                    case 'E':
                                                                                        fields.put("CATID", value);
                                                                                        break;
                                                                                    default:
                                                                                        switch (code) {
                                                                                            case 'd':
                                                                                                fields.put("RETAILERID", value);
                                                                                                break;
                                                                                            case 'e':
                                                                                                fields.put("PRESALECARDDIVI", value);
                                                                                                break;
                                                                                            case 'f':
                                                                                                fields.put("TAXFREE", value);
                                                                                                break;
                                                                                            case 'g':
                                                                                                fields.put("RESPONSEDISPLAY", value);
                                                                                                break;
                                                                                            case 'h':
                                                                                                fields.put("SEQNO", value);
                                                                                                break;
                                                                                            default:
                                                                                                switch (code) {
                                                                                                    case 'u':
                                                                                                        fields.put("ISSUERBANKCODE", value);
                                                                                                        break;
                                                                                                    case 'v':
                                                                                                        fields.put("BUYINGBANK", value);
                                                                                                        break;
                                                                                                    case 'w':
                                                                                                        fields.put("NOTICE", value);
                                                                                                        break;
                                                                                                    case 'x':
                                                                                                        fields.put("VWX", value);
                                                                                                        break;
                                                                                                    default:
                                                                                                        switch (code) {
                                                                                                            case 's':
                                                                                                                fields.put("CARDINFO", value);
                                                                                                                break;
                                                                                                            case 't':
                                                                                                                fields.put("BUYINGBANKCODE", value);
                                                                                                                break;
                                                                                                            case 'y':
                                                                                                                // For code 'y', the field name depends on bytes 1
                                                                                                                // and 2 of the message: "R1" gives MODULEID, and
                                                                                                                // anything else gives CARDKIND.
                                                                                                                if (new StringBuilder("" + ((char) bytes[1])).append((char) bytes[2]).toString().equals("R1")) {
                                                                                                                    fields.put("MODULEID", value);
                                                                                                                    break;
                                                                                                                } else {
                                                                                                                    fields.put("CARDKIND", value);
                                                                                                                    break;
                                                                                                                }
                                                                                                            case 'z':
                                                                                                                fields.put("SIGNBMPPATH", value);
                                                                                                                break;
                                                                                                        }
                                                                                                }
                                                                                        }
                                                                                }
                                                                        }
                                                                }
                                                        }
                                                    } else {
                                                        fields.put("TRACK2DATA", value);
                                                    }
                                                } else {
                                                    fields.put("CARDNAME", value);
                                                }
                                            } else {
                                                fields.put("PIN/CUS", value);
                                            }
                                        } else {
                                            fields.put("APPROVALNO", value);
                                        }
                                    } else {
                                        fields.put("SERVFEE", value);
                                    }
                                } else {
                                    fields.put("TAX", value);
                                }
                            } else {
                                fields.put("CARDTYPE", value);
                            }
                        } else {
                            fields.put("ORIGINDATE", value);
                        }
                    } else {
                        fields.put("DRAFTCAPTURE", value);
                    }
                } else {
                    fields.put("CUSTID", value);
                }
                // The byte right after a separator is the next field's code; its value starts one
                // byte later.
                code = (char) bytes[position + 1];
                start = position + 2;
                position++;
            }
        }
    }

    public long skip(long count) throws IOException {
        // A negative count skips nothing and returns 0.
        if (count < 0) {
            return 0;
        }
        long remaining = count;
        while (remaining > 0) {
            InputStream inputStream = (InputStream) this.target;
            // skip may return 0 before the stream has ended, so a single read() decides: -1 stops
            // the loop, and anything else counts as one byte skipped. The return value is less
            // than count only at end of stream.
            long skip = inputStream.skip(remaining);
            if (skip <= 0) {
                if (inputStream.read() == -1) {
                    break;
                }
                remaining--;
            } else {
                remaining -= skip;
            }
        }
        return count - remaining;
    }

    /**
     * Loads the sale header, detail and payment rows plus the cash, card and easy-pay logs for
     * unique, then prints them. A null header row or a missing TH_TBLORDNO value throws
     * NullPointerException.
     */
    public void submitReceipt(CustomActivity activity, String unique, boolean printOption, boolean extraOption, ResultCallback resultCallback) {
        Intrinsics.checkNotNullParameter(unique, "unique");
        SharedPreferences preferences = QueryBuilder.preferences;
        String headerQuery = QueryBuilder.saleHeaderQuery(unique);
        PosOrderStore posPosService = (PosOrderStore) this.target;
        ContentValues selectRow = posPosService.selectRow(headerQuery, null);
        ArrayList selectRows = posPosService.selectRows(QueryBuilder.saleDetailQuery(unique), null);
        ArrayList selectRows2 = posPosService.selectRows(QueryBuilder.paymentDetailQuery(unique), null);
        String tableOrderNo = selectRow.get("TH_TBLORDNO").toString();
        // Logs are combined in a fixed order: cash, then card, then easy pay.
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(posPosService.selectRows(QueryBuilder.getCashLogQuery(unique), null));
        arrayList.addAll(posPosService.selectRows(QueryBuilder.getCardLogQuery(unique), null));
        arrayList.addAll(posPosService.selectRows(QueryBuilder.getEasyPayLogQuery(unique), null));
        "고객영수증.유니크2: ".concat(unique);
        DebugLog.log();
        DebugLog.log();
        selectRow.toString();
        DebugLog.log();
        new OrderItemParser(activity).print(resultCallback, selectRow, tableOrderNo, selectRows, selectRows2, arrayList, printOption, extraOption);
    }

    public Object getValue(KProperty<?> property, Object thisRef) {
        Intrinsics.checkNotNullParameter(property, "property");
        Number number = (Number) this.target;
        if (number != null) {
            return number;
        }
        // Throws until setValue has stored a non-null Number.
        throw new IllegalStateException(StringFormatter.format(new StringBuilder("Property "), property.getName(), " should be initialized before get."));
    }



    /** Kind 5: the local database it holds (target). */
    public Object getDatabase() {
        return target;
    }
}
