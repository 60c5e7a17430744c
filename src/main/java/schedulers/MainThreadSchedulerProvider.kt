/*
 * Hands out the Android main-thread scheduler for RxJava chains that handle answers.
 */
package schedulers

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

/** The scheduler answers are handled on: the main thread. */
object MainThreadSchedulerProvider {
    fun get(): Scheduler = AndroidSchedulers.mainThread()
}
