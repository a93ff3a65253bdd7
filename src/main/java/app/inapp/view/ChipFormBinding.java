package app.inapp.view;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lanletra.recruiter.utils.ChoiceCheckBox;

/**
 * Holds 45 views, each set once by the constructor and never reassigned. Callers reach views
 * through these fields directly.
 */
public final class ChipFormBinding {
    public final CoordinatorLayout companyLayout;
    public final Chip chipAll;
    public final Chip chipActive;
    public final Chip chipFeatured;
    public final Chip chipMoreLocation;
    /**
     * ChoiceCheckBox is an app widget type, so the caller must pass that exact class, not a plain
     * checkbox.
     */
    public final ChoiceCheckBox fastActive;
    public final ChipGroup fltrPlan;
    public final ChipGroup chipGroup;
    public final Chip chipMore;
    public final Chip totalExpanded;
    public final Chip chipFastHire;
    public final AppCompatTextView agentItem;
    public final AppCompatAutoCompleteTextView cityField;
    public final TextInputEditText companyField;
    public final TextInputEditText linkedinField;
    public final TextView locationText;
    public final AppCompatAutoCompleteTextView majorArea;
    public final TextInputEditText websiteField;
    public final TextInputEditText maxField;
    public final TextView filterSubDetailsText;
    public final LinearLayout layoutFilterPrimaryLeaders;
    public final LinearLayout layoutStructuredFilterApplied;
    public final LinearLayout layoutFilterSecondaryLeaders;
    public final LinearLayout layoutAdvancedFilters;
    public final TextView txtFilterAppliedSummary;
    /**
     * These fields hold the TextInputLayout wrappers, separate from the TextInputEditText fields
     * above. Input text is read from the edit fields, not from the wrappers.
     */
    public final TextInputLayout filterLayout;
    public final TextInputLayout textClear;
    public final TextInputLayout locationLayout;
    public final TextInputLayout layoutMonthOfYearFilter;
    public final TextInputLayout remoteLayout;
    public final TextInputLayout medicalLayout;
    public final TextView recruitLayout;
    public final TextView locationTextView;
    public final TextView materialTextView;
    public final AppCompatTextView titleTextView;
    public final TextView hintTextView;
    public final TextView roleTextView;
    public final TextView titleValueView;
    public final TextView locationValueText;
    public final TextView materialValueText;
    public final AppCompatTextView centerText;
    public final TextView textTypeSummary;
    public final AppCompatTextView districtValueText;
    public final AppCompatTextView salaryText;
    public final TextView plannedRoleText;

    /**
     * Each parameter is assigned to the field of the same name, in declaration order. Many
     * parameters share a type, so swapped arguments still compile. The caller's argument order has
     * to match this list exactly, and no argument is checked for null.
     */
    public ChipFormBinding(CoordinatorLayout companyLayout, Chip chipAll, Chip chipActive, Chip chipFeatured,
            Chip chipMoreLocation, ChoiceCheckBox fastActive, ChipGroup fltrPlan, ChipGroup chipGroup, Chip chipMore,
            Chip totalExpanded, Chip chipFastHire, AppCompatTextView agentItem,
            AppCompatAutoCompleteTextView cityField, TextInputEditText companyField,
            TextInputEditText linkedinField, TextView locationText, AppCompatAutoCompleteTextView majorArea,
            TextInputEditText websiteField, TextInputEditText maxField, TextView filterSubDetailsText,
            LinearLayout layoutFilterPrimaryLeaders, LinearLayout layoutStructuredFilterApplied,
            LinearLayout layoutFilterSecondaryLeaders, LinearLayout layoutAdvancedFilters,
            TextView txtFilterAppliedSummary, TextInputLayout filterLayout, TextInputLayout textClear,
            TextInputLayout locationLayout, TextInputLayout layoutMonthOfYearFilter, TextInputLayout remoteLayout,
            TextInputLayout medicalLayout, TextView recruitLayout, TextView locationTextView,
            TextView materialTextView, AppCompatTextView titleTextView, TextView hintTextView,
            TextView roleTextView, TextView titleValueView, TextView locationValueText,
            TextView materialValueText, AppCompatTextView centerText, TextView textTypeSummary,
            AppCompatTextView districtValueText, AppCompatTextView salaryText, TextView plannedRoleText) {
        this.companyLayout = companyLayout;
        this.chipAll = chipAll;
        this.chipActive = chipActive;
        this.chipFeatured = chipFeatured;
        this.chipMoreLocation = chipMoreLocation;
        this.fastActive = fastActive;
        this.fltrPlan = fltrPlan;
        this.chipGroup = chipGroup;
        this.chipMore = chipMore;
        this.totalExpanded = totalExpanded;
        this.chipFastHire = chipFastHire;
        this.agentItem = agentItem;
        this.cityField = cityField;
        this.companyField = companyField;
        this.linkedinField = linkedinField;
        this.locationText = locationText;
        this.majorArea = majorArea;
        this.websiteField = websiteField;
        this.maxField = maxField;
        this.filterSubDetailsText = filterSubDetailsText;
        this.layoutFilterPrimaryLeaders = layoutFilterPrimaryLeaders;
        this.layoutStructuredFilterApplied = layoutStructuredFilterApplied;
        this.layoutFilterSecondaryLeaders = layoutFilterSecondaryLeaders;
        this.layoutAdvancedFilters = layoutAdvancedFilters;
        this.txtFilterAppliedSummary = txtFilterAppliedSummary;
        this.filterLayout = filterLayout;
        this.textClear = textClear;
        this.locationLayout = locationLayout;
        this.layoutMonthOfYearFilter = layoutMonthOfYearFilter;
        this.remoteLayout = remoteLayout;
        this.medicalLayout = medicalLayout;
        this.recruitLayout = recruitLayout;
        this.locationTextView = locationTextView;
        this.materialTextView = materialTextView;
        this.titleTextView = titleTextView;
        this.hintTextView = hintTextView;
        this.roleTextView = roleTextView;
        this.titleValueView = titleValueView;
        this.locationValueText = locationValueText;
        this.materialValueText = materialValueText;
        this.centerText = centerText;
        this.textTypeSummary = textTypeSummary;
        this.districtValueText = districtValueText;
        this.salaryText = salaryText;
        this.plannedRoleText = plannedRoleText;
    }
}
