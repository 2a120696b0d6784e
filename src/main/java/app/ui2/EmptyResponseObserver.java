/*
 * Observer for calls returning an EmptyResponseDTO. Each callback only checks that its argument is
 * non-null, so results, errors and completion are all discarded.
 */
package app.ui2;

import app.context.ApiObserver;

import checks.NullChecks;


import jp.co.calsazo.brabebex.model.EmptyResponseDTO;

public final class EmptyResponseObserver extends ApiObserver {
	@Override
	public final void onNext(Object o) {
		// The cast throws ClassCastException if the stream emits any other type.
		NullChecks.checkParameter((EmptyResponseDTO) o, "s");
	}

	@Override
	public final void onError(Throwable throwable) {
		NullChecks.checkParameter(throwable, "t");

	}

	@Override
	public final void onComplete() {

	}

	@Override
	public final void onSubscribe(io.reactivex.disposables.Disposable disposable) {
		NullChecks.checkParameter(disposable, "d");
	}
}
