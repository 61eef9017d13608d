/*
 * Receives the value a wheel settles on and writes it into the owning date picker: kind 0 sets
 * year and kind 1 sets month, both then rebuilding the day list through updateDays, while any
 * other kind sets day alone.
 */
package app.customer;

public final class DateSpinnerListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final DatePickerDialogFragment owner;

    public DateSpinnerListener(DatePickerDialogFragment owner, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                int it = ((Number) value).intValue();
                owner.year = it;
                DatePickerDialogFragment.updateDays(owner);
                return kotlin.Unit.INSTANCE;
            case 1:
                int it2 = ((Number) value).intValue();
                owner.month = it2;
                DatePickerDialogFragment.updateDays(owner);
                return kotlin.Unit.INSTANCE;
            default:
                int it3 = ((Number) value).intValue();
                // A day change leaves year and month as they are, so the day list needs no
                // rebuild.
                owner.day = it3;
                return kotlin.Unit.INSTANCE;
        }
    }
}
