/*
 * Holds another user's public profile as a model filled from JSON keys through JsonField, and
 * moves it between Android components through a Parcel. writeToParcel and the nested Creator must
 * stay in lockstep: every field is written and read back in the same order. Nullable integers and
 * the curriculum list go out as a 0/1 presence flag followed by the value, and booleans go out as
 * 1/0 ints. combineHashtag builds a space-separated tag line from the school, grade, club and
 * prefecture fields. schoolLevel and isStudied1Hour derive values from scholastic and
 * studyTimeAll.
 */
package jp.co.calsazo.brabebex.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.MainApplication

import app.core.AppContextHolder

import app.context.schoolYearLabel

import json.JsonField

/**
 * 他ユーザーの情報
 *
 * @param userId            ユーザーID
 * @param accountId         ID
 * @param name              ニックネーム
 * @param iconId            アイコンID
 * @param iconUrl           アイコンURL
 * @param bigIconUrl        アイコンURL（背景無し画像）
 * @param prefectureId      住んでいる都道府県コード
 * @param prefectureName    住んでいる都道府県名
 * @param schoolPrefectureId    学校の都道府県コード
 * @param schoolPrefectureName  学校の都道府県名
 * @param scholastic        学年
 * @param schoolType        学校タイプ
 * @param schoolName        学校名
 * @param schoolId          学校ID
 * @param public_           学校タグを公開するか
 * @param hobbies           趣味
 * @param club              部活
 * @param saying            一言
 * @param studyTimeThisWeek その週に使った時間（秒）
 * @param studyTimeAll      使った時間の合計（秒）
 * @param teachbooks        使用教材一覧
 * @param openRoomId        ROOM ID
 * @param followerCount     フォロワー数
 * @param followingCount    フォローしているユーザーの数
 * @param isFollowed        フォローしているユーザーか
 * @param isMyFollower      自分のフォロワーか
 * @param introduction      自己紹介文
 * @param certifiedUser     認証済みユーザーか
 * @param blocked           ブロックしたユーザーか
 * @param badgeId           バッジID
 * @param match15mWins      対戦モード15分での勝利数
 * @param match30mWins      対戦モード30分での勝利数
 * @param match60mWins      対戦モード60分での勝利数
 */
