/*
 * Handles subject selection for a room the user joins. Two presenters are created lazily through
 * SubjectSelectionCallback. validateSelection chains the checks: the superclass check, then an
 * HTTP token, then a chosen category, before recordStudy runs. recordStudy makes sure a Firebase
 * user exists, signing in anonymously and retrying if needed. It then starts the room with a start
 * time formatted at GMT+09. A successful result for request code 2727 runs validation again.
 */
package app.subject

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import app.account.PublicAccountView
import alarm2.MultiLambda
import app.jalvomex.CastPresenter
import app.common.AppHelper
import app.args.ArgumentDelegates
import app.battle.MultiActionClickListener
import app.observable.AppUtils
import app.profile2.ProfilePresenter
import app.ranking.ReportOrCastHandler
import app.signin.AuthFailureListener
import app.ui2.ContentDisplay
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.databinding.FragmentSubjectAndFenviNexSelectionBinding
import app.binding.UserFollowBinding
import jp.co.calsazo.brabebex.model.PublicAccountDTO
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class SubjectSelectionFragment : FenvinexSelectionFragment2(), ContentDisplay, PublicAccountView {

    private val binding: FragmentSubjectAndFenviNexSelectionBinding by com.bumptech.glide.d_2.k0(this, SubjectSelectionBinder)

    /**
     * The id of the room to join, which validateSelection passes to recordStudy.
     */
    var mOpenRoomId: Int by ArgumentDelegates.argument(this)

    /**
     * Index 3 of SubjectSelectionCallback supplies the object that recordStudy casts to
     * CastPresenter.
     */
    val castPresenter: Lazy<Any> = lazy(SubjectSelectionCallback(this, 3))

    var roomType: Int by ArgumentDelegates.argument(this)

    /**
     * Index 2 supplies the object that validateSelection casts to ProfilePresenter when no token
     * exists.
     */
    val profilePresenter: Lazy<Any> = lazy(SubjectSelectionCallback(this, 2))

    override fun showAccountAdded(student: PublicAccountDTO) {
    }

    override fun showAccountRemoved(student: PublicAccountDTO) {
    }

    override fun onFinished() {
    }

    override fun showAccounts(accounts: List<*>) {
    }

    override fun showEmptyState() {
    }

    // The views are reached through the binding, so no view cache is kept.
    override fun `_$_clearFindViewByIdCache`() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, or a cancelled result, is passed only to the superclass.
        if (requestCode == 2727 && resultCode == Activity.RESULT_OK) {
            validateSelection()
        }
    }

    override fun validateSelection(): Boolean {
        if (!super.validateSelection()) {
            return false
        }
        // Without a token, the account is loaded first and no room is started on this call.
        if (AppUtils.getHttpClientInstance().getToken() == null) {
            (profilePresenter.value as ProfilePresenter).let { repo ->
                repo.loadAccount({ MultiLambda(this, 18).invoke(it) }, SubjectSelectionCallback(this, 0))
            }
            // Returns true even though selection is still pending, because the account load
            // continues asynchronously.
            return true
        }
        // With no category, the picker opens and a later callback resumes the flow; with one, the
        // room is started directly.
        if (category == null) {
            openSubjectPicker(SubjectSelectionCallback(this, 1))
        } else {
            recordStudy(mOpenRoomId)
        }
        return true
    }

    fun recordStudy(roomId: Int) {
        val firebaseAuth = Firebase.auth
        if (firebaseAuth.currentUser == null) {
            // Loading is switched off before the anonymous sign-in begins.
            setLoading(false)
            firebaseAuth.signInAnonymously().addOnSuccessListener {
                // On success currentUser is set, so this second call takes the else branch and
                // starts the room.
                recordStudy(roomId)
            }.addOnFailureListener(AuthFailureListener(this, 11))
        } else {
            // Stores 0 under STUDY_TIME_CHECK_POINT before each room start.
            AppUtils.getHttpClientInstance().prefs.putLong(0L, "STUDY_TIME_CHECK_POINT")
            // A missing textbook falls back to book id 1, but a missing category skips the start
            // entirely.
            val bookId = fenvinex?.bookId ?: 1
            category?.let {
                (castPresenter.value as CastPresenter).let { repo ->
                    val categoryId = it.categoryId
                    // The start time is formatted to the second on a 24-hour clock in GMT+09,
                    // whatever the device time zone is.
                    val startTime = Date().let { date ->
                        val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.JAPAN)
                        dateFormat.timeZone = TimeZone.getTimeZone("GMT+09")
                        dateFormat.format(date)
                    }
                    // The handler receives the chosen category and book id along with the result
                    // of startRoom.
                    val callback = ReportOrCastHandler(this, it, bookId)
                    repo.startRoom(roomId, categoryId, bookId, startTime, null, callback)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.let { toolbar ->
            val title = getString(R.string.label_subject_textbook_selection)
            com.bumptech.glide.e_2.C(this, toolbar, title, false, true, 4)
        }
        binding.layoutSubjectAndTextBookSelection.let { selection ->
            bindViews(selection)
        }
        binding.`scrollView`.also { scrollView = it }
        linearLayout = binding.`linearLayout`
        // This index differs from the 6 used by FenvinexSelectionFragment, so the shared listener
        // class can tell the two screens apart.
        binding.`linearLayout`.setOnClickListener(MultiActionClickListener(this, 5))
        // Subjects load once per view creation here, not on every onStart.
        loadSubjects()
    }

    override fun onResume() {
        super.onResume()
        AppUtils.logScreenView(activity, R.string.UA3060)
    }

    override fun showContent(layout: RelativeLayout, accessMode: String, isVideo: Boolean) {
        com.bumptech.glide.e_2.A(layout, accessMode, isVideo)
    }

    override fun showDialogContent(toolbar: UserFollowBinding, accessMode: String, isVideo: Boolean, useHtmlFormatting: Boolean) {
        com.bumptech.glide.e_2.B(this, toolbar, accessMode, isVideo, useHtmlFormatting)
    }
}
