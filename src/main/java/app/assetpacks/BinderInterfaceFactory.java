package app.assetpacks;

import android.os.IBinder;

/** Turns a bound service's binder into the interface its callers talk to; null for a null binder. */
public interface BinderInterfaceFactory {
    Object asInterface(IBinder binder);
}
