/*
 * Converts CompanyAlreadyExists to and from a JSON object with keys result and isPartOfEnterprise.
 * fromJson reads each known key through a nullable adapter, skips the others, and clears one mask
 * bit per key found. It calls the primary constructor only when both keys appeared. Otherwise it
 * passes the mask to the reflective defaults constructor cached in constructorRef. Neither
 * property is required, so an empty object yields both fields null.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CompanyAlreadyExistsJsonAdapter(moshi: Moshi) :
    JsonAdapter<CompanyAlreadyExists>() {
    @Volatile
    private var constructorRef: Constructor<CompanyAlreadyExists>? = null
    private val nullableBooleanAdapter: JsonAdapter<Boolean?>
    private val nullableResultAdapter: JsonAdapter<Result?>
    private val options: JsonReader.Options

    override fun toString(): String {
        return "GeneratedJsonAdapter(CompanyAlreadyExists)"
    }

    init {
        this.options = JsonReader.Options.of("result", "isPartOfEnterprise")
        val emptySet = kotlin.collections.emptySet<Annotation>()
        nullableResultAdapter = moshi.adapter(Result::class.java, emptySet, "result")
        // javaObjectType asks for the boxed Boolean adapter, so a JSON null can be read as null.
        nullableBooleanAdapter = moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet,
            "isPartOfEnterprise"
        )
    }

    override fun fromJson(reader: JsonReader): CompanyAlreadyExists {
        reader.beginObject()
        // Bit 0 tracks result and bit 1 tracks isPartOfEnterprise; a bit that is still set sends
        // that parameter to its default.
        var i = -1
        var bool: Boolean? = null
        var result: Result? = null
        while (reader.hasNext()) {
            val selectName = reader.selectName(options)
            if (selectName == -1) {
                reader.skipName()
                reader.skipValue()
            } else {
                if (selectName == 0) {
                    result = nullableResultAdapter.fromJson(reader)
                    i = i and 1.inv()
                } else if (selectName == 1) {
                    bool = nullableBooleanAdapter.fromJson(reader)
                    i = i and 2.inv()
                }
            }
        }
        reader?.endObject()
        // Both defaulted parameters were read, so the primary constructor can be used
        if (i == -4) {
            // Both bits are cleared here: -1 and 1.inv() and 2.inv() is -4.
            return CompanyAlreadyExists(
                result,
                bool
            )
        } else {
            var constructor = this.constructorRef
            if (constructor == null) {
                constructor = CompanyAlreadyExists::class.java.getDeclaredConstructor(
                    Result::class.java,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = constructor
            }
            // With only result present, i is -2, so the constructor keeps isPartOfEnterprise at
            // its default. The last null fills the marker slot.
            return constructor.newInstance(result, bool, i, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CompanyAlreadyExists?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both names are always written, and the null handling of each value is left to its
        // nullable adapter.
        writer.beginObject()
        writer.name("result")
        nullableResultAdapter.toJson(writer, value_.result)
        writer.name("isPartOfEnterprise")
        nullableBooleanAdapter.toJson(writer, value_.isPartOfEnterprise)
        writer.endObject()
    }
}
