/*
 * Shows a screen after verification with a randomly picked hygiene tip and its matching image. It
 * sets the status bar color, logs an analytics event and loads the profile. The observed profile
 * value is subtracted from the view height to size the root layout, and back presses are swallowed
 * while the view exists.
 */
package com.lanletra.recruiter.ui.login

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.lanletra.recruiter.R
import app.user.prefs.AnalyticsEvent
import javax.inject.Inject
import kotlin.random.Random
import lf.Injector
import me.ProfileViewModel
import ne.FragmentVerifiedBinding
import app.ui.credits.trackEvent
import pf.trackFragment
import app.ui.text.trackScreen
import ue.setStatusBarColor
import unnamed.ProfileObserver

class VerifiedFragment : Fragment() {

    /**
     * Parallel to imageArray: tip i goes with image i. Both lists need at least the two entries
     * that the random index in onViewCreated can reach.
     */
    private val tipMessages: ArrayList<String> = arrayListOf(
        "Wash your hands with soap for\nat least 20 seconds",
        "Always wear a mask whenever\nyou go out"
    );

    private val imageArray: ArrayList<Int> = arrayListOf(
        R.drawable.ic_soap,
        R.drawable.ic_mask_big
    )

    /**
     * Created enabled, with an empty handler, so the back press is consumed and nothing happens.
     */
    private class BackPressCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // do nothing so that the user can't go back
        }
    }

    @Inject
    lateinit var profileVM: ProfileViewModel

    private lateinit var binding: FragmentVerifiedBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        trackScreen(this, "Verified Screen")
        super.onCreate(savedInstanceState)
        Injector.inject(this)
        // The profile is loaded here and again in onViewCreated, where the returned LiveData is
        // observed.
        profileVM.loadProfile()
        trackFragment(this, "VerifiedFragment")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentVerifiedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // change the status bar color
        setStatusBarColor(Color.parseColor("#FFF8ED"))
        trackEvent(this, AnalyticsEvent.VERIFIED_SCREEN_SHOWN, null)

        // The upper bound is exclusive, so the index is 0 or 1 and picks one tip and image pair.
        val randomNumber: Int = Random.nextInt(0, 2)
        binding.textMsg.text = tipMessages[randomNumber]
        binding.image.setImageResource(imageArray[randomNumber])

        profileVM.loadProfile().observe(viewLifecycleOwner, ProfileObserver {
            val params: ViewGroup.LayoutParams = binding.root.layoutParams
            // The root height is the view height minus the observed value. For example, a 1800 px
            // view with a value of 200 becomes 1600 px tall.
            params.height = view.height - it
            binding.root.layoutParams = params
        })

        // block the back button on this screen
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            BackPressCallback()
        )
    }
}
