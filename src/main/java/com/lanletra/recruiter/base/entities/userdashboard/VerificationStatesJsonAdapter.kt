/*
 * Converts VerificationStates to and from a JSON object with the string keys email, document and
 * userVerification, all handled by one shared String adapter. Unknown keys are skipped, and a
 * repeated key keeps its last value. A bit mask of the keys seen decides between the plain
 * constructor and a cached reflective defaults constructor.
 */
package com.lanletra.recruiter.base.entities.userdashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class VerificationStatesJsonAdapter(moshi: Moshi) : JsonAdapter<VerificationStates>() {

    private val options = JsonReader.Options.of("email", "document", "userVerification")

    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "email")

    override fun fromJson(reader: JsonReader): VerificationStates {
        reader.beginObject()

        var email: String? = null
        var document: String? = null
        var userVerification: String? = null
        // Reading the key at index n clears bit n. Bits that are still set tell the defaults
        // constructor which parameters were absent.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> { email = stringAdapter.fromJson(reader); mask = mask and 1.inv() }
                1 -> { document = stringAdapter.fromJson(reader); mask = mask and 2.inv() }
                2 -> { userVerification = stringAdapter.fromJson(reader); mask = mask and 4.inv() }
            }
        }
        reader.endObject()

        // -8 is ~7, so all three keys appeared. With only email present the mask is -2, and the
        // reflective path sets document and userVerification to their null defaults.
        return if (mask == -8) {
            VerificationStates(email, document, userVerification)
        } else {
            val ctor = constructorRef ?: VerificationStates::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java
            ).also { constructorRef = it }
            // The mask and the null marker match the Int and DefaultConstructorMarker parameters
            // requested from getDeclaredConstructor.
            ctor.newInstance(email, document, userVerification, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: VerificationStates?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("document")
        stringAdapter.toJson(writer, value.document)
        writer.name("userVerification")
        stringAdapter.toJson(writer, value.userVerification)
        writer.endObject()
    }

    /**
     * The constructor is looked up on first use. Concurrent callers may each look it up, and
     * either result names the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<VerificationStates>? = null
    override fun toString(): String = "GeneratedJsonAdapter(VerificationStates)"
}
