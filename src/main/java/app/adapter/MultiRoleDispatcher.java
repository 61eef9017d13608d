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
/* Library internals (Lottie, Glide, Firebase Crashlytics and measurement, Gson, Play services tasks, under names that exist nowhere): imported by the members closed below; kept for reading, not compiled.
import C1.u_2;
import C1.v_2;
import app.binding.IcTabContent6Binding;
import app.binding.MemberBinding;
import app.db.EventHandler;
import app.db.EventQueue;
import app.db.PosPaymentDbHelper;
import app.event.DragHost;
import app.holder.ButtonHolder;
import app.io.EndOfStreamException;
import app.io.LoadListener;
import app.json.ChunkCallback;
import app.json.ObjectFactory;
import app.kotlin.KProperty1Ref;
import app.loader.DrawableModelLoader;
import app.loader.LoaderFactory;
import app.loader.OutOfQuotaPolicy;
import app.loader.PosService;
import app.loader.RateLimiter;
import app.loader.Resettable;
import app.log.AppLog;
import app.lottie.CompositionFactory;
import app.lottie.CompositionResult;
import app.money.AmountRounder;
import app.net.Response;
import app.payment.PaymentFragment;
import app.receipt.ReceiptWriter;
import app.service.AnalyticsContext;
import app.service.DeleteTask;
import app.service.FragVoidAppr;
import app.service.ItemRowHolder;
import app.service.LogUtil;
import app.service.Recyclable;
import app.service.ServiceConfig;
import app.tables.CharTable;
import app.ui.Action;
import app.ui.ResultCallback;
import app.ui.calendar.AsyncResult;
import app.ui.calendar.BufferSource;
import app.ui.calendar.DayClickListener;
import app.ui.compat.ContentInfoProvider;
import app.ui.compat.ContentInfoWrapper;
import app.ui.text.TextFieldHelper;
import callback.BundleStringCallback;
import calendar.range.CrashReportSender;
import calendar.range.CrashReporter;
import calendar.range.RangeRecordTask;
import calendar.range.ResultHandler;
import calendar.range.StoreSyncTask;
import calendar.range.UncaughtExceptionTask;
import calendar.worker.SettingsHolder;
import com.bumptech.glide.load.data.a_2;
import com.bumptech.glide.load.data.e;
import com.bumptech.glide.load.data.g_2;
import com.bumptech.glide.load.data.j_2;
import app.json.JsonIOException;
import android.app.Service;
import androidx.viewpager2.widget.ViewPager2;
*/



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
/* Library internals (the library interfaces R8 merged into this class, on types that exist nowhere): the class header as it stood; kept for reading, not compiled.
public final class MultiRoleDispatcher implements v_2, Resettable, PosService, BufferSource, LoadListener, ChunkCallback, g_2, PosPaymentDbHelper, ContentInfoProvider, DayClickListener, BundleStringCallback, Listener, PaymentFragment, Recyclable {
*/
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

    /**
     * Kind 0 holds the cache adapter that parseComposition writes temp files through.
     */
    /* Library internals (Lottie: the network fetcher's cache holder, kind 0, on types that exist nowhere): no app path constructs it; kept for reading, not compiled.
    public MultiRoleDispatcher(MultiTypeAdapter multiTypeAdapter, ServiceConfig serviceConfig) {
        this.kind = 0;
        this.target = multiTypeAdapter;
    }
    */

    public MultiRoleDispatcher(Charset charset) {
        this.kind = 25;
        Intrinsics.checkNotNullParameter(charset, "charset");
        this.target = charset;
    }

    /* Library internals (a TextView helper, kind 26, on a type that exists nowhere): no app path constructs it; kept for reading, not compiled.
    public MultiRoleDispatcher(TextView textView) {
        this.kind = 26;
        this.target = new TextFieldHelper(textView);
    }
    */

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

    /* Library internals (Firebase measurement: the service-bound task, on types that exist nowhere): no app code calls it; kept for reading, not compiled.
    public DeleteTask createDeleteTask() {
        DeleteTask task = ItemRowHolder.create((Service) this.target, null, null).task;
        ItemRowHolder.verify(task);
        return task;
    }
    */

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

    /* Library internals (Play services tasks: the await latch; ViewPager2 back navigation; ContentInfoCompat build; Fuel: a response decoded in a charset; Glide: asset and resource model loaders; Firebase Analytics connector: logEvent), on types that exist nowhere: no app path constructs these kinds; kept for reading, not compiled.
    @Override
    public void onSignal(AsyncResult task) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public boolean onNavigatePrevious(View view) {
        // On the first page this index is -1. The page only changes when viewPager2.F is true, yet
        // true is returned either way.
        int currentItem = ((ViewPager2) view).getCurrentItem() - 1;
        ViewPager2 viewPager2 = (ViewPager2) ((ButtonHolder) this.target).pager;
        if (viewPager2.F) {
            viewPager2.c(currentItem, true);
        }
        return true;
    }

    @Override
    public ContentInfoWrapper buildContentInfo() {
        return new ContentInfoWrapper(new IcTabContent6Binding(((ContentInfo.Builder) this.target).build()));
    }

    @Override
    public Object decodeResponse(Response response) {
        O6.h.e(response, "response");
        byte[] bytes = response.body.bytes();
        return new String(bytes, (Charset) this.target);
    }

    @Override
    public u_2 createLoader(LoaderFactory multiFactory) {

        // Kind 1 loads from assets, and kind 3 wraps a Uri-to-InputStream loader over resources.
        // All other kinds return an OutOfQuotaPolicy over this object.
        switch (this.kind) {
            case 1: {
               return new DrawableModelLoader((AssetManager) this.target, 0, this);
            }
            case 3: {
                u_2 modelLoader = multiFactory.build(Uri.class, InputStream.class);
                return new DrawableModelLoader((Resources) this.target, modelLoader);
            }
            default: {
                return new OutOfQuotaPolicy(this);
            }
        }
    }

    @Override
    public void logEvent(String appId, String eventName, Bundle bundle) {
        // With an app id, logging is handed to the analytics executor. Without one, the event is
        // only noted in the report log when a holder exists; otherwise it is dropped.
        if (!TextUtils.isEmpty(appId)) {
            ((AnalyticsContext) this.target).executor().execute(new FragVoidAppr(this, appId, eventName, bundle));
            return;
        }
        ItemRowHolder itemRowHolder = ((AnalyticsContext) this.target).holder;
        if (itemRowHolder != null) {
            DeleteTask task = itemRowHolder.task;
            ItemRowHolder.verify(task);
            task.report.log(eventName, "AppId not known when logging event");
        }
    }
    */

    public void setExtras(Bundle bundle) {
        ((ContentInfo.Builder) this.target).setExtras(bundle);
    }

    public void setLinkUri(Uri uri) {
        ((ContentInfo.Builder) this.target).setLinkUri(uri);
    }

    /* Library internals (Glide: the content-URI data fetcher; an event queue's load events, EventQueue and EventHandler), on types that exist nowhere: no app path constructs these kinds; kept for reading, not compiled.
    @Override
    public e createDataFetcher(Uri uri) {
        return new a_2((ContentResolver) this.target, uri, 1);
    }

    @Override
    public void onLoadEvent(DragHost hashtagsParkingService) {
        // Type 0 flushes every pending event. Other types go to the handler, and are dropped when
        // none is set.
        boolean isSuccess = hashtagsParkingService.type == 0;
        EventQueue paymentManager = (EventQueue) this.target;
        if (isSuccess) {
            paymentManager.dispatch(null, paymentManager.pendingCount());
        } else {
            EventHandler posSystem = paymentManager.handler;
            if (posSystem != null) {
                posSystem.handle(hashtagsParkingService);
            }
        }
    }
    */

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

    /* Library internals (Firebase Crashlytics: the analytics breadcrumb receiver; Glide: the asset data fetcher), on types that exist nowhere: no app path constructs these kinds; kept for reading, not compiled.
    @Override
    public void deliver(StoreSyncTask hashtagsNavigationService) {
        // Until this receiver is stored, onBundleString drops every event.
        this.target = hashtagsNavigationService;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    @Override
    public void onBundleString(Bundle bundle, String name) {
        StoreSyncTask hashtagsNavigationService = (StoreSyncTask) this.target;
        if (hashtagsNavigationService != null) {
            try {
                // The "$A$:" prefix stays in front of the event JSON in the recorded breadcrumb.
                String breadcrumb = "$A$:" + buildEventJson(bundle, name);
                ResultHandler crashlyticsCore = hashtagsNavigationService.handler;
                // Throws NullPointerException right away if handler is null.
                crashlyticsCore.getClass();
                // Time is recorded in milliseconds since crashlyticsCore.startTime and posted to
                // the executor queue rather than written on the calling thread.
                long currentTimeMillis = System.currentTimeMillis() - crashlyticsCore.startTime;
                crashlyticsCore.executor.queue.post(new RangeRecordTask(crashlyticsCore, currentTimeMillis, breadcrumb, 0));
            } catch (JSONException unused) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }

    @Override
    public e createAssetFetcher(AssetManager assetManager, String path) {
        return new j_2(assetManager, path, 1);
    }
    */

    public void setFlags(int flags) {
        ((ContentInfo.Builder) this.target).setFlags(flags);
    }

    // Picks zip, gzip or plain JSON from the content type or URL extension; with a cache key the
    // stream is first written to a temporary cache file, which is renamed once parsing succeeded.
    /* Library internals (Lottie: LottieNetworkFetcher's composition parse from a zip, gzip or JSON stream with its cache file), on types that exist nowhere: no app code calls it; kept for reading, not compiled.
    public CompositionResult parseComposition(Context context, String url, InputStream stream, String contentType, String cacheKey) throws IOException {
        // A missing content type is handled as plain JSON.
        if (contentType == null) {
            contentType = "application/json";
        }
        boolean zip = contentType.contains("application/zip");
        MultiTypeAdapter cache = (MultiTypeAdapter) this.target;
        CacheFileType fileType;
        CompositionResult result;
        // The query string is dropped before the extension test, so "a/b.lottie?v=2" is treated as
        // zip. Zip is tested first, then gzip or .tgs, and anything else is JSON.
        if (!zip && !contentType.contains("application/x-zip") && !contentType.contains("application/x-zip-compressed")
                && !url.split("\\?")[0].endsWith(".lottie")) {
            if (!contentType.contains("application/gzip") && !contentType.contains("application/x-gzip")
                    && !url.split("\\?")[0].endsWith(".tgs")) {
                AppLog.debug();
                fileType = CacheFileType.JSON;
                if (cacheKey != null) {
                    // Only the caching path passes url as the second argument; the uncached path
                    // passes null.
                    File file = cache.writeTempFile(url, stream, fileType);
                    result = CompositionFactory.fromJsonStream(new FileInputStream(file.getAbsolutePath()), url);
                } else {
                    result = CompositionFactory.fromJsonStream(stream, null);
                }
            } else {
                AppLog.debug();
                fileType = CacheFileType.GZIP;
                if (cacheKey != null) {
                    File file = cache.writeTempFile(url, stream, fileType);
                    result = CompositionFactory.fromJsonStream(new GZIPInputStream(new FileInputStream(file)), url);
                } else {
                    result = CompositionFactory.fromJsonStream(new GZIPInputStream(stream), null);
                }
            }
        } else {
            AppLog.debug();
            fileType = CacheFileType.ZIP;
            if (cacheKey != null) {
                File file = cache.writeTempFile(url, stream, fileType);
                result = CompositionFactory.fromZipStream(context, new ZipInputStream(new FileInputStream(file)), url);
            } else {
                result = CompositionFactory.fromZipStream(context, new ZipInputStream(stream), null);
            }
        }
        // Only a successful parse promotes the temp file. After a failed parse, the file keeps its
        // temporary name and is never served as cached.
        if (cacheKey != null && result.value != null) {
            String fileName = MultiTypeAdapter.cacheFileName(url, fileType, true);
            File tempFile = new File(cache.cacheDir(), fileName);
            // The final path is the temp path with ".temp" removed.
            String path = tempFile.getAbsolutePath().replace(".temp", "");
            File cacheFile = new File(path);
            boolean renamed = tempFile.renameTo(cacheFile);
            cacheFile.toString();
            AppLog.debug();
            // A failed rename is only logged; the parsed result is still returned.
            if (!renamed) {
                AppLog.warning("Unable to rename cache file " + tempFile.getAbsolutePath() + " to " + cacheFile.getAbsolutePath()
                        + ".");
            }
        }
        return result;
    }
    */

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

    /* Library internals (Gson: ConstructorConstructor's default constructor and EnumMap creator), on types that exist nowhere: no app path constructs these kinds; kept for reading, not compiled.
    @Override
    public Object construct() {

        // Kind 8 instantiates the held class and wraps any failure in a RuntimeException. Other
        // kinds build an EnumMap keyed by the first type argument, so EnumMap<Color, String> gives
        // new EnumMap(Color.class). A raw type or a non-class key throws JsonIOException.
        switch (this.kind)
        {

            case 8: {
                Class cls = (Class) this.target;
                try {return ObjectFactory.INSTANCE.create(cls);
                } catch (Exception ex) {
                    throw new RuntimeException(LogUtil.format(cls, "Unable to create instance of ", ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem."), ex);
                }}
            default: {
                Type type = (Type) this.target;
                if (!(type instanceof ParameterizedType)) {
                    throw new JsonIOException("Invalid EnumMap type: " + type.toString());
                }
                Type keyType = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (!(keyType instanceof Class)) {
                    throw new JsonIOException("Invalid EnumMap type: " + type.toString());
                }
                return new EnumMap((Class) keyType);
            }
        }

    }
    */

    public Object getValue(KProperty<?> property, Object thisRef) {
        Intrinsics.checkNotNullParameter(property, "property");
        Number number = (Number) this.target;
        if (number != null) {
            return number;
        }
        // Throws until setValue has stored a non-null Number.
        throw new IllegalStateException(StringFormatter.format(new StringBuilder("Property "), property.getName(), " should be initialized before get."));
    }



    /* Library internals (Firebase Crashlytics: the uncaught-exception handler; a pooled writer's recycle, kind 13, on ReceiptWriter), on types that exist nowhere: no app code calls them; kept for reading, not compiled.
    public void handleUncaughtException(MemberBinding assetApiAdapter, Thread thread, Throwable throwable) {
        // Locking the reporter means concurrent uncaught exceptions are handled one at a time.
        synchronized (((CrashReporter) this.target)) {
            String str = "Handling uncaught exception \"" + throwable + "\" from thread " + thread.getName();
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", str, null);
            }
            long currentTimeMillis = System.currentTimeMillis();
            SettingsHolder settingsController = ((CrashReporter) this.target).controller.settings;
            UncaughtExceptionTask uncaughtExceptionTask = new UncaughtExceptionTask((CrashReporter) this.target, currentTimeMillis, throwable, thread, assetApiAdapter);
            AsyncResult task;
            synchronized (settingsController.lock) {
                // The new task is chained under the settings lock, so it runs after every earlier
                // settings task.
                task = settingsController.task = settingsController.task.then(settingsController.executor, new ActivityResultCallback(23, uncaughtExceptionTask));
            }
            try {
                // Blocks until the report task finishes. A timeout or other failure is only
                // logged, so this handler always returns normally.
                CrashReportSender.waitFor(task);
            } catch (TimeoutException ex) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception ex) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", ex);
            }
        }
    }

    /**
     * References are cleared before pooling, so a pooled writer does not keep old data.
     * synchronized guards the shared ArrayDeque, which is not thread-safe.
     */
    /*
    public synchronized void recycle(ReceiptWriter receiptWriter) {
        receiptWriter.data = null;
        receiptWriter.stream = null;
        ((ArrayDeque) this.target).offer(receiptWriter);
    }
    */

    /** Kind 5: the local database it holds (target). */
    public Object getDatabase() {
        return target;
    }
}
