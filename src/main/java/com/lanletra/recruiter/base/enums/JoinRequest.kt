/*
 * Two-value enum of possible responses to a join request.
 */
package com.lanletra.recruiter.base.enums

enum class JoinRequest {
    JOIN,
    NOT_NOW,
}
