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
import com.lanletra.recruiter.utils.TextViewDrawable;

import viewutil.ViewLookup;

/**
 * Holds the views found by bind. Each field's declared type is the type bind casts that view to.
 * The field names do not follow the view types: cardView is an ImageView and countText a
 * ConstraintLayout.
 */
public final class FlexCardBinding {
    public final ImageView cardView;
    public final AppCompatImageView containerLayout;
    public final MaterialCardView containerTwo;
    public final ConstraintLayout countText;
    public final FrameLayout descriptionText;
    public final ComposeView dividerView;
    public final LinearLayout emailInput;
    public final LinearLayout footerText;
    public final TextView headingText;
    public final TextView helperText;
    public final AppCompatTextView labelOne;
    public final TextView labelTwo;
    public final TextView linearCompatOne;
    public final TextView logoImage;
    public final TextView nameInput;
    public final TextView noteEight;
    public final TextView panelThree;
    public final TextView panelTwo;
    public final TextViewDrawable summaryEdit;

    /**
     * Stores the arguments as given, without checks. Only bind guarantees that all nineteen are
     * non-null.
     */
    public FlexCardBinding(ImageView cardView, AppCompatImageView containerLayout, MaterialCardView containerTwo,
            ConstraintLayout countText, FrameLayout descriptionText, ComposeView dividerView, LinearLayout emailInput,
            LinearLayout footerText, TextView headingText, TextView helperText, AppCompatTextView labelOne,
            TextView labelTwo, TextView linearCompatOne, TextView logoImage, TextView nameInput, TextView noteEight,
            TextView panelThree, TextView panelTwo, TextViewDrawable summaryEdit) {
        this.cardView = cardView;
        this.containerLayout = containerLayout;
        this.containerTwo = containerTwo;
        this.countText = countText;
        this.descriptionText = descriptionText;
        this.dividerView = dividerView;
        this.emailInput = emailInput;
        this.footerText = footerText;
        this.headingText = headingText;
        this.helperText = helperText;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.linearCompatOne = linearCompatOne;
        this.logoImage = logoImage;
        this.nameInput = nameInput;
        this.noteEight = noteEight;
        this.panelThree = panelThree;
        this.panelTwo = panelTwo;
        this.summaryEdit = summaryEdit;
    }

