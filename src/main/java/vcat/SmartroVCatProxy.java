package vcat;

import android.os.IBinder;

/** Client side of SmartroVCatInterface for a binder from another process. */
public final class SmartroVCatProxy implements SmartroVCatInterface {
    public IBinder binder;

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
