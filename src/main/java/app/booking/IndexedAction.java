package app.booking;

import app.ui2.BaseFragment;

import callback.Callback;

/**
 * Pairs a fragment with an integer position for a callback to act on.
 */
public final class IndexedAction implements Callback {
    public final int position;
    public final BaseFragment target;

    public IndexedAction(BaseFragment baseFragment, int i10) {
        this.position = i10;
        this.target = baseFragment;
    }
}
