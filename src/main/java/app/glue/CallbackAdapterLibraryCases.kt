/*
 * One adapter class implements several single-method callback interfaces. Each method casts target
 * to a different type, so a method works only on an adapter built around the matching target.
 * accept forwards an item to a receiver, apply pairs a value with a component's registry, and
 * score rates a codec against a stream format. timeToSample turns microseconds into a sample
 * index, send posts a gzipped JSON batch over HTTP, dispose removes an observer from the shared
 * snapshot list, and scale multiplies by a node's factor. kind is consulted only by
 * onActivityResult here, and by onComplete in the second class.
 */
package app.glue

import android.app.AlertDialog
import android.util.Log
import android.widget.Toast
import app.auth2.SignInDialogFragment
import app.backend.TransportBackend
import app.codec.Codec
import app.codec.CodecScorer
import app.codec.CodecTypes
import app.consumers.ItemConsumer
import app.dashboard3.SplashResultHandler as ActivityCallback
import app.delivery.SendResult
import dialog.CancelClickListener as DialogClickListener
import app.encoding.EncodeException
import app.hooks.ObserverHook
import app.json.JsonEncoderConfig
import app.json.JsonWriterContext
import logging.LogHelper as Logger
import app.logs.BatchPayload
import app.logs.ResponseReader
import app.mapping.ValueMapper
import app.media.StreamFormat
import app.nodes.ScaledNode
import app.notifications.NotificationHelper
import app.observers.ObserverAdapter
import app.playback.PlaybackUtil
import app.playback.SampleTimeConverter
import app.user.prefs.AppPrefs
import app.records.Item
import app.requests.RequestParams
import app.results.ResultCallback
import app.runtime.ValueHolder
import app.session.BaseActivity
import app.session.PermissionDialogClickListener
import app.snapshots.SnapshotState
import app.store.Component
import app.store.ComponentHolder
import app.store.ItemReceiver
import app.store.Registry
import app.store.RegistryEntry
import app.stream.StreamInfo
import com.appsflyer.AppsFlyerLib
import com.bumptech.glide.e_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.lanletra.recruiter.R
import com.lanletra.recruiter.ui.DashboardActivity
import com.lanletra.recruiter.ui.SplashActivity
import com.moengage.firebase.MoEFireBaseHelper

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

import kotlin.jvm.internal.Lambda
import kotlin.text.C_2

/**
 * Cases of CallbackAdapter that only library internals reach (the real library does this work);
 * kept aside, out of the build. They come from Firebase components and datatransport's CCT
 * backend, media3's codec scoring and sample-time mapping, and Compose's snapshot apply-observer
 * handle and node scaling.
 */
