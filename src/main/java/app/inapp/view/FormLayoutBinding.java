package app.inapp.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lanletra.recruiter.utils.ChoiceCheckBox;
import com.lanletra.recruiter.utils.JhRecyclerView;
import com.lanletra.recruiter.utils.MonitoringEditText;

/**
 * Holds direct references to the views of one form, so callers reach each view through a field
 * instead of looking it up again. Every field is public and final. It is set once in the
 * constructor and cannot be reassigned, though the view it points to can still change state.
 */
public final class FormLayoutBinding {
    /**
     * Fields are declared in the same order as the constructor parameters and the assignments
     * below. Keep all three lists in step when a view is added or removed.
     */
    public final LinearLayout linearOne;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    public final TextView textFour;
    public final ChipGroup chipGroupOne;
    public final ChipGroup chipGroupTwo;
    public final ChipGroup chipGroupThree;
    public final ConstraintLayout constraintOne;
    public final ConstraintLayout constraintTwo;
    public final ConstraintLayout constraintThree;
    public final ConstraintLayout constraintFour;
    public final ImageView imageOne;
    public final MaterialCardView cardOne;
    public final MaterialCardView cardTwo;
    public final ChoiceCheckBox checkBoxOne;
    public final ChoiceCheckBox checkBoxTwo;
    public final ChoiceCheckBox checkBoxThree;
    public final ChoiceCheckBox checkBoxFour;
    public final ChoiceCheckBox checkBoxFive;
    public final ChoiceCheckBox checkBoxSix;
    public final ChoiceCheckBox checkBoxSeven;
    public final ChipGroup chipGroupFour;
    public final ChipGroup chipGroupFive;
    public final ChipGroup chipGroupSix;
    public final Chip chipOne;
    public final Chip chipTwo;
    public final ConstraintLayout constraintFive;
    public final ConstraintLayout constraintSix;
    public final ComposeView composeOne;
    public final EditText editOne;
    public final TextInputEditText inputEditOne;
    public final EditText editTwo;
    public final TextInputEditText inputEditTwo;
    public final TextInputEditText inputEditThree;
    public final MonitoringEditText monitoringEdit;
    public final TextInputEditText inputEditFour;
    public final TextInputEditText inputEditFive;
    public final EditText editThree;
    public final EditText editFour;
    public final EditText editFive;
    public final TextInputEditText inputEditSix;
    public final EditText editSix;
    public final LinearLayout linearTwo;
    public final TextView textFive;
    public final LinearLayout linearThree;
    public final ImageView imageTwo;
    public final ImageView imageThree;
    public final ComposeView composeTwo;
    public final LinearLayout linearFour;
    public final LinearLayout linearFive;
    public final LinearLayout linearSix;
    public final LinearLayout linearSeven;
    /**
     * plainView is typed only as View, so nothing beyond View members is reachable through it
     * without a cast.
     */
    public final View plainView;
    public final LinearLayout linearEight;
    public final LinearLayoutCompat linearCompatOne;
    public final LinearLayoutCompat linearCompatTwo;
    public final ComposeView composeThree;
    public final ChipGroup chipGroupSeven;
    public final ProgressBar progressBar;
    /**
     * recyclerOne to recyclerSix are JhRecyclerView, but recyclerSeven is a plain RecyclerView.
     * Code written against JhRecyclerView cannot take recyclerSeven unless its type changes.
     */
    public final JhRecyclerView recyclerOne;
    public final JhRecyclerView recyclerTwo;
    public final JhRecyclerView recyclerThree;
    public final JhRecyclerView recyclerFour;
    public final JhRecyclerView recyclerFive;
    public final JhRecyclerView recyclerSix;
    public final RecyclerView recyclerSeven;
    public final ComposeView composeFour;
    public final AppCompatTextView compatTextOne;
    public final TextView textSix;
    public final NestedScrollView scrollView;
    public final Spinner spinnerOne;
    public final Spinner spinnerTwo;
    public final TextView textSeven;
    public final TextInputLayout inputLayoutOne;
    public final TextInputLayout inputLayoutTwo;
    public final TextInputLayout inputLayoutThree;
    public final TextInputLayout inputLayoutFour;
    public final TextInputLayout inputLayoutFive;
    public final ImageView imageFour;
    public final TextView textEight;
    public final TextView textNine;
    public final ComposeView composeFive;
    public final TextView textTen;
    public final TextView textEleven;
    public final TextView textTwelve;
    public final TextView textThirteen;
    public final TextView textFourteen;
    public final TextView textFifteen;
    public final TextView textSixteen;
    public final TextView textSeventeen;
    public final TextView textEighteen;
    public final TextView textNineteen;
    public final TextView textTwenty;
    public final TextView textTwentyOne;
    public final AppCompatTextView compatTextTwo;
    public final TextView textTwentyTwo;
    public final TextView textTwentyThree;
    public final TextView textTwentyFour;
    public final TextView textTwentyFive;
    public final TextView textTwentySix;
    public final TextView textTwentySeven;
    public final TextView textTwentyEight;
    public final TextView textTwentyNine;
    public final TextView textThirty;
    public final TextView textThirtyOne;
    public final TextView textThirtyTwo;
    public final AppCompatTextView compatTextThree;
    public final TextView textThirtyThree;
    public final TextView textThirtyFour;
    public final TextView textThirtyFive;
    public final TextView textThirtySix;
    public final TextView textThirtySeven;
    public final TextView textThirtyEight;
    public final TextView textThirtyNine;
    public final TextView textForty;
    public final TextView textFortyOne;
    public final TextView textFortyTwo;
    public final TextView textFortyThree;
    public final TextView textFortyFour;
    public final TextView textFortyFive;
    public final TextView textFortySix;

