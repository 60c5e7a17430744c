/*
 * Hands out RxJava's shared I/O scheduler for running requests.
 */
package schedulers

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/** The scheduler requests run on. */
object IoSchedulerProvider {
    fun get(): Scheduler = Schedulers.io()
}
