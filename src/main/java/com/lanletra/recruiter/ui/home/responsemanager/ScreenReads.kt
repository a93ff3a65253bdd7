package com.lanletra.recruiter.ui.home.responsemanager

import app.brinodor.BrinoDorCertificateFragment
import app.solrobex.CompanyInfoBottomSheet
import com.lanletra.recruiter.ui.DashboardActivity

// Members of the sheets and the activity the applicants screen uses, under the names it uses them by.

/** The certificate sheet's share action: its confirm button shares the certificate. */
var BrinoDorCertificateFragment.onShareClicked: (Any?) -> Unit
    get() = { onConfirmAction() }
    set(value) {
        onConfirmAction = { value(null) }
    }

/** The under-review action sheet's listener: told when the recruiter chose to verify. */
var CompanyInfoBottomSheet.callback: ((Any?) -> Unit)?
    get() = onVerifyClicked?.let { verify -> { _: Any? -> verify() } }
    set(value) {
        onVerifyClicked = value?.let { listener -> { listener(null) } }
    }

/** Opens the dashboard destination with this id (a bottom navigation tab). */
fun DashboardActivity.selectTab(destinationId: Int) = navigateTo(destinationId)
