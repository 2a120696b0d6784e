/*
 * Serves as the saved-state provider for several hosts, chosen by the code given at construction:
 * code 0 passes the target to h_2.c, code 1 to c0_2.f, and any other code asks the v0_2 target for
 * W(). The Bundle returned is what gets saved.
 */
package androidx.activity;

import android.os.Bundle;

import androidx.fragment.app.c0_2;
import androidx.fragment.app.v0_2;

import androidx.savedstate.SavedStateRegistry;

public final class c_2 implements SavedStateRegistry.SavedStateProvider {
    public final int opCode;
    public final Object target;

    public c_2(Object obj, int code) {
        this.opCode = code;
        this.target = obj;
    }

    @Override
    public final Bundle saveState() {
        int code = this.opCode;
        Object obj = this.target;
        switch (code) {
            case 0:
                return h_2.c((h_2) obj);
            case 1:
                return c0_2.f((c0_2) obj);
            default:
                return ((v0_2) obj).W();
        }
    }
}
