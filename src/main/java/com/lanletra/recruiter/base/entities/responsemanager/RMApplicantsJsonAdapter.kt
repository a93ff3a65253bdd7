/*
 * Turns one JSON object into an RMApplicants and back, using one key list, a delegate adapter per
 * value type and a cached constructor. fromJson matches each key to its index in options, decodes
 * the value with that type's delegate and clears the index's bit in an int mask. When every key
 * was seen it calls the primary constructor; otherwise it calls the Kotlin defaults constructor by
 * reflection, so absent keys take the class defaults. toJson writes all 21 keys in options order.
 * The options order, the when branches, the mask bits and both argument lists must stay aligned.
 */
package com.lanletra.recruiter.base.entities.responsemanager

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import com.lanletra.recruiter.data.entities.responsemanager.Applicant

import java.lang.reflect.Constructor

class RMApplicantsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RMApplicants>() {

    /**
     * selectName returns a key's index in this list, and that index picks both the when branch and
     * the mask bit. Inserting a key in the middle shifts every later branch and bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tabs", "sub_tabs", "filters",
        "applicants", "page_no", "total_pages", "total_applicants", "overall_total_candidates",
        "overallDBMatches", "overallTotalApplies", "overallRecommendations",
        "show_candidate_quality_feedback", "is_resdex_allowed", "wa_allowed_for_js_direct",
        "show_sub_tabs_on_cmp", "is_cmp_new", "is_refreshable", "refreshed_on",
        "job_contact_number", "show_premium_insight", "isScreeningApplicable")

    /**
     * Each delegate is fetched once per adapter instance; the last argument only names the field
     * if Moshi fails to find an adapter.
     */
    private val tabDataAdapter: JsonAdapter<TabData> = moshi.adapter(TabData::class.java, emptySet(),"tabData")

    private val subTabDataAdapter: JsonAdapter<SubTabData> = moshi.adapter(SubTabData::class.java, emptySet(),"subTabData")

    private val filterDataAdapter: JsonAdapter<FilterData> = moshi.adapter(FilterData::class.java, emptySet(),"filterData")

