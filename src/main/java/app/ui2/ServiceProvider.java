package app.ui2;

import app.context.ApiUtils;

import disposable.ContentState;

import app.lazy.LazyValue;

import navigation.NavigationHost;

import state.ContentStateFactory;

/**
 * Single shared instance; the ContentState is created lazily on the first getState().
 */
public final class ServiceProvider
		implements NavigationHost {
	public static final ServiceProvider INSTANCE=new ServiceProvider();


	public static final LazyValue service = new LazyValue(ContentStateFactory.INSTANCE);

	@Override
	public final ContentState getState() {
		return (ContentState) service.getValue();
	}
	public final void release() {
		ApiUtils.dispose(this);
	}

	@Override
	public final void finalize() {
		// Unregisters from ApiUtils when the instance is finalized.
		release();
	}
}
