/*
 * Routes clicks from many list rows and screens through one View.OnClickListener. The int kind
 * picks a branch, and the two Object fields carry the pair that branch casts them to, usually an
 * adapter and a view holder. Most list branches read the holder's adapter position, return at once
 * on RecyclerView.NO_POSITION, and hand that position to the adapter's listener. Other branches
 * clear a search box, toggle a selection, open a store page, or push a fragment. Any kind outside
 * 0 to 15 takes the default branch, and a pair that does not match its branch fails with a
 * ClassCastException at the first cast.
 */
package app.ui.statistics;

import app.ui2.ViewPositionListener;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ModeAdapter;
import app.adapter2.LabelItemHolder;
import app.adapter2.TextItemHolder;
import app.binding.SearchListBinding;
import app.core.AppContextHolder;
import app.home.adapter.HomeAdapter;
import app.home.callbacks.DispatchingListener;
import alarm.MixedListAdapter;
import app.mvp.MvpView;
import app.account.PublicAccountViewHolder;
import app.publicprofile.SchoolNameSettingFragment;
import app.ranking.RecentBooksFragment;
import app.search.SearchKeywordFragment;
import app.search.SearchTypeViewHolder;
import app.selection.BookListAdapter;
import app.selection.RankingHolder;
import fenvinex.FenvinexResultViewHolder;
import app.fenvinex.selection.CollectionSelectionListener;
import app.fenvinex.selection.HorizontalSubjectViewHolder;
import app.fenvinex.selection.SubjectViewHolder;
import app.fenvinex.selection.FenviNexSelectionV2Adapter;
import app.fenvinex.selection.FenvinexViewHolder;
import fenvinex.ui.RankedFenvinexDetailFragment;
import app.timeline.TimelineRootFragment;
import app.timeline2.TimelineAdapter;
import app.timeline2.ButtonViewHolder;
import app.ui.splash.DelayedRunnable;

import com.evtetec.contentframe.ContentActivity;

import java.util.List;

import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.model.BookRankingSchoolOverviewDTO;
import jp.co.calsazo.brabebex.model.PublicAccountDTO;
import jp.co.calsazo.brabebex.model.FenvinexDTO;

/**
 * Shared click listener; {@code kind} selects which owner/holder pair it serves.
 */
public final class DispatchClickListener implements View.OnClickListener {
    /**
     * Its meaning depends on kind: it is the adapter, binding or DTO in most branches, but the
     * view holder in kind 9.
     */
    public final Object first;
    /**
     * Fixed at construction; values 0 to 15 have their own branch, and every other value reaches
     * the default branch.
     */
    public final int kind;
    /**
     * Second half of the pair: usually the view holder, but the adapter in kind 9 and a fragment
     * in kind 3, kind 13 and the default branch.
     */
    public final Object second;