    /**
     * The constructor checks nothing and stores whatever it is given, including null, so any
     * presence check has to happen before it is called. Many neighbouring parameters share a type;
     * textTen through textTwentyOne, for example, are all TextView. Passing two of them in swapped
     * order still compiles and binds each field to the other view.
     */
    public FormLayoutBinding(LinearLayout linearOne, TextView textOne, TextView textTwo, TextView textThree,
            TextView textFour, ChipGroup chipGroupOne, ChipGroup chipGroupTwo, ChipGroup chipGroupThree,
            ConstraintLayout constraintOne, ConstraintLayout constraintTwo, ConstraintLayout constraintThree,
            ConstraintLayout constraintFour, ImageView imageOne, MaterialCardView cardOne, MaterialCardView cardTwo,
            ChoiceCheckBox checkBoxOne, ChoiceCheckBox checkBoxTwo, ChoiceCheckBox checkBoxThree,
            ChoiceCheckBox checkBoxFour, ChoiceCheckBox checkBoxFive, ChoiceCheckBox checkBoxSix,
            ChoiceCheckBox checkBoxSeven, ChipGroup chipGroupFour, ChipGroup chipGroupFive, ChipGroup chipGroupSix,
            Chip chipOne, Chip chipTwo, ConstraintLayout constraintFive, ConstraintLayout constraintSix,
            ComposeView composeOne, EditText editOne, TextInputEditText inputEditOne, EditText editTwo,
            TextInputEditText inputEditTwo, TextInputEditText inputEditThree, MonitoringEditText monitoringEdit,
            TextInputEditText inputEditFour, TextInputEditText inputEditFive, EditText editThree, EditText editFour,
            EditText editFive, TextInputEditText inputEditSix, EditText editSix, LinearLayout linearTwo,
            TextView textFive, LinearLayout linearThree, ImageView imageTwo, ImageView imageThree,
            ComposeView composeTwo, LinearLayout linearFour, LinearLayout linearFive, LinearLayout linearSix,
            LinearLayout linearSeven, View plainView, LinearLayout linearEight, LinearLayoutCompat linearCompatOne,
            LinearLayoutCompat linearCompatTwo, ComposeView composeThree, ChipGroup chipGroupSeven,
            ProgressBar progressBar, JhRecyclerView recyclerOne, JhRecyclerView recyclerTwo,
            JhRecyclerView recyclerThree, JhRecyclerView recyclerFour, JhRecyclerView recyclerFive,
            JhRecyclerView recyclerSix, RecyclerView recyclerSeven, ComposeView composeFour,
            AppCompatTextView compatTextOne, TextView textSix, NestedScrollView scrollView, Spinner spinnerOne,
            Spinner spinnerTwo, TextView textSeven, TextInputLayout inputLayoutOne, TextInputLayout inputLayoutTwo,
            TextInputLayout inputLayoutThree, TextInputLayout inputLayoutFour, TextInputLayout inputLayoutFive,
            ImageView imageFour, TextView textEight, TextView textNine, ComposeView composeFive, TextView textTen,
            TextView textEleven, TextView textTwelve, TextView textThirteen, TextView textFourteen,
            TextView textFifteen, TextView textSixteen, TextView textSeventeen, TextView textEighteen,
            TextView textNineteen, TextView textTwenty, TextView textTwentyOne, AppCompatTextView compatTextTwo,
            TextView textTwentyTwo, TextView textTwentyThree, TextView textTwentyFour, TextView textTwentyFive,
            TextView textTwentySix, TextView textTwentySeven, TextView textTwentyEight, TextView textTwentyNine,
            TextView textThirty, TextView textThirtyOne, TextView textThirtyTwo, AppCompatTextView compatTextThree,
            TextView textThirtyThree, TextView textThirtyFour, TextView textThirtyFive, TextView textThirtySix,
            TextView textThirtySeven, TextView textThirtyEight, TextView textThirtyNine, TextView textForty,
            TextView textFortyOne, TextView textFortyTwo, TextView textFortyThree, TextView textFortyFour,
            TextView textFortyFive, TextView textFortySix) {
        // Each assignment copies one parameter into the field of the same name. No value is
        // derived, so which view a field holds depends only on argument order at the call site.
        this.linearOne = linearOne;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.chipGroupOne = chipGroupOne;
        this.chipGroupTwo = chipGroupTwo;
        this.chipGroupThree = chipGroupThree;
        this.constraintOne = constraintOne;
        this.constraintTwo = constraintTwo;
        this.constraintThree = constraintThree;
        this.constraintFour = constraintFour;
        this.imageOne = imageOne;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.checkBoxOne = checkBoxOne;
        this.checkBoxTwo = checkBoxTwo;
        this.checkBoxThree = checkBoxThree;
        this.checkBoxFour = checkBoxFour;
        this.checkBoxFive = checkBoxFive;
        this.checkBoxSix = checkBoxSix;
        this.checkBoxSeven = checkBoxSeven;
        this.chipGroupFour = chipGroupFour;
        this.chipGroupFive = chipGroupFive;
        this.chipGroupSix = chipGroupSix;
        this.chipOne = chipOne;
        this.chipTwo = chipTwo;
        this.constraintFive = constraintFive;
        this.constraintSix = constraintSix;
        this.composeOne = composeOne;
        this.editOne = editOne;
        this.inputEditOne = inputEditOne;
        this.editTwo = editTwo;
        this.inputEditTwo = inputEditTwo;
        this.inputEditThree = inputEditThree;
        this.monitoringEdit = monitoringEdit;
        this.inputEditFour = inputEditFour;
        this.inputEditFive = inputEditFive;
        this.editThree = editThree;
        this.editFour = editFour;
        this.editFive = editFive;
        this.inputEditSix = inputEditSix;
        this.editSix = editSix;
        this.linearTwo = linearTwo;
        this.textFive = textFive;
        this.linearThree = linearThree;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.composeTwo = composeTwo;
        this.linearFour = linearFour;
        this.linearFive = linearFive;
        this.linearSix = linearSix;
        this.linearSeven = linearSeven;
        this.plainView = plainView;
        this.linearEight = linearEight;
        this.linearCompatOne = linearCompatOne;
        this.linearCompatTwo = linearCompatTwo;
        this.composeThree = composeThree;
        this.chipGroupSeven = chipGroupSeven;
        this.progressBar = progressBar;
        this.recyclerOne = recyclerOne;
        this.recyclerTwo = recyclerTwo;
        this.recyclerThree = recyclerThree;
        this.recyclerFour = recyclerFour;
        this.recyclerFive = recyclerFive;
        this.recyclerSix = recyclerSix;
        this.recyclerSeven = recyclerSeven;
        this.composeFour = composeFour;
        this.compatTextOne = compatTextOne;
        this.textSix = textSix;
        this.scrollView = scrollView;
        this.spinnerOne = spinnerOne;
        this.spinnerTwo = spinnerTwo;
        this.textSeven = textSeven;
        this.inputLayoutOne = inputLayoutOne;
        this.inputLayoutTwo = inputLayoutTwo;
        this.inputLayoutThree = inputLayoutThree;
        this.inputLayoutFour = inputLayoutFour;
        this.inputLayoutFive = inputLayoutFive;
        this.imageFour = imageFour;
        this.textEight = textEight;
        this.textNine = textNine;
        this.composeFive = composeFive;
        this.textTen = textTen;
        this.textEleven = textEleven;
        this.textTwelve = textTwelve;
        this.textThirteen = textThirteen;
        this.textFourteen = textFourteen;
        this.textFifteen = textFifteen;
        this.textSixteen = textSixteen;
        this.textSeventeen = textSeventeen;
        this.textEighteen = textEighteen;
        this.textNineteen = textNineteen;
        this.textTwenty = textTwenty;
        this.textTwentyOne = textTwentyOne;
        this.compatTextTwo = compatTextTwo;
        this.textTwentyTwo = textTwentyTwo;
        this.textTwentyThree = textTwentyThree;
        this.textTwentyFour = textTwentyFour;
        this.textTwentyFive = textTwentyFive;
        this.textTwentySix = textTwentySix;
        this.textTwentySeven = textTwentySeven;
        this.textTwentyEight = textTwentyEight;
        this.textTwentyNine = textTwentyNine;
        this.textThirty = textThirty;
        this.textThirtyOne = textThirtyOne;
        this.textThirtyTwo = textThirtyTwo;
        this.compatTextThree = compatTextThree;
        this.textThirtyThree = textThirtyThree;
        this.textThirtyFour = textThirtyFour;
        this.textThirtyFive = textThirtyFive;
        this.textThirtySix = textThirtySix;
        this.textThirtySeven = textThirtySeven;
        this.textThirtyEight = textThirtyEight;
        this.textThirtyNine = textThirtyNine;
        this.textForty = textForty;
        this.textFortyOne = textFortyOne;
        this.textFortyTwo = textFortyTwo;
        this.textFortyThree = textFortyThree;
        this.textFortyFour = textFortyFour;
        this.textFortyFive = textFortyFive;
        this.textFortySix = textFortySix;
    }
}
