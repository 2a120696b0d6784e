package app.content;

/**
 * A receiver of results that a screen registers under a request key (see
 * BroadcastHelper.setupStickyResultListener); the implementation knows its screen and result type.
 */
public interface ResultListener {
}
