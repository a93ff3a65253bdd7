/*
 * Sealed set of item types for an applicant list: a header with a count, two singleton markers, a
 * filter strip of buckets and three wrappers around one Applicant, so a when over the type can be
 * exhaustive.
 */
package com.lanletra.recruiter.data.repository.datasource

import com.lanletra.recruiter.data.entities.responsemanager.Applicant
import com.lanletra.recruiter.data.entities.responsemanager.Bucket

sealed class RmApplicantUiModel {

        data class HeaderInfoModel(val count: Int): RmApplicantUiModel()
        object TopEmpty: RmApplicantUiModel()
        object UnderReviewRecoVerifyModel: RmApplicantUiModel()

        data class BellyFilterModel(val filters: List<Bucket>): RmApplicantUiModel()

        data class ApplicantModel(val applicant: Applicant) : RmApplicantUiModel()

        data class RemoveModel(val applicant: Applicant) : RmApplicantUiModel()

        data class UnderReviewRecoModel(val applicant: Applicant): RmApplicantUiModel()


}
