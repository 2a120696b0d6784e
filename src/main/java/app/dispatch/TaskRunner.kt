package app.dispatch

import android.app.Activity
import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Context
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.hardware.camera2.TotalCaptureResult
import android.text.Editable
import android.util.Log
import android.view.Surface
import android.widget.EditText
import android.widget.LinearLayout

import androidx.camera.view.PreviewView

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.firestore.auth.User
import com.google.firebase.firestore.core.ActivityScope
import com.google.firebase.firestore.core.FirestoreClient
import com.google.firebase.perf.config.DeviceCacheManager

import jp.co.calsazo.brabebex.model.AchievementDTO
import jp.co.calsazo.brabebex.model.home.BattleAchievementBlockDTO
import jp.co.calsazo.brabebex.model.home.HomeBlockDTO

import app.api.ApiClient
import app.async.FutureAdapter
import app.binding.RadioFormBinding
import app.binding.TimeChartBinding
import jp.co.calsazo.brabebex.databinding.DialogQuickShareProgressBinding
import app.camera.CaptureCallback
import app.camera.CaptureConfig
import app.data.DeferrableSurface
import app.camera.PreviewConfig
import app.camera.ReleaseTracker
import app.camera.TrackedCamera
import app.camera.ValueConsumer
import app.capture.CaptureFailure
import app.chart.PieChartView
import app.executors.CameraExecutors
import app.futures.Completer
import app.home2.HomeFragment
import app.logging.Logger2
import app.publicprofile.PublicProfileFragment
import app.publicprofile.PublicProfileListAction
import app.context.ApiUtils as RequestRunner
import app.result.CaptureResultInfo
import app.search.SearchResultHandler
import app.state.StateValue
import app.strictmode.PolicyViolation
import androidx.camera.core.impl.utils.Threads
import app.usecase.CameraEvent
import app.usecase.CaptureUseCase
import app.usecase.PreviewUseCase
import androidx.camera.core.Preview.SurfaceProvider
import androidx.camera.core.SurfaceRequest
import app.usecase.UseCaseErrorListener

/**
 * Runs one of several deferred actions, selected by [kind], on the two captured values.
 */
