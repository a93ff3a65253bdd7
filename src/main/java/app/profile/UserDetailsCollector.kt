/*
 * Fills PersonalDetailsFragment2's form from each emitted User and stores that user on the owner.
 * A null emission leaves both the form and owner.user unchanged.
 */
package app.profile

import app.ui.text.loadImage
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entities.User
import kotlinx.coroutines.flow.FlowCollector

class UserDetailsCollector(private val owner: PersonalDetailsFragment2) : FlowCollector<User?> {
    override suspend fun emit(value: User?) {
        val user = value ?: return
        owner.user = user
        val binding = owner.binding
        // Name and email fall back to empty text when missing.
        binding.fullNameInput.setText(user.fullName ?: "")
        binding.emailInput.setText(user.email ?: "")
        binding.designationInput.setText(user.designation)
        binding.phoneInput.setText(user.phone)
        binding.ivProfile.loadImage(
            owner.user?.imageUrl,
            R.drawable.ic_profile_image,
            R.drawable.ic_profile_image
        )
    }
}
