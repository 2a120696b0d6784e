/*
 * Shows a form for reporting one timeline post, identified by the TIMELINE_ID argument read in
 * onCreate. onViewCreated turns the toolbar's left action into a Cancel text button, wires Cancel
 * and Send to ReportClickListener, and adds a text watcher to the input. As a TimelineView it owns
 * a TimelinePresenter that reports back through clearTimeline, while the timeline display
 * callbacks do nothing here. Views are looked up through a cache that onDestroyView empties.
 */
package timeline;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.z1_2;

import app.binding.UserFollowBinding;
import app.report.ActionCallHandler;
import app.timeline.TimelineView;
import app.timeline3.TimelinePresenter;
import app.ui2.BaseFragment;
import app.ui2.ContentDisplay;

import checks.NullChecks;

import androidx.core.content.ContextCompat;

import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.model.TimelineCombinatorDTO;


import java.util.LinkedHashMap;
import java.util.List;

public final class ReportFragment extends BaseFragment implements ContentDisplay, TimelineView {
    public static final int initialTab = 0;
    /**
     * Null when the fragment has no arguments or no TIMELINE_ID entry; ReportClickListener reads
     * it and sends nothing while it is null.
     */
    public String timelineId;
    /**
     * Maps a view id to its View and is filled lazily by _$_findCachedViewById.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();
    /**
     * Created with this fragment as its view, so its results arrive through the TimelineView
     * methods below.
     */
    public final TimelinePresenter presenter = new TimelinePresenter(this);

    @Override
    public final void showTimeline(TimelineCombinatorDTO timelineCombinatorDTO) {
        NullChecks.checkNotNullParameter(timelineCombinatorDTO, "timelineCombinator");
    }

    public final int getSoftInputMode() {
        return 32;
    }

    public final void _$_clearFindViewByIdCache() {
        this.viewCache.clear();
    }

    /**
     * Returns the cached view, or else looks it up in the current root view and caches it only
     * when found. Misses are not cached, so a view missing now is searched again on the next call.
     * Null is returned while there is no root view.
     */
    public final View _$_findCachedViewById(int i) {
        LinkedHashMap linkedHashMap = this.viewCache;
        View view = (View) linkedHashMap.get(i);
        if (view == null) {
            View view2 = getView();
            if (view2 != null) {
                view = view2.findViewById(i);
                if (view != null) {
                    linkedHashMap.put(i, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    @Override
    public final void clearTimeline() {
        // A sent report (TimelineCallback, code 200) leaves the report screen.
        getContentActivity().onBackPressed();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            this.timelineId = arguments.getString("TIMELINE_ID");
        }
        // Installed only when no handler is set yet, so an existing backPressHandler is kept.
        if (backPressHandler == null) {
            backPressHandler = new ActionCallHandler(this, 3);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping cached views here stops lookups from returning views of a destroyed layout
        // after the fragment gets a new one.
        _$_clearFindViewByIdCache();
    }

    public ReportFragment() {
        super(R.layout.fragment__report_friend);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        NullChecks.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        RelativeLayout relativeLayout = (RelativeLayout) _$_findCachedViewById(R.id.scToolbar);
        NullChecks.checkNotNullExpressionValue(relativeLayout, "scToolbar");
        String string = getString(R.string.label_btn_report);
        NullChecks.checkNotNullExpressionValue(string, "getString(R.string.label_btn_report)");
        showContent(relativeLayout, string, true);
        ((TextView) ((RelativeLayout) _$_findCachedViewById(R.id.scToolbar)).findViewById(R.id.tvActionLeft))
                .setOnClickListener(new ReportClickListener(this, 0));
        ((TextView) _$_findCachedViewById(R.id.btn_send_report)).setOnClickListener(new ReportClickListener(this, 1));
        ((EditText) _$_findCachedViewById(R.id.edt_report_content)).addTextChangedListener(new z1_2(this, 14));
    }

    @Override
    public final void showItems(int i, List list) {
    }

    @Override
    public final void showDialogContent(UserFollowBinding userFollowBinding, String str, boolean z, boolean z2) {
        com.bumptech.glide.e_2.B(this, userFollowBinding, str, z, z2);
    }

    @Override
    public final void showContent(RelativeLayout relativeLayout, String str, boolean z) {
        NullChecks.checkNotNullParameter(str, "title");
        com.bumptech.glide.e_2.A(relativeLayout, str, z);
        ((TextView) relativeLayout.findViewById(R.id.tvActionLeft)).setText(getString(R.string.label_action_cancel));
        TextView textView = (TextView) relativeLayout.findViewById(R.id.tvActionLeft);
        Context context = requireContext();
        textView.setTextColor(ContextCompat.getColor(context, R.color.rgb_255_0_0));
        ((TextView) relativeLayout.findViewById(R.id.tvActionLeft)).setVisibility(0);
        ((ImageView) relativeLayout.findViewById(R.id.btnActionLeft)).setVisibility(4);
        relativeLayout.findViewById(R.id.viewBottom).setVisibility(0);
    }
}
