/*
 * Reads and writes FilterData as a JSON object with the keys "options" and "type", passing the
 * list of Bucket values to Moshi's adapter for that element type.
 */
package com.lanletra.recruiter.data.entities.responsemanager

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Moshi adapter for FilterData, in the form of the one
 * produced for @JsonClass(generateAdapter=true)
 */
class FilterDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FilterData>() {
  /**
   * Index 0 is "options", which maps to filters, and index 1 is "type"; these must match the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("options", "type")

  private val listOfBucketAdapter: JsonAdapter<List<Bucket>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Bucket::class.java),
      emptySet(), "filters")
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "type")

  override fun toString(): String = "GeneratedJsonAdapter(FilterData)"

  /**
   * A null FilterData throws instead of being written as JSON null; both keys are written every
   * time, null values included.
   */
  override fun toJson(writer: JsonWriter, value: FilterData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("options")
    listOfBucketAdapter.toJson(writer, value.filters)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)


    writer.endObject()
  }


  /**
   * Keys may arrive in any order; unknown keys are skipped along with their values, and a missing
   * key leaves its field null.
   */
  override fun fromJson(reader: JsonReader): FilterData {
    var filters: List<Bucket>? = null
    var type: String? = null


    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
          -1 -> { // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }

          0 -> {
          filters = listOfBucketAdapter.fromJson(reader)
        }

        1 -> {
          type = stringAdapter.fromJson(reader)

        }


        else -> {}
      }
    }
    reader.endObject()

    // These positional arguments depend on the constructor order, filters first and then type.
    return  FilterData(filters,type)
  }
}
