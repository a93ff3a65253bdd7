/*
 * Converts AdditionalFeeApplicableField to and from a JSON object with Moshi. fromJson reads the
 * object once, putting each known key into a nullable local. It then builds the result through the
 * primary constructor when label was present. Otherwise it uses the defaults-aware constructor,
 * found by reflection and cached in constructorRef. toJson writes both keys in a fixed order.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import util.PreferenceUtils

class AdditionalFeeApplicableFieldJsonAdapter(moshi: Moshi) : JsonAdapter<AdditionalFeeApplicableField>() {
    /**
     * Key positions here (visible 0, label 1) are the values selectName returns, and they must
     * match the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("visible", "label")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet<Annotation>(), "visible")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet<Annotation>(), "label")

    /**
     * Looked up on the first read that needs defaults and reused after that; concurrent first
     * reads may each store an equal constructor.
     */
    @Volatile
    private var constructorRef: Constructor<AdditionalFeeApplicableField>? = null

    override fun toString(): String = PreferenceUtils.buildString(50, "GeneratedJsonAdapter(AdditionalFeeApplicableField)")

    override fun fromJson(reader: JsonReader): AdditionalFeeApplicableField {
        reader.beginObject()
        var visible: Boolean? = null
        var label: String? = null
        // Bit 1 stays set while label is unread, asking the defaults constructor to substitute the
        // label's default; reading label gives -1 and 2.inv() = -3.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    visible = booleanAdapter.fromJson(reader)
                    // An explicit null for visible fails at once, while an absent key fails only
                    // after endObject.
                    if (visible == null) throw Util.unexpectedNull("visible", "visible", reader)
                    continue
                }
                1 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                    continue
                }
            }
        }

        reader.endObject()
        // Every defaulted property was read: the primary constructor can be used directly.
        if (mask0 == -3) {
            if (visible == null) throw Util.missingProperty("visible", "visible", reader)
            return AdditionalFeeApplicableField(visible, label)
        }

        var localConstructor = constructorRef
        if (localConstructor == null) {
            localConstructor = AdditionalFeeApplicableField::class.java.getDeclaredConstructor(
                Boolean::class.java,
                String::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = localConstructor
        }

        if (visible == null) throw Util.missingProperty("visible", "visible", reader)
        // For {"visible":true} this call gets label null and mask -1, so label takes its declared
        // default.
        return localConstructor.newInstance(visible, label, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: AdditionalFeeApplicableField?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("visible")
        booleanAdapter.toJson(writer, value_.visible)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.endObject()
    }
}
