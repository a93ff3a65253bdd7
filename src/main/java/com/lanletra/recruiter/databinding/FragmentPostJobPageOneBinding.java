/*
 * Wraps the inflated post-job page one layout: inflate builds the views and hands the root to
 * bind, which looks up all 16 child views and passes them with the root to the private
 * constructor. The views are not checked, so an id missing from the layout reaches the constructor
 * as null and its field stays null. getRoot returns the LinearLayout root; the class is not a
 * ViewBinding.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.lanletra.recruiter.R;

/** View binding of R.layout.fragment_post_job_page_one (post-job page one), written in the generated form. */
public final class FragmentPostJobPageOneBinding {
    /**
     * The same view that bind casts and that every lookup searches under.
     */
    @NonNull private final LinearLayout rootView;
    @NonNull public final ComposeView composeView;
    @NonNull public final Chip chipCity;
    @NonNull public final TextView tvCity;
    @NonNull public final Chip chipLocality;
    @NonNull public final TextView tvLocality;
    @NonNull public final EditText inputField;
    /**
     * Held as a LinearLayout, so the layout must use that class or a subclass under this id or
     * bind throws ClassCastException.
     */
    @NonNull public final LinearLayout jobLocationType;
    @NonNull public final TextView tvDetailJobLocationType;
    @NonNull public final RecyclerView rvLocationTypes;
    @NonNull public final TextView tvLocationTypeDescription;
    @NonNull public final Chip chipQualification;
    @NonNull public final RecyclerView rvQualification;
    @NonNull public final Chip chipGender;
    @NonNull public final RecyclerView rvGender;
    @NonNull public final Chip chipJobType;
    @NonNull public final RecyclerView rvJobType;

    /**
     * Parameter order must match the argument order in bind exactly; several neighbours share a
     * type, so swapping two of the same type would compile and bind the wrong views without any
     * error.
     */
    private FragmentPostJobPageOneBinding(@NonNull LinearLayout rootView, @NonNull ComposeView composeView,
            @NonNull Chip chipCity, @NonNull TextView tvCity, @NonNull Chip chipLocality, @NonNull TextView tvLocality,
            @NonNull EditText inputField, @NonNull LinearLayout jobLocationType, @NonNull TextView tvDetailJobLocationType,
            @NonNull RecyclerView rvLocationTypes, @NonNull TextView tvLocationTypeDescription,
            @NonNull Chip chipQualification, @NonNull RecyclerView rvQualification, @NonNull Chip chipGender,
            @NonNull RecyclerView rvGender, @NonNull Chip chipJobType, @NonNull RecyclerView rvJobType) {
        this.rootView = rootView;
        this.composeView = composeView;
        this.chipCity = chipCity;
        this.tvCity = tvCity;
        this.chipLocality = chipLocality;
        this.tvLocality = tvLocality;
        this.inputField = inputField;
        this.jobLocationType = jobLocationType;
        this.tvDetailJobLocationType = tvDetailJobLocationType;
        this.rvLocationTypes = rvLocationTypes;
        this.tvLocationTypeDescription = tvLocationTypeDescription;
        this.chipQualification = chipQualification;
        this.rvQualification = rvQualification;
        this.chipGender = chipGender;
        this.rvGender = rvGender;
        this.chipJobType = chipJobType;
        this.rvJobType = rvJobType;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes are not applied as layout params.
     */
    @NonNull
    public static FragmentPostJobPageOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is given to the inflater only to build layout params; when attachToParent is true the
     * root is added by addView and parent must not be null.
     */
    @NonNull
    public static FragmentPostJobPageOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_post_job_page_one, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPostJobPageOneBinding bind(@NonNull View rootView) {
        // Java evaluates the arguments left to right, so the root cast runs before any lookup;
        // each findViewById result is cast to its parameter's type, and a view of the wrong class
        // throws ClassCastException.
        return new FragmentPostJobPageOneBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.composeView),
                rootView.findViewById(R.id.chipCity),
                rootView.findViewById(R.id.tvCity),
                rootView.findViewById(R.id.chipLocality),
                rootView.findViewById(R.id.tvLocality),
                rootView.findViewById(R.id.inputField),
                rootView.findViewById(R.id.jobLocationType),
                rootView.findViewById(R.id.tvDetailJobLocationType),
                rootView.findViewById(R.id.rvLocationTypes),
                rootView.findViewById(R.id.tvLocationTypeDescription),
                rootView.findViewById(R.id.chipQualification),
                rootView.findViewById(R.id.rvQualification),
                rootView.findViewById(R.id.chipGender),
                rootView.findViewById(R.id.rvGender),
                rootView.findViewById(R.id.chipJobType),
                rootView.findViewById(R.id.rvJobType));
    }
}
