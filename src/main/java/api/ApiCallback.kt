package api

import base.BaseActivity
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Observer of a server request made from a screen: the answer goes to [onSuccess]; a failure
 * takes the screen's progress away and shows the error.
 */
abstract class ApiCallback<T : Any>(private val activity: BaseActivity<*>) : Observer<T> {
    abstract fun onSuccess(model: T)

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: T) {
        onSuccess(t)
    }

    override fun onError(e: Throwable) {
        activity.hideProgress()
        activity.showMessage(e.message ?: e.toString())
    }

    override fun onComplete() {
    }
}