open class PublicAccountDTO(
        @JsonField("user_id")
        val userId: Int = 0,
        @JsonField("account_id")
        val accountId: Int = 0,

        @JsonField("name")
        var name: String? = null,

        @JsonField("icon_id")
        var iconId: Int = 1,
        @JsonField("icon_url")
        var iconUrl: String? = null,
        @JsonField("isolated_icon_url")
        var bigIconUrl: String? = null,// アイコンURL（背景無し画像）

        @JsonField("prefecture_id")
        var prefectureId: Int? = null,
        @JsonField("prefecture_name")
        var prefectureName: String? = null,

        @JsonField("school_prefecture_id")
        val schoolPrefectureId: Int? = null,
        @JsonField("school_prefecture_name")
        val schoolPrefectureName: String? = null,
        @JsonField("scholastic")
        var scholastic: Int = 1,
        @JsonField("school_type")
        var schoolType: Int? = null,
        @JsonField("school_name")
        var schoolName: String? = null,
        @JsonField("school_id")
        var schoolId: Int? = null,
        @JsonField("public")
        @get:JvmName("getPublic")
        @set:JvmName("setPublic")
        var public_: Int = 0,

        @JsonField("hobbies")
        var hobbies: String? = null,
        @JsonField("club")
        var club: String? = null,
        @JsonField("club_id")
        var clubId: Int? = null,
        @JsonField("saying")
        var saying: String? = null,

        @JsonField("studied_time_this_week")
        val studyTimeThisWeek: Long = 0,
        @JsonField("studied_time_all")
        val studyTimeAll: Long = 0,

        @JsonField("curriculums")
        val teachbooks: List<FenvinexDTO>? = null,

        @JsonField("private_open_room_id")
        val openRoomId: Int? = null,

        @JsonField("follower_count")
        val followerCount: Int = 0,
        @JsonField("following_count")
        val followingCount: Int = 0,
        @JsonField("is_followed")
        var isFollowed: Boolean = false,
        @JsonField("is_my_follower")
        val isMyFollower: Boolean = false,
        @JsonField("introduction")
        val introduction: String? = null,
        @JsonField("certified_user")
        val certifiedUser: Int = 0,
        @JsonField("blocked")
        var blocked: Int = 0,
        @JsonField("badge_icon")
        var badgeId: String? = null,
        @JsonField("battle_type_15_min_win_count")
        var match15mWins: Int = 0,
        @JsonField("battle_type_30_min_win_count")
        var match30mWins: Int = 0,
        @JsonField("battle_type_60_min_win_count")
        var match60mWins: Int = 0,

        @Transient
        var updateMode: Boolean = false,
) : DTO() {

    companion object {
        /**
         * JvmField exposes CREATOR as a static field on the class, which is where the Android
         * Parcelable machinery looks for it; the one Creator instance here serves every read.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PublicAccountDTO> = Creator()
    }

    /**
     * ハッシュタグを結合する
     */
    fun combineHashtag(context: Context): String {
        // Each tag is appended with a trailing space so the next one can follow directly; the last
        // space is trimmed before returning.
        val builder = StringBuilder()

        // 志望校
        if (!schoolName.isNullOrEmpty() && public_ != 0) {
            // The school tag is added only when public_ is nonzero, so a stored school name stays
            // out of the line while public_ is 0; for schoolName "X" the tag becomes "#X志望 ".
            val schoolWish = schoolName + "志望"
            builder.append("#$schoolWish ")
        }
        // 学年
        val schoolCurrent = schoolYearLabel(context, this.scholastic, false)
        // The grade tag is skipped when schoolYearLabel yields an empty label for this scholastic
        // value.
        if (schoolCurrent.isNotEmpty()) {
            builder.append("#$schoolCurrent ")
        }
        // 部活
        if (!club.isNullOrEmpty()) {
            builder.append("#${club} ")
        }
        // 都道府県
        if (!prefectureName.isNullOrEmpty()) {
            builder.append("#${prefectureName} ")
        }

        // 最後の空白を削除
        if (builder.isNotEmpty()) {
            // The guard matters because an empty builder has lastIndex -1 and deleteCharAt would
            // throw; for example, if only the club tag "Y" and the prefecture tag "Z" were added,
            // "#Y #Z " becomes "#Y #Z".
            builder.deleteCharAt(builder.lastIndex)
        }
        // The result is an empty string when no tag applies.
        return builder.toString()
    }

    /** 学年の位置を段階にまとめる */
    val schoolLevel: Int
        get() = MainApplication.firebaseAnalytics.let { AppContextHolder.getAppContext().resources.getIntArray(R.array.school_grade_id).indexOf(scholastic) }.let {
            // Buckets the position of scholastic in the school_grade_id array: index 5 falls into
            // 6, index 11 into 13, and anything above 13 into 14. An index of -1, meaning
            // scholastic was not found, lands in 3 together with indices 0 to 3.
            when {
                (it <= 3) -> 3
                (it <= 6) -> 6
                (it <= 10) -> 10
                (it <= 13) -> 13
                else -> 14
            }
        }

    // The order of writes here is the format that Creator.createFromParcel reads back; adding,
    // removing or reordering a field on one side without the other shifts every later read.
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(userId)
            writeInt(accountId)
            writeString(name)
            writeInt(iconId)
            writeString(iconUrl)
            writeString(bigIconUrl)
            // A nullable Int is written as a presence flag, 0 for null, and the value itself
            // follows only when the flag is 1.
            if (prefectureId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // prefectureId is a var, so Kotlin cannot smart-cast it after the null check and
                // the !! is required; val fields such as schoolPrefectureId below need none.
                writeInt(prefectureId!!)
            }
            writeString(prefectureName)
            if (schoolPrefectureId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(schoolPrefectureId)
            }
            writeString(schoolPrefectureName)
            writeInt(scholastic)
            if (schoolType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(schoolType!!)
            }
            writeString(schoolName)
            if (schoolId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(schoolId!!)
            }
            writeInt(public_)
            writeString(hobbies)
            writeString(club)
            if (clubId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(clubId!!)
            }
            writeString(saying)
            writeLong(studyTimeThisWeek)
            writeLong(studyTimeAll)
            if (teachbooks == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The element count is written ahead of the elements so the reader knows how many
                // records to consume.
                writeInt(teachbooks.size)
                for (fenvinexDTO in teachbooks) {
                    // Each curriculum entry writes itself inline into the same parcel, so its own
                    // layout becomes part of this one.
                    fenvinexDTO.writeToParcel(this, flags)
                }
            }
            if (openRoomId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(openRoomId)
            }
            writeInt(followerCount)
            writeInt(followingCount)
            // Booleans go out as 1 or 0; the reader treats any nonzero int as true.
            writeInt(if (isFollowed) 1 else 0)
            writeInt(if (isMyFollower) 1 else 0)
            writeString(introduction)
            writeInt(certifiedUser)
            writeInt(blocked)
            writeString(badgeId)
            writeInt(match15mWins)
            writeInt(match30mWins)
            writeInt(match60mWins)
            // updateMode has no JsonField key but still travels through the parcel, as the final
            // value.
            writeInt(if (updateMode) 1 else 0)
        }
    }

    // studyTimeAll is compared against 3600 seconds: a value of 3599 gives false and 3600 gives
    // true.
    val isStudied1Hour get() = studyTimeAll >= 60 * 60

    // Rebuilds a PublicAccountDTO from a parcel produced by writeToParcel.
    class Creator : Parcelable.Creator<PublicAccountDTO> {
        override fun createFromParcel(parcel: Parcel): PublicAccountDTO {
            // Kotlin evaluates named arguments in the order they are written at the call site, so
            // the parcel reads run top to bottom and must match the write order field for field. A
            // nullable field reads its flag first and reads the value only when the flag is
            // nonzero.
            return PublicAccountDTO(
                    userId = parcel.readInt(),
                    accountId = parcel.readInt(),
                    name = parcel.readString(),
                    iconId = parcel.readInt(),
                    iconUrl = parcel.readString(),
                    bigIconUrl = parcel.readString(),
                    prefectureId = if (parcel.readInt() == 0) null else parcel.readInt(),
                    prefectureName = parcel.readString(),
                    schoolPrefectureId = if (parcel.readInt() == 0) null else parcel.readInt(),
                    schoolPrefectureName = parcel.readString(),
                    scholastic = parcel.readInt(),
                    schoolType = if (parcel.readInt() == 0) null else parcel.readInt(),
                    schoolName = parcel.readString(),
                    schoolId = if (parcel.readInt() == 0) null else parcel.readInt(),
                    public_ = parcel.readInt(),
                    hobbies = parcel.readString(),
                    club = parcel.readString(),
                    clubId = if (parcel.readInt() == 0) null else parcel.readInt(),
                    saying = parcel.readString(),
                    studyTimeThisWeek = parcel.readLong(),
                    studyTimeAll = parcel.readLong(),
                    teachbooks = if (parcel.readInt() == 0) {
                        // A zero flag means no list was written, so no count or element follows.
                        null
                    } else {
                        // The count read here is the size written just before the elements, and
                        // exactly that many FenvinexDTO records are consumed from the parcel.
                        parcel.readInt().let { count ->
                            ArrayList<FenvinexDTO>(count).apply {
                                repeat(times = count) {
                                    add(FenvinexDTO.CREATOR.createFromParcel(parcel))
                                }
                            }
                        }
                    },
                    openRoomId = if (parcel.readInt() == 0) null else parcel.readInt(),
                    followerCount = parcel.readInt(),
                    followingCount = parcel.readInt(),
                    isFollowed = parcel.readInt() != 0,
                    isMyFollower = parcel.readInt() != 0,
                    introduction = parcel.readString(),
                    certifiedUser = parcel.readInt(),
                    blocked = parcel.readInt(),
                    badgeId = parcel.readString(),
                    match15mWins = parcel.readInt(),
                    match30mWins = parcel.readInt(),
                    match60mWins = parcel.readInt(),
                    updateMode = parcel.readInt() != 0
            )
        }

        /**
         * Supplies an array of empty slots of the requested length for Parcelable array handling.
         */
        override fun newArray(size: Int) = arrayOfNulls<PublicAccountDTO?>(size)
    }
}
