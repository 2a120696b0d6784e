package app.dispatch;

import android.database.sqlite.SQLiteDatabase;
import android.hardware.camera2.CameraAccessException;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.auth.User;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.util.AsyncQueue;
import com.google.firebase.firestore.util.Listener;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import app.builder.MetricsBuilder;
import app.camera.AnalyzerRunner;
import app.camera.Frame;
import app.camera.ImageAnalyzer;
import kotlin.jvm.internal.Intrinsics;
import app.common.AppHelper;
import app.compat.DeviceCompat;
import app.completer.Completer;
import app.completer.SurfaceProvider;
import app.device.DeviceImpl;
import app.metrics.MetricsSnapshot;
import app.openroom.ChatAdapter;
import app.openroom2.PrivateOpenRoomFragment;
import app.params.SessionConfig;
import app.content.DataSource;
import app.store.EventStore;
import app.surface.SurfaceClosedException;
import app.transport.EventEncoding;

/**
 * Callback object whose entry points cast owner and arg1..arg3 to the types they expect. Only
 * provideSurface switches on kind.
 */
public final class ListenerAdapter implements SurfaceProvider, DataSource, Listener, Continuation, OnCompleteListener {

    // Selects which callback body runs for the shared entry points.
    public final int kind;

    public final Object owner;

    public final Object arg1;

    public final Object arg2;

    public final Object arg3;

    @Override
    public final String provideSurface(Completer completer) throws CameraAccessException, SurfaceClosedException {
        // Kind 0 opens a capture session; any other kind schedules image analysis.
        switch (kind) {
            case 0: {
                CaptureSessionBase session = (CaptureSessionBase) owner;
                List list = (List) this.arg1;
                DeviceCompat deviceCompat = (DeviceCompat) this.arg2;
                SessionConfig sessionConfig = (SessionConfig) arg3;
                // Holding the surfaces, storing the completer and creating the session happen
                // under one lock. The completer may be set only once per session.
                synchronized (session.lock) {
                    session.holdSurfaces(list);
                    com.bumptech.glide.d_2.k(session.openCaptureSessionCompleter == null,
                            "The openCaptureSessionCompleter can only set once!");
                    session.openCaptureSessionCompleter = completer;
                    DeviceImpl device = (DeviceImpl) deviceCompat.impl;
                    device.createCaptureSession(sessionConfig);
                    return "openCaptureSession[session=" + session + "]";
                }
            }
            default: {
                AnalyzerRunner runner = (AnalyzerRunner) owner;
                Executor executor = (Executor) this.arg1;
                Frame frame = (Frame) this.arg2;
                ImageAnalyzer analyzer = (ImageAnalyzer) arg3;
                runner.getClass();
                // Analysis runs later on the given executor. The label is returned at once, and
                // the completer goes to the runnable.
                executor.execute(new AnalysisRunnable(runner, frame, analyzer, completer, 1));
                return "analyzeImage";
            }
        }
    }

    @Override
    public final Object apply(Object database) {
        EventStore eventStore = (EventStore) this.owner;
        String rawQuery = (String) this.arg1;
        Map map = (Map) arg2;
        MetricsBuilder metricsBuilder = (MetricsBuilder) arg3;
        SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) database;
        EventEncoding encoding = EventStore.ENCODING;
        eventStore.getClass();
        return (MetricsSnapshot) EventStore.tryWithCursor(sqLiteDatabase.rawQuery(rawQuery, new String[0]),
                new androidx.camera.view.c_2(6, eventStore, map, metricsBuilder));
    }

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
        // only a message string is built, holding "null" when the task has no exception.
        if (task.isSuccessful()) {
            privateOpenRoomFragment.listenerRegistration = query.addSnapshotListener(new com.google.firebase.firestore.b_2(2,
                    privateOpenRoomFragment, chatRoomAdapter, rvChat));
        } else {
            StringBuilder sb = new StringBuilder("cannot get messages ");
            Exception exception = task.getException();
            sb.append(exception != null ? exception.getMessage() : null);
            String str = sb.toString();
            Intrinsics.checkNotNullParameter(str, "str");
        }
    }

    public ListenerAdapter(Object owner, Object arg1, Object arg2, Object arg3, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final void onValue(Object user) {
        // Forwards the captured client, flag, completion source and queue together with the user.
        FirestoreClient.t((FirestoreClient) owner, (AtomicBoolean) arg1,
                (TaskCompletionSource) arg2, (AsyncQueue) arg3, (User) user);
    }

    @Override
    public final Object then(Task task) {
        return ConfigFetchHandler.a((ConfigFetchHandler) owner, (Task) arg1,
                (Task) arg2, (Date) arg3, task);
    }
}
