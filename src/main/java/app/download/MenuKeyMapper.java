/*
 * Turns one menu row into a single colon-separated key string, offered as a Kotlin one-argument
 * function through a shared instance.
 */
package app.download;

import android.content.ContentValues;

public final class MenuKeyMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final MenuKeyMapper instance = new MenuKeyMapper(1);

    // Joins code, cost, VAT rate, TRG flag and tax division of a menu row with ':'.
    @Override
    public final Object invoke(Object obj) {
        String[] keys = new String[5];
        ContentValues contentValues = (ContentValues) obj;
        // A null argument throws a NullPointerException that names child.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentValues, "child");
        keys[0] = com.bumptech.glide.d_2.p(contentValues, "MM_CODE");
        keys[1] = com.bumptech.glide.d_2.p(contentValues, "MM_SCOST");
        keys[2] = com.bumptech.glide.d_2.p(contentValues, "MM_VATRATE");
        keys[3] = com.bumptech.glide.d_2.p(contentValues, "MM_TRGYN");
        keys[4] = com.bumptech.glide.d_2.p(contentValues, "MM_TAXDIV");
        // Joins what p returns for the five columns in order, giving
        // "<code>:<cost>:<rate>:<trg>:<div>" with no prefix or suffix; the limit of -1 means
        // nothing is truncated.
        return kotlin.collections.CollectionsKt.joinToString(kotlin.collections.ArraysKt.asList(keys), ":", "", "", -1, "...", null);
    }

    public MenuKeyMapper(int arity) {
        super(arity);
    }
}
