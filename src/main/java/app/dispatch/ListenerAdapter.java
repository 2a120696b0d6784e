/*
 * Handles completion of a task for PrivateOpenRoomFragment by casting owner, arg1, arg2 and arg3
 * to the fragment, a Query, a ChatAdapter and a RecyclerView. On success it starts listening to
 * the query's snapshots with a listener built from kind 2, the fragment, the adapter and the view,
 * and it keeps the registration. On failure it logs an error.
 */
package app.dispatch;


import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.Query;


import kotlin.jvm.internal.Intrinsics;
import app.openroom.ChatAdapter;
import app.openroom2.PrivateOpenRoomFragment;

public final class ListenerAdapter implements OnCompleteListener {

    // Selects which callback body runs for the shared entry points.
    public final int kind;

    public final Object owner;

    /**
     * arg1 to arg3 must be, in order, the Query, the ChatAdapter and the RecyclerView. Other types
     * make onComplete throw ClassCastException.
     */
    public final Object arg1;

    public final Object arg2;

    public final Object arg3;

    @Override
    public final void onComplete(Task task) {
        PrivateOpenRoomFragment privateOpenRoomFragment = (PrivateOpenRoomFragment) this.owner;
        Query query = (Query) this.arg1;
        ChatAdapter chatRoomAdapter = (ChatAdapter) this.arg2;
        RecyclerView rvChat = (RecyclerView) arg3;
        Intrinsics.checkNotNullParameter(privateOpenRoomFragment, "this$0");
        Intrinsics.checkNotNullParameter(query, "$query");
        Intrinsics.checkNotNullParameter(chatRoomAdapter, "$chatRoomAdapter");
        Intrinsics.checkNotNullParameter(rvChat, "$rvChat");
        // On success, the snapshot listener's registration is kept on the fragment. On failure,
        // a message string is built and logged, holding "null" when the task has no exception.
        if (task.isSuccessful()) {
            // The new registration is passed to setListenerRegistration, and each successful
            // completion adds another listener.
            privateOpenRoomFragment.setListenerRegistration(query.addSnapshotListener(new com.google.firebase.firestore.b_2(2,
                    privateOpenRoomFragment, chatRoomAdapter, rvChat)));
        } else {
            StringBuilder sb = new StringBuilder("cannot get messages ");
            Exception exception = task.getException();
            sb.append(exception != null ? exception.getMessage() : null);
            String str = sb.toString();
            Intrinsics.checkNotNullParameter(str, "str");
            // exception may be null here. The message then reads "cannot get messages null", and
            // it is logged without a stack trace.
            Log.e("ListenerAdapter", str, exception);
        }
    }

    /**
     * kind is the last argument here, unlike in DispatchAdapter.
     */
    public ListenerAdapter(Object owner, Object arg1, Object arg2, Object arg3, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }
}
