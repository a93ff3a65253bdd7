/*
 * Maps CityField to and from a JSON object with keys visible and options, using a boolean adapter
 * and a List<LocationCity> adapter obtained from Moshi in init. fromJson consumes the object key
 * by key, ignores names outside the options table, and records in mask whether options appeared.
 * If options is present, the plain constructor is used. If it is absent, the reflective defaults
 * constructor is used, cached in constructorRef after its first lookup. visible is required on
 * both paths.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.lanletra.recruiter.base.entities.LocationCity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class CityFieldJsonAdapter(moshi: Moshi) : JsonAdapter<CityField>() {
    private val booleanAdapter: JsonAdapter<Boolean>
    @Volatile
    private var constructorRef: Constructor<CityField>? = null
    private val nullableListOfLocationCityAdapter: JsonAdapter<List<LocationCity>?>
    /**
     * selectName returns the position in this list, 0 for visible and 1 for options, and -1 for
     * any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf<String>("visible", "options"))

    override fun toString(): String {
        return "GeneratedJsonAdapter(CityField)"
    }

    init {
        val emptySet = kotlin.collections.emptySet<Annotation>()
        booleanAdapter = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet, "visible")
        // MutableList::class.java resolves to java.util.List, so Moshi supplies its
        // List<LocationCity> adapter.
        nullableListOfLocationCityAdapter = moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                LocationCity::class.java
            ), emptySet, "options"
        )
    }

    override fun toJson(writer: JsonWriter, value_: CityField?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("visible")
        booleanAdapter.toJson(writer, java.lang.Boolean.valueOf(value_.visible))
        writer.name("options")
        nullableListOfLocationCityAdapter.toJson(writer, value_.options)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): CityField {
        reader.beginObject()
        var visible: Boolean? = null
        var options: List<LocationCity>? = null
        // Starts with all bits set, meaning every defaultable parameter still needs its default;
        // only bit 1, for options, is ever cleared.
        var mask = -1
        while (reader?.hasNext() == true) {
            when (reader.selectName(this.options)) {
                -1 -> { reader.skipName()
                    reader.skipValue()}
                0-> { visible = booleanAdapter.fromJson(reader)
                    // Rejects a null coming back from the boolean adapter, since visible is a
                    // non-null Boolean.
                    if (visible == null) {
                        throw unexpectedNull(
                            "visible",
                            "visible", reader
                        )
                    } }
                1-> {  options  = nullableListOfLocationCityAdapter.fromJson(reader)
                    mask = mask and 0x02.inv() }
            }
        }
        reader.endObject()
        // All defaulted parameters were read, so the primary constructor can be used
        if (mask == 0xFFFFFFFD.toInt()) {
            // visible has no mask bit, so a body such as {"options":[]} passes the mask test yet
            // fails here.
            if (visible == null) {
                throw missingProperty("visible", "visible", reader)
            }
            return CityField(visible, options)
        } else {
            var localConstructor = constructorRef
            if (localConstructor == null) {
                localConstructor = CityField::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = localConstructor
            }
            if (visible == null) {
                throw missingProperty("visible", "visible", reader)
            }
            // The mask lets the defaults constructor substitute null for options. The final null
            // fills the marker slot.
            return localConstructor.newInstance(visible, options, mask, null)
        }
    }
}
