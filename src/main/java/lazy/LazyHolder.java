package lazy;

import kotlin.jvm.functions.Function0;

/**
 * Another name the screens use for lazy.LazyValue (Kotlin's synchronized lazy value).
 */
public final class LazyHolder<T> extends LazyValue<T> {
    public LazyHolder(Function0<? extends T> initializer) {
        super(initializer);
    }
}
