package holder;

import app.presenter.NavigationHost;

/**
 * A plain presenter for a screen that needs no presenter of its own: it holds the screen (view),
 * which its observers report to, and keeps the screen's running requests under its state.
 */
public final class ViewHolder implements NavigationHost {
    public final Object view;
    private final y7.a_2 state = new y7.a_2();

    public ViewHolder(Object view) {
        this.view = view;
    }

    @Override
    public y7.a_2 getState() {
        return state;
    }

}
