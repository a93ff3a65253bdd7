/*
 * Holds one job category with its skills and questions, decoded from JSON, and every constructor
 * property defaults to null. It can go through Java serialization. Equality, hashing and the
 * string form are overridden, so comparisons ignore some fields and display shows only the title.
 */
package com.lanletra.recruiter.base.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Category(
    @Json(name = "skills")
    val skills: List<Skill>? = null,
    @Json(name = "category_url")
    val categoryUrl: String? = null,
    @Json(name = "helptext")
    val helptext: String? = null,
    @Json(name = "questions")
    val questions: List<Question>? = null,
    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "average_salary")
    val averageSalary: String? = null,
    @Json(name = "launch_only")
    val launchOnly: Boolean? = null,
    @Json(name = "is_new")
    val isNew: Boolean? = null,
    @Json(name = "image_url")
    val imageUrl: String? = null
) : Serializable {

    /**
     * It sits outside the constructor, so copy and the component functions skip it;
     * CategoryJsonAdapter reads and writes it separately under the key rowId.
     */
    var rowId: Long? = null

    // Average salary, image URL and row id are left out of equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Category

        if (skills != other.skills) return false
        if (categoryUrl != other.categoryUrl) return false
        if (helptext != other.helptext) return false
        if (questions != other.questions) return false
        if (id != other.id) return false
        if (title != other.title) return false
        if (launchOnly != other.launchOnly) return false
        if (isNew != other.isNew) return false

        return true
    }

    /**
     * Mixes the same eight fields that equals compares, so equal categories hash alike; a field
     * added to equals must be added here too.
     */
    override fun hashCode(): Int {
        var result = skills?.hashCode() ?: 0
        result = 31 * result + (categoryUrl?.hashCode() ?: 0)
        result = 31 * result + (helptext?.hashCode() ?: 0)
        result = 31 * result + (questions?.hashCode() ?: 0)
        result = 31 * result + (id ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (launchOnly?.hashCode() ?: 0)
        result = 31 * result + (isNew?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // A null title yields the text "null" rather than throwing.
        return title.toString()
    }
}
