/*
 * Adapts TouchItemCache.buildGroupKey into a one-argument Kotlin function, so a ContentValues row
 * can be passed wherever a Function1 is expected; INSTANCE is the shared, stateless instance.
 */
package app.touch;

import android.content.ContentValues;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Maps a ContentValues row to its group key.
 */
public final class ContentValuesMapper extends Lambda implements Function1 {
    public static final ContentValuesMapper INSTANCE = new ContentValuesMapper(1);

    @Override
    public final Object invoke(Object o) {
        ContentValues it = (ContentValues) o;
        // A null argument fails here, before buildGroupKey is reached.
        Intrinsics.checkNotNullParameter(it, "it");
        return TouchItemCache.buildGroupKey(it);
    }

    public ContentValuesMapper(int arity) {
        super(arity);
    }
}
