/*
 * Bundles many unrelated callbacks into one class: each instance holds a target object and a kind,
 * and every implemented callback casts target to the type it expects. kind picks the branch in a,
 * onConfigureTab, onComplete and onSuccess, while accept, apply, e and onFailure ignore it. The
 * pair must therefore suit the callback the instance is registered for, since a wrong target type
 * fails with ClassCastException only when that callback fires. Instances hold no mutable state.
 */
package app.home.callbacks;

import kotlin.collections.CollectionsKt;
import android.content.Intent;
import android.media.Image;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.z0_2;
import androidx.lifecycle.o0_2;

import app.actions.EmptyAction;
import app.battle.BattleResultFragment;
import app.battle.BattleRoomFragment;
import androidx.camera.core.ImageProxy;
import app.context.ApiUtils;
import app.linkstate.LinkPresenter;
import app.observable.AppUtils;
import app.openroom2.PrivateOpenRoomFragment;
import app.providers.ProviderObserver;
import app.publicprofile.IconSettingsFragment;
import app.ranking.ReportPagerFragment;
import app.room.ui.UnifiedRoomListFragment;
import app.search.RoomSearchResultFragment;
import app.search.SearchTopFragment;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import app.subject.SubjectSelectionFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import app.ui.link.LinkFragment;
import app.ui2.BaseFragment;
import timeline.TimelineFragment;
import timeline.TimelinePagerFragment;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.j_2;

import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.model.HomeRankingResultCombinatorDTO;
import jp.co.calsazo.brabebex.restapi.ResultResponse;

import java.util.ArrayList;

// One listener class for many callbacks; kind selects which target and behaviour apply.
public final class DispatchingListener implements Consumer, androidx.activity.result.a_2, j_2, Function, OnCompleteListener, TabLayoutMediator.TabConfigurationStrategy, OnSuccessListener, OnFailureListener, z0_2 {
    /**
     * Values tested are 1 in a, 4 in onComplete, 5 to 7 in onConfigureTab and 9 in onSuccess;
     * every other value takes that method's default branch.
     */
    public final int kind;
    /**
     * A fragment or ImageProxy for most callbacks; for apply it is an Integer, or null when only
     * two results exist.
     */
    public final Object target;

