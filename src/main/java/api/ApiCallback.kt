/*
 * Adapts an RxJava Observer to one onSuccess callback. Each emitted value goes to onSuccess. An
 * error first hides the activity's progress, then passes the Throwable, wrapped in
 * Resource.Failure, to ErrorHandler.
 */
package api

import base.BaseActivity
import error.ErrorHandler
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import network.Resource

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
        ErrorHandler.handleError(Resource.Failure(e), activity)
    }

    override fun onComplete() {
    }
}
