package bridge

import Bb.RecruiterApi
import app.company.data.RecruiterDataSources

/**
 * Joins the recruiter profile sources with an API client of its own. Both are set through the
 * properties after construction, as the DI graph does.
 */
class ProfileBridge {
    lateinit var profileRepository: RecruiterDataSources
    lateinit var apiInterface: RecruiterApi
}
