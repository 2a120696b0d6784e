package app.support;

/**
 * The screen that runs the follow-up of the review screen (the main tabs): after a review is sent
 * it continues with the store-review request.
 */
public interface ReviewHelper {
}
