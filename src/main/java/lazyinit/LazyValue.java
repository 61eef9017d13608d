package lazyinit;

import kotlin.jvm.functions.Function0;

/**
 * Another name the screens use for lazy.LazyValue (Kotlin's synchronized lazy value).
 */
public final class LazyValue<T> extends lazy.LazyValue<T> {
    public LazyValue(Function0<? extends T> initializer) {
        super(initializer);
    }
}
