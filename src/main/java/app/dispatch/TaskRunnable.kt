package app.dispatch

import android.content.Context
import android.text.Editable
import android.view.View
import app.api.ApiClient
import app.binding.RadioFormBinding
import app.common.Callback
import app.common.CallDelegate
import app.common.ExecutorCallback
import app.common.Response
import app.data.DataObserver
import app.emoji.EmojiInitializer
import app.context.ApiUtils
import app.profile2.PrefectureObserver
import app.publicprofile.SchoolNameSettingFragment
import com.google.android.gms.common.util.BiConsumer
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.LoadBundleTask
import com.google.firebase.firestore.bundle.BundleReader
import com.google.firebase.firestore.core.AsyncEventListener
import com.google.firebase.firestore.core.FirestoreClient
import com.google.firebase.firestore.util.AsyncQueue
import com.google.firebase.perf.transport.TransportManager
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.GaugeMetric
import com.google.firebase.perf.v1.NetworkRequestMetric
import com.google.firebase.perf.v1.TraceMetric
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler
import java.io.IOException
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.Semaphore
import java.util.concurrent.ThreadPoolExecutor
import jp.co.calsazo.brabebex.content.castroom.view.CallRoomFragment
import jp.co.calsazo.brabebex.model.MemberCast
import kotlin.jvm.internal.Ref
import org.webrtc.EglBase
import org.webrtc.EglRenderer
import org.webrtc.VideoFileRenderer
import org.webrtc.VideoFrame

