package app.companyrole

import Bb.RecruiterApi

/**
 * The API behind the company-role sheet. The DI graph (ServiceProvider) sets [apiInterface] after
 * construction, before the view model uses it.
 */
class CompanyRoleRepository {
    lateinit var apiInterface: RecruiterApi
}
