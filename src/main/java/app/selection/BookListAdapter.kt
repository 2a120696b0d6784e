/*
 * Supplies rows to a RecyclerView in one of four named modes (book covers, avatars, a vertical
 * subject picker, a horizontal subject picker), plus a fallback timeline book list that the second
 * constructor always selects. The mode field picks the branch in getItemViewType,
 * onCreateViewHolder and both onBindViewHolder overloads. Within a mode, the per-row view type
 * comes from each item's bookId or categoryId, so reserved ids double as row kinds such as
 * headers, ranking rows or placeholders. Selection lives in selectedPosition and is read during
 * binding to decide which row is highlighted. The payload overload lets callers refresh a
 * selection or holder state without reapplying images and text.
 */
package app.selection

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.r0_2

import app.binding.CardBinding
import app.binding.RankingEntryBinding
import app.binding.HorizontalBookLineBinding
import app.binding.FenviNexItemBinding
import app.binding.TitleRowBinding
import app.binding.ViewSwitchBinding

import com.bumptech.glide.d_2
import com.makeramen.roundedimageview.RoundedImageView

import app.fenvinex.selection.SubjectHeaderViewHolder
import app.fenvinex.selection.SubjectViewHolder
import app.fenvinex.selection.HorizontalSubjectViewHolder
import app.fenvinex.selection.HorizontalSubjectHeaderViewHolder
import app.adapter2.UserItemHolder
import app.timeline2.ButtonViewHolder
import app.ui2.ViewPositionListener

import app.binding.BindingInflater as LayoutInflation
import views.ViewFinder as ViewLookup

import java.util.ArrayList

import kotlin.math.roundToInt

import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.model.AvatarDTO
import jp.co.calsazo.brabebex.model.CategoryDTO
import jp.co.calsazo.brabebex.model.FenvinexDTO

class BookListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Adapter-wide mode: a TYPE_ constant from the first constructor, or 4 from the second. It is
     * separate from the per-row view type RecyclerView passes to onCreateViewHolder, whose
     * parameter shadows this name there.
     */
    @JvmField
    val viewType: Int
    /**
     * Rows in display order. Each entry is cast during binding to the class the mode expects
     * (FenvinexDTO, AvatarDTO or CategoryDTO), so an element of another class fails with
     * ClassCastException.
     */
    @JvmField
    val items: List<Any>
    @JvmField
    val listener: ViewPositionListener
    /**
     * Meaning depends on mode. For avatars it is a row position. For both pickers it is a category
     * id, compared against categoryId rather than a row index.
     */
    @JvmField
    var selectedPosition = 0

    /**
     * Sets the starting selection by mode. Avatars start at -1 so no row position matches, both
     * pickers start at category id 1, and book mode or any other value keeps 0.
     */
    constructor(items: ArrayList<out Any>, listener: ViewPositionListener, viewType: Int) {
        this.viewType = viewType
        this.items = items
        this.listener = listener
        if(viewType == 1) {
            selectedPosition = -1
        } else if(viewType == 2 || viewType == 3) {
            selectedPosition = 1
        }
    }

    /**
     * Always builds mode 4, which matches none of the TYPE_ constants, so every create and bind
     * call takes the fallback timeline branch.
     */
    constructor(items: List<Any>, listener: r0_2, selectedPosition: Int) {
        viewType = 4
        this.items = items
        this.listener = listener
        this.selectedPosition = selectedPosition
    }

    /**
     * Read-only view of selectedPosition; the avatar bind compares row positions with a
     * checkedPosition to decide which ring is checked.
     */
    val checkedPosition:Int
        get() = selectedPosition

    /**
     * Both setters write the same field and neither triggers a notify, so callers must refresh the
     * affected rows themselves, for example with a Boolean payload in avatar mode.
     */
    fun setSelectedPosition(position:Int) {
        selectedPosition = position
    }
    fun setCheckedPosition(position: Int) {
        selectedPosition = position
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Derives the per-row type that onCreateViewHolder switches on. In book mode, an id above 1
     * becomes -2597 or -2987 depending on isOddItem, so bookId 57 with isOddItem true yields
     * -2597. Ids of 1 or less pass through unchanged, which lets 1, -1111 and -2222 act as row
     * kinds. Both picker modes return the categoryId, and the fallback mode returns the default 0.
     */
    override fun getItemViewType(position: Int): Int {
        return when(viewType) {
            0 -> {
                val pos =  (items[position] as FenvinexDTO).bookId
                if(pos > 1) {
                    return if((items[position] as FenvinexDTO).isOddItem) -2597 else -2987
                }
                return pos
            }
            TYPE_CATEGORY -> (items[position] as CategoryDTO).categoryId
            TYPE_HORIZONTAL_CATEGORY -> (items[position] as CategoryDTO).categoryId
            else -> super.getItemViewType(position)
        }
    }

    /**
     * Chooses a layout from the mode and the row type. Each layout's required children are looked
     * up in a fixed order, with missingId tracking the one currently sought. The thrown
     * NullPointerException therefore names the first absent view by its resource name.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (this.viewType) {
            // Row type mapping in book mode: -1111 gives a ranking row, -2597 or 1 a book row with
            // category text, and -2987 or -2222 a plain book row.
            TYPE_BOOK -> {
                if (viewType == -1111) {
                    val binding: HorizontalBookLineBinding = HorizontalBookLineBinding.inflate(
                        LayoutInflater.from(viewGroup.context),
                        viewGroup
                    )
                    return RankingHolder(this, binding)
                }
                if (viewType == -2597 || viewType == 1) {
                    // book row that also shows its category
                    val view = LayoutInflation.inflate(viewGroup, R.layout.item_teach_book_with_subject_horizontal, viewGroup, false)
                    var missingId = R.id.bookCover
                    val bookCover = ViewLookup.findChildViewById(view, R.id.bookCover) as RoundedImageView?
                    if (bookCover != null) {
                        missingId = R.id.bookTitle
                        val bookTitle = ViewLookup.findChildViewById(view, R.id.bookTitle) as TextView?
                        if (bookTitle != null) {
                            missingId = R.id.checkMark
                            val checkMark = ViewLookup.findChildViewById(view, R.id.checkMark) as ImageView?
                            if (checkMark != null) {
                                missingId = R.id.container
                                val container = ViewLookup.findChildViewById(view, R.id.container) as ConstraintLayout?
                                if (container != null) {
                                    missingId = R.id.imgPencil
                                    val imgPencil = ViewLookup.findChildViewById(view, R.id.imgPencil) as RoundedImageView?
                                    if (imgPencil != null) {
                                        missingId = R.id.txtCategory
                                        val txtCategory = ViewLookup.findChildViewById(view, R.id.txtCategory) as TextView?
                                        if (txtCategory != null) {
                                            val binding = RankingEntryBinding(view as LinearLayout, bookCover, bookTitle,
                                                checkMark, container, imgPencil, txtCategory)
                                            return SimpleBookHolder(this, binding)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
                }
                // Any other type, such as a bookId of 0 or another value at or below 1 other than
                // the reserved ones, gets a bare View. The bind step leaves it empty because it is
                // neither BookHolder nor SimpleBookHolder.
                if (viewType != -2987 && viewType != -2222) {
                    return object : RecyclerView.ViewHolder(View(viewGroup.context)) {}
                }
                val view = LayoutInflation.inflate(viewGroup, R.layout.item_teach_book_horizontal, viewGroup, false)
                var missingId = R.id.bookCover
                val bookCover = ViewLookup.findChildViewById(view, R.id.bookCover) as RoundedImageView?
                if (bookCover != null) {
                    missingId = R.id.bookTitle
                    val bookTitle = ViewLookup.findChildViewById(view, R.id.bookTitle) as TextView?
                    if (bookTitle != null) {
                        missingId = R.id.checkMark
                        val checkMark = ViewLookup.findChildViewById(view, R.id.checkMark) as ImageView?
                        if (checkMark != null) {
                            missingId = R.id.container
                            val container = ViewLookup.findChildViewById(view, R.id.container) as ConstraintLayout?
                            if (container != null) {
                                missingId = R.id.imgPencil
                                val imgPencil = ViewLookup.findChildViewById(view, R.id.imgPencil) as RoundedImageView?
                                if (imgPencil != null) {
                                    // -2222 also lands on this layout, so the placeholder row is
                                    // built like a real book row; the bind step then hides its
                                    // container.
                                    val binding = FenviNexItemBinding(view as FrameLayout, bookCover, bookTitle,
                                        checkMark, container, imgPencil)
                                    return BookHolder(this, binding, viewType)
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            // Avatar rows inflate a plain layout, and the holder is handed this adapter.
            TYPE_AVATAR -> {
                val view: View = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.item__public_avatar, viewGroup, false)
                val holder = UserItemHolder(this, view)
                holder
            }
            TYPE_CATEGORY -> {
                // In the vertical picker a categoryId of -1 marks a section header; every other id
                // becomes a selectable subject row.
                if (viewType != -1) {
                    val view = LayoutInflation.inflate(viewGroup, R.layout.item_subject_picker, viewGroup, false)
                    var missingId = R.id.bg_radio
                    if (ViewLookup.findChildViewById(view, R.id.bg_radio) != null) {
                        missingId = R.id.radio
                        val radio: View? = ViewLookup.findChildViewById(view, R.id.radio)
                        if (radio != null) {
                            missingId = R.id.tvSubjectName
                            val tvSubjectName = ViewLookup.findChildViewById(view, R.id.tvSubjectName) as TextView?
                            if (tvSubjectName != null) {
                                val binding = ViewSwitchBinding(view as RelativeLayout, radio, tvSubjectName, 1)
                                return SubjectViewHolder(this, binding)
                            }
                        }
                    }
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
                } else {
                    val view = LayoutInflation.inflate(viewGroup, R.layout.item_subject_picker_header, viewGroup, false)
                    val tvSection = ViewLookup.findChildViewById(view, R.id.tvSection) as TextView?
                    if (tvSection == null) {
                        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvSection))
                    }
                    val binding = TitleRowBinding(view as RelativeLayout, tvSection, 1)
                    SubjectHeaderViewHolder(binding)
                }
            }
            TYPE_HORIZONTAL_CATEGORY -> {
                // In the horizontal picker, -1111 is a ranking row, -77 a section header, and any
                // other categoryId a selectable subject.
                when (viewType) {
                    -1111 -> {
                        val binding: HorizontalBookLineBinding = HorizontalBookLineBinding.inflate(
                            LayoutInflater.from(viewGroup.context),
                            viewGroup
                        )
                        RankingHolder(this, binding, 0)
                    }
                    -77 -> {
                        val view = LayoutInflation.inflate(viewGroup, R.layout.item_subject_header_horizontal_picker, viewGroup, false)
                        val tvSection = ViewLookup.findChildViewById(view, R.id.tvSection) as TextView?
                        if (tvSection == null) {
                            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvSection))
                        }
                        val binding = TitleRowBinding(view as RelativeLayout, tvSection, 0)
                        HorizontalSubjectHeaderViewHolder(binding)
                    }
                    else -> {
                        val view = LayoutInflation.inflate(viewGroup, R.layout.item_subject_horizontal_picker, viewGroup, false)
                        var missingId = R.id.bg_radio
                        if (ViewLookup.findChildViewById(view, R.id.bg_radio) != null) {
                            missingId = R.id.radio
                            val radio: View? = ViewLookup.findChildViewById(view, R.id.radio)
                            if (radio != null) {
                                missingId = R.id.tvSubjectName
                                val tvSubjectName = ViewLookup.findChildViewById(view, R.id.tvSubjectName) as TextView?
                                if (tvSubjectName != null) {
                                    val binding = ViewSwitchBinding(view as RelativeLayout, radio, tvSubjectName, 0)
                                    return HorizontalSubjectViewHolder(this, binding)
                                }
                            }
                        }
                        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
                    }
                }

            }
            else -> {
                // Fallback for mode 4 and any unnamed mode. Every row uses the same timeline
                // layout whatever its per-row type, which is 0 here from the default
                // getItemViewType.
                val view = LayoutInflation.inflate(viewGroup, R.layout.item_timeline_book_item, viewGroup, false)
                var missingId = R.id.divider
                val divider: View? = ViewLookup.findChildViewById(view, R.id.divider)
                if (divider != null) {
                    missingId = R.id.imgBookCover
                    val imgBookCover = ViewLookup.findChildViewById(view, R.id.imgBookCover) as RoundedImageView?
                    if (imgBookCover != null) {
                        missingId = R.id.imgChevron
                        val imgChevron = ViewLookup.findChildViewById(view, R.id.imgChevron) as ImageView?
                        if (imgChevron != null) {
                            missingId = R.id.tvBookTitle
                            val tvBookTitle = ViewLookup.findChildViewById(view, R.id.tvBookTitle) as TextView?
                            if (tvBookTitle != null) {
                                missingId = R.id.tvSubject
                                val tvSubject = ViewLookup.findChildViewById(view, R.id.tvSubject) as TextView?
                                if (tvSubject != null) {
                                    val binding = CardBinding(view as ConstraintLayout, divider, imgBookCover,
                                        imgChevron, tvBookTitle, tvSubject, 1)
                                    return ButtonViewHolder(this,binding)
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
        }
    }

    /**
     * Full bind. Holders are recycled with state left from earlier rows, so several branches reset
     * visibility or margins they may change before applying the new item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            TYPE_BOOK-> {
                if(holder is BookHolder) {
                    val item = items[position] as FenvinexDTO
                    val binding = holder.binding
                    val view = binding.container
                    // Visibility is restored first because a recycled holder may have been hidden
                    // by an earlier -2222 placeholder.
                    view.visibility = View.VISIBLE
                    val second = binding.secondView
                    second.visibility = View.VISIBLE
                    // -2222 is a placeholder. The container goes INVISIBLE so the row still takes
                    // its space, and no cover or title is applied.
                    if(item.bookId == -2222) {
                        view.visibility = View.INVISIBLE
                    }

                    else {
                        d_2.I(second, item.bookCover,false,0f,R.drawable.ic_personal_fenvinex, 14)
                        binding.labelView.text = item.bookTitle
                    }
                    holder.bind(item)
                } else if(holder is SimpleBookHolder) {
                    val item = items[position] as FenvinexDTO
                    val binding = holder.binding
                    // The cast requires the container's params to be LinearLayout.LayoutParams.
                    // marginStart is reset to 0 so a recycled row that last held bookId 1 loses
                    // its indent.
                    val lp = binding.container.layoutParams as LinearLayout.LayoutParams
                    lp.marginStart = 0
                    val second = binding.avatar
                    val nameView = binding.nicknameText
                    // bookId 1 is indented by the change_subject_margin_horizontal dimension,
                    // converted from float pixels by rounding (15.6 becomes 16). It also shows
                    // rankIcon and hides the avatar view.
                    if (item.bookId == 1) {
                        lp.marginStart = holder.itemView.context.resources.getDimension(R.dimen.change_subject_margin_horizontal).roundToInt()
                        nameView.text = item.bookTitle
                        val firstView = binding.rankIcon as RoundedImageView
                        firstView.visibility = View.VISIBLE
                        second.visibility = View.INVISIBLE
                    }

                    val categoryName: String? = item.categoryName
                    val studyTimeText = binding.studyTimeText
                    // A null categoryName hides the label with INVISIBLE, so its space is kept.
                    if(categoryName!=null) {
                        studyTimeText.text = item.categoryName
                        studyTimeText.visibility = View.VISIBLE
                    }
                    else studyTimeText.visibility = View.INVISIBLE
                    d_2.I(second,
                        item.bookCover,
                        false, 0f,
                        R.drawable.ic_personal_fenvinex,
                        14
                    )
                    nameView.text = item.bookTitle

                    holder.bind(item)
                    // Assigning the params back makes the changed margin take effect on the next
                    // layout.
                    binding.container.layoutParams = lp
                }

            }
            TYPE_AVATAR-> {
                val item = holder as UserItemHolder

                // Items and checkedPosition are read through the holder's listener rather than
                // directly from this adapter's fields.
                val avatar = item.avatar
                val adapter = item.listener
                d_2.I(avatar,
                    (adapter.items[position] as AvatarDTO).icon_url,false, 0f, 0, 30
                )

                // Only the row whose position equals checkedPosition is checked, so the initial -1
                // leaves every ring unchecked.
                val isSelected = position == adapter.checkedPosition
                item.selectedRing.isChecked = isSelected
            }
            TYPE_CATEGORY-> {
                // Header rows only show the category name, which may be null.
                if(holder is SubjectHeaderViewHolder) {
                    val name: String? = (items[position] as CategoryDTO).categoryName
                    holder.binding.titleText.text = name
                } else if(holder is SubjectViewHolder) {
                    val item = items[position] as CategoryDTO
                    val binding = holder.binding
                    binding.captionText.text = item.categoryName
                    val tid = item.categoryId
                    // The selected subject is found by comparing categoryId with the holder's
                    // adapter selectedPosition. A match tints with item.color, which
                    // Color.parseColor must accept (for example "#RRGGBB") or it throws
                    // IllegalArgumentException. All other rows use R.color.steam.
                    val oid = holder.adapter.selectedPosition
                    val tint = ColorStateList.valueOf(if(tid==oid) Color.parseColor(item.color) else holder.itemView.context.getColor(R.color.steam))
                    binding.headerView.backgroundTintList = tint
                }
            }
            TYPE_HORIZONTAL_CATEGORY-> {
                if(holder is HorizontalSubjectHeaderViewHolder) {
                    val name: String? = (items[position] as CategoryDTO).categoryName
                    holder.binding.titleText.text = name
                } else if(holder is HorizontalSubjectViewHolder) {
                    val item = items[position] as CategoryDTO
                    val binding = holder.binding
                    val label = binding.captionText
                    // Names longer than 4 characters are cut to 4 plus an ellipsis, so
                    // "Mathematics" becomes "Math…", while a 4-character name is shown whole.
                    label.text = if(item.categoryName.length > 4) item.categoryName.substring(0, 4) + "…" else item.categoryName
                    val tid = item.categoryId
                    val oid = holder.adapter.selectedPosition
                    val tint = ColorStateList.valueOf(if(tid==oid) Color.parseColor(item.color) else holder.itemView.context.getColor(R.color.steam))
                    binding.headerView.backgroundTintList = tint
                }
            }
            else-> {
                val item = holder as ButtonViewHolder
                val bookItem = items[position] as FenvinexDTO
                // An item of type 2 is locked when its publicAccId differs from the holder's
                // clickListener.selectedPosition; items of other types are never locked.
                var isLocked = bookItem.type == 2 && bookItem.publicAccId != item.clickListener.selectedPosition
                //icon et labels

                val binding = item.binding
                val avatar = binding.avatar
                // Locked rows show the ic_personal_fenvinex drawable instead of their cover.
                if (isLocked) {
                    avatar.setImageResource(R.drawable.ic_personal_fenvinex)
                } else {
                    d_2.J(avatar, bookItem.bookCover)
                }
                binding.subtitleView.text = bookItem.categoryName
                binding.nameView.text = bookItem.bookTitle

                // The first row gets no divider. The chevron icon is hidden for locked items and
                // for items of type 3.
                binding.divider.visibility = if(position==0) View.INVISIBLE else View.VISIBLE
                binding.icon.visibility = if (isLocked || bookItem.type == 3) View.INVISIBLE else View.VISIBLE

            }
        }
    }


    /**
     * Partial bind. In book mode, a non-empty payload only reruns holder.bind for BaseBookHolder,
     * skipping cover, title and margin work. In avatar mode, the first payload sets the ring
     * directly. Every other case goes to super, which forwards to the two-argument full bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        when (viewType) {
            TYPE_BOOK-> {
                if(payloads.isNotEmpty() && holder is BaseBookHolder) {
                    holder.bind(items[position] as FenvinexDTO)
                }
                else super.onBindViewHolder(holder, position, payloads)
            }

            TYPE_AVATAR -> {
                val item = holder as UserItemHolder
                if(payloads.isNotEmpty()){
                    // Only payloads[0] is read. A non-Boolean first payload throws
                    // ClassCastException, and further payloads in the same batch are ignored.
                    val selected = payloads[0] as Boolean
                    item.selectedRing.isChecked = selected
                } else super.onBindViewHolder(holder, position, payloads)
            }

            else-> super.onBindViewHolder(holder, position, payloads)
        }

    }

    /**
     * Adapter modes held in viewType; they are not the per-row types returned by getItemViewType.
     */
    companion object {
        const val TYPE_BOOK = 0
        const val TYPE_AVATAR = 1
        const val TYPE_CATEGORY = 2
        const val TYPE_HORIZONTAL_CATEGORY = 3
    }
}
