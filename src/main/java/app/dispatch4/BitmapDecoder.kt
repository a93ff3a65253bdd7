/*
 * Holds several unrelated callback roles in one class, with the constructor's kind choosing which
 * branch apply takes. fromBundle rebuilds an ImagePayload from four bundle keys, and the
 * companion's decodeBitmap turns decode failures into a DecodeException. Most of the other
 * interface methods only force a cast or do nothing, so they serve to satisfy listener or release
 * contracts rather than to carry behaviour.
 */
package app.dispatch4

import android.graphics.Bitmap
import android.os.Bundle
import chain.Event
import com.bumptech.glide.d_2
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import constraints.ConstrainLinks
import core.Component
import decoder.DecodeException
import functions.Action
import host.HostComponent
import java.io.IOException
import listing.Lists
import listing.Mapping
import model.Entry
import model.EntryMapper
import model.ValueHolder
import parser.ContentLambda
import payload.ImagePayload
import resources.Releasable
import state.BundleCreator
import state.BundleValue

/** Shared callback implementation; [kind] selects the variant used by [apply]. */
class BitmapDecoder(@JvmField val kind: Int) :
    Event,
    BundleCreator,
    OnSuccessListener<Any?>,
    OnFailureListener,
    ConstrainLinks,
    Action,
    Releasable {

    /**
     * The component argument is ignored; kind is fixed at 22, which makes apply take its else
     * branch.
     */
    constructor(component: HostComponent?) : this(22)

    override fun accept(o: Any?) {
        // Only requires the held value to be non-null.
        (o as ValueHolder).value.javaClass
    }

    /**
     * Kind 27 returns the simple class name of the component's target. Every other kind, including
     * 22, treats the input as an Entry, maps its section's items through EntryMapper(0) and
     * returns a copied list.
     */
    override fun apply(o: Any?): Any? = when (kind) {
        27 -> (o as Component).getTarget().javaClass.simpleName
        else -> Lists.copyOf(Mapping.map((o as Entry).getSection().items, EntryMapper(0)))
    }

    override fun fromBundle(bundle: Bundle): BundleValue {
        // Any missing int key reads back as -1, so -1 marks an absent format, width or height;
        // data is null when its key is missing.
        val format = bundle.getInt(ImagePayload.KEY_FORMAT, -1)
        val width = bundle.getInt(ImagePayload.KEY_WIDTH, -1)
        val height = bundle.getInt(ImagePayload.KEY_HEIGHT, -1)
        val data = bundle.getByteArray(ImagePayload.KEY_DATA)
        return ImagePayload(format, data, width, height)
    }

    override fun invoke(o: Any?) {
        // Every variant only requires a non-null listener.
        (o as Listener).javaClass
    }

    /**
     * Both task outcomes are discarded here, and no state changes.
     */
    override fun onFailure(it: Exception) {}

    override fun onSuccess(o: Any?) {}

    override fun release() {}

    companion object {
        /** Decodes the first [length] bytes of [bytes], wrapping failures in [DecodeException]. */
        @JvmStatic
        @Throws(DecodeException::class)
        fun decodeBitmap(bytes: ByteArray, length: Int): Bitmap {
            return try {
                // Only ContentLambda and IOException are converted, the first with both sizes in
                // the message; any other exception propagates unchanged.
                d_2.z(bytes, length)
            } catch (e: ContentLambda) {
                throw DecodeException(
                    "Could not decode image data with BitmapFactory. " +
                            "(data.length = ${bytes.size}, input length = $length)",
                    e
                )
            } catch (e: IOException) {
                throw DecodeException(e)
            }
        }
    }
}
