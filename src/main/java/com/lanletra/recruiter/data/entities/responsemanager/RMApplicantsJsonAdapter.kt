/*
 * Converts RMApplicants to and from JSON for Moshi. The constructor gets one child adapter per
 * field type from the Moshi instance, and fromJson and toJson hand each key's value to them. While
 * reading, fromJson keeps a bit mask of the keys it has seen. When all eight keys appear, it calls
 * the primary constructor. Otherwise it calls the Kotlin defaults constructor, found by
 * reflection, and passes the mask so that missing properties take their declared defaults. That
 * constructor is cached in constructorRef the first time an object with a missing key is read.
 */
package com.lanletra.recruiter.data.entities.responsemanager

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

internal class RMApplicantsJsonAdapter(moshi: Moshi) : JsonAdapter<RMApplicants>() {

    /**
     * Key order sets the index that selectName returns, so entry i must match when branch i and
     * mask bit i; reorder all three together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "tabs",
        "filters",
        "applicants",
        "page_no",
        "total_page",
        "total_applicants",
        "overall_total_candidates",
        "show_candidate_quality_feedback"
    )

    private val tabDataAdapter: JsonAdapter<TabData?> = moshi.adapter(TabData::class.java, emptySet(), "tabData")
    private val filterDataAdapter: JsonAdapter<FilterData?> = moshi.adapter(FilterData::class.java, emptySet(), "filterData")
    private val applicantsAdapter: JsonAdapter<List<Applicant>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Applicant::class.java), emptySet(), "applicants")
    /**
     * This one Int adapter serves all four integer keys.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "page_no")
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "show_candidate_quality_feedback")

    override fun fromJson(reader: JsonReader): RMApplicants {
        reader.beginObject()
        var tabs: TabData? = null
        var filters: FilterData? = null
        var applicants: List<Applicant>? = null
        var pageNo: Int? = null
        var totalPage: Int? = null
        var totalApplicants: Int? = null
        var overallTotalCandidates: Int? = null
        var showCandidateQualityFeedback: Boolean? = null
        // All bits start set, and each key that is found clears its own bit, so the low bits that
        // stay set mark the keys that were missing from the JSON.
        var mask = -0x1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unknown key, both the name and the value must be consumed so the
                    // reader stays lined up on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    tabs = tabDataAdapter.fromJson(reader)
                    // The bit is cleared when the key is present, even if its value is JSON null;
                    // a repeated key overwrites the earlier value and clears the same bit again.
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    filters = filterDataAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    applicants = applicantsAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    pageNo = integerAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    totalPage = integerAdapter.fromJson(reader)
                    mask = mask and (1 shl 4).inv()
                }
                5 -> {
                    totalApplicants = integerAdapter.fromJson(reader)
                    mask = mask and (1 shl 5).inv()
                }
                6 -> {
                    overallTotalCandidates = integerAdapter.fromJson(reader)
                    mask = mask and (1 shl 6).inv()
                }
                7 -> {
                    showCandidateQualityFeedback = booleanAdapter.fromJson(reader)
                    mask = mask and (1 shl 7).inv()
                }
            }
        }
        reader.endObject()
        // -256 is ~0xFF, meaning all eight low bits are cleared and every key was present.
        // Example: JSON with only applicants and page_no leaves mask = -1 & ~4 & ~8 = -13, with
        // bits 0, 1 and 4 to 7 still set, so the else branch runs.
        if (mask == -256) {
            return RMApplicants(
                tabs,
                filters,
                applicants,
                pageNo,
                totalPage,
                totalApplicants,
                overallTotalCandidates,
                showCandidateQualityFeedback
            )
        } else {
            // Some fields were absent: use the synthetic defaults constructor, cached after first lookup
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<RMApplicants> = this.constructorRef ?: RMApplicants::class.java.getDeclaredConstructor(
                TabData::class.java,
                FilterData::class.java,
                List::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java
            ).also {
                // Concurrent first calls may each look up the constructor; after the volatile
                // write, later calls reuse the stored one, and any of the lookups is used the same
                // way.
                this.constructorRef = it
            }
            // Arguments follow the property order, then the mask, whose set bits tell the
            // constructor to use the default for that position, then a null marker. In the -13
            // example, tabs, filters and the last four properties take their null defaults.
            return localConstructor.newInstance(
                tabs,
                filters,
                applicants,
                pageNo,
                totalPage,
                totalApplicants,
                overallTotalCandidates,
                showCandidateQualityFeedback,
                mask,
                null
            )
        }
    }

    /**
     * Caches the reflective defaults constructor; it stays null until fromJson first reads an
     * object with a missing key.
     */
    @Volatile
    private var constructorRef: Constructor<RMApplicants>? = null

    override fun toJson(writer: JsonWriter, value: RMApplicants?) {
        if (value == null) {
            // Null is rejected here, so a nullable RMApplicants must be written through a
            // nullSafe() wrapper of this adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eight names are written in a fixed order, each followed by its property's value
        // through the same child adapters that are used for reading.
        writer.beginObject()
        writer.name("tabs")
        tabDataAdapter.toJson(writer, value.tabData)
        writer.name("filters")
        filterDataAdapter.toJson(writer, value.filterData)
        writer.name("applicants")
        applicantsAdapter.toJson(writer, value.applicants)
        writer.name("page_no")
        integerAdapter.toJson(writer, value.page_no)
        writer.name("total_page")
        integerAdapter.toJson(writer, value.total_page)
        writer.name("total_applicants")
        integerAdapter.toJson(writer, value.total_applicants)
        writer.name("overall_total_candidates")
        integerAdapter.toJson(writer, value.overall_total_candidates)
        writer.name("show_candidate_quality_feedback")
        booleanAdapter.toJson(writer, value.show_candidate_quality_feedback)
        writer.endObject()
    }

    /**
     * Returns "GeneratedJsonAdapter(RMApplicants)"; 32 is only the builder's starting capacity.
     */
    override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(").append("RMApplicants").append(')') }
}
