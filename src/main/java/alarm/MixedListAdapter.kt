/*
 * Fills one RecyclerView with rows of a single list kind, fixed by the viewType given at
 * construction. For most kinds every row shares one layout, but for the time-cast, home-room and
 * result lists getItemViewType reads a per-row type from the DTO. onCreateViewHolder and
 * onBindViewHolder then switch first on the list kind and then on that row type.
 * onCreateViewHolder inflates a layout, looks up each required child and wraps them in a binding
 * and holder; onBindViewHolder casts the holder and the element of items back to the types that
 * kind implies and fills the views, with private product helpers for the larger cases. A mismatch
 * between list kind, item class and holder surfaces as a ClassCastException at bind time.
 */
package alarm

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Space
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import app.binding.AvatarBinding
import app.binding.HomeFooterBannerBinding
import app.binding.HorizontalBookLineBinding
import app.binding.MultiLayoutBinding
import app.binding.RankHeaderBinding
import app.binding.RoomHeaderBinding
import app.binding.FenviNexHeaderBinding
import app.binding.FenviNexItemBinding
import app.binding.FenviNexItemBinding2

import app.ui.holder.ActionItemHolder
import app.ui.holder.CategoryItemHolder
import app.ui.holder.ClickableItemHolder
import app.ui.holder.SpacerItemHolder

import app.search.SearchTypeViewHolder

import app.home.PublicRoomViewHolder
import app.home.PrivateRoomViewHolder
import app.home.RoomViewHolder
import app.home.SimpleViewHolder

import app.ui.statistics.ListViewHolder

import app.adapter2.TextItemHolder
import app.adapter2.LabelItemHolder

import app.ui2.ViewPositionListener

import app.selection.RankingHolder

import report.adapter.ChartItemViewHolder

import fenvinex.FenvinexResultViewHolder

import notice.NoticeViewHolder

import app.binding.BindingInflater

import app.format.DateFormatUtils
import app.time.formatStudyTime

import com.makeramen.roundedimageview.RoundedImageView

import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.model.AlarmDTO
import jp.co.calsazo.brabebex.model.BookRankingSchoolDTO
import jp.co.calsazo.brabebex.model.ClubDTO
import jp.co.calsazo.brabebex.model.ItemTimeCastDTO
import jp.co.calsazo.brabebex.model.NoticeDTO
import jp.co.calsazo.brabebex.model.SchoolDTO
import jp.co.calsazo.brabebex.model.SearchTypeDTO
import jp.co.calsazo.brabebex.model.FenvinexDTO
import jp.co.calsazo.brabebex.model.home.HomeAdDTO
import jp.co.calsazo.brabebex.model.home.HomeRoomDTO

import java.util.concurrent.TimeUnit

