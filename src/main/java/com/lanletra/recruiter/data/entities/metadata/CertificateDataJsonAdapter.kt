/*
 * Converts CertificateData to and from a JSON object whose list sits under the key data, not
 * options, alongside version. Parsing delegates list and Int values to adapters from Moshi and
 * tracks the keys it read in a bit mask. It then uses either the primary constructor or a defaults
 * constructor that is found by reflection and cached.
 */
package com.lanletra.recruiter.data.entities.metadata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import com.lanletra.recruiter.data.entities.verification.Certificate
import java.lang.reflect.Constructor
import java.lang.reflect.ParameterizedType

class CertificateDataJsonAdapter(moshi: Moshi) : JsonAdapter<CertificateData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data", "version")
  private val nullableListOfCertificateAdapter: JsonAdapter<List<Certificate>?>
  private val nullableIntAdapter: JsonAdapter<Int?>

  // Cached synthetic defaults constructor, used when some fields are missing from the JSON
  @Volatile
  private var constructorRef: Constructor<CertificateData>? = null

  override fun toJson(writer: JsonWriter, value: CertificateData?) {
    if (value == null)
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    // The Kotlin property options is written under the JSON name data, matching its Json
    // annotation.
    writer.name("data")
    this.nullableListOfCertificateAdapter.toJson(writer, value.options)
    writer.name("version")
    this.nullableIntAdapter.toJson(writer, value.version)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): CertificateData {
    var optionList: List<Certificate>? = null
    var version: Int? = null
    // One bit per field, cleared once the field has been read
    var mask0 = -1
    reader.beginObject()
    loop@ while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Any key other than data or version is skipped along with its value.
          reader.skipName()
          reader.skipValue()
          continue@loop
        }
        0 -> {
          // Each Certificate element is parsed by whatever adapter Moshi supplies for that type.
          optionList = this.nullableListOfCertificateAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1-> {
          version = this.nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
      }
    }
    reader.endObject()
    if (mask0 == 3.inv()) {
      // This branch is reached only when both data and version were read, because then the mask is
      // -4.
      return CertificateData(optionList,version)
    }
    val localConstructor = this.constructorRef ?: CertificateData::class.java
      .getDeclaredConstructor(List::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER)
      .also { this.constructorRef = it }
    // Example: if only data is present, the mask is -3, so version falls back to its default null.
    return localConstructor.newInstance(optionList, version, mask0, null)
  }

  /**
   * A capacity of 37 equals 21 + 15 + 1 characters of the built text.
   */
  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(")
    append("CertificateData")
    append(')')
  }

  init {
    val types: ParameterizedType = Types.newParameterizedType(List::class.java, Certificate::class.java)
    this.nullableListOfCertificateAdapter = moshi.adapter<List<Certificate>?>(types, emptySet(), "options")
    this.nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType,emptySet(), "version")
  }
}
