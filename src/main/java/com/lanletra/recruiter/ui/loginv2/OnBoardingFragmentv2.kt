/*
 * Shows the onboarding choice screen in the compose view of the inflated onboarding layout. Google
 * login calls onLoginWithGoogle, and phone login follows the navigation action to LoginFragmentv2.
 */
package com.lanletra.recruiter.ui.loginv2

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.lanletra.recruiter.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentOnboardingv2Binding
import app.login.HiltOnBoardingFragmentBase
import app.ui.theme.AppTheme

@AndroidEntryPoint
class OnBoardingFragmentv2 : HiltOnBoardingFragmentBase() {
    private lateinit var binding: FragmentOnboardingv2Binding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOnboardingv2Binding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Uses the same light tint as LoginFragmentv2. Nothing here restores the window's previous
        // status bar color.
        val color = Color.parseColor("#F2F7FF")
        requireActivity().window.statusBarColor = color

        // No composition strategy is set here, so the compose view's default disposal applies.
        binding.composeView.setContent {
            AppTheme {
                OnBoardingScreen(
                    onLoginWithGoogle = { onLoginWithGoogle() },
                    onLoginWithPhone = {
                    findNavController().navigate(R.id.action_onboardingFragmentv2_to_LoginFragmentv2)
                })
            }
        }
    }
}
