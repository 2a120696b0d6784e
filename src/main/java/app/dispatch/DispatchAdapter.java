package app.dispatch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.Image;
import android.os.SystemClock;
import android.view.Surface;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.mlkit_vision_common.zzig;
import com.google.android.gms.internal.mlkit_vision_common.zzii;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.review.ReviewInfo;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.firestore.core.Transaction;
import com.google.firebase.firestore.core.TransactionRunner;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl;

import io.skyway.Peer.OnCallback;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import jp.co.calsazo.brabebex.content.castroom.view.CallRoomFragment;
import jp.co.calsazo.brabebex.model.UserDTO;

import org.json.JSONArray;

import app.api.ApiClient;
import app.async.CallbackFutures;
import app.barcode.CodeScanner;
import app.booking.CallRoomTask;
import app.call.CallRoomCompanion;
import app.camera.AnalysisDefaults;
import app.camera.CameraRuntime;
import app.camera.CameraStage;
import app.camera.FrameAnalysis;
import app.camera.FrameProxy;
import app.camera.ImageAnalyzer;
import app.camera.InitResolver;
import kotlin.jvm.internal.Intrinsics;
import app.common.AppHelper;
import app.completer.Completer;
import app.completer.SurfaceProvider;
import app.concurrent.ListenableFuture;
import app.detector.ScanException;
import app.dialog2.CallbackDispatcher;
import app.dialog2.MainTabsFragment;
import app.future.FailedFuture;
import app.future.ImmediateFuture;
import app.future.ResultListener;
import app.image.ScanImage;
import app.json.JsonSerializer;
import app.listeners.TaskCallbacks;
import app.logging.Logger2;
import app.metrics.DropReason;
import app.network.ClientHolder;
import app.observer.ResponseObserver;
import kotlin.reflect.KProperty;
import app.request.RequestScope;
import app.rx.RxHelper;
import fenvinex.ui.IsbnLookupListener;
import fenvinex.ui.BarcodeScanFragment;
import app.store.EventStore;
import app.support.DetectionCallable;
import app.support.TimeFormatter;
import app.surface.SurfaceClosedException;
import app.surface.SurfaceHandle;
import app.sync.FailureHandler;
import app.tasks.EventCallback;
import app.transport.ResultMapper;
import app.upload.DropRecord;
import app.upload.EventUploader;

/**
 * Each entry point casts owner and payload to the types its callback body needs, so a kind or
 * argument paired with the wrong interface fails with ClassCastException only when that callback
 * fires. Only onComplete, apply, persistEvents and analyzeImage switch on kind; the other entry
 * points ignore it.
 */
