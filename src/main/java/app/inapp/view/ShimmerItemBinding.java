/*
 * Holds the views of one shimmer placeholder item under shared field names, filled by either of
 * two public constructors that take differently typed views. Each field has a broad type, View,
 * ViewGroup or TextView, wide enough for the value either constructor passes, so callers must cast
 * a field to reach a narrower type's methods. Neither constructor looks anything up or checks for
 * null; both only store their arguments.
 */
package app.inapp.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.lanletra.recruiter.utils.TextViewDrawable;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * There is no bind or inflate here; whoever calls a constructor must already hold every view and
 * must pass non-null views of the right kind.
 */
public final class ShimmerItemBinding {
    public final LinearLayout linearLayout;
    public final ConstraintLayout constraintOne;
    public final ConstraintLayout constraintTwo;
    public final ConstraintLayout constraintThree;
    public final ImageView imageView;
    /**
     * viewOne gets an AppCompatImageView from the first constructor and a ComposeView from the
     * second, so its runtime class depends on which constructor built the binding; check with
     * instanceof before casting.
     */
    public final View viewOne;
    public final View viewTwo;
    /**
     * groupOne is a ViewGroup because both values fit: a MaterialCardView from the first
     * constructor, a ComposeView from the second.
     */
    public final ViewGroup groupOne;
    public final ViewGroup groupTwo;
    public final ComposeView composeView;
    public final View viewThree;
    public final View viewFour;
    public final TextView textOne;
    public final View viewFive;
    public final View viewSix;
    public final TextView textTwo;
    public final TextView textThree;
    public final TextView textFour;
    public final AppCompatTextView compatText;
    public final TextView textFive;
    public final View viewSeven;
    public final View viewEight;
    public final View viewNine;
    public final View viewTen;
    public final TextView textSix;
    public final TextView textSeven;
    public final TextView textEight;
    public final TextView textNine;
    public final TextView textTen;
    public final TextView textEleven;
    public final TextView textTwelve;
    public final View viewEleven;

    /**
     * Parameters follow the field declaration order, and each is stored in the field of the same
     * name.
     */
    public ShimmerItemBinding(LinearLayout linearLayout, ConstraintLayout constraintOne,
            ConstraintLayout constraintTwo, ConstraintLayout constraintThree, ImageView imageView,
            AppCompatImageView viewOne, AppCompatImageView viewTwo, MaterialCardView groupOne,
            ConstraintLayout groupTwo, ComposeView composeView, LinearLayout viewThree, LinearLayout viewFour,
            TextView textOne, View viewFive, ImageView viewSix, TextView textTwo, TextView textThree,
            TextView textFour, AppCompatTextView compatText, TextView textFive, TextView viewSeven,
            TextView viewEight, TextView viewNine, TextView viewTen, TextView textSix, TextView textSeven,
            TextView textEight, TextView textNine, TextView textTen, TextView textEleven, TextView textTwelve,
            LinearLayout viewEleven) {
        this.linearLayout = linearLayout;
        this.constraintOne = constraintOne;
        this.constraintTwo = constraintTwo;
        this.constraintThree = constraintThree;
        this.imageView = imageView;
        this.viewOne = viewOne;
        this.viewTwo = viewTwo;
        this.groupOne = groupOne;
        this.groupTwo = groupTwo;
        this.composeView = composeView;
        this.viewThree = viewThree;
        this.viewFour = viewFour;
        this.textOne = textOne;
        this.viewFive = viewFive;
        this.viewSix = viewSix;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.compatText = compatText;
        this.textFive = textFive;
        this.viewSeven = viewSeven;
        this.viewEight = viewEight;
        this.viewNine = viewNine;
        this.viewTen = viewTen;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.textNine = textNine;
        this.textTen = textTen;
        this.textEleven = textEleven;
        this.textTwelve = textTwelve;
        this.viewEleven = viewEleven;
    }

    /**
     * Takes the fields in a different order from the first constructor; the two overloads are told
     * apart by parameter types, and the first parameter already differs, ComposeView here against
     * LinearLayout there. textSix through textTen are all TextViewDrawable, so swapping two of
     * them still compiles but binds the wrong views.
     */
    public ShimmerItemBinding(ComposeView composeView, Chip viewThree, Chip viewFour, Chip viewEleven,
            FrameLayout groupTwo, Chip viewSix, ConstraintLayout constraintOne, ComposeView viewOne,
            ComposeView viewTwo, ComposeView groupOne, ComposeView viewSeven, ComposeView viewEight,
            CircleImageView viewNine, LinearLayout linearLayout, ConstraintLayout constraintTwo, ImageView imageView,
            ConstraintLayout constraintThree, ShimmerFrameLayout viewTen, TextView textOne,
            TextViewDrawable textSix, TextViewDrawable textSeven, TextViewDrawable textEight,
            TextViewDrawable textNine, TextViewDrawable textTen, TextView textTwo, AppCompatTextView compatText,
            TextViewDrawable textEleven, TextView textThree, TextView textFour, TextViewDrawable textTwelve,
            TextViewDrawable viewFive, TextView textFive) {
        this.composeView = composeView;
        this.viewThree = viewThree;
        this.viewFour = viewFour;
        this.viewEleven = viewEleven;
        this.groupTwo = groupTwo;
        this.viewSix = viewSix;
        this.constraintOne = constraintOne;
        this.viewOne = viewOne;
        this.viewTwo = viewTwo;
        this.groupOne = groupOne;
        this.viewSeven = viewSeven;
        this.viewEight = viewEight;
        this.viewNine = viewNine;
        this.linearLayout = linearLayout;
        this.constraintTwo = constraintTwo;
        this.imageView = imageView;
        this.constraintThree = constraintThree;
        // viewTen gets a ShimmerFrameLayout here but a TextView from the first constructor.
        this.viewTen = viewTen;
        this.textOne = textOne;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.textNine = textNine;
        this.textTen = textTen;
        this.textTwo = textTwo;
        this.compatText = compatText;
        this.textEleven = textEleven;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textTwelve = textTwelve;
        this.viewFive = viewFive;
        this.textFive = textFive;
    }
}