/** Runs one of several deferred tasks, selected by [source]. */
@Suppress("UNCHECKED_CAST")
class TaskRunnable(
    val source: Int, val reference: Any?, val argument: Any?, val destination: Any?
) : Runnable {
    /**
     * Each source expects fixed types for reference, argument and destination; a wrong combination
     * throws ClassCastException only here, when run. Sources outside 0 to 17 take the failure
     * branch at the end.
     */
    override fun run() {
        when (source) {
            0 -> {
                val fragment = reference as BaseFragment
                val executor = argument as Executor
                val listener = destination as DataObserver
                // The listener goes into both the set and the map under the same key, so every
                // observer in the set also has an executor entry.
                val registry = fragment.observerRegistry
                (registry.observers as MutableSet<DataObserver>).add(listener)
                (registry.executors as MutableMap<DataObserver, Executor>).put(listener, executor)
            }
            1 -> {
                val emojiCompatInitializer = reference as EmojiInitializer
                val initCompletionListener = argument as com.bumptech.glide.c_2
                val threadPoolExecutor = destination as ThreadPoolExecutor
                // Any failure, including a device without the font provider, is passed to the
                // listener and the pool is shut down so it takes no further tasks.
                try {
                    val config = com.bumptech.glide.d_2.n(emojiCompatInitializer.context as Context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val metadataLoader = config.a as androidx.emoji2.text.t_2
                    // Stored while holding the monitor of d, before loading is started on the next
                    // line.
                    synchronized(metadataLoader.d) { metadataLoader.Y = threadPoolExecutor }
                    config.a.a(androidx.emoji2.text.m_2(initCompletionListener, threadPoolExecutor))
                } catch (th: Throwable) {
                    initCompletionListener.F(th)
                    threadPoolExecutor.shutdown()
                }
            }
            2 -> {
                val asyncEventListener = reference as AsyncEventListener<*>
                val firebaseFirestoreException = destination as FirebaseFirestoreException
                // argument is passed untyped; only the exception is cast.
                AsyncEventListener.a(asyncEventListener, argument, firebaseFirestoreException)
            }
            // Sources 3 to 11 and 14 to 16 only forward their three values, in the same order, to
            // static helpers.
            3 -> FirestoreClient.k(reference as FirestoreClient, argument as BundleReader, destination as LoadBundleTask)
            4 -> FirestoreClient.d(reference as FirestoreClient, argument as String, destination as TaskCompletionSource<*>)
            5 -> FirestoreClient.g(reference as FirestoreClient, argument as List<*>, destination as TaskCompletionSource<*>)
            6 -> AsyncQueue.e(reference as Callable<*>, argument as Executor, destination as TaskCompletionSource<*>)
            7 -> AsyncQueue.g(reference as Runnable, argument as Array<Throwable?>, destination as Semaphore)
            8 -> TransportManager.f(
                reference as TransportManager,
                argument as TraceMetric,
                destination as ApplicationProcessState
            )
            9 -> TransportManager.e(
                reference as TransportManager,
                argument as NetworkRequestMetric,
                destination as ApplicationProcessState
            )
            10 -> TransportManager.a(
                reference as TransportManager,
                argument as GaugeMetric,
                destination as ApplicationProcessState
            )
            11 -> ConfigGetParameterHandler.a(
                reference as BiConsumer<String, ConfigContainer>,
                argument as String,
                destination as ConfigContainer
            )
            // Slots are taken in order 0, 1, 2; when all three hold a member, nothing happens.
            12 -> {
                val castroomFragment = reference as CallRoomFragment
                val memberCast = argument as MemberCast
                val isKnownMember = destination as Ref.BooleanRef
                // Put the member into the first free remote video slot
                if (castroomFragment.arrayRemoteVideo[0] == null) {
                    castroomFragment.arrayRemoteVideo[0] = memberCast
                    memberCast.stream.addVideoRenderer(castroomFragment.arrayViewVideoCall[0], 0)
                    castroomFragment.arrayViewVideoCall[0]?.visibility = View.VISIBLE
                    CallRoomFragment.applyLayout(castroomFragment.arrayViewVideoCall[0], castroomFragment.lp1)
                    castroomFragment.thumbnails?.layoutParams = castroomFragment.lp2
                    castroomFragment.arrayViewVideoCall[1]?.visibility = View.GONE
                    castroomFragment.arrayViewVideoCall[2]?.visibility = View.GONE
                    CallRoomFragment.setIconVisibility(castroomFragment.listImageIconUser[0], View.GONE, false)
                    CallRoomFragment.setIconVisibility(castroomFragment.listImageIconUser[1], View.GONE, false)
                    // A peer with no entry in mMuteStatuses counts as true, so false is passed.
                    CallRoomFragment.setIconVisibility(castroomFragment.listImageIconUser[2], View.VISIBLE, !(castroomFragment.mMuteStatuses.get(memberCast.peerId) ?: true))
                    CallRoomFragment.applyLayout(castroomFragment.arrayViewCameraMute[0].layout, castroomFragment.lp1)
                    CallRoomFragment.applyLayout(castroomFragment.arrayViewCameraMute[3].layout, castroomFragment.lp2)
                    // A known member gets showLocalIcon with the MemberCast; otherwise
                    // showRemoteIcon receives only the peerId.
                    if (!isKnownMember.element) {
                        castroomFragment.showRemoteIcon(castroomFragment.listImageIconUser[2].icon, memberCast.peerId)
                    } else {
                        castroomFragment.showLocalIcon(memberCast, castroomFragment.listImageIconUser[2].icon)
                    }
                    castroomFragment.stubMember?.visibility = View.GONE
                } else if (castroomFragment.arrayRemoteVideo[1] == null) {
                    castroomFragment.arrayRemoteVideo[1] = memberCast
                    memberCast.stream.addVideoRenderer(castroomFragment.arrayViewVideoCall[1], 0)
                    // Unlike the first branch, these views and stubMember must be non-null here or
                    // this throws.
                    castroomFragment.arrayViewVideoCall[1]!!.visibility = View.VISIBLE
                    castroomFragment.arrayViewVideoCall[2]!!.visibility = View.VISIBLE
                    CallRoomFragment.applyLayout(castroomFragment.arrayViewVideoCall[0], castroomFragment.lp3)
                    CallRoomFragment.applyLayout(castroomFragment.arrayViewVideoCall[1], castroomFragment.lp4)
                    CallRoomFragment.applyLayout(castroomFragment.arrayViewVideoCall[2], castroomFragment.lp5)
                    CallRoomFragment.applyLayout(castroomFragment.thumbnails, castroomFragment.lp6)
                    CallRoomFragment.applyLayout(castroomFragment.arrayViewCameraMute[0].layout, castroomFragment.lp3)
                    CallRoomFragment.applyLayout(castroomFragment.arrayViewCameraMute[1].layout, castroomFragment.lp4)
                    CallRoomFragment.applyLayout(castroomFragment.arrayViewCameraMute[2].layout, castroomFragment.lp5)
                    CallRoomFragment.applyLayout(castroomFragment.arrayViewCameraMute[3].layout, castroomFragment.lp6)

                    //if icon image avalable
                    castroomFragment.listImageIconUser[2].icon.drawable?.let {
                        castroomFragment.listImageIconUser[0].icon.setImageDrawable(it)
                        castroomFragment.listImageIconUser[2].icon.setImageDrawable(null)
                    }
                    CallRoomFragment.setIconVisibility(castroomFragment.listImageIconUser[0], View.VISIBLE, castroomFragment.listImageIconUser[2].image.isSelected)
                    CallRoomFragment.setIconVisibility(castroomFragment.listImageIconUser[1], View.VISIBLE, !(castroomFragment.mMuteStatuses.get(memberCast.peerId) ?: true))
                    CallRoomFragment.setIconVisibility(castroomFragment.listImageIconUser[2], View.GONE, false)
                    if (!isKnownMember.element) {
                        castroomFragment.showRemoteIcon(castroomFragment.listImageIconUser[1].icon, memberCast.peerId)
                    } else {
                        castroomFragment.showLocalIcon(memberCast, castroomFragment.listImageIconUser[1].icon)
                    }
                    castroomFragment.stubMember!!.visibility = View.VISIBLE
                } else if (castroomFragment.arrayRemoteVideo[2] == null) {
                    castroomFragment.arrayRemoteVideo[2] = memberCast
                    memberCast.stream.addVideoRenderer(castroomFragment.arrayViewVideoCall[2], 0)
                    CallRoomFragment.setIconVisibility(castroomFragment.listImageIconUser[2], View.VISIBLE, !(castroomFragment.mMuteStatuses.get(memberCast.peerId) ?: true))
                    if (!isKnownMember.element) {
                        castroomFragment.showRemoteIcon(castroomFragment.listImageIconUser[2].icon, memberCast.peerId)
                    } else {
                        castroomFragment.showLocalIcon(memberCast, castroomFragment.listImageIconUser[2].icon)
                    }
                    castroomFragment.stubMember!!.visibility = View.GONE
                }
            }
            13 -> {
                val memberContacts: Editable = reference as Editable
                val pref: RadioFormBinding = (argument as RadioFormBinding)
                val cves: SchoolNameSettingFragment = destination as SchoolNameSettingFragment

                // Nothing is sent when the trimmed reference text is empty or secondText is empty.
                val searchProvKeyword = memberContacts.trim()
                if (searchProvKeyword.length > 0) {
                    val provRegionText = pref.secondText
                    val regionText = provRegionText.text
                    if (!(regionText == null || regionText.length == 0)) {
                        // secondText must hold a decimal integer; other text throws
                        // NumberFormatException here.
                        val regionId =
                            Integer.parseInt(provRegionText.text.toString())
                        val inputText = pref.inputText
                        // The keyword sent is inputText as typed, untrimmed; reference only gates
                        // the request.
                        val prefKeyword = inputText.text.toString()
                        // The first radio selects category 3, any other state 4.
                        val schoolCategory = if (pref.firstRadio.isChecked) 3 else 4
                        val presenter = cves.schoolPresenter
                        ApiUtils.subscribe(
                            presenter,
                            AppUtils.getRestService().getSchools(regionId, prefKeyword, schoolCategory),
                            PrefectureObserver(presenter, 1)
                        )
                        inputText.text.toString()
                    }
                }
            }
            14 -> EglRenderer.c(
                reference as EglRenderer,
                argument as CountDownLatch,
                destination as EglRenderer.FrameListener
            )
            15 -> EglRenderer.f(reference as EglRenderer, argument as EglBase.Context, destination as IntArray)
            16 -> VideoFileRenderer.d(
                reference as VideoFileRenderer,
                argument as VideoFrame.I420Buffer,
                destination as VideoFrame
            )
            17 -> {
                val forwarder = reference as ExecutorCallback
                val callback = argument as Callback
                val response = destination as Response
                val call = forwarder.call as CallDelegate
                // Deliver the response unless the call was canceled meanwhile
                if (call.delegate.isCanceled()) {
                    callback.onFailure(call, IOException("Canceled"))
                } else {
                    callback.onResponse(call, response)
                }
            }
            else -> {
                val forwarder = reference as ExecutorCallback
                val callback = argument as Callback
                val throwable = destination as Throwable
                callback.onFailure(forwarder.call as CallDelegate, throwable)
            }
        }
    }
}
