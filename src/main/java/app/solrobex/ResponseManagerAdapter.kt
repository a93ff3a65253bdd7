package app.solrobex

/** The response manager's candidate list adapter. */
typealias ResponseManagerAdapter = CandidateListAdapter
