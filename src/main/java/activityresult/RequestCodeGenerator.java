/*
 * Produces random request codes as a no-argument Kotlin function with one shared instance.
 */
package activityresult;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class RequestCodeGenerator extends Lambda implements Function0 {
    public static final RequestCodeGenerator INSTANCE = new RequestCodeGenerator(0);

    public RequestCodeGenerator(int arity) {
        super(arity);
    }

    // Random request code of at least 0x10000
    @Override
    public final Object invoke() {
        // nextInt gives 0 to 2147418111, so codes run from 65536 up to 2147483647
        // (Integer.MAX_VALUE) without overflowing.
        return Integer.valueOf(kotlin.random.Random.Default.nextInt(2147418112) + 65536);
    }
}
