/*
 * Builds a FragmentPublicProfileSetttingsBinding from a view that has already been inflated. It
 * passes each required id, together with the root, to c_2.p, and throws a NullPointerException
 * naming the first id whose result is null. The ids are checked one after another in a fixed
 * order. The toolbar and viewScreenShot views are wrapped in their own nested bindings,
 * UserFollowBinding and StudentProfileBinding, as soon as they pass their checks. At the end, the
 * collected views, the two nested bindings and the root cast to ConstraintLayout go positionally
 * into the binding's constructor. The object holds no state, so each call depends only on the view
 * it is given.
 */
package app.publicprofile

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentPublicProfileSetttingsBinding
import app.binding.StudentProfileBinding
import app.binding.UserFollowBinding
import com.makeramen.roundedimageview.RoundedImageView
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.support.UserAuthorizedProfileView
import v.c_2

/**
 * Because the object is itself a function from View to the binding, it can be passed wherever a
 * (View) -> FragmentPublicProfileSetttingsBinding value is expected. Every call builds a new
 * binding and shares nothing with earlier calls.
 */
public object PublicProfileBinder : (View) -> FragmentPublicProfileSetttingsBinding {
  /**
   * Checks stop at the first id whose c_2.p result is null, and no later id is examined. For
   * example, a layout missing both btnShare and divider1 reports only btnShare, because btnShare
   * comes first. Keep this order in mind when reading a crash message: the named id is the first
   * missing one, not necessarily the only one.
   */
  override fun invoke(view: View): FragmentPublicProfileSetttingsBinding {
    val btnFollower: LinearLayout? = c_2.p(view, R.id.btnFollower)
    // Declared without a value and assigned only inside a branch that throws on the next line. So
    // at most one assignment takes effect per call, and the value is used only to build the
    // exception message.
    val resourceName: String
    if (btnFollower == null) {
      // getResourceName returns the full package:type/entry form of the id. The message therefore
      // reads "Missing required view with ID: " followed by something like
      // <package>:id/btnFollower. This points straight at the layout entry instead of a raw
      // integer.
      resourceName = view.getResources().getResourceName(R.id.btnFollower)
      // The call never returns a partially filled binding. Callers either get every view or this
      // exception.
      throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    // After each null branch, the compiler treats the value as non-null. That is why the
    // constructor call at the end can take these locals directly, without !! or casts.
    val btnFollowing: LinearLayout? = c_2.p(view, R.id.btnFollowing)
    if (btnFollowing == null) {
      resourceName = view.getResources().getResourceName(R.id.btnFollowing)
      throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    val btnShare: Button? = c_2.p(view, R.id.btnShare)
    if (btnShare == null) {
      resourceName = view.getResources().getResourceName(R.id.btnShare)
      throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    // containerViewScreenshot must be present just like the ids that reach the constructor. A
    // layout variant without it makes this call throw.
    val containerViewScreenshot: View? = c_2.p(view,
        R.id.containerViewScreenshot)
    if (containerViewScreenshot == null) {
      resourceName = view.getResources().getResourceName(R.id.containerViewScreenshot)
      throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    // divider1 through divider7 are each checked, except divider4, which is never passed to c_2.p.
    // Adding or removing divider4 in the layout does not change how binding behaves.
    val divider1: View? = c_2.p(view, R.id.divider1)
    if (divider1 == null) {
      resourceName = view.getResources().getResourceName(R.id.divider1)
      throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    val divider2: View? = c_2.p(view, R.id.divider2)
    if (divider2 == null) {
      resourceName = view.getResources().getResourceName(R.id.divider2)
      throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    val divider3: View? = c_2.p(view, R.id.divider3)
    if (divider3 == null) {
      resourceName = view.getResources().getResourceName(R.id.divider3)
      throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    val divider5: View? = c_2.p(view, R.id.divider5)
    if (divider5 == null) {
      resourceName = view.getResources().getResourceName(R.id.divider5)
      throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    val divider6: View? = c_2.p(view, R.id.divider6)
    if (divider6 == null) {
      resourceName = view.getResources().getResourceName(R.id.divider6)
      throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    val divider7: View? = c_2.p(view, R.id.divider7)
    if (divider7 == null) {
      resourceName = view.getResources().getResourceName(R.id.divider7)
      throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    // The nickname field and edtSaying, checked next, are both typed as EditText. If either is
    // absent, the call throws before the image views are examined.
    val edtPublicNickName: EditText? = c_2.p(view,
        R.id.edtPublicNickName)
    if (edtPublicNickName == null) {
      resourceName = view.getResources().getResourceName(R.id.edtPublicNickName)
      throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    val edtSaying: EditText? = c_2.p(view, R.id.edtSaying)
    if (edtSaying == null) {
      resourceName = view.getResources().getResourceName(R.id.edtSaying)
      throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    // The Kotlin name is camelCase, but the resource id is snake_case (iv_auth_user). Renaming the
    // id in the layout means changing both the c_2.p argument and the getResourceName argument
    // here.
    val ivAuthUser: ImageView? = c_2.p(view, R.id.iv_auth_user)
    if (ivAuthUser == null) {
      resourceName = view.getResources().getResourceName(R.id.iv_auth_user)
      throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    val ivBadgeIcon: ImageView? = c_2.p(view, R.id.ivBadgeIcon)
    if (ivBadgeIcon == null) {
      resourceName = view.getResources().getResourceName(R.id.ivBadgeIcon)
      throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    val ivPublicAvatar: RoundedImageView? = c_2.p(view,
        R.id.ivPublicAvatar)
    if (ivPublicAvatar == null) {
      resourceName = view.getResources().getResourceName(R.id.ivPublicAvatar)
      throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    // labelBook through labelSchoolYear are required in the same way. A failure on any of them
    // stops the call before the row containers below are checked.
    val labelBook: TextView? = c_2.p(view, R.id.labelBook)
    if (labelBook == null) {
      resourceName = view.getResources().getResourceName(R.id.labelBook)
      throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    val labelClub: TextView? = c_2.p(view, R.id.labelClub)
    if (labelClub == null) {
      resourceName = view.getResources().getResourceName(R.id.labelClub)
      throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    val labelNickName: TextView? = c_2.p(view, R.id.labelNickName)
    if (labelNickName == null) {
      resourceName = view.getResources().getResourceName(R.id.labelNickName)
      throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    val labelResidence: TextView? = c_2.p(view, R.id.labelResidence)
    if (labelResidence == null) {
      resourceName = view.getResources().getResourceName(R.id.labelResidence)
      throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    val labelSaying: TextView? = c_2.p(view, R.id.labelSaying)
    if (labelSaying == null) {
      resourceName = view.getResources().getResourceName(R.id.labelSaying)
      throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    val labelSchoolName: TextView? = c_2.p(view, R.id.labelSchoolName)
    if (labelSchoolName == null) {
      resourceName = view.getResources().getResourceName(R.id.labelSchoolName)
      throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    val labelSchoolYear: TextView? = c_2.p(view,
        R.id.labelSchoolYear)
    if (labelSchoolYear == null) {
      resourceName = view.getResources().getResourceName(R.id.labelSchoolYear)
      throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    // The row_ ids use snake_case resource names. row_club, row_desired_school, row_residence and
    // row_school_year are passed to the constructor in that same order.
    val rowClub: LinearLayout? = c_2.p(view, R.id.row_club)
    if (rowClub == null) {
      resourceName = view.getResources().getResourceName(R.id.row_club)
      throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    val rowDesiredSchool: LinearLayout? = c_2.p(view,
        R.id.row_desired_school)
    if (rowDesiredSchool == null) {
      resourceName = view.getResources().getResourceName(R.id.row_desired_school)
      throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    val rowResidence: LinearLayout? = c_2.p(view,
        R.id.row_residence)
    if (rowResidence == null) {
      resourceName = view.getResources().getResourceName(R.id.row_residence)
      throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    val rowSchoolYear: LinearLayout? = c_2.p(view,
        R.id.row_school_year)
    if (rowSchoolYear == null) {
      resourceName = view.getResources().getResourceName(R.id.row_school_year)
      throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    // Nothing in this method sets an adapter or layout manager on the RecyclerView. The binding
    // hands it over exactly as the layout created it.
    val rvBadgeAchievement: RecyclerView? = c_2.p(view,
        R.id.rvBadgeAchievement)
    if (rvBadgeAchievement == null) {
      resourceName = view.getResources().getResourceName(R.id.rvBadgeAchievement)
      throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    val schoolNameOutput: TextView? = c_2.p(view,
        R.id.school_name_output)
    if (schoolNameOutput == null) {
      resourceName = view.getResources().getResourceName(R.id.school_name_output)
      throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    val schoolYearOutput: TextView? = c_2.p(view,
        R.id.school_year_output)
    if (schoolYearOutput == null) {
      resourceName = view.getResources().getResourceName(R.id.school_year_output)
      throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    val fenvinexListLayout: LinearLayout? = c_2.p(view,
        R.id.fenvinexListLayout)
    if (fenvinexListLayout == null) {
      resourceName = view.getResources().getResourceName(R.id.fenvinexListLayout)
      throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    // toolbar is kept as a plain View and then handed to UserFollowBinding.bind. The returned
    // binding holds that nested binding in the toolbar slot, not the raw view.
    val toolbar: View? = c_2.p(view, R.id.toolbar)
    if (toolbar == null) {
      resourceName = view.getResources().getResourceName(R.id.toolbar)
      throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    // This bind runs before tvClubName and the remaining ids are checked. Any failure inside bind
    // therefore surfaces ahead of a missing-id error for a later view.
    val toolbarBinding: UserFollowBinding = UserFollowBinding.bind(toolbar)
    val tvClubName: TextView? = c_2.p(view, R.id.tvClubName)
    if (tvClubName == null) {
      resourceName = view.getResources().getResourceName(R.id.tvClubName)
      throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    val tvNumberFollower: TextView? = c_2.p(view,
        R.id.tvNumberFollower)
    if (tvNumberFollower == null) {
      resourceName = view.getResources().getResourceName(R.id.tvNumberFollower)
      throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    val tvNumberFollowing: TextView? = c_2.p(view,
        R.id.tvNumberFollowing)
    if (tvNumberFollowing == null) {
      resourceName = view.getResources().getResourceName(R.id.tvNumberFollowing)
      throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    val tvPublicNickName: TextView? = c_2.p(view,
        R.id.tvPublicNickName)
    if (tvPublicNickName == null) {
      resourceName = view.getResources().getResourceName(R.id.tvPublicNickName)
      throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    val tvResidence: TextView? = c_2.p(view, R.id.tvResidence)
    if (tvResidence == null) {
      resourceName = view.getResources().getResourceName(R.id.tvResidence)
      throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    val tvStudyTimeAll: TextView? = c_2.p(view, R.id.tvStudyTimeAll)
    if (tvStudyTimeAll == null) {
      resourceName = view.getResources().getResourceName(R.id.tvStudyTimeAll)
      throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    val tvStudyTimeThisWeek: TextView? = c_2.p(view,
        R.id.tvStudyTimeThisWeek)
    if (tvStudyTimeThisWeek == null) {
      resourceName = view.getResources().getResourceName(R.id.tvStudyTimeThisWeek)
      throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    // viewScreenShot is treated like toolbar. Once its check passes, it is wrapped by
    // StudentProfileBinding.bind, and only the nested binding reaches the constructor.
    val viewScreenShot: View? = c_2.p(view, R.id.viewScreenShot)
    if (viewScreenShot == null) {
      resourceName = view.getResources().getResourceName(R.id.viewScreenShot)
      throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    val studentProfileBinding: StudentProfileBinding = StudentProfileBinding.bind(viewScreenShot)
    // viewUserAuthorized is the last id checked. It is typed as the custom
    // UserAuthorizedProfileView.
    val viewUserAuthorized: UserAuthorizedProfileView? = c_2.p(view,
        R.id.viewUserAuthorized)
    if (viewUserAuthorized == null) {
      resourceName = view.getResources().getResourceName(R.id.viewUserAuthorized)
      throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    // The root is cast with "as", so a root that is not a ConstraintLayout throws
    // ClassCastException here, after every id has passed. Arguments are positional and several
    // share the type TextView or LinearLayout. Swapping two of them, e.g. tvNumberFollower and
    // tvNumberFollowing, would still compile but bind the wrong views.
    return FragmentPublicProfileSetttingsBinding(view as ConstraintLayout, btnFollower, btnFollowing, btnShare,
        edtPublicNickName, ivAuthUser, ivBadgeIcon, ivPublicAvatar, rowClub, rowDesiredSchool,
        rowResidence, rowSchoolYear, rvBadgeAchievement, schoolNameOutput, schoolYearOutput,
        fenvinexListLayout, toolbarBinding, tvClubName, tvNumberFollower, tvNumberFollowing,
        tvPublicNickName, tvResidence, tvStudyTimeAll, tvStudyTimeThisWeek, studentProfileBinding,
        viewUserAuthorized)
  }

}
