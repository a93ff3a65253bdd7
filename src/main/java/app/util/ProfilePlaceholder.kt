package app.util

import coil.request.ImageRequest
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entities.responsemanager.ApplicantProfile

/**
 * Shows the gendered avatar while the candidate's picture loads and when it is missing or fails,
 * as the candidate rows do: the female one when the gender names "Female", else the male one.
 */
fun ImageRequest.Builder.profilePlaceholder(profile: ApplicantProfile): ImageRequest.Builder {
    val avatar = if (profile.gender?.contains("Female") == true) {
        R.drawable.ic_female_lanletra
    } else {
        R.drawable.ic_male_lanletra
    }
    placeholder(avatar)
    error(avatar)
    fallback(avatar)
    return this
}
