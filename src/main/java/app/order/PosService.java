package app.order;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The order POS's link to the main POS: main-POS replies (ResponseHandler type 0) are handed on
 * through its one worker thread, in the order they arrive.
 */
public class PosService {
    public final ExecutorService mainPosPool = Executors.newSingleThreadExecutor();
}
