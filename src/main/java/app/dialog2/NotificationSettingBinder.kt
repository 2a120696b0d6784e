/*
 * Builds a FragmentSettingNotificationBinding from an inflated notification-settings layout by
 * looking up each required child view by ID in a fixed order. Each lookup is nested inside the
 * success branch of the one before it. So the first missing view drops control out of the whole
 * chain to a single throw at the end. The variable __id__ always holds the ID most recently tried,
 * so that throw can name the view that was not found. Only a subset of the views looked up is
 * handed to the binding constructor, but every one of them must exist for bind to succeed.
 */
package app.dialog2

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.SwitchCompat
import androidx.viewbinding.ViewBindings
import app.binding.FragmentSettingNotificationBinding
import app.binding.UserFollowBinding
import jp.co.benesse.brabebex.R

/**
 * Stateless function object that can be passed wherever a (View) -> binding factory is expected,
 * such as a fragment's binding delegate.
 */
object NotificationSettingBinder : (View) -> FragmentSettingNotificationBinding {
    override fun invoke(view: View): FragmentSettingNotificationBinding {
        val id = R.id.btnPush5MinScheduleFollower
        // Records the ID about to be looked up; if that lookup fails, the shared throw below
        // reports this ID. For example, if btnPushNewFollow is absent, __id__ is id4 when control
        // falls through.
        var __id__ = id
        val btnPush5MinScheduleFollower = ViewBindings.findChildViewById<SwitchCompat>(view, id)
        // An empty branch on null is deliberate: it skips every later lookup and falls through to
        // the missing-view throw after the nesting.
        if (btnPush5MinScheduleFollower == null) {
        } else {
            val id3 = R.id.btnPush5MinScheduleMe
            __id__ = id3
            val btnPush5MinScheduleMe = ViewBindings.findChildViewById<SwitchCompat>(view, id3)
            if (btnPush5MinScheduleMe == null) {
            } else {
                val id4 = R.id.btnPushNewFollow
                __id__ = id4
                val btnPushNewFollow = ViewBindings.findChildViewById<SwitchCompat>(view, id4)
                if (btnPushNewFollow == null) {
                } else {
                    val id5 = R.id.btnPushOff
                    __id__ = id5
                    val btnPushOff = ViewBindings.findChildViewById<SwitchCompat>(view, id5)
                    if (btnPushOff == null) {
                    } else {
                        val id6 = R.id.btnPushStudyFollower
                        __id__ = id6
                        val btnPushStudyFollower = ViewBindings.findChildViewById<SwitchCompat>(view, id6)
                        if (btnPushStudyFollower == null) {
                        } else {
                            val id7 = R.id.divider1
                            __id__ = id7
                            // divider1 and the LinearLayout rows that follow are only checked for
                            // presence; a layout without any of them still makes bind throw.
                            val divider1 = ViewBindings.findChildViewById<View>(view, id7)
                            if (divider1 == null) {
                            } else {
                                val id8 = R.id.push5MinFollowCreate
                                __id__ = id8
                                val push5MinFollowCreate = ViewBindings.findChildViewById<LinearLayout>(view, id8)
                                if (push5MinFollowCreate == null) {
                                } else {
                                    val id9 = R.id.push5MinOwnCreate
                                    __id__ = id9
                                    val push5MinOwnCreate = ViewBindings.findChildViewById<LinearLayout>(view, id9)
                                    if (push5MinOwnCreate == null) {
                                    } else {
                                        val id10 = R.id.pushCreateForFollowUser
                                        __id__ = id10
                                        val pushCreateForFollowUser = ViewBindings.findChildViewById<SwitchCompat>(view, id10)
                                        if (pushCreateForFollowUser == null) {
                                        } else {
                                            val id11 = R.id.pushNewFollow
                                            __id__ = id11
                                            val pushNewFollow = ViewBindings.findChildViewById<LinearLayout>(view, id11)
                                            if (pushNewFollow == null) {
                                            } else {
                                                val id12 = R.id.pushNewFollowStartLearn
                                                __id__ = id12
                                                val pushNewFollowStartLearn = ViewBindings.findChildViewById<LinearLayout>(view, id12)
                                                if (pushNewFollowStartLearn == null) {
                                                } else {
                                                    val id13 = R.id.pushOff
                                                    __id__ = id13
                                                    val pushOff = ViewBindings.findChildViewById<LinearLayout>(view, id13)
                                                    if (pushOff == null) {
                                                    } else {
                                                        val id14 = R.id.scToolbar
                                                        __id__ = id14
                                                        val scToolbar = ViewBindings.findChildViewById<View>(view, id14)
                                                        if (scToolbar == null) {
                                                        } else {
                                                            // Wraps the included toolbar view in its own
                                                            // binding, which the result exposes as scToolbar
                                                            // instead of the raw view.
                                                            val _scToolbar = UserFollowBinding.bind(scToolbar)
                                                            val id15 = R.id.sectionSub
                                                            __id__ = id15
                                                            val sectionSub = ViewBindings.findChildViewById<LinearLayout>(view, id15)
                                                            if (sectionSub == null) {
                                                            } else {
                                                                // Reached only when all fourteen lookups succeeded.
                                                                // The cast requires the root of the layout to be a
                                                                // LinearLayout and throws ClassCastException
                                                                // otherwise.
                                                                return FragmentSettingNotificationBinding(
                                                                    view as LinearLayout,
                                                                    btnPush5MinScheduleFollower,
                                                                    btnPush5MinScheduleMe,
                                                                    btnPushNewFollow,
                                                                    btnPushOff,
                                                                    btnPushStudyFollower,
                                                                    pushCreateForFollowUser,
                                                                    _scToolbar,
                                                                    sectionSub
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only from one of the empty null branches, so __id__ is the ID of the first
        // required view that was not found.
        val __res__ = view.resources
        // The resource name, for example the package-qualified id entry, makes the failing layout
        // element identifiable in the crash message.
        throw NullPointerException("Missing required view with ID: ".plus(
            __res__.getResourceName(__id__)))
    }
}
