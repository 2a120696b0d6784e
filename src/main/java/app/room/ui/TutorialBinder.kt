/*
 * Builds the tutorial dialog's binding by looking up the next button, three step dots, the image,
 * the text and the title in a chain that stops at the first missing view. missingId is overwritten
 * on each attempt. When the chain breaks it holds the ID whose lookup returned null, and that ID's
 * resource name goes into the thrown NullPointerException.
 */
package app.room.ui

import android.view.View
import android.widget.RadioButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import app.binding.DialogRoomListTutorialBinding

import com.makeramen.roundedimageview.RoundedImageView

import jp.co.benesse.brabebex.R

/**
 * Binds the room list tutorial dialog layout.
 */
object TutorialBinder : (View) -> DialogRoomListTutorialBinding {
    override fun invoke(rootView: View): DialogRoomListTutorialBinding {
        var missingId: Int
        val next = ViewBindings.findChildViewById<TextView>(rootView, R.id.btn_next).also { missingId = R.id.btn_next }
        val dotStep1 = next?.let { ViewBindings.findChildViewById<RadioButton>(rootView, R.id.dot_step1).also { missingId = R.id.dot_step1 } }
        val dotStep2 = dotStep1?.let { ViewBindings.findChildViewById<RadioButton>(rootView, R.id.dot_step2).also { missingId = R.id.dot_step2 } }
        val dotStep3 = dotStep2?.let { ViewBindings.findChildViewById<RadioButton>(rootView, R.id.dot_step3).also { missingId = R.id.dot_step3 } }
        val tutorialImage = dotStep3?.let { ViewBindings.findChildViewById<RoundedImageView>(rootView, R.id.tutorial_image).also { missingId = R.id.tutorial_image } }
        val tutorialText = tutorialImage?.let { ViewBindings.findChildViewById<TextView>(rootView, R.id.tutorial_text).also { missingId = R.id.tutorial_text } }
        val tutorialTitle = tutorialText?.let { ViewBindings.findChildViewById<TextView>(rootView, R.id.tutorial_title).also { missingId = R.id.tutorial_title } }
        if (tutorialTitle == null) {
            val resourceName = rootView.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // The !! unwraps cannot fail here because the title is looked up only when every earlier
        // lookup succeeded. The root cast throws ClassCastException if the layout root is not a
        // ConstraintLayout.
        return DialogRoomListTutorialBinding(rootView as ConstraintLayout,  next, dotStep1!!,
            dotStep2!!, dotStep3!!, tutorialImage!!, tutorialText!!, tutorialTitle)
    }
}
