package app.customer;

public final class DateSpinnerListener extends O6.i implements N6.l_2 {
    public final int kind;
    public final DatePickerDialogFragment owner;

    public DateSpinnerListener(DatePickerDialogFragment owner, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object i(Object value) {
        // kind 0 sets the year, 1 sets the month, and any other value sets the day.
        switch (kind) {
            case 0:
                int it = ((Number) value).intValue();
                owner.year = it;
                // The number of days depends on both year and month, so changing either rebuilds
                // the day list.
                DatePickerDialogFragment.updateDays(owner);
                return z6.m_2.a;
            case 1:
                int it2 = ((Number) value).intValue();
                owner.month = it2;
                DatePickerDialogFragment.updateDays(owner);
                return z6.m_2.a;
            default:
                int it3 = ((Number) value).intValue();
                // A day change leaves the day list alone.
                owner.day = it3;
                return z6.m_2.a;
        }
    }
}
