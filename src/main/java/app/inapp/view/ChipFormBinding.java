/*
 * Finds and keeps the views of the chip_form layout so code can reach them through fields instead
 * of repeated findViewById calls. inflate() builds the view tree from R.layout.chip_form and hands
 * its root to bind(), which casts it to LinearLayout and runs the private constructor. The
 * constructor resolves each public field once by id, searching under that root, and getRoot()
 * returns the same root for the caller to place on screen.
 */
package app.inapp.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.lanletra.recruiter.R;

/**
 * View binding of R.layout.chip_form (ContactDetailsFragment), written in the generated form: every view the code looks
 * up, set once by bind().
 */
public final class ChipFormBinding {
    /**
     * The inflated root: the one view every findViewById in the constructor searches from, and the
     * value getRoot hands out.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * Each public field below has the same name as the R.id it is looked up by, so renaming an id
     * in the layout means renaming the field and its constructor line together.
     */
    @NonNull
    public final TextView categoryField;
    @NonNull
    public final MaterialCheckBox cbDifferentInterviewAddress;
    @NonNull
    public final ChipGroup cgConsultant;
    @NonNull
    public final ChipGroup cgConsultantOld;
    @NonNull
    public final Chip chipCity;
    @NonNull
    public final Chip chipConsultantFirst;
    @NonNull
    public final Chip chipConsultantOldFirst;
    @NonNull
    public final Chip chipConsultantOldSecond;
    @NonNull
    public final Chip chipConsultantSecond;
    @NonNull
    public final Chip chipConsultantThird;
    @NonNull
    public final Chip chipEight;
    @NonNull
    public final Chip chipFourth;
    @NonNull
    public final Chip chipLocality;
    @NonNull
    public final Chip chipSeventh;
    @NonNull
    public final Chip chipSixth;
    @NonNull
    public final Chip chipThird;
    @NonNull
    public final MaterialCheckBox choiceCheckBox;
    @NonNull
    public final TextView cityField;
    @NonNull
    public final TextInputLayout dateLayout;
    @NonNull
    public final TextView descriptionField;
    @NonNull
    public final TextInputLayout endLayout;
    @NonNull
    public final TextView errorOne;
    /**
     * etClientName and etCompanyName are MaterialAutoCompleteTextView rather than plain EditText,
     * so unlike the other et fields they can take an adapter of suggestions.
     */
    @NonNull
    public final MaterialAutoCompleteTextView etClientName;
    @NonNull
    public final EditText etCompanyAddress;
    @NonNull
    public final EditText etCompanyInterviewAddress;
    @NonNull
    public final EditText etCompanyLocality;
    @NonNull
    public final MaterialAutoCompleteTextView etCompanyName;
    @NonNull
    public final EditText etFullName;
    @NonNull
    public final EditText etInterviewAddress;
    @NonNull
    public final TextView footerTextTwo;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final EditText industryInput;
    @NonNull
    public final TextView inputField;
    @NonNull
    public final TextView labelInterviewAddress;
    @NonNull
    public final LinearLayout layoutConsultant;
    @NonNull
    public final LinearLayout llCompany;
    @NonNull
    public final LinearLayout llCompanyInterview;
    @NonNull
    public final LinearLayout llInterview;
    @NonNull
    public final TextInputLayout locationLayout;
    @NonNull
    public final TextView maxField;
    @NonNull
    public final TextView minField;
    @NonNull
    public final TextInputLayout notesLayout;
    @NonNull
    public final EditText perksInput;
    @NonNull
    public final LinearLayout resendView;
    @NonNull
    public final TextInputLayout salaryLayout;
    @NonNull
    public final TextView saveNext;
    @NonNull
    public final EditText skillsInput;
    @NonNull
    public final TextInputLayout startLayout;
    /**
     * The til fields are TextInputLayout views looked up by their own ids, separate from the et
     * EditText fields. Material shows setError messages and hints on the TextInputLayout, while
     * typed text is read from an EditText.
     */
    @NonNull
    public final TextInputLayout tilClientName;
    @NonNull
    public final TextInputLayout tilCompanyAddress;
    @NonNull
    public final TextInputLayout tilCompanyInterviewAddress;
    @NonNull
    public final TextInputLayout tilCompanyName;
    @NonNull
    public final TextInputLayout tilFullName;
    @NonNull
    public final TextInputLayout tilInterviewAddress;
    @NonNull
    public final TextView titleField;
    @NonNull
    public final TextView tvCgLabel;
    @NonNull
    public final TextView tvCity;
    @NonNull
    public final TextView tvCityError;
    @NonNull
    public final TextView tvClientNameLabel;
    @NonNull
    public final TextView tvCompanyAddressLabel;
    @NonNull
    public final TextView tvCompanyInterviewAddress;
    @NonNull
    public final TextView tvCompanyLocalityLabel;
    @NonNull
    public final TextView tvCompanyNameLabel;
    @NonNull
    public final TextView tvFullNameLabel;
    @NonNull
    public final TextView tvJobDetailsSaved;
    @NonNull
    public final TextView tvLocalityError;
    @NonNull
    public final TextView valueTwo;
    @NonNull
    public final EditText workingDaysInput;

