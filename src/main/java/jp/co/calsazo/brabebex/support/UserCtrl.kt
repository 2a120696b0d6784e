package jp.co.calsazo.brabebex.support

import app.content.SecurePrefs
import com.google.gson.Gson
import jp.co.calsazo.brabebex.MainApplication
import jp.co.calsazo.brabebex.model.NoticeDTO

/** The signed-in user's stored state: the notice list cached for the notice screens. */
class UserCtrl private constructor() {

    val preferences: SecurePrefs
        get() = SecurePrefs.instance ?: SecurePrefs(MainApplication.instance!!).also {
            SecurePrefs.instance = it
        }

    /** Caches notices under "cache_notice_list", where the notice list reads them back. */
    fun saveListNotice(notices: List<NoticeDTO>) {
        preferences.putString("cache_notice_list", Gson().toJson(notices))
    }

    companion object {
        private val instance = UserCtrl()

        @JvmStatic
        fun getInstance(): UserCtrl = instance
    }
}
