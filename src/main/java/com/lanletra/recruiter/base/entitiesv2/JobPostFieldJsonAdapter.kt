/*
 * Converts JobPostField to and from a JSON object whose snake_case keys are listed in options, by
 * giving each of its 37 properties to its own Moshi adapter. In fromJson, each key's position in
 * options picks both the adapter to use and the bit to clear in one of two Int masks. The masks
 * record which keys were present. When all 37 keys were seen, the primary constructor is called
 * directly. Otherwise a cached reflective constructor is used, and the properties whose keys were
 * absent fall back to their Kotlin default values. toJson writes all 37 keys back in the same
 * order.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("NullableCollection", "unused")
class JobPostFieldJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<JobPostField>() {
    /**
     * The order of these names is a contract shared with fromJson, because selectName returns the
     * name's index here. Index n picks the `when` branch n. It also picks the mask bit: n for
     * indices 0..31 in mask0, and n - 32 in mask1. Inserting, removing or reordering a name means
     * renumbering the branches and recomputing every mask literal, including the final check
     * against 0xffffffe0.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "title",
            "categories",
            "no_of_openings",
            "city",
            "locality",
            "gender",
            "minimum_qualification",
            "minimum_salary",
            "maximum_salary",
            "plus_incentives",
            "skills",
            "suggested_job_description",
            "company_perks",
            "company_perks_text",
            "job_type",
            "job_type_location",
            "job_timings",
            "shift_type",
            "working_days",
            "walkin_interview",
            "other_job_details",
            "assets_v2",
            "english_fluency_job_posting_form",
            "prior_experience",
            "is_additional_fee_applicable",
            "reason",
            "amount",
            "sales_type",
            "is_target_based",
            "is_per_packet_based",
            "regional_languages",
            "allow_lower_education",
            "is_wfh",
            "is_contract",
            "prior_experience_type",
            "experience",
            "enhanced_job_description",
        )
    /**
     * Each property has its own adapter, resolved once when this adapter is built and then reused
     * for every read and write. The third argument is a property name that Moshi reports if no
     * adapter can be found for the class. It plays no part in which JSON key is read or written.
     */
    private val nullableJobTitleFieldAdapter: JsonAdapter<JobTitleField?> =
        moshi.adapter(
            JobTitleField::class.java,
            emptySet(),
            "jobTitleField",
        )
    private val nullableCategoryFieldAdapter: JsonAdapter<CategoryField?> =
        moshi.adapter(
            CategoryField::class.java,
            emptySet(),
            "categoriesField",
        )
    private val nullableNoOfOpeningFieldAdapter: JsonAdapter<NoOfOpeningField?> =
        moshi.adapter(
            NoOfOpeningField::class.java,
            emptySet(),
            "noOfOpenings",
        )
    private val nullableCityFieldAdapter: JsonAdapter<CityField?> =
        moshi.adapter(
            CityField::class.java,
            emptySet(),
            "cityField",
        )
    private val nullableLocalityFieldAdapter: JsonAdapter<LocalityField?> =
        moshi.adapter(
            LocalityField::class.java,
            emptySet(),
            "localityField",
        )
    private val nullableGenderFieldAdapter: JsonAdapter<GenderField?> =
        moshi.adapter(
            GenderField::class.java,
            emptySet(),
            "genderField",
        )
    private val nullableMinimumQualificationFieldAdapter: JsonAdapter<MinimumQualificationField?> =
        moshi.adapter(
            MinimumQualificationField::class.java,
            emptySet(),
            "minimum_qualification",
        )
    private val nullableMinimumSalaryFieldAdapter: JsonAdapter<MinimumSalaryField?> =
        moshi.adapter(
            MinimumSalaryField::class.java,
            emptySet(),
            "minimum_salary",
        )
    private val nullableMaximumSalaryFieldAdapter: JsonAdapter<MaximumSalaryField?> =
        moshi.adapter(
            MaximumSalaryField::class.java,
            emptySet(),
            "maximum_salary",
        )
    private val nullablePlusIncentivesFieldAdapter: JsonAdapter<PlusIncentivesField?> =
        moshi.adapter(
            PlusIncentivesField::class.java,
            emptySet(),
            "plus_incentives",
        )
    private val nullableSkillsFieldAdapter: JsonAdapter<SkillsField?> =
        moshi.adapter(
            SkillsField::class.java,
            emptySet(),
            "skills",
        )
    /**
     * This adapter serves the JSON key "suggested_job_description", which fills the suggestedJd
     * property.
     */
    private val nullableSuggestedJdFieldAdapter: JsonAdapter<SuggestedJdField?> =
        moshi.adapter(
            SuggestedJdField::class.java,
            emptySet(),
            "suggestedJd",
        )
    private val nullableCompanyPerksFieldAdapter: JsonAdapter<CompanyPerksField?> =
        moshi.adapter(
            CompanyPerksField::class.java,
            emptySet(),
            "company_perks",
        )
    private val nullableCompanyPerksTextFieldAdapter: JsonAdapter<CompanyPerksTextField?> =
        moshi.adapter(
            CompanyPerksTextField::class.java,
            emptySet(),
            "company_perks_text",
        )
    private val nullableJobTypeFieldAdapter: JsonAdapter<JobTypeField?> =
        moshi.adapter(
            JobTypeField::class.java,
            emptySet(),
            "job_type",
        )
    /**
     * This adapter is paired with the JSON key "job_type_location" (index 15 in options), not
     * "job_location_type". The name given here only labels lookup errors.
     */
    private val nullableJobLocationTypeAdapter: JsonAdapter<JobLocationType?> =
        moshi.adapter(
            JobLocationType::class.java,
            emptySet(),
            "job_location_type",
        )
    private val nullableJobTimingsFieldAdapter: JsonAdapter<JobTimingsField?> =
        moshi.adapter(
            JobTimingsField::class.java,
            emptySet(),
            "job_timings",
        )
    /**
     * This adapter reads and writes the JSON key "shift_type" into the job_shift property.
     */
    private val nullableJobShiftFieldAdapter: JsonAdapter<JobShiftField?> =
        moshi.adapter(
            JobShiftField::class.java,
            emptySet(),
            "job_shift",
        )
    private val nullableWorkingDaysFieldAdapter: JsonAdapter<WorkingDaysField?> =
        moshi.adapter(
            WorkingDaysField::class.java,
            emptySet(),
            "workingDaysField",
        )
    private val nullableWalkInInterviewFieldAdapter: JsonAdapter<WalkInInterviewField?> =
        moshi.adapter(
            WalkInInterviewField::class.java,
            emptySet(),
            "walkInField",
        )
    private val nullableOtherDetailsFieldAdapter: JsonAdapter<OtherDetailsField?> =
        moshi.adapter(
            OtherDetailsField::class.java,
            emptySet(),
            "otherDetailField",
        )
    /**
     * This adapter serves the key "assets_v2" for assetsField.
     */
    private val nullableAssetsFieldAdapter: JsonAdapter<AssetsField?> =
        moshi.adapter(
            AssetsField::class.java,
            emptySet(),
            "assetsField",
        )
    private val nullableEnglishFieldAdapter: JsonAdapter<EnglishField?> =
        moshi.adapter(
            EnglishField::class.java,
            emptySet(),
            "englishField",
        )
    /**
     * IndustryField is read from and written to the JSON key "prior_experience" (index 23). The
     * separate key "prior_experience_type" goes to PriorExperienceTypeField.
     */
    private val nullableIndustryFieldAdapter: JsonAdapter<IndustryField?> =
        moshi.adapter(
            IndustryField::class.java,
            emptySet(),
            "industryField",
        )
    private val nullableAdditionalFeeApplicableFieldAdapter: JsonAdapter<AdditionalFeeApplicableField?> =
        moshi.adapter(
            AdditionalFeeApplicableField::class.java,
            emptySet(),
            "additionalFeeApplicableField",
        )
    private val nullableReasonFieldAdapter: JsonAdapter<ReasonField?> =
        moshi.adapter(
            ReasonField::class.java,
            emptySet(),
            "reasonField",
        )
    private val nullableAmountFieldAdapter: JsonAdapter<AmountField?> =
        moshi.adapter(
            AmountField::class.java,
            emptySet(),
            "amountField",
        )
    private val nullableSalesTypeFieldAdapter: JsonAdapter<SalesTypeField?> =
        moshi.adapter(
            SalesTypeField::class.java,
            emptySet(),
            "salesTypeField",
        )
    private val nullableTargetBasedFieldAdapter: JsonAdapter<TargetBasedField?> =
        moshi.adapter(
            TargetBasedField::class.java,
            emptySet(),
            "targetBasedField",
        )
    private val nullablePerPacketFieldAdapter: JsonAdapter<PerPacketField?> =
        moshi.adapter(
            PerPacketField::class.java,
            emptySet(),
            "perPacketField",
        )
    private val nullableLanguageFieldAdapter: JsonAdapter<LanguageField?> =
        moshi.adapter(
            LanguageField::class.java,
            emptySet(),
            "languageField",
        )
    private val nullableAllowEducationFieldAdapter: JsonAdapter<AllowEducationField?> =
        moshi.adapter(
            AllowEducationField::class.java,
            emptySet(),
            "allowEducationField",
        )
    private val nullableWfhFieldAdapter: JsonAdapter<WfhField?> =
        moshi.adapter(
            WfhField::class.java,
            emptySet(),
            "wfhField",
        )
    private val nullableContractFieldAdapter: JsonAdapter<ContractField?> =
        moshi.adapter(
            ContractField::class.java,
            emptySet(),
            "contractField",
        )
    private val nullablePriorExperienceTypeFieldAdapter: JsonAdapter<PriorExperienceTypeField?> =
        moshi.adapter(
            PriorExperienceTypeField::class.java,
            emptySet(),
            "priorExperienceTypeField",
        )
    private val nullableExperienceFieldAdapter: JsonAdapter<ExperienceField?> =
        moshi.adapter(
            ExperienceField::class.java,
            emptySet(),
            "experienceField",
        )
    private val nullableEnhancedJdFieldAdapter: JsonAdapter<EnhancedJdField?> =
        moshi.adapter(
            EnhancedJdField::class.java,
            emptySet(),
            "enhancedJdField",
        )

    @Volatile
    private var constructorRef: Constructor<JobPostField>? = null

    /**
     * Returns a fixed label naming the handled type, which is useful when Moshi lists adapters in
     * error messages.
     */
    override fun toString(): String = "GeneratedJsonAdapter(JobPostField)"

    /**
     * Reads one JSON object. Any key outside options is skipped. A duplicated key overwrites the
     * earlier value, and its bit stays cleared. A missing key leaves its bit set, so the property
     * takes its default value.
     */
    @Suppress("LongMethod", "CyclomaticComplexMethod", "KotlinConstantConditions")
    override fun fromJson(reader: JsonReader): JobPostField {
        // Starting at -1 sets all 32 bits, one for each of options indices 0..31. A bit is cleared
        // only when its key is read. An object with no known keys therefore keeps mask0 at -1 and
        // asks for every default.
        var mask0 = -1
        // This covers options indices 32..36 in bits 0..4. Bits 5..31 are never cleared and always
        // stay set. That is why the completeness check compares mask1 with 0xffffffe0 rather than
        // with 0.
        var mask1 = -1
        // Every local starts as null. A property whose key is absent keeps null here, but that
        // null is ignored on the default-constructor path because its mask bit is still set.
        var jobTitleField: JobTitleField? = null
        var categoriesField: CategoryField? = null
        var noOfOpenings: NoOfOpeningField? = null
        var cityField: CityField? = null
        var localityField: LocalityField? = null
        var genderField: GenderField? = null
        var minimum_qualification: MinimumQualificationField? = null
        var minimum_salary: MinimumSalaryField? = null
        var maximum_salary: MaximumSalaryField? = null
        var plus_incentives: PlusIncentivesField? = null
        var skills: SkillsField? = null
        var suggestedJd: SuggestedJdField? = null
        var company_perks: CompanyPerksField? = null
        var company_perks_text: CompanyPerksTextField? = null
        var job_type: JobTypeField? = null
        var job_location_type: JobLocationType? = null
        var job_timings: JobTimingsField? = null
        var job_shift: JobShiftField? = null
        var workingDaysField: WorkingDaysField? = null
        var walkInField: WalkInInterviewField? = null
        var otherDetailField: OtherDetailsField? = null
        var assetsField: AssetsField? = null
        var englishField: EnglishField? = null
        var industryField: IndustryField? = null
        var additionalFeeApplicableField: AdditionalFeeApplicableField? = null
        var reasonField: ReasonField? = null
        var amountField: AmountField? = null
        var salesTypeField: SalesTypeField? = null
        var targetBasedField: TargetBasedField? = null
        var perPacketField: PerPacketField? = null
        var languageField: LanguageField? = null
        var allowEducationField: AllowEducationField? = null
        var wfhField: WfhField? = null
        var contractField: ContractField? = null
        var priorExperienceTypeField: PriorExperienceTypeField? = null
        var experienceField: ExperienceField? = null
        var enhancedJdField: EnhancedJdField? = null
        // The reader must be positioned at the start of an object. Any other token makes
        // beginObject throw before anything is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next key against the prepared options and returns its index,
            // or -1 when the key is not in the list.
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unknown key, both the name and its whole value, including nested
                    // arrays or objects, are consumed. This keeps the reader in step and lets
                    // unknown keys pass without error.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // The bit is cleared after the adapter returns, whatever value it produced. An
                    // explicit value, even one the adapter turns into null, therefore replaces the
                    // property's default. If the adapter throws, the exception leaves fromJson and
                    // nothing is built.
                    jobTitleField = nullableJobTitleFieldAdapter.fromJson(reader)
                    // ANDing with a mask that has only bit n off clears bit n. Here
                    // 0xfffffffe.toInt() is -2, so -1 becomes -2 when "title" is read. These hex
                    // literals exceed Int.MAX_VALUE and are Long, so toInt() keeps their low 32
                    // bits as a negative Int.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    categoriesField = nullableCategoryFieldAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    noOfOpenings = nullableNoOfOpeningFieldAdapter.fromJson(reader)
                    // This clears bit 2, worth 4. After "title" and "no_of_openings", mask0 is -1
                    // & -2 & -5 = -6, which is 0xfffffffa.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    cityField = nullableCityFieldAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    localityField = nullableLocalityFieldAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    genderField = nullableGenderFieldAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    minimum_qualification = nullableMinimumQualificationFieldAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    minimum_salary = nullableMinimumSalaryFieldAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                8 -> {
                    maximum_salary = nullableMaximumSalaryFieldAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }

                9 -> {
                    plus_incentives = nullablePlusIncentivesFieldAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }

                10 -> {
                    skills = nullableSkillsFieldAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }

                11 -> {
                    suggestedJd = nullableSuggestedJdFieldAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }

                12 -> {
                    company_perks = nullableCompanyPerksFieldAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }

                13 -> {
                    company_perks_text = nullableCompanyPerksTextFieldAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }

                14 -> {
                    job_type = nullableJobTypeFieldAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }

                15 -> {
                    job_location_type = nullableJobLocationTypeAdapter.fromJson(reader)
                    // Index 15, the "job_type_location" key, clears bit 15 (0x8000). The value
                    // fills job_location_type.
                    mask0 = mask0 and 0xffff7fff.toInt()
                }

                16 -> {
                    job_timings = nullableJobTimingsFieldAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }

                17 -> {
                    job_shift = nullableJobShiftFieldAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }

                18 -> {
                    workingDaysField = nullableWorkingDaysFieldAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }

                19 -> {
                    walkInField = nullableWalkInInterviewFieldAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }

                20 -> {
                    otherDetailField = nullableOtherDetailsFieldAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }

                21 -> {
                    assetsField = nullableAssetsFieldAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }

                22 -> {
                    englishField = nullableEnglishFieldAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }

                23 -> {
                    // The "prior_experience" key lands in industryField and clears bit 23.
                    industryField = nullableIndustryFieldAdapter.fromJson(reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }

                24 -> {
                    additionalFeeApplicableField = nullableAdditionalFeeApplicableFieldAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfeffffff.toInt()
                }

                25 -> {
                    reasonField = nullableReasonFieldAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfdffffff.toInt()
                }

                26 -> {
                    amountField = nullableAmountFieldAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfbffffff.toInt()
                }

                27 -> {
                    salesTypeField = nullableSalesTypeFieldAdapter.fromJson(reader)
                    mask0 = mask0 and 0xf7ffffff.toInt()
                }

                28 -> {
                    targetBasedField = nullableTargetBasedFieldAdapter.fromJson(reader)
                    mask0 = mask0 and 0xefffffff.toInt()
                }

                29 -> {
                    perPacketField = nullablePerPacketFieldAdapter.fromJson(reader)
                    mask0 = mask0 and 0xdfffffff.toInt()
                }

                30 -> {
                    languageField = nullableLanguageFieldAdapter.fromJson(reader)
                    mask0 = mask0 and 0xbfffffff.toInt()
                }

                31 -> {
                    allowEducationField = nullableAllowEducationFieldAdapter.fromJson(reader)
                    // This clears bit 31, the top bit of mask0. 0x7fffffff already fits in an Int,
                    // so unlike the other literals it needs no toInt(). Once all 32 keys up to
                    // here are read, mask0 is exactly 0.
                    mask0 = mask0 and 0x7fffffff
                }

                32 -> {
                    wfhField = nullableWfhFieldAdapter.fromJson(reader)
                    // Index 32 starts the second mask. Because the first Int has only 32 bits, the
                    // same bit pattern as index 0 is reused, now in mask1 for "is_wfh".
                    mask1 = mask1 and 0xfffffffe.toInt()
                }

                33 -> {
                    contractField = nullableContractFieldAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffd.toInt()
                }

                34 -> {
                    priorExperienceTypeField = nullablePriorExperienceTypeFieldAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffb.toInt()
                }

                35 -> {
                    experienceField = nullableExperienceFieldAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffff7.toInt()
                }

                36 -> {
                    enhancedJdField = nullableEnhancedJdFieldAdapter.fromJson(reader)
                    // This is the last known key, index 36. It clears bit 4 of mask1, so after all
                    // five second-mask keys are read, mask1 is 0xffffffe0, which is -32.
                    mask1 = mask1 and 0xffffffef.toInt()
                }
            }
        }
        // Consumes the closing brace so the reader is left after this object for the caller. This
        // happens before any constructor runs, so a malformed end fails before a JobPostField is
        // built.
        reader.endObject()
        // This branch is taken only when every one of the 37 known keys appeared, since each bit
        // is cleared only by its key. For example, an object with all 37 keys leaves mask0 at 0
        // and mask1 at -32, and the constructor is called directly with no reflection. Dropping
        // even one key, say "amount", leaves bit 26 of mask0 set and sends the read to the else
        // branch.
        if (mask0 == 0 && mask1 == 0xffffffe0.toInt()) {
            // The suppression has no effect on the call that follows, because the arguments are
            // passed with their declared types.
            @Suppress("UNCHECKED_CAST")
            return JobPostField(
                jobTitleField = jobTitleField,
                categoriesField = categoriesField,
                noOfOpenings = noOfOpenings,
                cityField = cityField,
                localityField = localityField,
                genderField = genderField,
                minimum_qualification = minimum_qualification,
                minimum_salary = minimum_salary,
                maximum_salary = maximum_salary,
                plus_incentives = plus_incentives,
                skills = skills,
                suggestedJd = suggestedJd,
                company_perks = company_perks,
                company_perks_text = company_perks_text,
                job_type = job_type,
                job_location_type = job_location_type,
                job_timings = job_timings,
                job_shift = job_shift,
                workingDaysField = workingDaysField,
                walkInField = walkInField,
                otherDetailField = otherDetailField,
                assetsField = assetsField,
                englishField = englishField,
                industryField = industryField,
                additionalFeeApplicableField = additionalFeeApplicableField,
                reasonField = reasonField,
                amountField = amountField,
                salesTypeField = salesTypeField,
                targetBasedField = targetBasedField,
                perPacketField = perPacketField,
                languageField = languageField,
                allowEducationField = allowEducationField,
                wfhField = wfhField,
                contractField = contractField,
                priorExperienceTypeField = priorExperienceTypeField,
                experienceField = experienceField,
                enhancedJdField = enhancedJdField,
            )
        } else {
            // Kotlin's default-arguments constructor takes the 37 declared parameters, then one
            // Int mask for each 32 parameters (two here), then a DefaultConstructorMarker. Its
            // parameter list must match this order exactly, so adding or reordering JobPostField
            // properties means changing this list, the newInstance arguments and options together.
            val localConstructor: Constructor<JobPostField> =
                this.constructorRef ?: JobPostField::class.java
                    .getDeclaredConstructor(
                        JobTitleField::class.java,
                        CategoryField::class.java,
                        NoOfOpeningField::class.java,
                        CityField::class.java,
                        LocalityField::class.java,
                        GenderField::class.java,
                        MinimumQualificationField::class.java,
                        MinimumSalaryField::class.java,
                        MaximumSalaryField::class.java,
                        PlusIncentivesField::class.java,
                        SkillsField::class.java,
                        SuggestedJdField::class.java,
                        CompanyPerksField::class.java,
                        CompanyPerksTextField::class.java,
                        JobTypeField::class.java,
                        JobLocationType::class.java,
                        JobTimingsField::class.java,
                        JobShiftField::class.java,
                        WorkingDaysField::class.java,
                        WalkInInterviewField::class.java,
                        OtherDetailsField::class.java,
                        AssetsField::class.java,
                        EnglishField::class.java,
                        IndustryField::class.java,
                        AdditionalFeeApplicableField::class.java,
                        ReasonField::class.java,
                        AmountField::class.java,
                        SalesTypeField::class.java,
                        TargetBasedField::class.java,
                        PerPacketField::class.java,
                        LanguageField::class.java,
                        AllowEducationField::class.java,
                        WfhField::class.java,
                        ContractField::class.java,
                        PriorExperienceTypeField::class.java,
                        ExperienceField::class.java,
                        EnhancedJdField::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // A set bit tells the constructor to use the declared default for that parameter,
            // whatever value is passed. For example, if only "title" and "city" are present, mask0
            // = -1 & -2 & -9 = -10 (0xfffffff6). Title and city keep their read values, and the
            // other 35 parameters take their defaults. The final null fills the marker slot, and
            // reflective failures such as an exception thrown inside the constructor surface here.
            return localConstructor
                .newInstance(
                    jobTitleField,
                    categoriesField,
                    noOfOpenings,
                    cityField,
                    localityField,
                    genderField,
                    minimum_qualification,
                    minimum_salary,
                    maximum_salary,
                    plus_incentives,
                    skills,
                    suggestedJd,
                    company_perks,
                    company_perks_text,
                    job_type,
                    job_location_type,
                    job_timings,
                    job_shift,
                    workingDaysField,
                    walkInField,
                    otherDetailField,
                    assetsField,
                    englishField,
                    industryField,
                    additionalFeeApplicableField,
                    reasonField,
                    amountField,
                    salesTypeField,
                    targetBasedField,
                    perPacketField,
                    languageField,
                    allowEducationField,
                    wfhField,
                    contractField,
                    priorExperienceTypeField,
                    experienceField,
                    enhancedJdField,
                    mask0,
                    mask1,
                    null,
                )
        }
    }

    /**
     * Writes every property in the same key order as options. A null value_ is rejected with the
     * message below, so callers that need to write a null JobPostField wrap this adapter with
     * nullSafe().
     */
    override fun toJson(
        writer: JsonWriter,
        value_: JobPostField?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All 37 names are written on every call, with no check on whether a value is present.
        // Each value, null or not, goes to its property adapter. Whether a null shows up in the
        // output therefore depends on that adapter and on the writer's null settings.
        writer.beginObject()
        writer.name("title")
        nullableJobTitleFieldAdapter.toJson(writer, value_.jobTitleField)
        writer.name("categories")
        nullableCategoryFieldAdapter.toJson(writer, value_.categoriesField)
        writer.name("no_of_openings")
        nullableNoOfOpeningFieldAdapter.toJson(writer, value_.noOfOpenings)
        writer.name("city")
        nullableCityFieldAdapter.toJson(writer, value_.cityField)
        writer.name("locality")
        nullableLocalityFieldAdapter.toJson(writer, value_.localityField)
        writer.name("gender")
        nullableGenderFieldAdapter.toJson(writer, value_.genderField)
        writer.name("minimum_qualification")
        nullableMinimumQualificationFieldAdapter.toJson(writer, value_.minimum_qualification)
        writer.name("minimum_salary")
        nullableMinimumSalaryFieldAdapter.toJson(writer, value_.minimum_salary)
        writer.name("maximum_salary")
        nullableMaximumSalaryFieldAdapter.toJson(writer, value_.maximum_salary)
        writer.name("plus_incentives")
        nullablePlusIncentivesFieldAdapter.toJson(writer, value_.plus_incentives)
        writer.name("skills")
        nullableSkillsFieldAdapter.toJson(writer, value_.skills)
        writer.name("suggested_job_description")
        nullableSuggestedJdFieldAdapter.toJson(writer, value_.suggestedJd)
        writer.name("company_perks")
        nullableCompanyPerksFieldAdapter.toJson(writer, value_.company_perks)
        writer.name("company_perks_text")
        nullableCompanyPerksTextFieldAdapter.toJson(writer, value_.company_perks_text)
        writer.name("job_type")
        nullableJobTypeFieldAdapter.toJson(writer, value_.job_type)
        // This writes job_location_type under "job_type_location", the same key that fromJson
        // reads at index 15, so the value keeps its place when written and read back.
        writer.name("job_type_location")
        nullableJobLocationTypeAdapter.toJson(writer, value_.job_location_type)
        writer.name("job_timings")
        nullableJobTimingsFieldAdapter.toJson(writer, value_.job_timings)
        writer.name("shift_type")
        nullableJobShiftFieldAdapter.toJson(writer, value_.job_shift)
        writer.name("working_days")
        nullableWorkingDaysFieldAdapter.toJson(writer, value_.workingDaysField)
        writer.name("walkin_interview")
        nullableWalkInInterviewFieldAdapter.toJson(writer, value_.walkInField)
        writer.name("other_job_details")
        nullableOtherDetailsFieldAdapter.toJson(writer, value_.otherDetailField)
        writer.name("assets_v2")
        nullableAssetsFieldAdapter.toJson(writer, value_.assetsField)
        writer.name("english_fluency_job_posting_form")
        nullableEnglishFieldAdapter.toJson(writer, value_.englishField)
        // industryField is written under "prior_experience", matching the key fromJson reads at
        // index 23.
        writer.name("prior_experience")
        nullableIndustryFieldAdapter.toJson(writer, value_.industryField)
        writer.name("is_additional_fee_applicable")
        nullableAdditionalFeeApplicableFieldAdapter.toJson(writer, value_.additionalFeeApplicableField)
        writer.name("reason")
        nullableReasonFieldAdapter.toJson(writer, value_.reasonField)
        writer.name("amount")
        nullableAmountFieldAdapter.toJson(writer, value_.amountField)
        writer.name("sales_type")
        nullableSalesTypeFieldAdapter.toJson(writer, value_.salesTypeField)
        writer.name("is_target_based")
        nullableTargetBasedFieldAdapter.toJson(writer, value_.targetBasedField)
        writer.name("is_per_packet_based")
        nullablePerPacketFieldAdapter.toJson(writer, value_.perPacketField)
        writer.name("regional_languages")
        nullableLanguageFieldAdapter.toJson(writer, value_.languageField)
        writer.name("allow_lower_education")
        nullableAllowEducationFieldAdapter.toJson(writer, value_.allowEducationField)
        writer.name("is_wfh")
        nullableWfhFieldAdapter.toJson(writer, value_.wfhField)
        writer.name("is_contract")
        nullableContractFieldAdapter.toJson(writer, value_.contractField)
        writer.name("prior_experience_type")
        nullablePriorExperienceTypeFieldAdapter.toJson(writer, value_.priorExperienceTypeField)
        writer.name("experience")
        nullableExperienceFieldAdapter.toJson(writer, value_.experienceField)
        writer.name("enhanced_job_description")
        nullableEnhancedJdFieldAdapter.toJson(writer, value_.enhancedJdField)
        // Closes the object opened above. The beginObject/endObject pair must stay balanced, or
        // the writer throws on the next name or at close.
        writer.endObject()
    }
}
