package app.ui.base;

import android.net.LinkAddress;

public final class LinkAddressMapper extends O6.i implements N6.l_2 {
    public static final LinkAddressMapper instance = new LinkAddressMapper(1);

    public LinkAddressMapper(int i) {
        super(i);
    }

    @Override
    public final Object i(Object obj) {
        // Maps a LinkAddress to its address; any other argument type throws ClassCastException.
        return ((LinkAddress) obj).getAddress();
    }
}
