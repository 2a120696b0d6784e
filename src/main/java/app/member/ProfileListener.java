package app.member;

/**
 * A screen showing one member's profile that can load it again: after a failed load (onRetry) or
 * when the user pulls to refresh (onRefresh).
 */
public interface ProfileListener {
    void onRetry();

    void onRefresh();
}
