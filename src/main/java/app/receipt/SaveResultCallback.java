/*
 * A result callback with two roles, fixed by the constructor that built it. Role 0 takes an int
 * choice and schedules an ItemDeleteCallback on a MultiRoleDispatcher with the stored fragment,
 * position, tag and ReturnCallback. Role 1 takes a SyncResult for one step of an ActionChannel. On
 * success it saves the returned rows into the channel's PosOrderStore by the data's OrderType,
 * then asks the channel to process the next index with the same target. Failures reach the target
 * as a SyncFailure. The Object fields are cast per role, so each must hold what its constructor
 * stored.
 */
package app.receipt;

import app.adapter.MultiRoleDispatcher;
import app.callback.ResultCallback;
import channel.ActionChannel;
import app.log.DebugLog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import app.order.ReturnCallback;
import app.query.JsonValues;
import app.order2.PosOrderStore;
import sync.OrderDataResult;
import sync.OrderType;
import sync.SyncFailure;
import sync.SyncResult;
import sync.SyncSuccess;

import java.util.ArrayList;

public final class SaveResultCallback implements ResultCallback {

    /**
     * 0 for the row-choice role and 1 for the sync-save role; only the constructors set it.
     */
    public final int type;
    /**
     * Role 0 holds a MultiRoleDispatcher and role 1 an ActionChannel.
     */
    public final Object handler;
    /**
     * Role 0 holds the OrderSummaryFragment and role 1 the downstream ResultCallback that gets the
     * outcome.
     */
    public final Object target;
    /**
     * Role 0 holds the ReturnCallback; role 1 holds the OrderType whose label goes into the
     * failure message.
     */
    public final Object extra;
    public final String key;
    public final int index;

    /**
     * The sync-save role: key and index identify the step in the channel's sequence, and index + 1
     * is the step that follows.
     */
    public SaveResultCallback(ActionChannel actionChannel, ResultCallback resultCallback, OrderType orderType, String str, int i) {
        this.type = 1;
        this.handler = actionChannel;
        this.target = resultCallback;
        this.extra = orderType;
        this.key = str;
        this.index = i;
    }

    /**
     * The row-choice role: index is the row position handed on to ItemDeleteCallback.
     */
    public SaveResultCallback(MultiRoleDispatcher multiRoleDispatcher, OrderSummaryFragment orderSummaryFragment, int i, String str, ReturnCallback returnCallback) {
        this.type = 0;
        this.handler = multiRoleDispatcher;
        this.target = orderSummaryFragment;
        this.index = i;
        this.key = str;
        this.extra = returnCallback;
    }

    @Override
    public final void onResult(Object obj) {
        switch (this.type) {
            case 0: {
                // The incoming object must be a Number; the choice is its int value.
                int intValue = ((Number) obj).intValue();
                Object fragmentObject = this.target;
                OrderSummaryFragment orderSummaryFragment = (OrderSummaryFragment) fragmentObject;
                Object callbackObject = this.extra;
                ItemDeleteCallback itemDeleteCallback = new ItemDeleteCallback(intValue, orderSummaryFragment, this.index, this.key, (ReturnCallback) callbackObject);
                ((MultiRoleDispatcher) this.handler).schedule(itemDeleteCallback);
                return;
            }
            default: {
                SyncResult syncResult = (SyncResult) obj;
                Intrinsics.checkNotNullParameter(syncResult, "result");
                // Success saves the rows and failure is passed on unchanged. Any other result type
                // throws NoWhenBranchMatchedException.
                boolean isSuccess = syncResult instanceof SyncSuccess;
                Object resultTarget = this.target;
                if (isSuccess) {
                    // The success payload must be an OrderDataResult; its type decides the store
                    // method and its rows and keys are passed through.
                    OrderDataResult orderDataResult = (OrderDataResult) ((SyncSuccess) syncResult).data;
                    OrderType orderType = orderDataResult.type;
                    String str = this.key;
                    ActionChannel actionChannel = (ActionChannel) this.handler;
                    actionChannel.getClass();
                    boolean saved = false;
                    done:
                    {
                        // A thrown save falls through to the trace below; unknown types skip it.
                        failed:
                        {
                            int ordinal;
                            try {
                                ordinal = orderType.ordinal();
                            } catch (Exception e) {
                                break failed;
                            }
                            ArrayList rows = orderDataResult.rows;
                            PosOrderStore posOrderStore = actionChannel.store;
                            String key2 = orderDataResult.key2;
                            String key1 = orderDataResult.key1;
                            // Ordinals 5 to 8 replace one kind of order rows with rows, key1 and
                            // key2, for example ordinal 7 calls replaceOrderDetail. Ordinal 9
                            // hands the whole result back to the channel's dispatch.
                            switch (ordinal) {
                                case 5:
                                    try {
                                        saved = posOrderStore.replaceOrderPrint(rows, key1, key2);
                                        break done;
                                    } catch (Exception e) {
                                        // break here leaves the switch, not the done block, so a
                                        // save that throws reaches the trace with saved still
                                        // false.
                                        break;
                                    }
                                case 6:
                                    try {
                                        saved = posOrderStore.replaceOrderHeader(rows, key1, key2);
                                        break done;
                                    } catch (Exception e) {
                                        break;
                                    }
                                case 7:
                                    try {
                                        saved = posOrderStore.replaceOrderDetail(rows, key1, key2);
                                        break done;
                                    } catch (Exception e) {
                                        break;
                                    }
                                case 8:
                                    try {
                                        saved = posOrderStore.replaceOrderPayment(rows, key1, key2);
                                        break done;
                                    } catch (Exception e) {
                                        break;
                                    }
                                case 9:
                                    try {
                                        saved = actionChannel.dispatch(orderDataResult);
                                        break done;
                                    } catch (Exception e) {
                                        break;
                                    }
                                default:
                                    // Any other ordinal skips the trace and leaves saved false, so
                                    // it ends as a failure.
                                    break done;
                            }
                        }
                        String typeName = orderType.name();
                        DebugLog.traceEnd();
                    }
                    // The failure text uses the label of the OrderType given to the constructor,
                    // not the type returned in the result.
                    if (!saved) {
                        ((ResultCallback) resultTarget).onResult(new SyncFailure(JsonValues.concatThree("메인포스 ", ((OrderType) this.extra).label, " 저장에 실패했습니다."), null));
                        return;
                    } else {
                        // Moves the sequence forward one step: a callback built for index 3 asks
                        // the channel for index 4 under the same key and target.
                        actionChannel.process(str, this.index + 1, (ResultCallback) resultTarget);
                        return;
                    }
                } else if (!(syncResult instanceof SyncFailure)) {
                    throw new NoWhenBranchMatchedException();
                } else {
                    ((ResultCallback) resultTarget).onResult(syncResult);
                    return;
                }
            }
        }
    }
}
