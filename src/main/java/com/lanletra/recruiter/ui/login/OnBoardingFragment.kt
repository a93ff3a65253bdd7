/*
 * Shows the onboarding screen: a four-page image carousel that advances itself, two action buttons
 * and a consent line with tappable policy links. onCreateView inflates the layout, checks that
 * every required view exists, builds the binding, fills the pager through the inner PageAdapter
 * and links the dot indicator to it. One button logs an analytics event and opens a URL through an
 * app chooser. The other logs an event and navigates to the login destination. onResume starts a
 * coroutine that steps the pager every 3.5 seconds and onPause cancels it, so the loop runs only
 * while the fragment is resumed.
 */
package com.lanletra.recruiter.ui.login

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.lanletra.recruiter.R
import app.user.prefs.AnalyticsEvent
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator
import pf.AppLogger
import app.common2.setOnSafeClickListener as setOnSingleClickListener
import databinding.FragmentOnBoardingBinding
import databinding.ItemPageBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import screen.ScreenOrientation
import spans.PrivacyPolicySpan
import spans.TermsOfUseSpan
import statusbar.StatusBarUtils
import java.util.ArrayList

class OnBoardingFragment : Fragment() {
    /**
     * Handle of the auto-slide loop; it is replaced in onResume and cancelled in onPause, so an
     * old loop is stopped before a new one starts.
     */
    private var slideJob: Job? = null
    /**
     * Assigned in onCreateView; the slide loop reads it and is only started in onResume, which
     * comes after the view exists.
     */
    lateinit var binding: FragmentOnBoardingBinding

    /**
     * One carousel slide: a drawable resource id plus header and description text that are already
     * resolved from resources.
     */
    data class Page(val image: Int, val title: String, val desc: String)

