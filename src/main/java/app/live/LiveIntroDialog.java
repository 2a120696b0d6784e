/*
 * Dialog that introduces the live screen. It wires its close button to a ClickActionListener and
 * fills its content text by rendering an HTML string resource. All view setup happens in
 * initViews, and onSetupViews does nothing. Views are found through an id cache that onDestroyView
 * empties.
 */
package app.live;

import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import app.ui.action.ClickActionListener;

import app.ui2.BaseDialogFragment;

import androidx.core.text.HtmlCompat;

import java.util.LinkedHashMap;

import jp.co.benesse.brabebex.R;

public final class LiveIntroDialog extends BaseDialogFragment {
    public static final int DEFAULT_FLAG = 0;
    public final LinkedHashMap cachedViews = new LinkedHashMap();

    public LiveIntroDialog() {
        super(R.layout.dialog_live_intro, 0, false, false, false, 30);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        this.cachedViews.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after the view is destroyed makes a recreated dialog view search for its views
        // afresh.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void initViews() {
        ((TextView) _$_findCachedViewById(R.id.btnClose)).setOnClickListener(new ClickActionListener(this, 11));
        // The one-argument Html.fromHtml is deprecated from API 24, so newer devices go through
        // HtmlCompat; both paths render the same string resource.
        if (Build.VERSION.SDK_INT >= 24) {
            ((TextView) _$_findCachedViewById(R.id.tvContent)).setText(HtmlCompat.fromHtml(getString(R.string.label_context_live_intro), HtmlCompat.FROM_HTML_MODE_LEGACY));
        } else {
            // Below API 24 only the one-argument Html.fromHtml overload exists, so it is used
            // directly.
            TextView textView = (TextView) _$_findCachedViewById(R.id.tvContent);
            textView.setText(Html.fromHtml(getString(R.string.label_context_live_intro)));
        }
    }

    @Override
    public void onSetupViews() {

    }

    /**
     * Same lazy cache as in LiveFragment. When there is no view or no match it returns null and
     * caches nothing, so a later call searches again.
     */
    public View _$_findCachedViewById(int i) {
        LinkedHashMap map = this.cachedViews;
        View view = (View) map.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            if (view == null) {
                return null;
            }
            map.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
