/*
 * Adapts one RecyclerView.Adapter to seven kinds of list, picking the kind once at construction
 * through the private viewType code and then branching on that code in every callback. Each public
 * constructor stores a list and a listener in the shared data and extra fields, but which field
 * holds which depends on the constructor, so getItemCount, onCreateViewHolder and onBindViewHolder
 * must all cast them the same way. For the home-block and school-ranking lists, getItemViewType
 * reports each item's blockType or schoolType, onCreateViewHolder builds a matching holder from
 * that value, and onBindViewHolder fills it. A home block whose payload is still null asks the
 * listener, cast to HomeFragment, to load that block instead of drawing it, and ad holders start
 * and stop their timers as they attach and detach.
 */
package app.home.adapter

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.r0_2
import androidx.viewbinding.ViewBindings

import app.account.PublicAccountViewHolder
import app.adapter.ModeAdapter
import app.binding.HomeFooterBannerBinding
import app.binding.MultiLayoutBinding
import app.binding.ShimmerListBinding
import app.binding.FenviNexItemBinding
import app.binding.FenviNexItemBinding2
import app.binding.TimeChartBinding
import app.binding.UserFollowBinding
import alarm.MixedListAdapter
import app.home.RankingAdapter
import app.home.callbacks.HomeListener
import app.home.list.HomeListAdapter
import app.home2.HomeFragment
import app.loading.RecentLoadingHolder
import app.mvp.MvpView
import app.observable.AppUtils
import app.openroom.ClickableViewHolder
import app.publicprofile.PickerListener
import app.recommend.FragmentRef
import app.recommend.adapter.RecommendCheckListener
import app.recommend.adapter.RecommendViewHolder
import app.ui2.ViewPositionListener
import app.fenvinex.collection.FenvinexCollectionViewHolder
import app.fenvinex.selection.CollectionSelectionListener
import app.text.formatScholastic
import app.time.formatStudyTime
import app.ui.ads.AdsViewHolder
import app.ui.ads.TwoButtonViewHolder
import app.ui.ads.HomeHeaderViewHolder
import app.ui.ads.MultiClickListener
import app.ui.ads.PromoViewHolder
import app.ui.ads.ReportHolder
import app.ui.ads.RoundedImagesViewHolder
import app.ui.ads.SimpleViewHolder
import app.ui.statistics.RankingViewHolder
import app.ui.statistics.SchoolViewHolder
import app.util.BadgeImageLoader

import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.chart.LineChart
import jp.co.calsazo.brabebex.model.AchievementDTO
import jp.co.calsazo.brabebex.model.BookRankingSchoolDTO
import jp.co.calsazo.brabebex.model.BookRankingSchoolOverviewDTO
import jp.co.calsazo.brabebex.model.PublicAccountDTO
import jp.co.calsazo.brabebex.model.RankingDTO
import jp.co.calsazo.brabebex.model.RecommendUserDTO
import jp.co.calsazo.brabebex.model.FenvinexCollectionDTO
import jp.co.calsazo.brabebex.model.home.BattleAchievementBlockDTO
import jp.co.calsazo.brabebex.model.home.FooterBannerBlockDTO
import jp.co.calsazo.brabebex.model.home.HomeAdDTO
import jp.co.calsazo.brabebex.model.home.HomeBannerDTO
import jp.co.calsazo.brabebex.model.home.HomeBlockDTO
import jp.co.calsazo.brabebex.model.home.HomeRankingBlockDTO
import jp.co.calsazo.brabebex.model.home.HomeReportDTO
import jp.co.calsazo.brabebex.model.home.MiddleAdBlockDTO
import jp.co.calsazo.brabebex.model.home.ReportBlockDTO
import jp.co.calsazo.brabebex.model.home.RoomsBlockDTO
import jp.co.calsazo.brabebex.model.home.TopAdBlockDTO

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.datepicker.p_2
import com.makeramen.roundedimageview.RoundedImageView

import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * A single adapter class whose behaviour is chosen by a code from 0 to 6. Every public constructor
 * delegates to the private one, which fixes that code for the adapter's whole life, so one
 * instance never mixes list kinds.
 */
class HomeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Code 0: the listener goes into data and extra starts as a new empty list, so the count is
     * zero until a list is assigned to extra, which is a public var.
     */
    constructor(listener: PickerListener?) : this(0, listener, ArrayList<Any?>())

    /**
     * Code 4: data holds the listener and extra holds the recommended users. Binding casts data to
     * FragmentRef and extra to a RecommendUserDTO list, which matches this order.
     */
    constructor(users: ArrayList<RecommendUserDTO>, listener: FragmentRef?) : this(
        4,
        listener,
        users
    )

    /**
     * Code 6: data holds the selection listener and extra holds the collections. A null list
     * passes through unchanged and would fail the non-null cast in getItemCount.
     */
    constructor(
        fenviNexCollections: ArrayList<FenvinexCollectionDTO>?,
        listener: CollectionSelectionListener
    ) : this(6, listener, fenviNexCollections)

    /**
     * Code 1: unlike codes 0, 4, 5 and 6, the list goes into data and the listener into extra.
     * onCreateViewHolder hands extra to each block holder as a HomeListener.
     */
    constructor(imageList: ArrayList<HomeBlockDTO>?, homeListener: HomeListener) : this(
        1,
        imageList,
        homeListener
    )

    /**
     * Code 3: the school ranking overviews go into data and the MvpView listener into extra, the
     * same order as code 1.
     */
    constructor(imageList: ArrayList<BookRankingSchoolOverviewDTO>?, listener: MvpView) : this(
        3,
        imageList,
        listener
    )

    /**
     * Code 5: data holds the position listener and extra holds the public accounts, so the count
     * and binding both read extra.
     */
    constructor(
        collection: ArrayList<PublicAccountDTO>?,
        listener: ViewPositionListener
    ) : this(5, listener, collection)

    /**
     * Code 2: data holds a drawable array rather than a list, which is why getItemCount and
     * onBindViewHolder cast it to Array for this code only.
     */
    constructor(imageList: Array<Drawable?>?, listener: r0_2?) : this(
        2,
        imageList,
        listener
    )

    /**
     * Which list this adapter serves; fixed by the constructor that was used.
     */
    private val viewType: Int
    /**
     * Holds the item list for codes 1, 2 and 3 and the listener for codes 0, 4, 5 and 6. It is
     * exposed as a plain field, so other classes can read it directly as a Java field.
     */
    @JvmField
    val data: Any?
    @JvmField
    var extra: Any?

    private constructor(viewType: Int, data: Any?, extra: Any?) {
        // Assigned exactly once here. Every later cast of data and extra depends on the pairing
        // chosen by the calling constructor.
        this.viewType = viewType
        this.data = data
        this.extra = extra
    }

    // Error raised when an inflated layout lacks one of its required views.
    private fun missingView(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    /**
     * Reads the size from whichever field holds the list for this code. For example, the code-4
     * adapter built from three users returns 3 from extra, while code 3 falls through to the
     * default branch and counts data.
     */
    override fun getItemCount(): Int {
        return when (viewType) {
            // For code 0 the list starts empty, so a fresh adapter reports no rows.
            0 -> (extra as ArrayList<*>).size
            1 -> (data as List<*>).size
            // Code 2 counts array slots, and null drawables are counted too.
            2 -> (data as Array<Drawable?>).size
            4 -> (extra as ArrayList<*>).size
            5 -> (extra as ArrayList<*>).size
            6 -> (extra as ArrayList<*>).size
            else -> (data as List<*>).size
        }
    }

    /**
     * Only the home-block list (code 1) and the school list (code 3) report per-item types. Every
     * other code returns the framework default, so onCreateViewHolder sees one type for the whole
     * list.
     */
    override fun getItemViewType(position: Int): Int {
        return when (viewType) {
            // The blockType value becomes the type argument of onCreateViewHolder, where values 1
            // to 6 and 9 pick a layout and any other value falls to the footer banner layout.
            1 -> ((data as List<*>)[position] as HomeBlockDTO).blockType
            // The schoolType value is routed in onCreateViewHolder: -1 and 0 get their own layouts
            // and every other value gets the ranking-type layout.
            3 -> ((data as List<*>)[position] as BookRankingSchoolOverviewDTO).schoolType

            else -> super.getItemViewType(position)
        }
    }

    /**
     * Casts the holder and the shared fields according to the adapter's code, so the holder class
     * must match what onCreateViewHolder built for the same code and item type. For code 1, and
     * for code 3 on its ranking and school holders, the branch is picked by the holder's class
     * rather than by the position's type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                // Code 0 binds a followable account row. Here data is the AccountListener and
                // extra is the account list, the reverse of code 1.
                val userViewHolder = holder as UserViewHolder

                val publicAccountDTO = (extra as ArrayList<PublicAccountDTO>)[position]
                val itemListener = data as AccountListener

                // Every property set below is written on both paths of each condition, so a
                // recycled row never keeps the previous account's follow style, badge or certified
                // icon.
                with(userViewHolder.binding) {
                    (hashTagText as TextView).text =
                        publicAccountDTO.combineHashtag(userViewHolder.itemView.context)

                    // Followed accounts get the pale grey button with the following label.
                    // Otherwise the button shows the black text, stroked background and
                    // make-following label.
                    if (publicAccountDTO.isFollowed) {
                        followButton.setTextColor(
                            ContextCompat.getColor(
                                userViewHolder.itemView.context,
                                R.color.cloudyBlue
                            )
                        )
                        followButton.background = ContextCompat.getDrawable(
                            userViewHolder.itemView.context,
                            R.drawable.bg_round_12_solid_pale_grey
                        )
                        followButton.text = userViewHolder.itemView.context.getString(R.string.label_following)
                    } else {
                        followButton.text =
                            userViewHolder.itemView.context.getString(R.string.label_make_following)
                        followButton.setTextColor(
                            ContextCompat.getColor(
                                userViewHolder.itemView.context,
                                R.color.black_22
                            )
                        )
                        followButton.background = ContextCompat.getDrawable(
                            userViewHolder.itemView.context,
                            R.drawable.bg_round_12_stroke_dd_solid_fa
                        )
                    }
                    (nameText as TextView).text = publicAccountDTO.name
                    // The avatar goes through the shared image helper with the same trailing
                    // arguments used for other avatars in this adapter.
                    val avatar = avatarImage as RoundedImageView
                    com.bumptech.glide.d_2.I(avatar, publicAccountDTO.iconUrl, false, 0.0f, 0, 30)
                    // The avatar and the follow button get the same listener class, told apart by
                    // the codes 0 and 1 passed here and on the follow button.
                    avatar.setOnClickListener(FollowClickListener(itemListener, userViewHolder, 0))
                    (authUserIcon as ImageView).visibility =
                        if (publicAccountDTO.certifiedUser == 1) View.VISIBLE else View.INVISIBLE

                    // With no badgeId, the badge image is cleared so an icon from the row's
                    // earlier use is not left showing.
                    publicAccountDTO.badgeId?.let {
                        BadgeImageLoader.load(badgeIcon as ImageView, it)
                    } ?: (badgeIcon as ImageView).setImageDrawable(null)

                    // The listener is given the holder rather than a position, which leaves it to
                    // find the current row when clicked.
                    followButton.setOnClickListener(FollowClickListener(itemListener, userViewHolder, 1))
                }
            }

            // Code 1 fills home blocks. The holder class, chosen in onCreateViewHolder from the
            // item's blockType, decides which block DTO the item is cast to.
            1 -> {
                when (holder) {
                    is HomeHeaderViewHolder -> {
                        // Achievements are null until the block's data arrives. That is the signal
                        // to request block type 9, the same type onCreateViewHolder used to build
                        // this holder.
                        val achievements: AchievementDTO? =
                            ((data as List<*>)[position] as BattleAchievementBlockDTO).achievements

                        // The type passed to loadBlockData in each branch below equals the
                        // blockType that produced the holder: 9 here, then 3, 1, 2, 4, 5 and 6.
                        if (achievements == null) {
                            (holder.listener as HomeFragment).loadBlockData(9)
                        } else {
                            // Wins and losses only decide between the chart view and the
                            // empty-match view. A player with 0 wins and 3 losses still sees the
                            // chart frame, because either count above zero is enough.
                            val totalWinCount = achievements.winCount
                            val totalLossCount = achievements.loseCount

                            with(holder.binding) {
                                if (totalWinCount > 0 || totalLossCount > 0) {
                                    container.visibility = View.GONE
                                    (chartFrame as ConstraintLayout).visibility = View.VISIBLE

                                    // The headline shows only the total win count. The three
                                    // per-length counts follow below.
                                    timeScopeText.text =
                                        holder.itemView.resources.getString(R.string.total_number_wins, totalWinCount)

                                    // One badge per match length, in order 15, 30 and 60 minutes,
                                    // with levels 1, 2 and 3 and the win count for that length.
                                    holder.loadBadge(
                                        emptyCast,
                                        1,
                                        achievements.match15mWins,
                                        false
                                    )
                                    holder.loadBadge(
                                        studyDoneIcon,
                                        2,
                                        achievements.match30mWins,
                                        false
                                    )
                                    holder.loadBadge(pieChartLayout as ImageView, 3, achievements.match60mWins, false)
                                    // Each count label gets its text and a background tint that
                                    // BadgeImageLoader.rank derives from the same win count, so
                                    // the text and the colour always describe the same number.
                                    with(timeText) {
                                        HomeHeaderViewHolder.setMatchCountText(
                                            this,
                                            achievements.match15mWins
                                        )
                                        backgroundTintList = ColorStateList.valueOf(
                                            BadgeImageLoader.rank(
                                                holder.itemView.context,
                                                achievements.match15mWins
                                            )
                                        )
                                    }
                                    with(timeRangeText) {
                                        HomeHeaderViewHolder.setMatchCountText(
                                            this,
                                            achievements.match30mWins
                                        )
                                        backgroundTintList = ColorStateList.valueOf(
                                            BadgeImageLoader.rank(
                                                holder.itemView.context,
                                                achievements.match30mWins
                                            )
                                        )
                                    }
                                    with(sayingText) {
                                        HomeHeaderViewHolder.setMatchCountText(
                                            this,
                                            achievements.match60mWins
                                        )
                                        backgroundTintList = ColorStateList.valueOf(
                                            BadgeImageLoader.rank(
                                                holder.itemView.context,
                                                achievements.match60mWins
                                            )
                                        )
                                    }
                                } else {
                                    // No wins and no losses: the empty container is shown and the
                                    // chart frame is hidden, the reverse of the branch above.
                                    container.visibility = View.VISIBLE
                                    (chartFrame as ConstraintLayout).visibility = View.GONE
                                }
                            }
                        }
                    }

                    is PromoViewHolder -> {
                        // A null roomList means the rooms block has not loaded yet. An empty list
                        // means it loaded with no rooms and is drawn with the empty-room button.
                        val roomList = ((data as List<*>)[position] as RoomsBlockDTO).roomList

                        if (roomList == null) {
                            (holder.listener as HomeFragment).loadBlockData(3)
                        } else {
                            val multiLayoutBinding = holder.binding

                            // The secondary label and the room list are made visible on every
                            // loaded bind, so a holder that was hidden before reappears.
                            multiLayoutBinding.apply {
                                (secondary as TextView).visibility = View.VISIBLE
                                val roomView = group as RecyclerView
                                roomView.visibility = View.VISIBLE

                                // With one or two rooms, the grid uses exactly that many columns.
                                // With none, or with three or more, the span count is left as it
                                // already is.
                                if (roomList.size in 1..2) {
                                    (roomView.layoutManager as GridLayoutManager).setSpanCount(roomList.size)
                                }

                                // A new MixedListAdapter is built on each bind, sharing the
                                // holder's refreshTask, so the inner list always reflects this
                                // block's rooms.
                                roomView.adapter = MixedListAdapter(
                                    roomList,
                                    holder.refreshTask,
                                    2
                                )

                                // The empty-room button is shown only when the loaded list has no
                                // rooms.
                                if (roomList.isEmpty())
                                    (button as LinearLayout).visibility = View.VISIBLE
                            }
                        }
                    }

                    is AdsViewHolder -> {
                        // A null adList means the top-ad block has not loaded, so block type 1 is
                        // requested instead.
                        val adList: ArrayList<HomeAdDTO>? =
                            ((data as List<*>)[position] as TopAdBlockDTO).adList
                        if (adList == null) {
                            (holder.listener as HomeFragment).loadBlockData(1)
                        } else {
                            with(holder.binding) {
                                // ad loading
                                (firstBanner as ShimmerFrameLayout).apply {
                                    // Once the ads are known, the shimmer placeholder is stopped
                                    // and removed from the layout before the real list is shown.
                                    hideShimmer()
                                    visibility = View.GONE
                                }

                                // ads
                                (secondBanner as RecyclerView).apply {
                                    this.visibility = View.VISIBLE
                                    // The inner ad list is replaced on each bind with an adapter
                                    // over this block's ads and the holder's refreshTask.
                                    this.adapter =
                                        MixedListAdapter(adList, holder.refreshTask, 3)
                                    // Starts the list at item 2 rather than at the first ad.
                                    scrollToPosition(2)
                                    // A new bind replaces the listener of the last one.
                                    (tag as? p_2)?.let { removeOnScrollListener(it) }
                                    // The new scroll listener is kept in the RecyclerView's tag,
                                    // so the next bind of this holder can find it and remove it. A
                                    // tag of any other type, or none, is ignored by the safe cast.
                                    addOnScrollListener(
                                        p_2(
                                            this@with,
                                            adList,
                                            holder
                                        ).also { tag = it }
                                    )
                                }
                            }
                        }
                    }

                    is SimpleViewHolder -> {
                        // A null middleAd means the block has not loaded, so block type 2 is
                        // requested.
                        val middleAd: HomeAdDTO? =
                            ((data as List<*>)[position] as MiddleAdBlockDTO).middleAd
                        if (middleAd == null) {
                            (holder.listener as HomeFragment).loadBlockData(2)
                        } else {
                            with(holder.binding) {
                                // ad loading
                                (secondBanner as ShimmerFrameLayout).hideShimmer()

                                // ad image
                                (firstBanner as RoundedImageView).apply {
                                    // Loads the ad image with the empty drawable as placeholder.
                                    com.bumptech.glide.d_2.I(
                                        this,
                                        middleAd.image,
                                        false,
                                        0.0f,
                                        R.drawable.empty_drawable,
                                        14
                                    )
                                    // The transition name is built from the ad id, for example
                                    // "image42" for id 42, so a shared-element transition can
                                    // match this image by name.
                                    transitionName = "image${middleAd.id}"
                                }
                            }
                        }
                    }

                    is TwoButtonViewHolder -> {
                        // The ranking block carries three optional lists: app, book and user
                        // rankings.
                        val dto = (data as List<*>)[position] as HomeRankingBlockDTO

                        val appRanking: List<BookRankingSchoolDTO>? = dto.appRanking
                        val bookRanking: List<BookRankingSchoolDTO>? = dto.bookRanking
                        val userRanking: ArrayList<RankingDTO>? = dto.userRanking

                        // The block is treated as unloaded only when all three lists are null. If
                        // any one is present, even an empty one, the block is drawn and each null
                        // or empty list just hides its panel.
                        if (userRanking == null && bookRanking == null && appRanking == null) {
                            (holder.listener as HomeFragment).loadBlockData(4)
                        } else {
                            with(holder.binding) {
                                // loading placeholder
                                shimmerLayout.hideShimmer()
                                // The shimmer is stopped and also set to GONE, so it takes no
                                // space once rankings are shown.
                                shimmerLayout.visibility = View.GONE

                                // app ranking
                                val validAppRanking =
                                    !appRanking.isNullOrEmpty()
                                // The app panel is shown with a RankingAdapter built from the list
                                // and this position, or hidden when the list is null or empty.
                                headerPanel.apply {
                                    if (validAppRanking) {
                                        visibility = View.VISIBLE
                                        // Passing the adapter position lets RankingAdapter report
                                        // which home block a click came from. The last argument, 0
                                        // here and 1 for books, separates the two rankings.
                                        listView.adapter = RankingAdapter(
                                            appRanking,
                                            holder.listener,
                                            position,
                                            0
                                        )
                                    } else {
                                        visibility = View.GONE
                                    }
                                }
                                // book ranking
                                val validBookRanking =
                                    !bookRanking.isNullOrEmpty()
                                // The book panel follows the same rule as the app panel.
                                bodyPanel.apply {
                                    if (validBookRanking) {
                                        visibility = View.VISIBLE
                                        secondListView.adapter = RankingAdapter(
                                            bookRanking,
                                            holder.listener,
                                            position,
                                            1
                                        )
                                    } else {
                                        visibility = View.GONE
                                    }
                                }
                                // user ranking
                                val validUserRanking =
                                    !userRanking.isNullOrEmpty()
                                // The user ranking rows are built by hand inside footerPanel
                                // rather than by a nested adapter.
                                footerPanel.apply {
                                    if (validUserRanking) {
                                        visibility = View.VISIBLE
                                        // Keeps the panel's first child and drops every row added
                                        // by an earlier bind of this recycled holder. For example,
                                        // after five rows the child count is 6, and removing 5
                                        // views from index 1 leaves only the first child.
                                        removeViews(1, childCount - 1)

                                        // Each ranking entry inflates its own row, attached to the
                                        // panel by addView below rather than by the inflater.
                                        userRanking?.forEachIndexed { index, rankingDTO ->
                                            val child = LayoutInflater
                                                .from(holder.itemView.context)
                                                .inflate(R.layout.item_home_ranking_item, this, false)

                                            addView(child)

                                            child.apply {
                                                // Each row view is looked up by id and missing ones
                                                // throw at once, so a layout change fails here
                                                // rather than on later use.
                                                val avatar =
                                                    ViewBindings.findChildViewById<RoundedImageView>(this, R.id.avatar)
                                                        ?: throw missingView(this, R.id.avatar)
                                                val divider =
                                                    ViewBindings.findChildViewById<View>(this, R.id.divider)
                                                        ?: throw missingView(this, R.id.divider)
                                                val ivAuthUser =
                                                    ViewBindings.findChildViewById<ImageView>(this, R.id.iv_auth_user)
                                                        ?: throw missingView(this, R.id.iv_auth_user)
                                                val ivOrder =
                                                    ViewBindings.findChildViewById<ImageView>(this, R.id.iv_rank_order)
                                                        ?: throw missingView(this, R.id.iv_rank_order)
                                                val nickName =
                                                    ViewBindings.findChildViewById<TextView>(
                                                        this,
                                                        R.id.tv_nickname_school
                                                    ) ?: throw missingView(this, R.id.tv_nickname_school)
                                                val timeScope =
                                                    ViewBindings.findChildViewById<TextView>(this, R.id.tv_study_time)
                                                        ?: throw missingView(this, R.id.tv_study_time)

                                                // Clipping to the outline makes the image follow the
                                                // view's outline shape.
                                                avatar.clipToOutline = true

                                                com.bumptech.glide.d_2.I(
                                                    avatar,
                                                    rankingDTO.image_icon,
                                                    false,
                                                    0.0f,
                                                    0,
                                                    30
                                                )
                                                // The click listener records the row index, code 0
                                                // and the holder, so the click can be tied to this
                                                // user entry.
                                                avatar.setOnClickListener(
                                                    MultiClickListener(
                                                        index,
                                                        0,
                                                        holder
                                                    )
                                                )
                                                // The certified icon becomes INVISIBLE rather than
                                                // GONE, so it keeps its space in the row.
                                                ivAuthUser.visibility =
                                                    if (rankingDTO.certifiedUser == 1) View.VISIBLE else View.INVISIBLE
                                                // Only ranks 1, 2 and 3 get a medal drawable. Any
                                                // other rank gives null, and the order icon keeps
                                                // the visibility set by the freshly inflated layout.
                                                val icOrder: Int? =
                                                    when (rankingDTO.ranking) {
                                                        1 -> R.drawable.ic_home_ranking_1st
                                                        2 -> R.drawable.ic_home_ranking_2nd
                                                        3 -> R.drawable.ic_home_ranking_3rd
                                                        else -> null
                                                    }

                                                icOrder?.let {
                                                    ivOrder.visibility = View.VISIBLE
                                                    com.bumptech.glide.d_2.I(ivOrder, it, false, 0.0f, 0, 30)
                                                }

                                                val userName = rankingDTO.name
                                                // The school name gets its suffix first, then the
                                                // pipe prefix depends on whether the entry's public
                                                // value equals 1.
                                                val schoolName = rankingDTO.appendSuffixSchoolName(
                                                    rankingDTO.school_name
                                                )

                                                // The name line is the user name followed directly
                                                // by this formatted school part, with no separator
                                                // added here.
                                                val format = rankingDTO.getTextWithPipeAhead(
                                                    schoolName,
                                                    rankingDTO.public == 1
                                                )

                                                "$userName$format".also {
                                                    nickName.text = it
                                                }

                                                // A missing time is shown as 0 after formatting.
                                                timeScope.text = (rankingDTO.time ?: 0).formatStudyTime(false)

                                                // last item
                                                if (index == userRanking.lastIndex) {
                                                    // Rows are freshly inflated on every bind, so only
                                                    // the last row needs its divider hidden and no other
                                                    // row needs resetting.
                                                    divider.visibility = View.INVISIBLE
                                                }
                                            }
                                        }
                                    } else {
                                        visibility = View.GONE
                                    }
                                }
                            }
                        }
                    }

                    is ReportHolder -> {
                        // The report block is drawn even while loading, with a flat placeholder
                        // chart.
                        val report: HomeReportDTO? =
                            ((data as List<*>)[position] as ReportBlockDTO).report

                        with(holder.binding) {
                            // With no report yet, the chart shows seven blank labels and one
                            // series of seven zeros, and the total label is filled with 0 and 0,
                            // before block type 5 is requested.
                            if (report == null) {
                                (firstView as LineChart).setBottomTextList(listOf("", "", "", "", "", "", ""))
                                (firstView as LineChart).setDataList(listOf(listOf(0, 0, 0, 0, 0, 0, 0)))
                                labelView.text = constraintContainer.resources
                                    .getString(R.string.time_template, 0, 0)

                                (holder.listener as HomeFragment).loadBlockData(5)
                            } else {
                                // second panel
                                val scholastic =
                                    AppUtils.getHttpClientInstance().getPublicAccount()?.scholastic ?: 14
                                // The scholastic value comes from the current public account and
                                // falls back to 14 when there is no account or no value. The
                                // formatted result fills the average-time label.
                                val scholasticStr =
                                    formatScholastic(holder.itemView.context, scholastic, true)
                                (holder.binding.extra as TextView).text =
                                    holder.itemView.resources
                                        .getString(
                                            R.string.average_time_last_week_scholastic,
                                            scholasticStr
                                        )
                                // totalTime is taken as minutes. Converting to hours truncates and
                                // the remainder gives the minutes, so 135 becomes 2 and 15.
                                // Converting minutes to minutes leaves that remainder unchanged.
                                TimeUnit.HOURS.convert(
                                    report.totalTime,
                                    TimeUnit.MINUTES
                                ).also { hourTime ->
                                    TimeUnit.MINUTES.convert(report.totalTime % 60, TimeUnit.MINUTES)
                                        .also { minutesTime ->
                                            constraintContainer.resources.getString(
                                                R.string.time_template, hourTime, minutesTime
                                            ).also { text ->
                                                holder.binding.labelView.text = text
                                            }
                                        }
                                }

                                // Each week's entries are copied into plain lists: the dates and
                                // times of this week, the times of last week and last week's
                                // average times.
                                val thisWeekDateList = arrayListOf<String>()
                                val thisWeekTimeList = arrayListOf<Int>()

                                val lastWeekTimeList = arrayListOf<Int>()
                                val lastWeekAvgTimeList = arrayListOf<Int>()

                                // The x-axis labels come only from this week's weekDay values, so
                                // the other series are drawn against those labels.
                                report.thisWeek.forEach {
                                    thisWeekDateList.add(it.weekDay)
                                    thisWeekTimeList.add(it.time)
                                }

                                report.lastWeek.forEach { lastWeekTimeList.add(it.time) }
                                report.averageLastWeek.forEach { lastWeekAvgTimeList.add(it.time) }

                                // chart
                                (holder.binding.firstView as LineChart).apply {
                                    setBottomTextList(thisWeekDateList.toList())
                                    // Series order is last week's average, then last week, then
                                    // this week. The chart receives read-only copies of each list.
                                    setDataList(
                                        listOf(
                                            lastWeekAvgTimeList.toList(),
                                            lastWeekTimeList.toList(),
                                            thisWeekTimeList.toList()
                                        )
                                    )
                                }
                            }
                        }
                    }

                    is RoundedImagesViewHolder -> {
                        // A null banners list means the footer has not loaded, so block type 6 is
                        // requested.
                        val bannerList: ArrayList<HomeBannerDTO>? =
                            ((data as List<*>)[position] as FooterBannerBlockDTO).banners

                        if (bannerList == null) {
                            (holder.listener as HomeFragment).loadBlockData(6)
                        } else {
                            // Walks the layout's children by index and pairs child n with banner
                            // n. For example, three children and two banners show the first two
                            // and set the third to GONE, and banners beyond the child count are
                            // ignored.
                            holder.binding.apply {
                                (0 until this.rootView.childCount).forEach { index ->
                                    val view = rootView.getChildAt(index)
                                        ?: throw IndexOutOfBoundsException(
                                            "Index: $index, Size: ${rootView.childCount}"
                                        )
                                    // Every child used for a banner is cast to RoundedImageView,
                                    // so each child of the root must be one.
                                    bannerList.getOrNull(index)?.let {
                                        view.visibility = View.VISIBLE
                                        com.bumptech.glide.d_2.I(
                                            view as RoundedImageView,
                                            it.image,
                                            false,
                                            0.0f,
                                            R.drawable.empty_drawable,
                                            14
                                        )
                                    } ?: kotlin.run {
                                        // A child with no banner is hidden, which also clears a
                                        // banner shown by an earlier bind.
                                        view.visibility = View.GONE
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Code 2 fills one image per slot straight from the drawable array in data.
            2 -> {
                val viewHolder = holder as ClickableViewHolder

                val drawable = (data as Array<Drawable?>)[position]
                // The drawable, null or not, is handed to the shared image helper for the holder's
                // root image.
                com.bumptech.glide.d_2.I(viewHolder.root as ImageView, drawable, false, 0.0f, 0, 30)
            }

            // Code 3 fills school ranking items, and the holder class chosen from schoolType
            // decides the branch.
            3 -> {
                when (holder) {
                    is RankingViewHolder -> {
                        val rankingTitleList = (data as List<*>)[position] as BookRankingSchoolOverviewDTO

                        with(holder.binding) {
                            // Maps schoolType 1 to the app ranking title and 3, 6 and 10 to the
                            // primary, middle and high school book titles. Any other value leaves
                            // the title blank.
                            titleView.text = when (rankingTitleList.schoolType) {
                                1 -> holder.itemView.resources.getString(
                                    R.string.app_ranking_label
                                )
                                3 -> holder.itemView.resources.getString(
                                    R.string.book_primary_school_ranking_label
                                )
                                6 -> holder.itemView.resources.getString(
                                    R.string.book_middle_school_ranking_label
                                )
                                10 -> holder.itemView.resources.getString(
                                    R.string.book_high_school_ranking_label
                                )
                                else -> ""
                            }

                            (group as RecyclerView).adapter = HomeListAdapter(
                                rankingTitleList.bookRanking,
                                holder.listener,
                                rankingTitleList.schoolType == 1,
                                2
                            )

                            // The secondary view is visible only from position 2 onward, so
                            // positions 0 and 1 keep its space but hide it.
                            if (position > 1)
                                secondary.visibility = View.VISIBLE
                            else
                                secondary.visibility = View.INVISIBLE
                        }
                    }

                    is SchoolViewHolder -> {
                        // The school holder is built for schoolType 0.
                        val bookRankingSchoolDTO = (data as List<*>)[position] as BookRankingSchoolOverviewDTO

                        // An empty ranking shows the empty-state layout, hides both buttons and
                        // removes the inner adapter so old rows vanish.
                        if (bookRankingSchoolDTO.bookRanking.isEmpty()) {
                            with(holder.binding) {
                                (badgeIcon as LinearLayout).visibility = View.VISIBLE
                                (dividerView as Button).visibility = View.INVISIBLE
                                (authUserIcon as Button).visibility = View.INVISIBLE

                                (nameText as RecyclerView).adapter = null
                            }
                        } else {
                            // A non-empty ranking reverses those visibilities and attaches a new
                            // MixedListAdapter over the book ranking.
                            with(holder.binding) {
                                (badgeIcon as LinearLayout).visibility = View.GONE
                                (dividerView as Button).visibility = View.VISIBLE
                                (authUserIcon as Button).visibility = View.VISIBLE
                            }
                            (holder.binding.nameText as RecyclerView).adapter = MixedListAdapter(
                                bookRankingSchoolDTO.bookRanking,
                                holder.listener,
                                6
                            )
                        }
                    }
                }
            }

            // Code 4 fills a selectable recommended-user row from the users in extra and the
            // FragmentRef in data.
            4 -> {
                val recommendViewHolder = holder as RecommendViewHolder
                val dto = (extra as ArrayList<RecommendUserDTO>)[position]
                val listener = data as FragmentRef

                with(recommendViewHolder.toolbar) {
                    // The hashtag text goes into followButton and the name into hashTagText. The
                    // view names do not match their content, so change the layout and this mapping
                    // together.
                    followButton.text = dto.combineHashtag(recommendViewHolder.itemView.context)
                    (hashTagText as TextView).text = dto.name

                    val avatar = avatarImage as RoundedImageView
                    com.bumptech.glide.d_2.I(avatar, dto.iconUrl, false, 0.0f, 0, 30)
                    // Clicks on the avatar carry the position and code 1, unlike the code 0 used
                    // for ranking avatars.
                    avatar.setOnClickListener(MultiClickListener(position, 1, listener))
                    (authUserIcon as ImageView).visibility =
                        if (dto.certifiedUser == 1) View.VISIBLE else View.INVISIBLE
                    // No badgeId clears the badge image, so a recycled row does not show the
                    // previous user's badge.
                    dto.badgeId?.let {
                        BadgeImageLoader.load(badgeIcon as ImageView, it)
                    } ?: (badgeIcon as ImageView).setImageDrawable(null)

                    // setup check box
                    with(nameText as CheckBox) {
                        // The old listener is removed before isChecked is set. Otherwise setting
                        // the state for a new position would fire the listener bound to the row's
                        // previous position.
                        setOnCheckedChangeListener(null)
                        isChecked = dto.isSelected
                        // The new listener is tied to this position, so a user toggle reports the
                        // right recommended user.
                        setOnCheckedChangeListener(
                            RecommendCheckListener(
                                listener,
                                position
                            )
                        )
                    }
                }
            }

            // Code 5 binds a read-only public account row, with no click listeners set here.
            5 -> {
                val publicAccountViewHolder = holder as PublicAccountViewHolder

                val publicAccountDTO = (extra as ArrayList<PublicAccountDTO>)[position]

                with(publicAccountViewHolder.binding) {
                    (hashTagText as TextView).text =
                        publicAccountDTO.combineHashtag(publicAccountViewHolder.itemView.context)
                    (nameText as TextView).text = publicAccountDTO.name
                    com.bumptech.glide.d_2.I(
                        avatarImage as RoundedImageView,
                        publicAccountDTO.iconUrl,
                        false,
                        0.0f,
                        0,
                        30
                    )

                    // No badgeId clears the badge image for the same reason as in the other
                    // account rows.
                    publicAccountDTO.badgeId?.let {
                        BadgeImageLoader.load(badgeIcon as ImageView, it)
                    } ?: (badgeIcon as ImageView).setImageDrawable(null)

                    // auth icon
                    (authUserIcon as ImageView).visibility =
                        if (publicAccountDTO.certifiedUser == 1) View.VISIBLE else View.INVISIBLE
                }
            }

            else -> {
                // The last branch covers code 6 and reads the collections and listener through the
                // holder's adapter reference, which onCreateViewHolder sets to this adapter.
                val viewHolder = holder as FenvinexCollectionViewHolder

                // The teachbooks of the collection at this position feed a new ModeAdapter,
                // together with the position and the selection listener.
                with(viewHolder.binding) {
                    (recyclerViewList as RecyclerView).adapter = ModeAdapter(
                        (viewHolder.adapter.extra as ArrayList<FenvinexCollectionDTO>)[position].teachbooks,
                        position,
                        viewHolder.adapter.data as CollectionSelectionListener
                    )
                    (txtCategory as TextView).text =
                        (viewHolder.adapter.extra as ArrayList<FenvinexCollectionDTO>)[position].findCategoryName()
                    // The divider is hidden only on the last collection. With three collections,
                    // position 2 gets GONE and the others get VISIBLE.
                    divider.visibility =
                        if (position == (extra as ArrayList<*>).size - 1) View.GONE else View.VISIBLE
                }
            }
        }
    }

    /**
     * The parameter named position receives the item view type from getItemViewType, not an
     * adapter position. For codes 1 and 3 it is a blockType or schoolType, and for the other codes
     * it is the framework default.
     */
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Codes 0 and 5 use the same generated row binding, wrapped in different holder
            // classes.
            0 -> {
                val binding = UserFollowBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                )

                UserViewHolder(binding)
            }

            1 -> {
                // Each block type gets its own layout and holder, and each holder gets extra cast
                // to HomeListener, the listener that code 1 stores there.
                when (position) {
                    // Block type 9: the battle achievement layout.
                    9 -> {
                        val view = LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_home_battle_achievement_block, parent, false)
                        // Every view is found by id, and the first missing one throws missingView
                        // with the resource name, so a layout edit that removes a view fails at
                        // creation rather than at bind time.
                        val achievementLayout =
                            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.achievement_layout)
                                ?: throw missingView(view, R.id.achievement_layout)
                        val btnEmptyMatch =
                            ViewBindings.findChildViewById<TextView>(view, R.id.btnEmptyMatch)
                                ?: throw missingView(view, R.id.btnEmptyMatch)
                        val btnHistory =
                            ViewBindings.findChildViewById<Button>(view, R.id.btnHistory)
                                ?: throw missingView(view, R.id.btnHistory)
                        val btnStartMatch =
                            ViewBindings.findChildViewById<Button>(view, R.id.btnStartMatch)
                                ?: throw missingView(view, R.id.btnStartMatch)
                        val emptyMatchLayout =
                            ViewBindings.findChildViewById<LinearLayout>(view, R.id.empty_match_layout)
                                ?: throw missingView(view, R.id.empty_match_layout)
                        val ivMatch15m =
                            ViewBindings.findChildViewById<ImageView>(view, R.id.ivMatch15m)
                                ?: throw missingView(view, R.id.ivMatch15m)
                        val ivMatch30m =
                            ViewBindings.findChildViewById<ImageView>(view, R.id.ivMatch30m)
                                ?: throw missingView(view, R.id.ivMatch30m)
                        val ivMatch60m =
                            ViewBindings.findChildViewById<ImageView>(view, R.id.ivMatch60m)
                                ?: throw missingView(view, R.id.ivMatch60m)
                        val title =
                            ViewBindings.findChildViewById<TextView>(view, com.google.firebase.R.id.title)
                                ?: throw missingView(view, com.google.firebase.R.id.title)
                        val tvMatch15Wins =
                            ViewBindings.findChildViewById<TextView>(view, R.id.tvMatch15Wins)
                                ?: throw missingView(view, R.id.tvMatch15Wins)
                        val tvMatch30Wins =
                            ViewBindings.findChildViewById<TextView>(view, R.id.tvMatch30Wins)
                                ?: throw missingView(view, R.id.tvMatch30Wins)
                        val tvMatch60Wins =
                            ViewBindings.findChildViewById<TextView>(view, R.id.tvMatch60Wins)
                                ?: throw missingView(view, R.id.tvMatch60Wins)
                        val tvTotalWinCount =
                            ViewBindings.findChildViewById<TextView>(view, R.id.tvTotalWinCount)
                                ?: throw missingView(view, R.id.tvTotalWinCount)

                        // The constructor arguments are positional, so they must stay in this
                        // exact order. onBindViewHolder reaches these views through the binding's
                        // own property names.
                        val multiLayoutBinding = TimeChartBinding(
                            view as RelativeLayout,
                            achievementLayout,
                            btnEmptyMatch,
                            btnHistory,
                            btnStartMatch,
                            emptyMatchLayout,
                            ivMatch15m,
                            ivMatch30m,
                            ivMatch60m,
                            title,
                            tvMatch15Wins,
                            tvMatch30Wins,
                            tvMatch60Wins,
                            tvTotalWinCount
                        )

                        // The holder class built here is what the bind step checks with is
                        // HomeHeaderViewHolder.
                        HomeHeaderViewHolder(multiLayoutBinding, extra as HomeListener)
                    }

                    // Block type 1: the top ad layout with a shimmer placeholder and the ads list.
                    1 -> {
                        val view = LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_home_top_ad_block, parent, false)
                        val loadingLayout =
                            ViewBindings.findChildViewById<ShimmerFrameLayout>(view, R.id.loading_layout)
                                ?: throw missingView(view, R.id.loading_layout)
                        val rvAds =
                            ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_ads)
                                ?: throw missingView(view, R.id.rv_ads)

                        // The trailing 4 is passed into the binding as given.
                        val multiLayoutBinding =
                            HomeFooterBannerBinding(view as FrameLayout, loadingLayout, rvAds, 4)

                        AdsViewHolder(multiLayoutBinding, extra as HomeListener)
                    }

                    // Block type 2: the middle ad layout with its image and shimmer.
                    2 -> {
                        val view = LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_home_middle_ad_block, parent, false)
                        val adImage =
                            ViewBindings.findChildViewById<RoundedImageView>(view, R.id.ad_image)
                                ?: throw missingView(view, R.id.ad_image)
                        val adView =
                            ViewBindings.findChildViewById<ShimmerFrameLayout>(view, R.id.ad_view)
                                ?: throw missingView(view, R.id.ad_view)

                        // The same binding class as the top ad, but its two view slots receive the
                        // image first and the shimmer second. That is why the bind step casts
                        // firstBanner to RoundedImageView here but to ShimmerFrameLayout for the
                        // top ad.
                        val multiLayoutBinding =
                            HomeFooterBannerBinding(view as ConstraintLayout, adImage, adView, 3)

                        SimpleViewHolder(multiLayoutBinding, extra as HomeListener)
                    }

                    // Block type 3: the room list layout.
                    3 -> {
                        val view = LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_home_list_room_block, parent, false)
                        val emptyRoomButton =
                            ViewBindings.findChildViewById<TextView>(view, R.id.empty_room_button)
                                ?: throw missingView(view, R.id.empty_room_button)
                        val emptyRoomNotice =
                            ViewBindings.findChildViewById<LinearLayout>(view, R.id.empty_room_notice)
                                ?: throw missingView(view, R.id.empty_room_notice)
                        val roomListView =
                            ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_home_room_list)
                                ?: throw missingView(view, R.id.rv_home_room_list)
                        val title =
                            ViewBindings.findChildViewById<TextView>(view, com.google.firebase.R.id.title)
                                ?: throw missingView(view, com.google.firebase.R.id.title)

                        // The room list view fills the slot that the bind step reads as group, and
                        // the title fills secondary.
                        val binding = MultiLayoutBinding(
                            view as RelativeLayout,
                            emptyRoomButton,
                            emptyRoomNotice,
                            roomListView,
                            title
                        )

                        PromoViewHolder(binding, extra as HomeListener)
                    }

                    // Block type 4: the user ranking layout with app and book lists.
                    4 -> {
                        val view = LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_home_user_ranking_block, parent, false)
                        val appRankingLayout =
                            ViewBindings.findChildViewById<RelativeLayout>(view, R.id.app_ranking_layout)
                                ?: throw missingView(view, R.id.app_ranking_layout)
                        val bookRankingLayout =
                            ViewBindings.findChildViewById<RelativeLayout>(view, R.id.book_ranking_layout)
                                ?: throw missingView(view, R.id.book_ranking_layout)
                        val loadingLayout =
                            ViewBindings.findChildViewById<ShimmerFrameLayout>(view, R.id.loading_layout)
                                ?: throw missingView(view, R.id.loading_layout)
                        val rankingLayout =
                            ViewBindings.findChildViewById<LinearLayout>(view, R.id.ranking_layout)
                                ?: throw missingView(view, R.id.ranking_layout)
                        val rvApps =
                            ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvApps)
                                ?: throw missingView(view, R.id.rvApps)
                        val rvBooks =
                            ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvBooks)
                                ?: throw missingView(view, R.id.rvBooks)
                        // This title is only checked for presence. A layout without it throws, and
                        // the found view is not passed into the binding.
                        ViewBindings.findChildViewById<TextView>(view, com.google.firebase.R.id.title)
                            ?: throw missingView(view, com.google.firebase.R.id.title)
                        val tvShowAppList =
                            ViewBindings.findChildViewById<TextView>(view, R.id.tv_show_app_list)
                                ?: throw missingView(view, R.id.tv_show_app_list)
                        val tvShowBookList =
                            ViewBindings.findChildViewById<TextView>(view, R.id.tv_show_book_list)
                                ?: throw missingView(view, R.id.tv_show_book_list)

                        // The root LinearLayout and the eight views are positional and must keep
                        // this order.
                        val binding = ShimmerListBinding(
                            view as LinearLayout,
                            appRankingLayout,
                            bookRankingLayout,
                            loadingLayout,
                            rankingLayout,
                            rvApps,
                            rvBooks,
                            tvShowAppList,
                            tvShowBookList
                        )

                        TwoButtonViewHolder(binding, extra as HomeListener)
                    }

                    // Block type 5: the weekly study report layout with its line chart.
                    5 -> {
                        val view = LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_home_report_block, parent, false)
                        val lineView =
                            ViewBindings.findChildViewById<LineChart>(view, R.id.line_view)
                                ?: throw missingView(view, R.id.line_view)
                        val reportFrame =
                            ViewBindings.findChildViewById<View>(view, R.id.report_frame)
                                ?: throw missingView(view, R.id.report_frame)
                        val reportTotalStudyTime =
                            ViewBindings.findChildViewById<TextView>(view, R.id.report_total_study_time)
                                ?: throw missingView(view, R.id.report_total_study_time)
                        val title =
                            ViewBindings.findChildViewById<TextView>(view, com.google.firebase.R.id.title)
                                ?: throw missingView(view, com.google.firebase.R.id.title)
                        val averageLabel =
                            ViewBindings.findChildViewById<TextView>(view, R.id.tv_average_study_time_label)
                                ?: throw missingView(view, R.id.tv_average_study_time_label)

                        // The line chart becomes firstView and the average label becomes extra in
                        // the binding, which is how the report bind step reaches them.
                        val multiLayoutBinding = FenviNexItemBinding(
                            view as ConstraintLayout,
                            lineView,
                            reportFrame,
                            reportTotalStudyTime,
                            title,
                            averageLabel
                        )

                        ReportHolder(multiLayoutBinding, extra as HomeListener)
                    }

                    // Block type 6 and every unknown block type both get the footer banner holder,
                    // so an unexpected blockType still gets a holder that its bind step can
                    // handle.
                    6 -> {
                        val binding: HomeFooterBannerBinding =
                            HomeFooterBannerBinding.inflate(
                                LayoutInflater.from(parent.context),
                                parent
                            )
                        RoundedImagesViewHolder(binding, extra as HomeListener)

                    }

                    else -> {
                        val binding: HomeFooterBannerBinding =
                            HomeFooterBannerBinding.inflate(
                                LayoutInflater.from(parent.context),
                                parent
                            )
                        RoundedImagesViewHolder(binding, extra as HomeListener)
                    }
                }
            }

            // Code 2 inflates one image slot and passes this adapter to the holder.
            2 -> {
                val view = LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.item__sticker_open_room, parent, false)
                ClickableViewHolder(this, view)
            }

            3 -> {
                // schoolType selects the layout: -1 the loading placeholder, 0 the school holder
                // and any other value the ranking-type holder used for titles 1, 3, 6 and 10.
                when (position) {
                    -1 -> {
                        // The loading variant reuses MultiLayoutBinding with a different set of
                        // views and the trailing 5.
                        val view = LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_recent_teaching_materials_loading, parent, false)
                        val btnAddMoreFenviNex =
                            ViewBindings.findChildViewById<Button>(view, R.id.btnAddMoreFenviNex)
                                ?: throw missingView(view, R.id.btnAddMoreFenviNex)
                        val btnShowAllFenvinex =
                            ViewBindings.findChildViewById<Button>(view, R.id.btnShowAllFenvinex)
                                ?: throw missingView(view, R.id.btnShowAllFenvinex)
                        val loadingLayout =
                            ViewBindings.findChildViewById<ShimmerFrameLayout>(view, R.id.loading_layout)
                                ?: throw missingView(view, R.id.loading_layout)
                        val textView1 =
                            ViewBindings.findChildViewById<TextView>(view, R.id.textView1)
                                ?: throw missingView(view, R.id.textView1)

                        val binding = MultiLayoutBinding(
                            view as ConstraintLayout,
                            btnAddMoreFenviNex,
                            btnShowAllFenvinex,
                            loadingLayout,
                            textView1,
                            5
                        )
                        RecentLoadingHolder(this, binding)
                    }
                    // schoolType 0 builds SchoolViewHolder over a NestedScrollView root.
                    0 -> {
                        val view = LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_recent_teaching_materials, parent, false)
                        val btnAddMoreFenviNex =
                            ViewBindings.findChildViewById<Button>(view, R.id.btnAddMoreFenviNex)
                                ?: throw missingView(view, R.id.btnAddMoreFenviNex)
                        val btnAddFenviNex =
                            ViewBindings.findChildViewById<Button>(view, R.id.btnAddFenviNex)
                                ?: throw missingView(view, R.id.btnAddFenviNex)
                        val btnShowAllFenvinex =
                            ViewBindings.findChildViewById<Button>(view, R.id.btnShowAllFenvinex)
                                ?: throw missingView(view, R.id.btnShowAllFenvinex)
                        val emptyLayout =
                            ViewBindings.findChildViewById<LinearLayout>(view, R.id.emptyRecentFenvinexLayout)
                                ?: throw missingView(view, R.id.emptyRecentFenvinexLayout)
                        val progressBar =
                            ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar)
                                ?: throw missingView(view, R.id.progressBar)
                        val rvRecentFenvinex =
                            ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvRecentFenvinex)
                                ?: throw missingView(view, R.id.rvRecentFenvinex)
                        val textView1 =
                            ViewBindings.findChildViewById<TextView>(view, R.id.textView1)
                                ?: throw missingView(view, R.id.textView1)

                        val binding = UserFollowBinding(
                            view as NestedScrollView,
                            btnAddMoreFenviNex,
                            btnAddFenviNex,
                            btnShowAllFenvinex,
                            emptyLayout,
                            progressBar,
                            rvRecentFenvinex,
                            textView1
                        )
                        SchoolViewHolder(this, binding)
                    }

                    else -> {
                        // Every other schoolType builds RankingViewHolder from the ranking-type
                        // layout.
                        val view = LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_book_ranking_school_type, parent, false)
                        val btnShowAllFenvinex =
                            ViewBindings.findChildViewById<Button>(view, R.id.btnShowAllFenvinex)
                                ?: throw missingView(view, R.id.btnShowAllFenvinex)
                        val divider =
                            ViewBindings.findChildViewById<View>(view, R.id.divider)
                                ?: throw missingView(view, R.id.divider)
                        val rvTeachbooks =
                            ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvTeachbooks)
                                ?: throw missingView(view, R.id.rvTeachbooks)
                        val tvRankingType =
                            ViewBindings.findChildViewById<TextView>(view, R.id.tvRankingType)
                                ?: throw missingView(view, R.id.tvRankingType)

                        val binding = MultiLayoutBinding(
                            view as RelativeLayout,
                            btnShowAllFenvinex,
                            divider,
                            rvTeachbooks,
                            tvRankingType,
                            0
                        )

                        RankingViewHolder(this, binding)
                    }
                }
            }

            // Code 4 inflates the recommended-user row with its selection check box.
            4 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_user_recommend, parent, false)
                val checkBox =
                    ViewBindings.findChildViewById<CheckBox>(view, R.id.checkBox_ChooseUser)
                        ?: throw missingView(view, R.id.checkBox_ChooseUser)
                val divider =
                    ViewBindings.findChildViewById<View>(view, R.id.divider)
                        ?: throw missingView(view, R.id.divider)
                val imgUserAvatar =
                    ViewBindings.findChildViewById<RoundedImageView>(view, R.id.imgUserAvatar)
                        ?: throw missingView(view, R.id.imgUserAvatar)
                val ivAuthUser =
                    ViewBindings.findChildViewById<ImageView>(view, R.id.iv_auth_user)
                        ?: throw missingView(view, R.id.iv_auth_user)
                val ivBadgeIcon =
                    ViewBindings.findChildViewById<ImageView>(view, R.id.ivBadgeIcon)
                        ?: throw missingView(view, R.id.ivBadgeIcon)
                val tvHashTag =
                    ViewBindings.findChildViewById<TextView>(view, R.id.tvHashTag)
                        ?: throw missingView(view, R.id.tvHashTag)
                val tvNickName =
                    ViewBindings.findChildViewById<TextView>(view, R.id.tvNickName)
                        ?: throw missingView(view, R.id.tvNickName)

                // The check box lands in the slot that the bind step reads as nameText and casts
                // to CheckBox.
                val binding = UserFollowBinding(
                    view as RelativeLayout,
                    checkBox,
                    divider,
                    imgUserAvatar,
                    ivAuthUser,
                    ivBadgeIcon,
                    tvHashTag,
                    tvNickName
                )

                RecommendViewHolder(binding)
            }

            // Code 5 shares the generated account binding with code 0.
            5 -> {
                val binding = UserFollowBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                )

                PublicAccountViewHolder(this, binding)
            }

            else -> {
                // Code 6 and any other code use the collection item binding.
                val binding = FenviNexItemBinding2.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                )
                FenvinexCollectionViewHolder(this, binding)
            }
        }
    }

    /**
     * Only code-1 adapters act on attach, and only for the top ad holder, which starts its timer
     * each time it comes on screen.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        when (viewType) {
            1 -> {
                if (holder is AdsViewHolder) {
                    holder.startTimer()
                }
            }
        }
    }

    /**
     * The mirror of attach. Cancelling here pairs every start with a cancel when the top ad holder
     * leaves the window.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        when (viewType) {
            1 -> {
                if (holder is AdsViewHolder) {
                    holder.cancelTimers()
                }
            }
        }
    }
}