// viewType selects which kind of list this adapter serves (see the constants below)
class MixedListAdapter(
    @JvmField val items: List<*>,
    @JvmField val listener: ViewPositionListener,
    val viewType: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Secondary constructor for callers holding an ArrayList; it fixes the list kind to
     * NOTIFY_LIST, so every row is a NoticeDTO bound into a NoticeViewHolder.
     */
    constructor(items: ArrayList<*>, listener: ViewPositionListener) : this(items, listener, NOTIFY_LIST)

    /**
     * List-kind codes passed as viewType. Nothing changes the code after construction, so one
     * instance serves exactly one kind. Each code must have a branch in both onCreateViewHolder
     * and onBindViewHolder; a code with no branch, NOTIFY_RESULT_LIST included, falls into the
     * else branches that build and bind search-result rows.
     */
    companion object {
        const val TIME_CAST_LIST = 1
        const val HOME_ROOM_LIST = 2
        const val HOME_AD_LIST = 3
        const val JUKU_ID_LIST = 4
        const val NOTIFY_LIST = 5
        const val TEACH_BOOK_LIST = 6
        const val EVENT_LIST = 7
        const val COMPLETED_LIST = 8
        const val FILTER_LIST = 9
        const val NOTIFY_RESULT_LIST = 10
        const val ALARM_LIST_TYPES = 0
    }

    /**
     * The count reads the stored list reference on every call, so changes to that list appear only
     * after the matching RecyclerView notify call.
     */
    override fun getItemCount(): Int = items.size

    /**
     * Only three list kinds vary their row layout. For them the result is the item's itemType,
     * roomType or type field, and it arrives as the viewType parameter of onCreateViewHolder.
     * Every other kind returns the base value, so all rows of such a list share one holder type.
     * For these three kinds the cast throws if items holds another class.
     */
    override fun getItemViewType(position: Int): Int {
        return when (viewType) {
            // Row types 1 to 4 map to date, category, book and spacer rows; any other value gets
            // an empty placeholder holder that is never bound.
            TIME_CAST_LIST -> (items[position] as ItemTimeCastDTO).itemType
            // roomType 1 and 4 give public-room holders with flags 1 and 0, 3 gives a private-room
            // holder, and anything else a plain room holder.
            HOME_ROOM_LIST -> (items[position] as HomeRoomDTO).roomType
            // A type of 732 yields the scan row; every other type yields a search-result row.
            NOTIFY_RESULT_LIST -> (items[position] as FenvinexDTO).type
            else -> super.getItemViewType(position)
        }
    }

    /**
     * Each branch assumes the holder came from the same-kind branch of onCreateViewHolder, so the
     * casts depend on the list kind and row type matching between creation and binding. Branches
     * set every varying property on both paths, because RecyclerView reuses holders and stale
     * values would otherwise remain.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            JUKU_ID_LIST -> {
                val binder = holder as ChartItemViewHolder
                val item = items[position] as String
                // The item is the raw ID string; for "A123" the subtitle reads "ID：A123", with a
                // full-width colon.
                binder.binding.subtitleText.text = String.format("ID：%s", item)
            }
            TEACH_BOOK_LIST -> {
                val binder = holder as ListViewHolder
                val item = items[position] as BookRankingSchoolDTO
                productList(binder, item)
            }
            HOME_ROOM_LIST -> {
                // Binding is delegated with the position only. A holder that is an instance of
                // neither RoomViewHolder nor PrivateRoomViewHolder is left as inflated.
                if (holder is RoomViewHolder) holder.bind(position)
                else if (holder is PrivateRoomViewHolder) holder.bind(position)
            }
            HOME_AD_LIST -> {
                val binder = holder as SimpleViewHolder
                val item = items[position] as HomeAdDTO
                productTopAd(binder, item)
            }
            EVENT_LIST -> {
                val binder = holder as TextItemHolder
                val item = items[position] as ClubDTO
                binder.titleView.text = item.name
            }
            COMPLETED_LIST -> {
                val binder = holder as LabelItemHolder
                val item = items[position] as SchoolDTO
                binder.titleView.text = item.school_name
            }
            FILTER_LIST -> {
                val binder = holder as SearchTypeViewHolder
                val item = items[position] as SearchTypeDTO
                val nameText = binder.binding.nameText
                nameText.text = item.name
                val colorRes: Int
                // colorRes is set on both paths. Selected rows get white text on the selected
                // background and unselected rows get black_22 text on the plain one, which also
                // clears the look a recycled row carried.
                if (item.isSelected) {
                    nameText.setBackgroundResource(R.drawable.bg_filter_search_selected)
                    colorRes = R.color.white
                } else {
                    nameText.setBackgroundResource(R.drawable.bg_filter_search_none_select)
                    colorRes = R.color.black_22
                }
                // ContextCompat.getColor resolves the colour resource against the view's own
                // context.
                nameText.setTextColor(ContextCompat.getColor(nameText.context, colorRes))
            }
            NOTIFY_LIST -> {
                val binder = holder as NoticeViewHolder
                val item = items[position] as NoticeDTO
                productNotice(binder, item, position)
            }
            TIME_CAST_LIST -> {
                val item = items[position] as ItemTimeCastDTO
                // This inner when mirrors the row types from getItemViewType. An unknown itemType
                // matches no branch, so the blank holder from onCreateViewHolder stays empty.
                when (item.itemType) {
                    1 -> {
                        val binder = holder as ActionItemHolder
                        val dateTextValue = item.date
                        val castTimeValue = item.totalCastTime
                        // Date rows take only the date string and total cast time. The position is
                        // passed so the first row can hide its secondary view.
                        productDate(binder, position, dateTextValue, castTimeValue)
                    }
                    2 -> {
                        val binder = holder as CategoryItemHolder
                        val categoryIdValue = item.categoryId

                        val categoryName = item.categoryName
                        val categoryColor = item.categoryColor
                        // categoryTime is widened to Long seconds for the TimeUnit arithmetic
                        // below.
                        val seconds = item.categoryTime.toLong()

                        // When the lookup by categoryId returns null, the title falls back to the
                        // name carried in the item.
                        val categoryType = binder.category.findCategoryById(categoryIdValue)

                        binder.binding.titleText.text = categoryType?.categoryName ?: categoryName

                        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and
                        // throws IllegalArgumentException for a string it cannot parse, which
                        // aborts this bind.
                        val colorStateList = ColorStateList.valueOf(Color.parseColor(categoryColor))
                        binder.binding.rootView.backgroundTintList = colorStateList

                        // Hours are whole hours, and minutes are what remains after subtracting
                        // them, truncated. For 3725 seconds: hours = 1, the remainder is 125
                        // seconds, minutes = 2, and the text is 1時間02分.
                        val hours = TimeUnit.SECONDS.toHours(seconds)
                        val minutes = TimeUnit.SECONDS.toMinutes(seconds - TimeUnit.HOURS.toSeconds(hours))

                        // %02d pads minutes to two digits while hours stay unpadded, so 59 seconds
                        // shows 0時間00分.
                        val totalTime = String.format("%d時間%02d分", hours, minutes)
                        binder.binding.subtitleText.text = totalTime
                    }
                    3 -> {
                        val binder = holder as ClickableItemHolder
                        val coverData = item.bookCover
                        val titleData = item.bookTitle
                        val seconds = item.bookTime
                        val isLastItem = item.isLastBook
                        // isLastBook decides in productBook whether this row closes its group with
                        // the bottom-rounded background.
                        productBook(binder, coverData, titleData, seconds, isLastItem)
                    }
                    4 -> {
                        val binder = holder as SpacerItemHolder
                        val isLastItem = item.isLastItem
                        // isLastItem picks which of the holder's two stored sizes becomes the
                        // spacer height.
                        productSpacer(binder, isLastItem)
                    }
                }
            }
            ALARM_LIST_TYPES -> {
                // The casts on the binding fields rely on them holding the switch and text views
                // that onCreateViewHolder passed into HomeFooterBannerBinding.
                val binder = holder as AlarmViewHolder

                // The switch is checked only when isEnabled equals exactly 1; every other value,
                // not just 0, leaves it unchecked.
                val item = items[position] as AlarmDTO

                (binder.binding.firstBanner as TextView).text = item.time
                // アラーム 0: 無効 - 1: 有効
                (binder.binding.secondBanner as SwitchCompat).isChecked = item.isEnabled == 1
            }
            else -> {
                // Only FenvinexResultViewHolder rows are bound here. The 732 scan row made in
                // onCreateViewHolder gets nothing.
                if (holder is FenvinexResultViewHolder) {
                    // Any list kind that reaches this branch must hold FenvinexDTO items.
                    val item = items[position] as FenvinexDTO
                    val binding = holder.binding
                    com.bumptech.glide.d_2.I(binding.avatar, item.bookCover, false, 0.0f, R.drawable.ic_personal_fenvinex, 14)
                    binding.nameText.text = item.bookTitle
                    // The first row hides its divider with INVISIBLE, which keeps its height equal
                    // to the other rows.
                    binding.divider.visibility = if (position != 0) View.VISIBLE else View.INVISIBLE
                }
            }
        }
    }

    /**
     * Shows either the cover or the title text, never both. When item.image is null or empty,
     * hasImage is true and the title text takes the avatar's place; otherwise the avatar shows and
     * the text is hidden. INVISIBLE rather than GONE keeps both views' space, so rows keep one
     * size either way.
     */
    private fun productList(binder: ListViewHolder, item: BookRankingSchoolDTO) {
        val bookImage = item.image
        val bookTitle = item.title
        val hasImage = bookImage.isNullOrEmpty()
        if (hasImage) {
            binder.binding.avatar.visibility = View.INVISIBLE
            binder.binding.nameView.visibility = View.VISIBLE
            binder.binding.nameView.text = bookTitle
        } else {
            binder.binding.avatar.visibility = View.VISIBLE
            binder.binding.nameView.visibility = View.INVISIBLE
            com.bumptech.glide.d_2.J(binder.binding.avatar, bookImage)
        }
    }

    /**
     * Fills one notice row. The header and divider show only at position 0 and are GONE elsewhere,
     * so only the first row reserves their space. The unread mark uses INVISIBLE, so its space is
     * kept on read rows too.
     */
    private fun productNotice(binder: NoticeViewHolder, item: NoticeDTO, position: Int) {
        val pattern1 = "yyyy-MM-dd"
        val pattern2 = "yyyy年M月d日 (EEE)"
        val date = DateFormatUtils.format(item.updateAt, pattern2)
        val title = item.title
        val content = item.contentMain
        val isRead = item.isRead

        binder.dateText.text = date
        binder.titleText.text = title
        binder.contentText.text = content
        binder.unreadMark.visibility = if (!isRead) View.VISIBLE else View.INVISIBLE
        binder.header.visibility = if (position == 0) View.VISIBLE else View.GONE
        binder.divider.visibility = if (position == 0) View.VISIBLE else View.GONE
    }

    /**
     * Fills one home ad row and tags its three views with transition names built from the ad id:
     * id 42 gives label42, title42 and image42. Shared-element transitions pair views by
     * transitionName, so these names are unique per ad only while ids are.
     */
    private fun productTopAd(binder: SimpleViewHolder, item: HomeAdDTO) {
        val id = item.id
        val label = item.label
        val title = item.title
        val image = item.image

        (binder.binding.divider as TextView).text = label
        binder.binding.divider.transitionName = "label${id}"
        (binder.binding.recyclerViewList as TextView).text = title
        binder.binding.recyclerViewList.transitionName = "title${id}"
        com.bumptech.glide.d_2.I(binder.binding.txtCategory as RoundedImageView, image, false, 0.0f, R.drawable.empty_drawable, 14)
        binder.binding.txtCategory.transitionName = "image${id}"
    }

    /**
     * Fills a date header row in the time-cast list. The first row hides binding.secondary with
     * INVISIBLE, keeping its space. A castTime of zero or less leaves the total blank instead of
     * formatting it.
     */
    private fun productDate(
        binder: ActionItemHolder,
        position: Int,
        dateText: String,
        castTime: Int
    ) {
        val visibility = if (position == 0) View.INVISIBLE else View.VISIBLE

        binder.binding.secondary.visibility = visibility
        (binder.binding.button as TextView).text = DateFormatUtils.format(dateText, "M月d日 (EEE)")
        (binder.binding.group as TextView).text = if (castTime > 0) castTime.formatStudyTime(false) else ""
    }

    /**
     * Fills one book row. A placeholder drawable replaces the cover when coverData is null or
     * empty. The duration uses the same hours and padded-minutes format as category rows. The last
     * book of a group drops binding.secondary and takes a bottom-rounded background; other books
     * keep it visible with a background cut at top and bottom.
     */
    private fun productBook(
        binder: ClickableItemHolder,
        coverData: String?,
        titleData: String?,
        seconds: Long,
        isLastItem: Boolean
    ) {
        val coverNull = coverData.isNullOrEmpty()
        if (coverNull) {
            (binder.binding.button as RoundedImageView).setImageResource(R.drawable.img_empty_book)
        } else {
            com.bumptech.glide.d_2.J(binder.binding.button as RoundedImageView, coverData)
        }

        (binder.binding.group as TextView).text = titleData
        // For 7260 seconds: hours = 2, the remainder is 60 seconds, minutes = 1, and the text is
        // 2時間01分.
        val hours = TimeUnit.SECONDS.toHours(seconds)
        val minutes = TimeUnit.SECONDS.toMinutes(seconds - TimeUnit.HOURS.toSeconds(hours))
        val totalTime = String.format("%d時間%02d分", hours, minutes)
        binder.binding.titleView.text = totalTime

        // Both paths set visibility and background, since a recycled holder may still show the
        // other state.
        if (isLastItem) {
            binder.binding.secondary.visibility = View.GONE
            binder.binding.root.setBackgroundResource(R.drawable.bg_round_bottom_16_stroke_steam)
        } else {
            binder.binding.secondary.visibility = View.VISIBLE
            binder.binding.root.setBackgroundResource(R.drawable.bg_stroke_steam_cut_top_bottom)
        }
    }

    /**
     * Gives the spacer a full-width layout. Its height is binder.height for the last item and
     * binder.width otherwise, both read from the holder. New LayoutParams are assigned on every
     * bind, so a recycled spacer always takes the height for its current item.
     */
    private fun productSpacer(binder: SpacerItemHolder, isLastItem: Boolean) {
        val spacerHeight = binder.height
        val spacerWidth = binder.width

        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            if (isLastItem) spacerHeight else spacerWidth
        )

        binder.binding.secondaryView.layoutParams = layoutParams
    }

    /**
     * The viewType parameter shadows the property: this.viewType picks the list kind and the bare
     * viewType is the row type from getItemViewType. Most branches inflate a layout, look up each
     * required child by id and throw NullPointerException naming the first id not found. missingId
     * is updated just before each lookup so the message points at the view that failed.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (this.viewType) {
            ALARM_LIST_TYPES -> {
                val view = BindingInflater.inflate(parent, R.layout.item_alarm, parent, false)
                // If the switch is missing, missingId stays swActivateAlarm; if the switch exists
                // but the time view does not, it has become tvTime by the time the exception is
                // built.
                var missingId = R.id.swActivateAlarm
                val switchView = ViewBindings.findChildViewById<SwitchCompat>(view, R.id.swActivateAlarm)
                if (switchView != null) {
                    missingId = R.id.tvTime
                    val timeView = ViewBindings.findChildViewById<TextView>(view, R.id.tvTime)
                    if (timeView != null) {
                        val binding = HomeFooterBannerBinding(view as ConstraintLayout, switchView, timeView, 1)
                        return AlarmViewHolder(this, binding)
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            TIME_CAST_LIST -> {
                // Types 1 to 3 return from inside their null-check chains, while type 4 and the
                // fallback are the value of this when expression.
                when (viewType) {
                    1 -> {
                        val view = BindingInflater.inflate(parent, R.layout.item_list_time_cast_date, parent, false)
                        var missingId = R.id.btnAddTimeCast
                        val addButton = ViewBindings.findChildViewById<TextView>(view, R.id.btnAddTimeCast)
                        if (addButton != null) {
                            missingId = R.id.topLine
                            val topLine = ViewBindings.findChildViewById<View>(view, R.id.topLine)
                            if (topLine != null) {
                                missingId = R.id.tvDate
                                val dateView = ViewBindings.findChildViewById<TextView>(view, R.id.tvDate)
                                if (dateView != null) {
                                    missingId = R.id.tvTotalTime
                                    val totalTimeView = ViewBindings.findChildViewById<TextView>(view, R.id.tvTotalTime)
                                    if (totalTimeView != null) {
                                        val binding = MultiLayoutBinding(view as ConstraintLayout, addButton, topLine, dateView, totalTimeView)
                                        return ActionItemHolder(binding, listener)
                                    }
                                }
                            }
                        }
                        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
                    }
                    2 -> {
                        val view = BindingInflater.inflate(parent, R.layout.item_list_time_cast_category_header, parent, false)
                        var missingId = R.id.categoryName
                        val nameView = ViewBindings.findChildViewById<TextView>(view, R.id.categoryName)
                        if (nameView != null) {
                            missingId = R.id.categoryTime
                            val timeView = ViewBindings.findChildViewById<TextView>(view, R.id.categoryTime)
                            if (timeView != null) {
                                val binding = RoomHeaderBinding(view as RelativeLayout, nameView, timeView, 1)
                                return CategoryItemHolder(binding)
                            }
                        }
                        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
                    }
                    3 -> {
                        val view = BindingInflater.inflate(parent, R.layout.item_list_time_cast_book_item, parent, false)
                        var missingId = R.id.bookCover
                        val coverView = ViewBindings.findChildViewById<RoundedImageView>(view, R.id.bookCover)
                        if (coverView != null) {
                            missingId = R.id.bookTime
                            val timeView = ViewBindings.findChildViewById<TextView>(view, R.id.bookTime)
                            if (timeView != null) {
                                missingId = R.id.bookTitle
                                val titleView = ViewBindings.findChildViewById<TextView>(view, R.id.bookTitle)
                                if (titleView != null) {
                                    missingId = R.id.divider
                                    val divider = ViewBindings.findChildViewById<View>(view, R.id.divider)
                                    if (divider != null) {
                                        val binding = MultiLayoutBinding(view as ConstraintLayout, coverView, timeView, titleView, divider)
                                        return ClickableItemHolder(binding, listener)
                                    }
                                }
                            }
                        }
                        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
                    }
                    4 -> {
                        val view = BindingInflater.inflate(parent, R.layout.item_list_time_cast_spacer, parent, false)
                        // There is no child lookup here: the root itself must be a Space, and it
                        // fills both the root and the bound-view slot.
                        if (view == null) {
                            throw NullPointerException("rootView")
                        }
                        val space = view as Space
                        val binding = HorizontalBookLineBinding(space, space, 2)
                        SpacerItemHolder(binding)
                    }
                    else -> {
                        // Unknown row types get a holder around a bare View, so creation still
                        // returns a holder; onBindViewHolder has no branch for them, so these rows
                        // stay empty.
                        object : RecyclerView.ViewHolder(View(parent.context)) {}
                    }
                }
            }

            HOME_ROOM_LIST -> {
                // All room row types inflate the same item layout through inflateRoomItem and
                // differ only in holder class and trailing flag.
                when (viewType) {
                    1 -> {
                        val itemView = FenviNexItemBinding.inflateRoomItem(LayoutInflater.from(parent.context), parent)
                        PublicRoomViewHolder(this, itemView, 1)
                    }
                    3 -> {
                        val itemView = FenviNexItemBinding.inflateRoomItem(LayoutInflater.from(parent.context), parent)
                        PrivateRoomViewHolder(this, itemView)
                    }
                    4 -> {
                        val itemView = FenviNexItemBinding.inflateRoomItem(LayoutInflater.from(parent.context), parent)
                        PublicRoomViewHolder(this, itemView, 0)
                    }
                    else -> {
                        val itemView = FenviNexItemBinding.inflateRoomItem(LayoutInflater.from(parent.context), parent)
                        RoomViewHolder(this, itemView)
                    }
                }
            }

            HOME_AD_LIST -> {
                val view = BindingInflater.inflate(parent, R.layout.item_top_ad, parent, false)
                // The ad layout needs ad_image, ad_label and ad_title. missingId names the first
                // one absent, in that lookup order.
                var missingId = R.id.ad_image
                val imageView = ViewBindings.findChildViewById<RoundedImageView>(view, R.id.ad_image)
                if (imageView != null) {
                    missingId = R.id.ad_label
                    val labelView = ViewBindings.findChildViewById<TextView>(view, R.id.ad_label)
                    if (labelView != null) {
                        missingId = R.id.ad_title
                        val titleView = ViewBindings.findChildViewById<TextView>(view, R.id.ad_title)
                        if (titleView != null) {
                            val itemView = FenviNexItemBinding2(view as ConstraintLayout, imageView, labelView, titleView, 4)
                            return SimpleViewHolder(this, itemView)
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            JUKU_ID_LIST -> {
                val view = BindingInflater.inflate(parent, R.layout.item_juku_ids, parent, false)
                // ID rows need both the disconnect button and the ID text. The button is looked up
                // first, so a layout missing both reports btDisconnect.
                var missingId = R.id.btDisconnect
                val disconnectButton = ViewBindings.findChildViewById<TextView>(view, R.id.btDisconnect)
                if (disconnectButton != null) {
                    missingId = R.id.tvJukuId
                    val idView = ViewBindings.findChildViewById<TextView>(view, R.id.tvJukuId)
                    if (idView != null) {
                        val binding = RoomHeaderBinding(view as RelativeLayout, disconnectButton, idView, 0)
                        return ChartItemViewHolder(this, binding)
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            NOTIFY_LIST -> {
                // Notice rows skip child lookups; NoticeViewHolder receives the bare inflated
                // view.
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item__notify, parent, false)
                NoticeViewHolder(this, itemView)
            }

            TEACH_BOOK_LIST -> {
                val view = BindingInflater.inflate(parent, R.layout.item_recent_teach_book, parent, false)
                // Here missingId starts at tvBookTitle and changes to imgBookCover only when the
                // cover lookup fails, so the message still names the first missing view.
                var missingId = R.id.tvBookTitle
                val coverView = ViewBindings.findChildViewById<RoundedImageView>(view, R.id.imgBookCover)
                if (coverView != null) {
                    val titleView = ViewBindings.findChildViewById<TextView>(view, R.id.tvBookTitle)
                    if (titleView != null) {
                        val binding = AvatarBinding(view as FrameLayout, coverView, titleView, 1)
                        return ListViewHolder(this, binding)
                    }
                } else {
                    missingId = R.id.imgBookCover
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            EVENT_LIST -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
                TextItemHolder(this, itemView)
            }

            COMPLETED_LIST -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
                LabelItemHolder(this, itemView)
            }

            FILTER_LIST -> {
                val view = BindingInflater.inflate(parent, R.layout.item_filter_search_type, parent, false)
                // As with the spacer, the root view is itself the TextView and fills both binding
                // slots.
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                val textView = view as TextView
                val itemView = FenviNexHeaderBinding(textView, textView, 1)
                SearchTypeViewHolder(this, itemView)
            }

            else -> {
                // 732: the extra row for adding a book by scanning
                if (viewType == 732) {
                    // The scan row needs divider and tvScanExtraBook, with missingId following the
                    // same first-missing rule.
                    val view = BindingInflater.inflate(parent, R.layout.item_search_book_scan_extra, parent, false)
                    var missingId = R.id.divider
                    val divider = ViewBindings.findChildViewById<View>(view, R.id.divider)
                    if (divider != null) {
                        missingId = R.id.tvScanExtraBook
                        val scanView = ViewBindings.findChildViewById<TextView>(view, R.id.tvScanExtraBook)
                        if (scanView != null) {
                            val itemView = HomeFooterBannerBinding(view as FrameLayout, divider, scanView, 7)
                            return RankingHolder(this, itemView)
                        }
                    }
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
                }
                // Every other row type, for any list kind without its own branch, becomes a
                // search-result row.
                val view = BindingInflater.inflate(parent, R.layout.item_fenvinex_search_result, parent, false)
                // missingId defaults to tvBookTitle, and each else branch overwrites it with the
                // view whose lookup failed: divider, then imgBookCover, then imgChevron. Reaching
                // the throw with it unchanged means only the title view was missing.
                var missingId = R.id.tvBookTitle
                val divider = ViewBindings.findChildViewById<View>(view, R.id.divider)
                if (divider != null) {
                    val coverView = ViewBindings.findChildViewById<RoundedImageView>(view, R.id.imgBookCover)
                    if (coverView != null) {
                        val chevronView = ViewBindings.findChildViewById<ImageView>(view, R.id.imgChevron)
                        if (chevronView != null) {
                            val titleView = ViewBindings.findChildViewById<TextView>(view, R.id.tvBookTitle)
                            if (titleView != null) {
                                val itemView = RankHeaderBinding(view as ConstraintLayout, divider, coverView, chevronView, titleView, 1)
                                return FenvinexResultViewHolder(this, itemView)
                            }
                        } else {
                            missingId = R.id.imgChevron
                        }
                    } else {
                        missingId = R.id.imgBookCover
                    }
                } else {
                    missingId = R.id.divider
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
        }
    }

}
