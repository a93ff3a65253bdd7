package com.lanletra.recruiter.ui.verification

import androidx.lifecycle.ViewModel

/**
 * Activity-scoped view model of the document verification screens; the screen holds it but reads
 * nothing from it yet.
 */
class VerificationViewModel : ViewModel()
