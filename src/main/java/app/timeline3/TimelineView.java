package app.timeline3;

import android.view.View;

import app.ui2.ViewPositionListener;

/**
 * A timeline screen as its adapter sees it: taps on a row's parts (option button, ranking card,
 * avatars) arrive in onItemClicked with the row position.
 */
public interface TimelineView extends ViewPositionListener {
    void onItemClicked(View view, int position);

    @Override
    default void onItemClick(View view, int position) {
        onItemClicked(view, position);
    }
}
