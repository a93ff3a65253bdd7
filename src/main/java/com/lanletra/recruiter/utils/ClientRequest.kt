package com.lanletra.recruiter.utils

import app.ui.text.ClientDetailsCallback

/** A request for a client's contact details, made [from] the given screen. */
data class ClientRequest(val from: ClientDetailsCallback)
