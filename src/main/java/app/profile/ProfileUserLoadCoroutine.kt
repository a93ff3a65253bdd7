/*
 * Suspend callback that fills CompanyNameAndLogoFragment's company form from a loaded User. A
 * non-null user is stored in fragment.user first. The entity-type labels, the name, email and
 * website fields, and the logo are then set from it. A null user leaves the form and fragment.user
 * unchanged.
 */
package app.profile

import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entities.User

internal class ProfileUserLoadCoroutine(private val fragment: CompanyNameAndLogoFragment) : suspend (User?) -> Unit {

        override suspend fun invoke(p1: User?) {
            val user = p1
            when (user) {
                is User -> {
                    // This must come first, because the bindings below read fragment.user rather
                    // than the local value.
                    fragment.user = user
                    fragment.binding.tvName.text = fragment.getString(R.string.about_you, user.entityType)
                    fragment.binding.etCompanyNameDropdown.hint =
                        fragment.getString(R.string.bs_upload_msme_title, fragment.user?.entityType)
                    fragment.binding.tvSubtitle.text =
                        fragment.getString(R.string.registered_entity_hint, fragment.user?.entityType)
                    fragment.binding.tvLabel4.text =
                        fragment.getString(R.string.register_label_2, fragment.user?.entityType)
                    fragment.binding.tvLabel5.text =
                        fragment.getString(R.string.msme_label_2, fragment.user?.entityType)
                    // When the company or a value is missing, the field is set with null text.
                    fragment.binding.etCompanyNameDropdown.setText(fragment.user?.company?.companyName)
                    fragment.binding.etEmail.setText(fragment.user?.company?.companyEmail)
                    fragment.binding.etWebsite.setText(fragment.user?.company?.companyWebsite)
                    // The default avatar is passed for both drawable arguments.
                    fragment.binding.ivCompanyLogo.setImageUrlPlaceHolder(
                        fragment.user?.company?.logoUrl,
                        R.drawable.avatar_default,
                        R.drawable.avatar_default
                    )
                }
                else -> Unit
            }
        }
    }
