/*
 * Feeds PrintCallback one result per printer of a batch and checks that the reporter gets a single
 * value only after every printer has answered: 0 when one answered 0, 1 when all answered 1, with
 * later results adding nothing.
 */
package app.zenlelin;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

import kotlin.jvm.internal.Ref;

public class PrintCallbackTest {
    private final List<Object> reported = new ArrayList<>();

    private PrintCallback batchOf(int printers) {
        Ref.IntRef state = new Ref.IntRef();
        state.element = 1;
        // The countdown starts at the printer count, and the state holder starts at 1.
        return new PrintCallback(new Object(), reported::add, state, new AtomicInteger(printers), 2);
    }

    @Test
    public void firstFailureIsReportedOnceAllPrintersAnswered() {
        PrintCallback callback = batchOf(3);
        callback.onResult(1);
        callback.onResult(0); // refused connection
        assertEquals(0, reported.size());
        callback.onResult(2);
        assertEquals(List.of(0), reported);
        callback.onResult(1);
        assertEquals(1, reported.size());
    }

    @Test
    public void allPrintedReportsOne() {
        PrintCallback callback = batchOf(2);
        callback.onResult(1);
        callback.onResult(1);
        assertEquals(List.of(1), reported);
    }
}
