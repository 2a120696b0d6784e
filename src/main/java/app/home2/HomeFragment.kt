/*
 * Builds the home screen as a RecyclerView of typed blocks, fills each block from its own request,
 * and routes taps on block items. The `blocks` list is shared by reference with `adapter`.
 * `onViewCreated` seeds placeholder blocks, `loadBlockData` starts the request for one block type,
 * and the result callbacks look the block up by type, fill it, and notify the adapter or remove
 * it. `onBlockItemClick` branches on the same block-type numbers to open screens, dialogs or
 * external URLs and to log taps. `onStart` and `onStop` pair ad-timer control with registering and
 * unregistering the `HOME_REQUEST_KEY` result listener.
 */
package app.home2

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.alarm.AlarmScheduler
import app.api.ApiClient
import app.api.ApiService
import app.core.AppContextHolder
import app.battle.BattleRulesFragment
import app.battle.HistoryFragment
import app.common.AppHelper
import app.context.ApiUtils
import app.dialog2.MainTabsFragment
import app.dispatch.TaskRunner
import friend.FriendCallback
import app.home.adapter.HomeAdapter
import app.home.callbacks.ActionResponseHandler
import app.home.callbacks.DispatchingListener
import app.home.callbacks.HomeCallback
import app.home.callbacks.HomeListener
import app.home.callbacks.ResponseHandler
import app.http.DelayedLayoutRunnable
import app.observable.AppUtils
import io.reactivex.Observable
import app.openroom2.MemberProfileDialog
import app.common.CallbackHolder
import w7.d_2 as ApiCall
import app.ui.ads.AdsViewHolder
import app.ui2.BaseFragment
import app.ui2.ResultForwarder
import androidx.core.view.OneShotPreDrawListener as PreDrawHelper
import alarm2.MultiLambda
import com.bumptech.glide.d_2
import com.bumptech.glide.e_2
import java.util.Date
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.model.AchievementDTO
import jp.co.calsazo.brabebex.model.HomeRankingDTO
import jp.co.calsazo.brabebex.model.home.BattleAchievementBlockDTO
import jp.co.calsazo.brabebex.model.home.FooterBannerBlockDTO
import jp.co.calsazo.brabebex.model.home.HomeAdDTO
import jp.co.calsazo.brabebex.model.home.HomeBannerDTO
import jp.co.calsazo.brabebex.model.home.HomeBlockDTO
import jp.co.calsazo.brabebex.model.home.HomeRankingBlockDTO
import jp.co.calsazo.brabebex.model.home.HomeReportDTO
import jp.co.calsazo.brabebex.model.home.HomeRoomDTO
import jp.co.calsazo.brabebex.model.home.MiddleAdBlockDTO
import jp.co.calsazo.brabebex.model.home.ReportBlockDTO
import jp.co.calsazo.brabebex.model.home.RoomsBlockDTO
import jp.co.calsazo.brabebex.model.home.TopAdBlockDTO

