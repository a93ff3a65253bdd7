/*
 * Converts EmailContactInformation to and from a JSON object with Moshi, mapping nine snake_case
 * keys onto the class's properties. fromJson matches each key against options by index, reads the
 * value with one of two delegate adapters and clears that key's bit in a mask. A fully cleared set
 * of nine bits means the primary constructor runs; otherwise a reflected default-argument
 * constructor is looked up once, cached, and given the mask so absent keys get their declared
 * defaults. toJson always writes all nine keys in the same fixed order.
 */
package com.lanletra.recruiter.base.entities.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [EmailContactInformation].
 */
class EmailContactInformationJsonAdapter(moshi: Moshi) : JsonAdapter<EmailContactInformation>() {

    /**
     * The position of each name is the index selectName returns, so it must match both the when
     * branch and the mask bit used in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "to",
        "cc",
        "subject",
        "body",
        "call_cta_text",
        "email_cta_text",
        "contact_number",
        "formatted_contact_number",
        "is_restricted_hour",
    )

    /**
     * One String adapter serves all eight string properties; the name passed here only labels it.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "recipientEmail")
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isRestrictedHour")

    /**
     * Resolved lazily on the first partial object; concurrent first calls may each look it up, and
     * the last assignment is kept.
     */
    @Volatile
    private var cachedConstructor: Constructor<EmailContactInformation>? = null

    override fun fromJson(reader: JsonReader): EmailContactInformation? {
        var recipientEmail: String? = null
        var ccEmail: String? = null
        var subject: String? = null
        var emailBody: String? = null
        var callCtaText: String? = null
        var emailCtaText: String? = null
        var contactNumber: String? = null
        var formattedContactNumber: String? = null
        var isRestrictedHour: Boolean? = null

        // Starts with every bit set; bit n is cleared once key n is read, whatever the value.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is read again and overwrites the earlier value; its bit is simply
            // cleared again.
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside options are consumed with their values so the reader stays
                    // aligned.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so the property becomes null
                    // rather than its default.
                    recipientEmail = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    ccEmail = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    subject = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    emailBody = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }
                4 -> {
                    callCtaText = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000010.inv()
                }
                5 -> {
                    emailCtaText = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000020.inv()
                }
                6 -> {
                    contactNumber = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000040.inv()
                }
                7 -> {
                    formattedContactNumber = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000080.inv()
                }
                8 -> {
                    isRestrictedHour = booleanAdapter.fromJson(reader)
                    mask = mask and 0x00000100.inv()
                }
            }
        }
        reader.endObject()

        // Nine keys clear bits 0 to 8, leaving ~0x1FF = 0xFFFFFE00; any remaining low bit marks a
        // missing key.
        if (mask == 0xFFFFFE00.toInt()) {
            // All properties present - use the primary constructor directly.
            return EmailContactInformation(
                recipientEmail = recipientEmail,
                ccEmail = ccEmail,
                subject = subject,
                emailBody = emailBody,
                callCtaText = callCtaText,
                emailCtaText = emailCtaText,
                contactNumber = contactNumber,
                formattedContactNumber = formattedContactNumber,
                isRestrictedHour = isRestrictedHour,
            )
        }

        // Missing properties fall back to defaults via the synthetic defaults constructor.
        val constructor = cachedConstructor ?: EmailContactInformation::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Boolean::class.javaObjectType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { cachedConstructor = it }

        // Example: only "to" and "subject" read gives mask -1 & ~1 & ~4 = 0xFFFFFFFA, so bits 1
        // and 3 to 8 tell the constructor to use defaults for those seven parameters; the trailing
        // null fills the marker parameter.
        return constructor.newInstance(
            recipientEmail,
            ccEmail,
            subject,
            emailBody,
            callCtaText,
            emailCtaText,
            contactNumber,
            formattedContactNumber,
            isRestrictedHour,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: EmailContactInformation?) {
        // Only non-null values are accepted here; nullable writing needs the adapter wrapped with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("to")
        // Null property values are handed to the delegate adapter like any other value, and all
        // keys are written even when the value is null.
        stringAdapter.toJson(writer, value.recipientEmail)
        writer.name("cc")
        stringAdapter.toJson(writer, value.ccEmail)
        writer.name("subject")
        stringAdapter.toJson(writer, value.subject)
        writer.name("body")
        stringAdapter.toJson(writer, value.emailBody)
        writer.name("call_cta_text")
        stringAdapter.toJson(writer, value.callCtaText)
        writer.name("email_cta_text")
        stringAdapter.toJson(writer, value.emailCtaText)
        writer.name("contact_number")
        stringAdapter.toJson(writer, value.contactNumber)
        writer.name("formatted_contact_number")
        stringAdapter.toJson(writer, value.formattedContactNumber)
        writer.name("is_restricted_hour")
        booleanAdapter.toJson(writer, value.isRestrictedHour)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EmailContactInformation)"
}
