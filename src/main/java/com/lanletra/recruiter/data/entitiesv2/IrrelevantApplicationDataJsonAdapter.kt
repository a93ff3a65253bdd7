/*
 * Converts IrrelevantApplicationData to and from a JSON object with the keys applies_calls,
 * contacted and recommended. Each key holds a list of IrrelevantData, and all three use one shared
 * list adapter taken from the Moshi instance at construction. fromJson accepts the keys in any
 * order and records which ones were present in a bitmask. That mask decides whether the object is
 * built with its constructor directly or through a reflectively found constructor that fills the
 * absent properties with their declared defaults. toJson always writes all three keys in a fixed
 * order.
 */
package com.lanletra.recruiter.data.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class IrrelevantApplicationDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IrrelevantApplicationData>() {
    public override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("IrrelevantApplicationData").append(')') }

    /**
     * selectName returns the position of a name in this list, so the branches 0, 1 and 2 in
     * fromJson depend on this order; any other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("applies_calls",
            "contacted", "recommended")

    private val nullableListOfIrrelevantDataAdapter:
            JsonAdapter<List<IrrelevantData>?> = moshi.adapter(Types.newParameterizedType(List::class.java, IrrelevantData::class.java),
            emptySet(), "appliesCall")

    @Volatile
    private var constructorRef: Constructor<IrrelevantApplicationData>? = null

    public override fun fromJson(reader: JsonReader): IrrelevantApplicationData {
        var appliesCall: List<IrrelevantData>? = null
        var contacted: List<IrrelevantData>? = null
        var recommended: List<IrrelevantData>? = null
        // Starts with every bit set, and each key read clears its own bit: bit 0 for
        // applies_calls, bit 1 for contacted and bit 2 for recommended. A key present with a JSON
        // null still clears its bit, so the null overrides the default.
        var _mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    appliesCall = nullableListOfIrrelevantDataAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    contacted = nullableListOfIrrelevantDataAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    recommended = nullableListOfIrrelevantDataAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three bits are clear, giving 0xfffffff8, only when every key was read. With only
        // contacted present, for example, the mask is 0xfffffffd. The still-set bits 0 and 2 then
        // make the defaults constructor use the declared defaults for appliesCall and recommended.
        return if (_mask0 == 0xfffffff8.toInt()) {
            IrrelevantApplicationData(
                appliesCall = appliesCall,
                contacted = contacted,
                recommended = recommended,
            )
        } else {
            val localConstructor = constructorRef ?:
                    IrrelevantApplicationData::class.java.getDeclaredConstructor(List::class.java,
                    List::class.java, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            localConstructor.newInstance(
                appliesCall,
                contacted,
                recommended,
                _mask0,
                null,
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value: IrrelevantApplicationData?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("applies_calls")
        nullableListOfIrrelevantDataAdapter.toJson(writer, value.appliesCall)
        writer.name("contacted")
        nullableListOfIrrelevantDataAdapter.toJson(writer, value.contacted)
        writer.name("recommended")
        nullableListOfIrrelevantDataAdapter.toJson(writer, value.recommended)
        writer.endObject()
    }
}
