/*
 * Holds optional candidate search criteria. Moshi handles the data class round trip, while toJSON
 * builds an object that leaves out unset fields. count reports how many criteria are active.
 */
package com.lanletra.recruiter.data.entities

import com.lanletra.recruiter.base.entities.Salary
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import org.json.JSONException
import org.json.JSONObject

@JsonClass(generateAdapter = true)
data class Filter(
    @Json(name = "skills") var skills: String? = null,
    @Json(name = "distance") var distance: Int? = null,
    @Json(name = "gender") var gender: String? = null,
    @Json(name = "isFresher") var isFresher: Boolean? = null,
    @Json(name = "salary") var salary: Salary? = null,
    @Json(name = "isResume") var isResume: Boolean? = null,
) : Serializable {
    /**
     * The getter ignores the stored value and recounts on every read, so it always follows the
     * current fields; e.g. skills and gender set, all else null, gives 2.
     */
    var count = 0
        get() {
            var count = 0
            if (skills != null) count++
            if (distance != null) count++
            if (gender != null) count++
            if (isFresher != null) count++
            salary?.let {
                // A Salary whose min and max are both null does not count as an active criterion.
                if (it.minSalary != null || it.maxSalary != null) count++
            }
            if (isResume != null) count++
            return count
        }

    @Throws(JSONException::class)
    fun toJSON(): JSONObject {
        val result = JSONObject()
        skills?.let { result.put("skills", it) }
        distance?.let { result.put("distance", it) }

        // Handle gender with proper null check
        gender?.let {
            // Gender is sent lowercased, so "Male" is written as "male".
            result.put("gender", it.lowercase())
        }

        isFresher?.let { result.put("isFresher", it) }

        // Handle salary with proper null checks
        salary?.let {
            val salaryJson = JSONObject()
            it.maxSalary?.let { maxSal ->
                salaryJson.put("max_salary", maxSal)
            }
            it.minSalary?.let { minSal ->
                salaryJson.put("min_salary", minSal)
            }
            // The salary object is added even when both bounds are null, and is then written as an
            // empty object.
            result.put("salary", salaryJson)
        }

        isResume?.let { result.put("isResume", it) }

        return result
    }
}
