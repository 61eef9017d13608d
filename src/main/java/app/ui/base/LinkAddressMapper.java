/*
 * Kotlin one-argument function that casts its input to LinkAddress and returns its address; any
 * other type throws ClassCastException, and null throws NullPointerException.
 */
package app.ui.base;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.net.LinkAddress;

public final class LinkAddressMapper extends Lambda implements Function1 {
    public static final LinkAddressMapper instance = new LinkAddressMapper(1);

    public LinkAddressMapper(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((LinkAddress) obj).getAddress();
    }
}
