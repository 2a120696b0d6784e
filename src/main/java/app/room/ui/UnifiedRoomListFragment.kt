/*
 * Shows a paged list of rooms, sends taps on each entry to a screen chosen by room type, and on
 * resume first handles whichever pending launch state is held on MainApplication. fetchRooms adds
 * a placeholder row and merges two REST requests through the presenter. The first response
 * replaces the placeholder, and showUsers appends every page while advancing pageOffset by its
 * size. mListRooms is the adapter's own list, so each change to it is followed by the matching
 * notify call. Screens started through contentLauncher reload the list on RESULT_OK, and onRefresh
 * resets the offset and list before fetching again unless isLoading is set.
 */
package app.room.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.account.PublicAccountView
import app.api.ApiClient
import app.battle.BattleRulesFragment
import app.booking.RoomEditFragment
import app.core.AppContextHolder
import app.common.AppHelper
import app.observable.AppUtils
import app.content.EndlessScrollListener
import app.content.RoomCache
import app.jalvomex.RoomPresenter
import app.ui2.BaseView
import app.base.viewBinding
import app.home.list.HomeListAdapter
import app.openroom2.OpenRoomFragment
import app.subject.FenvinexSelectionFragment
import app.ui2.BaseFragment
import app.ui2.ViewPositionListener
import app.ui.PagingScrollListener
import app.userlist.presenter.UserListView
import com.evtetec.contentframe.ContentActivity
import io.reactivex.Observable
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.MainApplication
import jp.co.calsazo.brabebex.databinding.FragmentUnifiedRoomListBinding
import jp.co.calsazo.brabebex.model.PublicAccountDTO
import jp.co.calsazo.brabebex.model.RoomScheduleDTO
import jp.co.calsazo.brabebex.model.UnifiedRoomDTO
import org.json.JSONObject
import java.util.ArrayList

/**
 * The swipe layout calls onRefresh on this fragment directly, and the presenter and adapter call
 * back into it through the implemented view interfaces.
 */
