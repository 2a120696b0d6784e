package loader

import androidx.lifecycle.ViewModel
import app.observable.AppUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import jp.co.calsazo.brabebex.model.CategoryDTO

/**
 * Loads the subjects the user added (custom categories) for the subject picker. Results arrive on
 * the main thread; a request still running when the view model is cleared is dropped.
 */
class SubjectDialogLoader : ViewModel() {

    private val disposables = CompositeDisposable()

    /** A response without data counts as an empty list; any error calls onError. */
    fun load(onSuccess: (List<CategoryDTO>) -> Unit, onError: () -> Unit) {
        disposables.add(
            AppUtils.getRestService().getCustomCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response -> onSuccess(response.data.orEmpty()) }, { onError() })
        )
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
