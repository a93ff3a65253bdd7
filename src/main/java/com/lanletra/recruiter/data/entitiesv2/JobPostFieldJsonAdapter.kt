/*
 * Converts JobPostField to and from a JSON object whose 26 keys each hold a nested field object.
 * The constructor asks Moshi once for one adapter per nested type, and fromJson and toJson then
 * route each key through its matching adapter. Reading matches each name against fieldOptions by
 * index and collects the values in local variables. It builds JobPostField only after the whole
 * object has been consumed, so every key is required and none may be null. Writing emits all 26
 * keys in a fixed order. The index order of fieldOptions, the when branches in fromJson and the
 * constructor argument order must stay aligned.
 */
package com.lanletra.recruiter.data.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

/**
 * Every adapter field is set once in the constructor. The Moshi instance is used only during
 * construction and is not stored as a property.
 */
class JobPostFieldJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JobPostField>() {
  /**
   * selectName returns a key's position in this list, so index 0 is title and 25 is amount.
   * Inserting or reordering a name shifts the meaning of every later branch in fromJson. Options
   * pre-encodes the names so that known keys can be matched without building a string for each
   * one.
   */
  private val fieldOptions: JsonReader.Options = JsonReader.Options.of("title", "categories",
      "no_of_openings", "city", "locality", "gender", "minimum_qualification", "minimum_salary",
      "maximum_salary", "plus_incentives", "skills", "suggested_job_description", "company_perks",
      "company_perks_text", "job_type", "job_timings", "shift_type", "working_days",
      "walkin_interview", "other_job_details", "assets", "english_fluency_job_posting_form",
      "prior_experience", "is_additional_fee_applicable", "reason", "amount")

  /**
   * Each lookup runs at construction with no qualifier annotations, so Moshi must already supply
   * an adapter for every nested type or building this adapter fails. The trailing string only
   * labels the property in lookup error messages and is not a JSON key.
   */
  private val jobTitleAdapter: JsonAdapter<JobTitleField> = moshi.adapter(JobTitleField::class.java,
      emptySet(), "jobTitleField")

  private val categoryAdapter: JsonAdapter<CategoryField> = moshi.adapter(CategoryField::class.java,
      emptySet(), "categoriesField")

  private val noOfOpeningAdapter: JsonAdapter<NoOfOpeningField>
      = moshi.adapter(NoOfOpeningField::class.java, emptySet(), "noOfOpenings")

  private val cityAdapter: JsonAdapter<CityField> = moshi.adapter(CityField::class.java,
      emptySet(), "cityField")

  private val localityAdapter: JsonAdapter<LocalityField> = moshi.adapter(LocalityField::class.java,
      emptySet(), "localityField")

  private val genderAdapter: JsonAdapter<GenderField> = moshi.adapter(GenderField::class.java,
      emptySet(), "genderField")

  private val minimumQualificationAdapter: JsonAdapter<MinimumQualificationField> =
      moshi.adapter(MinimumQualificationField::class.java, emptySet(), "minimum_qualification")

  private val minimumSalaryAdapter: JsonAdapter<MinimumSalaryField> =
      moshi.adapter(MinimumSalaryField::class.java, emptySet(), "minimum_salary")

  private val maximumSalaryAdapter: JsonAdapter<MaximumSalaryField> =
      moshi.adapter(MaximumSalaryField::class.java, emptySet(), "maximum_salary")

  private val plusIncentivesAdapter: JsonAdapter<PlusIncentivesField>
      = moshi.adapter(PlusIncentivesField::class.java, emptySet(), "plus_incentives")

  private val skillsAdapter: JsonAdapter<SkillsField> = moshi.adapter(SkillsField::class.java,
      emptySet(), "skills")

  private val suggestedJdAdapter: JsonAdapter<SuggestedJdField>
      = moshi.adapter(SuggestedJdField::class.java, emptySet(), "suggestedJd")

  private val companyPerksAdapter: JsonAdapter<CompanyPerksField>
      = moshi.adapter(CompanyPerksField::class.java, emptySet(), "company_perks")

  private val companyPerksTextAdapter: JsonAdapter<CompanyPerksTextField>
      = moshi.adapter(CompanyPerksTextField::class.java, emptySet(), "company_perks_text")

  private val jobTypeAdapter: JsonAdapter<JobTypeField>
      = moshi.adapter(JobTypeField::class.java, emptySet(), "job_type")

  private val jobTimingsAdapter: JsonAdapter<JobTimingsField>
      = moshi.adapter(JobTimingsField::class.java, emptySet(), "job_timings")

