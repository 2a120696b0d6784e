package app.friends;

/**
 * The screen that owns a friends list. A row's option button opens that screen's friend actions
 * (report, hide), so the adapter keeps the screen under this type.
 */
public interface FriendsListener {
}
