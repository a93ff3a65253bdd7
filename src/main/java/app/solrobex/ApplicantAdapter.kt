package app.solrobex

/** The applicant list's adapter, as the view holders and dispatchers name it. */
typealias ApplicantAdapter = CandidateListAdapter
