/*
 * Runs cast DAO queries and updates off the main thread and delivers their results on the main
 * thread. Each call wraps a Single or Completable with subscribeOn io and observeOn mainThread,
 * then adds the subscription to one CompositeDisposable exposed as contentState. Failures pass
 * through ErrorConsumer to view.onFailure. clear(), which finalize also calls, hands the
 * repository to disposeAll.
 */
package app.ui2

import app.rx.NavigationHost
import app.util.disposeAll
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import jp.co.calsazo.brabebex.model.dao.CastDAO
import jp.co.calsazo.brabebex.model.dao.CastEntity

class CastRepository(
    view: BaseFragment,
    val castDao: CastDAO) : NavigationHost {

    val view: BaseView = view

    /** The casts of the given id are handed to onSuccessCallback on the main thread. */
    fun loadCasts(id: Long, onSuccessCallback: (List<CastEntity>) -> Unit) {
        observeSingle(castDao.getCastsById(id), onSuccessCallback, ErrorConsumer(this))
    }

    /**
     * The composite is created lazily, on the first read of contentState.
     */
    private val state = lazy { CompositeDisposable() }

    fun observeCompletable(observable: Completable, onCompleteCallback: () -> Unit, onErrorCallback: ErrorConsumer){
        contentState.add(
            observable.
            subscribeOn(Schedulers.io()).
            observeOn(AndroidSchedulers.mainThread()).
            subscribe(onCompleteCallback, onErrorCallback))
    }

    /**
     * Both callbacks run on the main thread, and the subscription stays in contentState until
     * clear() runs.
     */
    fun <T> observeSingle(observable: Single<T>, onSuccessCallback: (T) -> Unit, onErrorCallback: (Throwable) -> Unit){
        contentState.add(
            observable.
            subscribeOn(Schedulers.io()).
            observeOn(AndroidSchedulers.mainThread()).
            subscribe(onSuccessCallback, onErrorCallback))
    }

    override val contentState: CompositeDisposable
        get() = state.value

    protected fun finalize() = clear()

    fun clear() = disposeAll(this)

    /**
     * The completion callback is empty, so the caller learns only of failures, through the view.
     */
    fun finishAllCasts(localEditDatatime: Long){
        observeCompletable(castDao.finishAllCasts(localEditDatatime), {  }, ErrorConsumer(this))
    }

    fun finishCasts(originalIds: ArrayList<String>) {
        observeCompletable(castDao.finishCasts(originalIds), {  }, ErrorConsumer(this))
    }

    //cast状態取得（Rx対応）
    fun getCastsById(id: Long, onSuccessCallback: (List<CastEntity>?) -> Unit,) {
        // This runs the same query as loadCasts, but the callback is typed to accept a nullable
        // list.
        observeSingle(castDao.getCastsById(id), onSuccessCallback, ErrorConsumer(this))
    }
}
