package app.follow;

/**
 * What an unfollow confirmation (UnfollowDialogFragment) reports back to when the user confirms:
 * the account and the screen that asked (AccountClickParams).
 */
public interface ClickParams {
}
