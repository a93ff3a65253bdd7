package app.solrobex

import app.audio.AudioUiState
import app.audio.HireCandidateUiState
import app.verification.VerificationMode
import java.util.Date
import com.lanletra.recruiter.base.entities.User
import com.lanletra.recruiter.base.entities.dashboard.Job
import com.lanletra.recruiter.base.entities.verification.BannerData
import com.lanletra.recruiter.base.entities.responsemanager.ApplicantProfile

// The candidate profile's fields, and copies of the row states, under the names the candidate
// list's rows read them by.

/** The profile picture's URL. */
val ApplicantProfile.profilePic: String? get() = profilePicture

/** The candidate's full name. */
val ApplicantProfile.name: String? get() = fullName

/** The candidate's phone number. */
val ApplicantProfile.mobile: String? get() = phone

/** The answers to the job's pre-screening questions. */
val ApplicantProfile.preScreeningAnswers: List<String>? get() = paeAnswers

/** Whether the candidate may be messaged on WhatsApp. */
val ApplicantProfile.isWhatsappAllowed: Boolean? get() = isWhatsappEnabledForRecruiter

/** Already unlocked by the recruiter for another job. */
val ApplicantProfile.isAlreadyUnlocked: Boolean? get() = isJsUnlockedOtherJob

/** Unlocked from the candidate database rather than an applicant of the job. */
val ApplicantProfile.isFromDatabase: Boolean? get() = isDatabaseUnlock

/** The card's summary line: the formatted address. */
val ApplicantProfile.summary: String? get() = addressFormatted

/** The asset the candidate owns (e.g. "Owns Driving License"): the assets text. */
val ApplicantProfile.assetType: String? get() = assets

/** The formatted qualification. */
val ApplicantProfile.education: String? get() = qualificationFormatted

/** The candidate's work timeline: the formatted experience lines. */
val ApplicantProfile.timeline: List<String>? get() = experienceFormatted

/**
 * 1 when the candidate's phone was verified by OTP. The profile JSON carries no such flag, so the
 * card shows every candidate as unverified.
 */
val ApplicantProfile.otpVerified: Int? get() = null

/** The audio row state with the given fields changed (a Kotlin copy of the Java state). */
fun AudioUiState.copy(
    isAudioVisible: Boolean = this.isAudioVisible,
    isPlaying: Boolean = this.isPlaying,
    lengthMillis: Long = this.lengthMillis,
    currentTime: Long = this.currentTime,
    isResumeAvailable: Boolean = this.isResumeAvailable
): AudioUiState = AudioUiState(isAudioVisible, isPlaying, lengthMillis, currentTime, isResumeAvailable)

/** What the recruiter still has to verify, as the verify row words it. */
fun User.verificationMode(): VerificationMode = VerificationMode.of(getVerificationState())

/** The hiring banner state with the given fields changed (a Kotlin copy of the Java state). */
fun HireCandidateUiState.copy(
    hired: Int = this.hired,
    noOfOpening: Int = this.noOfOpening,
    day: Int = this.day,
    isClosed: Boolean = this.isClosed
): HireCandidateUiState = HireCandidateUiState(hired, noOfOpening, day, isClosed)

/** The job's number of openings. */
val Job.vacancies: Int? get() = noOfOpening

/** When hiring on the job ended (the job closed). */
val Job.closedAt: Date? get() = hiringEndDate

/** The job's plan (a JobPlan type: BASIC, PREMIUM...). */
val Job.plan: String? get() = jobPlan

/** Whether the premium banner is the intent banner (its image comes from the intent URL). */
val BannerData.isIntentBanner: Boolean? get() = intentShown
