/*
 * Bundles many unrelated callbacks behind one class, where the constructor's kind and value choose
 * the role. Each method casts value to the type it needs, so using a method on an instance built
 * for another role throws ClassCastException. The roles include resuming a coroutine from a
 * Retrofit call, turning a Trace into a TraceRecord with nested subtraces, and merging track
 * groups once every child period is prepared. Others page a ViewPager2, zoom through a matrix,
 * write JSON fields, build loaders, deserialize objects and copy an input stream into a file.
 */
package network

import accessibility.AccessibilityCommand
import android.content.Context
import android.util.Log
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.applicant.ui.AdapterSelection
import kotlinx.coroutines.CancellableContinuation as AwaitContinuation
import app.media3.SequenceableLoader
import app.media3.SequenceableLoaderCallback
import app.media3.TrackGroup
import app.media3.TrackGroupArray
import app.tasks.TaskItem
import app.event.DialogBinding
import com.google.firebase.perf.metrics.Trace
import counters.Counter
import encoding.DataEncoder
import encoding.EncodeOptions
import errors.InstantiationFailure
import retrofit2.Call
import retrofit2.Response as Response2
import retrofit2.Callback as ResponseCallback
import instantiation.InstanceProvider
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.ObjectInputStream
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import loaders.CachedLoader
import loaders.ContextLoader
import loaders.LoaderCache
import loaders.LoaderFactory
import loaders.LoaderRegistry
import loaders.StyleValue
import mediasource.CompositePeriod
import org.json.JSONException
import org.json.JSONObject
import perfmetrics.TraceRecord
import pipeline.PipelineStage
import pipeline.StageHandler
import pipeline.StageTask
import storage.FlagState
import transform.Transformer
import zoom.ZoomAttacher

