/*
 * Converts between JSON objects and JobListResponse values in both directions with Moshi. fromJson
 * walks the object's keys, matches each against options by index, hands each value to the list,
 * Int or Boolean sub-adapter built once in the constructor, and clears one bit of a mask for every
 * property it reads. When all eight bits are cleared it calls the primary constructor; otherwise
 * it looks up the Kotlin defaults constructor by reflection, caches it in constructorRef and
 * invokes it with the mask. toJson writes all eight keys in a fixed order through the same
 * sub-adapters.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JobListResponseJsonAdapter(moshi: Moshi) : JsonAdapter<JobListResponse>() {
    /**
     * Key order here fixes the index selectName returns, so each when branch in fromJson and its
     * mask bit depend on this position; reordering keys needs matching edits there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("jobs",
            "current_page", "total_pages", "total_jobs", "jobs_per_page",
            "show_company_name_banner", "popup_company_name_banner", "load_more")

    private val listOfJobDataAdapter: JsonAdapter<List<JobData>> = moshi.adapter(Types.newParameterizedType(List::class.java, JobData::class.java),
            emptySet(), "jobs")

    /**
     * One adapter serves all four Int properties; a JSON null read through it returns null, which
     * fromJson turns into an error.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "currentPage")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "showCompanyNameBanner")

    override fun toString(): String = "GeneratedJsonAdapter(JobListResponse)"

    /**
     * Holds the defaults constructor after the first decode that needs it, so later decodes skip
     * the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<JobListResponse>? = null
    override fun fromJson(reader: JsonReader): JobListResponse {
        var jobs: List<JobData>? = null
        var currentPage = 0
        var totalPages = 0
        var totalJobs = 0
        var jobsPerPage = 0
        var showCompanyNameBanner = false
        var popupCompanyNameBanner = false
        var loadMore = false
        // Starts with all 32 bits set; bit i is cleared when key i is read, so the low eight bits
        // record which properties were absent.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Indices follow the order of options; -1 means a key not in that list.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their values and ignored, so extra
                    // fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for any known key throws instead of falling back to a default;
                    // only an absent key leaves its bit set.
                    jobs = listOfJobDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jobs", "jobs", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    currentPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentPage", "current_page", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    totalPages = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPages", "total_pages", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    totalJobs = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalJobs", "total_jobs", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    jobsPerPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jobsPerPage", "jobs_per_page", reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    showCompanyNameBanner = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showCompanyNameBanner", "show_company_name_banner", reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    popupCompanyNameBanner = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("popupCompanyNameBanner", "popup_company_name_banner", reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    loadMore = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("loadMore", "load_more", reader)
                    mask = mask and 128.inv()
                }
            }
        }
        reader.endObject()
        // Every property was present, so no constructor defaults are needed.
        if (mask == 0xFFFFFF00.toInt()) {
            return JobListResponse(
                    jobs = jobs as List<JobData>,
                    currentPage = currentPage,
                    totalPages = totalPages,
                    totalJobs = totalJobs,
                    jobsPerPage = jobsPerPage,
                    showCompanyNameBanner = showCompanyNameBanner,
                    popupCompanyNameBanner = popupCompanyNameBanner,
                    loadMore = loadMore
            )
        } else {
            // Example: a body with only jobs and current_page leaves mask at 0xFFFFFFFC, so this
            // path runs; the lookup targets the constructor taking the eight properties, an Int
            // mask and the marker type, and the set bits make it use the declared defaults for the
            // six absent parameters.
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<JobListResponse> = this.constructorRef ?: JobListResponse::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // Absent properties are passed as their initial values here (null jobs, zero, false)
            // and replaced by defaults wherever their mask bit is set; the trailing null fills the
            // marker parameter.
            return localConstructor.newInstance(
                    jobs,
                    currentPage,
                    totalPages,
                    totalJobs,
                    jobsPerPage,
                    showCompanyNameBanner,
                    popupCompanyNameBanner,
                    loadMore,
                    mask,
                    null
            )
        }
    }

    /**
     * Writes every property in the fixed key order; a null value throws because this adapter does
     * not handle null on its own.
     */
    override fun toJson(writer: JsonWriter, value_: JobListResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("jobs")
        listOfJobDataAdapter.toJson(writer, value_.jobs)
        writer.name("current_page")
        intAdapter.toJson(writer, value_.currentPage)
        writer.name("total_pages")
        intAdapter.toJson(writer, value_.totalPages)
        writer.name("total_jobs")
        intAdapter.toJson(writer, value_.totalJobs)
        writer.name("jobs_per_page")
        intAdapter.toJson(writer, value_.jobsPerPage)
        writer.name("show_company_name_banner")
        booleanAdapter.toJson(writer, value_.showCompanyNameBanner)
        writer.name("popup_company_name_banner")
        booleanAdapter.toJson(writer, value_.popupCompanyNameBanner)
        writer.name("load_more")
        booleanAdapter.toJson(writer, value_.loadMore)
        writer.endObject()
    }
}