public final class DispatchAdapter implements ResultListener, ImageAnalyzer, SurfaceProvider,
        FailureHandler, ResultMapper, OnCompleteListener, Continuation, OnCallback, EventCallback {

    // Selects which callback body runs for the shared entry points.
    public final int kind;

    /**
     * Receiver of the callback body; its type depends on the entry point and kind.
     */
    public final Object owner;

    /**
     * Second captured value; its type depends on the entry point and kind.
     */
    public final Object payload;

    @Override
    public String provideSurface(Completer completer) {
        androidx.camera.view.r_2 textureView = (androidx.camera.view.r_2) owner;
        Surface surface = (Surface) payload;
        // getClass() here serves as an early null check on owner, before anything is logged.
        textureView.getClass();
        Logger2.d("TextureViewImpl", "Surface set on Preview.", null);
        textureView.g.a(surface, TimeFormatter.mainExecutor(),
                new androidx.camera.view.n_2(completer, 1));
        return "provideSurface[request=" + textureView.g + " surface=" + surface + "]";
    }

    @Override
    public void onResult(androidx.emoji2.text.r_2 result) {
        Fragment fragment = (MainTabsFragment) owner;
        com.google.android.play.core.review.b_2 reviewManager = (com.google.android.play.core.review.b_2) payload;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(reviewManager, "$reviewManager");
        Intrinsics.checkNotNullParameter(result, "it");
        if (result.j()) {
            Object value = result.h();
            Intrinsics.checkNotNullExpressionValue(value, "it.result");
            ReviewInfo reviewInfo = (ReviewInfo) value;
            androidx.fragment.app.c0_2 activity = fragment.getLifecycleActivity();
            if (activity != null) {
                reviewManager.a(activity, reviewInfo).a(new CallbackDispatcher(0));
            }
        }
    }

    @Override
    public void onComplete(Task task) {
        switch (kind) {
            case 6:
                TransactionRunner.a((TransactionRunner) owner, (Transaction) payload, task);
                return;
            default:
                TransactionRunner.b((TransactionRunner) owner, (Task) payload, task);
                return;
        }
    }

    @Override
    public ListenableFuture apply(Object input) {
        switch (kind) {
            case 0: {
                CaptureSessionBase session = (CaptureSessionBase) owner;
                List deferrableSurfaces = (List) payload;
                List surfaces = (List) input;
                session.getClass();
                Logger2.d("SyncCaptureSessionBase", "[" + session + "] getSurface...done", null);
                ImmediateFuture result;
                // The null check comes before the empty check. A null entry means that surface
                // closed, and its index picks the matching deferrable surface, so both lists must
                // be parallel. For [s0, null, s2], the exception names deferrableSurfaces.get(1).
                if (surfaces.contains(null)) {
                    SurfaceHandle closedSurface = (SurfaceHandle) deferrableSurfaces.get(surfaces.indexOf(null));
                    SurfaceClosedException exception = new SurfaceClosedException(closedSurface, "Surface closed");
                    result = new FailedFuture(exception);
                } else if (surfaces.isEmpty()) {
                    IllegalArgumentException exception = new IllegalArgumentException("Unable to open capture session without surfaces");
                    result = new FailedFuture(exception);
                } else {
                    result = com.bumptech.glide.c_2.t(surfaces);
                }
                return result;
            }
            default: {
                CameraRuntime cameraRuntime = (CameraRuntime) owner;
                Context context = (Context) payload;
                Void ignored = (Void) input;
                // The state test and the move from 1 to 2 run under one lock, so a second call
                // sees 2 and fails the check. The Void input is unused.
                synchronized (cameraRuntime.lock) {
                    com.bumptech.glide.d_2.k(cameraRuntime.initState == 1,
                            "CameraX.initInternal() should only be called once per instance");
                    cameraRuntime.initState = 2;
                    return CallbackFutures.getFuture(new InitResolver(cameraRuntime, context, 1));
                }
            }
        }
    }

    @Override
    public Object persistEvents() {
        switch (kind) {
            case 3: {
                EventUploader uploader = (EventUploader) owner;
                Iterable events = (Iterable) payload;
                EventStore eventStore = (EventStore) uploader.eventStore;
                eventStore.getClass();
                // With no events, no DELETE statement is compiled or run.
                if (events.iterator().hasNext()) {
                    String query = "DELETE FROM events WHERE _id in " + EventStore.toIdList(events);
                    eventStore.getDatabase().compileStatement(query).execute();
                }
                return null;
            }
            default: {
                EventUploader uploader = (EventUploader) owner;
                Map counts = (Map) payload;
                uploader.getClass();
                for (Map.Entry entry : (Set<Map.Entry>) counts.entrySet()) {
                    // Each map value must be an Integer; it is widened to long for the drop
                    // record. Every entry is recorded with the same reason.
                    long count = ((Integer) entry.getValue()).intValue();
                    DropReason reason = DropReason.INVALID_PAYLOD;
                    String logSource = (String) entry.getKey();
                    EventStore metricsStore = (EventStore) uploader.metricsStore;
                    metricsStore.getClass();
                    metricsStore.recordDrop(new DropRecord(logSource, count, reason));
                }
                return null;
            }
        }
    }

    public void analyzeImage(FrameProxy imageProxy) {
        // Kind 1 applies the analysis crop rect and then delegates; any other kind runs barcode
        // scanning for the fragment.
        switch (kind) {
            case 1: {
                CameraStage analysis = (FrameAnalysis) owner;
                ImageAnalyzer analyzer = (ImageAnalyzer) payload;
                AnalysisDefaults defaults = FrameAnalysis.DEFAULTS;
                Rect copy = analysis.cropRect;
                // A null crop rect leaves the frame as it arrived.
                if (copy != null) {
                    imageProxy.setCropRect(copy);
                }
                ((DispatchAdapter) analyzer).analyzeImage(imageProxy);
                return;
            }
            default: {
                BarcodeScanFragment fragment = (BarcodeScanFragment) owner;
                CodeScanner scanner = (CodeScanner) payload;
                KProperty[] properties = BarcodeScanFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(scanner, "$scanner");
                AtomicBoolean isProcessing = fragment.isProcessing;
                // Only one frame is scanned at a time. A frame that arrives while the flag is set,
                // or when the flag is null, is closed at once.
                if (isProcessing != null && isProcessing.compareAndSet(false, true)) {
                    Image mediaImage = imageProxy.getImage();
                    if (mediaImage != null) {
                        int rotationDegrees = imageProxy.imageInfo.getRotationDegrees();
                        // Taken before conversion and passed to the logging call with the frame's
                        // size and format.
                        long startTime = SystemClock.elapsedRealtime();
                        Preconditions.checkNotNull(mediaImage, "Please provide a valid image");
                        boolean validRotation;
                        // Accepts exactly 0, 90, 180 and 270; any other value fails checkArgument.
                        if (rotationDegrees != 0 && rotationDegrees != 90 && rotationDegrees != 180) {
                            if (rotationDegrees == 270) {
                                validRotation = true;
                                rotationDegrees = 270;
                            } else {
                                validRotation = false;
                            }
                        } else {
                            validRotation = true;
                        }

                        Preconditions.checkArgument(validRotation, "Invalid rotation. Only 0, 90, 180, 270 are supported currently.");
                        Preconditions.checkArgument(mediaImage.getFormat() == 256 || mediaImage.getFormat() == 35,
                                "Only JPEG and YUV_420_888 are supported now");
                        Image.Plane[] planes = mediaImage.getPlanes();
                        int imageByteSize;
                        ScanImage inputImage;
                        if (mediaImage.getFormat() == 256) {
                            // JPEG size is the raw byte count of its single plane.
                            imageByteSize = mediaImage.getPlanes()[0].getBuffer().limit();
                            Preconditions.checkArgument(mediaImage.getFormat() == 256,
                                    "Only JPEG and YUV_420_888 are supported now");
                            Image.Plane[] jpegPlanes = mediaImage.getPlanes();
                            if (jpegPlanes == null || jpegPlanes.length != 1) {
                                throw new IllegalArgumentException("Unexpected image format, JPEG should have exactly 1 image plane");
                            }

                            ByteBuffer buffer = jpegPlanes[0].getBuffer();
                            ((Buffer) buffer).rewind();
                            int remaining = buffer.remaining();
                            byte[] bytes = new byte[remaining];
                            buffer.get(bytes);
                            Bitmap uprightBitmap = BitmapFactory.decodeByteArray(bytes, 0, remaining);
                            int width = mediaImage.getWidth();
                            int height = mediaImage.getHeight();
                            if (rotationDegrees == 0) {
                                // With no rotation, the decoded bitmap is still cut to the image's
                                // reported width and height.
                                uprightBitmap = Bitmap.createBitmap(uprightBitmap, 0, 0, width, height);
                            } else {
                                Matrix matrix = new Matrix();
                                matrix.postRotate((float) rotationDegrees);
                                // The rotation is applied to the pixels, so ScanImage receives an
                                // upright bitmap and no rotation value. A 640x480 frame at 90
                                // becomes 480x640.
                                uprightBitmap = Bitmap.createBitmap(uprightBitmap, 0, 0, width, height, matrix, true);
                            }

                            inputImage = new ScanImage(uprightBitmap);
                        } else {
                            for (Image.Plane plane : planes) {
                                if (plane.getBuffer() != null) {
                                    ((Buffer) plane.getBuffer()).rewind();
                                }
                            }

                            int width = mediaImage.getWidth();
                            int height = mediaImage.getHeight();
                            // For YUV, the rotation is handed to ScanImage instead of being
                            // applied to the pixels.
                            inputImage = new ScanImage(mediaImage, width, height, rotationDegrees);
                            // Estimated as the Y plane plus half again for chroma. A 640x480 Y
                            // plane with limit 307200 gives 460800.
                            imageByteSize = mediaImage.getPlanes()[0].getBuffer().limit() * 3 / 2;
                        }

                        int format = mediaImage.getFormat();
                        int height = mediaImage.getHeight();
                        int width = mediaImage.getWidth();
                        zzii.zza(zzig.zzb("vision-common"), format, 5, startTime, height,
                                width, imageByteSize, rotationDegrees);
                        BarcodeScannerImpl scannerImpl = (BarcodeScannerImpl) scanner;
                        Task task;
                        synchronized (scannerImpl) {
                            Preconditions.checkNotNull(inputImage, "InputImage can not be null");
                            ScanException exception;
                            // A closed detector and an image under 32 pixels on either side both
                            // yield a failed Task instead of a thrown exception, so the listeners
                            // below still run.
                            if (scannerImpl.a.get()) {
                                exception = new ScanException("This detector is already closed!", 14);
                                task = Tasks.forException(exception);
                            } else if (inputImage.width >= 32 && inputImage.height >= 32) {
                                task = scannerImpl.b.c(scannerImpl.d, new DetectionCallable(scannerImpl, inputImage),
                                        scannerImpl.c.getToken());
                            } else {
                                exception = new ScanException("InputImage width and height should be at least 32!", 3);
                                task = Tasks.forException(exception);
                            }
                        }

                        // Success and failure both go to the fragment's listener, and the frame is
                        // handed to the completion listener, which runs in either case.
                        task.addOnSuccessListener(new IsbnLookupListener(fragment))
                                .addOnFailureListener(new IsbnLookupListener(fragment))
                                .addOnCompleteListener(new TaskCallbacks(imageProxy, 12));
                    }
                } else {
                    imageProxy.close();
                }

                return;
            }
        }
    }

    @Override
    public void onCallback(Object socketData) {
        // Exceptions from the JSON calls are checked; rethrow lets them leave a callback that
        // declares none.
        try {
            CallRoomFragment fragment = (CallRoomFragment) owner;
            List listUserJoin = (List) payload;
            CallRoomCompanion companion = CallRoomFragment.companion;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Intrinsics.checkNotNullParameter(listUserJoin, "$listUserJoin");
            // Any payload that is not a JSONArray is ignored.
            if (socketData instanceof JSONArray) {
                ArrayList<String> peerIds = new ArrayList<>();
                JSONArray peers = (JSONArray) socketData;
                int length = peers.length();
                for (int index = 0; index < length; index++) {
                    // Collects pool peer ids other than this client's own.
                    String peerId = peers.getString(index);
                    if (!Intrinsics.areEqual(peerId, fragment.myPeerId)) {
                        peerIds.add(peerId);
                    }
                }

                Intrinsics.checkNotNullExpressionValue(fragment.TAG, "TAG");
                Intrinsics.checkNotNullParameter("List peer in pool excluded my peer, size: " + peers.length() + ", " + socketData, "str");

                // listCalling is rebuilt from the joined users minus this client before pool
                // members are removed from it.
                ArrayList listCalling = fragment.listCalling;
                listCalling.clear();
                ArrayList otherUsers = new ArrayList<>();
                for (Object user : (Iterable) listUserJoin) {
                    if (!Intrinsics.areEqual(((UserDTO) user).getPeerId(), fragment.myPeerId)) {
                        otherUsers.add(user);
                    }
                }

                listCalling.addAll(otherUsers);
                String data = new JsonSerializer().toJson(listCalling);
                Intrinsics.checkNotNullExpressionValue(data, "gson.toJson(obj)");
                Intrinsics.checkNotNullParameter("List user without me \n" + new JSONArray(data).toString(4), "str");

                // Drop users whose peer is already in the pool, walking backwards so removal is safe.
                int i = listCalling.size() - 1;
                if (i >= 0) {
                    while (true) {
                        for (String peerId : peerIds) {
                            if (Intrinsics.areEqual(((UserDTO) listCalling.get(i)).getPeerId(), peerId)) {
                                listCalling.remove(i);
                                // Leaves only the peer loop; the outer walk still moves to the
                                // next lower index.
                                break;
                            }
                        }
                        if (--i < 0) {
                            break;
                        }
                    }
                }

                data = new JsonSerializer().toJson(listCalling);
                Intrinsics.checkNotNullExpressionValue(data, "gson.toJson(obj)");
                Intrinsics.checkNotNullParameter("list calling final \n" + new JSONArray(data).toString(4), "str");
                int idRoom = fragment.getRoomId();

                // With the list settled, the room is fetched, and the response goes to
                // CallRoomTask through the fragment's request scope.
                CallRoomTask callRoomTask = new CallRoomTask(fragment, 2);
                RequestScope requestScope = fragment.requestScope;
                requestScope.getClass();
                ApiClient client = ClientHolder.client;
                RxHelper.subscribe(requestScope, AppUtils.getRestService().getRoom(idRoom),
                        new ResponseObserver(callRoomTask, 1));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void onFailure(Exception exception) {
        // Forwards the failure, with the captured completion source and report, to the report
        // sender.
        DataTransportCrashlyticsReportSender.b((com.google.android.gms.tasks.TaskCompletionSource) owner, (com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId) payload, exception);
    }

    /**
     * Argument order is kind, owner, payload; ListenerAdapter takes kind last.
     */
    public DispatchAdapter(final int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public Object then(com.google.android.gms.tasks.Task complete) {
        ConfigFetchHandler configFetchHandler = (ConfigFetchHandler) owner;
        Date date = (Date) payload;
        return ConfigFetchHandler.c(configFetchHandler, date, complete);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so any Throwable passes through unchanged. The RuntimeException
        // return type only lets callers write "throw rethrow(x)"; the method never returns.
        throw (T) thrown;
    }
}
