/*
 * Shows the screen for reporting a friend and owns the state that ReportClickListener reads.
 * onCreate takes the friend id from the arguments and creates the LivePresenter. onViewCreated
 * sets up the toolbar through showContent and attaches the cancel listener (mode 0), the send
 * listener (mode 1) and a text watcher. View lookups go through a cache keyed by ID, which is
 * cleared when the view is destroyed.
 */
package app.report;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.b_2;
import androidx.appcompat.widget.z1_2;

import app.binding.UserFollowBinding;
import app.observable.AppUtils;
import app.presenter.LivePresenter;
import app.presenter.LiveView;
import app.ui2.BaseFragment;
import app.ui2.ContentDisplay;


import com.bumptech.glide.e_2;

import androidx.core.content.ContextCompat;

import java.util.LinkedHashMap;

import jp.co.benesse.brabebex.R;

public final class ReportFriendFragment extends BaseFragment implements ContentDisplay, LiveView {
    public static final int defaultMode;
    public LivePresenter presenter;
    public final LinkedHashMap viewCache23;
    /**
     * Stays -1 when there are no arguments; if arguments exist without BUNDLE_FRIEND_ID,
     * Bundle.getInt returns 0 and the id becomes 0.
     */
    public int friendId = -1;

    static {
        defaultMode = 0;
    }

    @Override
    public final void showContent(RelativeLayout relativeLayout, String str, boolean z10) {
        e_2.A(relativeLayout, str, z10);
        ((TextView) relativeLayout.findViewById(R.id.tvActionLeft)).setText(getString(R.string.label_action_cancel));
        TextView textView = (TextView) relativeLayout.findViewById(R.id.tvActionLeft);
        Context requireContext = requireContext();
        textView.setTextColor(ContextCompat.getColor(requireContext, R.color.rgb_255_0_0));
        ((TextView) relativeLayout.findViewById(R.id.tvActionLeft)).setVisibility(0);
        ((ImageView) relativeLayout.findViewById(R.id.btnActionLeft)).setVisibility(4);
        relativeLayout.findViewById(R.id.viewBottom).setVisibility(0);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            this.friendId = arguments.getInt("BUNDLE_FRIEND_ID");
        }
        this.presenter = new LivePresenter(this);
        // A back-press handler that is already set is kept; only a missing one is replaced.
        if (backPressHandler == null) {
            backPressHandler = new ActionCallHandler(this, 0);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        RelativeLayout relativeLayout = (RelativeLayout) _$_findCachedViewById(R.id.scToolbar);
        String string = getString(R.string.label_btn_report);
        showContent(relativeLayout, string, true);
        ((TextView) ((RelativeLayout) _$_findCachedViewById(R.id.scToolbar)).findViewById(R.id.tvActionLeft)).setOnClickListener(new ReportClickListener(this, 0));
        ((TextView) _$_findCachedViewById(R.id.btn_send_report)).setOnClickListener(new ReportClickListener(this, 1));
        ((EditText) _$_findCachedViewById(R.id.edt_report_content)).addTextChangedListener(new z1_2(this, 12));
    }

    public ReportFriendFragment() {
        super(R.layout.fragment__report_friend);
        this.viewCache23 = new LinkedHashMap();
    }

    public final void _$_clearFindViewByIdCache() {
        this.viewCache23.clear();
    }

    public final View _$_findCachedViewById(int i) {
        LinkedHashMap linkedHashMap = this.viewCache23;
        View view = (View) linkedHashMap.get(Integer.valueOf(i));
        // Only non-null results are cached, so while getView() is null the lookup returns null and
        // is retried on the next call.
        if (view == null) {
            View view2 = getView();
            if (view2 != null) {
                view = view2.findViewById(i);
            } else {
                view = null;
            }
            if (view != null) {
                linkedHashMap.put(Integer.valueOf(i), view);
            }
        }
        return view;
    }

    @Override
    public final void showDialogContent(UserFollowBinding userFollowBinding, String str, boolean z10, boolean z11) {
        e_2.B(this, userFollowBinding, str, z10, z11);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing here stops views of a destroyed hierarchy from being returned once the fragment
        // builds a new view.
        _$_clearFindViewByIdCache();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Logs the screen view on every resume, including returns from other screens.
        AppUtils.logScreenView(getActivity(), R.string.UA1350);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The no-argument Handler binds to the calling thread's looper, so b_2 runs on the main
        // thread 300 ms after each start.
        new Handler().postDelayed(new b_2(this, 28), 300);
    }
}
