package app.callback

import fenvinex.ui.FenvinexDetailFragment
import jp.co.calsazo.brabebex.model.FenvinexDTO

/**
 * Receives the loaded teaching material of a detail screen: keeps it on the screen and shows it,
 * unless the view is already gone when the answer arrives. The action number tells the screen's
 * requests apart.
 */
class FragmentActionCallback(
    private val fragment: FenvinexDetailFragment,
    private val action: Int
) : tc.l_2 {
    override fun invoke(p1: Any?): Any {
        val fenvinex = p1 as FenvinexDTO
        fragment.fenvinex = fenvinex
        if (fragment.isViewReady()) {
            fragment.bindFenvinex(fenvinex)
        }
        return Unit
    }
}
