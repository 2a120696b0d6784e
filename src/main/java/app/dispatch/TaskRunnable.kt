/*
 * Runs one deferred action picked by the integer source, handing it three untyped slots that each
 * case casts to its own types, so a caller must pair each code with matching objects or the cast
 * throws ClassCastException. Code 12 places a newly arrived call member into the first free of
 * three remote video slots on a CallRoomFragment and rearranges the views for one, two or three
 * remote members. Code 13 checks the school search form and, when it is filled in, starts a school
 * lookup through the fragment's presenter. Codes 14 to 16 forward their slots to static renderer
 * helpers.
 */
package app.dispatch

import android.text.Editable
import android.view.View
import app.binding.RadioFormBinding
import app.context.ApiUtils
import app.observable.AppUtils
import app.profile2.PrefectureObserver
import app.publicprofile.SchoolNameSettingFragment
import java.util.concurrent.CountDownLatch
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
    override fun run() {
        when (source) {
            0 -> {}
            1 -> {}
            2 -> {}
            3 -> {}
            4 -> {}
            5 -> {}
            6 -> {}
            7 -> {}
            8 -> {}
            9 -> {}
            10 -> {}
            11 -> {}
            12 -> {
                val castroomFragment = reference as CallRoomFragment
                val memberCast = argument as MemberCast
                // The BooleanRef picks how the member's icon is filled: false loads it by peerId,
                // true assigns it from the MemberCast itself.
                val isKnownMember = destination as Ref.BooleanRef
                // Put the member into the first free remote video slot
                if (castroomFragment.memberCasts[0] == null) {
                    // One remote member: the slot 0 video takes layoutParams1 and streamView4
                    // takes layoutParams2, the other two videos are hidden, and this member's mic
                    // icon goes in icon slot 2 rather than 0.
                    castroomFragment.memberCasts[0] = memberCast
                    memberCast.stream.addVideoRenderer(castroomFragment.streamViews[0], 0)
                    castroomFragment.streamViews[0]?.visibility = View.VISIBLE
                    castroomFragment.setLayoutParams(castroomFragment.streamViews[0], castroomFragment.layoutParams1)
                    castroomFragment.streamView4?.layoutParams = castroomFragment.layoutParams2
                    castroomFragment.streamViews[1]?.visibility = View.GONE
                    castroomFragment.streamViews[2]?.visibility = View.GONE
                    castroomFragment.setIconUserState(castroomFragment.iconUsers[0], View.GONE, false)
                    castroomFragment.setIconUserState(castroomFragment.iconUsers[1], View.GONE, false)
                    // The flag passed is the negation of micStates for this peer, with a missing
                    // entry read as true, so a stored false gives true and an absent peer gives
                    // false.
                    castroomFragment.setIconUserState(castroomFragment.iconUsers[2], View.VISIBLE, !(castroomFragment.micStates.get(memberCast.peerId) ?: true))
                    castroomFragment.setLayoutParams(castroomFragment.cameraMuteViews[0].layout, castroomFragment.layoutParams1)
                    castroomFragment.setLayoutParams(castroomFragment.cameraMuteViews[3].layout, castroomFragment.layoutParams2)
                    if (!isKnownMember.element) {
                        castroomFragment.loadPeerIcon(castroomFragment.iconUsers[2].icon, memberCast.peerId)
                    } else {
                        castroomFragment.assignUserIcon(memberCast, castroomFragment.iconUsers[2].icon)
                    }
                    castroomFragment.memberWidget?.visibility = View.GONE
                } else if (castroomFragment.memberCasts[1] == null) {
                    // Second remote member: all three video views become visible, and
                    // layoutParams3 to layoutParams6 replace the one-member layout for the videos
                    // and their camera mute overlays.
                    castroomFragment.memberCasts[1] = memberCast
                    memberCast.stream.addVideoRenderer(castroomFragment.streamViews[1], 0)
                    // These use !!, so a missing view throws NullPointerException here, unlike the
                    // ?. calls in the one-member branch.
                    castroomFragment.streamViews[1]!!.visibility = View.VISIBLE
                    castroomFragment.streamViews[2]!!.visibility = View.VISIBLE
                    castroomFragment.setLayoutParams(castroomFragment.streamViews[0], castroomFragment.layoutParams3)
                    castroomFragment.setLayoutParams(castroomFragment.streamViews[1], castroomFragment.layoutParams4)
                    castroomFragment.setLayoutParams(castroomFragment.streamViews[2], castroomFragment.layoutParams5)
                    castroomFragment.setLayoutParams(castroomFragment.streamView4, castroomFragment.layoutParams6)
                    castroomFragment.setLayoutParams(castroomFragment.cameraMuteViews[0].layout, castroomFragment.layoutParams3)
                    castroomFragment.setLayoutParams(castroomFragment.cameraMuteViews[1].layout, castroomFragment.layoutParams4)
                    castroomFragment.setLayoutParams(castroomFragment.cameraMuteViews[2].layout, castroomFragment.layoutParams5)
                    castroomFragment.setLayoutParams(castroomFragment.cameraMuteViews[3].layout, castroomFragment.layoutParams6)

                    //if icon image avalable
                    castroomFragment.iconUsers[2].icon.drawable?.let {
                        castroomFragment.iconUsers[0].icon.setImageDrawable(it)
                        castroomFragment.iconUsers[2].icon.setImageDrawable(null)
                    }
                    // Icon slot 0 takes over the first member's selected state from icon slot 2,
                    // read here before slot 2 is set to GONE with false just below.
                    castroomFragment.setIconUserState(castroomFragment.iconUsers[0], View.VISIBLE, castroomFragment.iconUsers[2].image.isSelected)
                    castroomFragment.setIconUserState(castroomFragment.iconUsers[1], View.VISIBLE, !(castroomFragment.micStates.get(memberCast.peerId) ?: true))
                    castroomFragment.setIconUserState(castroomFragment.iconUsers[2], View.GONE, false)
                    if (!isKnownMember.element) {
                        castroomFragment.loadPeerIcon(castroomFragment.iconUsers[1].icon, memberCast.peerId)
                    } else {
                        castroomFragment.assignUserIcon(memberCast, castroomFragment.iconUsers[1].icon)
                    }
                    castroomFragment.memberWidget!!.visibility = View.VISIBLE
                } else if (castroomFragment.memberCasts[2] == null) {
                    // A third member only fills slot 2's video and icon, reusing the layout the
                    // second member set up; when all three slots are taken no branch runs and the
                    // member is not shown.
                    castroomFragment.memberCasts[2] = memberCast
                    memberCast.stream.addVideoRenderer(castroomFragment.streamViews[2], 0)
                    castroomFragment.setIconUserState(castroomFragment.iconUsers[2], View.VISIBLE, !(castroomFragment.micStates.get(memberCast.peerId) ?: true))
                    if (!isKnownMember.element) {
                        castroomFragment.loadPeerIcon(castroomFragment.iconUsers[2].icon, memberCast.peerId)
                    } else {
                        castroomFragment.assignUserIcon(memberCast, castroomFragment.iconUsers[2].icon)
                    }
                    castroomFragment.memberWidget!!.visibility = View.GONE
                }
            }
            13 -> {
                val memberContacts: Editable = reference as Editable
                val pref: RadioFormBinding = (argument as RadioFormBinding)
                val cves: SchoolNameSettingFragment = destination as SchoolNameSettingFragment

                // The trimmed field text only decides whether to search, and a blank value stops
                // here; the keyword actually sent is read from editTextMessage.
                val searchProvKeyword = memberContacts.trim()
                if (searchProvKeyword.length > 0) {
                    val provRegionText = pref.tvInquirySecond
                    val regionText = provRegionText.text
                    if (!(regionText == null || regionText.length == 0)) {
                        val regionId =
                            Integer.parseInt(provRegionText.text.toString())
                        val inputText = pref.editTextMessage
                        val prefKeyword = inputText.text.toString()
                        // Category 3 is sent when radioColor1 is checked, 4 otherwise.
                        val schoolCategory = if (pref.radioColor1.isChecked) 3 else 4
                        val presenter = cves.schoolPresenter
                        // Results go to a PrefectureObserver built from the same presenter, which
                        // ApiUtils.subscribe also receives.
                        ApiUtils.subscribe(
                            presenter,
                            AppUtils.getRestService().getSchools(regionId, prefKeyword, schoolCategory),
                            PrefectureObserver(presenter, 1)
                        )
                        inputText.text.toString()
                    }
                }
            }
            // Codes 14 to 16 only cast the slots and pass them in order to static helpers on the
            // WebRTC renderer classes, so the slot types must match those parameters.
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
            17 -> {}
            else -> {}
        }
    }
}
