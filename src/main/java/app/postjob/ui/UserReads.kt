package app.postjob.ui

import com.lanletra.recruiter.base.entities.User

/** The recruiter's name as the post-job screens report it: the full name. */
val User.name: String?
    get() = fullName

/** True once the recruiter finished the soft profile (name, e-mail, designation). */
fun User.isProfileComplete(): Boolean = isSoftProfileCompleted
