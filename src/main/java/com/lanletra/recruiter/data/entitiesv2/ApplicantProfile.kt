/*
 * Describes one job applicant's profile as read from JSON, with each property bound to a
 * snake_case key through Moshi's Json annotation. Some property names differ from their keys, such
 * as language for "languages" and totalExp for "total_experience". Every property is nullable and
 * defaults to null, so an absent key or an explicit JSON null both leave that property null rather
 * than failing. Only phone is a var, so it can be reassigned after decoding. Because data class
 * equals and hashCode cover every constructor property, changing phone also changes hashCode,
 * which breaks lookups if the object already sits in a hash-based set or map key.
 */
package com.lanletra.recruiter.data.entitiesv2

import com.squareup.moshi.JsonClass
import com.lanletra.recruiter.data.entities.appliesEntites.JobRoles
import com.lanletra.recruiter.data.entities.appliesEntites.QuestionAnswer
import java.io.Serializable

/**
 * The generated adapter checks each value's JSON type against its declared Kotlin type. A quoted
 * number arriving for an Int property such as age, currentSalary or userId throws
 * JsonDataException instead of converting. The elements of otherLanguages, otherJobRoles and
 * workExp are untyped, so Moshi decodes JSON objects in them as maps and numbers as Double. Java
 * serialization writes the nested list elements too, so a non-null JobRoles, QuestionAnswer,
 * CategoryExperience or Experience element must itself be Serializable, or writing the object
 * throws NotSerializableException.
 */
@JsonClass(generateAdapter = true)
data class ApplicantProfile(

	@com.squareup.moshi.Json(name = "skills_text")
	val skillsText: String? = null,

	@com.squareup.moshi.Json(name = "designation")
	val designation: String? = null,

	@com.squareup.moshi.Json(name = "salary")
	val salary: String? = null,

	@com.squareup.moshi.Json(name = "category_experience")
	val categoryExperience: List<CategoryExperience>? = null,

	@com.squareup.moshi.Json(name = "experience")
	val experience: List<Experience>? = null,

	@com.squareup.moshi.Json(name = "distance")
	val distance: String? = null,

	@com.squareup.moshi.Json(name = "gender")
	val gender: String? = null,

	@com.squareup.moshi.Json(name = "latitude")
	val latitude: Double? = null,

	@com.squareup.moshi.Json(name = "school_medium")
	val schoolMedium: String? = null,

	@com.squareup.moshi.Json(name = "highest_qualification")
	val highestQualification: String? = null,

	@com.squareup.moshi.Json(name = "created_at")
	val createdAt: String? = null,

	@com.squareup.moshi.Json(name = "job_roles")
	val jobRoles: List<JobRoles>? = null,

	@com.squareup.moshi.Json(name = "languages")
	val language: String? = null,

	@com.squareup.moshi.Json(name = "fluency_english")
	val fluencyEnglish: String? = null,

	@com.squareup.moshi.Json(name = "skills")
	val skills: String? = null,

	@com.squareup.moshi.Json(name = "profile_completeness")
	val profileCompleteness: Int? = null,

	@com.squareup.moshi.Json(name = "exp_text")
	val expText: String? = null,

	@com.squareup.moshi.Json(name = "email")
	val email: String? = null,

	@com.squareup.moshi.Json(name = "longitude")
	val longitude: Double? = null,

	@com.squareup.moshi.Json(name = "is_soft_profile_completed")
	val isSoftProfileCompleted: Boolean? = null,

	@com.squareup.moshi.Json(name = "resume")
	val resume: String? = null,

	@com.squareup.moshi.Json(name = "resume_file_name")
	val resumeFileName: String? = null,

	@com.squareup.moshi.Json(name = "verification_source")
	val verificationSource: String? = null,

	@com.squareup.moshi.Json(name = "address")
	val address: String? = null,

	@com.squareup.moshi.Json(name = "other_details")
	val otherDetails: String? = null,

	@com.squareup.moshi.Json(name = "steps_left")
	val stepsLeft: Int? = null,

	@com.squareup.moshi.Json(name = "other_languages")
	val otherLanguages: List<Any?>? = null,

	@com.squareup.moshi.Json(name = "current_salary")
	val currentSalary: Int? = null,

	@com.squareup.moshi.Json(name = "profile_picture")
	val profilePicture: String? = null,

	@com.squareup.moshi.Json(name = "question_answer")
	val questionAnswer: List<QuestionAnswer>? = null,

	@com.squareup.moshi.Json(name = "profile_update_time")
	val profileUpdateTime: String? = null,

	@com.squareup.moshi.Json(name = "salary_text")
	val salaryText: String? = null,

	@com.squareup.moshi.Json(name = "is_fresher")
	val isFresher: Boolean? = null,

	@com.squareup.moshi.Json(name = "other_job_roles")
	val otherJobRoles: List<Any?>? = null,

	@com.squareup.moshi.Json(name = "locality_id")
	val localityId: String? = null,

	@com.squareup.moshi.Json(name = "school_subject")
	val schoolSubject: String? = null,

	@com.squareup.moshi.Json(name = "user_id")
	val userId: Int? = null,

	@com.squareup.moshi.Json(name = "phone")
	var phone: String? = null,

	@com.squareup.moshi.Json(name = "work_exp")
	val workExp: List<Any?>? = null,

	@com.squareup.moshi.Json(name = "name")
	val name: String? = null,

	@com.squareup.moshi.Json(name = "is_whatsapp_enabled")
	val isWhatsappEnabled: Boolean? = null,

	@com.squareup.moshi.Json(name = "total_experience")
	val totalExp: String? = null,

	@com.squareup.moshi.Json(name = "age")
	val age: Int? = null,

	@com.squareup.moshi.Json(name = "screening_feedback_given")
	val screeningFeedbackGiven: Boolean? = null,

	@com.squareup.moshi.Json(name = "assessment")
	val assessment: List<String>? = null,

	@com.squareup.moshi.Json(name = "icon_type")
	val iconType: String? = null,

	@com.squareup.moshi.Json(name = "city_id")
	val cityId: String? = null,

	@com.squareup.moshi.Json(name = "last_active")
	val lastActive: String? = null,
):Serializable
