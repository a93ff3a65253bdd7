/*
 * Turns an inflated job-card row into typed view references, and refuses to build one unless every
 * required child is present. bind tries a fixed list of IDs in order and casts each result to the
 * type its field declares. A local keeps the ID being tried, so the first null result produces an
 * exception that names exactly that ID. Only when the whole chain succeeds does bind pass the
 * views to the constructor, which stores them as given. Callers then read the public final fields
 * directly.
 */
package app.inapp.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;
import com.lanletra.recruiter.R;
import com.lanletra.recruiter.utils.TextViewDrawable;

import viewutil.ViewLookup;

/**
 * Holds the views found by bind. Each field's declared type is the type bind casts that view to.
 * The fields carry the names the dashboard rows (UnderReviewJobListAdapter) read them by.
 */
public final class FlexCardBinding {
    public final ImageView contextMenu;
    public final AppCompatImageView ivPremiumTag;
    /**
     * Holds the view with ID jobCard; the outer card with ID cardOuter is checked by bind but not
     * kept.
     */
    public final MaterialCardView cardView;
    /**
     * Holds the view with ID jobCardContent.
     */
    public final ConstraintLayout containerLayout;
    /**
     * Holds the view with ID lineCredit.
     */
    public final FrameLayout frameLayout;
    /**
     * Holds the view with ID llCreditReserved, cast to ComposeView, so that ID must name a
     * ComposeView in the layout or bind throws ClassCastException.
     */
    public final ComposeView dividerView;
    /**
     * Holds the view with ID bodyContainer, not the one with ID llCreditReserved.
     */
    public final LinearLayout llCreditReserved;
    public final LinearLayout llPostedBy;
    public final TextView tvAddress;
    public final TextView tvClientName;
    /**
     * Holds the view with ID tvCreditReserved.
     */
    public final AppCompatTextView tvCompleteNow;
    /**
     * Holds the view with ID tvJobStatus; below, tvNoOfOpenings takes tvHired, textEight
     * tvPostedByInitial, textSeven tvPostedByName, textFour tvReason, tvSalary tvSalaryJob,
     * textFive tvSubtitleJob and drawableText tvWillCall.
     */
    public final TextView textOne;
    public final TextView tvNoOfOpenings;
    public final TextView textEight;
    public final TextView textSeven;
    public final TextView textFour;
    public final TextView tvSalary;
    public final TextView textFive;
    public final TextViewDrawable drawableText;

    /**
     * Stores each argument as is, with no null or type checks; only bind makes sure every field is
     * non-null, so code that calls this constructor directly has to supply found views itself.
     */
    public FlexCardBinding(ImageView contextMenu, AppCompatImageView ivPremiumTag, MaterialCardView cardView,
            ConstraintLayout containerLayout, FrameLayout frameLayout, ComposeView dividerView, LinearLayout llCreditReserved,
            LinearLayout llPostedBy, TextView tvAddress, TextView tvClientName, AppCompatTextView tvCompleteNow,
            TextView textOne, TextView tvNoOfOpenings, TextView textEight, TextView textSeven, TextView textFour,
            TextView tvSalary, TextView textFive, TextViewDrawable drawableText) {
        this.contextMenu = contextMenu;
        this.ivPremiumTag = ivPremiumTag;
        this.cardView = cardView;
        this.containerLayout = containerLayout;
        this.frameLayout = frameLayout;
        this.dividerView = dividerView;
        this.llCreditReserved = llCreditReserved;
        this.llPostedBy = llPostedBy;
        this.tvAddress = tvAddress;
        this.tvClientName = tvClientName;
        this.tvCompleteNow = tvCompleteNow;
        this.textOne = textOne;
        this.tvNoOfOpenings = tvNoOfOpenings;
        this.textEight = textEight;
        this.textSeven = textSeven;
        this.textFour = textFour;
        this.tvSalary = tvSalary;
        this.textFive = textFive;
        this.drawableText = drawableText;
    }

    /** The row's background layout; the same view as containerLayout. */
    public ConstraintLayout getRowLayoutOne() {
        return containerLayout;
    }

