package app.context;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.util.Map;
import java.util.WeakHashMap;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs API requests for presenters. Each request runs on the IO scheduler, its events reach the
 * observer on the main thread, and the subscription is kept under its owner (a presenter or view
 * model) so that dispose(owner) cancels whatever that owner still has running.
 */
public final class ApiUtils {

    /** Subscriptions still running, by owner. Owners are held weakly. */
    private static final Map<Object, CompositeDisposable> running = new WeakHashMap<>();

    private ApiUtils() {
    }

    /**
     * Subscribes the observer to the request. The observer's onSubscribe runs at once; the
     * request itself runs on the IO scheduler and its result is delivered on the main thread.
     */
    public static void subscribe(Object owner, ObservableSource<?> request, ApiObserver observer) {
        CompositeDisposable state = stateOf(owner);
        Relay relay = new Relay(state, observer);
        state.add(relay);
        Observable.wrap(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(relay);
    }

    /** Cancels every request of this owner that has not finished yet. */
    public static void dispose(Object owner) {
        CompositeDisposable state;
        synchronized (running) {
            state = running.remove(owner);
        }
        if (state != null) {
            state.dispose();
        }
    }

    private static CompositeDisposable stateOf(Object owner) {
        synchronized (running) {
            CompositeDisposable state = running.get(owner);
            if (state == null || state.isDisposed()) {
                state = new CompositeDisposable();
                running.put(owner, state);
            }
            return state;
        }
    }

    /**
     * The invitation text for a room: its name and the link that opens it. With withHeading the
     * text starts with a line that asks the reader to join.
     */
    public static String convert(String link, String roomName, boolean withHeading) {
        StringBuilder text = new StringBuilder();
        if (withHeading) {
            text.append("一緒に勉強しよう！").append('\n');
        }
        if (roomName != null && !roomName.isEmpty()) {
            text.append(roomName).append('\n');
        }
        if (link != null) {
            text.append(link);
        }
        return text.toString();
    }

    /** Opens the system share sheet with the room's invitation text. */
    public static void shareToSns(Fragment fragment, Context context, String link, String roomName) {
        if (context == null) {
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, convert(link, roomName, true));
        Intent chooser = Intent.createChooser(send, null);
        if (fragment != null && fragment.isAdded()) {
            fragment.startActivity(chooser);
        } else {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(chooser);
        }
    }

    /** Copies the room's invitation text to the clipboard and says so. */
    public static void copyInvitation(Fragment fragment, Context context, String link, String roomName) {
        copyText(context, convert(link, roomName, true));
    }

    /** Copies the room's link with its name to the clipboard and says so. */
    public static void copyToClipboard(Fragment fragment, Context context, String link, String roomName) {
        copyText(context, convert(link, roomName, false));
    }

    private static void copyText(Context context, String text) {
        if (context == null) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("invitation", text));
            Toast.makeText(context, "コピーしました", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Passes a request's events on to its ApiObserver and leaves the owner's set of running
     * requests when the request ends.
     */
    private static final class Relay extends DisposableObserver<Object> {
        private final CompositeDisposable state;
        private final ApiObserver observer;

        Relay(CompositeDisposable state, ApiObserver observer) {
            this.state = state;
            this.observer = observer;
        }

        @Override
        protected void onStart() {
            observer.onSubscribe(this);
        }

        @Override
        public void onNext(Object value) {
            observer.onNext(value);
        }

        @Override
        public void onError(Throwable e) {
            leave();
            observer.onError(e);
        }

        @Override
        public void onComplete() {
            leave();
            observer.onComplete();
        }

        private void leave() {
            state.delete(this);
        }
    }
}
