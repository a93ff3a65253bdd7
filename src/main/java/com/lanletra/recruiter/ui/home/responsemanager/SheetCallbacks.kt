package com.lanletra.recruiter.ui.home.responsemanager

import app.postjob.ui.EmailDialogFragment
import app.ui.text.UpdateListener

/** The change-email sheet's listener under the name the applicants screen sets it by. */
var EmailDialogFragment.callback: UpdateListener?
    get() = updateListener
    set(value) {
        updateListener = value
    }
