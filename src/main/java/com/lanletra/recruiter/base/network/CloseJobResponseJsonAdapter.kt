/*
 * Converts CloseJobResponse to and from JSON through Moshi. fromJson reads the object once,
 * matches each key against options, reads its value with the shared string or boolean adapter, and
 * records in a bitmask which keys appeared. When all six keys were present, the primary
 * constructor builds the result. Otherwise a synthetic constructor, looked up once and then
 * cached, receives the mask so that absent properties take their declared defaults. toJson writes
 * all six keys in a fixed order.
 */
package com.lanletra.recruiter.base.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CloseJobResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CloseJobResponse>() {
    /**
     * The index in this list is what selectName returns, so its order must match the when branches
     * and the bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("h3_text", "img_type",
        "h1_text", "h2_text", "show_refer_button", "show_need_help")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "h3Text")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "showReferButton")

    /**
     * Looked up on first use and then cached; two callers running at once may both do the lookup
     * before either write is seen.
     */
    @Volatile
    private var constructorRef: Constructor<CloseJobResponse>? = null

    override fun fromJson(reader: JsonReader): CloseJobResponse {
        var h3Text: String? = null
        var imgType: String? = null
        var h1Text: String? = null
        var h2Text: String? = null
        var showReferButton: Boolean? = null
        var showNeedHelp: Boolean? = null
        // Each property read from JSON clears its bit; set bits select constructor defaults
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys not in options give -1 and are skipped together with their value, so extra
            // fields in the reply are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // The bit is cleared whatever the value is, so a key sent with JSON null still
                // counts as present.
                0 -> {
                    h3Text = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    imgType = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    h1Text = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    h2Text = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    showReferButton = booleanAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    showNeedHelp = booleanAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
            }
        }
        reader.endObject()
        // -64 is -1 with the low six bits cleared, which means every key was seen; a body with
        // only h1_text leaves mask at -5 and takes the reflective path below.
        if (mask == -64) {
            return CloseJobResponse(
                h3Text = h3Text,
                imgType = imgType,
                h1Text = h1Text,
                h2Text = h2Text,
                showReferButton = showReferButton,
                showNeedHelp = showNeedHelp
            )
        } else {
            var localConstructor: Constructor<CloseJobResponse>? = this.constructorRef
            if (localConstructor == null) {
                // The parameter list mirrors the synthetic defaults constructor: the six property
                // types, the Int mask and the marker. It must change whenever the data class's
                // properties change.
                localConstructor = CloseJobResponse::class.java.getDeclaredConstructor(
                    *arrayOf(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                )
                this.constructorRef = localConstructor
            }
            // Set bits in mask make the constructor use the declared defaults for those positions,
            // and the trailing null fills the marker slot.
            return localConstructor!!.newInstance(h3Text, imgType, h1Text, h2Text, showReferButton, showNeedHelp, mask, null)
        }
    }

    /**
     * Writes every key even when its property is null, handing that null to the inner adapter.
     */
    override fun toJson(writer: JsonWriter, value_: CloseJobResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("h3_text")
            stringAdapter.toJson(writer, value_.h3Text)
            writer.name("img_type")
            stringAdapter.toJson(writer, value_.imgType)
            writer.name("h1_text")
            stringAdapter.toJson(writer, value_.h1Text)
            writer.name("h2_text")
            stringAdapter.toJson(writer, value_.h2Text)
            writer.name("show_refer_button")
            booleanAdapter.toJson(writer, value_.showReferButton)
            writer.name("show_need_help")
            booleanAdapter.toJson(writer, value_.showNeedHelp)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "CloseJobResponse" + ')'
    }
}
