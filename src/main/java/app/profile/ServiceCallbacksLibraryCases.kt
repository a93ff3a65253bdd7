/*
 * Picks its behaviour from the kind given at construction, for many callback interfaces at once.
 * Each override switches on that kind and forwards to one library entry point, with a fallback
 * branch for any kind it does not list. All the interfaces share the one kind, so an instance only
 * does useful work in the overrides whose branch its kind selects; the others still run their
 * fallback if called. matchesBoxType is the exception, deciding from its arguments alone.
 */
package app.profile

import androidx.media3.extractor.Extractor
import com.facebook.FacebookSdk
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import components.ComponentFactory
import containers.DependencyContainer
import dispatch.Item
import dispatch.ItemVisitor
import dispatch.Visitor
import encoding.MessageEncoder
import envelopes.Envelope
import errors.ErrorHandler
import functions.ByteArrayFunction
import matching.BoxMatcher
import messages.Message
import results.ResultChecker
import settings.FeatureFlags
import streams.StreamMarker
import toggles.BooleanListener
import java.io.IOException

/*
 * Cases of ServiceCallbacks that only library internals reach (the real library does this work);
 * kept aside, out of the build.
 */
class ServiceCallbacksLibraryCases(private val kind: Int) : BooleanListener, StreamMarker, ComponentFactory, BoxMatcher,
    ByteArrayFunction, FacebookSdk.GraphRequestCreator, Continuation<Any?, Any?>,
    ResultChecker, ErrorHandler, Visitor {

    /**
     * Kinds 24 to 27 map to add, remove, update and clear. Any other kind, including kinds meant
     * for the other interfaces, resets the visitor, and flag is never read.
     */
    override fun visit(visitor: ItemVisitor, item: Item, flag: Boolean) {
        when (kind) {
            24 -> visitor.onAdd(item)
            25 -> visitor.onRemove(item)
            26 -> visitor.onUpdate(item)
            27 -> visitor.onClear()
            else -> visitor.onReset()
        }
    }

    /**
     * Kind 9 only casts the parameter to Envelope, so a wrong type throws here. Otherwise the
     * parameter must be a Message, which is encoded into an in-memory buffer. An IOException from
     * the encoder is swallowed, so the returned bytes are whatever was written before the failure.
     */
    override fun apply(param: Any): Any {
        return when (kind) {
            9 -> param as Envelope
            else -> {
                val message = param as Message
                val encoder: MessageEncoder = com.google.firebase.messaging.m_2.a
                val out = java.io.ByteArrayOutputStream()
                try {
                    encoder.encode(message, out)
                } catch (_: IOException) {
                }
                out.toByteArray()
            }
        }
    }

    /**
     * The task is never inspected: kind 20 yields 403 and every other kind yields -1.
     */
    override fun then(task: Task<Any?>): Int = when (kind) {
        20 -> 403
        else -> -1
    }

    /**
     * Kinds 6, 7 and 8 each pick a different transport registrar method; every other kind falls to
     * the dynamic-links registrar.
     */
    override fun getComponents(container: DependencyContainer): Any {
        return when (kind) {
            6 -> com.google.firebase.datatransport.TransportRegistrar.c(container)
            7 -> com.google.firebase.datatransport.TransportRegistrar.b(container)
            8 -> com.google.firebase.datatransport.TransportRegistrar.a(container)
            else -> com.google.firebase.dynamiclinks.internal.FirebaseDynamicLinkRegistrar.a(container)
        }
    }

    // Character codes of COMM and MLLT, or of COM and MLL when majorBrand is 2
    override fun matchesBoxType(majorBrand: Int, minorVersion: Int,
                                compatibleBrand: Int, type: Int, minimalMinorVersion: Int): Boolean {
        // A pattern matches when its three middle codes agree and either the last code matches or
        // majorBrand is 2. For example, (2, 67, 79, 77, 0) returns true, while (1, 67, 79, 77, 0)
        // returns false.
        return when {
            minorVersion == 67 && compatibleBrand == 79 && type == 77 &&
                    (minimalMinorVersion == 77 || majorBrand == 2) -> true
            minorVersion == 77 && compatibleBrand == 76 && type == 76 &&
                    (minimalMinorVersion == 84 || majorBrand == 2) -> true
            else -> false
        }
    }

    /**
     * The extension classes are looked up by name, so a missing class surfaces as
     * ClassNotFoundException at run time. Kind 3 returns null when the FLAC library reports it is
     * unavailable, and otherwise the constructor that takes one int. Every other kind returns the
     * MIDI extractor's no-argument constructor.
     */
    fun loadExtractorConstructor(): java.lang.reflect.Constructor<*>? {
        return when (kind) {
            3 -> {
                val cls = Class.forName("androidx.media3.decoder.flac.FlacLibrary")
                if (cls.getMethod("isAvailable").invoke(null) == true) {
                    val ext = Class.forName("androidx.media3.decoder.flac.FlacExtractor")
                        .asSubclass(Extractor::class.java)
                    ext.getConstructor(Integer.TYPE)
                } else null
            }
            else -> {
                val ext = Class.forName("androidx.media3.decoder.midi.MidiExtractor")
                    .asSubclass(Extractor::class.java)
                ext.getConstructor()
            }
        }
    }

    /**
     * Kind 12 writes the value into the shared feature flag. Kinds 15 to 18, and every other kind,
     * each pass it to a different FacebookSdk setter.
     */
    override fun onBoolean(value: Boolean) {
        when (kind) {
            12 -> if (value) FeatureFlags.enabled.set(true) else FeatureFlags.enabled.set(false)
            15 -> FacebookSdk.b(value)
            16 -> FacebookSdk.f(value)
            17 -> FacebookSdk.g(value)
            18 -> FacebookSdk.c(value)
            else -> FacebookSdk.h(value)
        }
    }

    override fun createPostRequest(token: com.facebook.AccessToken, path: String,
                                   params: org.json.JSONObject, callback: com.facebook.GraphRequest.Callback): com.facebook.GraphRequest {
        return FacebookSdk.e(token, path, params, callback)
    }
}
