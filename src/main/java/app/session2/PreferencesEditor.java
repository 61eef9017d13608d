/*
 * A suspend lambda that sets or removes one preference key. l copies value, key and owner into a
 * fresh instance bound to the preferences object, and invoke runs that copy at once. invokeSuspend
 * writes the value, or removes the key when the value is null, then passes the changed preferences
 * to DayClickListener.applyPreferences.
 */
package app.session2;

import N6.Function2;

import O6.Intrinsics;

import z6.Unit;

public final class PreferencesEditor extends G6.SuspendLambda implements Function2 {
    public Object prefs;

    public PreferencesEditor(Object object, W.e key, DayClickListener owner, E6.Continuation continuation) {
        super(2, continuation);
        this.value = object;
        this.key = key;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call works on a new copy from l, so the prefs field of this instance is never
        // reused across calls.
        return ((PreferencesEditor)this.l(((E6.Continuation)obj2), ((W.b_2)obj))).invokeSuspend(z6.Unit.INSTANCE);
    }
    public final DayClickListener owner;
    public final W.e key;
    public final Object value;

    @Override
    public final E6.Continuation l(E6.Continuation continuation, Object object) {
        PreferencesEditor editor = new PreferencesEditor(this.value, this.key, this.owner, continuation);
        editor.prefs = object;
        return editor;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        com.bumptech.glide.c_2.F(object);
        W.b_2 preferences = (W.b_2)this.prefs;
        W.e key = this.key;
        Object newValue = this.value;
        // A null value means the key is removed, not stored as null.
        if(newValue != null) {
            preferences.getClass();
            Intrinsics.checkNotNullParameter(key, "key");
            preferences.b(key, newValue);
        }
        else {
            preferences.getClass();
            Intrinsics.checkNotNullParameter(key, "key");
            // Removal is only allowed while preferences.b reads false; otherwise an
            // IllegalStateException is thrown and applyPreferences is not reached.
            if(!preferences.b.get()) {
                preferences.a.remove(key);
            }
            else {
                throw new IllegalStateException("Do mutate preferences once returned to DataStore.");
            }
        }
        DayClickListener.applyPreferences(this.owner, preferences);
        return Unit.INSTANCE;
    }
}
