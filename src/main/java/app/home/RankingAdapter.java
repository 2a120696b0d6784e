/*
 * Adapter for home ranking lists. It works in one of two modes chosen by viewType when it is
 * built: 0 makes app ranking rows, and any other value makes book ranking rows. onCreateViewHolder
 * inflates the layout for the mode, checks each required child and throws NullPointerException
 * naming the first one missing. onBindViewHolder fills the cover, the title, a rank badge for
 * ranks 1 to 3 and a divider hidden on the last row; in app mode it also sets a linked or
 * not-linked status chip. The list is kept by reference, so its current size is read at each
 * count.
 */
package app.home;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.ViewGroup;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import eventloop.ListUtils;

import app.binding.CardBinding;
import app.binding.RankHeaderBinding;

import app.home.callbacks.HomeListener;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.model.BookRankingSchoolDTO;

import app.binding.BindingInflater;

import v.c_2;

public final class RankingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Each element is expected to be a BookRankingSchoolDTO, because bind casts every element it
     * reads to that type.
     */
    public final List items;
    public final HomeListener listener;
    public final int columns;
    /**
     * The fixed mode: 0 for app rows, any other value for book rows. It alone chooses the layout
     * and the binding, whatever itemViewType RecyclerView passes in.
     */
    public final int viewType;

    public RankingAdapter(final List list, final HomeListener homeListener, final int columns, final int viewType) {
        this.viewType = viewType;
        // Both branches store the same three values, so only viewType differs between modes.
        if (viewType != 1) {
            this.items = list;
            this.listener = homeListener;
            this.columns = columns;
        } else {
            this.items = list;
            this.listener = homeListener;
            this.columns = columns;
        }
    }

    @Override
    public final void onBindViewHolder( final RecyclerView.ViewHolder holder,  final int position) {
        // Branches on the adapter mode, not on the class of the holder.
        switch (viewType) {
            case 0:
                // In app mode, a holder of any other class is left unbound.
                if (holder instanceof AppRankingViewHolder) {
                    final AppRankingViewHolder appHolder = (AppRankingViewHolder) holder;
                    final BookRankingSchoolDTO bookRankingSchoolDTO = (BookRankingSchoolDTO) this.items.get(position);
                    final CardBinding binding = appHolder.binding;
                    final RoundedImageView roundedImageView = binding.avatar;
                    com.bumptech.glide.d_2.I(roundedImageView, bookRankingSchoolDTO.getImage(), false, 0.0f, jp.co.benesse.brabebex.R.drawable.ic_default_app_connect, 14);
                    binding.nameView.setText(bookRankingSchoolDTO.getTitle());
                    Integer value;
                    // Ranks 1 to 3 map to badge drawables. Any other rank gives null, and the
                    // badge view is hidden.
                    switch (bookRankingSchoolDTO.getRankings()) {
                        default: {
                            value = null;
                            break;
                        }
                        case 3: {
                            value = jp.co.benesse.brabebex.R.drawable.ic_home_ranking_3rd;
                            break;
                        }
                        case 2: {
                            value = jp.co.benesse.brabebex.R.drawable.ic_home_ranking_2nd;
                            break;
                        }
                        case 1: {
                            value = jp.co.benesse.brabebex.R.drawable.ic_home_ranking_1st;
                            break;
                        }
                    }
                    // Visibility is set on both paths because holders are recycled: without the
                    // else, a badge shown for rank 1 would stay on a reused row whose rank is 5.
                    if (value != null) {
                        final int intValue = value;
                        final ImageView imageView = binding.icon;
                        imageView.setVisibility(View.VISIBLE);
                        com.bumptech.glide.d_2.I(imageView, intValue, false, 0.0f, 0, 30);
                    } else {
                        binding.icon.setVisibility(View.INVISIBLE);
                    }
                    // the last row has no divider
                    binding.divider.setVisibility(position != ListUtils.lastIndex(appHolder.adapter.items) ? View.VISIBLE : View.INVISIBLE);
                    // isMyBook returns an int, and only 1 counts as linked. A value of 0 or any
                    // other value shows the not-linked chip.
                    final int myBook = bookRankingSchoolDTO.isMyBook();
                    final TextView subtitleView = binding.subtitleView;
                    final Context context;
                    int linked_status;
                    if (myBook == 1) {
                        linked_status = 1;
                    } else {
                        linked_status = 0;
                    }
                    // Linked chip: white text (-1 is 0xFFFFFFFF) on the steel tint. The same
                    // variable then holds the colour resource ID instead of the flag.
                    if (linked_status != 0) {
                        subtitleView.setText(jp.co.benesse.brabebex.R.string.app_linked);
                        subtitleView.setTextColor(-1);
                        context = subtitleView.getContext();
                        linked_status = jp.co.benesse.brabebex.R.color.steel;
                    }
                    else {
                        // Not-linked chip: opaque black text (-16777216 is 0xFF000000) on the
                        // whiteTwo tint.
                        subtitleView.setText(jp.co.benesse.brabebex.R.string.app_not_linked);
                        subtitleView.setTextColor(-16777216);
                        context = subtitleView.getContext();
                        linked_status = jp.co.benesse.brabebex.R.color.whiteTwo;
                    }
                    // The tint is applied once after the branch, using the subtitle view's context
                    // and the colour resource chosen above.
                    subtitleView.setBackgroundTintList(ColorStateList.valueOf(context.getColor(linked_status)));
                    return;
                }
                return;

            // Book mode casts without a check, so a holder of another class throws
            // ClassCastException here.
            default:
                final BookRankingViewHolder bookHolder = (BookRankingViewHolder)holder;
                final BookRankingSchoolDTO book = (BookRankingSchoolDTO)this.items.get(position);
                final RankHeaderBinding binding2 = bookHolder.binding;
                final RoundedImageView imgBookCover = binding2.avatar;
                com.bumptech.glide.d_2.J(imgBookCover, book.getImage());
                binding2.nameText.setText((CharSequence)book.getTitle());
                Integer value2;
                switch (book.getRankings()) {
                    default: {
                        value2 = null;
                        break;
                    }
                    case 3: {
                        value2 = R.drawable.ic_home_ranking_3rd;
                        break;
                    }
                    case 2: {
                        value2 = R.drawable.ic_home_ranking_2nd;
                        break;
                    }
                    case 1: {
                        value2 = R.drawable.ic_home_ranking_1st;
                        break;
                    }
                }
                // Badge visibility is set in both branches for the same recycling reason as in app
                // mode.
                if (value2 != null) {
                    final int intValue2 = value2;
                    final ImageView rankBadge = binding2.rankBadge;
                    // 0 is View.VISIBLE.
                    rankBadge.setVisibility(0);
                    com.bumptech.glide.d_2.I(rankBadge, intValue2, false, 0.0f, 0, 30);
                } else {
                    binding2.rankBadge.setVisibility(View.INVISIBLE);
                }
                // Hides the divider when the position is the list's last index, as in app mode.
                binding2.divider.setVisibility((position != ListUtils.lastIndex(bookHolder.adapter.items)) ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public final int getItemCount() {
        // Both modes return the current size of the same list, so the count follows changes made
        // to it through its reference.
        switch (this.viewType) {
            case 0:
                return this.items.size();

                default:
                    return this.items.size();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int itemViewType) {
        // Holds the ID of the first required child found missing; it is used only in the exception
        // message.
        int missingId;
        // The layout follows the adapter mode and ignores itemViewType, so every row of one
        // adapter has the same layout.
        switch (this.viewType) {
            default:
                View view = BindingInflater.inflate(viewGroup, R.layout.item_home_book_ranking, viewGroup, false);
                final View viewById;
                // Children are checked in a fixed order: divider, cover, rank badge, title. The
                // first null result stops the chain, and its ID is reported.
                if ((viewById = c_2.p(view, R.id.divider)) != null) {
                    final RoundedImageView roundedImageView;
                    if ((roundedImageView = (RoundedImageView) c_2.p(view, R.id.imgBookCover)) != null) {
                        final ImageView imageView;
                        if ((imageView = (ImageView) c_2.p(view, R.id.iv_rank_order)) != null) {
                            final TextView textView;
                            if ((textView = (TextView) c_2.p(view, R.id.tv_book_title)) != null) {
                                return new BookRankingViewHolder(this, new RankHeaderBinding((ConstraintLayout)view, viewById, roundedImageView, imageView, textView, 0));
                            }
                            missingId = R.id.tv_book_title;
                        }
                        else {
                            missingId = R.id.iv_rank_order;
                        }
                    }
                    else {
                        missingId = R.id.imgBookCover;
                    }
                }
                else {
                    missingId = R.id.divider;
                }
                // getResourceName gives the package:type/entry form, so the message names the
                // missing child by its full resource name.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            case 0:
                // App mode inflates its own layout and checks five children, with the link status
                // text after the title.
                View view2 = BindingInflater.inflate(viewGroup, R.layout.item_home_app_ranking, viewGroup, false);
                final View viewById2;
                if ((viewById2 = c_2.p(view2, R.id.divider)) != null) {
                    final RoundedImageView roundedImageView2;
                    if ((roundedImageView2 = (RoundedImageView) c_2.p(view2, R.id.iv_app_cover)) != null) {
                        final ImageView imageView2;
                        if ((imageView2 = (ImageView) c_2.p(view2, R.id.iv_rank_order)) != null) {
                            final TextView textView2;
                            if ((textView2 = (TextView) c_2.p(view2, R.id.tv_app_title)) != null) {
                                final TextView textView3;
                                if ((textView3 = (TextView) c_2.p(view2, R.id.tv_link_status)) != null) {
                                    return new AppRankingViewHolder(this, new CardBinding((ConstraintLayout)view2, viewById2, roundedImageView2, imageView2, textView2, textView3, 0));
                                }
                                missingId = R.id.tv_link_status;
                            }
                            else {
                                missingId = R.id.tv_app_title;
                            }
                        }
                        else {
                            missingId = R.id.iv_rank_order;
                        }
                    }
                    else {
                        missingId = R.id.iv_app_cover;
                    }
                }
                else {
                    missingId = R.id.divider;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view2.getResources().getResourceName(missingId)));
        }
    }
}
