/*
 * Lists the linked juku IDs and lets the user remove one. After the view is created, the toolbar,
 * back button and connect button are wired, and the IDs are requested through ApiUtils.subscribe.
 * On success, the shared jukuIds list is refilled and the adapter redrawn. Tapping a row opens a
 * delete dialog for that ID and listens for its result, which FragmentResultListener handles with
 * the ID and the row position.
 */
package app.connect

import app.callback.RoomCallback as AccountFinder
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiClient
import app.ui2.BaseFragment
import app.ui2.ViewPositionListener as OnItemClickListener
import base.ViewBindingHost
import databinding.FragmentConnectJukuBinding
import databinding.ToolbarBinding
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.model.AppLinkData
import jp.co.calsazo.brabebex.model.RoomDTO
import jp.co.calsazo.brabebex.model.UserDTO
import app.context.ApiUtils
import app.observable.AppUtils
import app.account.actions.ApiResultHandler
import app.account.actions.AccountPresenter
import alarm.MixedListAdapter as ItemAdapter
import java.util.ArrayList

class JukuConnectFragment : BaseFragment(R.layout.fragment_connect_juku), OnItemClickListener, AccountFinder, ViewBindingHost {
    val binding by com.bumptech.glide.d_2.k0(this, FragmentConnectJukuBinding::bind)

    /**
     * Shared by reference with the adapter below, so it must be changed in place rather than
     * reassigned.
     */
    val jukuIds = ArrayList<String>()
    val adapter = ItemAdapter(jukuIds, this, 4)

    // データを読み込む
    val loader = AccountPresenter(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The delegate is read once into a local for the rest of the method.
        val binding = binding

        // ツールバーにタイトルを表示
        val jukuCooperation = getString(R.string.juku_cooperation)
        setupToolbar(binding.toolbar, jukuCooperation)

        binding.btnBack.setOnClickListener {
            parentFragmentManager.popBackStack()
        }
        view.findViewById<View>(R.id.btConnectJuku).setOnClickListener(app.ui.action.ClickActionListener(this, 7))

        // RecyclerView に Adapter を設置
        binding.rvJuku.apply {
            // setHasFixedSize tells RecyclerView that adapter changes do not alter its own size,
            // so it can skip relayout of the list container.
            setHasFixedSize(true)
            adapter = this@JukuConnectFragment.adapter
            layoutManager = LinearLayoutManager(requireContext())
        }

        loadJukuIds()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // 学習塾IDを読み込む
    private fun loadJukuIds() {
        // The result is cast unchecked to List<String> and copied into a new ArrayList before
        // onSuccessLoadJuku; a non-list result would fail the cast.
        ApiUtils.subscribe(loader, AppUtils.getRestService().getJukuStudents(), ApiResultHandler(loader, { ids: Any? -> onSuccessLoadJuku(ArrayList(ids as List<String>)) }, 3))
    }

    // 学習塾IDの読み込みに成功した場合の処理
    private fun onSuccessLoadJuku(array: ArrayList<String>) {

        // The list is replaced with the new ids, then every row is redrawn.
        jukuIds.clear()
        for (item in array) jukuIds += item
        adapter.notifyDataSetChanged()
    }

    // アイテムをタップした時の動作
    override fun onItemClick(view: View?, i: Int) {
        // じゅくID
        val jukuId = jukuIds[i]

        val dialog = DeleteJukuIdDialogFragment()
        dialog.studentId = jukuId
        // The dialog is tagged with its class's canonical name, the same key passed below when
        // listening for its result.
        dialog.show(parentFragmentManager, DeleteJukuIdDialogFragment::class.java.canonicalName)

        // The position i and jukuId are captured at tap time and passed along with the result.
        com.bumptech.glide.e_2.Q(
            dialog,
            DeleteJukuIdDialogFragment::class.java.canonicalName
        ) { key, result ->
            // The id is unlinked at the backend, then the row at the tapped position is removed.
            FragmentResultListener(this, jukuId, i, 0).invoke(key, result)
        }
    }


    // ===================================================
    // ViewBindingHost

    override fun setupHeader(root: RelativeLayout, title: String, loading: Boolean) =
        com.bumptech.glide.e_2.A(root, title, loading)

    override fun setupToolbar(
        toolbar: ToolbarBinding,
        title: String,
        translucentStatusBar: Boolean,
        translucentBars: Boolean
    ) = com.bumptech.glide.e_2.B(
        this,
        toolbar,
        title,
        translucentStatusBar,
        translucentBars
    )

    // ===================================================
    // AccountFinder

    override fun onRefresh() = Unit

    /**
     * This and the other AccountFinder callbacks return Unit and do nothing here.
     */
    override fun onRoomSelected(dto: RoomDTO?, isStudyAccount: Boolean) = Unit

    override fun onUserSelected(dto: UserDTO?) = Unit

    override fun setLoading2(complete: Boolean) = Unit

    override fun onAppLinkOpened(appName: AppLinkData) = Unit
}
