/*
 * Maps the job-post form JSON object onto a Serializable record, with one property per JSON key
 * and each property a typed field object. Every property is non-nullable and has no default, so a
 * Moshi adapter rejects input where any key is absent or null. Java serialization of this class
 * succeeds only if every nested field type is Serializable too.
 */
package com.lanletra.recruiter.data.entitiesv2

import java.io.Serializable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JobPostField(
    @Json(name = "title")
    val jobTitleField: JobTitleField,
    @Json(name = "categories")
    val categoriesField: CategoryField,
    @Json(name = "no_of_openings")
    val noOfOpenings: NoOfOpeningField,
    @Json(name = "city")
    val cityField: CityField,
    @Json(name = "locality")
    val localityField: LocalityField,
    @Json(name = "gender")
    val genderField: GenderField,
    @Json(name = "minimum_qualification")
    val minimum_qualification: MinimumQualificationField,
    @Json(name = "minimum_salary")
    val minimum_salary: MinimumSalaryField,
    @Json(name = "maximum_salary")
    val maximum_salary: MaximumSalaryField,
    @Json(name = "plus_incentives")
    val plus_incentives: PlusIncentivesField,
    @Json(name = "skills")
    val skills: SkillsField,
    @Json(name = "suggested_job_description")
    val suggestedJd: SuggestedJdField,
    @Json(name = "company_perks")
    val company_perks: CompanyPerksField,
    @Json(name = "company_perks_text")
    val company_perks_text: CompanyPerksTextField,
    @Json(name = "job_type")
    val job_type: JobTypeField,
    @Json(name = "job_timings")
    val job_timings: JobTimingsField,
    @Json(name = "shift_type")
    val job_shift: JobShiftField,
    @Json(name = "working_days")
    val workingDaysField: WorkingDaysField,
    @Json(name = "walkin_interview")
    val walkInField: WalkInInterviewField,
    @Json(name = "other_job_details")
    val otherDetailField: OtherDetailsField,
    @Json(name = "assets")
    val assetsField: AssetsField,
    @Json(name = "english_fluency_job_posting_form")
    val englishField: EnglishField,
    @Json(name = "prior_experience")
    val industryField: IndustryField,
    @Json(name = "is_additional_fee_applicable")
    val additionalFeeApplicableField: AdditionalFeeApplicableField,
    @Json(name = "reason")
    val reasonField: ReasonField,
    @Json(name = "amount")
    val amountField: AmountField
) : Serializable
