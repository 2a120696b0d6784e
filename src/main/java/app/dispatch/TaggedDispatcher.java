package app.dispatch;

import android.content.ClipData;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.Transaction;
import com.google.firebase.firestore.auth.FirebaseAuthCredentialsProvider;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.shawnlin.numberpicker.NumberPicker;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import jp.co.benesse.brabebex.R;

import app.account.setup.BaseAccountFragment;
import app.backend.HttpRequest;
import app.backend.HttpResponse;
import app.backend.TransportBackend;
import app.binding.DialogBinding;
import app.clip.ContentInfoBuilder;
import app.collections.FirstItemHelper;
import app.common.AppHelper;
import app.concurrent.ListenableFuture;
import app.content.AvatarLoadTask;
import app.data.CameraRepository;
import app.data.DeferrableSurface;
import app.data.StoreQuery;
import app.encoding.Encoding;
import app.follow.FollowPagerFragment;
import app.functions.ResultCallback;
import app.futures.Completer;
import app.futures.CompleterResolver;
import app.input.InputContentImpl;
import app.metrics.ClientMetrics;
import app.persistence.EventStore;
import app.persistence.Function;
import app.persistence.MetadataEntry;
import app.persistence.MetricsStore;
import app.persistence.SqliteEventStore;
import app.persistence.StoreOperation;
import app.picker.SessionListener;
import app.publicprofile.PickerListener;
import kotlin.reflect.KProperty;
import app.response.LogResponse;
import app.scheduling.WorkInitializer;
import app.scheduling.WorkScheduler;
import app.support.ListenerSet;
import app.support.StringConcat;
import app.synchronization.CriticalSection;
import com.google.android.material.tabs.TabLayout.Tab;
import com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy;
import app.time.Clock;
import app.transport.TransportContext;
import app.ui.TimePickerDialogFragment;
import app.ui2.ListPickerDialog;
import app.util.TimeFormatter;
import app.view.BuilderCompat;
import app.view.ViewSupport;

/**
 * Each instance pairs one tag with one payload. Every interface method switches on the tag and
 * casts the payload to the type that branch expects, so a mismatched pair fails with a
 * ClassCastException only when that method is called.
 */