  /**
   * Although it is labelled job_shift, fromJson and toJson bind this adapter to the JSON key
   * shift_type at index 16.
   */
  private val jobShiftAdapter: JsonAdapter<JobShiftField>
      = moshi.adapter(JobShiftField::class.java, emptySet(), "job_shift")

  private val workingDaysAdapter: JsonAdapter<WorkingDaysField>
      = moshi.adapter(WorkingDaysField::class.java, emptySet(),"workingDaysField")

  private val walkInInterviewAdapter: JsonAdapter<WalkInInterviewField>
      = moshi.adapter(WalkInInterviewField::class.java, emptySet(), "walkInField")

  private val otherDetailsAdapter: JsonAdapter<OtherDetailsField>
      = moshi.adapter(OtherDetailsField::class.java, emptySet(), "otherDetailField")

  private val assetsAdapter: JsonAdapter<AssetsField>
      = moshi.adapter(AssetsField::class.java, emptySet(), "assetsField")

  private val englishAdapter: JsonAdapter<EnglishField>
      = moshi.adapter(EnglishField::class.java, emptySet(), "englishField")

  /**
   * This adapter serves the prior_experience key at index 22 and fills JobPostField's
   * industryField.
   */
  private val industryAdapter: JsonAdapter<IndustryField>
      = moshi.adapter(IndustryField::class.java, emptySet(), "industryField")

  private val additionalFeeApplicableAdapter: JsonAdapter<AdditionalFeeApplicableField>
      = moshi.adapter(AdditionalFeeApplicableField::class.java, emptySet(), "additionalFeeApplicableField")

  private val reasonAdapter: JsonAdapter<ReasonField>
      = moshi.adapter(ReasonField::class.java, emptySet(), "reasonField")

  private val amountAdapter: JsonAdapter<AmountField>
      = moshi.adapter(AmountField::class.java, emptySet(), "amountField")

  /**
   * Returns a fixed label naming the target type for debugging output. It plays no part in
   * parsing.
   */
  override fun toString(): String {
    return "GeneratedJsonAdapter(" + "JobPostField" + ")"
  }