internal class MultiTypeAdapter(value: Any?, kind: Int) :
    InstanceProvider,
    AccessibilityCommand,
    Transformer,
    SequenceableLoaderCallback,
    LoaderFactory,
    DataEncoder,
    ResponseCallback<Any?> {

    private val kind: Int
    private var value: Any?

    constructor(storageEncryptionConfig: FlagState) : this(storageEncryptionConfig, kind = 3)

    init {
        this.kind = kind
        this.value = value
    }

    /**
     * Whatever variant is passed, this creates a kind-1 instance backed by a new empty JSONObject,
     * which putIntValue and putStringValue then fill.
     */
    constructor(variant: Int) : this(JSONObject(), 1)

    /**
     * The Byte parameter only separates this signature from the Int constructor; kind 8 gets a
     * LoaderCache built with 7, and other kinds keep null.
     */
    constructor(kind: Int, unused: Byte) : this(null, kind) {
        if (kind == 8) {
            value = LoaderCache(7)
        }
    }

    /**
     * Wraps the input in a StageTask bound to the handler of the stage's parent.
     */
    override fun apply(input: Any?): Any {
        return StageTask(
            (value as PipelineStage).parent.handler as StageHandler,
            input
        )
    }

    override fun onContinueLoadingRequested(source: SequenceableLoader) {
        val period = value as CompositePeriod
        // The callback receives the composite period itself, not the child source that asked, so
        // it sees one loader.
        period.callback.onContinueLoadingRequested(period)
    }

    /**
     * Targets the item after the clicked pager's current one and calls c(next, true) only when N
     * is true; it always reports the command as handled.
     */
    override fun perform(view: View): Boolean {
        val next = (view as ViewPager2).currentItem + 1
        val pager = (value as DialogBinding).pager as ViewPager2
        if (pager.N) {
            pager.c(next, true)
        }
        return true
    }

    /**
     * Copies the Trace held in value into a TraceRecord in a fixed order: name, start time,
     * duration and counters first. Subtraces follow, built recursively through kind-11 adapters,
     * then the attributes, then the non-null session items.
     */
    fun buildTraceMetric(): TraceRecord {
        val builder = TraceRecord.newBuilder()
        builder.setName((value as Trace).d)
        builder.setStartTime((value as Trace).B.micros)
        val trace = value as Trace
        builder.setDuration(trace.B.getDurationMicros(trace.C))
        // putCounter takes the current count first and the key second.
        for (counter in (value as Trace).e.values as Collection<Counter>) {
            val key = counter.key
            builder.putCounter(counter.counter.get(), key)
        }
        ((value as Trace).v as ArrayList<Trace>).takeIf { it.isNotEmpty() }?.forEach { subtrace ->
            builder.addSubtrace(MultiTypeAdapter(subtrace, 11).buildTraceMetric())
        }
        val attributes = (value as Trace).attributes
        // copyOnWrite has to run before builder.instance is changed directly, so the edit goes to
        // the builder's own mutable copy.
        builder.copyOnWrite()
        TraceRecord.mutableAttributes(builder.instance as TraceRecord).putAll(attributes)
        val sessionOwner = value as Trace
        // Non-null sessions are copied while holding the session list's lock.
        val list = synchronized(sessionOwner.i) {
            val list1 = ArrayList<TaskItem>()
            for (item in sessionOwner.i as List<TaskItem?>) {
                if (item != null) {
                    list1.add(item)
                }
            }
            Collections.unmodifiableList(list1)
        }
        // When toRecords returns null, the record is built without sessions.
        val records = TaskItem.toRecords(list)
        if (records != null) {
            val sessionList = Arrays.asList(*records)
            builder.copyOnWrite()
            TraceRecord.addAllSessions(builder.instance as TraceRecord, sessionList)
        }
        return builder.build() as TraceRecord
    }

    /**
     * Each call counts down one pending child, and only the call that brings pendingCount to zero
     * merges the children's track groups and reports the period as prepared. For example, starting
     * from 3, the first two calls return early and the third proceeds.
     */
    fun finishPendingUpdate() {
        val period = value as CompositePeriod
        period.pendingCount--
        if (period.pendingCount > 0) return

        // The first pass sizes the array; for example, children with 2 and 3 groups give 5 slots.
        var i = 0
        period.periods.forEach {
            it.assertPrepared()
            i += it.trackGroups.length
        }

        val trackGroup = arrayOfNulls<TrackGroup>(size = i)
        var i2 = 0

        // The second pass copies the groups in child order, so i2 ends equal to the total counted
        // above.
        period.periods.forEach { child ->
            child.assertPrepared()
            for (j in 0 until child.trackGroups.length) {
                child.assertPrepared()
                trackGroup[i2] = child.trackGroups.get(j)
                i2++
            }
        }

        period.trackGroups = TrackGroupArray(trackGroup)
        period.callback.onPrepared(period)
    }

    fun applyZoom(scale: Float, pivotX: Float, pivotY: Float) {
        val attacher = value as ZoomAttacher
        // Scaling applies while the current scale is below the maximum, or whenever zooming out.
        // For example, at 2.0 of max 3.0 a 1.5 factor applies, but at 3.0 only factors below 1
        // apply.
        if ((attacher.currentScale() < attacher.maxScale) || (scale < 1.0f)) {
            attacher.matrix.postScale(
                scale,
                scale,
                pivotX,
                pivotY
            )
            attacher.refreshMatrix()
        }
    }

    /**
     * Unlike CallbackAdapter, this resumes with the whole Response rather than its body, so HTTP
     * error statuses also arrive as success.
     */
    override fun onResponse(call: Call<Any?>, response: Response2<Any?>) {
        val continuation = value as AwaitContinuation<Any?>
        continuation.resumeWith(Result.success(response))
    }

    /**
     * value must be the JSONObject from the Int constructor; a put replaces any existing entry
     * under the same key.
     */
    @Throws(JSONException::class)
    fun putIntValue(number: Int, key: String) {
        (value as JSONObject).put(key, number)
    }

    /**
     * The parameter shadows the property, so this.value is needed to reach the JSONObject.
     */
    @Throws(JSONException::class)
    fun putStringValue(key: String, value: String) {
        (this.value as JSONObject).put(key, value)
    }

    /**
     * Kind 8 serves from the LoaderCache made by the Byte constructor; other kinds expect value to
     * be a Context.
     */
    override fun build(registry: LoaderRegistry): StyleValue = when (kind) {
        8 -> CachedLoader(value as LoaderCache, 1)
        else -> ContextLoader(value as Context, 2)
    }

    /**
     * Reads the next object from the stream in value. A missing class becomes an Error rather than
     * InstantiationFailure, so handlers that catch Exception will not stop it.
     */
    override fun newInstance(): Any? {
        return try {
            (value as ObjectInputStream).readObject()
        } catch (e: ClassNotFoundException) {
            throw Error("ClassNotFoundException: ${e.message}")
        } catch (e: Exception) {
            throw InstantiationFailure(e)
        }
    }

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        val continuation = value as AwaitContinuation<Any?>
        continuation.resumeWith(Result.failure(t))
    }

    override fun toString(): String =
        when (kind) {
            3 -> "(storageEncryptionConfig=${value as FlagState})"
            else -> super.toString()
        }

    /**
     * Copies the stream into the file through a 65536-byte buffer borrowed from the pool. It
     * returns false on any IOException instead of throwing.
     */
    override fun encode(data: Any?, file: File, options: EncodeOptions): Boolean {
        val stream = data as InputStream
        val pool: AdapterSelection = value as AdapterSelection
        val bs = pool.acquire(
            ByteArray::class.java,
            65536
        ) as ByteArray

        var fos: FileOutputStream? = null
        var success = false
        try {
            fos = FileOutputStream(file)
            while (true) {
                val read = stream.read(bs)
                // A read of -1 marks the end of the stream; a read of 0 bytes writes nothing and
                // the loop continues.
                if (read == -1) {
                    break
                }
                fos.write(bs, 0, read)
            }
            // Closing inside the try makes a failed close count as a failed encode; the second
            // close in finally has no effect on an already closed stream.
            fos.close()
            success = true
        } catch (e: IOException) {
            // Logs only when level 3, Log.DEBUG, is enabled for the tag.
            if (Log.isLoggable(
                    "StreamEncoder",
                    3
                )
            ) {
                Log.d(
                    "StreamEncoder",
                    "Failed to encode data onto the OutputStream",
                    e
                )
            }
        } finally {
            if (fos != null) {
                try {
                    fos.close()
                } catch (e: IOException) {
                    // Do nothing.
                }
            }
            // The buffer goes back to the pool on every path, success or failure.
            pool.release(bs)
        }

        return success
    }
}
