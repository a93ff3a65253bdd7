/*
 * Moshi adapter that maps category_name, title_id and category_id onto CategoryData's three
 * properties. fromJson tracks which keys appeared in mask0. When all three appeared it calls the
 * normal constructor; otherwise it uses a default-argument constructor found by reflection and
 * cached in constructorRef.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class CategoryDataJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("category_name", "title_id",
      "category_id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "categoryName")

  /**
   * Uses boxed Long so a JSON null title_id decodes to null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
      emptySet(), "titleId")

  @Volatile
  private var constructorRef: Constructor<CategoryData>? = null

  /**
   * 34 is the exact length: 21 + 12 + 1 characters.
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("CategoryData").append(')') }

  public override fun fromJson(reader: JsonReader): CategoryData {
    var categoryName: String? = null
    var titleId: Long? = null
    var categoryId: String? = null
    // Bits 1, 2 and 4 are cleared as category_name, title_id and category_id are read; unknown
    // keys clear no bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          categoryName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          titleId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          categoryId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
      }
    }
    reader.endObject()
    // ~0x7 means all three keys were seen. Example: if only title_id is present, mask0 is left as
    // ~0x2, so the defaults path runs.
    if (mask0 == 0x7.inv()) {
      return CategoryData(
          categoryName = categoryName,
          titleId = titleId,
          categoryId = categoryId
      )
    }
    var localConstructor = constructorRef
    if(localConstructor == null) {
      localConstructor =
          CategoryData::class.java.getDeclaredConstructor(String::class.java,
              Long::class.javaObjectType, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
      constructorRef = localConstructor
    }
    // Set bits in mask0 mark the arguments the constructor replaces with defaults; null fills the
    // marker slot.
    return localConstructor.newInstance(
        categoryName,
        titleId,
        categoryId,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CategoryData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All three keys are written in a fixed order, whichever properties are null.
    writer.beginObject()
    writer.name("category_name")
    nullableStringAdapter.toJson(writer, value_.categoryName)
    writer.name("title_id")
    nullableLongAdapter.toJson(writer, value_.titleId)
    writer.name("category_id")
    nullableStringAdapter.toJson(writer, value_.categoryId)
    writer.endObject()
  }
}
