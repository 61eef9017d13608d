/*
 * Adapts one three-argument callback to three jobs chosen by kind. Kinds 0 and 1 take a Fuel
 * request, response and result, put a "state" entry ("success" or "fail") and a "data" entry into
 * a HashMap, hand that map to a handler and then call AmountCalculator.finish with the request.
 * Kind 0 fills the map passed as target and reports through a ResultHandler2, while kind 1 fills
 * the resultMap of an HttpClient target and reports through a ResultCallback. Any other kind
 * reacts to an order change by logging it and posting a SyncResultCallback to the fragment's
 * tableManager. The casts in invoke only succeed when target and handler were constructed with the
 * types that kind expects.
 */
package app.http;

import calc.AmountCalculator;

import app.payment.ResultHandler2;

import app.util.LogUtil;

import app.binding.CustomerSearchBinding;

import app.log.DebugLog;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.github.kittinunf.fuel.core.FuelError;
import com.github.kittinunf.fuel.core.Request;
import com.github.kittinunf.fuel.core.Response;

import kotlin.text.Charsets;

import com.github.kittinunf.result.Result;

import app.receipt.SyncResultCallback;
import app.receipt.TableOrderFragment;

import java.nio.charset.Charset;
import java.util.HashMap;

import kotlin.Unit;

public final class ResponseCallback extends Lambda implements Function3 {
    /**
     * Chooses the branch in invoke: 0, 1, or anything else for the order-change path.
     */
    public final int kind;
    /**
     * Holds a ResultHandler2 for kind 0, a ResultCallback for kind 1, and a CustomerSearchBinding
     * otherwise.
     */
    public final Object handler;
    /**
     * Holds a HashMap for kind 0, an HttpClient for kind 1, and a TableOrderFragment otherwise.
     */
    public final Object target;

    public ResponseCallback(Object target, int kind, Object handler) {
        // Arity 3 matches the three arguments that invoke receives.
        super(3);
        this.kind = kind;
        this.target = target;
        this.handler = handler;
    }

