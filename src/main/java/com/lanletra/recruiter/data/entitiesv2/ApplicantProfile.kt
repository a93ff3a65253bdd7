package com.lanletra.recruiter.data.entitiesv2

import Nf.JsonClass
import com.lanletra.recruiter.data.entities.appliesEntites.JobRoles
import com.lanletra.recruiter.data.entities.appliesEntites.QuestionAnswer
import java.io.Serializable

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves that
 * property null and callers must handle null. Some JSON names differ from the property names, such
 * as "languages" for language and "total_experience" for totalExp, so renaming a property must
 * keep its Json name. Java serialization needs the nested types and the runtime elements of the
 * List<Any?> fields to be Serializable too, or it throws NotSerializableException. phone is the
 * only var, and as a data class property it takes part in equals and hashCode, so changing it
 * moves an instance already stored in a hash-based collection.
 */
@JsonClass(generateAdapter = true)
data class ApplicantProfile(

	@Nf.Json(name = "skills_text")
	val skillsText: String? = null,

	@Nf.Json(name = "designation")
	val designation: String? = null,

	@Nf.Json(name = "salary")
	val salary: String? = null,

	@Nf.Json(name = "category_experience")
	val categoryExperience: List<CategoryExperience>? = null,

	@Nf.Json(name = "experience")
	val experience: List<Experience>? = null,

	@Nf.Json(name = "distance")
	val distance: String? = null,

	@Nf.Json(name = "gender")
	val gender: String? = null,

	@Nf.Json(name = "latitude")
	val latitude: Double? = null,

	@Nf.Json(name = "school_medium")
	val schoolMedium: String? = null,

	@Nf.Json(name = "highest_qualification")
	val highestQualification: String? = null,

	@Nf.Json(name = "created_at")
	val createdAt: String? = null,

	@Nf.Json(name = "job_roles")
	val jobRoles: List<JobRoles>? = null,

	@Nf.Json(name = "languages")
	val language: String? = null,

	@Nf.Json(name = "fluency_english")
	val fluencyEnglish: String? = null,

	@Nf.Json(name = "skills")
	val skills: String? = null,

	@Nf.Json(name = "profile_completeness")
	val profileCompleteness: Int? = null,

	@Nf.Json(name = "exp_text")
	val expText: String? = null,

	@Nf.Json(name = "email")
	val email: String? = null,

	@Nf.Json(name = "longitude")
	val longitude: Double? = null,

	@Nf.Json(name = "is_soft_profile_completed")
	val isSoftProfileCompleted: Boolean? = null,

	@Nf.Json(name = "resume")
	val resume: String? = null,

	@Nf.Json(name = "resume_file_name")
	val resumeFileName: String? = null,

	@Nf.Json(name = "verification_source")
	val verificationSource: String? = null,

	@Nf.Json(name = "address")
	val address: String? = null,

	@Nf.Json(name = "other_details")
	val otherDetails: String? = null,

	@Nf.Json(name = "steps_left")
	val stepsLeft: Int? = null,

	@Nf.Json(name = "other_languages")
	val otherLanguages: List<Any?>? = null,

	@Nf.Json(name = "current_salary")
	val currentSalary: Int? = null,

	@Nf.Json(name = "profile_picture")
	val profilePicture: String? = null,

	@Nf.Json(name = "question_answer")
	val questionAnswer: List<QuestionAnswer>? = null,

	@Nf.Json(name = "profile_update_time")
	val profileUpdateTime: String? = null,

	@Nf.Json(name = "salary_text")
	val salaryText: String? = null,

	@Nf.Json(name = "is_fresher")
	val isFresher: Boolean? = null,

	@Nf.Json(name = "other_job_roles")
	val otherJobRoles: List<Any?>? = null,

	@Nf.Json(name = "locality_id")
	val localityId: String? = null,

	@Nf.Json(name = "school_subject")
	val schoolSubject: String? = null,

	@Nf.Json(name = "user_id")
	val userId: Int? = null,

	@Nf.Json(name = "phone")
	var phone: String? = null,

	@Nf.Json(name = "work_exp")
	val workExp: List<Any?>? = null,

	@Nf.Json(name = "name")
	val name: String? = null,

	@Nf.Json(name = "is_whatsapp_enabled")
	val isWhatsappEnabled: Boolean? = null,

	@Nf.Json(name = "total_experience")
	val totalExp: String? = null,

	@Nf.Json(name = "age")
	val age: Int? = null,

	@Nf.Json(name = "screening_feedback_given")
	val screeningFeedbackGiven: Boolean? = null,

	@Nf.Json(name = "assessment")
	val assessment: List<String>? = null,

	@Nf.Json(name = "icon_type")
	val iconType: String? = null,

	@Nf.Json(name = "city_id")
	val cityId: String? = null,

	@Nf.Json(name = "last_active")
	val lastActive: String? = null,
):Serializable
