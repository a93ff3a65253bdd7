package com.lanletra.recruiter.ui.home.responsemanager.adapters

/** The response manager's candidate list adapter, under the name its row holders import. */
typealias RmAdapter = app.solrobex.CandidateListAdapter
