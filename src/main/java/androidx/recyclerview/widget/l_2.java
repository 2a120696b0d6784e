// The app's own renamed RecyclerView.OnScrollListener lambda; kind 1 is the login screen's intro
// pager: when a swipe settles, the page indicator dot of the page on screen is checked.
package androidx.recyclerview.widget;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import jp.co.benesse.brabebex.R;

public final class l_2 extends RecyclerView.OnScrollListener {
    private static final int[] DOTS = {R.id.dot_step1, R.id.dot_step2, R.id.dot_step3};

    private final ViewBinding binding;
    private final int kind;

    public l_2(ViewBinding binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (!(manager instanceof LinearLayoutManager)) {
            return;
        }
        int page = ((LinearLayoutManager) manager).findFirstCompletelyVisibleItemPosition();
        if (page < 0 || page >= DOTS.length) {
            return;
        }
        View dot = binding.getRoot().findViewById(DOTS[page]);
        if (dot instanceof RadioButton) {
            ((RadioButton) dot).setChecked(true);
        }
    }
}
