/*
 * Singleton NavigationHost whose state comes from a shared lazy value built by
 * LazyProvider.variant1 on the first getState call.
 */
package app.ui2;

import app.context.ApiUtils;


import app.lazy.LazyValue;

import app.presenter.NavigationHost;

import app.dialog2.LazyProvider;

public final class ServiceProvider
		implements NavigationHost {
	public static final ServiceProvider INSTANCE=new ServiceProvider();


	public static final LazyValue service = new LazyValue(LazyProvider.variant1);

	@Override
	public final y7.a_2 getState() {
		// The field is static, so every caller sees the same lazily created value.
		return (y7.a_2) service.getValue();
	}
	public final void release() {
		ApiUtils.dispose(this);
	}

	@Override
	public final void finalize() {
		release();
	}
}
