/*
 * Converts JSON objects to and from CreditData using Moshi. All twelve properties are nullable, so
 * no key is required and any of them may hold a JSON null. fromJson reads each known key through
 * one of three shared adapters and records which keys appeared in a bit mask. A complete object
 * goes straight to the primary constructor; a partial one goes through the reflective defaults
 * constructor, which is looked up once and kept in constructorRef. toJson writes all twelve keys
 * in the same order as the options table.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreditDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreditData>() {

    /**
     * A key's index in this list selects both its when branch and its mask bit: the first key
     * clears 1, and the twelfth (index 11) clears 0x800.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "freeBoostConsumed",
        "monthlyBasicJobsLeft",
        "totalAvailableCredits",
        "isCreditBetaUser",
        "hasPurchasedCredits",
        "holdCredits",
        "hasPostedPremiumJobRecently",
        "creditsDateOfExpiry",
        "creditsGettingExpired",
        "hasPostedPremiumJobLifetime",
        "creditBetaUserAdditionDate",
        "hasViewedCreditSystemTnc"
    )

    /**
     * Three adapters cover all twelve properties: this one handles six Booleans, the next handles
     * four Ints, and the String adapter handles two. Boxed types are requested so that each
     * adapter can return null for a JSON null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "freeBoostConsumed"
    )
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "monthlyBasicJobsLeft"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "creditsDateOfExpiry"
    )

    /**
     * Filled on the first partial object and reused afterwards; a race between threads only
     * repeats the lookup for an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<CreditData>? = null

    /**
     * The capacity 32 is 21 prefix characters, 10 for the class name, and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("CreditData").append(')')
    }

    override fun fromJson(reader: JsonReader): CreditData {
        reader.beginObject()
        // A cleared bit marks a property read from JSON; set bits fall back to the constructor defaults
        var mask = -1
        // Keys that never appear keep these nulls, but their mask bits stay set, so the defaults
        // constructor ignores these nulls and applies the declared defaults.
        var freeBoostConsumed: Boolean? = null
        var monthlyBasicJobsLeft: Int? = null
        var totalAvailableCredits: Int? = null
        var isCreditBetaUser: Boolean? = null
        var hasPurchasedCredits: Boolean? = null
        var holdCredits: Int? = null
        var hasPostedPremiumJobRecently: Boolean? = null
        var creditsDateOfExpiry: String? = null
        var creditsGettingExpired: Int? = null
        var hasPostedPremiumJobLifetime: Boolean? = null
        var creditBetaUserAdditionDate: String? = null
        var hasViewedCreditSystemTnc: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null still clears the bit, so the property ends up null
                    // even if its declared default differs; a repeated key overwrites the earlier
                    // value and clears the same bit again.
                    freeBoostConsumed = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    monthlyBasicJobsLeft = nullableIntAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    totalAvailableCredits = nullableIntAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    isCreditBetaUser = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    hasPurchasedCredits = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    holdCredits = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    hasPostedPremiumJobRecently = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    creditsDateOfExpiry = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    creditsGettingExpired = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    hasPostedPremiumJobLifetime = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    creditBetaUserAdditionDate = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    hasViewedCreditSystemTnc = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x800.inv()
                }
                -1 -> {
                    // selectName leaves an unmatched name unread, so skipName must consume it
                    // before skipValue discards the value and any nesting inside it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only bits 0 to 11 are ever cleared, so this test holds only when all twelve keys
        // appeared. For example, JSON with only holdCredits and creditsDateOfExpiry gives mask -1
        // and 0x20.inv() and 0x80.inv(), which is 0xa0.inv(); that leaves ten bits set and sends
        // the object to the reflective path.
        if (mask == 0xfff.inv()) {
            return CreditData(
                freeBoostConsumed = freeBoostConsumed,
                monthlyBasicJobsLeft = monthlyBasicJobsLeft,
                totalAvailableCredits = totalAvailableCredits,
                isCreditBetaUser = isCreditBetaUser,
                hasPurchasedCredits = hasPurchasedCredits,
                holdCredits = holdCredits,
                hasPostedPremiumJobRecently = hasPostedPremiumJobRecently,
                creditsDateOfExpiry = creditsDateOfExpiry,
                creditsGettingExpired = creditsGettingExpired,
                hasPostedPremiumJobLifetime = hasPostedPremiumJobLifetime,
                creditBetaUserAdditionDate = creditBetaUserAdditionDate,
                hasViewedCreditSystemTnc = hasViewedCreditSystemTnc
            )
        }
        // The signature lists the twelve boxed property types in declaration order, then the
        // primitive Int mask, then the marker class; the types must match the data class exactly
        // or the lookup throws.
        val localConstructor: Constructor<CreditData> = this.constructorRef
            ?: CreditData::class.java.getDeclaredConstructor(
                Boolean::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Int::class.javaObjectType,
                Boolean::class.javaObjectType,
                String::class.java,
                Int::class.javaObjectType,
                Boolean::class.javaObjectType,
                String::class.java,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The final null fills the marker parameter, and the mask decides which of the twelve
        // arguments are replaced by defaults.
        return localConstructor.newInstance(
            freeBoostConsumed, monthlyBasicJobsLeft, totalAvailableCredits, isCreditBetaUser,
            hasPurchasedCredits, holdCredits, hasPostedPremiumJobRecently, creditsDateOfExpiry,
            creditsGettingExpired, hasPostedPremiumJobLifetime, creditBetaUserAdditionDate,
            hasViewedCreditSystemTnc, mask, null
        )
    }

    override fun toJson(writer: JsonWriter, value_: CreditData?) {
        // A null root value is refused; callers that need one must go through nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties are passed to the nullable adapters like any other value; whether their
        // keys are emitted is decided by the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("freeBoostConsumed")
        nullableBooleanAdapter.toJson(writer, value_.freeBoostConsumed)
        writer.name("monthlyBasicJobsLeft")
        nullableIntAdapter.toJson(writer, value_.monthlyBasicJobsLeft)
        writer.name("totalAvailableCredits")
        nullableIntAdapter.toJson(writer, value_.totalAvailableCredits)
        writer.name("isCreditBetaUser")
        nullableBooleanAdapter.toJson(writer, value_.isCreditBetaUser)
        writer.name("hasPurchasedCredits")
        nullableBooleanAdapter.toJson(writer, value_.hasPurchasedCredits)
        writer.name("holdCredits")
        nullableIntAdapter.toJson(writer, value_.holdCredits)
        writer.name("hasPostedPremiumJobRecently")
        nullableBooleanAdapter.toJson(writer, value_.hasPostedPremiumJobRecently)
        writer.name("creditsDateOfExpiry")
        nullableStringAdapter.toJson(writer, value_.creditsDateOfExpiry)
        writer.name("creditsGettingExpired")
        nullableIntAdapter.toJson(writer, value_.creditsGettingExpired)
        writer.name("hasPostedPremiumJobLifetime")
        nullableBooleanAdapter.toJson(writer, value_.hasPostedPremiumJobLifetime)
        writer.name("creditBetaUserAdditionDate")
        nullableStringAdapter.toJson(writer, value_.creditBetaUserAdditionDate)
        writer.name("hasViewedCreditSystemTnc")
        nullableBooleanAdapter.toJson(writer, value_.hasViewedCreditSystemTnc)
        writer.endObject()
    }
}
