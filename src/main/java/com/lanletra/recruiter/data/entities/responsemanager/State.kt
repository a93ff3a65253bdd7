/*
 * Mutable, serializable flag and two text fields; toString quotes the strings so empty values show
 * as ''.
 */
package com.lanletra.recruiter.data.entities.responsemanager

import java.io.Serializable

class State(var isExpVisible: Boolean = false, var rejectReason: String = "", var callFeedback: String = "") :
    Serializable {
  override fun toString(): String {
    return "State(isExpVisible=$isExpVisible, rejectReason='$rejectReason', callFeedback='$callFeedback')"
  }
}
