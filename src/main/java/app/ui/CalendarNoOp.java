package app.ui;

import java.util.Calendar;

public final class CalendarNoOp extends O6.i implements N6.l_2 {
    public static final CalendarNoOp INSTANCE = new CalendarNoOp(1);

    @Override
    public final Object i(Object obj) {
        O6.h.e((Calendar) obj, "it");
        // The calendar goes only to O6.h.e; nothing else uses it.
        return z6.m_2.a;
    }

    public CalendarNoOp(int arity) {
        super(arity);
    }
}
