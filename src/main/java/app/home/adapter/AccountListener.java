package app.home.adapter;

/**
 * The screen that receives taps on a public-account row (avatar or name). FollowClickListener
 * hands each tap on to it as an AccountClickHandler.
 */
public interface AccountListener {
}
