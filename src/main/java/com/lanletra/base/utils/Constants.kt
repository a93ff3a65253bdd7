/*
 * Holds the four status strings as shared compile-time constants.
 */
package com.lanletra.base.utils

object Constants {

     const val REJECTED = "rejected"
     const val NO_DOCUMENT = "no_document"
     const val UNDER_REVIEW = "under_review"
     const val VERIFIED = "verified"
}