    /**
     * Binds an already inflated view or throws. It returns only when every required ID resolves to
     * a non-null child of view. Checks run in the order below and stop at the first null, which is
     * reported by resource name in a NullPointerException. A child found under the right ID but
     * with another type throws ClassCastException from its cast instead.
     */
    public static FlexCardBinding bind(View view) {
        // i always holds the ID about to be looked up, so after any failed check it names the
        // missing view. Starting it at the first ID covers a failure on the very first lookup.
        int i = 2131362127;
        // Some views are looked up only to require that they are present
        if ((MaterialCardView) ViewLookup.findChildViewById(view, 2131362127) != null) {
            // Each assignment to i comes before its lookup, never after. Moving one below its
            // lookup would make a failure report the previous ID instead of the missing one.
            i = 2131362191;
            ImageView cardView = (ImageView) ViewLookup.findChildViewById(view, 2131362191);
            if (cardView != null) {
                i = 2131362192;
                if ((ImageView) ViewLookup.findChildViewById(view, 2131362192) != null) {
                    i = 2131362402;
                    if ((FlexboxLayout) ViewLookup.findChildViewById(view, 2131362402) != null) {
                        i = 2131362528;
                        AppCompatImageView containerLayout = (AppCompatImageView) ViewLookup.findChildViewById(view, 2131362528);
                        if (containerLayout != null) {
                            i = 2131362535;
                            MaterialCardView containerTwo = (MaterialCardView) ViewLookup.findChildViewById(view, 2131362535);
                            if (containerTwo != null) {
                                i = 2131362536;
                                ConstraintLayout countText = (ConstraintLayout) ViewLookup.findChildViewById(view, 2131362536);
                                if (countText != null) {
                                    i = 2131362567;
                                    FrameLayout descriptionText = (FrameLayout) ViewLookup.findChildViewById(view, 2131362567);
                                    if (descriptionText != null) {
                                        i = 2131362586;
                                        ComposeView dividerView = (ComposeView) ViewLookup.findChildViewById(view, 2131362586);
                                        if (dividerView != null) {
                                            i = 2131362595;
                                            LinearLayout emailInput = (LinearLayout) ViewLookup.findChildViewById(view, 2131362595);
                                            if (emailInput != null) {
                                                i = 2131362596;
                                                LinearLayout footerText = (LinearLayout) ViewLookup.findChildViewById(view, 2131362596);
                                                if (footerText != null) {
                                                    i = 2131363062;
                                                    TextView headingText = (TextView) ViewLookup.findChildViewById(view, 2131363062);
                                                    if (headingText != null) {
                                                        i = 2131363067;
                                                        TextView helperText = (TextView) ViewLookup.findChildViewById(view, 2131363067);
                                                        if (helperText != null) {
                                                            i = 2131363096;
                                                            AppCompatTextView labelOne = (AppCompatTextView) ViewLookup.findChildViewById(view, 2131363096);
                                                            if (labelOne != null) {
                                                                i = 2131363115;
                                                                TextView labelTwo = (TextView) ViewLookup.findChildViewById(view, 2131363115);
                                                                if (labelTwo != null) {
                                                                    i = 2131363117;
                                                                    TextView linearCompatOne = (TextView) ViewLookup.findChildViewById(view, 2131363117);
                                                                    if (linearCompatOne != null) {
                                                                        i = 2131363189;
                                                                        TextView logoImage = (TextView) ViewLookup.findChildViewById(view, 2131363189);
                                                                        if (logoImage != null) {
                                                                            i = 2131363231;
                                                                            TextView nameInput = (TextView) ViewLookup.findChildViewById(view, 2131363231);
                                                                            if (nameInput != null) {
                                                                                i = 2131363242;
                                                                                TextView noteEight = (TextView) ViewLookup.findChildViewById(view, 2131363242);
                                                                                if (noteEight != null) {
                                                                                    i = 2131363248;
                                                                                    TextView panelThree = (TextView) ViewLookup.findChildViewById(view, 2131363248);
                                                                                    if (panelThree != null) {
                                                                                        i = 2131363256;
                                                                                        TextView panelTwo = (TextView) ViewLookup.findChildViewById(view, 2131363256);
                                                                                        if (panelTwo != null) {
                                                                                            i = 2131363302;
                                                                                            TextViewDrawable summaryEdit = (TextViewDrawable) ViewLookup.findChildViewById(view, 2131363302);
                                                                                            if (summaryEdit != null) {
                                                                                                // view itself must be a ConstraintLayout. Any other
                                                                                                // type throws ClassCastException here, after all
                                                                                                // children have already been found.
                                                                                                ConstraintLayout root = (ConstraintLayout) view;
                                                                                                // Arguments must follow the constructor's order.
                                                                                                // Several neighbours are TextViews, so a swap still
                                                                                                // compiles and binds the wrong view to a field.
                                                                                                return new FlexCardBinding(cardView, containerLayout, containerTwo, countText,
                                                                                                        descriptionText, dividerView, emailInput, footerText, headingText,
                                                                                                        helperText, labelOne, labelTwo, linearCompatOne, logoImage,
                                                                                                        nameInput, noteEight, panelThree, panelTwo,
                                                                                                        summaryEdit);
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
        // Reached only when some lookup returned null, since every successful path returns above.
        // getResourceName turns the integer ID into its resource name for the message. If that ID
        // has no resource entry it throws Resources.NotFoundException, and the
        // NullPointerException below is never thrown.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
