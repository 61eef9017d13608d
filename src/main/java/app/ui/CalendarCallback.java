package app.ui;

import java.util.Calendar;

public final class CalendarCallback extends O6.i implements N6.l_2 {
    public final int mode;
    public final ItemListAdapter2 owner;

    public CalendarCallback(ItemListAdapter2 itemListAdapter2, int i) {
        this.mode = i;
        this.owner = itemListAdapter2;
        super(1);
    }

    @Override
    public final Object i(Object obj) {
        // Both modes do the same thing and write the picked calendar to the owner through setDate,
        // so mode only tells instances apart.
        switch (mode) {
            case 0:
                Calendar calendar = (Calendar) obj;
                O6.h.e(calendar, "it");
                ItemListAdapter2.setDate(owner, calendar);
                return z6.m_2.a;
            default:
                Calendar calendar2 = (Calendar) obj;
                O6.h.e(calendar2, "it");
                ItemListAdapter2.setDate(owner, calendar2);
                return z6.m_2.a;
        }
    }
}