  /**
   * Consumes exactly one JSON object from reader and returns a fully populated JobPostField. On an
   * explicit null or an absent key it throws a JsonDataException that names both the property and
   * the JSON key.
   */
  override fun fromJson(reader: JsonReader): JobPostField {
    // Each slot starts as null to mean "not seen yet". Because null results are rejected while
    // reading, a slot that is still null after the loop can only mean its key never appeared.
    var jobTitleField: JobTitleField? = null
    var categoriesField: CategoryField? = null
    var noOfOpenings: NoOfOpeningField? = null
    var cityField: CityField? = null
    var localityField: LocalityField? = null
    var genderField: GenderField? = null
    var minimumQualification: MinimumQualificationField? = null
    var minimumSalary: MinimumSalaryField? = null
    var maximumSalary: MaximumSalaryField? = null
    var plusIncentives: PlusIncentivesField? = null
    var skills: SkillsField? = null
    var suggestedJdField: SuggestedJdField? = null
    var companyPerks: CompanyPerksField? = null
    var companyPerksText: CompanyPerksTextField? = null
    var jobType: JobTypeField? = null
    var jobTimings: JobTimingsField? = null
    var job_shift: JobShiftField? = null
    var working_days: WorkingDaysField? = null
    var walkInField: WalkInInterviewField? = null
    var otherDetailField: OtherDetailsField? = null
    var assetsField: AssetsField? = null
    var englishField: EnglishField? = null
    var industryField: IndustryField? = null
    var additionalFeeApplicableField: AdditionalFeeApplicableField? = null
    var reason: ReasonField? = null
    var amount: AmountField? = null
    // beginObject throws if the next token is not an object, for example an array or a bare null,
    // so nothing else is consumed in that case.
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last occurrence wins. For example, an
      // input holding two city entries keeps the second city object.
      when (reader.selectName(fieldOptions)) {
        0 -> {
          // An explicit JSON null fails here immediately instead of waiting for the
          // missing-property check. The error therefore reports a null value rather than an absent
          // key.
          jobTitleField = jobTitleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jobTitleField",
              "title", reader)
        }
        1 -> {
          categoriesField = categoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoriesField", "categories", reader)
        }
        2 -> {
          noOfOpenings = noOfOpeningAdapter.fromJson(reader) ?: throw Util.unexpectedNull("noOfOpenings", "no_of_openings", reader)
        }
        3 -> {
          cityField = cityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cityField", "city", reader)
        }
        4 -> {
          localityField = localityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("localityField", "locality", reader)
        }
        5 -> {
          genderField = genderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("genderField", "gender", reader)
        }
        6 -> {
          minimumQualification = minimumQualificationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minimum_qualification", "minimum_qualification", reader)
        }
        7 -> {
          minimumSalary = minimumSalaryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minimum_salary", "minimum_salary", reader)
        }
        8 -> {
          maximumSalary = maximumSalaryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maximum_salary", "maximum_salary", reader)
        }
        9 -> {
          plusIncentives = plusIncentivesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("plus_incentives", "plus_incentives", reader)
        }
        10 -> {
          skills = skillsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("skills", "skills", reader)
        }
        11 -> {
          suggestedJdField = suggestedJdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("suggestedJd", "suggested_job_description", reader)
        }
        12 -> {
          companyPerks = companyPerksAdapter.fromJson(reader) ?: throw Util.unexpectedNull("company_perks", "company_perks", reader)
        }
        13-> {
          companyPerksText = companyPerksTextAdapter.fromJson(reader) ?: throw Util.unexpectedNull("company_perks_text", "company_perks_text", reader)
        }
        14 -> {
          jobType = jobTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("job_type", "job_type", reader)
        }
        15 -> {
          jobTimings = jobTimingsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("job_timings", "job_timings", reader)
        }
        16 -> {
          // The shift_type key is stored in job_shift. In each error call, the first argument is
          // the property label and the second is the JSON key.
          job_shift = jobShiftAdapter.fromJson(reader) ?: throw Util.unexpectedNull("job_shift", "shift_type", reader)
        }
        17 -> {
          working_days = workingDaysAdapter.fromJson(reader) ?: throw Util.unexpectedNull("workingDaysField", "working_days", reader)
        }
        18 -> {
          walkInField = walkInInterviewAdapter.fromJson(reader) ?: throw Util.unexpectedNull("walkInField", "walkin_interview", reader)
        }
        19 -> {
          otherDetailField = otherDetailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("otherDetailField", "other_job_details", reader)
        }
        20 -> {
          assetsField = assetsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("assetsField", "assets", reader)
        }
        21 -> {
          englishField = englishAdapter.fromJson(reader) ?: throw Util.unexpectedNull("englishField", "english_fluency_job_posting_form", reader)
        }
        22 -> {
          // The prior_experience key is parsed by the industry adapter and stored in
          // industryField.
          industryField = industryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("industryField", "prior_experience", reader)
        }
        23 -> {
          additionalFeeApplicableField = additionalFeeApplicableAdapter.fromJson(reader) ?: throw Util.unexpectedNull("additionalFeeApplicableField", "is_additional_fee_applicable", reader)
        }
        24 -> {
          reason = reasonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reasonField", "reason", reader)
        }
        25 -> {
          amount = amountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amountField", "amount", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // After skipName drops the unmatched key, skipValue discards its value, including any
          // nested object or array. Unknown keys are therefore ignored rather than rejected.
          reader.skipValue()
        }
      }
    }
    // endObject consumes the closing brace, which leaves the reader positioned after this object
    // for the caller.
    reader.endObject()
    // Absent keys are detected only here, so the error names the first missing property in this
    // argument order, not in the order of the JSON. For example, an input lacking both amount and
    // city fails on city. Positional arguments must follow JobPostField's constructor order.
    return JobPostField(
        jobTitleField ?: throw Util.missingProperty("jobTitleField", "title", reader),
        categoriesField ?: throw Util.missingProperty("categoriesField", "categories", reader),
        noOfOpenings ?: throw Util.missingProperty("noOfOpenings", "no_of_openings", reader),
        cityField ?: throw Util.missingProperty("cityField", "city", reader),
        localityField ?: throw Util.missingProperty("localityField", "locality", reader),
        genderField ?: throw Util.missingProperty("genderField", "gender", reader),
        minimumQualification ?: throw Util.missingProperty("minimum_qualification",
            "minimum_qualification", reader),
        minimumSalary ?: throw Util.missingProperty("minimum_salary", "minimum_salary", reader),
        maximumSalary ?: throw Util.missingProperty("maximum_salary", "maximum_salary", reader),
        plusIncentives ?: throw Util.missingProperty("plus_incentives", "plus_incentives", reader),
        skills ?: throw Util.missingProperty("skills", "skills", reader),
        suggestedJdField ?: throw Util.missingProperty("suggestedJd", "suggested_job_description",
            reader),
        companyPerks ?: throw Util.missingProperty("company_perks", "company_perks", reader),
        companyPerksText ?: throw Util.missingProperty("company_perks_text", "company_perks_text", reader),
        jobType ?: throw Util.missingProperty("job_type", "job_type", reader),
        jobTimings ?: throw Util.missingProperty("job_timings", "job_timings", reader),
        job_shift ?: throw Util.missingProperty("job_shift", "shift_type", reader),
        working_days ?: throw Util.missingProperty("workingDaysField", "working_days", reader),
        walkInField ?: throw Util.missingProperty("walkInField", "walkin_interview", reader),
        otherDetailField ?: throw Util.missingProperty("otherDetailField", "other_job_details", reader),
        assetsField ?: throw Util.missingProperty("assetsField", "assets", reader),
        englishField ?: throw Util.missingProperty("englishField",
            "english_fluency_job_posting_form", reader),
        industryField ?: throw Util.missingProperty("industryField",
            "prior_experience", reader),
        additionalFeeApplicableField ?: throw Util.missingProperty("additionalFeeApplicableField",
            "is_additional_fee_applicable", reader),
        reason ?: throw Util.missingProperty("reasonField",
            "reason", reader),
        amount ?: throw Util.missingProperty("amountField",
            "amount", reader),
    )
  }

  /**
   * Every call writes all 26 keys, which is exactly what fromJson needs to rebuild a JobPostField
   * from the output.
   */
  override fun toJson(writer: JsonWriter, value: JobPostField?) {
    // When the adapter is wrapped with nullSafe(), the wrapper writes JSON null itself, so this
    // method is never reached with null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    jobTitleAdapter.toJson(writer, value.jobTitleField)
    writer.name("categories")
    categoryAdapter.toJson(writer, value.categoriesField)
    writer.name("no_of_openings")
    noOfOpeningAdapter.toJson(writer, value.noOfOpenings)
    writer.name("city")
    cityAdapter.toJson(writer, value.cityField)
    writer.name("locality")
    localityAdapter.toJson(writer, value.localityField)
    writer.name("gender")
    genderAdapter.toJson(writer, value.genderField)
    writer.name("minimum_qualification")
    minimumQualificationAdapter.toJson(writer, value.minimum_qualification)
    writer.name("minimum_salary")
    minimumSalaryAdapter.toJson(writer, value.minimum_salary)
    writer.name("maximum_salary")
    maximumSalaryAdapter.toJson(writer, value.maximum_salary)
    writer.name("plus_incentives")
    plusIncentivesAdapter.toJson(writer, value.plus_incentives)
    writer.name("skills")
    skillsAdapter.toJson(writer, value.skills)
    writer.name("suggested_job_description")
    suggestedJdAdapter.toJson(writer, value.suggestedJd)
    writer.name("company_perks")
    companyPerksAdapter.toJson(writer, value.company_perks)
    writer.name("company_perks_text")
    companyPerksTextAdapter.toJson(writer, value.company_perks_text)
    writer.name("job_type")
    jobTypeAdapter.toJson(writer, value.job_type)
    writer.name("job_timings")
    jobTimingsAdapter.toJson(writer, value.job_timings)
    // The shift_type key carries value.job_shift, mirroring index 16 in fromJson.
    writer.name("shift_type")
    jobShiftAdapter.toJson(writer, value.job_shift)
    writer.name("working_days")
    workingDaysAdapter.toJson(writer, value.workingDaysField)
    writer.name("walkin_interview")
    walkInInterviewAdapter.toJson(writer, value.walkInField)
    writer.name("other_job_details")
    otherDetailsAdapter.toJson(writer, value.otherDetailField)
    writer.name("assets")
    assetsAdapter.toJson(writer, value.assetsField)
    writer.name("english_fluency_job_posting_form")
    englishAdapter.toJson(writer, value.englishField)
    // The prior_experience key carries value.industryField, mirroring index 22 in fromJson.
    writer.name("prior_experience")
    industryAdapter.toJson(writer, value.industryField)
    writer.name("is_additional_fee_applicable")
    additionalFeeApplicableAdapter.toJson(writer, value.additionalFeeApplicableField)
    writer.name("reason")
    reasonAdapter.toJson(writer, value.reasonField)
    writer.name("amount")
    amountAdapter.toJson(writer, value.amountField)
    // Each name call above is followed by exactly one value from its nested adapter, which keeps
    // the writer in a valid state for closing the object here.
    writer.endObject()
  }
}
