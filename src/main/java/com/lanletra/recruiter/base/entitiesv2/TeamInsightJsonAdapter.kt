/*
 * Converts TeamInsight to and from JSON objects with Moshi, using one nullable Int adapter for all
 * four fields. fromJson records the names it meets in a bit mask. When all four appeared it calls
 * the primary constructor; otherwise it looks up the synthetic defaults constructor once, caches
 * it and passes the mask so missing fields take their declared defaults. toJson always writes the
 * four names in a fixed order.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class TeamInsightJsonAdapter(moshi: Moshi) : JsonAdapter<TeamInsight>() {
    /**
     * selectName returns a name's index in this list, so this order sets the 0 to 3 branches in
     * fromJson; any other name gives -1.
     */
    private val options_: JsonReader.Options = JsonReader.Options.of("totalActiveMembers", "totalCredits",
            "totalLiveJobs", "totalCandidatesToReview")

    private val intNullableAdapter_: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "totalActiveMembers")

    @Volatile
    private var constructorRef: Constructor<TeamInsight>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("TeamInsight").append(')')
    }

    override fun fromJson(reader: JsonReader): TeamInsight {
        return reader.run {
            var totalActiveMembers: Int? = null
            var totalCredits: Int? = null
            var totalLiveJobs: Int? = null
            var totalCandidatesToReview: Int? = null
            // All bits start set, and reading a field clears its bit, even when the JSON value is
            // an explicit null. With all four present, clearing bit values 1, 2, 4 and 8 from -1
            // leaves -16.
            var set01: Int = -1
            beginObject()
            while (hasNext()) {
                when (selectName(options_)) {
                    0 -> {
                        totalActiveMembers = intNullableAdapter_.fromJson(this)
                        set01 = set01 and 1.inv()
                    }

                    1 -> {
                        totalCredits = intNullableAdapter_.fromJson(this)
                        set01 = set01 and 2.inv()
                    }

                    2 -> {
                        totalLiveJobs = intNullableAdapter_.fromJson(this)
                        set01 = set01 and 4.inv()
                    }

                    3 -> {
                        totalCandidatesToReview = intNullableAdapter_.fromJson(this)
                        set01 = set01 and 8.inv()
                    }

                    -1 -> {
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
            if (set01 == -16) return@run TeamInsight(totalActiveMembers = totalActiveMembers, totalCredits =
                    totalCredits, totalLiveJobs = totalLiveJobs, totalCandidatesToReview =
                    totalCandidatesToReview)
            
            // The reflective lookup runs only while constructorRef is null. Concurrent callers may
            // each do the lookup, and the volatile field lets other threads see a stored
            // reference.
            val localConstructor: Constructor<TeamInsight> = constructorRef ?: TeamInsight::class.java.getDeclaredConstructor(Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }

            // Set bits tell the constructor which parameters get defaults. If only totalCredits
            // arrived, clearing bit value 2 from -1 gives -3, so the other three take their
            // defaults. The trailing null fills the marker parameter.
            return@run localConstructor.newInstance(totalActiveMembers, totalCredits, totalLiveJobs, totalCandidatesToReview, set01, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: TeamInsight?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("totalActiveMembers")
        intNullableAdapter_.toJson(writer, value_.totalActiveMembers)
        writer.name("totalCredits")
        intNullableAdapter_.toJson(writer, value_.totalCredits)
        writer.name("totalLiveJobs")
        intNullableAdapter_.toJson(writer, value_.totalLiveJobs)
        writer.name("totalCandidatesToReview")
        intNullableAdapter_.toJson(writer, value_.totalCandidatesToReview)
        writer.endObject()
    }
}