    /**
     * Stores the arguments as given. The caller must pass first and second in the order the chosen
     * branch casts them; for example, RankingViewHolder passes (0, its HomeAdapter, itself).
     */
    public DispatchClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {


            case 0: {
                HomeAdapter homeAdapter = (HomeAdapter) this.first;
                RankingViewHolder rankingViewHolder = (RankingViewHolder) this.second;
                // In this branch HomeAdapter.extra holds the screen to report to, and data holds
                // the BookRankingSchoolOverviewDTO rows indexed by adapter position.
                MvpView handler = (MvpView) homeAdapter.extra;
                int position = rankingViewHolder.getAdapterPosition();
                // NO_POSITION (-1) means the holder is not bound to a row, so returning here keeps
                // -1 from being used as a list index.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // Passes the row's school type rather than its position to
                // RecentBooksFragment.onItemClick, with -1 as the third argument;
                // SchoolViewHolder.onSchoolClick makes the same call.
                int schoolType = ((BookRankingSchoolOverviewDTO) ((List) homeAdapter.data).get(position)).getSchoolType();

                ((RecentBooksFragment) handler).onItemClick(view, schoolType, -1);
                return;
            }


            case 1: {
                MixedListAdapter mixedListAdapter = (MixedListAdapter) this.first;
                RecyclerView.ViewHolder textItemHolder = (TextItemHolder) this.second;
                int adapterPosition = textItemHolder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                // The listener gets a null view and the raw adapter position; kinds 2, 11 and 12
                // make the same call for other MixedListAdapter row types.
                mixedListAdapter.listener.onItemClick(null, adapterPosition);
                return;
            }

            case 2: {
                MixedListAdapter mixedListAdapter = (MixedListAdapter) this.first;
                RecyclerView.ViewHolder labelItemHolder = (LabelItemHolder) this.second;
                int adapterPosition = labelItemHolder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                mixedListAdapter.listener.onItemClick(null, adapterPosition);
                return;
            }
            case 3: {
                SearchListBinding searchListBinding = (SearchListBinding) this.first;
                SearchKeywordFragment searchKeywordFragment = (SearchKeywordFragment) this.second;

                // Clears the query, hides the result list as View.INVISIBLE (4), which keeps its
                // layout space, and reloads the search history; no position is involved here.
                searchListBinding.searchInput.setText("");
                searchListBinding.recycler.setVisibility(4);
                searchKeywordFragment.refreshHistoryList();
                return;
            }
            case 4: {
                MixedListAdapter mixedListAdapter = (MixedListAdapter) this.first;
                RecyclerView.ViewHolder searchTypeViewHolder = (SearchTypeViewHolder) this.second;
                int adapterPosition = searchTypeViewHolder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                // Unlike the other MixedListAdapter branches, this one passes the row's itemView,
                // so the listener receives the tapped row.
                mixedListAdapter.listener.onItemClick(searchTypeViewHolder.itemView, adapterPosition);
                return;
            }
            case 5: {
                HomeAdapter homeAdapter = (HomeAdapter) this.first;
                PublicAccountViewHolder publicAccountViewHolder = (PublicAccountViewHolder) this.second;
                // Block repeated taps for a short while
                view.setClickable(false);
                // The view is made unclickable before the position check, so even a tap on an
                // unbound row still posts DelayedRunnable(view, 3) to run 500 ms later.
                view.postDelayed(new DelayedRunnable(view, 3), 500);
                // Here HomeAdapter.data is cast to ViewPositionListener, whereas kind 0 casts it
                // to a List, so what the field holds depends on which screen built the adapter.
                if (publicAccountViewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                ((ViewPositionListener) homeAdapter.data).onItemClick(view, publicAccountViewHolder.getAdapterPosition());
                return;
            }
            case 6: {
                BookListAdapter subjectListAdapter = (BookListAdapter) this.first;
                RecyclerView.ViewHolder subjectItemViewHolder = (SubjectViewHolder) this.second;
                int adapterPosition = subjectItemViewHolder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                // Kinds 6, 7 and 8 make the same call and differ only in the holder class they
                // cast to; the view is passed as null.
                subjectListAdapter.listener.onItemClick(null, adapterPosition);
                return;
            }
            case 7: {
                BookListAdapter bookListAdapter = (BookListAdapter) this.first;
                RecyclerView.ViewHolder subjectViewHolder = (SubjectViewHolder) this.second;
                int adapterPosition = subjectViewHolder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                bookListAdapter.listener.onItemClick(null, adapterPosition);
                return;
            }

            case 8: {
                BookListAdapter bookListAdapter = (BookListAdapter) this.first;
                // HorizontalSubjectViewHolder rows share the BookListAdapter listener with the
                // SubjectViewHolder rows of kinds 6 and 7.
                RecyclerView.ViewHolder horizontalSubjectViewHolder = (HorizontalSubjectViewHolder) this.second;
                int adapterPosition = horizontalSubjectViewHolder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                bookListAdapter.listener.onItemClick(null, adapterPosition);
                return;
            }

            case 9: {
                // The argument order is reversed here: first is the view holder, and second is the
                // adapter that supplies the listener and collection index.
                FenvinexViewHolder fenvinexViewHolder = (FenvinexViewHolder) this.first;
                FenviNexSelectionV2Adapter fenvinexAdapter = (FenviNexSelectionV2Adapter) this.second;
                int adapterPosition = fenvinexViewHolder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                // Selection state lives in the adapter that the holder points to, and that adapter
                // is the one updated and redrawn below.
                FenviNexSelectionV2Adapter holderAdapter = fenvinexViewHolder.adapter;

                // Toggle the tapped item and the previously selected one
                List list = holderAdapter.getTeachbooks();
                FenvinexDTO fenvinexDTO = (FenvinexDTO) holderAdapter.getTeachbooks().get(adapterPosition);
                // Flips the tapped item. Example: with selected position 2, a tap on 5 makes item
                // 5 selected and item 2 unselected, both rows redraw, and the selected position
                // becomes 5.
                fenvinexDTO.setSelected(!((FenvinexDTO) list.get(adapterPosition)).getSelected());
                int previousPosition = holderAdapter.getSelectedPosition();
                // -1 means nothing was selected, so only the tapped item changes. A tap on the
                // item that is already selected flips it twice, once above and once here, so it
                // stays selected.
                if (previousPosition != -1) {
                    ((FenvinexDTO) holderAdapter.getTeachbooks().get(previousPosition)).setSelected(!((FenvinexDTO) list.get(holderAdapter.getSelectedPosition())).getSelected());
                    holderAdapter.notifyItemChanged(holderAdapter.getSelectedPosition());
                }
                // The new position is stored only after the branch above has used
                // getSelectedPosition() to find the previous item.
                holderAdapter.setSelectedPosition(adapterPosition);
                holderAdapter.notifyItemChanged(adapterPosition);
                // Reports the tapped position together with the collection index of the adapter
                // held in second.
                fenvinexAdapter.getListener().onCollectionSelected(adapterPosition, fenvinexAdapter.getCollectionIndex());
                return;
            }

            case 10: {
                ModeAdapter modeAdapter = (ModeAdapter) this.first;
                // This holder class is named in full because the imported FenvinexViewHolder used
                // by kind 9 is in another package.
                RecyclerView.ViewHolder fenvinexResultViewHolder = (app.fenvinex.FenvinexViewHolder) this.second;
                // The listener receives the tapped position and the ModeAdapter's currently
                // selected position.
                if (fenvinexResultViewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                ((CollectionSelectionListener) modeAdapter.getListener()).onCollectionSelected(fenvinexResultViewHolder.getAdapterPosition(), modeAdapter.getSelectedPosition());
                return;
            }
            case 11: {
                MixedListAdapter mixedListAdapter = (MixedListAdapter) this.first;
                RecyclerView.ViewHolder rankingHolder = (RankingHolder) this.second;
                int adapterPosition = rankingHolder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                mixedListAdapter.listener.onItemClick(null, adapterPosition);
                return;
            }
            case 12: {
                MixedListAdapter mixedListAdapter = (MixedListAdapter) this.first;
                RecyclerView.ViewHolder fenvinexItemViewHolder = (FenvinexResultViewHolder) this.second;
                int adapterPosition = fenvinexItemViewHolder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                mixedListAdapter.listener.onItemClick(null, adapterPosition);
                return;
            }
            case 13: {
                FenvinexDTO fenvinexDTO = (FenvinexDTO) this.first;
                Fragment rankedFenvinexDetailFragment = (RankedFenvinexDetailFragment) this.second;
                String bookTitle = fenvinexDTO.getBookTitle();
                Bundle bundle = new Bundle();
                bundle.putString("app_name", bookTitle);
                bundle.putString("app_market", "play_store");
                // The event is logged before the context check, so it is recorded even when the
                // fragment has no context and no store page opens.
                AppContextHolder.getAnalytics().logEvent("click_view_app_store", bundle);
                Context context = rankedFenvinexDetailFragment.getContext();
                if (context != null) {
                    String appBundleId = fenvinexDTO.getAppBundleId();
                    // Open the store app, falling back to the web page
                    try {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        intent.setData(Uri.parse("market://details?id=".concat(appBundleId)));
                        context.startActivity(intent);
                        return;
                    } catch (Exception unused) {
                        // Reached on any exception from the market: attempt, such as
                        // ActivityNotFoundException; the same bundle id is put into the web URL
                        // instead.
                        Intent fallbackIntent = new Intent();
                        fallbackIntent.setAction("android.intent.action.VIEW");
                        fallbackIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=".concat(appBundleId)));
                        context.startActivity(fallbackIntent);
                        return;
                    }
                }
                return;
            }
            case 14: {
                BookListAdapter bookListAdapter = (BookListAdapter) this.first;
                // ButtonViewHolder here means the imported app.timeline2.ButtonViewHolder, because
                // a single-type import shadows the class of the same name in this package.
                RecyclerView.ViewHolder bookViewHolder = (ButtonViewHolder) this.second;

                int position = bookViewHolder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                FenvinexDTO fenvinexDTO = (FenvinexDTO) bookListAdapter.items.get(position);
                // Type 2 rows pass only when their public account id equals the adapter's
                // selectedPosition. Example: publicAccId 7 with selectedPosition 7 passes, while
                // selectedPosition 3 makes the tap do nothing.
                boolean publicAccount = (fenvinexDTO.getType() == 2 && fenvinexDTO.getPublicAccId() == bookListAdapter.selectedPosition);
                boolean isBookType = fenvinexDTO.getType() == 1;
                if (publicAccount || (isBookType)) {
                    int bookId = fenvinexDTO.getBookId();

                    // Unlike the other BookListAdapter branches, the listener gets the book id,
                    // not the adapter position.
                    bookListAdapter.listener.onItemClick(null, bookId);
                }
                return;
            }
            case 15: {
                TimelineAdapter timelineAdapter = (TimelineAdapter) this.first;
                // ImageViewHolder is the class in this package, and its timeline constructor
                // attaches this listener with kind 15.
                RecyclerView.ViewHolder imageViewHolder = (ImageViewHolder) this.second;
                int adapterPosition = imageViewHolder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                // The tapped view is passed along, unlike the branches that pass null.
                timelineAdapter.itemClickListener.onItemClick(view, adapterPosition);
                return;
            }
            default: {
                PublicAccountDTO publicAccountDTO = (PublicAccountDTO) this.first;
                TimelineRootFragment timelineRootFragment = (TimelineRootFragment) this.second;
                // Block repeated taps for a short while
                view.setClickable(false);
                view.postDelayed(new DelayedRunnable(view, 3), 500);
                // The view is made unclickable and the runnable is posted before this check, so a
                // null account still blocks taps.
                if (publicAccountDTO == null) {
                    return;
                }

                ContentActivity contentActivity = timelineRootFragment.getContentActivity();

                SchoolNameSettingFragment schoolNameSettingFragment = new SchoolNameSettingFragment();
                schoolNameSettingFragment.setMPublicAccount(publicAccountDTO);
                schoolNameSettingFragment.setRegistration(false);

                // Show the new fragment on top of the current one and keep it on the back stack
                FragmentManager fragmentManager = contentActivity.fragmentManager;
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                Fragment currentFragment = contentActivity.getVisibleFragment();
                String tag = SchoolNameSettingFragment.class.getName();
                // Hiding instead of replacing keeps the current fragment and its state alive under
                // the new one; replace is used only when no fragment is visible.
                if (currentFragment != null) {
                    transaction.hide(currentFragment);
                    transaction.add(R.id.container, schoolNameSettingFragment, tag);
                } else {
                    transaction.replace(R.id.container, schoolNameSettingFragment, tag);
                }
                // The class name is both the fragment tag and the back stack name, and popping the
                // entry reverses the hide, so Back shows the earlier fragment again.
                transaction.addToBackStack(tag);
                transaction.commit();
                // The listener is registered with the root fragment as lifecycle owner, so it is
                // removed when that fragment is destroyed, and a later registration for the same
                // key replaces it; DispatchingListener gets the fragment and code 13.
                timelineRootFragment.getContentActivity().getSupportFragmentManager().setFragmentResultListener("PUBLIC_ACCOUNT_UPDATED", timelineRootFragment, new DispatchingListener(timelineRootFragment, 13));
                return;
            }

        }
    }
}
