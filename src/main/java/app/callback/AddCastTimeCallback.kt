package app.callback

import android.os.Bundle
import app.ui.AddCastTimeFragment

/**
 * Runs once a new study record is saved: closes the add screen and asks the record list to
 * reload (REFRESH_CAST_TIME_LIST). The index tells the add screen's requests apart.
 */
class AddCastTimeCallback(
    private val fragment: AddCastTimeFragment,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        fragment.parentFragmentManager.popBackStack()
        com.bumptech.glide.e_2.P(Bundle(), fragment, "REFRESH_CAST_TIME_LIST")
    }
}