class CallbackAdapterLibraryCases(@JvmField val target: Any?, @JvmField val kind: Int) :
    ItemConsumer,
    CodecScorer,
    ObserverHook,
    ValueMapper,
    SampleTimeConverter {

    override fun accept(o: Any?) {
        val item = o as Item
        (target as ItemReceiver).receive(item)
    }

    override fun apply(o: Any?): Any? {
        // There are two nested casts: the holder's component must be a Component and its registry
        // a Registry, or ClassCastException is thrown.
        val registry = ((target as ComponentHolder).component as Component).registry as Registry
        return RegistryEntry(registry, o)
    }

    /**
     * Returns 1 only when the codec's type equals the format's type or its alternative type, and
     * the codec also reports support for the format; every other case scores 0.
     */
    override fun score(o: Any?): Int {
        val codec = o as Codec
        val format = target as StreamFormat
        val formatType = format.typeName
        val codecType = codec.typeName
        if ((codecType == formatType || codecType == CodecTypes.alternativeType(format)) &&
            codec.supports(format, false)
        ) {
            return 1
        }
        return 0
    }

    override fun timeToSample(timeUs: Long): Long {
        val info = target as StreamInfo
        // The multiplication comes before the division, so the fraction is not lost early. For
        // example, 1,500,000 µs at 44,100 Hz gives 1,500,000 × 44,100 / 1,000,000 = 66,150. The
        // result is then clamped into 0..totalSamples-1.
        return PlaybackUtil.clamp(timeUs * info.sampleRate / 1000000L, 0L, info.totalSamples - 1L)
    }

    @Throws(IOException::class)
    fun send(request: RequestParams): SendResult {
        val backend = target as TransportBackend
        val tag = e_2.A("CctTransportBackend")
        // Priority 4 is Log.INFO, which matches the Log.i calls this flag guards.
        val loggable = Log.isLoggable(tag, 4)
        val url = request.url as URL
        if (loggable) {
            Log.i(tag, String.format("Making request to: %s", url))
        }
        val connection = url.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30 s, while the read timeout comes from the backend.
        connection.connectTimeout = 30000
        connection.readTimeout = backend.readTimeout
        connection.doOutput = true
        // Redirects are not followed automatically, so a 301, 302 or 307 reaches the code below
        // and its Location is handed back to the caller.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
        // The body is written through a GZIPOutputStream below, so this header describes what is
        // actually sent.
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        // The API key header is added only when the request carries a key.
        val apiKey = request.apiKey as String?
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        try {
            // The writer is flushed inside the gzip block so buffered JSON reaches the gzip stream
            // before use closes it and writes its trailer.
            connection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { stream ->
                    val encoders = backend.encoders
                    val payload = request.payload as BatchPayload
                    val writer = BufferedWriter(OutputStreamWriter(stream))
                    val config = encoders.config as JsonEncoderConfig
                    val encoderContext = JsonWriterContext(
                        writer,
                        config.objectEncoders,
                        config.valueEncoders,
                        config.defaultEncoder,
                        config.ignoreNulls
                    )
                    encoderContext.add(payload)
                    encoderContext.finish()
                    encoderContext.writer.flush()
                }
            }
        } catch (e: ConnectException) {
            // A connection failure is reported as status 500, and an encoding or other I/O failure
            // as 400, each with no redirect URL and a zero wait. ConnectException and
            // UnknownHostException are subclasses of IOException, so they must be caught before
            // it.
            e_2.s(e, "CctTransportBackend", "Couldn't open connection, returning with 500")
            return SendResult(500, null, 0L)
        } catch (e: UnknownHostException) {
            e_2.s(e, "CctTransportBackend", "Couldn't open connection, returning with 500")
            return SendResult(500, null, 0L)
        } catch (e: EncodeException) {
            e_2.s(e, "CctTransportBackend", "Couldn't encode request, returning with 400")
            return SendResult(400, null, 0L)
        } catch (e: IOException) {
            e_2.s(e, "CctTransportBackend", "Couldn't encode request, returning with 400")
            return SendResult(400, null, 0L)
        }
        // Reading the response code waits for the server's reply. An IOException thrown here is
        // not caught and leaves the method, as its @Throws declares.
        val responseCode = connection.responseCode
        val statusTag = e_2.A("CctTransportBackend")
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }
        e_2.r(connection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s")
        e_2.r(connection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s")
        // Any status other than the three redirects and 200 is returned as it is, without reading
        // a body.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return SendResult(responseCode, null, 0L)
            }
            val inputStream = connection.inputStream
            // The body is unzipped only when the response's Content-Encoding is gzip. Both streams
            // are closed by use, and the result carries the wait time parsed from the body.
            return inputStream.use { input ->
                val stream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                    GZIPInputStream(input)
                } else {
                    input
                }
                stream.use { body ->
                    val waitMillis = ResponseReader.read(BufferedReader(InputStreamReader(body))).waitMillis
                    SendResult(responseCode, null, waitMillis)
                }
            }
        }
        // Redirect: hand the new location back to the caller.
        val headerField = connection.getHeaderField("Location")
        return SendResult(responseCode, URL(headerField), 0L)
    }

    fun dispose() {
        val observer = target as Lambda<*>
        synchronized(SnapshotState.lock) {
            // minus builds a new list without the first occurrence of the observer. The read and
            // the assignment both happen under SnapshotState.lock, so a concurrent change between
            // them is not lost.
            SnapshotState.applyObservers = (SnapshotState.applyObservers as List<*>).minus(observer)
        }
    }

    fun scale(value: Float): Float {
        return (target as ScaledNode).scaler.factor() * value
    }

    /**
     * A two-argument function becomes the target with kind 14, which none of this class's methods
     * test for.
     */
    constructor(function: Function2<*, *, *>) : this(function as Lambda<*>, 14)

    // activity-compose's rememberLauncherForActivityResult callback: hands the result to the
    // current onResult held in its State.
    @Suppress("UNCHECKED_CAST")
    fun onActivityResult(o: Any?) {
        // Only kind 0 acts. It reads the holder's current value at each call, so a later change to
        // the held function takes effect without rebuilding the adapter.
        when (kind) {
            0 -> {
                ((target as ValueHolder<*>).value as Function1<Any?, Any?>).invoke(o)
            }
        }
    }
}

/**
 * The case of CallbackAdapter that nothing builds (the sign-in sheet listens with its own lambda,
 * no adapter of kind 4 is made); kept aside, out of the build.
 */
class CallbackAdapterUnbuiltCases(@JvmField val target: Any?, @JvmField val kind: Int) {

    /**
     * Used only with kind 4. On success it reads the current user from the fragment's auth and
     * passes it on; on failure it logs the task's exception and passes null. Either way the
     * listener gets exactly one updateUI call.
     */
    fun onComplete(task: Task<Any?>) {
        when (kind) {
            4 -> {
                val successful = task.isSuccessful
                val fragment = target as SignInDialogFragment
                if (successful) {
                    Log.d(SignInDialogFragment.TAG, "signInWithCredential:success")
                    val user = fragment.auth.f
                    fragment.signInListener().updateUI(user)
                } else {
                    Log.w(SignInDialogFragment.TAG, "signInWithCredential:failure", task.exception)
                    fragment.signInListener().updateUI(null)
                }
            }
        }
    }
}
