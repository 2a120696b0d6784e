/*
 * Reacts to peer and room events from the SkyWay library for a call screen, with the integer
 * passed at construction choosing which event an instance handles. Nearly every branch reads or
 * changes state kept on the fragment: three remote slots in memberCasts, the canvases, icon and
 * camera-mute views indexed the same way, and the cameraEvents list of per-peer camera states.
 * When a remote stream arrives, the new cast goes to the UI thread and this peer sends a
 * camera-state request into the room. The addressed peer answers with its own cameraEvents list,
 * which the requester merges to set each slot's mute overlay. When a peer leaves, the members
 * after it shift one slot toward the front, and the canvases rotate to stay aligned with
 * memberCasts.
 */
package app.booking

import android.text.TextUtils
import android.util.Log
import android.view.View
import app.alarm.ResponseCallback
import app.api.ApiClient
import app.camera.CameraIconRunnable
import app.common.AppHelper
import app.context.ApiUtils
import app.dispatch.TaskRunnable
import com.google.gson.Gson
import app.observable.AppUtils
import io.skyway.Peer.Browser.Canvas
import io.skyway.Peer.Browser.MediaStream
import io.skyway.Peer.OnCallback
import io.skyway.Peer.PeerError
import io.skyway.Peer.Room
import io.skyway.Peer.RoomDataMessage
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.content.castroom.view.CallRoomFragment
import jp.co.calsazo.brabebex.model.MemberCast
import jp.co.calsazo.brabebex.model.message_room.CameraEventBeginMessage
import jp.co.calsazo.brabebex.model.message_room.CameraEventMessage
import jp.co.calsazo.brabebex.model.message_room.RoomEventMessage
import jp.co.calsazo.brabebex.support.JsonUtils
import org.json.JSONException
import org.json.JSONObject
import kotlin.jvm.internal.Ref

/**
 * The value of type fixes which branch of onCallback runs for every event this instance receives.
 * Values 0 to 9 have their own branches. Any other value falls to the last branch, which expects a
 * RoomDataMessage.
 */
