/*
 * Shows the invite screen with an add-friend button and a cancel button, both handled by the same
 * listener class with different tag arguments.
 */
package app.account.setup

import android.os.Bundle
import android.view.View
import app.ui2.BaseFragment
import com.bumptech.glide.d_2
import com.bumptech.glide.e_2
import jp.co.benesse.brabebex.R

class InviteAddFragment : BaseFragment(R.layout.fragment_invite_add_brabebex_oa_line) {
    val binding by d_2.k0(this, InviteAddBinder)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnAddFriend.setOnClickListener(DialogClickListener(this, 0))
        binding.btnCancel.setOnClickListener(DialogClickListener(this, 1))
    }
    override fun onDestroyView() {
        // Built before super.onDestroyView, from this class's canonical name and an empty bundle.
        val screenName: String = javaClass.canonicalName
        val bundle = Bundle()
        e_2.P(bundle, this, screenName)
        super.onDestroyView()
    }
}
