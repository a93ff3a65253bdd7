/*
 * Reads and writes ApplicationData as a JSON object of three keys, each decoded by one shared list
 * adapter that hands elements to the adapter Moshi supplies for ApplicantData. fromJson tracks
 * which keys appeared in a three-bit mask and uses it to pick between the plain constructor and
 * the cached default-argument one. toJson writes the three lists in a fixed order.
 */
package com.lanletra.recruiter.data.entitiesv2

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@JvmSuppressWildcards
class ApplicationDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApplicationData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("applies_calls", "contacted", "recommended")
    /**
     * One adapter serves all three keys because they share the type List<ApplicantData>.
     */
    private val listOfApplicantDataAdapter: JsonAdapter<List<ApplicantData>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ApplicantData::class.java), emptySet(), "appliesCall")
    @Volatile
    private var constructorRef: Constructor<ApplicationData>? = null

    public override fun toString(): String = "GeneratedJsonAdapter(ApplicationData)"

    public override fun fromJson(
        reader: JsonReader
    ): ApplicationData {
        var appliesCall: List<ApplicantData>? = null
        var contacted: List<ApplicantData>? = null
        var recommended: List<ApplicantData>? = null
        // Bits 0 to 2 start set and are cleared as applies_calls, contacted and recommended are
        // read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    appliesCall = listOfApplicantDataAdapter.fromJson(reader)
                    mask0 = (mask0) and (1.inv())
                }

                1 -> {
                    contacted = listOfApplicantDataAdapter.fromJson(reader)
                    mask0 = (mask0) and (2.inv())
                }

                2 -> {
                    recommended = listOfApplicantDataAdapter.fromJson(reader)
                    mask0 = (mask0) and (4.inv())
                }

                -1 -> {
                    // Unknown keys are skipped together with their whole value, nested objects
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means all three keys were seen. With only contacted present, mask0 is
        // 0xfffffffd, so the reflective path fills appliesCall and recommended with their null
        // defaults.
        val localInstance = if (mask0 == 0xfffffff8.toInt()) {
            ApplicationData(
                appliesCall = appliesCall,
                contacted = contacted,
                recommended = recommended
            )
        } else {
            // Found once and stored in constructorRef; the int argument carries mask0, so its set
            // bits select the null defaults.
            val localConstructor: Constructor<ApplicationData> = this.constructorRef ?: ApplicationData::class.java.getDeclaredConstructor(List::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(appliesCall, contacted, recommended, mask0, null)
        }
        return localInstance
    }

    public override fun toJson(writer: JsonWriter, value: ApplicationData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("applies_calls")
        listOfApplicantDataAdapter.toJson(writer, value.appliesCall)
        writer.name("contacted")
        listOfApplicantDataAdapter.toJson(writer, value.contacted)
        writer.name("recommended")
        listOfApplicantDataAdapter.toJson(writer, value.recommended)
        writer.endObject()
    }
}