class CallRoomCallback(
    val viewModel: CallRoomFragment,
    val type: Int
) : OnCallback {

    /**
     * callObject has a different runtime type in each branch: a peer ID string, a PeerError, a
     * MediaStream or a RoomDataMessage. Some branches check the type first, while the error and
     * data branches cast without checking.
     */
    override fun onCallback(callObject: Any?) {
        when (type) {
            // Peer opened
            0 -> {
                // A null ID is ignored, so myPeerId stays unset, the member widget stays as it is,
                // and no update is sent.
                if (callObject != null) {
                    Log.d(viewModel.TAG, "[On/Opened] Peer ID: $callObject")
                    val id: String = callObject.toString()
                    // myPeerId must be set before anything in the data branch compares against it.
                    // Until this runs, camera-state messages of type_object 4 are skipped there
                    // because of the myPeerId != null check.
                    viewModel.myPeerId = id
                    viewModel.memberWidget?.apply { visibility = View.VISIBLE }
                    val task = CallRoomTask(viewModel, 7)
                    val presenter = viewModel.presenter
                    // Register this peer ID with the server
                    val params: MutableMap<String, String> = LinkedHashMap()
                    params["peer_id"] = id
                    // The request runs through ApiUtils.subscribe with the presenter. Its outcome
                    // goes to ResponseCallback, which also receives the CallRoomTask built above.
                    ApiUtils.subscribe(
                            presenter,
                            AppUtils.getRestService().updateMeFromObject(params),
                            ResponseCallback(presenter, task, 5)
                    )
                }
            }

            1 -> {
                // Nothing to handle for this event.
            }

            // Peer error
            2 -> {
                // callObject must be a non-null PeerError. Anything else makes the cast throw
                // before the log call runs.
                Log.e(viewModel.TAG, "[On/Error]${callObject as PeerError}")
            }

            // Room opened
            3 -> {
                if (callObject is String) {
                    Log.d(viewModel.TAG, "RoomEventEnum.OPEN\nEnter Room: $callObject")
                    val videoButton = viewModel.camMuteButton
                    // A selected camera button means the camera is muted. For example, a selected
                    // button passes false to setCameraEnabled, and a missing button also passes
                    // false.
                    viewModel.setCameraEnabled(videoButton, videoButton != null && !videoButton.isSelected)
                    val audioButton = viewModel.micro4
                    // Audio is on only when the mic button exists and is not selected. A null
                    // button means audio track 0 starts disabled.
                    val isAudio = audioButton != null && !audioButton.isSelected
                    viewModel.mediaStream?.setEnableAudioTrack(0, isAudio)
                    audioButton?.isSelected = !isAudio
                }
            }

            // Room closed
            4 -> {
                Log.d(viewModel.TAG, "Leave Room: $callObject")

                // Each room event handler is cleared by passing null before the room reference is
                // dropped. The null check makes a repeated close event a no-op.
                if (viewModel.room != null) {
                    viewModel.room?.on(Room.RoomEventEnum.OPEN, null)
                    viewModel.room?.on(Room.RoomEventEnum.CLOSE, null)
                    viewModel.room?.on(Room.RoomEventEnum.ERROR, null)
                    viewModel.room?.on(Room.RoomEventEnum.PEER_JOIN, null)
                    viewModel.room?.on(Room.RoomEventEnum.PEER_LEAVE, null)
                    viewModel.room?.on(Room.RoomEventEnum.STREAM, null)
                    viewModel.room?.on(Room.RoomEventEnum.REMOVE_STREAM, null)
                    viewModel.room = null
                }
            }

            // Room error
            5 -> {
                // As in the peer error branch, a callObject that is not a PeerError makes this
                // cast throw.
                val error: PeerError = callObject as PeerError
                Log.e(
                        viewModel.TAG,
                        "RoomEventEnum.ERROR:$error"
                )
            }

            // Peer joined
            6 -> {
                if (callObject is String) {
                    Log.d(viewModel.TAG, "Join Room: $callObject")
                }
            }

            // Remote stream added
            7 -> {
                // Events whose object is not a MediaStream are ignored.
                if (callObject is MediaStream) {
                    val remoteStream: MediaStream = callObject
                    Log.d(
                            viewModel.TAG,
                            "RoomEventEnum.STREAM: " + "peer = " + remoteStream.peerId + ", label = " + remoteStream.label
                    )
                    // Slot 2 is the last of the three remote slots. If it is already filled, the
                    // new stream is not shown or recorded, and only the alert appears.
                    if (viewModel.memberCasts[2] != null) {
                        val activity = viewModel.contentActivity
                        val alertMessage = viewModel.getString(R.string.label_alert_room_full_in_cast)
                        AppHelper.showAlertDialogDefaults(
                                activity,
                                R.string.label_action_ok,
                                alertMessage,
                                false,
                                RoomActionCallback(viewModel, 1),
                                24
                        )
                    } else {
                        val cast = MemberCast(remoteStream.peerId, remoteStream)
                        // A peer with no entry in micStates has its audio enabled by default.
                        val isAudio =
                                viewModel.micStates[remoteStream.peerId] ?: true
                        remoteStream.setEnableAudioTrack(0, isAudio)
                        var isHost = false

                        val usersSize = viewModel.listUsers.size
                        // isHost becomes true only if the stream's peer ID matches an entry in
                        // listUsers. That user is removed, and the loop breaks right away, so
                        // indices shifted by the removal are never read.
                        for (j in 0 until usersSize) {
                            if (remoteStream.peerId == viewModel.listUsers[j].peerId) {
                                isHost = true
                                viewModel.removeUser(viewModel.listUsers[j].userId)
                                break
                            }
                        }

                        // The cast and the isHost flag go to the view's message queue instead of
                        // being applied here. If the fragment has no view, nothing is posted and
                        // the cast is not added.
                        viewModel.view?.post(
                                TaskRunnable(
                                        12,
                                        viewModel,
                                        cast,
                                        Ref.BooleanRef().apply { element = isHost }
                                )
                        )
                        // 参加者にカメラ状態を問い合わせる
                        val message = CameraEventBeginMessage(
                                viewModel.myPeerId,
                                4,
                                null,
                                1,
                                remoteStream.peerId
                        )
                        val gson = Gson()
                        val json: String = gson.toJson(message)
                        // The JSON goes to the whole room. Each receiver checks user_id_received
                        // and ignores requests not meant for it. If room is null, nothing is sent.
                        viewModel.room?.send(json)
                        Log.d(viewModel.TAG, viewModel.myPeerId + " send request to " + remoteStream.peerId + json)
                    }
                }
            }

            // Peer left
            8 -> {
                if (callObject is String) {
                    Log.d(viewModel.TAG, "$callObject leaves room")

                    // Only the first matching branch below runs. A peer ID found in no slot leaves
                    // the views unchanged, but the layout refresh and the camera-event cleanup at
                    // the end still run.
                    val peerId = callObject

                    val cast1 = viewModel.memberCasts[0]
                    val cast2 = viewModel.memberCasts[1]
                    val canvases = viewModel.streamViews
                    val cameraMuteViews = viewModel.cameraMuteViews
                    val iconUserViews = viewModel.iconUsers

                    when {
                        cast1 != null && cast1.peerId == peerId -> {
                            // The member in slot 1 moves into slot 0, so slot 0's mute overlay
                            // takes slot 1's visibility.
                            if (cameraMuteViews[1].layout.visibility == View.VISIBLE) {
                                cameraMuteViews[0].layout.visibility =
                                        View.VISIBLE
                            } else {
                                cameraMuteViews[0].layout.visibility =
                                        View.GONE
                            }

                            if (viewModel.memberCasts[1] != null) {
                                // With three members, icons and mute images shift from slot 1 to 0
                                // and from 2 to 1. Slot 2 is then hidden, and streamNullView marks
                                // the freed third place.
                                if (viewModel.memberCasts[2] != null) {
                                    iconUserViews[0].icon.setImageDrawable(
                                            iconUserViews[1].icon.drawable
                                    )
                                    cameraMuteViews[0].image.setImageDrawable(
                                            cameraMuteViews[1].image.drawable
                                    )
                                    viewModel.setIconUserState(
                                            iconUserViews[0],
                                            View.VISIBLE,
                                            iconUserViews[1].image.isSelected
                                    )

                                    iconUserViews[1].icon.setImageDrawable(
                                            iconUserViews[2].icon.drawable
                                    )
                                    cameraMuteViews[1].image.setImageDrawable(
                                            cameraMuteViews[2].image.drawable
                                    )
                                    viewModel.setIconUserState(
                                            iconUserViews[1],
                                            View.VISIBLE,
                                            iconUserViews[2].image.isSelected
                                    )

                                    viewModel.setIconUserState(iconUserViews[2], View.GONE, false)
                                    cameraMuteViews[1].layout.visibility =
                                            cameraMuteViews[2].layout.visibility
                                    cameraMuteViews[2].layout.visibility =
                                            View.GONE

                                    viewModel.streamNullView!!.visibility =
                                            View.VISIBLE
                                } else {
                                    // With two members, the remaining member's icon moves to
                                    // iconUsers[2] and icons 0 and 1 are hidden and cleared. Its
                                    // camera-mute image moves to slot 0, and mute views 0 and 3
                                    // take layoutParams4 and layoutParams5.
                                    iconUserViews[2].icon.setImageDrawable(
                                            iconUserViews[1].icon.drawable
                                    )
                                    cameraMuteViews[0].image.setImageDrawable(
                                            cameraMuteViews[1].image.drawable
                                    )
                                    viewModel.setIconUserState(
                                            iconUserViews[2],
                                            View.VISIBLE,
                                            iconUserViews[1].image.isSelected
                                    )

                                    viewModel.setIconUserState(iconUserViews[1], View.GONE, false)
                                    viewModel.setIconUserState(iconUserViews[0], View.GONE, false)
                                    iconUserViews[1].icon.setImageDrawable(null)
                                    iconUserViews[0].icon.setImageDrawable(null)
                                    cameraMuteViews[1].layout.visibility =
                                            View.GONE

                                    viewModel.streamNullView!!.visibility =
                                            View.GONE

                                    viewModel.setLayoutParams(
                                            cameraMuteViews[0].layout,
                                            viewModel.layoutParams4
                                    )
                                    viewModel.setLayoutParams(
                                            cameraMuteViews[3].layout,
                                            viewModel.layoutParams5
                                    )
                                }
                            } else {
                                // The leaving peer was the only member, so the icon, the
                                // null-stream view and mute overlay 0 are hidden. Mute view 3
                                // takes layoutParams6.
                                viewModel.setIconUserState(iconUserViews[2], View.GONE, false)
                                viewModel.streamNullView!!.visibility =
                                        View.GONE
                                cameraMuteViews[0].layout.visibility =
                                        View.GONE

                                viewModel.setLayoutParams(
                                        cameraMuteViews[3].layout,
                                        viewModel.layoutParams6
                                )
                            }

                            // The renderer is detached from canvas 0 before the stream is closed,
                            // so the canvas no longer draws a closed stream.
                            viewModel.memberCasts[0]?.stream?.removeVideoRenderer(
                                    canvases[0],
                                    0
                            )
                            viewModel.memberCasts[0]?.stream?.close()

                            // Removing and then appending null keeps three slots and shifts the
                            // others forward. For example, [A, B, C] becomes [B, C, null].
                            viewModel.memberCasts.remove(viewModel.memberCasts[0])
                            viewModel.memberCasts.add(null)

                            canvases[0]!!.requestLayout()

                            // Move the freed canvas to the last slot
                            val tmp: Canvas? = canvases[0]
                            canvases[0] = canvases[1]
                            canvases[1] = canvases[2]
                            canvases[2] = tmp
                        }
                        cast2 != null && peerId == cast2.peerId -> {
                            // Slot 2's member moves into slot 1, so slot 1's overlay takes slot
                            // 2's visibility.
                            if (cameraMuteViews[2].layout.visibility == View.VISIBLE) {
                                cameraMuteViews[1].layout.visibility =
                                        View.VISIBLE
                            } else {
                                cameraMuteViews[1].layout.visibility =
                                        View.GONE
                            }

                            // With a third member, its icon and mute image shift into slot 1. Slot
                            // 2 is hidden and cleared, and streamNullView marks the empty third
                            // place.
                            if (viewModel.memberCasts[2] != null) {
                                iconUserViews[1].icon.setImageDrawable(
                                        iconUserViews[2].icon.drawable
                                )
                                cameraMuteViews[1].image.setImageDrawable(
                                        cameraMuteViews[2].image.drawable
                                )
                                viewModel.setIconUserState(
                                        iconUserViews[1],
                                        View.VISIBLE,
                                        iconUserViews[2].image.isSelected
                                )

                                viewModel.setIconUserState(iconUserViews[2], View.GONE, false)
                                iconUserViews[2].icon.setImageDrawable(null)
                                cameraMuteViews[2].layout.visibility =
                                        View.GONE

                                viewModel.streamNullView!!.visibility =
                                        View.VISIBLE
                            } else {
                                // With slot 1 leaving and no third member, slot 0's icon is shown
                                // through iconUsers[2] and icons 0 and 1 are hidden and cleared.
                                // This matches the one-member layout used when slot 0 leaves.
                                iconUserViews[2].icon.setImageDrawable(
                                        iconUserViews[0].icon.drawable
                                )
                                viewModel.setIconUserState(
                                        iconUserViews[2],
                                        View.VISIBLE,
                                        iconUserViews[0].image.isSelected
                                )

                                viewModel.setIconUserState(iconUserViews[0], View.GONE, false)
                                viewModel.setIconUserState(iconUserViews[1], View.GONE, false)
                                iconUserViews[0].icon.setImageDrawable(null)
                                iconUserViews[1].icon.setImageDrawable(null)
                                cameraMuteViews[1].layout.visibility =
                                        View.GONE
                                cameraMuteViews[2].layout.visibility =
                                        View.GONE

                                viewModel.setLayoutParams(
                                        cameraMuteViews[0].layout,
                                        viewModel.layoutParams4
                                )

                                viewModel.setLayoutParams(
                                        cameraMuteViews[3].layout,
                                        viewModel.layoutParams5
                                )

                                viewModel.streamNullView!!.visibility =
                                        View.GONE
                            }

                            // The !! holds because this branch runs only when cast2, read from
                            // memberCasts[1], matched the leaving peer.
                            viewModel.memberCasts[1]!!.stream.removeVideoRenderer(
                                    canvases[1],
                                    0
                            )
                            viewModel.memberCasts[1]!!.stream.close()
                            // For example, [A, B, C] becomes [A, C, null]. Slot 0 is untouched.
                            viewModel.memberCasts.remove(viewModel.memberCasts[1])
                            viewModel.memberCasts.add(null)

                            if (viewModel.memberCasts[1] == null && cameraMuteViews[1].layout.visibility == View.VISIBLE) {
                                cameraMuteViews[1].layout.visibility =
                                        View.GONE
                            }
                            canvases[1]!!.requestLayout()

                            // Only canvases 1 and 2 swap, so [c0, c1, c2] becomes [c0, c2, c1] and
                            // canvas i still matches memberCasts[i].
                            val tmp: Canvas? = canvases[1]
                            canvases[1] = canvases[2]
                            canvases[2] = tmp

                        }
                        // The third slot is checked on memberCasts directly, because no local
                        // variable was taken for it.
                        viewModel.memberCasts[2] != null && peerId == viewModel.memberCasts[2]!!.peerId -> {
                            viewModel.memberCasts[2]!!.stream.removeVideoRenderer(
                                    canvases[2],
                                    0
                            )
                            viewModel.memberCasts[2]!!.stream.close()
                            // For example, [A, B, C] becomes [A, B, null]. The leaving member was
                            // already last, so no canvas rotation is needed.
                            viewModel.memberCasts.remove(viewModel.memberCasts[2])
                            viewModel.memberCasts.add(null)

                            viewModel.setIconUserState(iconUserViews[2], View.GONE, false)
                            iconUserViews[2].icon.setImageDrawable(null)
                            canvases[2]!!.requestLayout()

                            cameraMuteViews[2].layout.visibility = View.GONE

                            viewModel.streamNullView!!.visibility = View.VISIBLE
                        }
                    }

                    // The layout is refreshed after every peer-left event, whether or not a slot
                    // was freed.
                    viewModel.updateStreamLayout()

                    val cameraMessages = viewModel.cameraEvents
                    val messageSize = cameraMessages.size
                    // The loop runs backward so that removeAt does not shift entries still to be
                    // checked. For example, matches at 1 and 3 in a list of four are removed at 3
                    // first, then at 1. Null entries never match because of the ?. call.
                    for (j in messageSize - 1 downTo 0) {
                        if (cameraMessages[j]?.peerId == callObject) {
                            cameraMessages.removeAt(j)
                        }
                    }
                }
            }

            // Remote stream removed
            9 -> {
                Log.d(viewModel.TAG, "RoomEventEnum.REMOVE_STREAM: $callObject")
                if (callObject is MediaStream) {
                    val remoteStream: MediaStream = callObject
                    Log.d(
                            viewModel.TAG,
                            "peer = " + remoteStream.peerId + ", label = " + remoteStream.label
                    )
                }
            }

            // Room data received
            else -> {

                // callObject must be a RoomDataMessage, or this cast throws. The payload is taken
                // as text and parsed as a CameraEventBeginMessage whatever its kind. The later
                // branches parse the same text again into their own types.
                val dataWsModel: String = (callObject as RoomDataMessage).data.toString()
                val message = JsonUtils.fromJson<CameraEventBeginMessage>(dataWsModel)

                // The pretty-printed copy is for the log only. A JSONException here affects only
                // logging, and handling goes on.
                try {
                    Log.d(
                            viewModel.TAG,
                            "Room.RoomEventEnum.DATA: " + JSONObject(dataWsModel)
                                    .toString(4)
                    )
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                // An empty payload skips all handling. For a non-empty payload, the !! below
                // requires that JsonUtils produced an object.
                if (!TextUtils.isEmpty(dataWsModel)) {
                    val appEventModelReceived = message!!.type_object
                    val casts = viewModel.memberCasts
                    val iconUserViews = viewModel.iconUsers
                    val cameraMuteViews = viewModel.cameraMuteViews
                    val cameraMessages =
                            viewModel.cameraEvents

                    // Camera status request / response addressed to this peer
                    if (appEventModelReceived == 4 && viewModel.myPeerId != null) {
                        // A camera-state message addressed to another peer goes straight to the
                        // return below. No message with type_object 4 reaches the later branches.
                        if (viewModel.myPeerId == message.user_id_received) {
                            if (message.type == 1) {
                                // The reply carries this peer's whole cameraEvents list as type 2
                                // and is addressed back to the sender.
                                val myMessage = CameraEventBeginMessage(
                                        viewModel.myPeerId,
                                        4,
                                        cameraMessages,
                                        2,
                                        message.user_id_send
                                )

                                val messageEnal = Gson().toJson(myMessage)
                                viewModel.room?.send(messageEnal)

                                Log.d(viewModel.TAG, viewModel.myPeerId + " send respond to " + message.user_id_send)
                                return
                            }
                            // A type 2 reply with an empty list changes nothing and ends at the
                            // return below.
                            if (message.type == 2 && !message.list_user_disable_camera.isEmpty()) {

                                cameraMessages.addAll(
                                        message.list_user_disable_camera
                                )

                                val cameraMessagesFinal = arrayListOf<CameraEventMessage?>()
                                // This rebuilds the list with exactly one entry per occupied cast,
                                // in cast order, keeping the first match. A cast with no entry
                                // gets a new entry whose second argument is true. For example,
                                // casts [A, B, null] and messages [B, X] give [A(true), B].
                                for (i in casts.indices) {
                                    if (casts[i] == null) {
                                        continue
                                    }

                                    var isFound = false
                                    for (j in cameraMessages.indices) {
                                        if (casts[i]!!.peerId ==
                                                cameraMessages[j]!!.peerId
                                        ) {
                                            cameraMessagesFinal.add(cameraMessages[j])
                                            isFound = true
                                            break
                                        }
                                    }

                                    if (!isFound) {
                                        cameraMessagesFinal.add(
                                                CameraEventMessage(
                                                        casts[i]!!.peerId,
                                                        true,
                                                        3
                                                )
                                        )
                                    }
                                }

                                // The list is cleared and refilled in place, so
                                // viewModel.cameraEvents keeps pointing to the merged list.
                                cameraMessages.clear()
                                cameraMessages.addAll(cameraMessagesFinal)

                                // Update the camera mute overlay for each member
                                for (i in cameraMessages.indices) {
                                    if (cameraMessages[i]!!.isCameraEnabled) {
                                        cameraMuteViews[i].layout.visibility =
                                                View.GONE
                                    } else {
                                        cameraMuteViews[i].layout.visibility =
                                                View.VISIBLE
                                        // When the camera is off, the overlay is shown and a
                                        // CameraIconRunnable for index i is posted to that
                                        // overlay's image view.
                                        cameraMuteViews[i]
                                                .image
                                                .post(
                                                        CameraIconRunnable(
                                                                i,
                                                                1,
                                                                viewModel
                                                        )
                                                )
                                    }
                                }

                                // A selected camera button marks this peer's own camera as off.
                                // The entry is appended after the overlay loop, so it touches no
                                // slot but is included in later type 2 replies.
                                if (viewModel.camMuteButton!!.isSelected) {
                                    cameraMessages.add(
                                            CameraEventMessage(
                                                    viewModel.myPeerId,
                                                    false,
                                                    3
                                            )
                                    )
                                }
                                return
                            }
                        }
                        return
                    }

                    if (message.type_object == 3) {
                        // A message with type_object 3 carries one peer's camera state. The same
                        // text is parsed again as a CameraEventMessage.
                        val muteMessage = Gson().fromJson(dataWsModel, CameraEventMessage::class.java) as CameraEventMessage

                        for (i in casts.indices) {
                            // Only a sender who occupies a slot changes the overlays or the list.
                            // A message from any other peer is dropped.
                            if (casts[i]?.peerId == muteMessage.peerId) {
                                if (!muteMessage.isCameraEnabled) {
                                    cameraMuteViews[i].layout.visibility = View.VISIBLE
                                    // If slot i's icon is hidden, the image comes from
                                    // iconUsers[2]. That is where the one-member layouts in the
                                    // peer-left branch place the remaining member's icon.
                                    cameraMuteViews[i].image.setImageDrawable(
                                            if (iconUserViews[i].icon.visibility == View.GONE) {
                                                iconUserViews[2].icon.drawable
                                            } else {
                                                iconUserViews[i].icon.drawable
                                            }
                                    )

                                    // The backward loop removes every existing entry for this peer
                                    // before one fresh entry is appended. This leaves exactly one
                                    // entry per peer, at the end of the list.
                                    for (j in cameraMessages.indices.reversed()) {
                                        if (cameraMessages[j]!!.peerId == muteMessage.peerId) {
                                            cameraMessages.remove(
                                                    cameraMessages[j]
                                            )
                                        }
                                    }
                                    cameraMessages.add(
                                            CameraEventMessage(
                                                    muteMessage.peerId,
                                                    muteMessage.isCameraEnabled,
                                                    3
                                            )
                                    )
                                } else {
                                    // A camera turned on hides the overlay. The list is updated
                                    // the same way as in the camera-off case.
                                    cameraMuteViews[i].layout.visibility = View.GONE
                                    for (j in cameraMessages.indices.reversed()) {
                                        if (cameraMessages[j]!!.peerId == muteMessage.peerId) {
                                            cameraMessages.remove(
                                                    cameraMessages[j]
                                            )
                                        }
                                    }
                                    cameraMessages.add(
                                            CameraEventMessage(
                                                    muteMessage.peerId,
                                                    muteMessage.isCameraEnabled,
                                                    3
                                            )
                                    )
                                }
                            }
                        }
                    } else {
                        // Any other type_object is read as a RoomEventMessage. Only room_event 2
                        // has an effect here, which is to call startRoomWithCallback with 0 and a
                        // CallRoomTask.
                        val data = Gson().fromJson(dataWsModel, RoomEventMessage::class.java) as RoomEventMessage
                        if (data.room_event == 2) {
                            viewModel.startRoomWithCallback(
                                    0,
                                    CallRoomTask(
                                            viewModel,
                                            4
                                    )
                            )
                        }
                    }
                }
            }
        }
    }
}
