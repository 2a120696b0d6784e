/*
 * EndlessScrollListener subclass that only stores a target fragment and an integer type; it
 * overrides nothing of its parent.
 */
package app.ui;

import app.content.EndlessScrollListener;
import app.ui2.BaseFragment;

/** {@link EndlessScrollListener} の実装。type は処理の種類、fragment は対象画面 */
public final class ResultCallback extends EndlessScrollListener {
    public final int type;
    public final BaseFragment fragment;

    public ResultCallback(BaseFragment fragment, int type) {
        super();
        this.type = type;
        this.fragment = fragment;
    }
}
