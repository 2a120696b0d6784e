/*
 * Adapts one stored callback to two interfaces, so that a successful task and a direct call to run
 * both end in the same single invocation.
 */
package app.battle;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.AuthResult;

// Invokes the wrapped callback after a successful sign-in or when run as an action.
public final class ActionCallback implements OnSuccessListener, a8.a_2 {
    /**
     * Set once in the constructor and invoked once for each onSuccess or run call.
     */
    public final tc.a_2 callback;

    public ActionCallback(tc.a_2 callback) {
        this.callback = callback;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        AuthResult authResult = (AuthResult) obj;
        WaitingRoomFragment.Companion.getClass();
        tc.a_2 function0 = this.callback;
        q7.b_2.z(function0, "$success");
        function0.invoke();
    }

    @Override
    public final void run() {
        tc.a_2 function0 = this.callback;
        q7.b_2.z(function0, "$tmp0");
        function0.invoke();
    }
}