    /**
     * Kind 1 reads the returned ActivityResult for the room list; any other kind ignores its
     * argument and reloads the room search with the fragment's current keyword.
     */
    @Override
    public final void a(final Object o) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 1: {
                final UnifiedRoomListFragment roomListFragment = (UnifiedRoomListFragment)target;
                final ActivityResult result = (ActivityResult)o;
                Intent data = result.getData();
                // A result with no data is replaced by an empty Intent, so it falls through to
                // onRefresh below.
                if (data == null) {
                    data = new Intent();
                }
                // With a room id present, a room opens only when a known tab name is supplied;
                // without an id the list just refreshes.
                if (data.hasExtra("BUNDLE_ROOM_ID")) {
                    final int roomId = data.getIntExtra("BUNDLE_ROOM_ID", 0);
                    final String selectTab = data.getStringExtra("BUNDLE_SELECT_TAB");
                    if (selectTab != null) {
                        // The hash test is confirmed by equals, so only the exact strings
                        // TAB_OPEN_ROOM and TAB_FRIEND_ROOM open a room; a null or any other tab
                        // name does nothing.
                        final int hashCode = selectTab.hashCode();
                        if (hashCode != 47693842) {
                            if (hashCode == 1163239782 && selectTab.equals("TAB_OPEN_ROOM")) {
                                // A missing room type is read as 0.
                                roomListFragment.openRoomByType(roomId, data.getIntExtra("BUNDLE_ROOM_TYPE", 0));
                            }
                        }
                        else if (selectTab.equals("TAB_FRIEND_ROOM")) {
                            roomListFragment.openCastRoom(roomId);
                        }
                    }
                }
                else {
                    roomListFragment.onRefresh();
                }
                return;
            }
            default: {
                final RoomSearchResultFragment roomSearchResultFragment = (RoomSearchResultFragment)target;
                roomSearchResultFragment.reloadRooms(roomSearchResultFragment.getKeyword(), true);
                return;
            }
        }
    }

    /**
     * Ignores its argument and kind: each event makes the LinkFragment's presenter request the
     * service status, observed by a ProviderObserver built from EmptyAction and an o0_2 tied to
     * the fragment.
     */
    @Override
    public final void accept(final Object o) {
        final LinkFragment linkFragment = (LinkFragment)this.target;
        final o0_2 callback = new o0_2(linkFragment, 9);
        final EmptyAction action = EmptyAction.INSTANCE;
        final LinkPresenter presenter = linkFragment.presenter;
        ApiUtils.subscribe(presenter, AppUtils.getRestService().getServiceStatus(), new ProviderObserver(action, callback, 1));
    }

    /**
     * Merges the result array into one HomeRankingResultCombinatorDTO, which ResponseHandler kind
     * 2 later checks, and any element that is not a ResultResponse becomes null. Example: target
     * null with [r0, r1] gives (r0, r1, null); target 5 with [r0, r1, r2] reads all three. The
     * array needs two elements, or three when target is non-null, or indexing throws.
     */
    @Override
    public final Object apply(final Object o) {
        final Integer thirdRequestId = (Integer)this.target;
        final Object[] results = (Object[])o;
        final Object first = results[0];
        ResultResponse res2 = null;
        final ResultResponse res0 = first instanceof ResultResponse ? (ResultResponse)first : null;
        final Object second = results[1];
        final ResultResponse res1 = second instanceof ResultResponse ? (ResultResponse)second : null;
        // the third result only exists when the third request was made
        if (thirdRequestId != null) {
            final Object third = results[2];
            if (third instanceof ResultResponse) {
                res2 = (ResultResponse)third;
            }
        }
        return new HomeRankingResultCombinatorDTO(res0, res1, res2);
    }

    /**
     * Titles each tab by position and bolds tab 0; kind 5 serves the report pager, 6 icon
     * settings, 7 search top and any other kind the timeline pager. Positions with no matching
     * branch get no text from here.
     */
    @Override
    public final void onConfigureTab(final TabLayout.Tab tab, final int position) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 5: {
                final ReportPagerFragment reportPagerFragment = (ReportPagerFragment)target;
                if (position == 0) {
                    tab.setText(reportPagerFragment.getString(R.string.label_my_log));
                }
                else if (position == reportPagerFragment.pageLimit) {
                    tab.setText(reportPagerFragment.getString(R.string.label_teaching_book_list));
                }
                if (position == 0) {
                    reportPagerFragment.boldTabLabel(tab, true);
                }
                return;
            }
            case 6: {
                final IconSettingsFragment iconSettingsFragment = (IconSettingsFragment)target;
                // Only positions 0 and 1 are labelled for icon settings.
                if (position != 0) {
                    if (position == 1) {
                        tab.setText(iconSettingsFragment.getString(R.string.match_badge));
                    }
                }
                else {
                    tab.setText(iconSettingsFragment.getString(R.string.public_icon));
                }
                if (position == 0) {
                    iconSettingsFragment.setTabTitleStyle(tab, true);
                }
                return;
            }
            case 7: {
                final SearchTopFragment searchTopFragment = (SearchTopFragment)target;
                if (position == 0) {
                    tab.setText(searchTopFragment.getString(R.string.label_tab_user));
                }
                else if (position == searchTopFragment.startPage) {
                    tab.setText(searchTopFragment.getString(R.string.label_tab_room));
                }
                if (position == 0) {
                    // make the first tab's label bold
                    final ArrayList<View> views = new ArrayList<>();
                    // Flag 1 matches descendants by displayed text, so the search finds the label
                    // just set; getOrNull returns null when nothing matches, leaving the style
                    // unchanged.
                    tab.view.findViewsWithText(views, tab.getText(), 1);
                    final Object first = CollectionsKt.getOrNull(views, 0);
                    AppCompatTextView textView;
                    if (first instanceof AppCompatTextView) {
                        textView = (AppCompatTextView)first;
                    }
                    else {
                        textView = null;
                    }
                    if (textView != null) {
                        textView.setTypeface(null, 1);
                    }
                }
                return;
            }
            default: {
                final Fragment timelinePagerFragment = (TimelinePagerFragment)target;
                // The timeline pager labels positions 0, 1 and 2 only.
                if (position != 0) {
                    if (position != 1) {
                        if (position == 2) {
                            tab.setText(timelinePagerFragment.getString(R.string.label_all));
                        }
                    }
                    else {
                        tab.setText(timelinePagerFragment.getString(R.string.same_school_of_choice));
                    }
                }
                else {
                    tab.setText(timelinePagerFragment.getString(R.string.label_following));
                }
                if (position == 0) {
                    // make the first tab's label bold
                    final ArrayList<View> views = new ArrayList<>();
                    // Same lookup as kind 7: the first view showing this tab's text is restyled
                    // only if it is an AppCompatTextView.
                    tab.view.findViewsWithText(views, tab.getText(), 1);
                    final Object first = CollectionsKt.getOrNull(views, 0);
                    AppCompatTextView textView;
                    if (first instanceof AppCompatTextView) {
                        textView = (AppCompatTextView)first;
                    }
                    else {
                        textView = null;
                    }
                    if (textView != null) {
                        textView.setTypeface(null, 1);
                    }
                }
                return;
            }
        }
    }

    /**
     * Ignores both arguments and kind, and reloads the TimelineFragment's timeline on every call.
     */
    @Override
    public final void e(final Bundle bundle, final String s) {
        final TimelineFragment timelineFragment = (TimelineFragment)this.target;
        timelineFragment.loadTimeline();
    }

    /**
     * Kind 4 subscribes to chat only when the task succeeded and does nothing on failure; any
     * other kind closes the ImageProxy's underlying Image, if present, and then the proxy itself,
     * whatever the task's outcome.
     */
    @Override
    public final void onComplete(final Task task) {
        try {
            int kind = this.kind;
            Object target = this.target;
            switch (kind) {
                case 4: {
                    final PrivateOpenRoomFragment privateOpenRoomFragment = (PrivateOpenRoomFragment)target;
                    if (task.isSuccessful()) {
                        privateOpenRoomFragment.subscribeChat();
                    }
                    return;
                }
                default: {
                    final ImageProxy imageProxy = (ImageProxy)target;
                    final Image image = imageProxy.getImage();
                    if (image != null) {
                        image.close();
                    }
                    imageProxy.close();
                    return;
                }
            }
        }
        catch (Throwable thrown) {
            // Anything thrown inside is rethrown unchanged by sneakyThrow, which throws before
            // returning, so the outer throw never executes.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Ignores kind and calls the SubjectSelectionFragment's onFinished before its onError with the
     * exception.
     */
    @Override
    public final void onFailure(final Exception ex) {
        final BaseFragment subjectSelectionFragment = (SubjectSelectionFragment)this.target;
        subjectSelectionFragment.onFinished();
        subjectSelectionFragment.onError(ex);
    }

    /**
     * The success value is ignored; kind 9 starts listening to the battle result's match document
     * and any other kind connects the battle room.
     */
    @Override
    public final void onSuccess(final Object o) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 9: {
                final BattleResultFragment battleResultFragment = (BattleResultFragment)target;
                battleResultFragment.listenToMatchDocument();
                return;
            }
            default: {
                final BattleRoomFragment battleRoomFragment = (BattleRoomFragment)target;
                battleRoomFragment.connectMatchRoom();
                return;
            }
        }
    }

    /**
     * Stores the pair without checking it, so a mismatched target and kind fails only when a
     * callback runs.
     */
    public DispatchingListener(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The cast to T is erased at run time, so any Throwable, checked or not, is thrown unchanged
     * while callers declare nothing; the RuntimeException return type lets call sites write throw,
     * and no value is ever returned.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T)thrown;
    }
}
