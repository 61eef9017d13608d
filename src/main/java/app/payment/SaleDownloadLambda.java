package app.payment;

import android.view.View;
import android.widget.TextView;

import kotlin.NoWhenBranchMatchedException;
import app.customer.CustomerRegisterFragment;
import app.packet.ReplyFrame;
import androidx.work.WorkInfo;
import com.tellevex.unionlite.activity.ActivitySaleDown;
/* Used only by the closed mode 1 (Fuel internals); kept for reading, not compiled.
import api.ApiClient;
import kotlin.collections.EmptyList;
import http.Headers;
import http.HttpMethod;
import httprequest.HttpRequest;
*/
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
/* Used only by the closed mode 1 (Fuel internals); kept for reading, not compiled.
import app.text.StringUtils;
import app.ui.swipe.SwipeDragCallback;
import chars.AmountCalculator;
*/
import app.text.StringFormatter;
/* Used only by the closed mode 1 (Fuel internals); kept for reading, not compiled.
import strings.ResourceResolver;
*/
import app.log.DebugLog;
import kotlin.Unit;

/* Used only by the closed mode 1 (Fuel internals); kept for reading, not compiled.
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.List;
import java.util.Map;
*/

/**
 * One Function3 serving three callbacks chosen by mode. The type of target depends on mode: 0
 * needs an ActivitySaleDown, 1 an ApiClient, and any other mode a CustomerRegisterFragment. A
 * mismatched pair fails with ClassCastException.
 */
public final class SaleDownloadLambda extends Lambda implements Function3 {
    public final int mode;
    public final Object target;

