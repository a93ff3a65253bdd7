package app.profile

import Bb.ApiResult

/** What the profile's calls (send OTP, deactivate, update) answer its view model with. */
typealias GetResult = ApiResult<Any?>
