/*
 * Kotlin predicate that returns Boolean true only for Inet4Address instances; null and IPv6
 * addresses give false.
 */
package app.ui.base;

import kotlin.jvm.functions.Function1;

import java.net.Inet4Address;

public final class Ipv4Filter implements Function1 {
    public static final Ipv4Filter instance = new Ipv4Filter();

    @Override
    public final Object invoke(Object value) {
        return Boolean.valueOf(value instanceof Inet4Address);
    }
}
