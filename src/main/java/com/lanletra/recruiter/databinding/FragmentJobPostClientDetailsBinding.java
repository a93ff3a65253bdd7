/*
 * Wraps the inflated client-details layout: inflate builds the views and calls bind, bind casts
 * the root to LinearLayout, and the private constructor fills every field by looking its id up
 * under that root. No lookup is checked, so an id absent from the layout leaves its field null
 * instead of raising an exception. The class does not implement ViewBinding, so it is used through
 * its own type only.
 */
package com.lanletra.recruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.lanletra.recruiter.R;

/**
 * View binding of R.layout.fragment_job_post_client_details (ClientDetailsFragment), written in the generated form: every view the code looks
 * up, set once by bind().
 */
public final class FragmentJobPostClientDetailsBinding {
    /**
     * Same object as the root returned by getRoot; also the view every field is searched under.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ChipGroup cgClients;
    @NonNull
    public final MaterialAutoCompleteTextView etClientName;
    @NonNull
    public final EditText etInterviewAddress;
    @NonNull
    public final TextView headingText;
    @NonNull
    public final TextView iconTwo;
    @NonNull
    public final EditText industryInput;
    @NonNull
    public final TextView labelInterviewAddress;
    @NonNull
    public final EditText perksInput;
    @NonNull
    public final TextView saveNext;
    @NonNull
    public final EditText skillsInput;
    @NonNull
    public final TextInputLayout tilClientName;
    @NonNull
    public final TextInputLayout tilInterviewAddress;
    @NonNull
    public final TextView tvClientNameLabel;
    @NonNull
    public final TextView tvJobDetailsSaved;
    @NonNull
    public final TextView tvNote;
    @NonNull
    public final EditText workingDaysInput;

    private FragmentJobPostClientDetailsBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        // View.findViewById also matches the root itself and returns the first match in a
        // depth-first search, so a duplicate id below picks whichever comes first.
        this.cgClients = rootView.findViewById(R.id.cgClients);
        // The lookup's generic type is inferred from the field, so a view of an unrelated class
        // under this id throws ClassCastException while the constructor runs.
        this.etClientName = rootView.findViewById(R.id.etClientName);
        this.etInterviewAddress = rootView.findViewById(R.id.etInterviewAddress);
        this.headingText = rootView.findViewById(R.id.headingText);
        this.iconTwo = rootView.findViewById(R.id.iconTwo);
        this.industryInput = rootView.findViewById(R.id.industryInput);
        this.labelInterviewAddress = rootView.findViewById(R.id.labelInterviewAddress);
        this.perksInput = rootView.findViewById(R.id.perksInput);
        this.saveNext = rootView.findViewById(R.id.saveNext);
        this.skillsInput = rootView.findViewById(R.id.skillsInput);
        this.tilClientName = rootView.findViewById(R.id.tilClientName);
        this.tilInterviewAddress = rootView.findViewById(R.id.tilInterviewAddress);
        this.tvClientNameLabel = rootView.findViewById(R.id.tvClientNameLabel);
        this.tvJobDetailsSaved = rootView.findViewById(R.id.tvJobDetailsSaved);
        this.tvNote = rootView.findViewById(R.id.tvNote);
        this.workingDaysInput = rootView.findViewById(R.id.workingDaysInput);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentJobPostClientDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout params to the inflater; attachToParent true adds the root by
     * hand and needs a non-null parent.
     */
    @NonNull
    public static FragmentJobPostClientDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_job_post_client_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentJobPostClientDetailsBinding bind(@NonNull View rootView) {
        // A root that is not a LinearLayout throws ClassCastException here, before any field is
        // looked up.
        return new FragmentJobPostClientDetailsBinding((LinearLayout) rootView);
    }
}
