/*
 * Keeps 48 views of one screen in public final fields, all handed in through a single positional
 * constructor that stores each one as given. Nothing here inflates a layout, looks up ids or
 * checks for null. The caller must find each view and pass it in the exact parameter order, which
 * matches the field declaration order. The ComposeView fields are classic Views that host Jetpack
 * Compose content, so Compose UI sits inside this view hierarchy.
 */
package app.inapp.view;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.lanletra.recruiter.utils.ChoiceCheckBox;
import com.lanletra.recruiter.utils.JhRecyclerView;

public final class ProfileFormBinding {
    /**
     * Ordinal names count per widget type in declaration order. firstText, secondText, thirdText
     * and so on number only the TextView fields, skipping the scroll view and layouts declared
     * between them, so an ordinal gives order among fields of one type, not among all fields.
     */
    public final RelativeLayout rootLayout;
    public final ChipGroup firstChipGroup;
    public final ChipGroup secondChipGroup;
    public final ChoiceCheckBox firstCheckBox;
    public final ChoiceCheckBox secondCheckBox;
    public final Chip firstChip;
    public final Chip secondChip;
    public final Chip thirdChip;
    public final Chip fourthChip;
    public final Chip fifthChip;
    /**
     * The three ComposeView fields show Compose UI only once setContent is called on them; this
     * class never calls it.
     */
    public final ComposeView firstComposeView;
    public final FrameLayout frameLayout;
    public final TextView firstText;
    public final LinearLayout firstLinearLayout;
    public final ComposeView secondComposeView;
    public final AppCompatTextView appCompatText;
    public final LinearLayoutCompat firstLinearLayoutCompat;
    public final LinearLayoutCompat secondLinearLayoutCompat;
    public final ComposeView thirdComposeView;
    public final AppCompatEditText editText;
    /**
     * Five JhRecyclerView fields. No adapter or layout manager is set on them here, so whoever
     * builds the binding has to set those up.
     */
    public final JhRecyclerView firstRecyclerView;
    public final JhRecyclerView secondRecyclerView;
    public final JhRecyclerView thirdRecyclerView;
    public final JhRecyclerView fourthRecyclerView;
    public final JhRecyclerView fifthRecyclerView;
    public final TextView secondText;
    public final NestedScrollView scrollView;
    public final TextView thirdText;
    public final TextView fourthText;
    public final TextView fifthText;
    public final TextView sixthText;
    public final TextView seventhText;
    public final LinearLayout secondLinearLayout;
    public final TextView eighthText;
    public final TextView ninthText;
    public final TextView tenthText;
    public final TextView eleventhText;
    public final TextView twelfthText;
    public final TextView thirteenthText;
    public final TextView fourteenthText;
    public final TextView fifteenthText;
    public final TextView sixteenthText;
    public final TextView seventeenthText;
    public final TextView eighteenthText;
    public final TextView nineteenthText;
    public final TextView twentiethText;
    public final TextView twentyFirstText;
    public final TextView twentySecondText;

    /**
     * All 48 arguments are positional and many share a type: 22 TextView, 5 Chip, 5 JhRecyclerView
     * and 3 ComposeView. Two swapped arguments of the same type compile and silently bind the
     * wrong view, so keep call sites in field order.
     */
    public ProfileFormBinding(RelativeLayout rootLayout, ChipGroup firstChipGroup, ChipGroup secondChipGroup,
            ChoiceCheckBox firstCheckBox, ChoiceCheckBox secondCheckBox, Chip firstChip, Chip secondChip,
            Chip thirdChip, Chip fourthChip, Chip fifthChip, ComposeView firstComposeView, FrameLayout frameLayout,
            TextView firstText, LinearLayout firstLinearLayout, ComposeView secondComposeView,
            AppCompatTextView appCompatText, LinearLayoutCompat firstLinearLayoutCompat,
            LinearLayoutCompat secondLinearLayoutCompat, ComposeView thirdComposeView, AppCompatEditText editText,
            JhRecyclerView firstRecyclerView, JhRecyclerView secondRecyclerView, JhRecyclerView thirdRecyclerView,
            JhRecyclerView fourthRecyclerView, JhRecyclerView fifthRecyclerView, TextView secondText,
            NestedScrollView scrollView, TextView thirdText, TextView fourthText, TextView fifthText,
            TextView sixthText, TextView seventhText, LinearLayout secondLinearLayout, TextView eighthText,
            TextView ninthText, TextView tenthText, TextView eleventhText, TextView twelfthText,
            TextView thirteenthText, TextView fourteenthText, TextView fifteenthText, TextView sixteenthText,
            TextView seventeenthText, TextView eighteenthText, TextView nineteenthText, TextView twentiethText,
            TextView twentyFirstText, TextView twentySecondText) {
        // Stores each reference exactly as passed, with no null checks; a null argument leaves a
        // null field that fails only when it is used.
        this.rootLayout = rootLayout;
        this.firstChipGroup = firstChipGroup;
        this.secondChipGroup = secondChipGroup;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.firstChip = firstChip;
        this.secondChip = secondChip;
        this.thirdChip = thirdChip;
        this.fourthChip = fourthChip;
        this.fifthChip = fifthChip;
        this.firstComposeView = firstComposeView;
        this.frameLayout = frameLayout;
        this.firstText = firstText;
        this.firstLinearLayout = firstLinearLayout;
        this.secondComposeView = secondComposeView;
        this.appCompatText = appCompatText;
        this.firstLinearLayoutCompat = firstLinearLayoutCompat;
        this.secondLinearLayoutCompat = secondLinearLayoutCompat;
        this.thirdComposeView = thirdComposeView;
        this.editText = editText;
        this.firstRecyclerView = firstRecyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.thirdRecyclerView = thirdRecyclerView;
        this.fourthRecyclerView = fourthRecyclerView;
        this.fifthRecyclerView = fifthRecyclerView;
        this.secondText = secondText;
        this.scrollView = scrollView;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.secondLinearLayout = secondLinearLayout;
        this.eighthText = eighthText;
        this.ninthText = ninthText;
        this.tenthText = tenthText;
        this.eleventhText = eleventhText;
        this.twelfthText = twelfthText;
        this.thirteenthText = thirteenthText;
        this.fourteenthText = fourteenthText;
        this.fifteenthText = fifteenthText;
        this.sixteenthText = sixteenthText;
        this.seventeenthText = seventeenthText;
        this.eighteenthText = eighteenthText;
        this.nineteenthText = nineteenthText;
        this.twentiethText = twentiethText;
        this.twentyFirstText = twentyFirstText;
        this.twentySecondText = twentySecondText;
    }
}
