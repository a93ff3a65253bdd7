/*
 * Implements several callback and factory interfaces in one class, where the integer kind and an
 * untyped value decide which role an instance plays. Each method casts value to the type its role
 * needs. Calling a method that doesn't match how the instance was built therefore throws
 * ClassCastException. The Retrofit callbacks resume a suspended coroutine continuation. The
 * factory methods build asset loaders or fetchers, and newInstance calls a stored constructor
 * through reflection.
 */
package network

import android.content.res.AssetManager
import android.content.res.Resources
import android.os.Looper
import kotlinx.coroutines.CancellableContinuation as AwaitContinuation
import collect.EmptySet
import com.bumptech.glide.load.data.e_2
import com.bumptech.glide.load.data.j_2
import errorhandling.LoadErrorAction
import errors.InstantiationFailure
import retrofit2.HttpException as HttpFailure
import retrofit2.Call
import retrofit2.Response as Response2
import retrofit2.Callback as ResponseCallback
import instantiation.InstanceProvider
import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.util.HashMap
import loaders.AssetLoader
import loaders.AssetSourceFactory
import loaders.FallbackLoader
import loaders.LoaderFactory
import loaders.LoaderRegistry
import loaders.StyleValue
import loading.LoadAction
import loading.LoadEvent
import loading.LoadListener
import mediasource.LinkedCache
import playback.PlaybackLoader
import widgets.IconButton

internal class CallbackAdapter(
    value: Any?,
    kind: Int,
) : InstanceProvider,
    LoaderFactory,
    AssetSourceFactory,
    LoadListener,
    ResponseCallback<Any?> {

    private val kind: Int
    private var value: Any?

    constructor(whitelistedPackages: EmptySet) : this(whitelistedPackages, kind = 3)

    /**
     * This block runs before any secondary constructor body, so the kind-specific assignments
     * below overwrite the null that was passed through.
     */
    init {
        this.kind = kind
        this.value = value
    }

    /**
     * Kinds 4, 5 and 7 replace the null value with a main-looper IconButton, a HashMap, or a
     * LinkedCache built with 5, 1.0f and false; other kinds keep null.
     */
    constructor(kind: Int) : this(null, kind) {
        when (kind) {
            4 -> value = IconButton.forLooper(Looper.getMainLooper())
            5 -> {
                value = HashMap<Any, Any>()
                HashMap<Any, Any>()
            }
            7 -> value = LinkedCache(5, 1.0f, false)
        }
    }

    /**
     * Kind 6 stores the field and turns off Java access checks on it right away, so later
     * reflective access to non-public members works.
     */
    constructor(field: Field) : this(field, kind = 6) {
        field.setAccessible(true)
    }

    override fun buildFetcher(manager: AssetManager, assetPath: String): e_2 =
        j_2(manager, assetPath, 1)

    override fun onResponse(call: Call<Any?>, response: Response2<Any?>) {
        // Success follows the raw HTTP status range 200 to 299. For example, 204 resumes with the
        // possibly null body, while 404 resumes with an HttpException wrapping the response.
        if (response.raw().isSuccessful) {
            val continuation = value as AwaitContinuation<Any?>
            continuation.resumeWith(Result.success(response.body()))
        } else {
            val continuation = value as AwaitContinuation<Any?>
            continuation.resumeWith(Result.failure(HttpFailure(response)))
        }
    }

    /**
     * Kind 8 expects value to be an AssetManager and passes this adapter as the fetcher factory;
     * any other kind expects Resources.
     */
    override fun build(registry: LoaderRegistry): StyleValue = when (kind) {
        8 -> AssetLoader(0, value as AssetManager, this)
        else -> AssetLoader(value as Resources, FallbackLoader.INSTANCE)
    }

    override fun newInstance(): Any? {
        return try {
            (value as Constructor<*>).newInstance()
        } catch (e: Exception) {
            // Any exception from the constructor call is wrapped, so callers catch a single
            // failure type.
            throw InstantiationFailure(e)
        }
    }

    override fun onLoadError(event: LoadEvent, error: IOException, errorCount: Int): LoadErrorAction {
        val loader = value as PlaybackLoader
        if (!loader.released) {
            val listener = loader.listener
        }
        // The same ERROR_ACTION is returned whatever the errorCount or the loader state.
        return LoadAction.ERROR_ACTION
    }

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        val continuation = value as AwaitContinuation<Any?>
        // Retrofit reports network or processing failures here, and they resume the continuation
        // exceptionally.
        continuation.resumeWith(Result.failure(t))
    }

    override fun onLoadCompleted(event: LoadEvent, elapsedRealtimeMs: Long, loadDurationMs: Long) {
    }

    override fun onLoadCanceled(event: LoadEvent, elapsedRealtimeMs: Long, loadDurationMs: Long, released: Boolean) {
    }

    override fun toString(): String =
        when (kind) {
            // Kind 3 renders a data-class-style description; an empty set leaves nothing between
            // "whitelistedPackages=" and the closing parenthesis.
            3 -> buildString {
                append("(isPackageFilteringEnabled=false, ")
                append("whitelistedPackages=")
                append((value as EmptySet).joinToString())
                append(')')
            }
            else -> super.toString()
        }
}
