/*
 * Converts ReferralShare to and from JSON by hand, field by field, using keys that match the @Json
 * names on the data class. Writing emits all nine keys in a fixed order through one shared
 * nullable String adapter and one nullable Boolean adapter. Reading walks the object once, fills
 * local variables and records in a bitmask which keys appeared. That mask then picks either the
 * plain constructor or a cached reflective defaults constructor, whose parameter types must follow
 * the data class's parameter order.
 */
package com.lanletra.recruiter.data.entities.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReferralShareJsonAdapter(moshi: Moshi) : JsonAdapter<ReferralShare>() {

    /**
     * selectName returns the position of a matched key in this list, and the branches in fromJson
     * and their mask bits depend on those positions. Adding or reordering keys must therefore be
     * mirrored in both places.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "share_text", "show_image", "telegram_share_text", "whatsapp_share_text",
        "share_url", "instagram_share_text", "facebook_share_text", "email_share_text",
        "email_subject"
    )
    /**
     * This one instance serves all eight text fields, not only shareText.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "shareText")
    /**
     * Boolean::class.javaObjectType requests the boxed Boolean, so a JSON null decodes to null
     * instead of failing as a primitive boolean would.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "showImage")

    @Volatile
    private var constructorRef: Constructor<ReferralShare>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ReferralShare)"
    override fun toJson(writer: JsonWriter, value: ReferralShare?) {
        // A null ReferralShare cannot be written this way. Wrapping the adapter in nullSafe()
        // writes a JSON null instead.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Each key is written even when its value is null; the writer's serializeNulls setting
        // decides whether that null appears in the output.
        writer.name("share_text"); nullableStringAdapter.toJson(writer, value.shareText)
        writer.name("show_image"); nullableBooleanAdapter.toJson(writer, value.showImage)
        writer.name("telegram_share_text"); nullableStringAdapter.toJson(
            writer,
            value.telegramShareText
        )
        writer.name("whatsapp_share_text"); nullableStringAdapter.toJson(
            writer,
            value.whatsappShareText
        )
        writer.name("share_url"); nullableStringAdapter.toJson(writer, value.shareUrl)
        writer.name("instagram_share_text"); nullableStringAdapter.toJson(
            writer,
            value.instagramShareText
        )
        writer.name("facebook_share_text"); nullableStringAdapter.toJson(
            writer,
            value.facebookShareText
        )
        writer.name("email_share_text"); nullableStringAdapter.toJson(writer, value.emailShareText)
        writer.name("email_subject"); nullableStringAdapter.toJson(writer, value.emailSubject)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ReferralShare {
        reader.beginObject()
        var shareText: String? = null
        var showImage: Boolean? = null
        var telegramShareText: String? = null
        var whatsappShareText: String? = null
        var shareUrl: String? = null
        var instagramShareText: String? = null
        var facebookShareText: String? = null
        var emailShareText: String? = null
        var emailSubject: String? = null
        // Each field read clears its bit; bits left set mark parameters that take their default value.
        var mask = -1
        // A key that appears twice is read twice and the later value wins. Its bit is simply
        // cleared again.
        while (reader.hasNext()) {
                        when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped together with their whole value, nested
                    // objects included.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                                        shareText = nullableStringAdapter.fromJson(reader)
                    // Field i clears bit i (1, 2, 4 up to 0x100), matching its position in the
                    // constructor's parameter list.
                    mask = mask and 1.inv()
                }

                1 -> {
                                        showImage = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                                        telegramShareText = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                                        whatsappShareText = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                                        shareUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }

                5 -> {
                                        instagramShareText = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }

                6 -> {
                                        facebookShareText = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }

                7 -> {
                                        emailShareText = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }

                8 -> {
                                        emailSubject = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
            }
        }
        reader.endObject()
        // All nine fields present: call the primary constructor directly.
        if (mask == 0xFFFFFE00.toInt())
            return ReferralShare(
                shareText,
                showImage,
                telegramShareText,
                whatsappShareText,
                shareUrl,
                instagramShareText,
                facebookShareText,
                emailShareText,
                emailSubject
            )
        // Otherwise use the synthetic defaults constructor so missing fields get their default values.
        val ctor = constructorRef
            ?: ReferralShare::class.java.getDeclaredConstructor(
                String::class.java,
                Boolean::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // The mask tells the defaults constructor which parameters to replace with their declared
        // defaults, here all null. The final null fills the marker parameter.
        return ctor.newInstance(
            shareText,
            showImage,
            telegramShareText,
            whatsappShareText,
            shareUrl,
            instagramShareText,
            facebookShareText,
            emailShareText,
            emailSubject,
            mask,
            null
        )
    }

}
