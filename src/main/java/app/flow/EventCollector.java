package app.flow;

import app.order.OrderPageFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collects a flow for a screen; kind says which screen and what the values are. Kind 2: the count of
 * unread alarms (AlarmRegistry.alarmCountFlow) for the order page.
 */
public final class EventCollector implements FlowCollector<Object> {
    public final int kind;
    public final Object target;

    public EventCollector(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        switch (kind) {
            case 2:
                ((OrderPageFragment) target).onAlarmCount(value instanceof Integer ? (Integer) value : 0);
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
