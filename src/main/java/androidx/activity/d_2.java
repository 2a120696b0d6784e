/*
 * Runs a callback once a context is available, choosing by code: 0 passes the stored target to
 * h_2.b, any other code casts it to c0_2 and passes it to c0_2.e. The supplied context is not
 * passed on, and the constructor accepts only a c0_2.
 */
package androidx.activity;

import android.content.Context;

import androidx.fragment.app.c0_2;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class d_2 implements OnContextAvailableListener {
    public final int opCode;
    public final h_2 target;

    public d_2(c0_2 host, int code) {
        this.opCode = code;
        this.target = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (this.opCode) {
            case 0:
                h_2.b(this.target);
                return;
            default:
                c0_2.e((c0_2) this.target);
                return;
        }
    }
}
