/*
 * Shows a dialog of three buttons, each sent to AffiliateDialogClickListener with its own index: 0
 * for btnOpenAmazon, 1 for btnShareToParents and 2 for btnCancel. The binding comes through
 * ExtraActionsBindingFactory, and affiliateLink is held as a fragment argument.
 */
package fenvinex.ui

import app.args.argument
import app.ui2.BaseDialogFragment
import jp.co.benesse.brabebex.R

class ExtraActionsDialogFragment :
    BaseDialogFragment(R.layout.dialog_details_book_extra_actions, 0, true, false, false, 26) {

    private val binding by com.bumptech.glide.d_2.k0(this, ExtraActionsBindingFactory)
    var affiliateLink by argument<String>()

    // The views are reached through the binding, so no view cache is kept.
    override fun `_$_clearFindViewByIdCache`() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initViews() {
        binding.apply {
            btnOpenAmazon.setOnClickListener(AffiliateDialogClickListener(this@ExtraActionsDialogFragment, 0))
            btnShareToParents.setOnClickListener(AffiliateDialogClickListener(this@ExtraActionsDialogFragment, 1))

            btnCancel.setOnClickListener(AffiliateDialogClickListener(this@ExtraActionsDialogFragment, 2))
        }
    }

    companion object
}
