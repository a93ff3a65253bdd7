/*
 * Reads and writes TrackingIdApi as a JSON object with Moshi. It uses one nullable String adapter
 * for url, verb and position, and a List<String> adapter for keys. fromJson notes each field it
 * read in a bit mask and builds the object directly when all four appeared. Otherwise it uses a
 * cached reflective defaults constructor with that mask. toJson writes the four names in a fixed
 * order.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class TrackingIdApiJsonAdapter(moshi: Moshi) : JsonAdapter<TrackingIdApi>() {
    private val options_: JsonReader.Options = JsonReader.Options.of("url", "verb", "keys", "position")

    private val stringNullableAdapter_: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "url")

    /**
     * Built from a parameterized List<String> type, so Moshi converts each element as a String.
     */
    private val listOfStringNullableAdapter_: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "key")

    @Volatile
    private var constructorRef: Constructor<TrackingIdApi>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("TrackingIdApi").append(')')
    }

    override fun fromJson(reader: JsonReader): TrackingIdApi {
        return reader.run {
            var url: String? = null
            var verb: String? = null
            var key: List<String>? = null
            var position: String? = null
            // Worked case: reading only url and keys clears bit values 1 and 4, which leaves -6.
            // Reading all four leaves -16.
            var set01: Int = -1
            beginObject()
            while (hasNext()) {
                when (selectName(options_)) {
                    0 -> {
                        url = stringNullableAdapter_.fromJson(this)
                        set01 = set01 and 1.inv()
                    }

                    1 -> {
                        verb = stringNullableAdapter_.fromJson(this)
                        set01 = set01 and 2.inv()
                    }

                    2 -> {
                        key = listOfStringNullableAdapter_.fromJson(this)
                        set01 = set01 and 4.inv()
                    }

                    3 -> {
                        position = stringNullableAdapter_.fromJson(this)
                        set01 = set01 and 8.inv()
                    }

                    -1 -> {
                        // Names not in options_ are skipped together with their values, so extra
                        // fields in the payload are ignored.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
            if (set01 == -16) return@run TrackingIdApi(url = url, verb = verb, key = key, position =
                    position)
            
            // The parameter types must match the synthetic constructor exactly: the four property
            // types, then the Int mask and the marker class. The constructor found is stored in
            // the volatile constructorRef for later calls.
            val localConstructor: Constructor<TrackingIdApi> = constructorRef ?: TrackingIdApi::class.java.getDeclaredConstructor(java.lang.String::class.java, java.lang.String::class.java, List::class.java, java.lang.String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }

            return@run localConstructor.newInstance(url, verb, key, position, set01, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: TrackingIdApi?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringNullableAdapter_.toJson(writer, value_.url)
        writer.name("verb")
        stringNullableAdapter_.toJson(writer, value_.verb)
        writer.name("keys")
        // Written under keys to match the name fromJson accepts, so a round trip keeps the list.
        listOfStringNullableAdapter_.toJson(writer, value_.key)
        writer.name("position")
        stringNullableAdapter_.toJson(writer, value_.position)
        writer.endObject()
    }
}
