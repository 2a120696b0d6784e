/*
 * Builds a DialogHomeTutorialBinding from the tutorial dialog's inflated view. Each required child
 * ID is passed to c_2.p and cast, and a null result stops the bind with a NullPointerException
 * naming the ID. HomeTutorialDialog uses it as its binding factory.
 */
package app.home2

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.legacy.widget.Space
import app.binding.DialogHomeTutorialBinding
import jp.co.benesse.brabebex.R
import v.c_2

object TutorialBinder : (View) -> DialogHomeTutorialBinding {
  override fun invoke(p1: View): DialogHomeTutorialBinding {
    val root: View = p1
    val navigationHome: FrameLayout = c_2.p(root, R.id.navigation_home) as FrameLayout? ?: missingView(root, R.id.navigation_home)
    val navigationRoomCast: FrameLayout = c_2.p(root, R.id.navigation_room_cast) as FrameLayout? ?: missingView(root, R.id.navigation_room_cast)
    // The spacers are required by the layout, but not kept in the binding.
    c_2.p(root, R.id.spacer_1) as Space? ?: missingView(root, R.id.spacer_1)
    c_2.p(root, R.id.spacer_2) as Space? ?: missingView(root, R.id.spacer_2)
    c_2.p(root, R.id.spacer_3) as Space? ?: missingView(root, R.id.spacer_3)
    val tutorialText: TextView = c_2.p(root, R.id.tutorial_text) as TextView? ?: missingView(root, R.id.tutorial_text)
    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
    return DialogHomeTutorialBinding(root as ConstraintLayout, navigationHome, navigationRoomCast, tutorialText)
  }

  /**
   * getResourceName gives the full name for the message, such as package:id/tutorial_text; an
   * unknown ID makes that call throw instead.
   */
  private fun missingView(root: View, id: Int): Nothing {
    val name = root.getResources().getResourceName(id)
    throw NullPointerException("Missing required view with ID: ${name}")
  }
}