class HomeFragment :
	BaseFragment(R.layout.fragment__home),
	HomeListener,
	HomeCallback {
	/**
	 * Cached holder of the top-ad row, found lazily in `setAdPlaybackState`; reset in
	 * `onDestroyView` so a new view's holder is looked up again.
	 */
	private var adViewHolder: AdsViewHolder? = null
	val binding by d_2.k0(this, HomeBinder)
	/**
	 * Backing list of the adapter: every add, remove or content change must be followed by the
	 * matching adapter notify call with the same position.
	 */
	val blocks = ArrayList<HomeBlockDTO>()
	val adapter = HomeAdapter(blocks, this)

	/**
	 * Subscriptions in this class are passed this holder, and the achievement cache path casts its
	 * `callback` back to `HomeCallback` to deliver results here.
	 */
	private val presenter = CallbackHolder(this)

	override fun onAchievementLoaded(dto: AchievementDTO) {
		// The achievement is handed on through a runnable posted to the list view, so it runs on
		// the UI thread after the current message rather than inside this call.
		binding.list.post(TaskRunner(25, this, dto))
	}

	/**
	 * `position` receives the block type from `onBlockItemClick`: 1 means the top ad and any other
	 * value the middle ad, which picks the analytics category and unit name.
	 */
	fun onHomeAdClick(
		position: Int,
		item: HomeAdDTO,
		adView: View,
	) {
		val id = item.id
		val type = item.type

		val categoryTap: String
		val unitNameTap: Int
		if (position == 1) {
			categoryTap = AppContextHolder.getAppContext().getString(R.string.CAT_HOME_TOP_AD_TAP)
			unitNameTap = R.string.home_top_ad_unit_name
		} else {
			categoryTap = AppContextHolder.getAppContext().getString(R.string.CAT_HOME_MIDDLE_AD_TAP)
			unitNameTap = R.string.home_middle_ad_unit_name
		}

		val formatTap: String
		val resFormatTap: Int
		if (type == 2) {
			formatTap =
				AppContextHolder
					.getAppContext()
					.getString(R.string.LABEL_EXTERNAL_AD, id)
			resFormatTap = R.string.ad_format_external
		} else {
			formatTap =
				AppContextHolder
					.getAppContext()
					.getString(R.string.LABEL_DETAILS_AD, id)
			resFormatTap = R.string.ad_format_details
		}

		// Both log calls run before the context check below, so a tap is logged even if the
		// fragment is detached.
		AppUtils.logAdTap(unitNameTap, resFormatTap, id.toString())
		AppUtils.logClick(categoryTap, formatTap)

		// Type 2 ads open their URL in an external viewer; all other types load ad details and
		// navigate in-app.
		if (item.type == 2) {
			val ctx = context ?: return
			val strUrl = item.url
			try {
				val intent = Intent()
				intent.action = Intent.ACTION_VIEW
				intent.data = Uri.parse(strUrl)
				ctx.startActivity(intent)
			} catch (e: Exception) {
				// A missing or unparsable URL or no matching activity is caught here, so the tap
				// does nothing beyond being logged.
				e.printStackTrace()
			}
		} else {
			// Cancels the top-ad timers without clearing them while the detail request is in
			// flight.
			setAdPlaybackState(false, false)
			val sharedView = adView.findViewById<View>(R.id.ad_image)
			ApiUtils.subscribe(
				presenter,
				AppUtils.getRestService().getAdDetails(item.id),
				ActionResponseHandler(
					presenter,
					HomeTutorialAction(this, 0),
					AdDetailsNavigator(item, this, sharedView, position, adView),
					0,
				),
			)
		}
	}

	/**
	 * Dispatches by `blockType`, not by adapter position; `blockIndex` must point at a block of
	 * the matching DTO class or the cast throws. `itemIndex` of -1 marks a header view tap in
	 * types 7 and 8.
	 */
	fun onBlockItemClick(
		view: View?,
		blockType: Int,
		blockIndex: Int,
		itemIndex: Int,
	) {
		when (blockType) {
			1 -> {
				val adapterBinding = blocks[blockIndex] as TopAdBlockDTO
				val adList = adapterBinding.adList ?: return
				val item = adList[itemIndex]
				if (item == null) return
				if (view == null) return
				// Passes the block type (1) as the `position` argument so `onHomeAdClick` logs it
				// as a top ad.
				onHomeAdClick(blockType, item, view)
			}

			2 -> {
				val adapterBinding = blocks[blockIndex] as MiddleAdBlockDTO
				val dto = adapterBinding.middleAd
				if (dto == null) return
				if (view == null) return
				onHomeAdClick(blockType, dto, view)
			}

			3 -> {
				val adapterBinding = blocks[blockIndex] as RoomsBlockDTO
				val list = adapterBinding.roomList ?: return
				// An empty room list means the placeholder tile was tapped, so the parent's room
				// tab is selected instead of opening a room.
				if (list.isEmpty()) {
					(parentFragment as MainTabsFragment).selectTab(R.id.navigation_room_cast)
				} else {
					val content = list[itemIndex]

					val fr =
						when (content.roomType) {
							// Room types 3 and 4 share one screen builder and 5 uses another; any
							// other type yields null and the tap is ignored.
							3, 4 -> AppUtils.createTripleRecord(content.roomId, content.roomType)
							5 -> AppUtils.createInitialSubjectSelectionFragment(content.roomId)
							else -> null
						}

					if (fr != null) {
						addFragment(fr, true)
					}
				}
			}

			4 -> {
				val adapterBinding = blocks[blockIndex] as HomeRankingBlockDTO
				val userRankings = adapterBinding.userRanking ?: return
				// A missing user id falls back to 0 before the profile dialog is built.
				val id = userRankings[itemIndex].user_id ?: 0
				AppHelper
					.createSearchRequestDefaults(
						null,
						id,
						-1,
						true,
						8,
					).show(
						parentFragmentManager,
						MemberProfileDialog::class.java.canonicalName,
					)
			}

			6 -> {
				val book =
					(blocks[blockIndex] as FooterBannerBlockDTO).banners?.get(itemIndex)

				val ctx = context
				if (ctx != null) {
					val strUrl = book?.redirectUrl
					try {
						val intent = Intent()
						intent.action = Intent.ACTION_VIEW
						intent.data = Uri.parse(strUrl)
						ctx.startActivity(intent)
					} catch (e: Exception) {
						e.printStackTrace()
					}
				}

				// A null banner has type 0, so it is logged as the ClaCal unit; only type 1 is
				// logged as note.
				val type = book?.type ?: 0
				val unitName: String
				val unitNameTap: Int
				val categoryTap: Int
				val resFormatTap: Int
				if (type == 1) {
					unitName = "note"
					unitNameTap = R.string.home_note_unit_name
					categoryTap = R.string.CAT_HOME_NOTE_TAP
					resFormatTap = R.string.LABEL_EXTERNAL_NOTE
				} else {
					unitName = "ClaCal"
					unitNameTap = R.string.home_clacal_unit_name
					categoryTap = R.string.CAT_HOME_CLACAL_TAP
					resFormatTap = R.string.LABEL_EXTERNAL_CLACAL
				}

				AppUtils.logAdTap(unitNameTap, R.string.ad_format_external, unitName)
				AppUtils.logClickEvent(categoryTap, resFormatTap)
			}

			7 -> {
				// The header link opens the list page for the account's school level, or 0 when no
				// public account is stored.
				if (itemIndex == -1 && view != null && view.id == R.id.tv_show_book_list) {
					val schoolLevel =
						AppUtils
							.getHttpClientInstance()
							.getPublicAccount()
							?.schoolLevel ?: 0
					val fr = AppHelper.createPageRequest(schoolLevel)
					pushFragment(fr, true)
				} else {
					// Book and app ranking rows live inside the same `HomeRankingBlockDTO` as the
					// user ranking; a null sublist makes the tap a no-op.
					val adapterBinding = blocks[blockIndex] as HomeRankingBlockDTO
					val bookRankings = adapterBinding.bookRanking
					if (bookRankings != null) {
						val myId = bookRankings[itemIndex].id
						val fr = AppUtils.createRankedFenvinexDetailFragment(myId)
						pushFragment(fr, true)
					}
				}
			}

			8 -> {
				if (itemIndex == -1 && view != null && view.id == R.id.tv_show_app_list) {
					// The app-list header always requests page 1, unlike type 7, which uses the
					// school level.
					val fr = AppHelper.createPageRequest(1)
					pushFragment(fr, true)
				} else {
					val adapterBinding = blocks[blockIndex] as HomeRankingBlockDTO
					val appRankings = adapterBinding.appRanking
					if (appRankings != null) {
						val myId = appRankings[itemIndex].id
						val fr = AppUtils.createRankedFenvinexDetailFragment(myId)
						pushFragment(fr, true)
					}
				}
			}

			9 -> {
				// Both start and empty-state buttons open the battle rules; other views in the
				// block are ignored.
				when (view?.id) {
					R.id.btnStartMatch, R.id.btnEmptyMatch -> {
						val fr = BattleRulesFragment()
						pushFragment(fr, true)
					}

					R.id.btnHistory -> {
						val fr = HistoryFragment()
						pushFragment(fr, true)
					}
				}
			}
		}
	}

	/**
	 * Starts the request for one block type; each response handler's second argument differs per
	 * type, and results arrive through the `on...Loaded` callbacks. Types 7 and 8 have no request
	 * here because their data comes with the ranking block.
	 */
	fun loadBlockData(blockType: Int) {
		when (blockType) {
			// region TOP_AD and MIDDLE_AD
			1, 2 -> {
				val isSingle = blockType == 2
				// The middle ad shows one item, so it asks for 1; the top carousel asks for 10.
				val count = if (isSingle) 1 else 10

				ApiUtils.subscribe(
					presenter,
					AppUtils.createCacheableService().getAdvertisements(blockType, 0, count),
					FriendCallback(presenter, blockType, 1),
				)
			}
			// endregion

			3 ->
				ApiUtils.subscribe(
					presenter,
					AppUtils.getRestService().getHomeRooms(),
					ResponseHandler(presenter, 4),
				)

			// region RANKING
			4 -> {
				val publicAccount = AppUtils.getHttpClientInstance().getPublicAccount()
				val schoolLevel = publicAccount?.schoolLevel ?: 0

				// With no stored ranking the REST service is used; once a ranking is stored the
				// service from `createCacheableService` is used for the user ranking.
				val app: ApiService =
					if (AppUtils.getHttpClientInstance().getRanking() == null) AppUtils.getRestService() else AppUtils.createCacheableService()
				val requests =
					arrayListOf<ApiCall<*>>(app.getUserRanking(), AppUtils.getRestService().getAppConnectCurriculums(0, 3))

				// Example: schoolLevel 10 gives role 1 and three zipped requests; 6 gives role 2;
				// any other level adds no book ranking, so only two requests are zipped.
				val role: Int? =
					if (schoolLevel == 10) {
						1
					} else if (schoolLevel == 6) {
						2
					} else {
						null
					}
				if (role != null) {
					requests.add(AppUtils.getRestService().getSchoolBookRanking(role, 0, 3))
				}
				val rxRequest =
					Observable.zip(requests, DispatchingListener(role, 0))

				ApiUtils.subscribe(
					presenter,
					rxRequest,
					ResponseHandler(presenter, 2),
				)
			}
			// endregion

			5 ->
				ApiUtils.subscribe(
					presenter,
					AppUtils.getRestService().getHomeGraph(),
					ResponseHandler(presenter, 3),
				)

			6 ->
				ApiUtils.subscribe(
					presenter,
					AppUtils.getRestService().getBanners(),
					ResponseHandler(presenter, 1),
				)

			9 -> {
				val achievementDTO = AppUtils.getHttpClientInstance().getAchievement()
				var handled = false
				// A cached achievement younger than 15 minutes is shown without a request
				if (achievementDTO != null) {
					// A null `achieveTime` counts as 0, so the difference is huge and a fresh
					// request is made; 15 * 60 * 1000 is 900000 ms.
					val diff = Date().time - (achievementDTO.achieveTime ?: 0L)
					if (diff < 15 * 60 * 1000) {
						(presenter.callback as HomeCallback).onAchievementLoaded(achievementDTO)
						handled = true
					}
				}
				if (!handled) {
					ApiUtils.subscribe(
						presenter,
						AppUtils.getRestService().getAchievements(),
						ResponseHandler(presenter, 0),
					)
				}
			}
		}
	}

	/**
	 * `true` hands the parent fragment and key to `e_2.f`; `false` first clears any listener under
	 * the key on the parent's parent fragment manager, then passes a `HomeResultHandler` to
	 * `e_2.Q`.
	 */
	fun registerResultListener(unregister: Boolean) {
		if (unregister) {
			parentFragment?.let {
				e_2.f(
					it,
					"HOME_REQUEST_KEY",
				)
			}
		} else {
			parentFragment?.parentFragmentManager?.clearFragmentResultListener("HOME_REQUEST_KEY")
			parentFragment?.let {
				e_2.Q(
					it,
					"HOME_REQUEST_KEY",
					HomeResultHandler(
						this,
						1,
					),
				)
			}
		}
	}

	/**
	 * `isFirstTime` restarts timers on an already cached holder and does nothing while none has
	 * been found; otherwise timers are cancelled, and also cleared when `isFinishing` is true.
	 */
	fun setAdPlaybackState(
		isFirstTime: Boolean,
		isFinishing: Boolean,
	) {
		if (isFirstTime) {
			adViewHolder?.startTimer()
		} else {
			// The holder is found once for each view, from the adapter position of the top-ad
			// block, and then reused.
			if (adViewHolder == null) {
				// With no top-ad block the index is -1, for which RecyclerView returns no holder,
				// so the field stays null and the calls below are skipped.
				val position = blocks.indexOfFirst { it.blockType == 1 }
				adViewHolder = binding.list.findViewHolderForAdapterPosition(position) as AdsViewHolder?
			}

			adViewHolder?.cancelTimers()

			if (isFinishing) {
				adViewHolder?.timers?.clear()
			}
		}
	}

	override fun onTabListLoaded(
		blockType: Int,
		items: List<*>,
	) {
		// Unchecked cast: the caller must deliver `HomeAdDTO` items. The block is found by type
		// because earlier removals shift positions; -1 means it was already removed.
		val list = items as List<HomeAdDTO>
		val position = blocks.indexOfFirst { it.blockType == blockType }
		if (position == -1) return

		when (blockType) {
			1 -> {
				// Ad group
				val adapterBinding = blocks[position] as TopAdBlockDTO
				if (adapterBinding.adList == null) adapterBinding.adList = ArrayList()

				if (list.isNotEmpty()) {
					val adList = adapterBinding.adList
					if (adList != null) {
						adList.clear()
						// Padding lets the carousel wrap: for [A, B, C] the list becomes [B, C, A,
						// B, C, A, B], seven items, two more at each end. A single ad is stored as
						// is.
						if (list.size >= 2) {
							// Pad both ends with the last two and the first two ads
							adList.add(list[list.lastIndex - 1])
							adList.add(list[list.lastIndex])
							adList.addAll(list)
							adList.add(list[0])
							adList.add(list[1])
						} else {
							// Not enough so nothing more to do
							adList.addAll(list)
						}
					}

					adapter.notifyItemChanged(position)

					// Each received ad is logged once as a view, even though padding repeats some
					// in the adapter list.
					for (item in list) {
						val categoryView = AppContextHolder.getAppContext().getString(R.string.CAT_HOME_TOP_AD_VIEW)

						val resFormatView: Int
						val formatView: String
						if (item.type == 2) {
							formatView =
								AppContextHolder
									.getAppContext()
									.getString(R.string.LABEL_EXTERNAL_AD, item.id)
							resFormatView = R.string.ad_format_external
						} else {
							formatView =
								AppContextHolder
									.getAppContext()
									.getString(R.string.LABEL_DETAILS_AD, item.id)
							resFormatView = R.string.ad_format_details
						}

						AppUtils.logAdView(R.string.home_top_ad_unit_name, resFormatView, item.id.toString())
						AppUtils.logClick(categoryView, formatView)
					}
				} else {
					// No ad so remove
					blocks.removeAt(position)
					adapter.notifyItemRemoved(position)
				}
			}

			2 -> {
				// Single ad
				if (list.isNotEmpty()) {
					val adapterBinding = blocks[position] as MiddleAdBlockDTO
					adapterBinding.middleAd = list.first()

					adapter.notifyItemChanged(position)

					val item = list.first()

					val middleAdView =
						AppContextHolder
							.getAppContext()
							.getString(R.string.CAT_HOME_MIDDLE_AD_VIEW)

					val resFormatView: Int
					val formatView: String
					if (item.type == 2) {
						formatView =
							AppContextHolder
								.getAppContext()
								.getString(R.string.LABEL_EXTERNAL_AD, item.id)
						resFormatView = R.string.ad_format_external
					} else {
						formatView =
							AppContextHolder
								.getAppContext()
								.getString(R.string.LABEL_DETAILS_AD, item.id)
						resFormatView = R.string.ad_format_details
					}

					AppUtils.logAdView(
						R.string.home_middle_ad_unit_name,
						resFormatView,
						item.id.toString(),
					)
					AppUtils.logClick(middleAdView, formatView)
				} else {
					// No ad so remove
					blocks.removeAt(position)
					adapter.notifyItemRemoved(position)
				}
			}
		}
	}

	override fun onStart() {
		super.onStart()

		(parentFragment as? MainTabsFragment)?.showHomeTutorial()

		setAdPlaybackState(true, false)
		registerResultListener(false)
	}

	override fun onViewCreated(
		view: View,
		savedInstanceState: Bundle?,
	) {
		super.onViewCreated(view, savedInstanceState)

		// The enter transition stays postponed until the pre-draw runnable added on the parent
		// view below runs.
		postponeEnterTransition()

		// Fields outlive the view, so blocks are only seeded once and a recreated view reuses the
		// filled list. The insertion order sets the screen order: top ad, battle, rooms, middle
		// ad, report, ranking, banners.
		if (blocks.isEmpty()) {
			blocks.clear()

			val topAd = TopAdBlockDTO(1, null)
			val blockRooms = RoomsBlockDTO(3, null)
			val blockBattle = BattleAchievementBlockDTO(9, null)
			val middleAd = MiddleAdBlockDTO(2, null)
			val homeRanking = HomeRankingBlockDTO(4, null, null, null)
			val bottomBanner = FooterBannerBlockDTO(6, null)

			blocks.addAll(
				arrayListOf<HomeBlockDTO>(
					topAd,
					blockBattle,
					blockRooms,
					middleAd,
					ReportBlockDTO(5, null),
					homeRanking,
					bottomBanner,
				),
			)
		}

		binding.list.setAdapter(adapter)
		val itemDecoration = DividerItemDecoration(requireContext())
		binding.list.addItemDecoration(itemDecoration)

		val root = view.parent as ViewGroup
		PreDrawHelper.add(root, DelayedLayoutRunnable(root, this, 9))

		val onAlarmsLoaded = MultiLambda(this, 8)
		val alarms = AppUtils.getHttpClientInstance().getAlarms()
		// Alarms already held by the client are passed straight to the same callback; otherwise
		// they are loaded first.
		if (alarms.isEmpty()) {
			AlarmScheduler(this).loadAlarms(ResultForwarder(2, onAlarmsLoaded))
		} else {
			onAlarmsLoaded.invoke(alarms)
		}
	}

	/**
	 * Replaces the banner list in place and logs view events for both note and ClaCal units
	 * regardless of which banners arrived.
	 */
	override fun onBooksLoaded(items: List<*>) {
		val list = items as List<HomeBannerDTO>
		val position = blocks.indexOfFirst { it.blockType == 6 }
		if (position == -1) return

		val adapterBinding = blocks[position] as FooterBannerBlockDTO
		if (adapterBinding.banners == null) adapterBinding.banners = ArrayList()

		val adList = adapterBinding.banners
		if (adList != null) {
			adList.clear()
			adList.addAll(list)
		}

		adapter.notifyItemChanged(position)

		AppUtils.logAdView(R.string.home_note_unit_name, R.string.ad_format_external, "note")
		AppUtils.logAdView(R.string.home_clacal_unit_name, R.string.ad_format_external, "ClaCal")
		AppUtils.logClickEvent(R.string.CAT_HOME_NOTE_VIEW, R.string.LABEL_EXTERNAL_NOTE)
		AppUtils.logClickEvent(R.string.CAT_HOME_CLACAL_VIEW, R.string.LABEL_EXTERNAL_CLACAL)
	}

	override fun onReportLoaded(dto: HomeReportDTO) {
		val position =
			blocks.indexOfFirst {
				it.blockType == 5
			}
		if (position == -1) return

		val bindingAdapter = blocks[position]
		(bindingAdapter as ReportBlockDTO).report = dto
		adapter.notifyItemChanged(position)
	}

	/**
	 * Like `onBooksLoaded`, the list object in the block is kept and its contents replaced, so the
	 * adapter keeps the same reference.
	 */
	override fun onItemsLoaded(items: List<*>) {
		val list = items as List<HomeRoomDTO>
		val position = blocks.indexOfFirst { it.blockType == 3 }
		if (position == -1) return

		val adapterBinding = blocks[position] as RoomsBlockDTO
		if (adapterBinding.roomList == null) adapterBinding.roomList = ArrayList()

		val adList = adapterBinding.roomList
		if (adList != null) {
			adList.clear()
			adList.addAll(list)
		}

		adapter.notifyItemChanged(position)
	}

	override fun onDestroyView() {
		adViewHolder = null
		super.onDestroyView()
	}

	override fun onResume() {
		super.onResume()
		AppUtils.logScreenView(lifecycleActivity, R.string.HOME_TAB)
	}

	override fun onStop() {
		setAdPlaybackState(false, true)
		registerResultListener(true)

		super.onStop()
	}

	override fun onRankingLoaded(dto: HomeRankingDTO) {
		val position =
			blocks.indexOfFirst {
				it.blockType == 4
			}
		if (position != -1) {
			val adapterBinding = blocks[position] as HomeRankingBlockDTO
			// A received user ranking is stored; when the response has none, the stored one is
			// shown instead, and an empty list if neither exists.
			val cachedRanking = dto.userRanking
			if (cachedRanking != null) {
				AppUtils.getHttpClientInstance().saveRanking(cachedRanking)
			}

			val userRanking =
				dto.userRanking ?: AppUtils.getHttpClientInstance().getRanking()
			if (adapterBinding.userRanking == null) adapterBinding.userRanking = ArrayList()

			// Update list
			val adList = adapterBinding.userRanking
			if (adList != null) {
				adList.clear()
				adList.addAll(userRanking?.ranking ?: emptyList())
			}

			// Update app and book rankings
			adapterBinding.appRanking = dto.appRanking
			adapterBinding.bookRanking = dto.bookRanking

			adapter.notifyItemChanged(position)
		}
	}
}
