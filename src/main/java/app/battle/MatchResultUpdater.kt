/*
 * Holds a no-argument callback for BattleResultFragment. With type 0, it finishes the room's casts
 * in the database, resets roomId, and updates the stored achievement for the result, then saves
 * it. Any other type returns a CastRepository built on the cast DAO from AppDatabase.
 */
package app.battle

import app.ui2.CastRepository
import app.core.AppContextHolder
import app.observable.AppUtils
import jp.co.calsazo.brabebex.model.dao.AppDatabase

class MatchResultUpdater(t: BattleResultFragment, val type: Int) : Function0<Any> {

    val t = t
    override fun invoke(): Any {
        return when (type) {

            0 -> {
                // 該当対戦ルームをDBから削除
                t.matchDao.finishAllCasts(t.roomId)
                // Reset only after finishAllCasts has used the old roomId.
                t.roomId = -1L

                // Milestones: a per-length win count that lands exactly on one of these records
                // newlyMatchWins; for example, match15mWins going from 9 to 10 sets Pair(1, 10),
                // while 10 to 11 leaves it unchanged.
                var achievementLebels =
                    intArrayOf(10, 20, 50, 100, 500, 1000)
                // 該当カテゴリの勝ち数を一件追加する
                AppUtils.getHttpClientInstance().getAchievement()?.let { ach ->
                    if (t.resultType == 1) {
                        // 勝ち数に加算する
                        ach.winCount = ach.winCount + 1
                        ach.winStreak = ach.winStreak + 1
                        // カテゴリーごとの勝ち数に加算する
                        when (t.mMatchType) {
                            1 -> {
                                ach.match15mWins = ach.match15mWins + 1

                                // 実績到達している場合、達成データを設定
                                if (achievementLebels.indexOf(ach.match15mWins) >= 0) {
                                    t.newlyMatchWins = Pair(t.mMatchType, ach.match15mWins)
                                }
                            }
                            2 -> {
                                ach.match30mWins = ach.match30mWins + 1
                                // 実績到達している場合、達成データを設定
                                if (achievementLebels.indexOf(ach.match30mWins) >= 0) {
                                    t.newlyMatchWins = Pair(t.mMatchType, ach.match30mWins)
                                }
                            }
                            3 -> {
                                ach.match60mWins = ach.match60mWins + 1
                                // 実績到達している場合、達成データを設定
                                if (achievementLebels.indexOf(ach.match60mWins) >= 0) {
                                    t.newlyMatchWins = Pair(t.mMatchType, ach.match60mWins)
                                }
                            }
                        }
                    } else {
                        // 負け数に加算する
                        ach.loseCount = ach.loseCount + 1
                        // 連勝をリセットする
                        ach.winStreak = 0
                    }
                    // Runs only when an achievement is stored; otherwise, no counters change and
                    // nothing is saved.
                    AppUtils.getHttpClientInstance().saveAchievement(ach)

                }
                Unit
            }

            // 対戦データ操作用のDAOを生成
            else -> {
                val dao = AppDatabase.getInstance(AppContextHolder.getAppContext()).castDao()
                CastRepository(t, dao)
            }
        }
    }
}
