/*
 * Callbacks a view implements for errors, failures, completion, loading state and messages with an
 * optional code.
 */
package app.ui2;

public interface BaseView {
	public abstract void onError(final Throwable p0);

	public abstract void onFailure(final Throwable p0);

	public abstract void onFinished();

	public abstract void setLoading(final boolean blockTouchOnly);

	public abstract void showMessage(final String p0, final Integer p1);
}