class TaskRunner(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Runnable {

    /**
     * Callback-first overload: the callback is stored as second and the value as first, which is
     * the layout kinds 1 and 2 cast against.
     */
    constructor(callback: CaptureCallback, value: Any?, kind: Int) : this(kind, value, callback)

    /**
     * Each branch casts first and second to the types its kind expects. A pairing that does not
     * match throws ClassCastException when run.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val fragment = first as BaseFragment
                val callback = second as CaptureCallback
                val registry = fragment.callbackRegistry
                (registry.callbackSet as MutableSet<Any?>).remove(callback)
                (registry.callbackMap as MutableMap<Any?, Any?>).remove(callback)
            }
            1 -> (second as CaptureCallback).onCaptureFailed(first as CaptureFailure)
            2 -> (second as CaptureCallback).onCaptureCompleted(first as CaptureResultInfo)
            3 -> {
                val dispatcher = first as CaptureResultDispatcher
                val result = second as TotalCaptureResult
                // Listeners that return true are collected and removed after the loop, because
                // removing from the set while iterating it would invalidate the iterator.
                val set = HashSet<CaptureResultListener>()
                val listeners = dispatcher.resultListeners as MutableSet<CaptureResultListener>
                for (listener in listeners) {
                    if (listener.onCaptureResult(result)) {
                        set.add(listener)
                    }
                }
                // When no listener returned true, the listener set is left untouched.
                if (!set.isEmpty()) {
                    listeners.removeAll(set)
                }
            }
            4 -> {
                val listener = first as UseCaseErrorListener
                val useCaseKind = listener.useCaseKind
                val resolution = listener.resolution
                val cameraId = listener.cameraId
                val config = listener.config
                val useCase = listener.useCase

                // A useCaseKind of 0 takes the capture path, and every other value is treated as
                // preview.
                when (useCaseKind) {
                    0 -> {
                        val captureUseCase = useCase as CaptureUseCase
                        val captureConfig = config as CaptureConfig
                        // The capture path must run on the main thread, and this is checked before
                        // any surface is closed.
                        Threads.checkMainThread()
                        // The previous surface is closed and the field cleared before rebuilding,
                        // so the new pipeline never picks up the old surface.
                        val surface = captureUseCase.deferrableSurface
                        if (surface != null) {
                            surface.close()
                            captureUseCase.deferrableSurface = null
                        }
                        captureUseCase.processor.reset()
                        // The pipeline is rebuilt only while the use case is still bound to a
                        // camera and that camera matches cameraId. Otherwise only the cleanup
                        // above takes effect.
                        if (captureUseCase.getCamera() != null && cameraId == captureUseCase.getCameraId()) {
                            val pipeline = captureUseCase.createPipeline(cameraId, captureConfig, resolution)
                            captureUseCase.sessionConfig = pipeline.build()
                            captureUseCase.updateSessionConfig()
                        }
                    }
                    else -> {
                        val previewUseCase = useCase as PreviewUseCase
                        val previewConfig = config as PreviewConfig
                        if (previewUseCase.getCamera() != null && cameraId == previewUseCase.getCameraId()) {
                            val pipeline = previewUseCase.createPipeline(cameraId, previewConfig, resolution)
                            previewUseCase.sessionConfig = pipeline.build()
                            previewUseCase.updateSessionConfig()
                        }
                    }
                }
            }
            5 -> {
                val surface = first as Surface
                val surfaceTexture = second as SurfaceTexture
                // The Surface is released before the SurfaceTexture it draws into.
                surface.release()
                surfaceTexture.release()
            }
            6 -> {
                val session = first as CameraSession
                val completer = second as Completer

                // The release future is created once and then reused, so repeated release calls
                // share it. In state 8 a different future is used in place of a ReleaseResolver.
                if (session.releaseFuture == null) {
                    session.releaseFuture = if (session.state != 8) {
                        FutureAdapter.getFuture(ReleaseResolver(session, 1))
                    } else {
                        com.bumptech.glide.c_2.t(null)
                    }
                }

                val releaseFuture = session.releaseFuture

                // Every handled branch sets state 7 before any close step runs.
                when (EventLoopScheduler.indexOf(session.state)) {
                    0, 1 -> {
                        com.bumptech.glide.d_2.k(session.cameraDevice == null, null)
                        session.setState(7)
                        com.bumptech.glide.d_2.k(session.isIdle(), null)
                        session.finishClose()
                    }
                    2, 4, 5, 6 -> {
                        // finishClose runs here only if a pending retry was actually cancelled.
                        val cancelled = session.retryHandler.cancelRetry()
                        session.setState(7)
                        if (cancelled) {
                            com.bumptech.glide.d_2.k(session.isIdle(), null)
                            session.finishClose()
                        }
                    }
                    3 -> {
                        session.setState(7)
                        session.closeCamera()
                    }
                    else -> {
                        // In any other state the session is left unchanged and the call is only
                        // logged.
                        session.debugLog("release() ignored due to being in state: " + EventLoopScheduler.nameOf(session.state), null)
                    }
                }

                com.bumptech.glide.c_2.Q(true, releaseFuture, completer, CameraExecutors.directExecutor())
            }
            7 -> run {
                val state = first as StateValue
                val consumer = second as ValueConsumer
                consumer.accept(state)
            }
            8 -> {
                val event = first as CameraEvent
                val consumer = second as ValueConsumer
                consumer.accept(event)
            }
            9 -> {
                val provider = first as SurfaceProvider
                val request = second as SurfaceRequest
                (provider as androidx.appcompat.widget.q_2).k(request)
            }
            10 -> {
                val tracker = first as ReleaseTracker
                val camera = second as TrackedCamera
                // The removal, the empty check and the clearing of the completer all happen under
                // one lock. Other holders of the lock therefore see them together.
                synchronized(tracker.lock) {
                    (tracker.pending as MutableSet<Any?>).remove(camera)
                    // Once the last pending camera is removed, the completer is completed with
                    // null, and both it and its future are cleared.
                    if ((tracker.pending as MutableSet<Any?>).isEmpty()) {
                        (tracker.releaseCompleter as Completer).set(null)
                        tracker.releaseCompleter = null
                        tracker.releaseFuture = null
                    }
                }
            }
            11 -> {
                checkSurfaceTermination()
            }
            12 -> {
                val provider = first as androidx.appcompat.widget.q_2
                val request = second as SurfaceRequest
                (provider.b as PreviewView).m0.k(request)
            }
            13 -> {
                val implementation = first as androidx.camera.view.p_2
                val request = second as SurfaceRequest
                val surfaceCallback = implementation.e
                surfaceCallback.a()
                surfaceCallback.b = request
                val resolution = request.resolution
                surfaceCallback.a = resolution
                surfaceCallback.d = false
                // If b() returns false, a new surface is awaited, and the holder is sized to the
                // requested resolution in the meantime.
                if (!surfaceCallback.b()) {
                    Logger2.debug("SurfaceViewImpl", "Wait for new Surface creation.", null)
                    surfaceCallback.X.d.getHolder().setFixedSize(resolution.getWidth(), resolution.getHeight())
                }
            }
            14 -> {
                val implementation = first as androidx.camera.view.r_2
                val request = second as SurfaceRequest
                val current = implementation.g
                // This is an identity check: the stored request is cleared only when it is this
                // exact request, so a newer request is kept.
                if (current != null && current === request) {
                    implementation.g = null
                    implementation.f = null
                }
                val pending = implementation.k
                if (pending != null) {
                    pending.a()
                    implementation.k = null
                }
            }
            15 -> {
                val target = first as com.bumptech.glide.c_2
                val typeface = second as Typeface
                target.H(typeface)
            }
            17 -> run {
                val fragmentName = first as String
                val violation = second as PolicyViolation
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + fragmentName, violation)
                // The violation is logged and then rethrown, so this kind always ends in an
                // exception.
                throw violation
            }
            18 -> {
                val service: JobService = first as JobInfoSchedulerService
                val params = second as JobParameters
                // Passing false to jobFinished asks the scheduler not to reschedule the job.
                service.jobFinished(params, false)
            }
            19 -> ActivityScope.a(first as Activity, second as Runnable)
            20 -> ActivityScope.b(first as androidx.fragment.app.c0_2, second as Runnable)
            21 -> run {
                val client = first as FirestoreClient
                val source = second as TaskCompletionSource<*>
                FirestoreClient.l(client, source)
            }
            22 -> run {
                val client = first as FirestoreClient
                val user = second as User
                FirestoreClient.f(client, user)
            }
            23 -> run {
                val client = first as FirestoreClient
                val list = second as List<*>
                FirestoreClient.j(client, list)
            }
            24 -> {
                val manager = first as DeviceCacheManager
                val context = second as Context
                DeviceCacheManager.a(manager, context)
            }
            25 -> {
                val fragment = first as HomeFragment
                val achievements = second as AchievementDTO
                val blocks = fragment.blocks
                val size = blocks.size
                var index = 0
                var found = -1
                while (index < size) {
                    val blockDto = blocks[index] as HomeBlockDTO
                    // block type 9 is the battle achievement block
                    if (blockDto.getBlockType() == 9) {
                        found = index
                        break
                    }
                    index++
                }
                // With no type 9 block present, nothing is updated.
                if (found == -1) return
                val battleBlock = blocks[found] as BattleAchievementBlockDTO
                battleBlock.setAchievements(achievements)
                // Only the changed position is refreshed, not the whole list.
                fragment.adapter.notifyItemChanged(found)
            }
            26 -> {
                val binding = first as TimeChartBinding
                val chart = second as PieChartView
                val container = binding.pieChartLayout
                val linearLayout = container as LinearLayout
                // Each side gets one sixth of the current width as padding, e.g. a width of 600
                // gives 100 px left and right. Before layout the width is 0, so there is no
                // padding.
                linearLayout.setPadding(
                    (linearLayout.width / 6) as Int,
                    0,
                    (linearLayout.width / 6),
                    0
                )
                linearLayout.addView(chart)
                // The new chart is added first. If an earlier child exists, the one at index 0 is
                // then removed, so with one prior chart only the newest remains.
                if (linearLayout.childCount != 1) {
                    linearLayout.removeViewAt(0)
                }
            }
            27 -> {
                val binding = first as DialogQuickShareProgressBinding
                val chart = second as PieChartView
                val container = binding.layoutPieChart
                // Each side gets one eighth of the width as padding, e.g. a width of 800 gives 100
                // px per side. No earlier chart is removed here.
                container.setPadding(container.width / 8, 0, container.width / 8, 0)
                container.addView(chart)
            }
            28 -> {
                val text = first as Editable
                val fragment = second as PublicProfileFragment
                // Blank input sends no request. The keyword sent is the field text as it stands,
                // not the trimmed text.
                if (text.trim().length > 0) {
                    val viewModel = fragment.viewModel
                    val keyword = fragment.requireBinding().keywordInput.text.toString()
                    val action = PublicProfileListAction(fragment, 1)
                    RequestRunner.subscribe(
                        viewModel,
                        AppUtils.getRestService().searchClubs(keyword),
                        SearchResultHandler(viewModel, action, 1)
                    )
                }
            }
            else -> run {
                val binding = first as RadioFormBinding
                val input = second as EditText
                val top = input.getTop()
                // getTop is measured relative to the input's parent, and that value is used as the
                // scroll offset.
                binding.scrollJoinUs.scrollTo(0, top)
            }
        }
    }

    /**
     * Used by kind 11, where first is the DeferrableSurface and second a stack trace string.
     */
    private fun checkSurfaceTermination() {
        val surface = first as DeferrableSurface
        val stackTrace = second as String
        try {
            // This blocks until the termination future completes. Only on success is the active
            // count decremented.
            surface.terminationFuture.get()
            surface.logCounts(DeferrableSurface.activeCount.decrementAndGet(), DeferrableSurface.totalCount.get(), "Surface terminated")
        } catch (e: Exception) {
            // A failed termination is logged with the stored stack trace and rethrown as
            // IllegalArgumentException with the cause. The closed flag and useCount are read under
            // surface.lock so they match each other.
            Logger2.error("DeferrableSurface", "Unexpected surface termination for $surface\nStack Trace:\n$stackTrace", null)
            synchronized(surface.lock) {
                throw IllegalArgumentException(
                    String.format(
                        "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                        surface, surface.closed, surface.useCount
                    ),
                    e
                )
            }
        }
    }
}
