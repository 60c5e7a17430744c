/*
 * Keeps a tick going by having a runnable repost itself on a main-looper Handler: each run writes
 * the current time to timerData and schedules the next run one period later. startTimer and
 * onCleared both remove the pending runnable, and removing it is what ends the chain.
 */
package viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * A repeating tick for a screen that polls: after the first delay and then every period,
 * timerData gets the tick's time (epoch milliseconds), until the view model is cleared.
 */
class TimerViewModel : ViewModel() {
    val timerData = MutableLiveData<Long?>()
    private val handler = Handler(Looper.getMainLooper())
    private var tick: Runnable? = null

    /** Starts (or restarts) the ticks: the first after [delayMs], then every [periodMs]. */
    fun startTimer(delayMs: Long, periodMs: Long) {
        // Removing the earlier runnable first means a restart never leaves two chains of ticks
        // running at once.
        tick?.let { handler.removeCallbacks(it) }
        val next = object : Runnable {
            override fun run() {
                timerData.value = System.currentTimeMillis()
                handler.postDelayed(this, periodMs)
            }
        }
        tick = next
        handler.postDelayed(next, delayMs)
    }

    override fun onCleared() {
        tick?.let { handler.removeCallbacks(it) }
    }
}
