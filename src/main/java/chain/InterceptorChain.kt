/*
 * Serves five unrelated roles, chosen by kind: a config-change record (1), a link in an
 * interceptor chain (3), a date accessor with an optional chronology override (4), a
 * connectivity-state singleton (0) and a producer/consumer holder (2). The general fields
 * lifecycle, index, state and lock hold different types per kind, so each method casts them and
 * works only on instances built by the matching constructor. In the interceptor role, proceed
 * never changes its own chain; it builds a new chain one position further for each step. In the
 * connectivity role, getInstance creates one registered instance, and dispatchState updates index
 * under lock and then notifies weakly held listeners.
 */
package chain

import android.content.Context
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import calendar.CalendarSystem
import calendar.IsoCalendar
import campaigns.Campaign
import connectivity.StateListener
import core.InterceptorRequest
import format.DateFormatter
import format.OverrideAccessor
import interceptors.Interceptor
import interceptors.LogMessage
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.CoroutineContext
import logging.Logger
import network.ErrorResponse
import network.NetworkResponse
import network.RequestConfig
import pipe.Consumer
import app.receiver.MultiEventReceiver
import push.config.SdkInstance
import stream.Producer
import support.DelegateHolder
import temporal.DateAccessor
import temporal.Queries
import temporal.StandardField
import temporal.TimeField
import text.Strings
import time.DateTimeError
import time.DateValue
import time.ZoneRef

/**
 * Multi-purpose holder; [kind] tells which constructor built the instance
 * and selects the form used by [toString].
 */
class InterceptorChain {
    @JvmField
    val kind: Int

    @JvmField
    var lifecycle: Any? = null

    /**
     * This is the next interceptor's position (kind 3), the last dispatched connectivity state
     * (kind 0) or the orientation printed by toString (kind 1). The kind 4 constructor leaves it
     * at 0, so getLong there always rethrows.
     */
    @JvmField
    var index: Int = 0

    @JvmField
    var state: Any? = null

    /**
     * Holds the SdkInstance (kind 3), a plain monitor object (kind 0), the formatter's symbols
     * (kind 4) or the coroutine context (kind 2).
     */
    @JvmField
    var lock: Any? = null

    /**
     * Leaves all fields at their defaults; toString later reads lifecycle as a Campaign and state
     * as a String.
     */
    constructor() {
        kind = 1
    }

    constructor(index: Int, interceptors: ArrayList<*>, request: InterceptorRequest, sdkInstance: SdkInstance) {
        kind = 3
        this.index = index
        lifecycle = interceptors
        state = request
        lock = sdkInstance
    }

    constructor(temporal: DateAccessor?, formatter: DateFormatter) {
        kind = 4
        var accessor = temporal
        var override: IsoCalendar? = formatter.chronology
        if (override != null) {
            // A non-null temporal is required whenever the formatter carries a chronology; a null
            // temporal throws here.
            val current = accessor!!.query(Queries.chronology) as CalendarSystem?
            val zone = accessor.query(Queries.zone) as ZoneRef?
            var date: DateValue? = null
            // An override equal to the temporal's own calendar is ignored
            if (current != null && current == override) {
                override = null
            }
            if (override != null) {
                // If the temporal has an epoch day, it is converted to a date for the override.
                // Otherwise, with a non-ISO override or a temporal that has its own calendar, any
                // supported date-based field throws. A temporal that has only time fields passes
                // the loop and is wrapped with a null date.
                if (accessor.isSupported(StandardField.EPOCH_DAY)) {
                    date = DateValue.from(accessor)
                } else if (override !== IsoCalendar.INSTANCE || current != null) {
                    for (field in StandardField.values()) {
                        if (field.isDateBased() && accessor.isSupported(field)) {
                            throw DateTimeError("Invalid override chronology for temporal: $override $accessor")
                        }
                    }
                }
                accessor = OverrideAccessor(date, accessor, override, zone)
            }
        }
        lifecycle = accessor
        state = formatter.options
        lock = formatter.symbols
    }

    /**
     * Any instance built this way registers a receiver for the connectivity-change action, which
     * is why getInstance caches a single one. State starts at 0, and listeners are stored as weak
     * references in the copy-on-write list.
     */
    constructor(context: Context) {
        kind = 0
        lifecycle = Handler(Looper.getMainLooper())
        state = CopyOnWriteArrayList<Any?>()
        lock = Any()
        index = 0
        val filter = IntentFilter()
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        context.registerReceiver(MultiEventReceiver(this, 3), filter)
    }

