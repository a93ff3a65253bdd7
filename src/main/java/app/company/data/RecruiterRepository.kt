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
}
