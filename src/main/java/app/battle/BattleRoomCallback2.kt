/*
 * Handles a load result for the battle room according to kind. Kind 0 only opens the report
 * screen; any other kind treats the result as a list of casts and saves it, with a kind-0 action
 * task and a kind-0 callback as follow-ups.
 */
package app.battle

import jp.co.calsazo.brabebex.model.dao.CastEntity

class BattleRoomCallback2 : (Any?) -> Unit {
    val fragment: BattleRoomFragment
    val kind: Int

    constructor(fragment: BattleRoomFragment, kind: Int) {
        this.fragment = fragment
        this.kind = kind
    }

    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                fragment.openReportScreen()
            }
            else -> {
                val casts = result as List<CastEntity?>
                fragment.saveCasts(casts, { BattleRoomActionTask(fragment, 0).invoke() }, BattleRoomCallback2(fragment, 0))
            }
        }
    }
}
