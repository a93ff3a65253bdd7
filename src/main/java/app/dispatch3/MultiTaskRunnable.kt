/*
 * Runs one of four jobs chosen by type, casting the untyped owner, subject and extra fields to
 * what that job needs, so callers must pass matching objects or run() throws ClassCastException.
 * Type 0 runs a guarded store action, then uploads when a network is connected or hands off a
 * guarded reschedule, and always runs the callback in extra. Type 1 buffers a log entry under the
 * adapter's lock. Type 2 loads a File as a GIF and any other type loads a Bitmap into an ImageView
 * through Glide, logging failures.
 */
package app.dispatch3

import android.content.Context
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.widget.ImageView
import app.checks.NullChecks
import app.evaluation.EvaluationParams
import app.eventstore.TaskRunner
import app.guarded.GuardedAction
import app.imagecache.CachePolicy
import app.imagefx.SizedTransformation
import app.imageoptions.ImageRequestOptions
import app.imagewrap.WrappedTransformation
import app.inapp.nudges.NativeViewBuilder
import app.logging.LifecycleAdapter
import app.logging.LogConstants
import app.logging.entry.LogEntry
import app.logging.payload.LogPayload
import app.di2.MiscUtils
import app.premium.InAppLogSupplier
import app.sync.GuardFailureException
import app.ui.text.CommonUtilsKt
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.gif.GifDrawable
import java.io.File

class MultiTaskRunnable : Runnable {

    /**
     * Picks the branch in run(): 0 upload, 1 log buffering, 2 GIF from a File, and any other value
     * a Bitmap load.
     */
    val type: Int
    /**
     * Matches type: an EventUploader for 0, a LifecycleAdapter for 1, and a NativeViewBuilder for
     * the image branches.
     */
    val owner: Any?
    val subject: Any?
    val value: Int
    /**
     * Matches type too: a callback Runnable for 0, an optional Throwable for 1, and the target
     * ImageView for the image branches.
     */
    val extra: Any?

    constructor(value: Int, type: Int, owner: Any?, subject: Any?, extra: Any?) {
        this.type = type
        this.owner = owner
        this.subject = subject
        this.value = value
        this.extra = extra
    }

    /**
     * Shortcut for log tasks: type is fixed at 1, value is the log level, subject the message and
     * extra the optional throwable.
     */
    constructor(owner: LifecycleAdapter, value: Int, subject: String, extra: Throwable?) {
        this.type = 1
        this.owner = owner
        this.value = value
        this.subject = subject
        this.extra = extra
    }

    @Suppress("DEPRECATION")
    override fun run() {
        when (this.type) {
            0 -> {
                val input = subject as EvaluationParams
                val attempt = value
                val callback = extra as Runnable
                val uploader = owner as EventUploader
                val guard = uploader.guard
                // If a guarded step throws GuardFailureException, the catch below reschedules with
                // the next attempt number instead.
                try {
                    val action = GuardedAction(uploader.eventStore, 9)
                    (guard as TaskRunner).runGuarded(action)
                    val networkInfo = (uploader.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
                    if (networkInfo != null && networkInfo.isConnected) {
                        uploader.uploadNow(input, attempt)
                    } else {
                        // With no connected network the same attempt number goes to a guarded
                        // RescheduleAction rather than an upload.
                        val runnable = RescheduleAction(uploader, input, attempt)
                        (guard as TaskRunner).runGuarded(runnable)
                    }
                } catch (e: GuardFailureException) {
                    // The retry count rises by one, so attempt 2 is rescheduled as attempt 3.
                    uploader.scheduler.schedule(input, attempt + 1, false)
                } finally {
                    // Runs in finally so the callback fires on every path, including exceptions
                    // this block does not catch.
                    callback.run()
                }
            }
            1 -> {
                val adapter = owner as LifecycleAdapter
                val level = value
                val input = subject as String
                val throwable = extra as Throwable?
                synchronized(adapter.lock) {
                    if (!input.isBlank()) {
                        try {
                            val list = adapter.entries
                            // Levels missing from the mapping are stored with type verbose.
                            var logType = LogConstants.LOG_LEVEL_TO_TYPE_MAPPING[level]
                            if (logType == null) logType = "verbose"
                            val currentDate = CommonUtilsKt.currentDateString()
                            val stackTrace = MiscUtils.stackTraceToString(throwable)
                            list.add(LogEntry(logType, currentDate, LogPayload(1, input, stackTrace)))
                            // flush is called only when count equals 30 right after this
                            // increment.
                            adapter.count++
                            if (adapter.count == 30) adapter.flush()
                        } catch (e: Exception) {
                            // Failures while buffering a log entry are ignored.
                        }
                    }
                }
            }
            2 -> {
                val input = subject as File
                val size = value
                val imageView = extra as ImageView
                val builder = owner as NativeViewBuilder
                try {
                    val c = builder.context
                    // Any throwable from here on, including one from this check, is caught below
                    // and logged at level 1 rather than reaching the caller.
                    NullChecks.checkNotNull(c, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).")
                    val requestManager = Glide.b(c).e.f(c)
                    // GifDrawable as the resource class makes this request decode the File as an
                    // animation, sized by a SizedTransformation built from value.
                    RequestBuilder(requestManager.a, requestManager, GifDrawable::class.java, requestManager.b)
                        .a(RequestManager.C).C(input).u(WrappedTransformation(SizedTransformation(size)), true)
                        .B(imageView)
                } catch (e: Throwable) {
                    builder.sdkInstance.logger.log(1, e, InAppLogSupplier(13))
                }
            }
            else -> {
                // Every type other than 0, 1 and 2 lands here and expects a Bitmap subject.
                val input = subject as Bitmap
                val size = value
                val imageView = extra as ImageView
                val builder = owner as NativeViewBuilder
                try {
                    val c = builder.context
                    NullChecks.checkNotNull(c, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).")
                    val requestManager = Glide.b(c).e.f(c)
                    val request = RequestBuilder(requestManager.a, requestManager, Bitmap::class.java, requestManager.b)
                        .a(RequestManager.B).C(input)
                    // Unlike the GIF branch, this request adds ImageRequestOptions carrying the
                    // preset cache policy.
                    val policy = CachePolicy.PRESET
                    request.a(ImageRequestOptions().cacheStrategy(policy))
                        .u(WrappedTransformation(SizedTransformation(size)), true)
                        .B(imageView)
                } catch (e: Throwable) {
                    builder.sdkInstance.logger.log(1, e, InAppLogSupplier(13))
                }
            }
        }
    }
}
