/*
 * View contract whose added callback the presenter fires after a follow succeeds or is skipped.
 */
package recommend;

import app.ui2.BaseView;

public interface RecommendCallback extends BaseView {
    void onSucceeded();
}
