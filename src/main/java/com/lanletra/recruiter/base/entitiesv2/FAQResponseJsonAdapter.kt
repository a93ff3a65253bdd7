/*
 * Converts FAQResponse to and from JSON with Moshi, passing "faqs" to a FaqsItem list adapter and
 * "heading" to a string adapter. Reading records which keys appeared in a bit mask. When both keys
 * appeared, the plain constructor is used. Otherwise it calls Kotlin's default-argument
 * constructor, which is found once by reflection and then cached. Writing emits both keys in a
 * fixed order.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FAQResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FAQResponse>() {
  /**
   * The index order here is what selectName returns: 0 for "faqs" and 1 for "heading".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("faqs", "heading")

  private val nullableListOfFaqsItemAdapter: JsonAdapter<List<FaqsItem?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FaqsItem::class.java), emptySet(), "faqs")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "heading")

  /**
   * Caches the reflective constructor. Concurrent first reads may each look it up, which only
   * repeats the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<FAQResponse>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("FAQResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): FAQResponse {
    var faqs: List<FaqsItem?>? = null
    var heading: String? = null
    // All bits start set, meaning "use the default". Each key that is found clears its own bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          faqs = nullableListOfFaqsItemAdapter.fromJson(reader)
          mask0 = mask0 and 0x0001.inv()
        }
        1 -> {
          heading = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0002.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 with bits 0 and 1 cleared, meaning both keys were present, as in
    // {"faqs":[],"heading":"x"}. No defaults are needed, so no reflection is used.
    if (mask0 == 0xfffffffc.toInt()) {
      return FAQResponse(
        faqs = faqs,
        heading = heading
      )
    }
    var localConstructor = constructorRef
    if (localConstructor == null) {
      localConstructor = FAQResponse::class.java.getDeclaredConstructor(
          List::class.java,
          String::class.java,
          Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      constructorRef = localConstructor
    }
    return localConstructor.newInstance(
      faqs,
      heading,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: FAQResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("faqs")
    nullableListOfFaqsItemAdapter.toJson(writer, value_.faqs)
    writer.name("heading")
    nullableStringAdapter.toJson(writer, value_.heading)
    writer.endObject()
  }
}
