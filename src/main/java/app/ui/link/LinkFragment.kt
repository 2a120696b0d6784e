package app.ui.link

import android.os.Bundle
import android.view.View
import app.home.callbacks.DispatchingListener
import app.linkstate.LinkPresenter
import app.ui2.BaseFragment
import jp.co.benesse.brabebex.R

/**
 * Shown over the current screen when the server answers 503 (maintenance). Its retry button asks
 * the server for its state again; the answer decides whether the app can go on.
 */
class LinkFragment : BaseFragment(R.layout.fragment_maintenance) {

    @JvmField
    val presenter = LinkPresenter(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val retry = DispatchingListener(this, 0)
        view.findViewById<View>(R.id.btn_retry).setOnClickListener { retry.accept(it) }
    }
}