    constructor(index: Int, producer: Producer?, consumer: Consumer?, context: CoroutineContext?) {
        kind = 2
        lifecycle = consumer
        this.index = index
        state = producer
        lock = context
    }

    fun log(tag: String, log: String) {
        // Nothing is logged unless the request's config enables logging, and only kind 3 instances
        // carry that request and SdkInstance.
        if (((state as InterceptorRequest).config as RequestConfig).logEnabled) {
            Logger.logWithDefaults((lock as SdkInstance).logger, 4, LogMessage(tag, this, log, 0), 2)
        }
    }

    fun logError(tag: String, log: String, throwable: Throwable?) {
        if (((state as InterceptorRequest).config as RequestConfig).logEnabled) {
            (lock as SdkInstance).logger.log(1, throwable, LogMessage(tag, this, log, 1))
        }
    }

    fun currentState(): Int {
        // Reading under the same lock that dispatchState writes under makes the latest dispatched
        // state visible to this thread.
        synchronized(lock!!) {
            return index
        }
    }

    /** Reads [field]; a failure yields null once [index] is positive. */
    fun getLong(field: TimeField?): Long? {
        try {
            return (lifecycle as DateAccessor).getLong(field)
        } catch (e: DateTimeError) {
            // At index 0 or below the error propagates; a positive index turns the failure into
            // null.
            if (index <= 0) {
                throw e
            }
            return null
        }
    }

    /** Hands [request] to the next interceptor, or answers it once all have run. */
    fun proceed(request: InterceptorRequest): DelegateHolder {
        val interceptors = lifecycle as ArrayList<*>
        val size = interceptors.size
        var next = index
        // Once index reaches the list size, every interceptor has run and the request's response
        // is returned, or ErrorResponse(-100, "") when none was set. With two interceptors: index
        // 0 calls the first with a chain at 1, that calls the second with a chain at 2, and the
        // chain at 2 returns the response.
        if (next >= size) {
            val response = request.response as NetworkResponse?
            return DelegateHolder(response ?: ErrorResponse(-100, ""))
        }
        val interceptor = interceptors[next] as Interceptor
        next++
        return interceptor.intercept(InterceptorChain(next, interceptors, request, lock as SdkInstance))
    }

    /**
     * Kind 1 prints a ConfigChangeMeta text with index as the orientation, kind 4 prints its
     * accessor, and every other kind uses the default form.
     */
    override fun toString(): String = when (kind) {
        1 -> Strings.build(
            StringBuilder("ConfigChangeMeta(lastShownCampaign=").append(lifecycle as Campaign?)
                .append(", activityName=").append(state as String?).append(", activityOrientation="),
            index,
            ')'
        )
        4 -> (lifecycle as DateAccessor).toString()
        else -> super.toString()
    }

    companion object {
        @JvmField
        var instance: InterceptorChain? = null

        /** Stores [newState] and notifies live listeners, dropping collected ones. */
        @JvmStatic
        fun dispatchState(chain: InterceptorChain, newState: Int) {
            // The compare and the write share one lock so concurrent dispatches cannot both pass;
            // dispatching an unchanged value returns without notifying, and listeners are called
            // outside the lock.
            synchronized(chain.lock!!) {
                if (chain.index == newState) {
                    return
                }
                chain.index = newState
            }
            // The copy-on-write iterator works on a snapshot, so removing cleared references
            // mid-loop does not disturb the iteration.
            val iterator = (chain.state as CopyOnWriteArrayList<*>).iterator()
            while (iterator.hasNext()) {
                val reference = iterator.next() as WeakReference<*>
                val listener = reference.get() as StateListener?
                if (listener != null) {
                    listener.onStateChanged(newState)
                    continue
                }
                (chain.state as CopyOnWriteArrayList<*>).remove(reference)
            }
        }

        /**
         * Being synchronized, creation happens once even across threads; the context is used only
         * by the first call.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): InterceptorChain {
            if (instance == null) {
                instance = InterceptorChain(context)
            }
            return instance!!
        }
    }
}
