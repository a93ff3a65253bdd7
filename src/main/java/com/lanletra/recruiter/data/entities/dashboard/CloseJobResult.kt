/*
 * Wraps one jobs value in a data class, giving it value equality and copy.
 */
package com.lanletra.recruiter.data.entities.dashboard

import androidx.lifecycle.T_2

data class CloseJobResult(
    val jobs: T_2
)
