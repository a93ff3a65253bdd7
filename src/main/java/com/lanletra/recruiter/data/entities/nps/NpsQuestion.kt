/*
 * Moshi-mapped, Serializable NPS question holding text, a min/max score range, optional NpsOption
 * choices and an id; every field defaults to null. Equality compares all five fields, and hashCode
 * folds the same fields so equal questions hash alike.
 */
package com.lanletra.recruiter.data.entities.nps

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class NpsQuestion(
    @Json(name = "question")
    val question: String? = null,
    @Json(name = "max_score")
    val maxScore: Int? = null,
    @Json(name = "options")
    val options: List<NpsOption>? = null,
    @Json(name = "question_id")
    val questionId: Int? = null,
    @Json(name = "min_score")
    val minScore: Int? = null
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NpsQuestion) return false

        if (question != other.question) return false
        if (maxScore != other.maxScore) return false
        // List equality checks size and order, comparing each pair with NpsOption.equals.
        if (options != other.options) return false
        if (questionId != other.questionId) return false
        if (minScore != other.minScore) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field counts as 0 here, so a null maxScore and a maxScore of 0 hash the same
        // although equals treats them as different.
        var result = question?.hashCode() ?: 0
        result = 31 * result + (maxScore ?: 0)
        // The list hash is built from each NpsOption.hashCode, so an "Other" option contributes
        // its forced id of 7.
        result = 31 * result + (options?.hashCode() ?: 0)
        result = 31 * result + (questionId ?: 0)
        result = 31 * result + (minScore ?: 0)
        return result
    }
}
