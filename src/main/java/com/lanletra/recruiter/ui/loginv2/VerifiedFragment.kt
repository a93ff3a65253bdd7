package com.lanletra.recruiter.ui.loginv2

import app.ui.credits.trackFragmentEvent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController
import com.lanletra.recruiter.data.viewModels.ProfileVM
import app.user.prefs.AnalyticsEvent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.login.HiltVerifiedFragmentBase
import app.ui.text.trackFragmentScreen

@AndroidEntryPoint
class VerifiedFragment : HiltVerifiedFragmentBase() {
    @Inject
    lateinit var profileVM: ProfileVM

    // The view is out of its window by onDestroyView, where View.removeCallbacks would no longer
    // reach a pending post, so the delayed step runs on a handler of its own.
    private val handler = Handler(Looper.getMainLooper())
    private val navigateHome = Runnable {
        val directions = VerifiedFragmentDirections.actionVerifiedFragmentToHomeFragment()
        findNavController(this).navigate(directions)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackFragmentScreen("Verified Screen")

    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent { VerifiedScreen() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().window.statusBarColor = Color.WHITE
        trackFragmentEvent(AnalyticsEvent.VERIFIED_SCREEN_SHOWN)
        val anim = AlphaAnimation(0.0f, 1.0f)
        anim.duration = 330
        // Home is reached 3000 ms after the latest userProfile emission. LiveData replays a value
        // already set, so the timer can start as soon as the view is created.
        profileVM.getUserProfile().observe(viewLifecycleOwner) {
            handler.removeCallbacks(navigateHome)
            handler.postDelayed(navigateHome, 3000)
        }
        // The callback is enabled from the start and tied to the view's lifecycle, so back is
        // ignored only while this view exists.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back presses are swallowed on this screen
            }
        })
    }

    override fun onDestroyView() {
        handler.removeCallbacks(navigateHome)
        super.onDestroyView()
    }
}
