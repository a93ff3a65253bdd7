/*
 * Converts between a JSON object and a CloseJobResponse for Moshi. fromJson reads six keys in any
 * order through a name table, skips unknown keys, and clears one mask bit per key it reads. A
 * fully cleared low six bits leads to a direct constructor call; any other mask goes to the
 * reflectively found defaults constructor, whose lookup is cached. toJson writes the same six
 * names in table order.
 */
package com.lanletra.recruiter.data.network

import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@OptIn(
    ExperimentalStdlibApi::class,
    ExperimentalStdlibApi::class,
    ExperimentalStdlibApi::class,
    ExperimentalStdlibApi::class,
    ExperimentalStdlibApi::class,
    ExperimentalStdlibApi::class,
)
public class CloseJobResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CloseJobResponse>() {
    /**
     * Positions 0 to 5 line up with the when branches below; h3_text comes first here, unlike the
     * h1, h2, h3 order a reader might expect.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("h3_text", "img_type",
        "h1_text", "h2_text", "show_refer_button", "show_need_help")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "h3Text")

    /**
     * Uses the boxed Boolean type so a flag can stay null when the key is absent or its value is
     * JSON null.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "showReferButton")

    /**
     * Filled on the first reflective call and reused after that; volatile so other threads see it
     * once written.
     */
    @Volatile
    private var constructorRef: Constructor<CloseJobResponse>? = null

    public override fun fromJson(reader: JsonReader): CloseJobResponse {
        var h3Text: String? = null
        var imgType: String? = null
        var h1Text: String? = null
        var h2Text: String? = null
        var showReferButton: Boolean? = null
        var showNeedHelp: Boolean? = null
        // Bit i stays set until key i is read. Reading it clears the bit even when the value read
        // is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    h3Text = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    imgType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    h1Text = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    h2Text = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    showReferButton = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    showNeedHelp = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Six properties occupy bits 0 to 5, so all keys present leaves 0xffffffc0. If only
        // h1_text and show_need_help arrive, bits 2 and 5 are cleared, giving 0xffffffdb, and the
        // reflective branch runs.
        if (mask0 == 0xffffffc0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return CloseJobResponse(
                h3Text = h3Text,
                imgType = imgType,
                h1Text = h1Text,
                h2Text = h2Text,
                showReferButton = showReferButton,
                showNeedHelp = showNeedHelp
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor (includes DefaultConstructorMarker)
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: CloseJobResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
                    // Two threads can both reach this assignment; either stored constructor
                    // behaves the same.
                    this.constructorRef = it
                }
            // Arguments follow the declared property order, then the mask and a null marker. A set
            // mask bit makes the constructor use that property's null default instead of the
            // passed value.
            return localConstructor.newInstance(h3Text,
                    imgType,
                    h1Text,
                    h2Text,
                    showReferButton,
                    showNeedHelp,
                    mask0,
                    null)
        }
    }

    public override fun toJson(writer: JsonWriter, value: CloseJobResponse?) {
        // A null object throws rather than producing JSON null; wrapping with nullSafe handles
        // that case.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null fields still get their name written, so the writer's serializeNulls setting decides
        // whether they appear.
        writer.name("h3_text")
        stringAdapter.toJson(writer, value.h3Text)
        writer.name("img_type")
        stringAdapter.toJson(writer, value.imgType)
        writer.name("h1_text")
        stringAdapter.toJson(writer, value.h1Text)
        writer.name("h2_text")
        stringAdapter.toJson(writer, value.h2Text)
        writer.name("show_refer_button")
        booleanAdapter.toJson(writer, value.showReferButton)
        writer.name("show_need_help")
        booleanAdapter.toJson(writer, value.showNeedHelp)
        writer.endObject()
    }

    public override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("CloseJobResponse").append(')')
        }
}
