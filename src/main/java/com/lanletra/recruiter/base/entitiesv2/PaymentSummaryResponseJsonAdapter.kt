/*
 * Maps PaymentSummaryResponse to and from a JSON object with the keys total_amount,
 * payment_summary and sku_details. Each value goes through a nested adapter taken from the Moshi
 * instance at construction. Elements of the list are read through whatever adapter Moshi resolves
 * for PaymentSummary, and SkuDetails is handled the same way. fromJson records the keys it finds
 * in a bitmask, then uses either the ordinary constructor or the cached default-filling one.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaymentSummaryResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PaymentSummaryResponse>() {
  /**
   * selectName returns indices 0, 1 and 2 in this order, so the order must match the when branches
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("total_amount", "payment_summary",
      "sku_details")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "totalAmount")

  /**
   * The adapter is requested for List<PaymentSummary> as a parameterized type, so that Moshi
   * resolves an adapter for the element type and not just for a raw List.
   */
  private val nullableListOfPaymentSummaryAdapter: JsonAdapter<List<PaymentSummary>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PaymentSummary::class.java),
      emptySet(), "paymentSummary")

  private val nullableSkuDetailsAdapter: JsonAdapter<SkuDetails?> =
      moshi.adapter(SkuDetails::class.java, emptySet(), "skuDetails")

  @Volatile
  private var constructorRef: Constructor<PaymentSummaryResponse>? = null

  override fun toJson(writer: JsonWriter, value_: PaymentSummaryResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("total_amount")
    nullableStringAdapter.toJson(writer, value_.totalAmount)
    writer.name("payment_summary")
    nullableListOfPaymentSummaryAdapter.toJson(writer, value_.paymentSummary)
    writer.name("sku_details")
    nullableSkuDetailsAdapter.toJson(writer, value_.skuDetails)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): PaymentSummaryResponse {
    var totalAmount: String? = null
    var paymentSummary: List<PaymentSummary>? = null
    var skuDetails: SkuDetails? = null
    // A bit that is still set marks a parameter that keeps its default value.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          totalAmount = nullableStringAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          paymentSummary = nullableListOfPaymentSummaryAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          skuDetails = nullableSkuDetailsAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -8 is -1 with its low three bits cleared, and it is reached only when every key appeared. If
    // only payment_summary is present, mask is -3, so totalAmount and skuDetails take their
    // defaults through the constructor below.
    if (mask == -8) {
      return PaymentSummaryResponse(
          totalAmount = totalAmount,
          paymentSummary = paymentSummary,
          skuDetails = skuDetails
      )
    }
    // Some values are missing: use the synthetic constructor that fills in the defaults.
    val localConstructor: Constructor<PaymentSummaryResponse> = constructorRef
        ?: PaymentSummaryResponse::class.java.getDeclaredConstructor(String::class.java,
            List::class.java, SkuDetails::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    // The arguments follow the parameter types of the lookup above: first the three fields, then
    // the mask int, then the marker, which is passed as null here.
    return localConstructor.newInstance(totalAmount, paymentSummary, skuDetails, mask, null)
  }

  override fun toString(): String = "GeneratedJsonAdapter(PaymentSummaryResponse)"
}
