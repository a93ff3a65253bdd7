/*
 * Converts CategoryData to and from a JSON object with an "options" array of Category and a
 * "version" integer. The list adapter is resolved from Moshi for the parameterized List<Category>
 * type, and a nullable Int adapter handles the version.
 */
package com.lanletra.recruiter.data.entities.metadata

import com.lanletra.recruiter.data.entities.Category
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class CategoryDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CategoryData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("options", "version")

  private val nullableListOfCategoryAdapter: JsonAdapter<List<Category>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      Category::class.java), emptySet(), "options")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "version")

  override fun toString(): String = "GeneratedJsonAdapter(CategoryData)"

  /**
   * Both properties default to null, so an absent key and an explicit JSON null yield the same
   * result. That is why the primary constructor suffices without tracking presence. Unrecognised
   * keys are skipped with their values, and a repeated key keeps its last value.
   */
  override fun fromJson(reader: JsonReader): CategoryData {
    var options: List<Category>? = null
    var version: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> options = nullableListOfCategoryAdapter.fromJson(reader)
        1 -> version = nullableIntAdapter.fromJson(reader)
        else -> continue
      }
    }
    reader.endObject()
    return CategoryData(
        options = options,
        version = version
    )
  }

  /**
   * Passing null throws; use nullSafe() for nullable output. Both keys are always handed to the
   * writer, even when their values are null.
   */
  override fun toJson(writer: JsonWriter, value_: CategoryData?) {
    if (value_ == null) {
      throw
          NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("options")
    nullableListOfCategoryAdapter.toJson(writer, value_.options)
    writer.name("version")
    nullableIntAdapter.toJson(writer, value_.version)
    writer.endObject()
  }
}