    /**
     * Private, so instances come only through bind() or inflate(), which ensure the root is a
     * LinearLayout. findViewById searches rootView and its whole subtree and returns null for an
     * id it cannot find, so every id below must exist somewhere under this root, at any depth.
     */
    private ChipFormBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        // Lookups run in alphabetical field order. The order has no effect, because each lookup
        // only reads the tree.
        this.categoryField = rootView.findViewById(R.id.categoryField);
        this.cbDifferentInterviewAddress = rootView.findViewById(R.id.cbDifferentInterviewAddress);
        this.cgConsultant = rootView.findViewById(R.id.cgConsultant);
        this.cgConsultantOld = rootView.findViewById(R.id.cgConsultantOld);
        this.chipCity = rootView.findViewById(R.id.chipCity);
        this.chipConsultantFirst = rootView.findViewById(R.id.chipConsultantFirst);
        this.chipConsultantOldFirst = rootView.findViewById(R.id.chipConsultantOldFirst);
        this.chipConsultantOldSecond = rootView.findViewById(R.id.chipConsultantOldSecond);
        this.chipConsultantSecond = rootView.findViewById(R.id.chipConsultantSecond);
        this.chipConsultantThird = rootView.findViewById(R.id.chipConsultantThird);
        this.chipEight = rootView.findViewById(R.id.chipEight);
        this.chipFourth = rootView.findViewById(R.id.chipFourth);
        this.chipLocality = rootView.findViewById(R.id.chipLocality);
        this.chipSeventh = rootView.findViewById(R.id.chipSeventh);
        this.chipSixth = rootView.findViewById(R.id.chipSixth);
        this.chipThird = rootView.findViewById(R.id.chipThird);
        this.choiceCheckBox = rootView.findViewById(R.id.choiceCheckBox);
        this.cityField = rootView.findViewById(R.id.cityField);
        this.dateLayout = rootView.findViewById(R.id.dateLayout);
        this.descriptionField = rootView.findViewById(R.id.descriptionField);
        this.endLayout = rootView.findViewById(R.id.endLayout);
        this.errorOne = rootView.findViewById(R.id.errorOne);
        this.etClientName = rootView.findViewById(R.id.etClientName);
        this.etCompanyAddress = rootView.findViewById(R.id.etCompanyAddress);
        this.etCompanyInterviewAddress = rootView.findViewById(R.id.etCompanyInterviewAddress);
        this.etCompanyLocality = rootView.findViewById(R.id.etCompanyLocality);
        this.etCompanyName = rootView.findViewById(R.id.etCompanyName);
        this.etFullName = rootView.findViewById(R.id.etFullName);
        this.etInterviewAddress = rootView.findViewById(R.id.etInterviewAddress);
        this.footerTextTwo = rootView.findViewById(R.id.footerTextTwo);
        this.headerText = rootView.findViewById(R.id.headerText);
        this.industryInput = rootView.findViewById(R.id.industryInput);
        this.inputField = rootView.findViewById(R.id.inputField);
        this.labelInterviewAddress = rootView.findViewById(R.id.labelInterviewAddress);
        this.layoutConsultant = rootView.findViewById(R.id.layoutConsultant);
        this.llCompany = rootView.findViewById(R.id.llCompany);
        this.llCompanyInterview = rootView.findViewById(R.id.llCompanyInterview);
        this.llInterview = rootView.findViewById(R.id.llInterview);
        this.locationLayout = rootView.findViewById(R.id.locationLayout);
        this.maxField = rootView.findViewById(R.id.maxField);
        this.minField = rootView.findViewById(R.id.minField);
        this.notesLayout = rootView.findViewById(R.id.notesLayout);
        this.perksInput = rootView.findViewById(R.id.perksInput);
        this.resendView = rootView.findViewById(R.id.resendView);
        this.salaryLayout = rootView.findViewById(R.id.salaryLayout);
        this.saveNext = rootView.findViewById(R.id.saveNext);
        this.skillsInput = rootView.findViewById(R.id.skillsInput);
        this.startLayout = rootView.findViewById(R.id.startLayout);
        this.tilClientName = rootView.findViewById(R.id.tilClientName);
        this.tilCompanyAddress = rootView.findViewById(R.id.tilCompanyAddress);
        this.tilCompanyInterviewAddress = rootView.findViewById(R.id.tilCompanyInterviewAddress);
        this.tilCompanyName = rootView.findViewById(R.id.tilCompanyName);
        this.tilFullName = rootView.findViewById(R.id.tilFullName);
        this.tilInterviewAddress = rootView.findViewById(R.id.tilInterviewAddress);
        this.titleField = rootView.findViewById(R.id.titleField);
        this.tvCgLabel = rootView.findViewById(R.id.tvCgLabel);
        this.tvCity = rootView.findViewById(R.id.tvCity);
        this.tvCityError = rootView.findViewById(R.id.tvCityError);
        this.tvClientNameLabel = rootView.findViewById(R.id.tvClientNameLabel);
        this.tvCompanyAddressLabel = rootView.findViewById(R.id.tvCompanyAddressLabel);
        this.tvCompanyInterviewAddress = rootView.findViewById(R.id.tvCompanyInterviewAddress);
        this.tvCompanyLocalityLabel = rootView.findViewById(R.id.tvCompanyLocalityLabel);
        this.tvCompanyNameLabel = rootView.findViewById(R.id.tvCompanyNameLabel);
        this.tvFullNameLabel = rootView.findViewById(R.id.tvFullNameLabel);
        this.tvJobDetailsSaved = rootView.findViewById(R.id.tvJobDetailsSaved);
        this.tvLocalityError = rootView.findViewById(R.id.tvLocalityError);
        this.valueTwo = rootView.findViewById(R.id.valueTwo);
        this.workingDaysInput = rootView.findViewById(R.id.workingDaysInput);
    }

    /**
     * Returns the root given to bind; that view, not any of the fields, is the one to attach to a
     * parent.
     */
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflate(inflater, null, false). With no parent, the root's layout_ attributes
     * have no parent type to build LayoutParams from, so the view gets them only from wherever the
     * caller later adds it.
     */
    @NonNull
    public static ChipFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always called with attachToRoot false, so it returns the layout's own root
     * rather than parent, and that root is what bind needs. parent is still passed so the root
     * gets LayoutParams built from its XML attributes for that parent type.
     */
    @NonNull
    public static ChipFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.chip_form, parent, false);
        // Attaching is done here by hand after inflation, and attachToParent true with a null
        // parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChipFormBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException if the view is not a LinearLayout, for example when
        // bind is given a child view or the root of another layout.
        return new ChipFormBinding((LinearLayout) rootView);
    }
}