    /**
     * Looks up each required child of view by ID in one fixed order and returns a binding only if
     * all are found. The first lookup that yields null stops the chain, so when several views are
     * missing only the first in this order is reported. A view found with the wrong type fails
     * earlier, at its cast, with ClassCastException instead of the missing-view exception.
     */
    public static FlexCardBinding bind(View view) {
        // i holds the ID of the lookup being tried, so it starts at the first one; if cardOuter is
        // absent the chain never advances and the message names cardOuter.
        int i = R.id.cardOuter;
        // Some views are looked up only to require that they are present
        if ((MaterialCardView) ViewLookup.findChildViewById(view, R.id.cardOuter) != null) {
            i = R.id.contextMenu;
            ImageView contextMenu = (ImageView) ViewLookup.findChildViewById(view, R.id.contextMenu);
            if (contextMenu != null) {
                i = R.id.ivContextMenuBg;
                // ivContextMenuBg must be present and an ImageView, though the reference is
                // dropped once the null check passes.
                if ((ImageView) ViewLookup.findChildViewById(view, R.id.ivContextMenuBg) != null) {
                    i = R.id.flJobTags;
                    // Likewise flJobTags must be present and a FlexboxLayout; nothing keeps the
                    // reference.
                    if ((FlexboxLayout) ViewLookup.findChildViewById(view, R.id.flJobTags) != null) {
                        i = R.id.ivPremiumTag;
                        AppCompatImageView ivPremiumTag = (AppCompatImageView) ViewLookup.findChildViewById(view, R.id.ivPremiumTag);
                        if (ivPremiumTag != null) {
                            i = R.id.jobCard;
                            MaterialCardView cardView = (MaterialCardView) ViewLookup.findChildViewById(view, R.id.jobCard);
                            if (cardView != null) {
                                i = R.id.jobCardContent;
                                ConstraintLayout containerLayout = (ConstraintLayout) ViewLookup.findChildViewById(view, R.id.jobCardContent);
                                if (containerLayout != null) {
                                    i = R.id.lineCredit;
                                    FrameLayout frameLayout = (FrameLayout) ViewLookup.findChildViewById(view, R.id.lineCredit);
                                    if (frameLayout != null) {
                                        i = R.id.llCreditReserved;
                                        // Local names follow the constructor parameters, not the
                                        // IDs: here the ID llCreditReserved fills dividerView, and
                                        // next the ID bodyContainer fills llCreditReserved.
                                        ComposeView dividerView = (ComposeView) ViewLookup.findChildViewById(view, R.id.llCreditReserved);
                                        if (dividerView != null) {
                                            i = R.id.bodyContainer;
                                            LinearLayout llCreditReserved = (LinearLayout) ViewLookup.findChildViewById(view, R.id.bodyContainer);
                                            if (llCreditReserved != null) {
                                                i = R.id.llPostedBy;
                                                LinearLayout llPostedBy = (LinearLayout) ViewLookup.findChildViewById(view, R.id.llPostedBy);
                                                if (llPostedBy != null) {
                                                    i = R.id.tvAddress;
                                                    TextView tvAddress = (TextView) ViewLookup.findChildViewById(view, R.id.tvAddress);
                                                    if (tvAddress != null) {
                                                        i = R.id.tvClientName;
                                                        TextView tvClientName = (TextView) ViewLookup.findChildViewById(view, R.id.tvClientName);
                                                        if (tvClientName != null) {
                                                            i = R.id.tvCreditReserved;
                                                            // tvCreditReserved is cast to AppCompatTextView,
                                                            // narrower than the TextView casts around it, so a
                                                            // view with this ID that is not an AppCompatTextView
                                                            // fails the cast.
                                                            AppCompatTextView tvCompleteNow = (AppCompatTextView) ViewLookup.findChildViewById(view, R.id.tvCreditReserved);
                                                            if (tvCompleteNow != null) {
                                                                i = R.id.tvJobStatus;
                                                                TextView textOne = (TextView) ViewLookup.findChildViewById(view, R.id.tvJobStatus);
                                                                if (textOne != null) {
                                                                    i = R.id.tvHired;
                                                                    TextView tvNoOfOpenings = (TextView) ViewLookup.findChildViewById(view, R.id.tvHired);
                                                                    if (tvNoOfOpenings != null) {
                                                                        i = R.id.tvPostedByInitial;
                                                                        TextView textEight = (TextView) ViewLookup.findChildViewById(view, R.id.tvPostedByInitial);
                                                                        if (textEight != null) {
                                                                            i = R.id.tvPostedByName;
                                                                            TextView textSeven = (TextView) ViewLookup.findChildViewById(view, R.id.tvPostedByName);
                                                                            if (textSeven != null) {
                                                                                i = R.id.tvReason;
                                                                                TextView textFour = (TextView) ViewLookup.findChildViewById(view, R.id.tvReason);
                                                                                if (textFour != null) {
                                                                                    i = R.id.tvSalaryJob;
                                                                                    TextView tvSalary = (TextView) ViewLookup.findChildViewById(view, R.id.tvSalaryJob);
                                                                                    if (tvSalary != null) {
                                                                                        i = R.id.tvSubtitleJob;
                                                                                        TextView textFive = (TextView) ViewLookup.findChildViewById(view, R.id.tvSubtitleJob);
                                                                                        if (textFive != null) {
                                                                                            i = R.id.tvWillCall;
                                                                                            // tvWillCall is cast to TextViewDrawable, so the
                                                                                            // layout must use that class, or a subclass, for
                                                                                            // this ID.
                                                                                            TextViewDrawable drawableText = (TextViewDrawable) ViewLookup.findChildViewById(view, R.id.tvWillCall);
                                                                                            if (drawableText != null) {
                                                                                                // The root itself must be a ConstraintLayout; any
                                                                                                // other type makes this cast throw
                                                                                                // ClassCastException even after all children were
                                                                                                // found.
                                                                                                ConstraintLayout root = (ConstraintLayout) view;
                                                                                                // Argument order must match the constructor's
                                                                                                // parameter list exactly; many are TextView, so
                                                                                                // swapping two of them still compiles but binds the
                                                                                                // wrong views.
                                                                                                return new FlexCardBinding(contextMenu, ivPremiumTag, cardView, containerLayout,
                                                                                                        frameLayout, dividerView, llCreditReserved, llPostedBy, tvAddress,
                                                                                                        tvClientName, tvCompleteNow, textOne, tvNoOfOpenings, textEight,
                                                                                                        textSeven, textFour, tvSalary, textFive,
                                                                                                        drawableText);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, with i still set to that lookup's ID.
        // getResourceName gives the full package:type/entry name, so a missing tvAddress yields a
        // message ending in id/tvAddress.
        String resourceName = view.getResources().getResourceName(i);
        // Throwing instead of returning null means a caller never receives a partly bound card.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