    /**
     * The parameterized type makes the delegate decode each element as an Applicant.
     */
    private val applicantsAdapter: JsonAdapter<List<Applicant>> = moshi.adapter(
        Types.newParameterizedType(List::class.java,Applicant::class.java),
        emptySet(),"applicants"
    )
    /**
     * One boxed Integer delegate serves all seven count fields, matching the nullable Int
     * parameters.
     */
    private val nullableIntegerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,emptySet(),"page_no")

    /**
     * Likewise one Boolean delegate serves all eight flags and one String delegate serves both
     * strings; the name passed labels only one of those fields.
     */
    private val nullableBooleanAdapter : JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,emptySet(),"show_candidate_quality_feedback")
    private val nullableStringAdapter : JsonAdapter<String?> = moshi.adapter(String::class.java,emptySet(),"refreshedOn")

    @Volatile
    private var constructorRef: Constructor<RMApplicants>? = null

    /**
     * A key present with JSON null still clears its bit, so the null is kept, while an absent key
     * leaves its bit set for the defaults constructor. For example, {"show_premium_insight": null}
     * yields null, but {} yields false.
     */
    override fun fromJson(reader: JsonReader): RMApplicants {
        reader.beginObject()
        // One set bit per constructor parameter still left to its default; cleared when the value is read.
        var mask = -1
        var tabData: TabData? = null
        var subTabData: SubTabData? = null
        var filterData: FilterData? = null
        var applicants: List<Applicant>? = null
        var pageNo: Int? = null
        var totalPages: Int? = null
        var totalApplicants: Int? = null
        var overallTotalCandidates : Int? = null
        var overallDBMatches : Int? = null
        var overallTotalApplies : Int? = null
        var overallRecommendations : Int? = null
        var showCandidateQualityFeedback : Boolean? = null
        var isResdexAllowed : Boolean? = null
        var waAllowedForJsDirect : Boolean? = null
        var showSubTabsOnCmp : Boolean? = null
        var isCmpNew: Boolean? = null
        var isJobRefreshable: Boolean? = null
        var refreshedOn : String ? = null
        var jobContactNumber: String? = null
        var showPremiumInsight : Boolean? = null
        var isScreeningApplicable: Boolean? = null
        // Keys may come in any order. A repeated key is decoded again and replaces the earlier
        // value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Index -1 means the key is not in options. Skipping both the name and its
                    // whole value keeps the reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    tabData = tabDataAdapter.fromJson(reader)
                    // Each constant is -1 with only the branch index's bit cleared. For example,
                    // in branch 5, 0xffffffdf clears bit 5 (value 32).
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    subTabData = subTabDataAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    filterData = filterDataAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    applicants = applicantsAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    pageNo = nullableIntegerAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    totalPages = nullableIntegerAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    totalApplicants = nullableIntegerAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    overallTotalCandidates = nullableIntegerAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    overallDBMatches = nullableIntegerAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    overallTotalApplies = nullableIntegerAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> {
                    overallRecommendations = nullableIntegerAdapter.fromJson(reader)
                    mask = mask and 0xfffffbff.toInt()
                }
                11 -> {
                    showCandidateQualityFeedback = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xfffff7ff.toInt()
                }
                12 -> {
                    isResdexAllowed = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xffffefff.toInt()
                }
                13 -> {
                    waAllowedForJsDirect = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xffffdfff.toInt()
                }
                14 -> {
                    showSubTabsOnCmp = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xffffbfff.toInt()
                }
                15 -> {
                    isCmpNew = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xffff7fff.toInt()
                }

                16->{
                    isJobRefreshable = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xfffeffff.toInt()
                }
                17->{
                    // The also block runs after the delegate returns, so the bit is cleared after
                    // decoding, as in the two-statement branches above.
                    refreshedOn = nullableStringAdapter.fromJson(reader).also { mask = mask and 0xfffdffff.toInt() }
                }
                18->{
                    jobContactNumber = nullableStringAdapter.fromJson(reader).also { mask = mask and 0xfffbffff.toInt() }
                }
                19 -> {
                    showPremiumInsight = nullableBooleanAdapter.fromJson(reader).also{ mask = mask and 0xfff7ffff.toInt()}
                }
                20 -> {
                    isScreeningApplicable = nullableBooleanAdapter.fromJson(reader).also { mask = mask and 0xffefffff.toInt() }
                }
            }
        }
        // The closing brace must be consumed before returning, so a caller reading an enclosing
        // structure resumes at the next token.
        reader.endObject()
        // All 21 parameters read: call the primary constructor; otherwise let the defaults constructor fill the rest.
        return if (mask == 0xffe00000.toInt()) {
            // Every local is passed as is, so JSON nulls stay null here, showPremiumInsight
            // included.
            RMApplicants(
                tabData = tabData,
                subTabData = subTabData,
                filterData = filterData,
                applicants = applicants,
                page_no = pageNo,
                total_page = totalPages,
                total_applicants = totalApplicants,
                overall_total_candidates = overallTotalCandidates,
                overallDBMatches = overallDBMatches,
                overallTotalApplies = overallTotalApplies,
                overallRecommendations = overallRecommendations,
                show_candidate_quality_feedback = showCandidateQualityFeedback,
                isResdexAllowed = isResdexAllowed,
                waAllowedForJsDirect = waAllowedForJsDirect,
                showSubTabsOnCmp = showSubTabsOnCmp,
                isCmpNew = isCmpNew,
                isJobRefreshable = isJobRefreshable,
                refreshedOn = refreshedOn,
                jobContactNumber = jobContactNumber,
                showPremiumInsight = showPremiumInsight,
                isScreeningApplicable = isScreeningApplicable
            )
        } else {
            // The types are the 21 declared ones in order, then a primitive int for the mask and
            // Kotlin's marker class. Any mismatch makes getDeclaredConstructor throw
            // NoSuchMethodException.
            val constructorRef = this.constructorRef
                ?: RMApplicants::class.java.getDeclaredConstructor(TabData::class.java, SubTabData::class.java, FilterData::class.java,
                    List::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // Kotlin's defaults constructor replaces each argument whose mask bit is set with its
            // declared default, and the final null fills the marker slot. For example, a body
            // holding only page_no gives mask 0xffffffef: page_no keeps its value, and every other
            // field takes its default.
            constructorRef.newInstance(
                tabData, subTabData, filterData, applicants, pageNo, totalPages, totalApplicants,
                overallTotalCandidates, overallDBMatches, overallTotalApplies, overallRecommendations,
                showCandidateQualityFeedback, isResdexAllowed, waAllowedForJsDirect, showSubTabsOnCmp,
                isCmpNew, isJobRefreshable, refreshedOn, jobContactNumber, showPremiumInsight, isScreeningApplicable,
                mask, null
            )

        }
    }

    /**
     * Each key is written with the same delegate that reads it. If the writer drops null values
     * along with their names, those keys come back absent. A written null showPremiumInsight is
     * then read back as false.
     */
    override fun toJson(writer: JsonWriter, value_: RMApplicants?) {
        if(value_==null){
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("tabs")
        tabDataAdapter.toJson(writer,value_.tabData)

        writer.name("sub_tabs")
        subTabDataAdapter.toJson(writer,value_.subTabData)

        writer.name("filters")
        filterDataAdapter.toJson(writer,value_.filterData)

        writer.name("applicants")
        applicantsAdapter.toJson(writer,value_.applicants)

        writer.name("page_no")
        nullableIntegerAdapter.toJson(writer,value_.page_no)

        writer.name("total_pages")
        nullableIntegerAdapter.toJson(writer,value_.total_page)

        writer.name("total_applicants")
        nullableIntegerAdapter.toJson(writer,value_.total_applicants)

        writer.name("overall_total_candidates")
        nullableIntegerAdapter.toJson(writer,value_.overall_total_candidates)

        writer.name("overallDBMatches")
        nullableIntegerAdapter.toJson(writer,value_.overallDBMatches)

        writer.name("overallTotalApplies")
        nullableIntegerAdapter.toJson(writer,value_.overallTotalApplies)

        writer.name("overallRecommendations")
        nullableIntegerAdapter.toJson(writer,value_.overallRecommendations)

        writer.name("show_candidate_quality_feedback")
        nullableBooleanAdapter.toJson(writer,value_.show_candidate_quality_feedback)

        writer.name("is_resdex_allowed")
        nullableBooleanAdapter.toJson(writer,value_.isResdexAllowed)

        writer.name("wa_allowed_for_js_direct")
        nullableBooleanAdapter.toJson(writer,value_.waAllowedForJsDirect)

        writer.name("show_sub_tabs_on_cmp")
        nullableBooleanAdapter.toJson(writer,value_.showSubTabsOnCmp)

        writer.name("is_cmp_new")
        nullableBooleanAdapter.toJson(writer,value_.isCmpNew)

        writer.name("is_refreshable")
        nullableBooleanAdapter.toJson(writer,value_.isJobRefreshable)

        writer.name("refreshed_on")
        nullableStringAdapter.toJson(writer,value_.refreshedOn)

        writer.name("job_contact_number")
        nullableStringAdapter.toJson(writer,value_.jobContactNumber)

        writer.name("show_premium_insight")
        nullableBooleanAdapter.toJson(writer,value_.showPremiumInsight)

        writer.name("isScreeningApplicable")
        nullableBooleanAdapter.toJson(writer,value_.isScreeningApplicable)

        writer.endObject()

    }
    /**
     * The capacity of 34 is the label's exact length.
     */
    override fun toString(): String {
        return buildString(34) { append("GeneratedJsonAdapter(RMApplicants)") }
    }

}
