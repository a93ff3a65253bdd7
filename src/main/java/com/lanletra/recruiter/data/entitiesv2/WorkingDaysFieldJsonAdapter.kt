/*
 * Serialises WorkingDaysField as a JSON object with visible and options keys, using a Boolean
 * adapter and a List of String adapter that are both resolved from Moshi once, in the constructor.
 * fromJson collects the values in any key order and checks visible only after the object ends.
 * toJson hands both keys to the writer every time, so a null options is passed as a null value.
 */
package com.lanletra.recruiter.data.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

public class WorkingDaysFieldJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WorkingDaysField>() {
    /**
     * Index 0 is visible and index 1 is options; the when branches in fromJson depend on this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("visible",
        "options")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "visible")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
        "options")

    public override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("WorkingDaysField").append(')') }

    public override fun fromJson(reader: JsonReader): WorkingDaysField {
        var visible: Boolean? = null
        var options: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A null visible fails immediately, unlike a null options.
                0 -> visible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("visible",
                    "visible", reader)
                // options may be null or absent; an empty JSON array gives an empty list, not
                // null.
                1 -> options = nullableListOfStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // visible must have been set by now, otherwise missingProperty throws; options keeps
        // whatever the last options key held, or null.
        return WorkingDaysField(
            visible = visible ?: throw Util.missingProperty("visible", "visible", reader),
            options = options
        )
    }

    public override fun toJson(writer: JsonWriter, value_: WorkingDaysField?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("visible")
        booleanAdapter.toJson(writer, value_.visible)
        writer.name("options")
        // Whether a null list really appears in the output depends on the writer's serializeNulls
        // setting.
        nullableListOfStringAdapter.toJson(writer, value_.options)
        writer.endObject()
    }
}