    // kinds 0 and 1 deliver HTTP results, any other kind reacts to an order change
    @Override
    public final Object invoke(Object object0, Object object1, Object object2) {
        switch(this.kind) {
            case 0: {
                Request request = (Request)object0;
                Response response = (Response)object1;
                Result result = (Result)object2;
                Intrinsics.checkNotNullParameter(request, "request");
                Intrinsics.checkNotNullParameter(response, "response");
                Intrinsics.checkNotNullParameter(result, "result");
                ResultHandler2 resultHandler = (ResultHandler2)this.handler;
                HashMap hashMap = (HashMap)this.target;
                int status = response.getStatusCode();
                // A status of -1 is treated as a network failure: the error body is used when
                // there is one, otherwise a fixed network-error JSON message.
                if(status == -1) {
                    FuelError error = (FuelError)result.component2();
                    byte[] bytes;
                    String data;
                    // Both the error and its data may be absent here, so both are checked before
                    // decoding the bytes as UTF-8.
                    if(error != null && (bytes = error.getErrorData()) != null) {
                        Charset charset = Charsets.UTF_8;
                        data = new String(bytes, charset);
                    }
                    else {
                        data = "{\"message\":\"network error\"}";
                    }
                    if(error != null) {
                        error.getMessage();
                    }
                    DebugLog.log();
                    hashMap.put("state", "fail");
                    hashMap.put("data", data);
                    resultHandler.handleResult(hashMap);
                    AmountCalculator.finish(request);
                }
                else if(200 <= status && status < 300) {
                    if(result instanceof Result.Success) {
                        String data = (String)((Result.Success)result).getValue();
                        hashMap.put("state", "success");
                        hashMap.put("data", data);
                        resultHandler.handleResult(hashMap);
                        AmountCalculator.finish(request);
                    }
                    else {
                        // The result must be either Success or Failure; any other subtype throws
                        // instead of reporting.
                        if(!(result instanceof Result.Failure)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        FuelError error = (FuelError)((Result.Failure)result).getError();
                        byte[] bytes = error.getErrorData();
                        Charset charset = Charsets.UTF_8;
                        String data = new String(bytes, charset);
                        error.getMessage();
                        DebugLog.log();
                        hashMap.put("state", "fail");
                        hashMap.put("data", data);
                        resultHandler.handleResult(hashMap);
                        AmountCalculator.finish(request);
                    }
                }
                else {
                    // For non-2xx codes, the server's error body is preferred, and the status is
                    // only used to build a message when no body came back.
                    FuelError error = (FuelError)result.component2();
                    byte[] bytes;
                    String data;
                    if(error != null && (bytes = error.getErrorData()) != null) {
                        Charset charset = Charsets.UTF_8;
                        data = new String(bytes, charset);
                    }
                    else {
                        // For example, a 404 with no error body gets data made by LogUtil.concat
                        // from 404 and the two JSON fragments.
                        data = LogUtil.concat(status, "{\"message\":\"HTTP ", "\"}");
                    }
                    DebugLog.log();
                    hashMap.put("state", "fail");
                    hashMap.put("data", data);
                    resultHandler.handleResult(hashMap);
                    AmountCalculator.finish(request);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Request request = (Request)object0;
                Response response = (Response)object1;
                Result result = (Result)object2;
                Intrinsics.checkNotNullParameter(request, "request");
                Intrinsics.checkNotNullParameter(response, "response");
                Intrinsics.checkNotNullParameter(result, "result");
                app.callback.ResultCallback resultCallback = (app.callback.ResultCallback)this.handler;
                int status = response.getStatusCode();
                // Kind 1 writes into the client's resultMap, so every call overwrites the same two
                // keys and passes the same map instance to the callback.
                HttpClient client = (HttpClient)this.target;
                // Unlike kind 0, there is no 2xx range check; any status other than -1 is judged
                // only by whether the result is Success or Failure.
                if(status == -1) {
                    result.component1();
                    FuelError error = (FuelError)result.component2();
                    // Throws if the result carries no FuelError, so this path requires an error to
                    // accompany status -1.
                    Intrinsics.checkNotNull(error);
                    byte[] bytes = error.getErrorData();
                    Charset charset = Charsets.UTF_8;
                    new String(bytes, charset);
                    error.getMessage();
                    DebugLog.log();
                    ((HashMap)client.resultMap).put("state", "fail");
                    ((HashMap)client.resultMap).put("data", "{\"message\":\"failStr\"}");
                    resultCallback.onResult(((HashMap)client.resultMap));
                    AmountCalculator.finish(request);
                }
                else if(result instanceof Result.Success) {
                    String data = (String)((Result.Success)result).getValue();
                    ((HashMap)client.resultMap).put("state", "success");
                    ((HashMap)client.resultMap).put("data", data);
                    resultCallback.onResult(((HashMap)client.resultMap));
                    AmountCalculator.finish(request);
                }
                else {
                    if(!(result instanceof Result.Failure)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    FuelError failure = (FuelError)((Result.Failure)result).getError();
                    ((HashMap)client.resultMap).put("state", "fail");
                    result.component1();
                    FuelError error = (FuelError)result.component2();
                    // The error body is decoded when an error is present; otherwise the failure's
                    // message is wrapped as a JSON message field.
                    if(error != null) {
                        byte[] bytes = error.getErrorData();
                        Charset charset = Charsets.UTF_8;
                        ((HashMap)client.resultMap).put("data", new String(bytes, charset));
                    }
                    else {
                        ((HashMap)client.resultMap).put("data", "{\"message\":\"" + failure.getMessage() + "\"}");
                    }
                    resultCallback.onResult(((HashMap)client.resultMap));
                    AmountCalculator.finish(request);
                }
                return Unit.INSTANCE;
            }
            default: {
                // In this path the arguments are a numeric version, the updatedAt string and a
                // completion function.
                long version = ((Number)object0).longValue();
                String updatedAt = (String)object1;
                Function1 complete = (Function1)object2;
                Intrinsics.checkNotNullParameter(updatedAt, "updatedAt");
                Intrinsics.checkNotNullParameter(complete, "complete");
                TableOrderFragment fragment = (TableOrderFragment)this.target;
                fragment.logMessage(fragment.getLogPrefix() + " 메인포스 주문 변경 감지: version=" + version + ", updatedAt=" + updatedAt);
                CustomerSearchBinding binding = (CustomerSearchBinding)this.handler;
                // The sync work gets the fragment, the binding, the completion function and the
                // version, so it can finish the change and call complete.
                SyncResultCallback syncCallback = new SyncResultCallback(fragment, binding, complete, version);
                // The work is handed to tableManager.post instead of running inside this callback.
                fragment.tableManager.post(syncCallback);
                return Unit.INSTANCE;
            }
        }
    }
}