    public SaleDownloadLambda(int mode, Object target) {
        super(3);
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        // Any throwable, including the checked URL and URI exceptions from mode 1, leaves
        // unchanged through sneakyThrow.
        try {
            switch (this.mode) {
                case 0:
                    // Mode 0 is a download progress callback taking state, a percent from 0 to
                    // 100, and status text.
                    WorkInfo.State state = (WorkInfo.State) arg1;
                    int progress = ((Number) arg2).intValue();
                    String status = (String) arg3;
                    Intrinsics.checkNotNullParameter(state, "state");
                    Intrinsics.checkNotNullParameter(status, "status");
                    // This branches on ordinal, so reordering the DownloadState constants changes
                    // which branch runs. An ordinal above 5 throws.
                    switch (state.ordinal()) {
                        case 0:
                        case 1:
                            // States 0 and 1 show the reported percent. An empty status falls back
                            // to the default in-progress text.
                            int i = ActivitySaleDown.defaultCode;
                            ((ActivitySaleDown) this.target).getBinding().progressLayout.setVisibility(View.VISIBLE);
                            ((ActivitySaleDown) this.target).getBinding().progressBar.setMax(100);
                            ((ActivitySaleDown) this.target).getBinding().progressBar.setProgress(progress);
                            ((ActivitySaleDown) this.target).getBinding().percentText.setText(progress + "%");
                            ((ActivitySaleDown) this.target).getBinding().statusText.setText(status.length() > 0 ? status : "매출 다운로드 중");
                            ((ActivitySaleDown) this.target).logAlert("[API-매출 다운로드 진행] state=" + state + ", progress=" + progress);
                            break;
                        case 2:
                            // On completion the bar is forced to 100 whatever progress was passed.
                            // Follow-up action kind 0 is posted to run after the current UI work.
                            int i2 = ActivitySaleDown.defaultCode;
                            ((ActivitySaleDown) this.target).getBinding().progressLayout.setVisibility(View.VISIBLE);
                            ((ActivitySaleDown) this.target).getBinding().progressBar.setMax(100);
                            ((ActivitySaleDown) this.target).getBinding().progressBar.setProgress(100);
                            ((ActivitySaleDown) this.target).getBinding().percentText.setText("100%");
                            ((ActivitySaleDown) this.target).getBinding().statusText.setText(status.length() == 0 ? "매출 다운로드 완료" : status);
                            ((ActivitySaleDown) this.target).logAlert("[API-매출 다운로드 COMPLETE] state=" + state + " status=" + status);
                            ((ActivitySaleDown) this.target).getBinding().rootView.post(new SaleDownDelayedAction((ActivitySaleDown) this.target, 0));
                            break;
                        case 3:
                        case 5:
                            // States 3 and 5 both show the failure text. After 1500 ms, follow-up
                            // action kind 1 runs.
                            int i3 = ActivitySaleDown.defaultCode;
                            ((ActivitySaleDown) this.target).getBinding().progressLayout.setVisibility(View.VISIBLE);
                            ((ActivitySaleDown) this.target).getBinding().statusText.setText("매출 다운로드 실패");
                            ((ActivitySaleDown) this.target).logAlert("[API-매출 다운로드 FAIL] state=" + state);
                            ((ActivitySaleDown) this.target).getBinding().progressLayout.postDelayed(new SaleDownDelayedAction((ActivitySaleDown) this.target, 1), 1500L);
                            break;
                        // State 4 only logs and leaves the screen as it is.
                        case 4:
                            ((ActivitySaleDown) this.target).logAlert("[API-매출 다운로드 BLOCKED]");
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    return Unit.INSTANCE;
                /* Library internals (Fuel: Encoding's request URL builder, base path + path, URI quoting, default headers into a Request), mode 1: no app path constructs it (ActivitySaleDown's download takes mode 0, the customer form mode 2); kept for reading, not compiled.
                case 1:
                    // Mode 1 builds an HttpRequest from the method, path and optional query list.
                    HttpMethod method = (HttpMethod) arg1;
                    String path = (String) arg2;
                    List queryParams = (List) arg3;
                    Intrinsics.checkNotNullParameter(method, "method");
                    Intrinsics.checkNotNullParameter(path, "path");
                    ApiClient apiClient = (ApiClient) this.target;

                    URL url;
                    // An absolute path parses directly. A relative one throws
                    // MalformedURLException and is rebuilt below.
                    try {
                        url = new URL(path);
                    } catch (MalformedURLException e) {
                        String basePath = "";
                        if ("".length() > 0 && AmountCalculator.containsChar("".charAt(StringUtils.lastIndex("")), '/', false)) {
                            basePath = "".substring(0, "".length() - 1);
                            Intrinsics.checkNotNullExpressionValue(basePath, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                        }
                        StringBuilder append = ResourceResolver.createBuilder(basePath);
                        // A slash is added only when it is missing, so "sale/list" becomes
                        // "/sale/list". An empty path stays empty.
                        boolean startsWithSlash = path.length() > 0 && AmountCalculator.containsChar(path.charAt(0), '/', false);
                        url = new URL(append.append((path.length() == 0 || startsWithSlash) ? path : "/".concat(path)).toString());
                    }

                    URI uri;
                    // toURI rejects characters such as spaces. The multi-argument URI constructor
                    // quotes them instead of failing.
                    try {
                        uri = url.toURI();
                    } catch (URISyntaxException e2) {
                        uri = new URI(url.getProtocol(), url.getUserInfo(), url.getHost(), url.getPort(), url.getPath(), url.getQuery(), url.getRef());
                    }

                    // toASCIIString percent-encodes non-ASCII characters, so the request URL is
                    // plain ASCII.
                    URL requestUrl = new URL(uri.toASCIIString());
                    // A null query list becomes the empty list.
                    List params = queryParams == null ? EmptyList.EMPTY : queryParams;
                    Map defaultHeaders = Headers.EMPTY;
                    Headers headers = SwipeDragCallback.headersFromMap((Headers) apiClient.defaultHeaders);

                    return new HttpRequest(method, requestUrl, headers, params);
                */
                default:
                    // Other modes take year, month and day and write them unpadded as "<y>년 <m>월
                    // <d>일".
                    int intValue2 = ((Number) arg1).intValue();
                    int intValue3 = ((Number) arg2).intValue();
                    int intValue = ((Number) arg3).intValue();
                    DebugLog.trace();
                    ReplyFrame replyFrame2 = ((CustomerRegisterFragment) this.target).binding;
                    // The fragment's binding must exist, so this fails if its view is gone.
                    Intrinsics.checkNotNull(replyFrame2);
                    String str3 = StringFormatter.appendSuffix(new StringBuilder().append(intValue2).append("년 ").append(intValue3).append("월 "), intValue, "일");
                    ((TextView) replyFrame2.taxField).setText(str3);
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the URL handling without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // After erasure the cast does nothing, so the original throwable propagates. The
        // RuntimeException return type lets callers write "throw".
        throw (T) thrown;
    }

    /** Mode 0 as the WorkManager observer (ActionFunction kind 0) calls it: state, percent, status text. */
    public final void update(Object state, int progress, String status) {
        invoke(state, progress, status);
    }
}
