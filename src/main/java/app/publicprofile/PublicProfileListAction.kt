/*
 * Provides one callback type for two PublicProfileFragment actions. Action 0 opens the room given
 * by the account's openRoomId. Any other id takes a received club list and shows it in the
 * fragment's list.
 */
package app.publicprofile

import android.view.View
import jp.co.calsazo.brabebex.model.ClubDTO

class PublicProfileListAction(private val owner: PublicProfileFragment, private val actionId: Int) :
    (Any?) -> Unit {

    override fun invoke(it: Any?) {
        when (actionId) {
            0 -> {
                owner.openRoom(owner.mPublicAccount.openRoomId)
            }
            else -> {
                // Results that arrive after the fragment is detached are dropped, so its binding
                // is never touched then.
                if (owner.isAdded) {
                    owner.clubs.run {
                        clear()
                        (it as List<ClubDTO>).let {
                            // The old clubs are cleared either way, and an empty result hides the
                            // recycler.
                            if (it.isNotEmpty()) {
                                addAll(it)
                                owner.clubAdapter.notifyDataSetChanged()
                                owner.binding.listRecycler.visibility = View.VISIBLE
                            } else owner.binding.listRecycler.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

}
