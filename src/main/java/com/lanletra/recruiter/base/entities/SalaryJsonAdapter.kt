/*
 * Converts Salary to and from a JSON object with the keys min_salary and max_salary. One nullable
 * Int adapter serves both values. fromJson clears one mask bit per key it reads and calls the
 * plain constructor when both keys came. Otherwise it passes the mask to Salary's synthetic
 * defaults constructor, which is looked up once and kept in constructorRef. toJson always writes
 * both keys.
 */
package com.lanletra.recruiter.base.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SalaryJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Salary>() {
  /**
   * selectName returns 0 for min_salary, 1 for max_salary and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("min_salary", "max_salary")

  private val minSalaryAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "minSalary")

  /**
   * It is looked up on the first read that misses a key, and volatile lets other threads see the
   * cached reference.
   */
  @Volatile
  private var constructorRef: Constructor<Salary>? = null

  public override fun fromJson(reader: JsonReader): Salary {
    var minSalary: Int? = null
    var maxSalary: Int? = null
    // Each cleared bit marks a defaulted property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
    when (reader.selectName(options)) {
      0 -> {
        minSalary = minSalaryAdapter.fromJson(reader)
        mask0 = mask0 and (1 shl 0).inv()
      }
      1 -> {
        maxSalary = minSalaryAdapter.fromJson(reader)
        mask0 = mask0 and (1 shl 1).inv()
      }
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      }
    }
  }
    reader.endObject()
    // -4 is -1 with bits 0 and 1 cleared, so both keys were read; if only min_salary came, mask0
    // is -2 and this branch is skipped.
    if (mask0 == -4) {
      return Salary(
          minSalary = minSalary,
          maxSalary = maxSalary
      )
    }
    // Some properties were missing: the synthetic constructor applies their defaults.
    val localConstructor: Constructor<Salary> = this.constructorRef
        ?: Salary::class.java.getDeclaredConstructor(Int::class.javaObjectType,
            Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Bit 2 for position is never cleared, so position always takes its default here, as does any
    // salary whose bit is still set.
    return localConstructor.newInstance(minSalary, maxSalary, null, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value: Salary?) {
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

  public override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Salary").append(')') }
}
