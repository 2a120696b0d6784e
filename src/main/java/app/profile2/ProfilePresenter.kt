package app.profile2

import android.view.View
import app.account.PublicAccountView
import app.binding.StudentProfileBinding
import app.context.ApiUtils
import app.observable.AppUtils
import app.publicprofile.PublicProfileFragment
import app.publicprofile.PublicProfileListAction
import app.time.TimeFormatter
import com.google.gson.Gson
import jp.co.calsazo.brabebex.model.PublicAccountDTO

/**
 * Public-account requests of the sign-up and profile screens. Each request belongs to this
 * presenter (ApiUtils keeps it under this owner); results go to the view through [ResultResponseObserver]:
 * a created account to `showAccountAdded`, an updated one to `showAccountRemoved`.
 */
class ProfilePresenter(@JvmField val view: PublicAccountView) {

    /** Creates the public account on the server (school year and school chosen at sign-up). */
    fun saveAccount(account: PublicAccountDTO) {
        ApiUtils.subscribe(
            this,
            AppUtils.getRestService().createAccount(jsonBody(Gson().toJson(account))),
            ResultResponseObserver(this, KIND_CREATED)
        )
    }

    /** Sends the edited public account; the server's copy goes to `showAccountRemoved`. */
    fun updatePublicAccount(account: PublicAccountDTO) {
        ApiUtils.subscribe(
            this,
            AppUtils.getRestService().updateAccount(jsonBody(Gson().toJson(account))),
            ResultResponseObserver(this, KIND_UPDATED)
        )
    }

    /**
     * Searches the clubs whose names hold the typed text; the profile screen lists them to pick
     * from (the pick is saved with the profile).
     */
    fun handleClub(club: String) {
        ApiUtils.subscribe(
            this,
            AppUtils.getRestService().searchClubs(club),
            ListResultObserver(this, PublicProfileListAction(view as PublicProfileFragment, 1), KIND_LOAD)
        )
    }

    /**
     * Removes one item from the public account: "club" the club, any other field the residence
     * prefecture. `onDone` runs once the server has removed it.
     */
    fun register(field: String, onDone: () -> Unit) {
        val request = if (field == "club") {
            AppUtils.getRestService().deleteClub()
        } else {
            AppUtils.getRestService().deletePrefecture()
        }
        ApiUtils.subscribe(this, request, EmptyResultObserver(this, onDone, 1))
    }

    /**
     * Asks the server for the user's public account: `onLoaded` gets it when it exists, `onMissing`
     * runs when the server has none (or answers with an error code).
     */
    fun loadAccount(onLoaded: (PublicAccountDTO) -> Unit, onMissing: () -> Any?) {
        val userId = AppUtils.getHttpClientInstance().cachedUser?.userId ?: -1
        ApiUtils.subscribe(
            this,
            AppUtils.getRestService().getAccount(userId),
            ListResultObserver(this, AccountLoaded(onLoaded, onMissing), KIND_LOAD)
        )
    }

    /**
     * Like [loadAccount] for the stored public account; `showLoading` blocks the screen while the
     * request runs.
     */
    fun loadAccountWithFlag(showLoading: Boolean, onLoaded: (PublicAccountDTO) -> Unit, onFailed: () -> Any?) {
        // The account route is keyed by the owner's user id, not the public account id.
        val userId = AppUtils.getHttpClientInstance().getPublicAccount()?.userId?.takeIf { it != 0 }
            ?: AppUtils.getHttpClientInstance().cachedUser?.userId ?: -1
        val kind = if (showLoading) KIND_LOAD_WITH_PROGRESS else KIND_LOAD
        ApiUtils.subscribe(
            this,
            AppUtils.getRestService().getAccount(userId),
            ListResultObserver(this, AccountLoaded(onLoaded, onFailed), kind)
        )
    }

    /** Fills the hidden profile card that is drawn into the shared profile image. */
    fun bindAccount(card: View?, account: PublicAccountDTO) {
        card ?: return
        val binding = StudentProfileBinding.bind(card)
        binding.publicNickNameText.text = account.name ?: ""
        binding.clubNameText.text = account.club ?: ""
        binding.hobbiesText.text = account.hobbies ?: ""
        binding.sayingText.text = account.saying ?: ""
        binding.schoolNameText.text = account.schoolName ?: ""
        binding.schoolYearText.text = account.combineHashtag(card.context).trim()
        binding.followerCountText.text = account.followerCount.toString()
        binding.followingCountText.text = account.followingCount.toString()
        binding.studyTimeWeekText.text = TimeFormatter.formatStudyTime(account.studyTimeThisWeek)
        binding.studyTimeAllText.text = TimeFormatter.formatStudyTime(account.studyTimeAll)
    }

    /** Cancels the requests still running for this presenter. */
    fun dispose() {
        ApiUtils.dispose(this)
    }

    /** Hands a loaded account to `onLoaded`, and anything else to `onMissing`. */
    private class AccountLoaded(
        private val onLoaded: (PublicAccountDTO) -> Unit,
        private val onMissing: () -> Any?
    ) : (Any?) -> Unit {
        override fun invoke(result: Any?) {
            if (result is PublicAccountDTO) onLoaded(result) else onMissing()
        }
    }

    companion object {
        const val KIND_NAME_CHECKED = 0
        const val KIND_AVATARS = 1
        const val KIND_CREATED = 2
        const val KIND_UPDATED = 3
        const val KIND_LOAD = 0
        const val KIND_LOAD_WITH_PROGRESS = 1

        private fun jsonBody(json: String): dd.p0_2 =
            x.a_2.o(json, u5.z_2.F("application/json; charset=utf-8"))
    }
}
