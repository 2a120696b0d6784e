/*
 * Builds the account screen's binding from an inflated root view by checking the required child
 * views one at a time in a fixed order. Before each check it records that view's ID, so when a
 * check fails the recorded ID is the one that is missing. Views that are found are passed into
 * FragmentAccountBinding, and the toolbar view is first wrapped with UserFollowBinding. If any
 * check fails, the method throws instead of returning a partial binding.
 */
package app.settings

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.binding.UserFollowBinding

import com.makeramen.roundedimageview.RoundedImageView

import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.databinding.FragmentAccountBinding

import v.c_2

// Binds the account screen; the first required view that is missing is reported by its resource name.
object AccountBindingFactory : Function1<View, FragmentAccountBinding> {
    /**
     * resId always holds the ID being checked at that moment. The first lookup in the chain that
     * yields null therefore leaves resId pointing at that view, and the code after the nesting
     * turns it into the error message.
     */
    override fun invoke( view: View): FragmentAccountBinding {
        var resId :Int = R.id.btnShare
        // btnShare, iv_chevron, labelNickName and the viewCenter views are only required to exist.
        // Their references are not kept or passed into the binding.
        if (c_2.p(view, R.id.btnShare) as Button? != null){
            resId=R.id.edtNickName
            val nickNameEdit=c_2.p(view,R.id.edtNickName) as EditText?
            if(nickNameEdit!=null){
                resId=R.id.imgUserAvatar
                val avatarImage=c_2.p(view,R.id.imgUserAvatar) as RoundedImageView?
                if(avatarImage!=null){
                    resId=R.id.iv_chevron
                    if(c_2.p(view,R.id.iv_chevron) as ImageView? !=null){
                        resId=R.id.labelNickName
                        if(c_2.p(view,R.id.labelNickName) as TextView? != null){
                            resId=R.id.scToolbar
                            // The toolbar is looked up as a plain View and wrapped by
                            // UserFollowBinding.bind before the remaining checks run. A later
                            // missing view still throws, even though this wrapper has already been
                            // built.
                            val toolbarView=c_2.p<View>(view,R.id.scToolbar)
                            if(toolbarView!=null){
                                val toolbarBinding=UserFollowBinding.bind(toolbarView)
                                resId=R.id.tvLogout
                                val logoutText=c_2.p(view,R.id.tvLogout) as TextView?
                                if(logoutText!=null){
                                    resId=R.id.tvNickname
                                    val nicknameText=c_2.p(view,R.id.tvNickname) as TextView?
                                    if(nicknameText!=null){
                                        resId=R.id.tvStudyTimeAll
                                        val studyTimeAllText=c_2.p(view,R.id.tvStudyTimeAll) as TextView?
                                        if(studyTimeAllText!=null){
                                            resId=R.id.tvStudyTimeThisWeek
                                            val studyTimeThisWeekText=c_2.p(view,R.id.tvStudyTimeThisWeek) as TextView?
                                            if(studyTimeThisWeekText!=null){
                                                resId=R.id.tvUnRegisterRemove
                                                val unregisterText=c_2.p(view,R.id.tvUnRegisterRemove) as TextView?
                                                if(unregisterText!=null){
                                                    // The six viewCenter views are checked in this
                                                    // order. If two of them are missing, only the first
                                                    // one in this sequence is reported.
                                                    resId=R.id.viewCenter1
                                                    if(c_2.p<View>(view,R.id.viewCenter1)!=null){
                                                        resId=R.id.viewCenter2
                                                        if(c_2.p<View>(view,R.id.viewCenter2)!=null){
                                                            resId=R.id.viewCenter3plus
                                                            if(c_2.p<View>(view,R.id.viewCenter3plus)!=null){
                                                                resId=R.id.viewCenter4
                                                                if(c_2.p<View>(view,R.id.viewCenter4)!=null){
                                                                    resId=R.id.viewCenter5
                                                                    if(c_2.p<View>(view,R.id.viewCenter5)!=null){
                                                                        resId=R.id.viewCenterX
                                                                        if(c_2.p<View>(view,R.id.viewCenterX)!=null){
                                                                            // The root itself is cast rather than checked. A
                                                                            // root that is not a ConstraintLayout throws
                                                                            // ClassCastException here, not the missing-view
                                                                            // error.
                                                                            return FragmentAccountBinding(view as ConstraintLayout
                                                                                ,nickNameEdit,avatarImage,toolbarBinding,logoutText,nicknameText,studyTimeAllText,studyTimeThisWeekText,unregisterText)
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
                }
            }
        }
        // getResourceName returns the full "package:type/entry" form. If tvLogout was missing, for
        // example, the message ends with the app package followed by ":id/tvLogout". An ID that
        // the resources cannot resolve throws Resources.NotFoundException instead.
        var message=view.resources.getResourceName(resId)
        message="Missing required view with ID: $message"
        throw NullPointerException(message)
    }
}