    /**
     * Binds each Page to an inflated item_page view, one page per pager position, in list order.
     */
    inner class PageAdapter(
        private val context: Context,
        private val pages: ArrayList<Page>,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Binds the views by hand: it looks up the three children by id and fails at once if any
         * of them is absent.
         */
        inner class PageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val binding: ItemPageBinding

            init {
                val image = view.findViewById<ImageView>(R.id.image)
                val tvDesc = view.findViewById<TextView>(R.id.tvDesc)
                val tvHeader = view.findViewById<TextView>(R.id.tvHeader)

                // Report the first view missing from the inflated layout
                val missingId = when {
                    image == null -> R.id.image
                    tvDesc == null -> R.id.tvDesc
                    tvHeader == null -> R.id.tvHeader
                    else -> null
                }
                // The message uses getResourceName, so a missing view is reported by its resource
                // name rather than a bare integer id.
                if (missingId != null) {
                    throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(missingId)
                    )
                }
                // The cast requires item_page's root to be a ConstraintLayout; any other root type
                // throws ClassCastException here.
                binding = ItemPageBinding(view as ConstraintLayout, image, tvDesc, tvHeader)
            }
        }

        /**
         * viewType is ignored because every item uses the same layout; attachToRoot is false
         * because RecyclerView attaches the view itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return PageViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_page, parent, false)
            )
        }

        override fun getItemCount(): Int = pages.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val page = pages[position]
            // onCreateViewHolder only creates PageViewHolder, so this cast holds for every holder
            // this adapter is given.
            holder as PageViewHolder
            holder.binding.image.setImageResource(page.image)
            holder.binding.tvHeader.text = page.title
            holder.binding.tvDesc.text = page.desc
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setLightStatusBar(requireActivity().window, true)
        ScreenOrientation.lock(this, -1)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        // Same fail-fast lookup as the page holder, applied to the ten views of the screen layout.
        val root = inflater.inflate(R.layout.fragment_on_boarding, container, false)
        val buttonLayout = root.findViewById<LinearLayout>(R.id.buttonLayout)
        val container = root.findViewById<FrameLayout>(R.id.container)
        val downloadJobSeeker = root.findViewById<TextView>(R.id.downloadJobSeeker)
        val hireCandidate = root.findViewById<TextView>(R.id.hireCandidate)
        val imageLogo = root.findViewById<ImageView>(R.id.imageLogo)
        val indicator = root.findViewById<WormDotsIndicator>(R.id.indicator)
        val label3 = root.findViewById<TextView>(R.id.label3)
        val tvNaukriLabel = root.findViewById<TextView>(R.id.tvNaukriLabel)
        val viewLine = root.findViewById<View>(R.id.viewLine)
        val viewPager = root.findViewById<ViewPager2>(R.id.viewPager)

        // Report the first view missing from the inflated layout
        val missingId = when {
            buttonLayout == null -> R.id.buttonLayout
            container == null -> R.id.container
            downloadJobSeeker == null -> R.id.downloadJobSeeker
            hireCandidate == null -> R.id.hireCandidate
            imageLogo == null -> R.id.imageLogo
            indicator == null -> R.id.indicator
            label3 == null -> R.id.label3
            tvNaukriLabel == null -> R.id.tvNaukriLabel
            viewLine == null -> R.id.viewLine
            viewPager == null -> R.id.viewPager
            else -> null
        }
        if (missingId != null) {
            throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(missingId)
            )
        }

        // Arguments must follow the binding constructor's order; the root cast requires the layout
        // root to be a ConstraintLayout.
        binding = FragmentOnBoardingBinding(
            root as ConstraintLayout,
            buttonLayout,
            container,
            downloadJobSeeker,
            hireCandidate,
            imageLogo,
            indicator,
            label3,
            tvNaukriLabel,
            viewLine,
            viewPager
        )
        // ViewPager2 hosts its pages in an internal RecyclerView at child index 0; turning its
        // overscroll off removes the edge glow past the first or last page. The type check skips
        // this if that child is anything else.
        val recyclerView = binding.viewPager.getChildAt(0)
        if (recyclerView is RecyclerView) {
            recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        }

        binding.downloadJobSeeker.setOnSingleClickListener {
            AppLogger.logEvent(
                this,
                AnalyticsEvent.LOGIN_LOOKING_JOB,
                mapOf("login_by" to "LOGIN_LOOKING_JOB")
            )
            // If no app can handle the intent, the exception is caught and only its stack trace is
            // printed, so the tap has no visible effect.
            try {
                startActivity(
                    Intent.createChooser(
                        Intent("android.intent.action.VIEW", Uri.parse(getString(R.string.job_seeker_login_url))),
                        getString(R.string.open_with)
                    )
                )
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
        binding.hireCandidate.setOnSingleClickListener {
            AppLogger.logEvent(this, AnalyticsEvent.LOGIN_HIRE_CANDIDATES_CLICKED)
            // Passes the expected current destination together with the action id that leads to
            // the login screen.
            AppLogger.navigate(
                findNavController(),
                R.id.onBoardingFragment,
                R.id.action_onBoardingFragment_to_loginFragment
            )
        }


        // Four pages; their order here fixes pager positions 0 to 3, which the wrap check in
        // onResume depends on.
        val pages = ArrayList<Page>().apply {
            add(
                Page(
                    R.drawable.ic_free,
                    getString(R.string.boarding_text1),
                    getString(R.string.boarding_desc1)
                )
            )
            add(
                Page(
                    R.drawable.ic_relevant,
                    getString(R.string.boarding_text2),
                    getString(R.string.boarding_desc2)
                )
            )
            add(
                Page(
                    R.drawable.ic_call,
                    getString(R.string.boarding_text3),
                    getString(R.string.boading_desc3)
                )
            )
            add(
                Page(
                    R.drawable.ic_touch,
                    getString(R.string.boarding_text4),
                    getString(R.string.boading_desc4)
                )
            )
        }
        binding.viewPager.adapter = PageAdapter(requireContext(), pages)
        binding.indicator.setViewPager2(binding.viewPager)

        // Builds the prefix, the privacy policy text, the joining word and the terms text, then
        // marks the two link texts with click spans.
        val fullString = getString(R.string.by_clicking_you_agree_to_both)
        val spannableString = SpannableStringBuilder(fullString).apply {
            append(getString(R.string.privacy_policy))
            // The span covers only the text just appended. For example, with a 30-character prefix
            // and a 14-character policy text, length is 44 and the span runs from 30 to 44.
            setSpan(
                PrivacyPolicySpan(this@OnBoardingFragment),
                length - getString(R.string.privacy_policy).length,
                length,
                0
            )
            append(getString(R.string.and))
            append(getString(R.string.term_of_use))
            // Computed after the joining word has been appended, so only the terms text becomes
            // clickable, not the word before it.
            setSpan(
                TermsOfUseSpan(this@OnBoardingFragment),
                length - getString(R.string.term_of_use).length,
                length,
                0
            )
        }
        // Without LinkMovementMethod the TextView would not pass taps on to the click spans.
        binding.label3.movementMethod = LinkMovementMethod.getInstance()
        binding.label3.text = spannableString

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Hands the created root view to the logger helper once the view exists.
        AppLogger.setupView(view)
    }

    override fun onPause() {
        super.onPause()
        slideJob?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Advance the pager every 3.5 seconds, wrapping back to the first page after the last
        slideJob = lifecycleScope.launch {
            while (true) {
                // delay is a suspension point, so the cancel in onPause ends the loop here rather
                // than in the middle of a page change.
                delay(3500L)
                val currentItem = binding.viewPager.currentItem
                // Index 3 is the last of the four pages; adding or removing a page means changing
                // this number. From the last page it jumps to 0 without animation instead of
                // scrolling back through every page. Otherwise it animates one step, for example
                // from 1 to 2.
                if (currentItem == 3) {
                    binding.viewPager.setCurrentItem(0, false)
                } else {
                    binding.viewPager.setCurrentItem(currentItem + 1, true)
                }
            }
        }
    }
}
