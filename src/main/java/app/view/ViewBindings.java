package app.view;

import jp.co.benesse.brabebex.R;

/**
 * Fragment transition sets passed to ContentActivity.pushFragmentWithAnimation: enter, exit, pop
 * enter and pop exit animations.
 */
public final class ViewBindings {
    /** The pushed screen slides in from the right; Back slides it out again. */
    public static final int[] PUSH_ANIMATION = {
            R.anim.enter, R.anim.leave, R.anim.pop_enter, R.anim.pop_leave
    };

    private ViewBindings() {
    }
}
