/*
 * Reads and writes the signed-in user's cached data as JSON strings in one SecurePrefs store,
 * parsed with Gson on each read. The user and token are also held in memory, so repeated reads of
 * them skip the store. saveUser fills both copies and clear empties both, then removes the account
 * keys and evicts the HTTP cache. A read that fails returns an empty string, and every getter
 * turns that into null or an empty list rather than throwing. Callers reach a single instance
 * through shared.
 */
package app.content

import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.google.gson.internal.bind.JsonTreeReader
import com.google.gson.reflect.TypeToken
import jp.co.calsazo.brabebex.model.AchievementDTO
import jp.co.calsazo.brabebex.model.AlarmDTO
import jp.co.calsazo.brabebex.model.BadgeItemDTO
import app.badge.BadgeHelper
import jp.co.calsazo.brabebex.model.CategoryDTO
import jp.co.calsazo.brabebex.model.CategoryListDTO
import jp.co.calsazo.brabebex.model.NoticeDTO
import jp.co.calsazo.brabebex.model.PrefectureDTO
import jp.co.calsazo.brabebex.model.PublicAccountDTO
import jp.co.calsazo.brabebex.model.UserDTO
import jp.co.calsazo.brabebex.model.UserRankingDTO
import okhttp3.Cache
import app.core.AppContextHolder
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class UserPrefs {

    @JvmField
    val prefs: SecurePrefs = SecurePrefs.instance ?: SecurePrefs(AppContextHolder.getAppContext())

    /**
     * Returns the in-memory token when it is non-empty; otherwise reads token_info (an empty
     * string if the read throws) and caches the result for later calls.
     */
    fun getToken() = cachedToken.takeIf { it.isNotEmpty() } ?: try {
        prefs.sharedPreferences.getString("token_info", "")
    } catch (error: Exception) {
        ""
    }!!.also { cachedToken = it }

    /**
     * Returns null when ACHIEVEMENT_DATA is absent, unreadable or fails to parse; parse errors are
     * printed, not rethrown.
     */
    fun getAchievement(): AchievementDTO? {
        val json = try {
            prefs.sharedPreferences.getString("ACHIEVEMENT_DATA", "")
        } catch (error: Exception) {
            ""
        } ?: ""

        var achievement: AchievementDTO? = null
        if (json.isNotEmpty()) {
            val gson = Gson()
            val parsed: Any? = try {
                val element = JsonParser.parseString(json)
                // For a non-array class like this one, the else branch parses the JSON straight
                // into the DTO. A stored "null" text, which saveAchievement writes for a null
                // argument, parses to null.
                if (AchievementDTO::class.java.isArray && element !is JsonArray) {
                    // An array type is read from a single element by wrapping it first
                    val array = JsonArray()
                    array.add(element)
                    val listType = object : TypeToken<List<AchievementDTO>>() {}.type
                    gson.fromJson<Any>(JsonTreeReader(array), listType)
                } else {
                    gson.fromJson(json, AchievementDTO::class.java)
                }
            } catch (error: Exception) {
                error.printStackTrace()
                null
            }
            achievement = parsed as AchievementDTO?
        }
        return achievement
    }

    /**
     * Unlike getAchievement, a malformed ALARM_SETTINGS value is not caught here, so Gson's
     * exception reaches the caller; an absent value gives an empty list.
     */
    fun getAlarms(): List<AlarmDTO> {
        val json = try {
            prefs.sharedPreferences.getString("ALARM_SETTINGS", "")
        } catch (error: Exception) {
            ""
        } ?: ""

        return if (json.isNotEmpty()) {
            val alarms: List<AlarmDTO> = Gson().fromJson(json, object : TypeToken<List<AlarmDTO>>() {}.type)
            alarms
        } else {
            emptyList()
        }
    }

    /** The badge grid (headers and milestones) built from the cached achievement. */
    fun getBadges(): List<BadgeItemDTO> = BadgeHelper.buildAchievementList(getAchievement())

    /**
     * Keyword search history, newest first, as saved under SEARCH_HISTORY (a JSON array). A new
     * list on every read, which the history list's adapter may change; empty when none is saved.
     */
    val searchHistories: ArrayList<String>
        get() {
            val json = try {
                prefs.sharedPreferences.getString("SEARCH_HISTORY", "")
            } catch (error: Exception) {
                ""
            }
            return if (!json.isNullOrEmpty()) {
                Gson().fromJson(json, object : TypeToken<ArrayList<String>>() {}.type)
            } else {
                ArrayList()
            }
        }

    /**
     * Null, not an empty list, marks "no custom subjects saved". This lets callers tell "never
     * set" apart from a saved empty array "[]".
     */
    fun getCustomSubjects(): List<CategoryDTO>? {
        val json = try {
            prefs.sharedPreferences.getString("CUSTOM_SUBJECT", "")
        } catch (error: Exception) {
            ""
        }

        return if (!json.isNullOrEmpty()) {
            val subjects: List<CategoryDTO> = Gson().fromJson(json, object : TypeToken<List<CategoryDTO>>() {}.type)
            subjects
        } else {
            null
        }
    }

    /**
     * Reads the same categories_data key that saveMasterSubjects writes and updateCategoryNames
     * rewrites.
     */
    fun getMasterSubjects(): List<CategoryDTO> {
        val json = try {
            prefs.sharedPreferences.getString("categories_data", "")
        } catch (error: Exception) {
            ""
        }

        return if (!json.isNullOrEmpty()) {
            val subjects: List<CategoryDTO> = Gson().fromJson(json, object : TypeToken<List<CategoryDTO>>() {}.type)
            subjects
        } else {
            emptyList()
        }
    }

    fun getPrefectureList(): List<PrefectureDTO> {
        val json = try {
            prefs.sharedPreferences.getString("PREFECTURE", "")
        } catch (error: Exception) {
            ""
        } ?: ""

        return if (json.isNotEmpty()) {
            val prefectures: List<PrefectureDTO> = Gson().fromJson(json, object : TypeToken<List<PrefectureDTO>>() {}.type)
            prefectures
        } else {
            emptyList()
        }
    }

    fun getPublicAccount(): PublicAccountDTO? {
        val json = try {
            prefs.sharedPreferences.getString("PUBLIC_ACCOUNT", "")
        } catch (error: Exception) {
            ""
        }

        var account: PublicAccountDTO? = null
        if (!json.isNullOrEmpty()) {
            val gson = Gson()
            val parsed: Any? = try {
                val element = JsonParser.parseString(json)
                if (PublicAccountDTO::class.java.isArray && element !is JsonArray) {
                    val array = JsonArray()
                    array.add(element)
                    val listType = object : TypeToken<List<PublicAccountDTO>>() {}.type
                    gson.fromJson<Any>(JsonTreeReader(array), listType)
                } else {
                    gson.fromJson(json, PublicAccountDTO::class.java)
                }
            } catch (error: Exception) {
                error.printStackTrace()
                null
            }
            account = parsed as PublicAccountDTO?
        }
        return account
    }

    /**
     * A stored ranking is returned only if its date field matches yesterday's date; otherwise
     * null, even when the JSON parsed.
     */
    fun getRanking(): UserRankingDTO? {
        val json = try {
            prefs.sharedPreferences.getString("RANKING_DATA", "")
        } catch (error: Exception) {
            ""
        } ?: ""

        var ranking: UserRankingDTO? = null
        if (json.isNotEmpty()) {
            val gson = Gson()
            val parsed: Any? = try {
                val element = JsonParser.parseString(json)
                if (UserRankingDTO::class.java.isArray && element !is JsonArray) {
                    val array = JsonArray()
                    array.add(element)
                    val listType = object : TypeToken<List<UserRankingDTO>>() {}.type
                    gson.fromJson<Any>(JsonTreeReader(array), listType)
                } else {
                    gson.fromJson(json, UserRankingDTO::class.java)
                }
            } catch (error: Exception) {
                error.printStackTrace()
                null
            }
            ranking = parsed as UserRankingDTO?
        }

        // Yesterday is computed on the device clock, then formatted in the GMT+09 zone. Near
        // midnight, the device zone and GMT+09 can therefore disagree on which day "yesterday" is.
        val calendar = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, -1)
        }

        // The stored ranking is only valid when it is dated yesterday in Japan time
        val yesterdayString = SimpleDateFormat("yyyy-MM-dd", Locale.JAPAN).apply {
            timeZone = TimeZone.getTimeZone("GMT+09")
        }.format(calendar.time)

        // A null or unparsed ranking has a null date, which never equals the formatted string, so
        // that case also yields null.
        return if (yesterdayString == ranking?.date) {
            ranking
        } else {
            null
        }
    }

    /**
     * Concatenates master subjects first and custom subjects after, keeping duplicates. With 3
     * master and 2 custom entries, the result holds 5 entries in that order; a missing key adds
     * none.
     */
    fun getSavedSubjects(): CategoryListDTO {
        val masterJson = try {
            prefs.sharedPreferences.getString("categories_data", "")
        } catch (error: Exception) {
            ""
        }

        val customJson = try {
            prefs.sharedPreferences.getString("CUSTOM_SUBJECT", "")
        } catch (error: Exception) {
            ""
        }

        val masterSubjects: List<CategoryDTO> = if (!masterJson.isNullOrEmpty()) {
            val subjects: List<CategoryDTO> = Gson().fromJson(masterJson, object : TypeToken<List<CategoryDTO>>() {}.type)
            subjects
        } else {
            emptyList()
        }

        val customSubjects: List<CategoryDTO> = if (!customJson.isNullOrEmpty()) {
            val subjects: List<CategoryDTO> = Gson().fromJson(customJson, object : TypeToken<List<CategoryDTO>>() {}.type)
            subjects
        } else {
            emptyList()
        }

        return CategoryListDTO(masterSubjects + customSubjects)
    }

    /**
     * Reads the same SEARCH_HISTORY key as searchHistories, but maps a null read to "" first and
     * exposes the result as a read-only List.
     */
    fun getSearchHistory(): List<String> {
        val json = try {
            prefs.sharedPreferences.getString("SEARCH_HISTORY", "")
        } catch (error: Exception) {
            ""
        } ?: ""

        return if (json.isNotEmpty()) {
            val history: ArrayList<String> = Gson().fromJson(json, object : TypeToken<ArrayList<String>>() {}.type)
            history
        } else {
            ArrayList()
        }
    }

    /**
     * The parsed user is kept in cachedUser. An absent or unparsable user_info leaves the cache
     * null, so each such call reads the store again and returns a fresh default UserDTO.
     */
    fun getUser(): UserDTO {
        if (cachedUser == null) {
            val jsonString = try {
                prefs.sharedPreferences.getString("user_info", "")
            } catch (error: Exception) {
                ""
            }

            if (!jsonString.isNullOrEmpty()) {
                val gson = Gson()
                val parsed: Any? = try {
                    val element = JsonParser.parseString(jsonString)
                    if (UserDTO::class.java.isArray && element !is JsonArray) {
                        val array = JsonArray()
                        array.add(element)
                        val listType = object : TypeToken<List<UserDTO>>() {}.type
                        gson.fromJson<Any>(JsonTreeReader(array), listType)
                    } else {
                        gson.fromJson(jsonString, UserDTO::class.java)
                    }
                } catch (error: Exception) {
                    error.printStackTrace()
                    null
                }
                cachedUser = parsed as UserDTO?
            }
        }
        return cachedUser ?: UserDTO()
    }

    /**
     * An unset public_popup counts as enabled.
     */
    fun isPublicPopupEnabled() = prefs.getBoolean("public_popup", true)

    /** A store review is asked for only while the startup version data marks this build public. */
    fun isReviewAvailable() = prefs.getBoolean("public_popup", true)

    /**
     * Writes only when the new JSON differs from what is stored, avoiding a redundant write for
     * the same achievement; a missing stored value compares as "".
     */
    fun saveAchievement(achievements: AchievementDTO?) {
        val json = Gson().toJson(achievements)

        val savedJson = try {
            prefs.sharedPreferences.getString("ACHIEVEMENT_DATA", "")
        } catch (error: Exception) {
            ""
        }
        if (json != (savedJson ?: "")) {
            prefs.putString("ACHIEVEMENT_DATA", json)
        }
    }

    fun saveAlarms(alarms: List<AlarmDTO>) {
        prefs.putString("ALARM_SETTINGS", Gson().toJson(alarms))
    }

    /**
     * A null stored value never equals the new JSON, so the first save always writes.
     */
    fun saveCustomSubjects(subjects: List<CategoryDTO>) {
        val data = Gson().toJson(subjects)

        val savedData = try {
            prefs.sharedPreferences.getString("CUSTOM_SUBJECT", "")
        } catch (error: Exception) {
            ""
        }
        if (data != savedData) {
            prefs.putString("CUSTOM_SUBJECT", data)
        }
    }

    fun saveNotices(items: ArrayList<NoticeDTO>) {
        prefs.putString("cache_notice_list", Gson().toJson(items))
    }

    /**
     * Skips the write when the serialized list is identical to the stored one, which makes the
     * save in updateCategoryNames a no-op when no names changed.
     */
    fun saveMasterSubjects(subjects: List<CategoryDTO>) {
        val data = Gson().toJson(subjects)
        val savedData = try {
            prefs.sharedPreferences.getString("categories_data", "")
        } catch (error: Exception) {
            ""
        }

        if (data != savedData) {
            prefs.putString("categories_data", data)
        }
    }

    /**
     * A null account removes the key, so getPublicAccount then returns null instead of parsing a
     * stored "null".
     */
    fun savePublicAccount(account: PublicAccountDTO?) {
        if (account == null) {
            prefs.remove("PUBLIC_ACCOUNT")
        } else {
            prefs.putString("PUBLIC_ACCOUNT", Gson().toJson(account))
        }
    }

    /** Keeps the school level bucket of the public account. */
    fun saveSchoolLevel(level: Int) {
        prefs.putInt(level, "SCHOOL_LEVEL")
    }

    /** Keeps the public account being edited; null clears it. */
    fun setEditingAccount(account: PublicAccountDTO?) {
        if (account == null) {
            prefs.remove("EDITING_ACCOUNT")
        } else {
            prefs.putString("EDITING_ACCOUNT", Gson().toJson(account))
        }
    }

    /**
     * A non-null ranking with a null or empty list is ignored and keeps the previous stored
     * ranking; only a null argument deletes it.
     */
    fun saveRanking(ranking: UserRankingDTO?) {
        if (ranking != null) {
            // Only a ranking that has entries replaces the stored one
            if (!ranking.ranking.isNullOrEmpty()) {
                prefs.putString("RANKING_DATA", Gson().toJson(ranking))
            }
        } else {
            prefs.remove("RANKING_DATA")
        }
    }

    /**
     * A null user is ignored. An empty access token keeps the previously stored token, so a
     * profile update without a token does not log the user out. The user JSON and cachedUser are
     * always replaced.
     */
    fun saveUser(user: UserDTO?) {

        if (user == null) return

        if (user.accessToken.isNotEmpty()) {
            val token = user.accessToken

            prefs.putString("token_info", token)
            cachedToken = token
        }
        prefs.putString("user_info", Gson().toJson(user))
        cachedUser = user
    }

    /**
     * Stores the local midnight that starts the day daysAfter days from now, in epoch
     * milliseconds. For example, daysAfter = 2 at 15:20 gives 00:00:00.000 two days later; 0 gives
     * the start of today, which is already past.
     */
    fun scheduleResidentReminder(daysAfter: Int) {
        val time = Calendar.getInstance().also {

            it.add(Calendar.DAY_OF_YEAR, daysAfter)
            it[Calendar.HOUR_OF_DAY] = 0
            it[Calendar.MINUTE] = 0
            it[Calendar.SECOND] = 0
            it[Calendar.MILLISECOND] = 0
        }.timeInMillis

        prefs.putLong(time, "RESIDENT_REMINDER")
    }

    /**
     * Loads the master subjects, lets CategoryListDTO rename them for the given school year, and
     * writes the list back through saveMasterSubjects.
     */
    fun updateCategoryNames(grader: Int) {
        val categories = CategoryListDTO(getMasterSubjects())
        categories.updateMatchCategoryNameBySchoolYear(grader)
        saveMasterSubjects(categories.data)
    }

    /**
     * The in-memory copies are cleared first, so the getters fall back to the store, which the
     * removals below empty. Custom subjects, master subjects, alarms and search history are not
     * removed.
     */
    fun clear() {
        cachedUser = null
        cachedToken = ""

        FirebaseAuth.getInstance().signOut()
        prefs.run {
            remove("user_info")
            remove("token_info")
            remove("user_cast_id_before")
            remove("cache_notice_list")
            remove("flag_notice_admin")
            remove("PUBLIC_ACCOUNT")
            remove("ALARM_TUTORIAL")
            remove("ALARM_REMIND")
            remove("ACHIEVEMENT_DATA")
            remove("RANKING_DATA")
        }

        // Drops every entry of the on-disk HTTP cache
        val httpCacheDirectory = File(AppContextHolder.getAppContext().cacheDir.absolutePath + File.separator + "httpCache")
        // The size argument (1 MiB) only bounds this Cache object. use closes it after evictAll
        // deletes every entry in the directory.
        val cache = Cache(httpCacheDirectory, (1024 * 1024).toLong())

        cache.use { it.evictAll() }
    }

    /**
     * Written only by getUser, saveUser and clear; external code can read it but not replace it.
     */
    var cachedUser: UserDTO? = null
        private set

    /**
     * An empty string means "not loaded", which makes getToken fall through to the store.
     */
    private var cachedToken = ""

    /** Runtime permissions by name, true while a request for it is still waiting for the user. */
    @JvmField
    val permissionRequests = HashMap<String, Boolean>()

    companion object {
        // Built on first access; Kotlin's default lazy is synchronized, so concurrent first calls
        // still get one instance.
        val shared by lazy {
            UserPrefs()
        }
    }
}
