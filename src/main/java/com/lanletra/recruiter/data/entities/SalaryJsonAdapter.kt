/*
 * Reads and writes Salary as a JSON object with min_salary and max_salary, and one
 * nullable-integer adapter handles both values. fromJson records in a bitmask which keys it saw.
 * If both were present it calls the plain two-argument constructor. Otherwise it calls the Kotlin
 * default-arguments constructor, found by reflection and cached in constructorRef.
 */
package com.lanletra.recruiter.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SalaryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Salary>() {
  private val options: JsonReader.Options = JsonReader.Options.of("min_salary",
      "max_salary")

  private val minSalaryAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "minSalary")

  @Volatile
  private var constructorRef: Constructor<Salary>? = null

  override fun fromJson(reader: JsonReader): Salary {
    var minSalary: Int? = null
    var maxSalary: Int? = null
    // Each bit starts set, meaning use the default, and reading a key clears its bit; with both
    // keys present, -1 loses bits 0 and 1 and becomes -4.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            minSalary = minSalaryAdapter.fromJson(reader)
            mask0 = mask0 and 1.inv()
        }
        1 -> {
            maxSalary = minSalaryAdapter.fromJson(reader)
            mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == -4) {
        return Salary(minSalary, maxSalary)
    } else {
        // Example: JSON with only min_salary leaves mask -2, so bits 1 and 2 tell the constructor
        // to give maxSalary and position their null defaults. Concurrent first calls may each do
        // the lookup, which only repeats work.
        @Suppress("UNCHECKED_CAST")
        val constructor = this.constructorRef ?: Salary::class.java.getDeclaredConstructor(
            java.lang.Integer::class.java, java.lang.Integer::class.java, java.lang.Integer::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        return constructor.newInstance(minSalary, maxSalary, null, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: Salary?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("min_salary")
    minSalaryAdapter.toJson(writer, value.minSalary)
    writer.name("max_salary")
    minSalaryAdapter.toJson(writer, value.maxSalary)
    writer.endObject()
  }

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("Salary").append(')') }
}
