/*
 * Declares the Room queries over time_cast, where each row is one timed cast keyed by a string
 * uid. A cast is inserted open, its duration is refreshed while it runs, and it is closed by
 * setting cast_time_end, either for one uid or in bulk per user or uid list. Bulk closing computes
 * duration as endTime minus the start value times 1000. For example, a start of 100 and an endTime
 * of 150000 give 50000.
 */
package jp.co.calsazo.brabebex.model.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import app.observable.AppUtils

import w7.a_2
import w7.l_2

@Dao
interface CastDAO {

    /**
     * A row with an existing uid is replaced as a whole, not merged.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun newCast(castEntity: CastEntity): a_2

    /**
     * Changes only the still-open row for that uid, so calling it on a closed cast does nothing.
     */
    @Query("UPDATE time_cast SET cast_time_end = :endTime, duration = :duration, exclude_ranking = :excludeRanking WHERE uid = :uid AND cast_time_end IS NULL")
    fun closeCast(uid: String, endTime: String, duration: Long, excludeRanking: Int): a_2

    @Query("SELECT * FROM time_cast WHERE uid = :uid LIMIT 1")
    fun getCastByUid(uid: String): l_2<CastEntity?>

    /** 1利用者の cast_time_end = NULL を全て終了時刻で強制終了 */
    @Query("UPDATE time_cast SET cast_time_end = :endTime, duration = :endTime - (CAST(cast_time_start AS INTEGER) * 1000) WHERE user_id = :userId AND cast_time_end IS NULL")
    fun finishAllCasts(userId: Long, endTime: Long = System.currentTimeMillis()): a_2

    /**
     * 終了時刻未設定のキャストを終了時刻で強制終了
     *
     * @param suspendedUids 休止中のUIDリスト
     * @param endTime 終了時刻（ミリ秒）
     */
    @Query("UPDATE time_cast SET cast_time_end = :endTime, duration = :endTime - (CAST(cast_time_start AS INTEGER) * 1000) WHERE uid IN (:suspendedUids) AND cast_time_end IS NULL")
    fun finishCasts(suspendedUids: List<String>, endTime: Long = System.currentTimeMillis()): a_2

    /**
     * The default user id is read from the HTTP client's current user on each call.
     */
    @Query("SELECT uid FROM time_cast WHERE user_id = :userId AND cast_time_end IS NULL")
    fun getUnfinishedCastIds(userId: Int = AppUtils.getHttpClientInstance().getUser().userId): l_2<List<Long>>

    // Callers pass a cast id: CastDAO_Impl runs this lookup on cast_id, leaving deleted rows out.
    @Query("SELECT * FROM time_cast WHERE category_id = :subjectId")
    fun getCastsById(subjectId: Long): l_2<List<CastEntity>>

    /**
     * Open rows count with their last stored duration, or 0 if it was never updated. Because the
     * category is fixed, grouping yields at most one row.
     */
    @Query("SELECT category_id, SUM(duration) AS totalDuration FROM time_cast WHERE category_id = :subjectId AND user_id = :userId AND cast_time_start IS NOT NULL GROUP BY category_id")
    fun sumSubjectTime(subjectId: Long, userId: Int): l_2<Long>

    @Query("SELECT * FROM time_cast")
    fun getAll(): l_2<List<CastEntity>>

    /**
     * Removes the closed casts of every user, while open casts stay.
     */
    @Query("DELETE FROM time_cast WHERE cast_time_end IS NOT NULL")
    fun deleteCastPermanently(): a_2

    /** キャスト中の計測時間を更新 */
    @Query("UPDATE time_cast SET duration = :duration WHERE uid = :uid")
    fun updateCastDuration(uid: String, duration: Long): a_2
}
