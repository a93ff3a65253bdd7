/*
 * Holds a job category as parsed from JSON by Moshi, with every property nullable and defaulting
 * to null. Equality and hashing are hand-written so that averageSalary takes no part in them. Two
 * categories that differ only in salary therefore compare equal and collapse together in sets and
 * map keys.
 */
package com.lanletra.recruiter.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Generated adapter mode means Moshi uses CategoryJsonAdapter instead of reflection for this
 * class.
 */
@JsonClass(generateAdapter = true)
data class Category (
        @Json(name = "skills") val skills: List<Skill>? = null,
        @Json(name = "category_url") val categoryUrl: String? =
                null,
        @Json(name = "helptext") val helptext: String? = null,
        @Json(name = "questions") val questions: List<Question>? =
                null,

        @Json(name = "id") val id: Int? = null,
        @Json(name = "title") val title: String? = null,
        @Json(name = "average_salary") val averageSalary: String? = null,
        @Json(name = "launch_only") val launchOnly: Boolean? = null) : Serializable {

    // averageSalary takes no part in equality or hashing
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match is required, so null or any other type returns false.
        if (Category::class.java != other?.javaClass) return false

        other as Category

        // The lists compare element by element, so the equality of Skill and Question decides this
        // result.
        if (skills != other.skills) return false
        if (categoryUrl != other.categoryUrl) return false
        if (helptext != other.helptext) return false
        if (questions != other.questions) return false
        if (id != other.id) return false
        if (title != other.title) return false
        if (launchOnly != other.launchOnly) return false

        return true
    }

    override fun hashCode(): Int {
        var result = skills?.hashCode() ?: 0
        result = 31 * result + (categoryUrl?.hashCode() ?: 0)
        result = 31 * result + (helptext?.hashCode() ?: 0)
        result = 31 * result + (questions?.hashCode() ?: 0)
        // id is used as its own hash, with null counted as 0.
        result = 31 * result + (id ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (launchOnly?.hashCode() ?: 0)
        return result
    }

    /**
     * Returns the title alone, so a category can be shown directly as a label. A null title gives
     * the text "null".
     */
    override fun toString(): String = title.toString()
}
