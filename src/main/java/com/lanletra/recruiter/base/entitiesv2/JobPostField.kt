/*
 * Holds the job-posting form's fields as decoded from JSON, with one typed, nullable property per
 * form key. Moshi reads a JSON object into this data class by matching each key to a property
 * through its @Json name, and callers then read the individual field objects. The properties do
 * not depend on each other, no state is shared, and no call order is needed.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class JobPostField(
        @Json(name = "title")
        val jobTitleField: JobTitleField? = null,
        @Json(name = "categories")
        val categoriesField: CategoryField? = null,
        @Json(name = "no_of_openings")
        val noOfOpenings: NoOfOpeningField? = null,
        @Json(name = "city")
        val cityField: CityField? = null,
        @Json(name = "locality")
        val localityField: LocalityField? = null,
        @Json(name = "gender")
        val genderField: GenderField? = null,
        @Json(name = "minimum_qualification")
        val minimum_qualification: MinimumQualificationField? = null,
        @Json(name = "minimum_salary")
        val minimum_salary: MinimumSalaryField? = null,
        @Json(name = "maximum_salary")
        val maximum_salary: MaximumSalaryField? = null,
        @Json(name = "plus_incentives")
        val plus_incentives: PlusIncentivesField? = null,
        @Json(name = "skills")
        val skills: SkillsField? = null,
        @Json(name = "suggested_job_description")
        val suggestedJd: SuggestedJdField? = null,
        @Json(name = "company_perks")
        val company_perks: CompanyPerksField? = null,
        @Json(name = "company_perks_text")
        val company_perks_text: CompanyPerksTextField? = null,
        @Json(name = "job_type")
        val job_type: JobTypeField? = null,
        @Json(name = "job_type_location")
        val job_location_type: JobLocationType? = null,
        @Json(name = "job_timings")
        val job_timings: JobTimingsField? = null,
        @Json(name = "shift_type")
        val job_shift: JobShiftField? = null,
        @Json(name = "working_days")
        val workingDaysField: WorkingDaysField? = null,
        @Json(name = "walkin_interview")
        val walkInField: WalkInInterviewField? = null,
        @Json(name = "other_job_details")
        val otherDetailField: OtherDetailsField? = null,
        @Json(name = "assets_v2")
        val assetsField: AssetsField? = null,
        @Json(name = "english_fluency_job_posting_form")
        val englishField: EnglishField? = null,
        @Json(name = "prior_experience")
        val industryField: IndustryField? = null,
        @Json(name = "is_additional_fee_applicable")
        val additionalFeeApplicableField: AdditionalFeeApplicableField? = null,
        @Json(name = "reason")
        val reasonField: ReasonField? = null,
        @Json(name = "amount")
        val amountField: AmountField? = null,
        @Json(name = "sales_type")
        val salesTypeField: SalesTypeField? = null,
        @Json(name = "is_target_based")
        val targetBasedField: TargetBasedField? = null,
        @Json(name = "is_per_packet_based")
        val perPacketField: PerPacketField? = null,
        @Json(name = "regional_languages")
        val languageField: LanguageField? = null,
        @Json(name = "allow_lower_education")
        val allowEducationField: AllowEducationField? = null,
        @Json(name = "is_wfh")
        val wfhField: WfhField? = null,
        @Json(name = "is_contract")
        val contractField: ContractField? = null,
        @Json(name = "prior_experience_type")
        val priorExperienceTypeField: PriorExperienceTypeField? = null,
        @Json(name = "experience")
        val experienceField: ExperienceField? = null,
        @Json(name = "enhanced_job_description")
        val enhancedJdField: EnhancedJdField? = null
) : Serializable
