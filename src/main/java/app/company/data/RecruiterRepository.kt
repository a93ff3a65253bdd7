package app.company.data

import Bb.RecruiterApi
import app.database.RecruiterTypeConverters

class RecruiterRepository {
    /**
     * Flows in this package call their endpoints directly through this property.
     */
    val api: RecruiterApi

    constructor(apiInterface: RecruiterApi) {
        this.api = apiInterface
    }

    constructor(apiInterface: RecruiterApi, converters: RecruiterTypeConverters) {
        this.api = apiInterface
    }

    /** The recruiter's permissions, one Success with the list (empty when the answer has none). */
    fun getPermissions() = PermissionsFlow(this)()

    /** The company profile, saved to the data store when present; one Success with it (or null). */
    fun getCompanyProfile() = CompanyProfileFlow(this)()
}
