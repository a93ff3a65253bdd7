package app.postjob.ui

import com.lanletra.recruiter.base.entities.User

/** The recruiter's name as the post-job screens report it: the full name. */
val User.name: String?
    get() = fullName

/** True once the recruiter finished the soft profile (name, e-mail, designation). */
fun User.isProfileComplete(): Boolean = isSoftProfileCompleted

/** The recruiter's jobs, open and closed ([User.totalJobs]). */
fun User.getTotalJobs(): Int = totalJobs

/** True while the recruiter is on the credit flow (the stored flag). */
val User.isCreditBetaUser: Boolean
    get() = app.user.prefs.AppPrefs.isCreditBetaUser

/** True while the recruiter has no e-mail ([User.isEmailMissing]). */
val User.isEmailMissing: Boolean
    get() = isEmailMissing()

/** True while the company's documents were rejected ([User.isDocumentRejected]). */
val User.isDocumentRejected: Boolean
    get() = isDocumentRejected()