class UnifiedRoomListFragment :
    BaseFragment(R.layout.fragment_unified_room_list),
    UserListView,
    ViewPositionListener,
    SwipeRefreshLayout.OnRefreshListener,
    PublicAccountView,
    BaseView {

    companion object {
        const val TAG = "app.room.ui.UnifiedRoomListFragment"
    }

    /**
     * Every REST request in this fragment goes through presenter.call, and the response is handed
     * to one of the presenter's on handlers.
     */
    val presenter = RoomListPresenter(this)
    /**
     * Lazy, so the RoomPresenter is only created when onResume handles a deep link with roomType
     * 1, the only place it is used.
     */
    private val roomEventProvider by lazy { RoomPresenter(this) }

    /**
     * The same list instance is passed to the adapter, so adding or removing items without a
     * notify call leaves the RecyclerView out of step with it.
     */
    val mListRooms = ArrayList<UnifiedRoomDTO>()
    val adapter = HomeListAdapter(mListRooms, this)

    private val binding by viewBinding(this, FragmentUnifiedRoomListBinding::bind)

    /**
     * Registered as a field initializer, which runs before the fragment is created, as
     * registerForActivityResult requires. Result codes other than RESULT_OK are ignored.
     */
    val contentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            onRefresh()
            // A share screen's enter-room button names the new room, which then opens.
            app.home.callbacks.DispatchingListener(this, 1).a(result)
        }
    }

    private lateinit var mLoadMoreListener: EndlessScrollListener

    /**
     * Counts the rooms received through showUsers since the last refresh. For example, pages of 20
     * and 15 rooms leave it at 35, and onRefresh sets it back to 0.
     */
    var pageOffset = 0
    /**
     * Set after onRefresh starts a fetch, and cleared by showUsers, showMessage and onError. While
     * it is set, further refreshes are skipped.
     */
    private var isLoading = false

    private fun fetchRooms() {
        // Returns while any row is present, so repeated onResume calls do not fetch twice; a
        // caller that wants a reload must clear the list first, as onRefresh does.
        if (mListRooms.isNotEmpty()) return

        // Placeholder entry until the rooms arrive
        mListRooms.add(UnifiedRoomDTO(roomType = 0))
        adapter.notifyItemInserted(0)

        // Cleared once the first response arrives
        var isFirstResponse = true
        // Each fetchRooms call captures its own flag, so only the first emission of this fetch
        // clears the placeholder, and later emissions are appended after it.
        val onRooms: (List<UnifiedRoomDTO>) -> Unit = { list ->
            if (isFirstResponse) {
                isFirstResponse = false
                mListRooms.clear()
                adapter.notifyDataSetChanged()
            }
            showUsers(list)
        }
        val onFailure: (Throwable) -> Unit = { throwable ->
            isFirstResponse = false
            onError(throwable)
        }

        // merge passes on emissions from both sources in arrival order, so either the default
        // rooms or the first 100 unified rooms may end up first in the list.
        presenter.call(
            Observable.merge(
                AppUtils.getRestService().getDefaultRooms(),
                AppUtils.getRestService().getUnifiedRooms(0, 100)
            )
        ) { response -> presenter.onRoomsLoaded(response, onRooms, onFailure) }
    }

    /**
     * Sends a join request for the room and opens the cast room once the presenter reports it
     * joined. Android's JSONObject.put drops the key when the value is null, so a null senderId
     * leaves sender_id out, and is_old_id is only sent for deep links of roomType 2.
     */
    private fun postRoomRequest(roomId: Int, senderId: String?, isOld: Boolean) {
        val onJoined: () -> Unit = { openCastRoom(roomId) }
        val json = JSONObject()
        json.put("room_id", roomId)
        json.put("sender_id", senderId)
        if (isOld) {
            json.put("is_old_id", 1)
        }
        val body = x.a_2.o(json.toString(), u5.z_2.F("application/json; charset=utf-8"))
        presenter.call(AppUtils.getRestService().selfInviteToRoom(body)) { response ->
            presenter.onRoomJoined(response, onJoined)
        }
    }

    /**
     * Both screens are started through contentLauncher, so a RESULT_OK from either reloads the
     * list. Only the edit path logs a click event.
     */
    private fun openRoomContent(roomId: Int, isViewMode: Boolean) {
        if (isViewMode) {
            ContentActivity.startWithLauncher(context, OpenRoomFragment().also { it.roomId = roomId }, contentLauncher)
        } else {
            ContentActivity.startWithLauncher(context, RoomEditFragment().apply {
                arguments = Bundle().apply { putInt("BUNDLE_ROOM_ID", roomId) }
            }, contentLauncher)
            AppUtils.logClickEvent(R.string.CUA1320_キャストルーム, R.string.LUA1320_キャストルーム_編集)
        }
    }

    /** Opens the open-room creator, as the "CREATE_ROOM_OPTION_REQ" result does for room_type 4. */
    fun createRoom(option: CreateRoomOption) {
        ContentActivity.startWithLauncher(context, app.openroom2.CreateRoomFragment(), contentLauncher)
    }

    /** Opens the group cast (booking) room creator. */
    fun createRoom2(option: CreateRoomOption) {
        ContentActivity.startWithLauncher(context, app.booking.CreateRoomFragment(), contentLauncher)
    }

    /**
     * Used for roomType 5 items, after a join request succeeds, for lastString-style launches and
     * for push_type "7".
     */
    fun openCastRoom(roomId: Int) {
        addFragment(AppUtils.createInitialSubjectSelectionFragment(roomId), true)
    }

    /**
     * Used for roomType 1 to 4 items, for deep links of roomType 1, and with type 0 for push_type
     * "8".
     */
    fun openRoomByType(roomId: Int, type: Int) {
        addFragment(AppUtils.createTripleRecord(roomId, type), true)
    }

    fun showMessage(message: String) {}

    override fun showCount(count: Int) {
        presenter.call(AppUtils.getRestService().deleteInvite(count)) { response ->
            presenter.onInviteDeleted(response)
        }
    }

    /**
     * The tapped view is disabled for 500 ms, so a double tap does not start two actions. Only
     * roomType 0 and 7 reach pushFragment at the end. For example, a roomType 5 item opens
     * RoomEditFragment from btEditRoom and the cast room from any other view. Any unlisted
     * roomType does nothing.
     */
    override fun onItemClick(view: View?, position: Int) {
        view?.apply {
            isClickable = false
            postDelayed({ isClickable = true }, 500L)
        }
        // The position indexes mListRooms directly, so adapter positions must match list indices
        // one to one.
        val room = mListRooms[position]
        val target = when (room.roomType) {
            0 -> FenvinexSelectionFragment()
            1, 2, 3, 4 -> {
                if (view?.id == R.id.btEditRoom) {
                    return openRoomContent(room.roomId, true)
                }
                return openRoomByType(room.roomId, room.roomType)
            }
            5 -> {
                if (view?.id == R.id.btEditRoom) {
                    return openRoomContent(room.roomId, false)
                }
                return openCastRoom(room.roomId)
            }
            6 -> {
                // For roomType 6, only the cancel and accept buttons act; a tap anywhere else on
                // the item does nothing.
                when (view?.id) {
                    R.id.btCancelInvite -> {
                        presenter.call(AppUtils.getRestService().deleteInvite(room.roomId)) { response ->
                            presenter.onInviteDeleted(response)
                        }
                    }
                    R.id.btAcceptInvite -> {
                        val roomId = room.roomId
                        presenter.isRequesting = true
                        presenter.call(AppUtils.getRestService().acceptRoomInvite(roomId)) { response ->
                            presenter.onInviteAccepted(response, roomId)
                        }
                    }
                }
                return
            }
            7 -> BattleRulesFragment()
            else -> return
        }
        pushFragment(target, true)
    }

    override fun onResume() {
        super.onResume()
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        // Only the first non-null pending value in this order is handled per resume, and the
        // screen_view event is logged only when none is set.
        when {
            MainApplication.pendingId != null -> {
                // Offers the trial open room 500 ms later (b_2 case 24), after the screen is laid
                // out. pendingId is not cleared here.
                binding.root.postDelayed(androidx.activity.b_2(this, 24), 500L)
                fetchRooms()
            }
            MainApplication.deepLinkRoom != null -> {
                // Deep links of roomType 0 and 2 only send a join request and do not call
                // fetchRooms here. Both deep link fields are nulled afterwards, so the link is
                // handled once.
                val link = MainApplication.deepLinkRoom!!
                when (link.roomType) {
                    0 -> {
                        postRoomRequest(link.roomId, link.senderId, false)
                    }
                    1 -> {
                        roomEventProvider.loadRoom(link.roomId) { openRoomByType(link.roomId, link.roomType) }
                        fetchRooms()
                    }
                    2 -> {
                        postRoomRequest(link.roomId, link.senderId, true)
                    }
                    else -> {
                        val ctx = requireContext()
                        val msg = getString(R.string.invite_room_is_not_found)
                        AppHelper.showAlertDialogDefaults(ctx, R.string.label_action_ok, msg)
                        fetchRooms()
                    }
                }
                MainApplication.deepLinkUri = null
                MainApplication.deepLinkRoom = null
            }
            MainApplication.lastString != null -> {
                // toInt throws NumberFormatException if the stored string is not a whole number.
                val id = MainApplication.lastString!!.toInt()
                pushFragment(AppUtils.createInitialSubjectSelectionFragment(id), true)
                MainApplication.lastString = null
            }
            MainApplication.savedBundle != null -> {
                val bundle = MainApplication.savedBundle!!
                val pushType = bundle.getString("push_type")
                // A missing room_id gives 0, and a non-numeric one throws. The bundle is emptied
                // but not nulled, so a later resume enters this branch again with a null push_type
                // and falls through to fetchRooms.
                val roomId = bundle.getString("room_id")?.toInt() ?: 0
                when (pushType) {
                    "7" -> openCastRoom(roomId)
                    "8" -> openRoomByType(roomId, 0)
                    else -> fetchRooms()
                }
                bundle.clear()
            }
            else -> {
                fetchRooms()
                val activity = activity
                if (activity != null) {
                    val analytics = AppContextHolder.getAnalytics()
                    val params = Bundle()
                    // screen_class carries the hosting activity's simple class name.
                    params.putString("screen_name", "3-1-1_\u30eb\u30fc\u30e0\u4e00\u89a7")
                    params.putString("screen_class", activity.javaClass.simpleName)
                    analytics.logEvent("screen_view", params)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnCreateRoom.setOnClickListener {
            app.ui.action.ClickActionListener(this, 10).onClick(it)
        }
        binding.swipeRefreshLayout.setOnRefreshListener(this)
        binding.rvRooms.apply {
            setHasFixedSize(true)
            adapter = this@UnifiedRoomListFragment.adapter
            // Its index 2 asks presenter.loadMore(pageOffset) for the next page.
            mLoadMoreListener = PagingScrollListener(this@UnifiedRoomListFragment, 2)
            // The next page is asked for once the list holds at least 10 items.
            mLoadMoreListener.threshold = 10
            addOnScrollListener(mLoadMoreListener)
        }

        val prefs = AppUtils.getHttpClientInstance()
        // If reading the flag throws, the tutorial is treated as not yet seen.
        val seen = try {
            prefs.prefs.getBoolean("ROOMS_TUTORIAL", false)
        } catch (e: Exception) {
            false
        }

        // The tutorial only shows when none of the four MainApplication fields that onResume
        // checks is set.
        if (!seen
            && MainApplication.deepLinkRoom == null
            && MainApplication.lastString == null
            && MainApplication.pendingId == null
            && MainApplication.savedBundle == null) {
            RoomListTutorialDialogFragment().show(
                parentFragmentManager,
                RoomListTutorialDialogFragment::class.java.canonicalName
            )
        }
    }

    /**
     * A null list throws on the cast. The loading flags are cleared before the empty and isAdded
     * check, so an empty final page still releases the scroll listener. Each room's roomType is
     * overwritten with remoteRoomType, which onItemClick then switches on. For example, 3 rooms
     * arriving while the list holds 5 go to positions 5 to 7, and pageOffset grows by 3.
     */
    override fun showUsers(list: List<*>?) {
        @Suppress("UNCHECKED_CAST")
        val page = list as List<UnifiedRoomDTO>
        mLoadMoreListener.loading = false
        isLoading = false
        if (page.isEmpty() || !isAdded) return
        page.map { it.roomType = it.remoteRoomType }
        pageOffset += page.size
        val insertPosition = mListRooms.size
        mListRooms.addAll(page)
        adapter.notifyItemRangeInserted(insertPosition, page.size)
        isLoading = false
    }

    fun onScheduleAdded(schedule: RoomScheduleDTO?) {}
    fun onScheduleChanged(schedule: RoomScheduleDTO?) {}
    fun onScheduleItemClick(schedule: RoomScheduleDTO?) {}

    override fun showEmptyState() {}
    override fun showAccounts(accounts: List<*>?) {}
    override fun showAccountAdded(account: PublicAccountDTO?) {}
    override fun showAccountRemoved(account: PublicAccountDTO?) {}

    /**
     * Both hideLoading and showSuccess trigger a full reload, subject to the isLoading guard in
     * onRefresh.
     */
    override fun hideLoading() {
        onRefresh()
    }

    override fun showSuccess() {
        onRefresh()
    }

    override fun showMessage(message: String?, error: Int?) {
        super.showMessage(message, error)
        isLoading = false
    }

    override fun onError(throwable: Throwable) {
        super.onError(throwable)
        isLoading = false
    }

    /**
     * The spinner is stopped before the guard, so it never stays visible when a refresh is
     * skipped. The list must be cleared before fetchRooms, because fetchRooms returns early while
     * any row remains.
     */
    override fun onRefresh() {
        binding.swipeRefreshLayout.isRefreshing = false
        if (isLoading) return
        RoomCache.clear()
        pageOffset = 0
        mListRooms.clear()
        adapter.notifyDataSetChanged()
        fetchRooms()
        isLoading = true
    }
}
