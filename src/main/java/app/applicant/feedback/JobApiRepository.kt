package app.applicant.feedback

import Bb.RecruiterApi

/**
 * Repository of the candidate filter screen, over the recruiter API the DI graph creates for it.
 */
class JobApiRepository(val api: RecruiterApi)
