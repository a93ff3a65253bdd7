/*
 * Draws a five-star rating as two overlaid rows of five images, one row of filled stars and one of
 * empty stars, paired by position. Tapping either image at a position calls onStarClick with that
 * 0-based position. onStarClick stores the 1-based rating, redraws the rows in setRating, enables
 * the submit chip of the hosting rating sheet, and then notifies the optional StarClickCallback.
 * setInteractionListener must be called before the first tap, because setRating reads the listener
 * to find that sheet.
 */
package com.lanletra.jobs.utils.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.viewbinding.ViewBindings
import binding.DashboardBinding
import com.lanletra.recruiter.R
import app.common2.setOnSafeClickListener
import listeners.RatingInteractionHandler
import rating.RatingInteractionListener
import rating.StarClickCallback
import app.profile.AppRatingBottomSheet
import app.ui.text.setInvisible
import app.ui.text.show

class CustomAppRatingConstraintLayoutNew(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    /**
     * Five labels, the same count as the star positions; getRatingLabel returns this list object
     * itself, so a caller that changes it changes what later callers get.
     */
    private val ratingLabel: ArrayList<String> = arrayListOf(
        "Very Bad",
        "Bad",
        "Average",
        "Very Good",
        "Excellent",
    )

    private val starViewHolder: DashboardBinding

    /**
     * Filled stars come from star_option_1..5 and empty stars from star_option_6..10, paired by
     * index; after init and after every setRating, exactly one image of each pair is shown.
     */
    private val selectedStars: ArrayList<ImageView>
    private val unselectedStars: ArrayList<ImageView>

    /**
     * Holds the 1-based rating, with 0 meaning nothing chosen; currentRating falls back to
     * DEFAULT_RATING if the value is ever null.
     */
    private val ratingLiveData: MutableLiveData<Int> = MutableLiveData(DEFAULT_RATING)

    val currentRating: Int get() = ratingLiveData.value ?: DEFAULT_RATING

    /**
     * Must be set through setInteractionListener before any star is tapped; otherwise setRating
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var onInteractionListener: RatingInteractionListener

    private var starClickCallback: StarClickCallback? = null

    fun getRatingLabel(): ArrayList<String> {
        return ratingLabel
    }

    init {
        // The layout is inflated without attaching and then added, so its root becomes a child of
        // this ConstraintLayout.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.custom_app_rating_constraint_layout_new, this, false)
        addView(view)

        // Every child of the inflated layout is required; a missing one is reported by its resource name
        fun missingView(id: Int): NullPointerException =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val starOption1 = ViewBindings.findChildViewById<ImageView>(view, R.id.star_option_1)
            ?: throw missingView(R.id.star_option_1)
        val starOption2 = ViewBindings.findChildViewById<ImageView>(view, R.id.star_option_2)
            ?: throw missingView(R.id.star_option_2)
        val starOption3 = ViewBindings.findChildViewById<ImageView>(view, R.id.star_option_3)
            ?: throw missingView(R.id.star_option_3)
        val starOption4 = ViewBindings.findChildViewById<ImageView>(view, R.id.star_option_4)
            ?: throw missingView(R.id.star_option_4)
        val starOption5 = ViewBindings.findChildViewById<ImageView>(view, R.id.star_option_5)
            ?: throw missingView(R.id.star_option_5)

        // The two row layouts are only checked for presence and are not kept.
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.selected_stars_layout)
            ?: throw missingView(R.id.selected_stars_layout)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.unselected_stars_layout)
            ?: throw missingView(R.id.unselected_stars_layout)

        val starOption6 = ViewBindings.findChildViewById<ImageView>(view, R.id.star_option_6)
            ?: throw missingView(R.id.star_option_6)
        val starOption7 = ViewBindings.findChildViewById<ImageView>(view, R.id.star_option_7)
            ?: throw missingView(R.id.star_option_7)
        val starOption8 = ViewBindings.findChildViewById<ImageView>(view, R.id.star_option_8)
            ?: throw missingView(R.id.star_option_8)
        val starOption9 = ViewBindings.findChildViewById<ImageView>(view, R.id.star_option_9)
            ?: throw missingView(R.id.star_option_9)
        val starOption10 = ViewBindings.findChildViewById<ImageView>(view, R.id.star_option_10)
            ?: throw missingView(R.id.star_option_10)

        starViewHolder = DashboardBinding(
            starOption1,
            starOption2,
            starOption3,
            starOption4,
            starOption5,
            starOption6,
            starOption7,
            starOption8,
            starOption9,
            starOption10
        )

        selectedStars = arrayListOf(
            starOption1,
            starOption2,
            starOption3,
            starOption4,
            starOption5
        )

        unselectedStars = arrayListOf(
            starOption6,
            starOption7,
            starOption8,
            starOption9,
            starOption10
        )

        // Starting state matches DEFAULT_RATING 0: every filled star is hidden and every empty
        // star is shown.
        for (i in 0..4) {
            selectedStars[i].setInvisible()
            unselectedStars[i].show()
        }

        // Both rows map a position to the same index, so the filled and the empty star there give
        // the same rating; for example, star_option_8 calls onStarClick(2), which gives rating 3.
        starOption1.setOnSafeClickListener { onStarClick(0) }
        starOption2.setOnSafeClickListener { onStarClick(1) }
        starOption3.setOnSafeClickListener { onStarClick(2) }
        starOption4.setOnSafeClickListener { onStarClick(3) }
        starOption5.setOnSafeClickListener { onStarClick(4) }
        starOption6.setOnSafeClickListener { onStarClick(0) }
        starOption7.setOnSafeClickListener { onStarClick(1) }
        starOption8.setOnSafeClickListener { onStarClick(2) }
        starOption9.setOnSafeClickListener { onStarClick(3) }
        starOption10.setOnSafeClickListener { onStarClick(4) }
    }

    /**
     * Takes a 0-based index: positions 0..index are filled and the rest are empty, and the stored
     * rating becomes index + 1. For index 2, positions 0, 1 and 2 show filled stars, 3 and 4 show
     * empty ones, and the rating is 3. An index below 0 empties every star, and one above 4 fills
     * every star, with the rating still index + 1.
     */
    fun setRating(index: Int) {
        for (i in selectedStars.indices) {
            ratingLiveData.value = index + 1
            when {
                i < index -> {
                    selectedStars[i].show()
                    unselectedStars[i].setInvisible()
                }

                i == index -> {
                    selectedStars[i].show()
                    unselectedStars[i].setInvisible()
                }

                i > index -> {
                    selectedStars[i].setInvisible()
                    unselectedStars[i].show()
                }
            }
        }
        // Once a star is chosen the hosting rating sheet may submit
        val sheet = (onInteractionListener as RatingInteractionHandler).owner as AppRatingBottomSheet
        sheet.binding!!.chipSubmitFeedback.isEnabled = true
    }

    fun setInteractionListener(
        mInteractionListener: RatingInteractionListener
    ) {
        this.onInteractionListener = mInteractionListener
    }

    /**
     * Runs from a click listener on the main thread, as LiveData.setValue requires. The callback
     * receives the 1-based rating only after the stars are redrawn and submit is enabled.
     */
    private fun onStarClick(index: Int) {
        ratingLiveData.setValue(index + 1)
        setRating(index)
        starClickCallback?.invoke(index + 1)
    }

    fun getStarClickCallback(): StarClickCallback? {
        return starClickCallback
    }

    /**
     * Passing null removes the callback, so later taps update only the view and the sheet.
     */
    fun setStarClickCallback(starClickCallback: StarClickCallback?) {
        this.starClickCallback = starClickCallback
    }

    companion object {
        const val DEFAULT_RATING = 0
    }
}
