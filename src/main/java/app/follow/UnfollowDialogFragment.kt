/*
 * Bottom-anchored dialog for the account passed in its arguments. It shows the account's name
 * followed by さんの and its avatar, with an anonymous placeholder, and attaches DismissClickHandler
 * kinds 0 and 1 to two views.
 */
package app.follow

import app.args.ArgumentDelegates
import android.view.Gravity
import android.view.View

import app.ui2.BaseDialogFragment

import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.model.PublicAccountDTO

class UnfollowDialogFragment : BaseDialogFragment(
    R.layout.dialog__unfollow_user,
    R.style.DialogAnimationBottomTop,
    true,
    true,
    false
) {

    var listener: ClickParams? = null
    private val binding by com.bumptech.glide.d_2.k0(this, UnfollowDialogBinder)
    var mPublicAccount: PublicAccountDTO by ArgumentDelegates.argument(this)

    private val viewCache = LinkedHashMap<Int, View>()

    override fun `_$_clearFindViewByIdCache`() {
        viewCache.clear()
    }

    companion object {}

    override fun initViews() {
        // The suffix is appended directly to the name, with no space in between.
        binding.dateView.text = mPublicAccount.name + "さんの"
        com.bumptech.glide.d_2.I(
            binding.avatar, mPublicAccount.iconUrl, false, 0f, R.drawable.anonymous_avatar, 14
        )
        binding.subtitleView.setOnClickListener(DismissClickHandler(this, 0))
        binding.titleView.setOnClickListener(DismissClickHandler(this, 1))
    }

    override fun onStart() {
        // The dialog or its window can be null here, in which case no gravity is set.
        dialog?.window?.setGravity(Gravity.BOTTOM)
        super.onStart()
    }
}