public final class TaggedDispatcher implements CompleterResolver, androidx.fragment.app.z0_2, CriticalSection, Function, Deferred.DeferredHandler,
        com.google.android.gms.tasks.Continuation, com.google.android.gms.tasks.SuccessContinuation, SessionListener, ActivityResultCallback<Uri>,
        TabConfigurationStrategy {
  /**
   * Tags no branch lists fall through to that method's default branch, so every default is a live
   * case, not a guard.
   */
  private final int tag;
  private final Object payload;

  @Override // CompleterResolver
  public final String onSurfaceTerminated(Completer completer) {
    // Each branch hands the completer to its payload and returns a label that names the future in
    // debug output.
    switch (this.tag) {
      case 0: {
        CaptureSession session = (CaptureSession) this.payload;
        session.streamingCompleter = completer;
        return "StartStreamingFuture[session=" + session + "]";
      }
      case 1: {
        CameraRepository repository = (CameraRepository) this.payload;
        // The completer is stored under the repository's own lock, so code synchronized on that
        // lock sees it.
        synchronized (repository.lock) {
          repository.deinitCompleter = completer;
        }
        return "CameraRepository-deinit";
      }
      case 2: {
        DeferrableSurface surface = (DeferrableSurface) this.payload;
        // The completer is stored under the surface's lock for the same reason.
        synchronized (surface.lock) {
          surface.terminationCompleter = completer;
        }
        return "DeferrableSurface-termination(" + surface + ")";
      }
      case 3: {
        ListenableFuture future = (ListenableFuture) this.payload;
        com.bumptech.glide.c_2.Q(false, future, completer, TimeFormatter.getExecutor());
        return "nonCancellationPropagating[" + future + "]";
      }
      default: {
        ((androidx.camera.view.r_2) this.payload).j.set(completer);
        return "textureViewImpl_waitForNextFrame";
      }
    }
  }

  // ActivityResultCallback
  @Override
  public final void onActivityResult(Uri result) {
    BaseAccountFragment fragment = (BaseAccountFragment) this.payload;
    Uri uri = (Uri) result;
    KProperty[] properties = BaseAccountFragment.delegatedProperties;
    String path = uri.getPath();
    // A null or empty path starts no load task.
    if (path != null && path.length() != 0) {
      AvatarLoadTask task = new AvatarLoadTask(fragment, new PickerListener(fragment, 1));
      Uri[] uris = new Uri[] { uri };
      task.execute(uris);
    }
  }

  // Function
  @Override
  public final Object apply(Object p0) {
    // Any exception, checked ones included, leaves apply unwrapped through sneakyThrow, since
    // apply declares none.
    try {
      switch (this.tag) {
        case 8: {
          TransportBackend backend = (TransportBackend) this.payload;
          HttpRequest httpRequest = (HttpRequest) p0;
          com.bumptech.glide.c_2.j("CctTransportBackend", "Making request to: %s", httpRequest.url);
          HttpURLConnection connection = (HttpURLConnection) httpRequest.url.openConnection();
          connection.setConnectTimeout(30000);
          connection.setReadTimeout(backend.readTimeout);
          connection.setDoOutput(true);
          // Redirects are not followed. A 301, 302 or 307 goes back to the caller with its
          // Location URL.
          connection.setInstanceFollowRedirects(false);
          connection.setRequestMethod("POST");
          connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.0"));
          connection.setRequestProperty("Content-Encoding", "gzip");
          connection.setRequestProperty("Content-Type", "application/json");
          connection.setRequestProperty("Accept-Encoding", "gzip");

          String apiKey = httpRequest.apiKey;
          if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
          }

          // Closing the gzip stream writes the gzip trailer before the response code is read
          // below.
          try (OutputStream output = connection.getOutputStream();
               OutputStream gzipOutput = new GZIPOutputStream(output)) {
            backend.dataEncoder.encode(httpRequest.requestBody, new BufferedWriter(new OutputStreamWriter(gzipOutput)));
          } catch (ConnectException | UnknownHostException ex) {
            Log.e(
                com.bumptech.glide.c_2.q("CctTransportBackend"),
                "Couldn't open connection, returning with 500",
                ex
            );
            return new HttpResponse(500, null, 0L);
          } catch (EncodingException | IOException ex) {
            Log.e(
                com.bumptech.glide.c_2.q("CctTransportBackend"),
                "Couldn't encode request, returning with 400",
                ex
            );
            return new HttpResponse(400, null, 0L);
          }

          // Only failures while writing are mapped to status codes; errors from here on propagate
          // out of apply.
          int responseCode = connection.getResponseCode();
          String responseCodeMessage = StringConcat.concat("Status Code: ", responseCode);
          Log.i(com.bumptech.glide.c_2.q("CctTransportBackend"), responseCodeMessage);
          String contentType = "Content-Type: " + connection.getHeaderField("Content-Type");
          Log.i(com.bumptech.glide.c_2.q("CctTransportBackend"), contentType);
          String contentEncoding = "Content-Encoding: " + connection.getHeaderField("Content-Encoding");
          Log.i(com.bumptech.glide.c_2.q("CctTransportBackend"), contentEncoding);
          if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode == 200) {
              // The body is decompressed only when the server declares gzip. Only its
              // nextRequestWaitMillis is kept.
              try (InputStream stream = connection.getInputStream();
                   InputStream body = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                       ? new GZIPInputStream(stream)
                       : stream) {
                return new HttpResponse(
                    responseCode,
                    null,
                    LogResponse.fromJson(new BufferedReader(new InputStreamReader(body))).nextRequestWaitMillis
                );
              }
            } else {
              // Any other non-redirect status is returned with a wait of 0 and no body parsed.
              return new HttpResponse(responseCode, null, 0L);
            }
          } else {
            String location = connection.getHeaderField("Location");
            // A missing Location header makes new URL throw, and that exception propagates out of
            // apply.
            return new HttpResponse(responseCode, new URL(location), 0L);
          }
        }
        default: {
          // This case groups metadata rows by event id. Columns are read by position: 0 is the id,
          // 1 the name, 2 the value. The result is the map passed as payload; apply itself returns
          // null.
          Map map = (Map) this.payload;
          Cursor cursor = (Cursor) p0;
          Encoding encoding = SqliteEventStore.ENCODING;

          while (cursor.moveToNext()) {
            long eventId = cursor.getLong(0);
            Set metadata = (Set) map.get(eventId);
            // The first row seen for an event creates its set, and later rows for that event add
            // to it.
            if (metadata == null) {
              metadata = new HashSet();
              map.put(eventId, metadata);
            }

            String name = cursor.getString(1);
            String value = cursor.getString(2);
            metadata.add(new MetadataEntry(name, value));
          }

          return null;
        }
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // TabConfigurationStrategy
  @Override
  public final void onConfigureTab(Tab tab, int position) {
    FollowPagerFragment fragment = (FollowPagerFragment) this.payload;
    String title;
    // Positions other than 0 and 1 keep whatever text the tab already has.
    if (position != 0) {
      if (position == 1) {
        title = fragment.getString(R.string.label_follower);
        tab.setText(title);
      }
    } else {
      title = fragment.getString(R.string.label_following);
      tab.setText(title);
    }

    // Only the first tab's label is made bold. Flag 1 is View.FIND_VIEWS_WITH_TEXT and style 1 is
    // Typeface.BOLD. If no AppCompatTextView shows that text, nothing changes.
    if (position == 0) {
      ArrayList<View> views = new ArrayList<>();
      tab.view.findViewsWithText(views, tab.text, 1);
      Object first = FirstItemHelper.getOrNull(0, views);
      AppCompatTextView it = first instanceof AppCompatTextView ? (AppCompatTextView) first : null;
      if (it != null) {
        it.setTypeface(null, 1);
      }
    }
  }

  // CriticalSection
  @Override
  public final Object runBackgroundTask() {
    switch (this.tag) {
      case 9: {
        SqliteEventStore store = (SqliteEventStore) (EventStore) this.payload;
        // The cutoff is now minus the clean-up age. For example, at 1,000,000 ms with an age of
        // 600,000 ms the cutoff is 400,000 ms.
        long cutoffTimestamp = ((Clock) store.clock).getTime() - store.config.eventCleanUpAge;
        return ((Number) store.inTransaction(new StoreOperation(store, 0, cutoffTimestamp))).intValue();
      }
      case 10: {
        SqliteEventStore store = (SqliteEventStore) (MetricsStore) this.payload;
        int MAX_DROPPED_COUNT = ClientMetrics.DEFAULT_VALUE;
        ListenerSet builder = new ListenerSet(8);
        HashMap metricsMap = new HashMap();
        SQLiteDatabase db = store.getDatabase();
        // The read runs in one transaction. It is marked successful only if cursor processing
        // returns normally, and finally always ends it.
        db.beginTransaction();

        try {
          ClientMetrics metrics = (ClientMetrics) SqliteEventStore.tryWithCursor(
              db.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]),
              new androidx.camera.view.c_2(6, store, metricsMap, builder)
          );
          db.setTransactionSuccessful();
          return metrics;
        } finally {
          db.endTransaction();
        }
      }
      default: {
        WorkInitializer initializer = (WorkInitializer) this.payload;
        SqliteEventStore store = (SqliteEventStore) initializer.store;
        // Each persisted transport context is passed to the scheduler once, in the order the query
        // returns them.
        Iterable persistedEventsToFlush = (Iterable) store.inTransaction(new StoreQuery(4));
        Iterator iterator = persistedEventsToFlush.iterator();

        while (iterator.hasNext()) {
          TransportContext persistedEvent = (TransportContext) iterator.next();
          ((WorkScheduler) initializer.scheduler).schedule(persistedEvent, 1, false);
        }

        return null;
      }
    }
  }

  // SessionListener
  @Override
  public final void onNumberChanged(int value) {
    switch (this.tag) {
      case 26: {
        ListPickerDialog dialog = (ListPickerDialog) this.payload;
        dialog.selectedValue = value;
        return;
      }
      default: {
        DialogBinding binding = (DialogBinding) this.payload;
        NumberPicker picker = binding.minutePicker;
        boolean enabled;
        // Choosing 24 forces the minutes to 0 and locks the minute picker, so 24 can only pair
        // with :00. Any other value unlocks it again.
        if (value == 24) {
          picker.setValue(0);
          enabled = false;
        } else {
          enabled = true;
        }

        picker.setEnabled(enabled);
      }
    }
  }

  // androidx.fragment.app.z0_2
  @Override
  public final void e(Bundle result, String requestKey) {
    switch (this.tag) {
      default: {
        ResultCallback callback = (ResultCallback) this.payload;
        callback.invoke(requestKey, result);
        return;
      }
    }
  }

  public final boolean commitContent(androidx.appcompat.widget.q_2 inputContentInfo, int flags, Bundle opts) {
    InputContentInfo ics;
    Bundle source = opts;
    // Flag 1 is InputConnection's read-URI-grant flag. On API 25 and up, permission is requested
    // first, and a failure returns false without inserting anything.
    if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
      try {
        ((InputContentImpl) inputContentInfo.b).requestPermission();
      } catch (Exception e) {
        Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
        return false;
      }

      ics = (InputContentInfo) ((InputContentImpl) inputContentInfo.b).getInputContentInfo();
      // The caller's bundle is copied, not changed. A null bundle becomes an empty one.
      if (opts == null) {
        source = new Bundle();
      } else {
        source = new Bundle(opts);
      }

      source.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", ics);
    }

    // Below API 25, or without flag 1, the extras pass through exactly as given.
    ClipData clip = new ClipData(
        ((InputContentImpl) inputContentInfo.b).getDescription(),
        new ClipData.Item(((InputContentImpl) inputContentInfo.b).getContentUri())
    );
    ContentInfoBuilder builder = new ContentInfoBuilder(clip, 2);
    Uri linkUri = ((InputContentImpl) inputContentInfo.b).getLinkUri();
    ((BuilderCompat) builder.compat).setLinkUri(linkUri);
    ((BuilderCompat) builder.compat).setExtras(source);
    // performReceiveContent returns the part of the content the view did not take, so true means
    // the view took all of it.
    return ViewSupport.performReceiveContent((View) this.payload, ((BuilderCompat) builder.compat).build()) == null;
  }

  // com.google.android.gms.tasks.SuccessContinuation
  @Override
  public final Task then(Object p0) {
    ConfigFetchHandler.FetchResponse response = (ConfigFetchHandler.FetchResponse) this.payload;
    return ConfigFetchHandler.d(response, (ConfigContainer) p0);
  }

  // com.google.android.gms.tasks.Continuation
  @Override
  public final Object then(Task p0) throws Exception {
    switch (this.tag) {
      case 17: {
        return SessionReportingCoordinator.a((SessionReportingCoordinator) this.payload, p0);
      }
      case 18: {
        return Utils.c((CountDownLatch) this.payload, p0);
      }
      case 19: {
        return FirebaseFirestore.a((FirebaseFirestore) this.payload, p0);
      }
      case 20: {
        return Query.b((Query) this.payload, p0);
      }
      case 21: {
        return Transaction.a((Transaction) this.payload, p0);
      }
      case 23: {
        return com.google.firebase.firestore.core.Transaction.b((com.google.firebase.firestore.core.Transaction) this.payload, p0);
      }
      // This also serves tag 22 and any other tag not listed above.
      default: {
        return FirebaseRemoteConfig.h((Task) this.payload, p0);
      }
    }
  }

  /**
   * The payload comes first and the tag second, the reverse of the field order.
   */
  public TaggedDispatcher(Object payload, int tag) {
    this.tag = tag;
    this.payload = payload;
  }

  // com.google.firebase.inject.Deferred$DeferredHandler
  @Override
  public final void handle(Provider provider) {
    switch (this.tag) {
      case 15: {
        CrashlyticsNativeComponentDeferredProxy.a((CrashlyticsNativeComponentDeferredProxy) this.payload, provider);
        return;
      }
      case 16: {
        CrashlyticsNativeComponentDeferredProxy.b((String) this.payload, provider);
        return;
      }
      default: {
        FirebaseAuthCredentialsProvider.b((FirebaseAuthCredentialsProvider) this.payload, provider);
      }
    }
  }

  // Rethrows any throwable, checked ones included, without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast is erased, so the original throwable leaves unchanged. The
    // RuntimeException return type only lets callers write "throw sneakyThrow(t)" so the compiler
    // sees the statement end.
    throw (T) thrown;
  }
}
