package app.member;

import app.ui2.BaseView;

/**
 * A screen showing one member's profile that loads it again: after a failed load (onRetry) or
 * when the profile changed, e.g. the member was followed or unfollowed (onRefresh).
 */
public interface ProfileListener extends BaseView {
    void onRetry();

    void onRefresh();
}
